package CI;

/**
 * A value array of rows; the column count is kept apart from the rows' lengths.
 */
public class KS
{
	public HS[][] m_rows;
	private int m_nCols;

	public KS(HS[][] rows, int cols)
	{
		m_rows = rows;
		m_nCols = cols;
	}

	public int getColCount()
	{
		return m_nCols;
	}
}
