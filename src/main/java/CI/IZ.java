package CI;

import java.nio.charset.Charset;

/**
 * Converts characters to the bytes of a code page.
 */
public class IZ
{
	Charset m_charset = Charset.forName("windows-1252");

	public IZ()
	{
	}

	/**
	 * Encodes len characters of s from start into dst and returns the number of bytes. With
	 * dst null it returns the size needed; when dst is too small it returns -1.
	 */
	public int fromUnicode(byte[] dst, R_2 s, int start, int len)
	{
		byte[] b = new String(s.m_chars, start, len).getBytes(m_charset);
		if (dst == null) {
			return b.length;
		}
		if (dst.length < b.length) {
			return -1;
		}
		System.arraycopy(b, 0, dst, 0, b.length);
		return b.length;
	}
}
