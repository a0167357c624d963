/*
 * Declares an empty public interface with no methods or constants.
 */
package CI;

public interface VF
{
}
