package CI;

/**
 * Growable list of objects of one class.
 */
public class S_2
{
	private Class m_class;
	private Object[] m_items;
	private int m_size;

	/**
	 * The list starts with initialSize null slots. It always grows as needed, so the flag changes
	 * nothing here.
	 */
	public S_2(Class elementClass, int initialSize, boolean growable)
	{
		this.m_class = elementClass;
		this.m_items = new Object[Math.max(initialSize, 8)];
		this.m_size = initialSize;
	}

	public int getSize()
	{
		return this.m_size;
	}

	public Object getObject(int i)
	{
		return this.m_items[i];
	}

	public void add(Object o)
	{
		setSize(this.m_size + 1, false);
		this.m_items[this.m_size - 1] = o;
	}

	public void clear()
	{
		setSize(0, true);
	}

	/**
	 * Sets the size; new slots are null. With clear set, the kept slots are emptied too.
	 */
	public void setSize(int size, boolean clear)
	{
		if (size > this.m_items.length)
		{
			Object[] items = new Object[Math.max(size, this.m_items.length * 2)];
			System.arraycopy(this.m_items, 0, items, 0, this.m_size);
			this.m_items = items;
		}
		java.util.Arrays.fill(this.m_items, clear ? 0 : Math.min(size, this.m_size), this.m_items.length, null);
		this.m_size = size;
	}
}
