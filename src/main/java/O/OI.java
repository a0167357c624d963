package O;

/**
 * Multi-font text: the text, its wrap flags, paragraph style, reading order and font runs.
 */
public class OI
{
	/**
	 * Paragraph style of the text.
	 */
	public static class Style
	{
		public int m_interLineSpacing;

		public void setInterLineSpacing(int spacing)
		{
			this.m_interLineSpacing = spacing;
		}
	}

	public String m_text = "";
	public boolean m_wordWrap;
	public boolean m_characterWrap;
	public boolean m_topLineAdjustment;
	public Style m_style = new Style();
	public int m_readingOrder;
	PI m_runs = new PI();

	public void setText(String text)
	{
		this.m_text = text;
	}

	public String getText()
	{
		return this.m_text;
	}

	public void setWordWrap(boolean b)
	{
		this.m_wordWrap = b;
	}

	public void setCharacterWrap(boolean b)
	{
		this.m_characterWrap = b;
	}

	public void setTopLineAdjustment(boolean b)
	{
		this.m_topLineAdjustment = b;
	}

	public Style getStyle()
	{
		return this.m_style;
	}

	/**
	 * 1 is left-to-right, 2 right-to-left, 0 follows the context.
	 */
	public int getReadingOrder()
	{
		return this.m_readingOrder;
	}

	public void setReadingOrder(int order)
	{
		this.m_readingOrder = order;
	}

	public PI getRuns()
	{
		return this.m_runs;
	}

	/**
	 * Sets one font for the whole text.
	 */
	public void setFont(T_2 font)
	{
		this.m_runs.m_pos = new int[] { 0 };
		this.m_runs.m_fonts = new T_2[] { font };
	}

	/**
	 * Copies everything from src; the fonts are shared, the runs are not.
	 */
	public void copy(OI src, CI.SI_2 ci)
	{
		this.m_text = src.m_text;
		this.m_wordWrap = src.m_wordWrap;
		this.m_characterWrap = src.m_characterWrap;
		this.m_topLineAdjustment = src.m_topLineAdjustment;
		this.m_style.m_interLineSpacing = src.m_style.m_interLineSpacing;
		this.m_readingOrder = src.m_readingOrder;
		this.m_runs.m_pos = src.m_runs.m_pos.clone();
		this.m_runs.m_fonts = src.m_runs.m_fonts.clone();
	}
}
