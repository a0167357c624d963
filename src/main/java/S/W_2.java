package S;

import java.util.ArrayList;

/**
 * The drawing group of a document: its drawings by index, the image table and the recent colours.
 */
public class W_2
{
	public ArrayList I = new ArrayList();
	public MZ m_imageTable = new MZ();
	public int[] m_mruColors = new int[8];
	public int m_nMruColors;
	public int m_nMruPos;
	public boolean m_bTransient;
	Object m_group;

	public W_2(Object group)
	{
		this.m_group = group;
	}

	public boolean isTransient()
	{
		return this.m_bTransient;
	}

	// Drops the empty slots left by addDrawing, so every index holds a drawing.
	void prepareForWrite()
	{
		while (this.I.remove(null))
			;
	}

	public int I()
	{
		return this.I.size();
	}

	public Y_2 I(int index)
	{
		return (Y_2) this.I.get(index);
	}

	public Object getGroup()
	{
		return this.m_group;
	}

	public void addDrawing(Y_2 dg, int index, EI reader)
	{
		while (this.I.size() <= index)
			this.I.add(null);
		this.I.set(index, dg);
	}
}
