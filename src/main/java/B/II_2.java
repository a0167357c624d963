package B;

import CI.HS;

/**
 * Chart model: the plot, the default values and the data cached from the data source.
 */
public class II_2
{
	public TB m_plot = new TB();
	public HS[] m_defaultValues = new HS[0];
	public CI.S_2 m_data;
	public MZ m_label = new MZ();
	public JF m_title = new JF();
	public OZ m_legend = new OZ();
	public ZD m_printInfo = new ZD();
	public String m_alternateContent;
	public String m_pivotSourceText;
	public String m_pivotFmtsText;
	public String m_dTableText;
	public Object m_userShapeRel;
	public W.NF m_pivotSource;
	public boolean m_bPlotVisOnly = true;
	/** 0 gap, 1 zero, 2 span */
	public int m_emptyValuesType;

	public HS getDefaultValue(int index)
	{
		return this.m_defaultValues[index];
	}

	/**
	 * Drops the cached data so it is fetched again from the data source.
	 */
	public void invalidateData()
	{
		this.m_data = null;
	}

	/**
	 * Links the plot back to this chart, which the writer follows for the data table.
	 */
	public void prepareForFile()
	{
		m_plot.m_chart = this;
	}

	public ZD getPrintInfo()
	{
		return m_printInfo;
	}

	public String getAlternateContent()
	{
		return m_alternateContent;
	}

	public Object getUserShapeRel()
	{
		return m_userShapeRel;
	}

	public String getPivotSourceText()
	{
		return m_pivotSourceText;
	}

	public W.NF getPivotSource()
	{
		return m_pivotSource;
	}

	public String getPivotFmtsText()
	{
		return m_pivotFmtsText;
	}

	public String getDTableTextText()
	{
		return m_dTableText;
	}

	public JF getTitle()
	{
		return m_title;
	}

	public TB getPlot()
	{
		return m_plot;
	}

	public OZ getLegend()
	{
		return m_legend;
	}

	/**
	 * True when any chart group is 3-D.
	 */
	public boolean do3Dimensional()
	{
		for (int i = 0; i < m_plot.m_groups.getSize(); i++)
			if (((RB) m_plot.m_groups.getObject(i)).do3Dimensional())
				return true;
		return false;
	}

	public boolean isPlotVisibleValuesOnly()
	{
		return m_bPlotVisOnly;
	}

	public int getPlotEmptyValuesType()
	{
		return m_emptyValuesType;
	}
}
