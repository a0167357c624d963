/*
 * Holds a cell rectangle as two corners, each a row and a column. set stores all four values as
 * given, with no ordering or checks, and copy takes another DK's corners.
 */
package R;

/**
 * A rectangle of cells, corners included.
 */
public class DK
{
	int m_row1;
	int m_col1;
	int m_row2;
	int m_col2;

	public DK()
	{
	}

	public DK(int row1, int col1, int row2, int col2)
	{
		set(row1, col1, row2, col2);
	}

	public void set(int row1, int col1, int row2, int col2)
	{
		this.m_row1 = row1;
		this.m_col1 = col1;
		this.m_row2 = row2;
		this.m_col2 = col2;
	}

	public void copy(DK src)
	{
		set(src.m_row1, src.m_col1, src.m_row2, src.m_col2);
	}

	public int getRow1()
	{
		return this.m_row1;
	}

	public int getCol1()
	{
		return this.m_col1;
	}

	public int getRow2()
	{
		return this.m_row2;
	}

	public int getCol2()
	{
		return this.m_col2;
	}
}
