/*
 * Empty public class in package R, separate from the drawing KC.
 */
package R;

public class KC
{
}
