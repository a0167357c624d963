package S;

/**
 * A user-interface event on a sheet: where it happened (the context, a point and the bounds of
 * the object hit).
 */
public class LB
	extends ZI.L_2
{
	public static final int eContextShape = 3;

	public int m_context;
	public int m_x;
	public int m_y;
	public O.QZ m_bounds;

	public LB(Object source, int action, int context, int x, int y, O.QZ bounds)
	{
		super(source, action);
		this.m_context = context;
		this.m_x = x;
		this.m_y = y;
		this.m_bounds = bounds;
	}
}
