/*
 * Gathers the parts of one axis around the scale passed to the constructor, together with its
 * range, gridlines, line, title, labels and two tick marks. The typed scale getters cast m_scale
 * to the value, date or category scale class, so calling one that does not match the scale given
 * at construction throws ClassCastException.
 */
package B;

/**
 * An axis. Type 0 x, 1 y, 2 z.
 */
public class D_2
{
	public int m_type;
	public KD m_scale;
	public UD m_range = new UD();
	public boolean m_bVisible = true;
	public FC m_majorGrid = new FC();
	public FC m_minorGrid = new FC();
	public S.LC m_line = new S.LC();
	public JF m_title = new JF();
	public MZ m_labels = new MZ();
	/**
	 * Major ticks start at style 3 and minor ticks at 2; each Tick stores that style as its
	 * default, so isDefaultStyle turns false once m_style is changed.
	 */
	public Tick m_majorTick = new Tick(3);
	public Tick m_minorTick = new Tick(2);
	public String m_axisAuto;
	public String m_noMultiLvlLbl;
	public boolean m_bVertical;

	/**
	 * A tick mark: style 0 cross, 1 in, 2 none, 3 out; label position 0 none, 1 low, 2 high, 3 next to.
	 */
	public static class Tick
	{
		public int m_style;
		public int m_labelPosition = 3;
		private int m_default;

		Tick(int style)
		{
			m_style = m_default = style;
		}

		public boolean isDefaultStyle()
		{
			return m_style == m_default;
		}

		public int getStyle()
		{
			return m_style;
		}

		public int getLabelPosition()
		{
			return m_labelPosition;
		}
	}

	public D_2(int type, KD scale)
	{
		m_type = type;
		m_scale = scale;
		// Only type 1 starts vertical; for example, D_2(0, new X_2()) gives a horizontal axis.
		m_bVertical = type == 1;
	}

	public int getType()
	{
		return m_type;
	}

	public KD getScale()
	{
		return m_scale;
	}

	public NF getValueScaleImpl()
	{
		return (NF) m_scale;
	}

	public FF getTimeScaleImpl()
	{
		return (FF) m_scale;
	}

	public X_2 getCategoryScaleImpl()
	{
		return (X_2) m_scale;
	}

	public UD getSeriesScale()
	{
		return m_range;
	}

	public boolean isVisible()
	{
		return m_bVisible;
	}

	public FC getMajorGrid()
	{
		return m_majorGrid;
	}

	public FC getMinorGrid()
	{
		return m_minorGrid;
	}

	public S.LC getRWLine()
	{
		return m_line;
	}

	public JF getTitle()
	{
		return m_title;
	}

	public MZ getLabels()
	{
		return m_labels;
	}

	public Tick getMajorTick()
	{
		return m_majorTick;
	}

	public Tick getMinorTick()
	{
		return m_minorTick;
	}

	public String getAxisAuto()
	{
		return m_axisAuto;
	}

	public String getNoMultiLvlLbl()
	{
		return m_noMultiLvlLbl;
	}

	public boolean isVertical()
	{
		return m_bVertical;
	}
}
