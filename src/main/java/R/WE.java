/*
 * Empty public class in package R, with no members at all.
 */
package R;

public class WE
{
}
