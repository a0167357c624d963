/*
 * Declares an empty public class with only its implicit constructor.
 */
package R;

public class AS
{
}
