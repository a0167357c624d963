/*
 * CB subclass whose constructor passes its ids to CB and sets m_eType 3.
 */
package S;

/**
 * A picture frame.
 */
public class FC extends CB
{
	public FC(Y_2 dg, int shapeId, SZ parent, EI reader)
	{
		super(dg, shapeId, parent);
		this.m_eType = 3;
	}
}
