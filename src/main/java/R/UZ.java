/*
 * Empty public class; it has no state or behaviour of its own.
 */
package R;

public class UZ
{
}
