package FI;

import Q.X_2;

import java.util.Iterator;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * A forward cursor over an XML reader. childElements() and attributes() iterate by moving this same
 * cursor, so a nested iteration on the same object resumes the outer one where it ended. Names
 * outside X_2 are skipped.
 */
public class D_2
{
	public static final String NS_PASSWORD = "http://schemas.microsoft.com/office/2006/keyEncryptor/password";

	private XMLStreamReader m_reader;
	/** The number of elements open at the cursor. */
	private int m_depth = 1;
	private int m_attribute;

	/**
	 * @param reader A reader on, or before, the start tag of the element to read.
	 */
	public D_2(XMLStreamReader reader) throws B_2
	{
		m_reader = reader;
		try
		{
			while (!reader.isStartElement())
				reader.next();
		}
		catch (XMLStreamException e)
		{
			throw new B_2(e);
		}
	}

	/**
	 * The direct children of the element under the cursor; each next() moves onto the child's start tag.
	 */
	public Iterable childElements() throws B_2
	{
		final int base = m_depth;
		return new Iterable()
		{
			public Iterator iterator()
			{
				return new Iterator()
				{
					private Object m_next;
					private boolean m_done;

					public boolean hasNext()
					{
						try
						{
							while (m_next == null && !m_done)
							{
								int ev = m_reader.next();
								if (ev == XMLStreamConstants.START_ELEMENT && ++m_depth == base + 1)
								{
									String n = NS_PASSWORD.equals(m_reader.getNamespaceURI()) ? "p_" : "";
									try
									{
										m_next = X_2.Element4Encrypt.valueOf(n + m_reader.getLocalName());
									}
									catch (IllegalArgumentException e)
									{
									}
								}
								else if (ev == XMLStreamConstants.END_ELEMENT)
									m_done = --m_depth < base;
							}
						}
						catch (XMLStreamException e)
						{
							throw new IllegalStateException(e);
						}
						return m_next != null;
					}

					public Object next()
					{
						hasNext();
						Object o = m_next;
						m_next = null;
						return o;
					}
				};
			}
		};
	}

	/**
	 * The attributes of the element under the cursor; each next() makes its attribute current.
	 */
	public Iterable attributes() throws B_2
	{
		return new Iterable()
		{
			public Iterator iterator()
			{
				m_attribute = -1;
				return new Iterator()
				{
					public boolean hasNext()
					{
						for (; m_attribute + 1 < m_reader.getAttributeCount(); m_attribute++)
						{
							if (name(m_attribute + 1) != null)
								return true;
						}
						return false;
					}

					public Object next()
					{
						hasNext();
						return name(++m_attribute);
					}
				};
			}
		};
	}

	private X_2.Attribute4Encrypt name(int i)
	{
		try
		{
			return X_2.Attribute4Encrypt.valueOf(m_reader.getAttributeLocalName(i));
		}
		catch (IllegalArgumentException e)
		{
			return null;
		}
	}

	public String getText() throws B_2
	{
		return m_reader.getAttributeValue(m_attribute);
	}

	public int getInt() throws B_2
	{
		try
		{
			return Integer.parseInt(getText());
		}
		catch (NumberFormatException e)
		{
			throw new B_2(e);
		}
	}
}
