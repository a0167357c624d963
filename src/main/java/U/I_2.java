/*
 * An empty public class with no fields, methods or state.
 */
package U;

public class I_2
{
}
