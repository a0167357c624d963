/*
 * Holds a name set at construction and returns it through getName.
 */
package W;

/**
 * A named range.
 */
public class NF
{
	private String m_name;

	public NF(String name)
	{
		m_name = name;
	}

	public String getName()
	{
		return m_name;
	}
}
