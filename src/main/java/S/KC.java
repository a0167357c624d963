package S;

import java.util.TreeMap;

/**
 * Shape property table: property id to value.
 */
public class KC
{
	private TreeMap m_props = new TreeMap();

	public KC()
	{
	}

	public void putInt(short id, int value)
	{
		this.m_props.put(Short.valueOf(id), Integer.valueOf(value));
	}

	/**
	 * Returns 0 for a property the table does not hold.
	 */
	public int getInt(short id)
	{
		Integer value = (Integer)this.m_props.get(Short.valueOf(id));
		return value == null ? 0 : value.intValue();
	}
}
