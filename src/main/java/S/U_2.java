/*
 * An empty public class with no fields, methods or state.
 */
package S;

public class U_2
{
}
