package H;

import java.io.IOException;

/**
 * A reference-counted output stream with a position.
 */
public abstract class VI
{
	/** references held; the creator holds the first */
	protected int m_refs = 1;

	public abstract void write(byte[] b, int off, int len) throws IOException;

	public abstract long getPosition() throws IOException;

	public abstract void seek(long pos) throws IOException;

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
}
