/*
 * A legend entry starts visible; its label stays null until one is set, and hasLabel reports
 * whether it has been.
 */
package B;

/**
 * A legend entry.
 */
public class TZ
{
	public boolean m_bVisible = true;
	public MZ m_label;

	public boolean isVisible()
	{
		return m_bVisible;
	}

	public boolean hasLabel()
	{
		return m_label != null;
	}

	public MZ getLabelImpl()
	{
		return m_label;
	}
}
