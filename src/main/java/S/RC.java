package S;

/**
 * A shape selection: the selected shapes B, the primary shape D and the anchor value Z.
 */
public class RC
{
	public CI.S_2 B = new CI.S_2(CB.class, 0, true);
	public CB D;
	public short Z;
	public boolean I;

	public boolean isSelected(CB shape)
	{
		for (int i = 0; i < this.B.getSize(); i++)
		{
			if (this.B.getObject(i) == shape)
				return true;
		}
		return false;
	}

	public int getSelectionCount()
	{
		return this.B.getSize();
	}
}
