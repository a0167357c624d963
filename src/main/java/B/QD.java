/*
 * Holds the settings of one series. The constructor uses the index both as the data-source index
 * and as the display order; the two can differ later only through m_order. Points and trendlines
 * are kept in raw lists and cast when read, so their entries must be QI and AF objects, otherwise
 * the getters throw ClassCastException.
 */
package B;

/**
 * A series; its index selects the data source's series. Error bars: 0 +x, 1 -x, 2 +y, 3 -y.
 */
public class QD
{
	public short m_type;
	public int m_index;
	public int m_order;
	public P_2 m_backDrop = new P_2();
	public boolean m_bInvertNegative;
	public boolean m_bDefaultMarker = true;
	public PC m_marker = new PC();
	public int m_explosion;
	public boolean m_bCylinder, m_bPyramid, m_bSmooth;
	public java.util.ArrayList m_points = new java.util.ArrayList();
	public MI m_dataLabel = new MI();
	public java.util.ArrayList m_trendLines = new java.util.ArrayList();
	/**
	 * There are exactly four sides, indexed 0 +x, 1 -x, 2 +y, 3 -y. Any other index passed to
	 * getErrorBarsImpl throws ArrayIndexOutOfBoundsException.
	 */
	public CZ[] m_errorBars = { new CZ(), new CZ(), new CZ(), new CZ() };

	public QD(short type, int index)
	{
		m_type = type;
		m_index = m_order = index;
	}

	public short getType()
	{
		return m_type;
	}

	public int getIndex()
	{
		return m_index;
	}

	public int getDisplayOrder()
	{
		return m_order;
	}

	public P_2 getBackDrop()
	{
		return m_backDrop;
	}

	public boolean isInvertNegative()
	{
		return m_bInvertNegative;
	}

	public boolean isDefaultMarker()
	{
		return m_bDefaultMarker;
	}

	/**
	 * Only an explosion of 0 counts as the default; any other value does not.
	 */
	public boolean isDefaultExplosion()
	{
		return m_explosion == 0;
	}

	public int getExplosion()
	{
		return m_explosion;
	}

	public boolean isCylinder()
	{
		return m_bCylinder;
	}

	public boolean isPyramid()
	{
		return m_bPyramid;
	}

	public boolean isSmoothedLine()
	{
		return m_bSmooth;
	}

	public int getDataPointCount()
	{
		return m_points.size();
	}

	public QI getDataPoint(int index)
	{
		return (QI) m_points.get(index);
	}

	public QI getDataPointImpl(int index)
	{
		return (QI) m_points.get(index);
	}

	public MI getDataLabel()
	{
		return m_dataLabel;
	}

	public int getTrendLineCount()
	{
		return m_trendLines.size();
	}

	public AF getTrendLineImpl(int index)
	{
		return (AF) m_trendLines.get(index);
	}

	public CZ getErrorBarsImpl(int index)
	{
		return m_errorBars[index];
	}
}
