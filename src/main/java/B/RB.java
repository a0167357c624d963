/*
 * Holds one chart group: its type, the axis group it plots on, layout flags, of-pie split
 * settings, its series, and its lines and bars. The axis group is held by reference, and
 * TB.getAxesCount compares it by identity with the plot's secondary group to decide whether two
 * axis groups are in use. Series are kept in a raw list, and getSeries casts each entry to QD.
 */
package B;

/**
 * A chart group. Type 0 column, 1 line, 2/3 area, 4 bar, 6 pie, 7 doughnut, 8 scatter, 9 bubble, 10 of-pie.
 */
public class RB
{
	public short m_type;
	public C_2 m_axes;
	/**
	 * Groups start clustered; all of the other layout flags start false.
	 */
	public boolean m_b3D, m_bStock, m_bStacked, m_bPercent, m_bClustered = true, m_bVaryColors;
	public int m_startAngle, m_doughnutPercent = 50, m_bubbleSize = 100;
	/** Of-pie split: 0 position, 1 value, 2 percent, 3 custom (m_customSplit). */
	public boolean m_bAutoSplit = true, m_bTypeBar;
	public short m_splitType;
	public int m_splitPercent = 10, m_splitPosition = 2;
	public double m_splitValue;
	/**
	 * The custom split marks points by their index. A point with no bit set, including one beyond
	 * the set's length, reads false in isCustomSplit, and a negative index throws
	 * IndexOutOfBoundsException.
	 */
	public java.util.BitSet m_customSplit = new java.util.BitSet();
	public int m_sizePercent = 75;
	public java.util.ArrayList m_series = new java.util.ArrayList();
	public FC m_seriesLines = new FC(), m_dropLines = new FC(), m_hiLowLines = new FC();
	public int m_gapDepth = 150, m_gapWidth = 150, m_barGap;
	public boolean m_bUpDownBars;
	/**
	 * Up bars and down bars are separate ZB objects, and the stock getters return them typed as
	 * their P_2 base.
	 */
	public ZB m_upBars = new ZB(), m_downBars = new ZB();

	public RB(short type, C_2 axes)
	{
		m_type = type;
		m_axes = axes;
	}

	public short getType()
	{
		return m_type;
	}

	public boolean do3Dimensional()
	{
		return m_b3D;
	}

	/**
	 * True for a stock group.
	 */
	public boolean doPercent()
	{
		return m_bStock;
	}

	public boolean isStacked()
	{
		return m_bStacked;
	}

	public boolean isPercent()
	{
		return m_bPercent;
	}

	public boolean isClustered()
	{
		return m_bClustered;
	}

	public boolean isVaryColors()
	{
		return m_bVaryColors;
	}

	public int getStartAngle()
	{
		return m_startAngle;
	}

	public int getDoughnutPercent()
	{
		return m_doughnutPercent;
	}

	public int getBubbleSize()
	{
		return m_bubbleSize;
	}

	public boolean isBOPPOPAutoSplit()
	{
		return m_bAutoSplit;
	}

	public boolean isBOPPOPTypeBar()
	{
		return m_bTypeBar;
	}

	public short getBOPPOPSplitType()
	{
		return m_splitType;
	}

	public int getBOPPOPSplitPercent()
	{
		return m_splitPercent;
	}

	public int getBOPPOPSplitPosition()
	{
		return m_splitPosition;
	}

	public double getBOPPOPSplitValue()
	{
		return m_splitValue;
	}

	public boolean isCustomSplit(int point)
	{
		return m_customSplit.get(point);
	}

	public int getBOPPOPSizePercent()
	{
		return m_sizePercent;
	}

	public QD getSeries(int index)
	{
		return (QD) m_series.get(index);
	}

	public int getSeriesCount()
	{
		return m_series.size();
	}

	public FC getSeriesLines()
	{
		return m_seriesLines;
	}

	public FC getStockDropLines()
	{
		return m_dropLines;
	}

	public FC getStockHighLowLines()
	{
		return m_hiLowLines;
	}

	public int getGapDepth()
	{
		return m_gapDepth;
	}

	public int getGapWidth()
	{
		return m_gapWidth;
	}

	public int getBarGapRatio()
	{
		return m_barGap;
	}

	public C_2 getAxes()
	{
		return m_axes;
	}

	public boolean isUpDownBarsVisible()
	{
		return m_bUpDownBars;
	}

	public P_2 getStockUpBars()
	{
		return m_upBars;
	}

	public P_2 getStockDownBars()
	{
		return m_downBars;
	}
}
