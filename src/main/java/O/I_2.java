package O;

/**
 * A fill.
 */
public interface I_2
{
}
