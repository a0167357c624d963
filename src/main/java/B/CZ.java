package B;

/**
 * One side of the error bars.
 */
public class CZ
{
	public boolean m_bVisible;
	/** 1 percent, 2 fixed, 3 standard deviation */
	public int m_source = 2;
	public boolean m_bTeeTop = true;
	public double m_value = 1;
	public S.LC m_line = new S.LC();

	public boolean isVisible()
	{
		return m_bVisible;
	}

	public int getSource()
	{
		return m_source;
	}

	public boolean isTeeTop()
	{
		return m_bTeeTop;
	}

	public double getValue()
	{
		return m_value;
	}

	public S.LC getRWLine()
	{
		return m_line;
	}
}
