/*
 * Holds chart print settings with defaults of 0.75 inch top and bottom margins, 0.7 inch left and
 * right, 0.3 inch header and footer, letter paper, landscape, automatic page numbering from 1 and
 * one copy.
 */
package B;

/**
 * Chart print settings. Margins are in inches.
 */
public class ZD
{
	/**
	 * Paper size code 1, which is also the default value of m_paperSize.
	 */
	public static final short kPaperLetter = 1;
	public double m_bottom = 0.75, m_left = 0.7, m_right = 0.7, m_top = 0.75, m_header = 0.3, m_footer = 0.3;
	public short m_paperSize = kPaperLetter;
	public int m_startPage = 1;
	public boolean m_bLandscape = true;
	public boolean m_bNoColor;
	public boolean m_bAutoPageNumbering = true;
	/**
	 * Both resolution values start at 0 and have no getter here.
	 */
	public short m_sRes;
	public short m_sVRes;
	public int m_numCopies = 1;

	public double getBottomMargin()
	{
		return m_bottom;
	}

	public double getLeftMargin()
	{
		return m_left;
	}

	public double getRightMargin()
	{
		return m_right;
	}

	public double getTopMargin()
	{
		return m_top;
	}

	public double getHeaderMargin()
	{
		return m_header;
	}

	public double getFooterMargin()
	{
		return m_footer;
	}

	public short getPaperSize()
	{
		return m_paperSize;
	}

	public int getStartPageNumber()
	{
		return m_startPage;
	}

	public boolean isLandscape()
	{
		return m_bLandscape;
	}

	public boolean isNoColor()
	{
		return m_bNoColor;
	}

	public boolean isAutoPageNumbering()
	{
		return m_bAutoPageNumbering;
	}

	public int getNumCopies()
	{
		return m_numCopies;
	}
}
