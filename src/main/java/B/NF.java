package B;

/**
 * A value scale. Display unit 0 none, -1 custom (displayUnitValue), 1 to 9 built in.
 */
public class NF
	extends KD
{
	public boolean m_bLog;
	public boolean m_bAutoMax = true, m_bAutoMin = true, m_bAutoMajor = true, m_bAutoMinor = true;
	public double m_max, m_min, m_major, m_minor;
	public int displayUnit;
	public double displayUnitValue;

	public NF()
	{
		super((short) 1);
	}

	public boolean isLogarithmic()
	{
		return m_bLog;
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

	public double getMajorUnit()
	{
		return m_major;
	}

	public boolean isAutoMinorUnit()
	{
		return m_bAutoMinor;
	}

	public double getMinorUnit()
	{
		return m_minor;
	}
}
