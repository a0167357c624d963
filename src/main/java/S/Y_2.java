package S;

import java.util.HashMap;

/**
 * One drawing (of a sheet): the patriarch group, regroup items, the client and the shapes by id.
 */
public class Y_2
{
	private SZ m_patriarch;
	private CI.S_2 m_regroupItems = new CI.S_2(MC.class, 0, true);
	private HashMap m_shapes = new HashMap();
	private Object m_client;
	public boolean m_bTransient;
	public boolean m_bActive = true;

	public Y_2(Object client)
	{
		this.m_client = client;
	}

	public boolean isTransient()
	{
		return this.m_bTransient;
	}

	// A drawing with a patriarch that is not switched off
	public boolean hasActiveDrawing()
	{
		return this.m_bActive && this.m_patriarch != null;
	}

	public Object getClient()
	{
		return this.m_client;
	}

	public SZ getPatriarchGroupShape()
	{
		return this.m_patriarch;
	}

	public void I(SZ patriarch, EI reader)
	{
		this.m_patriarch = patriarch;
		register(patriarch);
	}

	void register(CB shape)
	{
		this.m_shapes.put(Integer.valueOf(shape.m_id), shape);
	}

	// All shapes but the patriarch
	public int getShapeCount()
	{
		return this.m_shapes.size() - (this.m_patriarch != null ? 1 : 0);
	}

	public CB findShape(int id)
	{
		return (CB) this.m_shapes.get(Integer.valueOf(id));
	}

	public boolean hasRegroupItems()
	{
		return this.m_regroupItems.getSize() > 0;
	}

	public CI.S_2 getRegroupItems()
	{
		return this.m_regroupItems;
	}

	public void I(MC item, EI reader)
	{
		this.m_regroupItems.add(item);
	}
}
