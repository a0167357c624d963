package CI;

/**
 * A growable object list. The constructor's size is the initial number of (null) slots.
 */
public class S_2
{
	private Object[] m_items;
	private int m_size;

	public S_2(Class type, int size, boolean growable)
	{
		this.m_items = new Object[Math.max(size, 8)];
		this.m_size = size;
	}

	public int getSize()
	{
		return this.m_size;
	}

	public Object getObject(int i)
	{
		if (i >= this.m_size)
			throw new IndexOutOfBoundsException();
		return this.m_items[i];
	}

	public void add(Object o)
	{
		if (this.m_size == this.m_items.length)
			this.m_items = java.util.Arrays.copyOf(this.m_items, this.m_size * 2);
		this.m_items[this.m_size++] = o;
	}

	public void clear()
	{
		java.util.Arrays.fill(this.m_items, null);
		this.m_size = 0;
	}
}
