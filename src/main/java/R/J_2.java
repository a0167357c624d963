/*
 * Exception subclass with no members; it adds only its own type.
 */
package R;

public class J_2
	extends Exception
{
}
