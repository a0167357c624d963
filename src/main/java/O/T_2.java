package O;

/**
 * A font of a book.
 */
public class T_2
{
	public String m_name;
	public int m_height;
	/** position in the book's font list */
	public int m_index;

	public T_2(String name, int height)
	{
		this.m_name = name;
		this.m_height = height;
	}

	/**
	 * The index the file format uses, where index 4 is never used.
	 */
	public int getLegacyNewIndex()
	{
		return this.m_index < 4 ? this.m_index : this.m_index + 1;
	}
}
