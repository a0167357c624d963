package H;

import java.io.IOException;

/**
 * A seekable output stream over a growable byte array. Writing after a seek back overwrites in place.
 */
public class VI
{
	private byte[] m_data = new byte[256];
	private int m_pos;
	private int m_size;
	/** references held; the creator holds the first */
	protected int m_refs = 1;

	public void write(byte[] b, int off, int len) throws IOException
	{
		if (m_pos + len > m_data.length)
		{
			byte[] d = new byte[Math.max(m_data.length * 2, m_pos + len)];
			System.arraycopy(m_data, 0, d, 0, m_size);
			m_data = d;
		}
		System.arraycopy(b, off, m_data, m_pos, len);
		m_pos += len;
		m_size = Math.max(m_size, m_pos);
	}

	public long getPosition() throws IOException
	{
		return m_pos;
	}

	public void seek(long pos) throws IOException
	{
		m_pos = (int) pos;
	}

	public void flush() throws IOException
	{
	}

	public boolean isSeekable()
	{
		return true;
	}

	public void addRef()
	{
		m_refs++;
	}

	public void release()
	{
		m_refs--;
	}

	/**
	 * @return A copy of everything written.
	 */
	public byte[] toByteArray()
	{
		byte[] b = new byte[m_size];
		System.arraycopy(m_data, 0, b, 0, m_size);
		return b;
	}
}
