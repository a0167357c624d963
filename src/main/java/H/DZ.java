/*
 * Declares an empty public interface with no methods or constants.
 */
package H;

public interface DZ
{
}
