package R;

/**
 * A chart on a sheet.
 */
public class IJ
{
	/**
	 * The chart palette: indexes 8 to 63 are the 56 palette colours, 0 to 7 repeat 8 to 15, 64 is
	 * the window text (black) and any other index the window background (white).
	 */
	public static class Palette
	{
		public int[] m_colors = {
			0x000000, 0xFFFFFF, 0xFF0000, 0x00FF00, 0x0000FF, 0xFFFF00, 0xFF00FF, 0x00FFFF,
			0x800000, 0x008000, 0x000080, 0x808000, 0x800080, 0x008080, 0xC0C0C0, 0x808080,
			0x9999FF, 0x993366, 0xFFFFCC, 0xCCFFFF, 0x660066, 0xFF8080, 0x0066CC, 0xCCCCFF,
			0x000080, 0xFF00FF, 0xFFFF00, 0x00FFFF, 0x800080, 0x800000, 0x008080, 0x0000FF,
			0x00CCFF, 0xCCFFFF, 0xCCFFCC, 0xFFFF99, 0x99CCFF, 0xFF99CC, 0xCC99FF, 0xFFCC99,
			0x3366FF, 0x33CCCC, 0x99CC00, 0xFFCC00, 0xFF9900, 0xFF6600, 0x666699, 0x969696,
			0x003366, 0x339966, 0x003300, 0x333300, 0x993300, 0x993366, 0x333399, 0x333333 };

		public int getRGB(int index)
		{
			if (index < 8)
				return m_colors[index];
			if (index < 64)
				return m_colors[index - 8];
			return index == 64 ? 0x000000 : 0xFFFFFF;
		}
	}

	public S.Y_2 m_dg;
	public B.UI m_dataSource;
	/** The chart style 1 to 48; 0 means none. */
	public int m_style;
	private Palette m_palette = new Palette();
	public B.II_2 J = new B.II_2();
	public RH m_sheet;
	CI.IC m_group;
	boolean m_xValueScale;
	boolean m_sizeValues;

	public CI.IC getGroup()
	{
		return this.m_group;
	}

	/**
	 * True when the chart plots its categories on a value scale (scatter and bubble charts).
	 */
	public boolean isXValueScale()
	{
		return this.m_xValueScale;
	}

	public boolean usesSizeValues()
	{
		return this.m_sizeValues;
	}

	public B.UI getDataSource()
	{
		return m_dataSource;
	}

	public B.II_2 getChart()
	{
		return J;
	}

	public B.II_2 getChartModel()
	{
		return J;
	}

	public int getStyle()
	{
		return m_style;
	}

	public Palette getPalette()
	{
		return m_palette;
	}
}
