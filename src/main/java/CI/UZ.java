package CI;

/**
 * A 16-byte GUID.
 */
public class UZ
{
	public byte[] m_bytes;

	public UZ()
	{
		this.m_bytes = new byte[16];
	}
}
