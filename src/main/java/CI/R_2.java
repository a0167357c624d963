package CI;

/**
 * A string builder.
 */
public class R_2
{
	private StringBuilder m_sb = new StringBuilder();

	public R_2()
	{
	}

	public R_2 append(char ch)
	{
		this.m_sb.append(ch);
		return this;
	}

	public String toString()
	{
		return this.m_sb.toString();
	}
}
