package B;

/**
 * A date scale. Unit types 0 to 4 are days, 5 and 6 months, 7 years.
 */
public class FF
	extends KD
{
	public boolean m_bAutoMax = true, m_bAutoMin = true, m_bAutoMajor = true;
	public double m_max, m_min;
	public int m_majorInterval = 1, m_majorType;

	public FF()
	{
		super((short) 2);
	}

	public boolean isAutoMaximum()
	{
		return m_bAutoMax;
	}

	/**
	 * Throws when the maximum is automatic, as no value is stored then.
	 */
	public double getMaximum() throws CI.KF
	{
		if (m_bAutoMax)
			throw new CI.KF("automatic maximum");
		return m_max;
	}

	public boolean isAutoMinimum()
	{
		return m_bAutoMin;
	}

	/**
	 * Throws when the minimum is automatic, as no value is stored then.
	 */
	public double getMinimum() throws CI.KF
	{
		if (m_bAutoMin)
			throw new CI.KF("automatic minimum");
		return m_min;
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
