package O;

/**
 * A paint transform.
 */
public interface ZZ
{
}
