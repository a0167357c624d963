/*
 * Exception subclass with no members, so only its type is distinct.
 */
package R;

public class TD
	extends Exception
{
}
