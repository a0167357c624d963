package R;

/**
 * A sheet: its rows by index, null where there is none.
 */
public class RH
{
	public VI m_book;
	SG[] m_rows = new SG[0];
	DS m_defaultFormat = new DS();
	boolean m_modified;
	private String m_name;

	public RH(VI book)
	{
		this.m_book = book;
	}

	/**
	 * Makes the row storage reach lastRow.
	 */
	void Z(int lastRow)
	{
		if (lastRow >= this.m_rows.length) {
			this.m_rows = java.util.Arrays.copyOf(this.m_rows, lastRow + 1);
		}
	}

	SG initRow(int row)
	{
		Z(row);
		if (this.m_rows[row] == null) {
			this.m_rows[row] = new SG();
		}
		return this.m_rows[row];
	}

	/**
	 * The format a new cell at (row, col) starts with.
	 */
	DS I(int row, int col)
	{
		return this.m_defaultFormat;
	}

	void setModified()
	{
		this.m_modified = true;
	}

	public RH(VI book, String name)
	{
		this(book);
		this.m_name = name;
	}

	/**
	 * The sheet registers itself as its drawing's client.
	 */
	public static RH fromDrawingClient(Object client)
	{
		return (RH) client;
	}

	public MI getBook()
	{
		return m_book;
	}

	public String getName()
	{
		return m_name;
	}
}
