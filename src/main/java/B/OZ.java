package B;

/**
 * The legend.
 */
public class OZ
	extends MZ
{
	/** 0 b, 1 tr, 2 t, 3 r, 4 l */
	public int m_placement = 3;
	public java.util.ArrayList m_items = new java.util.ArrayList();

	public int getPlacement()
	{
		return m_placement;
	}

	public int getItemCount()
	{
		return m_items.size();
	}

	public TZ getItemImpl(int index)
	{
		return (TZ) m_items.get(index);
	}
}
