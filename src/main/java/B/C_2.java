package B;

/**
 * An axis group with its x (category), y (value) and z (series) axes.
 */
public class C_2
{
	public boolean m_bPrimary;
	public D_2 m_x = new D_2(0, new X_2());
	public D_2 m_y = new D_2(1, new NF());
	public D_2 m_z = new D_2(2, new KD((short) 3));
	public boolean m_bUsesZ;

	public C_2(boolean primary)
	{
		m_bPrimary = primary;
	}

	public boolean isPrimary()
	{
		return m_bPrimary;
	}

	public D_2 getXAxisImpl()
	{
		return m_x;
	}

	public D_2 getYAxisImpl()
	{
		return m_y;
	}

	public D_2 getZAxisImpl()
	{
		return m_z;
	}

	public boolean usesZAxis()
	{
		return m_bUsesZ;
	}
}
