/*
 * Declares an empty public class with no fields or methods.
 */
package R;

public class VA
{
}
