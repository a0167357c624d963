package S;

import O.QZ;

import java.util.ArrayList;

/**
 * A group shape: its direct children and its coordinate space. The group without a parent is
 * the drawing's patriarch.
 */
public class SZ extends CB
{
	ArrayList m_shapes = new ArrayList();
	private QZ m_coordSpace = new QZ(0, 0, 0, 0);

	public SZ(Y_2 dg, int shapeId, SZ parent, EI reader)
	{
		super(dg, shapeId, parent);
		this.m_eType = 4;
	}

	public boolean isGroup()
	{
		return true;
	}

	public boolean isPatriarchGroup()
	{
		return this.m_parent == null;
	}

	public QZ getCoordinateSpaceReadOnly()
	{
		return this.m_coordSpace;
	}

	public void setCoordinateSpace(QZ space)
	{
		this.m_coordSpace = space;
	}

	public int getShapeCount()
	{
		return this.m_shapes.size();
	}

	public CB getShapeImpl(int i)
	{
		return (CB) this.m_shapes.get(i);
	}

	// Adds a child at the end and registers it with the drawing.
	public void I(CB child, boolean bNotify)
	{
		this.m_shapes.add(child);
		this.m_dg.register(child);
	}
}
