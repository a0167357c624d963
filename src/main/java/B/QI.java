/*
 * Holds optional overrides for one point. The has methods test whether each one is set: null for
 * backdrop and marker, and -1 for explosion and invert-negative. The data label is the only
 * setting that always exists.
 */
package B;

/**
 * A data point; each setting is optional.
 */
public class QI
{
	public P_2 m_backDrop;
	/** -1 when not set */
	public int m_explosion = -1;
	/** -1 not set, 0 or 1 */
	public int m_invertNegative = -1;
	public PC m_marker;
	public MI m_dataLabel = new MI();

	public boolean hasBackDrop()
	{
		return m_backDrop != null;
	}

	public P_2 getBackDropImpl()
	{
		return m_backDrop;
	}

	public boolean hasExplosion()
	{
		return m_explosion >= 0;
	}

	public int getExplosion()
	{
		return m_explosion;
	}

	public boolean hasInvertNegative()
	{
		return m_invertNegative >= 0;
	}

	public boolean isInvertNegative()
	{
		// Returns false both when the setting is unset (-1) and when it is 0, so check
		// hasInvertNegative first.
		return m_invertNegative == 1;
	}

	public boolean hasMarker()
	{
		return m_marker != null;
	}

	public PC getMarker()
	{
		return m_marker;
	}
}
