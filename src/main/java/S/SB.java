package S;

import O.QZ;

/**
 * The view of one shape. Views of a group's children form a singly linked list through next.
 * A plain view paints and hit-tests its shape's anchor rectangle: the child anchor of a nested
 * shape, the client anchor (a QZ) of a top-level one.
 */
public class SB
{
	private SB next;
	private CB shape;
	private YZ painter;
	private EZ parent;
	private boolean selected;
	boolean valid;

	void init(CB shape, boolean selected, YZ painter, EZ parent)
	{
		this.shape = shape;
		this.selected = selected;
		this.painter = painter;
		this.parent = parent;
		this.valid = false;
	}

	// Leaves next alone: the caller unlinks the view afterwards.
	void uninit()
	{
		this.shape = null;
		this.painter = null;
		this.parent = null;
		this.selected = false;
		this.valid = false;
	}

	SB getNext()
	{
		return this.next;
	}

	static SB findInList(SB head, CB shape)
	{
		for (SB view = head; view != null; view = view.next)
		{
			if (view.shape == shape)
				return view;
		}
		return null;
	}

	// Unlinks this view and returns the new head
	SB removeFromList(SB head)
	{
		if (head == this)
			head = this.next;
		else
		{
			SB prev = head;
			while (prev.next != this)
				prev = prev.next;
			prev.next = this.next;
		}
		this.next = null;
		return head;
	}

	// Links this view after the given one, or first when after is null; returns the new head
	SB addToList(SB head, SB after)
	{
		if (after == null)
		{
			this.next = head;
			return this;
		}
		this.next = after.next;
		after.next = this;
		return head;
	}

	YZ getPainter()
	{
		return this.painter;
	}

	CB getShape()
	{
		return this.shape;
	}

	public boolean isGroupView()
	{
		return false;
	}

	boolean isSelected()
	{
		return this.selected;
	}

	void setSelected(boolean selected)
	{
		this.selected = selected;
	}

	void validateView()
	{
		this.valid = true;
	}

	public void invalidateView()
	{
		this.valid = false;
	}

	public void viewScaleChanged()
	{
		invalidateView();
	}

	// A plain view keeps no private state.
	void clearPrivateState()
	{
	}

	// A selected shape paints on top, with its selection outline.
	boolean isPaintOnTop()
	{
		return this.selected;
	}

	// Bit 0x20 of property 959 puts the shape behind the cells.
	boolean isPaintOnBottom()
	{
		return (this.shape.getInt((short) 959) & 0x20) != 0;
	}

	QZ getBounds()
	{
		return this.shape.isTopLevel() ? (QZ) this.shape.getClientAnchorReadOnly() : this.shape.getChildAnchorReadOnly();
	}

	public boolean hit(int x, int y)
	{
		QZ b = getBounds();
		return x >= b.left && x < b.right && y >= b.top && y < b.bottom;
	}

	// The API object of a plain shape is its client data.
	public Object getAPIObject(Object owner)
	{
		return this.shape.m_cd;
	}

	// Fills and outlines the shape.
	void I(O_2 g, O.ZZ t, O.YZ context)
	{
		VC geometry = new VC(this.shape);
		g.fillShape(geometry, getBounds());
		g.drawShape(geometry, getBounds());
	}

	// Outlines the shape with its bounds scaled by scale[0] across and scale[1] down.
	void I(O_2 g, short order, double scale[], O.ZZ t)
	{
		QZ b = getBounds();
		g.drawShape(new VC(this.shape), new QZ((int) (b.left * scale[0]), (int) (b.top * scale[1]),
				(int) (b.right * scale[0]), (int) (b.bottom * scale[1])));
	}

	// Outlines a selected shape.
	void I(O_2 g, double rotation, O.YZ context)
	{
		if (this.selected)
			g.drawShape(new VC(this.shape), getBounds());
	}
}
