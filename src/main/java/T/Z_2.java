package T;

/**
 * Collects the bits of a bit field before it is written.
 */
public class Z_2
{
	public int m_bits;

	public short shortValue()
	{
		return (short) m_bits;
	}

	public int intValue()
	{
		return m_bits;
	}

	public void reset()
	{
		m_bits = 0;
	}
}
