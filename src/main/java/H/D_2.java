package H;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Arrays;

/**
 * A seekable cache over a stream that cannot seek: everything is kept in memory and goes to
 * the stream when the last reference to the cache is released.
 */
public class D_2
	extends VI
{
	private VI m_out;
	private byte[] m_data = new byte[4096];
	private int m_len;
	private int m_pos;

	public D_2(VI out)
	{
		m_out = out;
		out.addRef();
	}

	public void write(byte[] b, int off, int len)
	{
		if (m_pos + len > m_data.length) {
			m_data = Arrays.copyOf(m_data, Math.max(m_pos + len, 2 * m_data.length));
		}
		System.arraycopy(b, off, m_data, m_pos, len);
		m_pos += len;
		m_len = Math.max(m_len, m_pos);
	}

	public long getPosition()
	{
		return m_pos;
	}

	public void seek(long pos)
	{
		m_pos = (int) pos;
	}

	public void release()
	{
		super.release();
		if (m_refs == 0) {
			try {
				m_out.write(m_data, 0, m_len);
				m_out.flush();
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			} finally {
				m_out.release();
			}
		}
	}
}
