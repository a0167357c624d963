package S;

/**
 * The view of a drawing: its selection and the root view of the drawing's patriarch group.
 */
public class PB
{
	public Y_2 C;
	private RC m_selection = new RC();
	YZ m_painter = new YZ(this);
	EZ m_root;

	public PB(Y_2 drawing)
	{
		this.C = drawing;
	}

	// Builds the root view of the patriarch once the drawing is active.
	void checkLayout()
	{
		if (this.m_root == null && this.C.hasActiveDrawing())
		{
			SZ patriarch = this.C.getPatriarchGroupShape();
			this.m_root = (EZ) I(patriarch);
			this.m_root.init(patriarch, false, this.m_painter, null);
		}
	}

	public RC getSelection()
	{
		return this.m_selection;
	}

	// The view of a shape: a group view for a group, a plain view otherwise
	SB I(CB shape)
	{
		return shape.isGroup() ? new EZ() : new SB();
	}
}
