package R;

/**
 * A book: its protection, palette and calculation cache.
 */
public class VI
{
	public static class Cache
	{
		RZ m_calcEngine;

		public RZ getCalcEngine()
		{
			if (this.m_calcEngine == null) {
				this.m_calcEngine = new RZ();
			}
			return this.m_calcEngine;
		}
	}

	/**
	 * The book's colours: the library numbers them from 0, the file format from 8, after its
	 * eight fixed colours.
	 */
	public static class Palette
	{
		public int f1ToExcel(int index)
		{
			return index >= 0 && index < 56 ? index + 8 : index;
		}
	}

	public Cache m_cache = new Cache();
	Palette m_palette = new Palette();
	boolean m_passwordProtected;

	public boolean isPasswordProtected()
	{
		return m_passwordProtected;
	}

	public Palette getPalette()
	{
		return m_palette;
	}
}
