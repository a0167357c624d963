package B;

/**
 * The category or series range: label offset and tick frequencies.
 */
public class UD
{
	public int m_offset = 100;
	public int m_tickLabelFrequency = 1, m_tickFrequency = 1;

	public int getOffset()
	{
		return m_offset;
	}

	public int getTickLabelFrequency()
	{
		return m_tickLabelFrequency;
	}

	public int getTickFrequency()
	{
		return m_tickFrequency;
	}
}
