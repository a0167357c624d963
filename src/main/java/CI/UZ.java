package CI;

import java.util.Arrays;

/**
 * A GUID, held in its 16-byte on-disk form (the first three fields little-endian).
 */
public class UZ
{
	public byte[] m_bytes = new byte[16];

	public UZ()
	{
	}

	public UZ(byte[] b)
	{
		System.arraycopy(b, 0, m_bytes, 0, 16);
	}

	/**
	 * @param s The text form without braces, such as D5CDD505-2E9C-101B-9397-08002B2CF9AE.
	 */
	public UZ(String s)
	{
		String h = s.replace("-", "");
		if (h.length() != 32)
			throw new IllegalArgumentException(s);
		for (int i = 0; i < 16; i++)
		{
			// the first three fields are stored with their bytes reversed
			int j = i < 4 ? 3 - i : i < 6 ? 9 - i : i < 8 ? 13 - i : i;
			m_bytes[j] = (byte) Integer.parseInt(h.substring(2 * i, 2 * i + 2), 16);
		}
	}

	public byte[] getBytes()
	{
		return m_bytes.clone();
	}

	public boolean equals(Object o)
	{
		return o instanceof UZ && Arrays.equals(m_bytes, ((UZ) o).m_bytes);
	}

	public int hashCode()
	{
		return Arrays.hashCode(m_bytes);
	}
}
