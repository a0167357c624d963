package O;

/**
 * A paint context.
 */
public interface YZ
{
}
