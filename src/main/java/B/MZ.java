package B;

/**
 * Base of every chart text or frame: location, fill and line, number format, text and font.
 */
public class MZ
{
	public HC m_location = new HC();
	public O.OZ m_fill = new O.OZ();
	public O.PZ m_line = new O.PZ();
	public boolean m_bVisible = true;
	/** The text; a non-null text (even empty) also makes the text properties written. */
	public Object m_text;
	public CI.LS m_valueFormat;
	public boolean m_bValueFormatLinked;
	public CI.IC m_group = new CI.IC();
	/** Font size in 1/100 pt (0 none), palette colour index (-1 none), typeface (null none). */
	public int m_fontSize;
	public boolean m_bBold, m_bItalic;
	public int m_fontColor = -1;
	public String m_fontName;

	/**
	 * True when the location is automatic or lies inside the chart; otherwise the location is to be cleared once written.
	 */
	public boolean checkLocation()
	{
		HC.RWLocation l = m_location.getRWLocation();
		if (l.isAutoLocation() && l.isAutoSize())
			return true;
		return l.getX() >= 0 && l.getY() >= 0 && l.getX() + l.getWidth() <= 1 && l.getY() + l.getHeight() <= 1;
	}

	public HC getLocation()
	{
		return m_location;
	}

	public void clearLocation()
	{
		m_location = new HC();
	}

	/**
	 * True when neither fill nor line is set; the frame flag makes no difference in this model.
	 */
	public boolean isDefaultBackDropFormat(boolean frame)
	{
		return m_fill.isAuto() && m_line.isAuto();
	}

	public O.OZ getFill()
	{
		return m_fill;
	}

	public O.PZ getLineStyle()
	{
		return m_line;
	}

	public Object getText()
	{
		return m_text;
	}

	public boolean isDefaultValueFormat()
	{
		return m_valueFormat == null;
	}

	public CI.IC getGroup()
	{
		return m_group;
	}

	public boolean isVisible()
	{
		return m_bVisible;
	}
}
