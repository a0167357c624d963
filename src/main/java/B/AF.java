/*
 * Holds a trendline's settings in public fields; a new trendline is linear (-1), with order and
 * period 2, automatic intercept, no forecast and no R-squared or equation shown. Every getter
 * returns its field as is, and getRWLine returns the line object itself, so edits through it
 * change this trendline.
 */
package B;

/**
 * A trendline.
 */
public class AF
{
	public String m_name;
	/** -1 linear, 0 poly, 1 exp, 2 log, 3 power, 4 moving average */
	public short m_type = -1;
	public int m_order = 2, m_period = 2;
	public double m_forward, m_backward;
	public boolean m_bAutoIntercept = true;
	public double m_intercept;
	public boolean m_bRSquared, m_bEquation;
	public S.LC m_line = new S.LC();

	public String getName()
	{
		return m_name;
	}

	public short getType()
	{
		return m_type;
	}

	public int getOrder()
	{
		return m_order;
	}

	public int getPeriod()
	{
		return m_period;
	}

	public double getForecastForward()
	{
		return m_forward;
	}

	public double getForecastBackward()
	{
		return m_backward;
	}

	public boolean isAutoIntercept()
	{
		return m_bAutoIntercept;
	}

	public double getIntercept()
	{
		return m_intercept;
	}

	public boolean isDisplayRSquared()
	{
		return m_bRSquared;
	}

	public boolean isDisplayEquation()
	{
		return m_bEquation;
	}

	public S.LC getRWLine()
	{
		return m_line;
	}
}
