/*
 * Declares an empty public class in package R, with no members.
 */
package R;

public class EE
{
}
