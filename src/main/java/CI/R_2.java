package CI;

/**
 * A string held as its characters.
 */
public class R_2
{
	public char[] m_chars;
	public int m_nLength;

	public R_2()
	{
		m_chars = new char[16];
	}

	public void append(char ch)
	{
		if (m_nLength == m_chars.length)
			m_chars = java.util.Arrays.copyOf(m_chars, m_nLength * 2);
		m_chars[m_nLength++] = ch;
	}

	public R_2(String s)
	{
		init(s);
	}

	public void init(String s)
	{
		m_chars = s.toCharArray();
		m_nLength = m_chars.length;
	}

	/**
	 * @return Whether a character does not fit in one byte.
	 */
	public boolean usesHiByte()
	{
		for (int i = 0; i < m_nLength; i++)
			if (m_chars[i] > 0xFF)
				return true;
		return false;
	}

	public char[] toCharArray()
	{
		char[] c = new char[m_nLength];
		System.arraycopy(m_chars, 0, c, 0, m_nLength);
		return c;
	}

	public String toString()
	{
		return new String(m_chars, 0, m_nLength);
	}

	/**
	 * Appends the low digits*4 bits of value as upper-case hex digits.
	 */
	public void appendHex(int value, int digits)
	{
		for (int i = digits - 1; i >= 0; i--)
			append(Character.toUpperCase(Character.forDigit((value >>> (i * 4)) & 0xF, 16)));
	}
}
