package B;

/**
 * An axis scale. Type 0 category, 1 value, 2 date, 3 series.
 */
public class KD
{
	public short m_type;
	public boolean m_bReverse;
	public boolean m_bAutoIntersection = true;
	public boolean m_bCrossMin, m_bCrossMax;
	public double m_intersection;
	public boolean m_bAutoMax = true, m_bAutoMin = true;
	public double m_max, m_min;

	public KD(short type)
	{
		m_type = type;
	}

	public short getType()
	{
		return m_type;
	}

	public boolean isReverseOrder()
	{
		return m_bReverse;
	}

	public boolean isCrossMax()
	{
		return m_bCrossMax;
	}

	public double getIntersection()
	{
		return m_intersection;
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
}
