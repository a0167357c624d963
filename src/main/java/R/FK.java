/*
 * Empty public class with no fields, constructors or methods.
 */
package R;

public class FK
{
}
