package H;

import java.io.IOException;

/**
 * A seekable little-endian input stream over a byte array; positions are absolute.
 */
public class QI
{
	private byte[] m_data;
	private int m_pos;

	public QI(byte[] data)
	{
		m_data = data;
	}

	/**
	 * Reads up to len bytes; returns the count read, -1 at the end of the stream.
	 */
	public int read(byte[] b, int off, int len) throws IOException
	{
		if (len == 0)
			return 0;
		if (m_pos >= m_data.length)
			return -1;
		int n = Math.min(len, m_data.length - m_pos);
		System.arraycopy(m_data, m_pos, b, off, n);
		m_pos += n;
		return n;
	}

	public void seek(long pos) throws IOException
	{
		m_pos = (int) pos;
	}

	public long getPosition() throws IOException
	{
		return m_pos;
	}
}
