package O;

/**
 * Font runs of a text: pairs of (first character position, font), in position order.
 */
public class PI
{
	int[] m_pos = new int[0];
	T_2[] m_fonts = new T_2[0];

	public int getNumFonts()
	{
		return this.m_fonts.length;
	}

	public T_2 getFont(int i)
	{
		return this.m_fonts[i];
	}

	public int getFontPos(int i)
	{
		return this.m_pos[i];
	}

	public void setFont(int i, T_2 font)
	{
		this.m_fonts[i] = font;
	}

	/**
	 * Drops the runs that start at or after end; the first run always stays.
	 */
	public void dropFrom(int end)
	{
		int n = 1;
		while (n < this.m_pos.length && this.m_pos[n] < end)
			n++;
		if (n < this.m_pos.length) {
			this.m_pos = java.util.Arrays.copyOf(this.m_pos, n);
			this.m_fonts = java.util.Arrays.copyOf(this.m_fonts, n);
		}
	}
}
