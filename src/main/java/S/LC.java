package S;

import O.OZ;
import O.PZ;

/**
 * Fill, line and shadow of a shape or chart element. A null fill or pen is not used.
 */
public class LC
{
	public OZ m_fill;
	public PZ m_pen;
	public boolean m_bShadow;

	public boolean isDefaultFormat()
	{
		return (m_fill == null || m_fill.isAuto()) && (m_pen == null || m_pen.isAuto()) && !m_bShadow;
	}

	public boolean isFillUsed()
	{
		return m_fill != null;
	}

	public OZ getFill()
	{
		return m_fill;
	}

	public boolean isLineUsed()
	{
		return m_pen != null;
	}

	public PZ getPen()
	{
		return m_pen;
	}

	public boolean isShadow()
	{
		return m_bShadow;
	}
}
