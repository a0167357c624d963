package S;

import O.QZ;

/**
 * A shape of a drawing: its kind, place in the group tree, anchors and client objects, and its
 * own property table.
 */
public abstract class CB extends KC
{
	public Y_2 m_dg;
	public Object m_cd;
	public Object m_txo;
	public short m_eType;
	public short m_eShape;
	public boolean m_bFlipH;
	public boolean m_bFlipV;
	public boolean m_bTransient;
	public boolean m_bDeleted;
	int m_id;
	SZ m_parent;
	String m_name;
	QZ m_childAnchor;
	Object m_clientAnchor;

	CB(Y_2 dg, int shapeId, SZ parent)
	{
		this.m_dg = dg;
		this.m_id = shapeId;
		this.m_parent = parent;
	}

	public boolean isTransient()
	{
		return this.m_bTransient;
	}

	public boolean isDeleted()
	{
		return this.m_bDeleted;
	}

	// Before a write: drop the stored name property, the writer puts the current name.
	void D()
	{
		this.m_props.remove(Integer.valueOf(896));
	}

	public boolean isGroup()
	{
		return false;
	}

	public boolean isPatriarchGroup()
	{
		return false;
	}

	public boolean isTopLevel()
	{
		return this.m_parent != null && this.m_parent.isPatriarchGroup();
	}

	public boolean hasAnchor()
	{
		return isTopLevel() ? this.m_clientAnchor != null : this.m_childAnchor != null;
	}

	public QZ getChildAnchorReadOnly()
	{
		return this.m_childAnchor;
	}

	public void setChildAnchor(QZ anchor)
	{
		this.m_childAnchor = anchor;
	}

	public Object getClientAnchorReadOnly()
	{
		return this.m_clientAnchor;
	}

	public void initClientAnchor(Object anchor)
	{
		this.m_clientAnchor = anchor;
	}

	public boolean hasClientTextbox()
	{
		return this.m_txo != null;
	}

	public String getName()
	{
		return this.m_name;
	}

	public void setName(String name)
	{
		this.m_name = name;
	}

	public String getDefaultName(int shapeNumber)
	{
		return "Shape " + shapeNumber;
	}

	public SZ getParentGroupShape()
	{
		return this.m_parent;
	}
}
