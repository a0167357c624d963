package B;

/**
 * The plot: chart groups (RB), the primary and secondary axis groups, 3-D view, floor and walls.
 */
public class TB
{
	public MZ m_label = new MZ();
	public II_2 m_chart;
	public CI.S_2 m_groups = new CI.S_2(RB.class, 0, true);
	public C_2[] m_axes = { new C_2(true), new C_2(false) };
	public BF m_threed = new BF();
	public P_2 m_floor = new P_2();
	public P_2 m_walls = new P_2();

	public CI.S_2 getPlotGroups(boolean sorted)
	{
		return m_groups;
	}

	public C_2 getAxesImpl(int index)
	{
		return m_axes[index];
	}

	/**
	 * 2 when any chart group sits on the secondary axis group, otherwise 1.
	 */
	public int getAxesCount()
	{
		for (int i = 0; i < m_groups.getSize(); i++)
			if (((RB) m_groups.getObject(i)).getAxes() == m_axes[1])
				return 2;
		return 1;
	}

	public BF getThreed()
	{
		return m_threed;
	}

	public P_2 getFloor()
	{
		return m_floor;
	}

	public P_2 getWalls()
	{
		return m_walls;
	}
}
