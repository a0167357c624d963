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
}
