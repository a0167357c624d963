package O;

/**
 * A colour, by its index in the library palette.
 */
public class SZ
{
	int m_index;

	public SZ(int index)
	{
		m_index = index;
	}

	public int getIndex()
	{
		return m_index;
	}
}
