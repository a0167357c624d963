package CI;

/**
 * A reusable string buffer: m_chars[0..m_nLength).
 */
public class R_2
{
	public char[] m_chars = new char[0];
	public int m_nLength;

	public R_2()
	{
	}

	public void init(String s)
	{
		m_chars = s.toCharArray();
		m_nLength = m_chars.length;
	}

	public boolean usesHiByte()
	{
		for (int i = 0; i < m_nLength; i++) {
			if (m_chars[i] > 0xff) {
				return true;
			}
		}
		return false;
	}
}
