package S;

/**
 * A pen: colour and width.
 */
public class ZC implements O.Z_2
{
	public int m_color;
	public int m_width;

	public void copy(ZC src)
	{
		this.m_color = src.m_color;
		this.m_width = src.m_width;
	}
}
