package ZI;

/**
 * A user-interface event: its source and action.
 */
public class L_2
{
	public static final int eActionRBtnUp = 4;

	public Object m_source;
	public int m_action;

	public L_2(Object source, int action)
	{
		this.m_source = source;
		this.m_action = action;
	}
}
