package S;

/**
 * A simple shape; m_eShape is its kind.
 */
public class C_2 extends CB
{
	public C_2(Y_2 dg, int shapeId, SZ parent, short eShape, EI reader)
	{
		super(dg, shapeId, parent);
		this.m_eType = 1;
		this.m_eShape = eShape;
	}
}
