package R;

/**
 * Calculation engine of a book.
 */
public class RZ
{
}
