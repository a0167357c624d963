package B;

/**
 * Data label settings of a series or point.
 */
public class MI
{
	public LabelStyle m_style = new LabelStyle();
	public MZ m_label;
	public FC m_leaderLines = new FC();

	/**
	 * Content bits: 1 series, 2 category, 4 value, 8 percent, 0x10 bubble size. Position 0 is automatic.
	 */
	public static class LabelStyle
	{
		public short m_sType;
		public short m_sPosition;
		public String m_separator;
		public boolean m_bAutoText = true;

		public boolean isAutoText()
		{
			return m_bAutoText;
		}

		public short getPosition()
		{
			return m_sPosition;
		}
	}

	public LabelStyle getStyleImpl()
	{
		return m_style;
	}

	public boolean hasLabel()
	{
		return m_label != null;
	}

	public boolean hasStyle()
	{
		return m_style.m_sType != 0 || m_style.m_sPosition != 0 || m_style.m_separator != null;
	}

	public MZ getLabelImpl()
	{
		return m_label;
	}

	public FC getLeaderLines()
	{
		return m_leaderLines;
	}
}
