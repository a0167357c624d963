/*
 * Declares an empty public class; it has no state or behaviour.
 */
package R;

public class ZE
{
}
