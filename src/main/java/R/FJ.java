package R;

import java.util.ArrayList;

/**
 * The chart data source. Each series has a name and, per data type (0 name, 1 values,
 * 2 categories, 3 bubble sizes), either a reference formula or literal values.
 */
public class FJ
	extends YF
{
	/**
	 * A reference formula, kept in file form, or null for literal data.
	 */
	public static class Ref
	{
		public String m_formula;

		/**
		 * The formula is kept in file form only, so both forms are the same text.
		 */
		public String I(boolean fileForm)
		{
			return m_formula;
		}
	}

	public static class Series
	{
		public String m_name;
		public Ref[] m_refs = { new Ref(), new Ref(), new Ref(), new Ref() };
		public CI.KS[] m_values = new CI.KS[4];
		public boolean[] m_multiLevel = new boolean[4];

		public Ref I(int type)
		{
			return m_refs[type];
		}

		public String B()
		{
			return m_name;
		}
	}

	public ArrayList m_series = new ArrayList();
	/** "numeric" or "text" per data type. */
	public String[] m_kinds = { "text", "numeric", "text", "numeric" };
	private String m_title;
	/** Indexed by group * 3 + axis. */
	private String[] m_axisTitles = new String[6];

	public FJ(IJ chart)
	{
		super(chart);
	}

	protected FJ(FJ other, CI.SI_2 ci)
	{
		super(other, ci);
	}

	protected CI.NB I(CI.SI_2 ci)
	{
		return new FJ(this, ci);
	}

	/**
	 * Copies the series (formula texts and value arrays, which are not changed in place) and the
	 * titles.
	 */
	public void I(CI.X_2 copy, CI.SI_2 ci)
	{
		super.I(copy, ci);
		FJ other = (FJ) copy;
		m_series = new ArrayList();
		for (int i = 0; i < other.m_series.size(); i++)
		{
			Series src = other.B(i), dst = new Series();
			dst.m_name = src.m_name;
			for (int t = 0; t < 4; t++)
				dst.m_refs[t].m_formula = src.m_refs[t].m_formula;
			dst.m_values = src.m_values.clone();
			dst.m_multiLevel = src.m_multiLevel.clone();
			m_series.add(dst);
		}
		m_kinds = other.m_kinds.clone();
		m_title = other.m_title;
		m_axisTitles = other.m_axisTitles.clone();
	}

	/**
	 * Formulas are kept as text, so bringing the source up to date only drops the model's cached
	 * data once after a change.
	 */
	void S()
	{
		if (this.dirty)
		{
			getChartModel().invalidateData();
			this.dirty = false;
		}
	}

	public Series B(int series)
	{
		return (Series) m_series.get(series);
	}

	String I(int series, int type)
	{
		return m_kinds[type];
	}

	boolean isMultiLevelFormula(int series, int type)
	{
		return B(series).m_multiLevel[type];
	}

	CI.KS getValueArray(int series, int type)
	{
		return B(series).m_values[type];
	}

	public int getSeriesCount()
	{
		return m_series.size();
	}

	public void setDefaults()
	{
		m_series.clear();
		m_title = null;
		m_axisTitles = new String[6];
		invalidate();
	}

	public String getTitle()
	{
		return m_title;
	}

	public String getTitleLocal()
	{
		return m_title;
	}

	public void setTitle(String title)
	{
		m_title = title;
		invalidate();
	}

	public void setTitleLocal(String title)
	{
		setTitle(title);
	}

	public String getAxisTitle(short axis, int group)
	{
		return m_axisTitles[group * 3 + axis];
	}

	public String getAxisTitleLocal(short axis, int group)
	{
		return getAxisTitle(axis, group);
	}

	public void setAxisTitle(short axis, int group, String title)
	{
		m_axisTitles[group * 3 + axis] = title;
		invalidate();
	}

	public void setAxisTitleLocal(short axis, int group, String title)
	{
		setAxisTitle(axis, group, title);
	}

	public short getType()
	{
		return 0;
	}

	/**
	 * The categories are the literal categories of series 0; referenced ones are not evaluated.
	 */
	void getAxisScaleCategoryValues(CI.S_2 values)
	{
		values.clear();
		CI.KS ks = m_series.isEmpty() ? null : B(0).m_values[2];
		if (ks != null)
		{
			for (int j = 0; j < ks.m_rows[0].length; j++)
				values.add(ks.m_rows[0][j]);
		}
	}
}
