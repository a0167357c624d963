package O;

/**
 * A pen.
 */
public interface Z_2
{
}
