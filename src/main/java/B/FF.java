package B;

/**
 * A date scale. Unit types 0 to 4 are days, 5 and 6 months, 7 years.
 */
public class FF
	extends KD
{
	public boolean m_bAutoMajor = true;
	public int m_majorInterval = 1, m_majorType;

	public FF()
	{
		super((short) 2);
	}

	public boolean isAutoMajorUnit()
	{
		return m_bAutoMajor;
	}

	public int getMajorUnitInterval()
	{
		return m_majorInterval;
	}

	public int getMajorUnitType()
	{
		return m_majorType;
	}
}
