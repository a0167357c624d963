/*
 * Adds value-scale settings to KD and passes scale type 1 to it. Major and minor units start
 * automatic, and their stored values stay 0 until they are set.
 */
package B;

/**
 * A value scale. Display unit 0 none, -1 custom (displayUnitValue), 1 to 9 built in.
 */
public class NF
	extends KD
{
	public boolean m_bLog;
	public boolean m_bAutoMajor = true, m_bAutoMinor = true;
	public double m_major, m_minor;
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
