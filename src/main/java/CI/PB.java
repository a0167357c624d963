package CI;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.ArrayList;

/**
 * Writes XML elements to a writer. A start tag stays open for attributes until content or a
 * child element follows.
 */
public class PB
{
	private Writer m_out;
	private ArrayList m_names = new ArrayList();
	private boolean m_bOpen;

	public PB(Writer out)
	{
		m_out = out;
	}

	public void startElement(String name)
	{
		close();
		out("<" + name);
		m_names.add(name);
		m_bOpen = true;
	}

	public void writeAttribute(String name, String value)
	{
		out(" " + name + "=\"" + R.PM.encodeXML(value) + "\"");
	}

	/**
	 * Raw text. Markup (text starting with '<') closes an open start tag first; other text written
	 * while a start tag is open goes inside it, as attributes.
	 */
	public void write(String raw)
	{
		if (raw.startsWith("<"))
			close();
		else if (m_bOpen)
			raw = " " + raw;
		out(raw);
	}

	public void finishElement()
	{
		String name = (String) m_names.remove(m_names.size() - 1);
		out(m_bOpen ? "/>" : "</" + name + ">");
		m_bOpen = false;
	}

	private void close()
	{
		if (m_bOpen)
			out(">");
		m_bOpen = false;
	}

	private void out(String s)
	{
		try
		{
			m_out.write(s);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
