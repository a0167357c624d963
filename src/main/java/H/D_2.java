package H;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * A seekable cache over a stream that cannot seek: everything is kept in memory and goes to
 * the stream when the last reference to the cache is released.
 */
public class D_2
	extends VI
{
	private VI m_out;

	public D_2(VI out)
	{
		m_out = out;
		out.addRef();
	}

	public void release()
	{
		super.release();
		if (m_refs == 0) {
			try {
				byte[] b = toByteArray();
				m_out.write(b, 0, b.length);
				m_out.flush();
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			} finally {
				m_out.release();
			}
		}
	}
}
