package O;

/**
 * A pen. The colour is a palette index; the style 1 is solid, 2 to 9 are dashes.
 */
public class PZ
{
	public boolean m_bAuto = true;
	public int m_widthEMUs;
	public boolean m_bDefaultColor = true;
	public boolean m_bTransparent;
	public int m_color;
	public int m_style = 1;

	public boolean isAuto()
	{
		return m_bAuto;
	}

	public int getWidthEMUs()
	{
		return m_widthEMUs;
	}

	public boolean isDefaultColor()
	{
		return m_bDefaultColor;
	}

	public boolean isTransparent()
	{
		return m_bTransparent;
	}

	public int getColor()
	{
		return m_color;
	}

	public int getStyle()
	{
		return m_style;
	}
}
