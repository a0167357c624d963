package CI;

import java.util.IdentityHashMap;

/**
 * Copy context: maps each source object to its copy.
 */
public class SI_2
{
	private IdentityHashMap m_copies = new IdentityHashMap();

	public void put(Object src, Object dst)
	{
		this.m_copies.put(src, dst);
	}

	/**
	 * Returns the copy of src made in this context, copying it first if it is copyable and not yet
	 * copied; other objects are shared.
	 */
	public Object getDstCopy(Object src)
	{
		if (src == null) {
			return null;
		}
		Object dst = this.m_copies.get(src);
		if (dst == null && src instanceof NB)
		{
			NB copy = ((NB)src).I(this);
			this.m_copies.put(src, copy);
			copy.I((X_2)src, this);
			dst = copy;
		}
		return dst == null ? src : dst;
	}
}
