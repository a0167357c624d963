package O;

/**
 * A font of a book.
 */
public class T_2
{
	public String m_name;
	public int m_height;
	public boolean m_bold;
	public boolean m_italic;
	public boolean m_used;
	/** position in the book's font list */
	public int m_index;

	public T_2(String name, int height)
	{
		this.m_name = name;
		this.m_height = height;
	}

	public T_2(T_2 src)
	{
		this(src.m_name, src.m_height);
		this.m_bold = src.m_bold;
		this.m_italic = src.m_italic;
	}

	/**
	 * Marks the font so the writer keeps it.
	 */
	public void setUsed()
	{
		this.m_used = true;
	}

	/**
	 * The index the file format uses, where index 4 is never used.
	 */
	public int getLegacyNewIndex()
	{
		return this.m_index < 4 ? this.m_index : this.m_index + 1;
	}
}
