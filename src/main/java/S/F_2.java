package S;

/**
 * A fill: colour and pattern.
 */
public class F_2 implements O.I_2
{
	public int m_color;
	public int m_pattern;

	public void copy(F_2 src)
	{
		this.m_color = src.m_color;
		this.m_pattern = src.m_pattern;
	}
}
