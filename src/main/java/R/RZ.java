package R;

/**
 * Calculation engine of a book.
 */
public class RZ
{
	/**
	 * Returns a formula writer for the book, to be reused for many formulas.
	 */
	public CC getWriter(VI book, short version, boolean shared)
	{
		return new CC();
	}
}
