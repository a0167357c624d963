/*
 * Interface with no methods, so implementing it adds no obligations.
 */
package R;

public interface ZD
{
}
