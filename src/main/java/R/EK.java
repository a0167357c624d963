package R;

import B.MZ;

import CI.PB;

import java.io.StringWriter;

/**
 * Writes the inside of a text body (c:rich or c:txPr): body properties, list style and one
 * paragraph per line of the label's text, each with the label's font as its default run
 * properties. Colours go through the owner's palette mapping, typefaces default to the book's.
 */
class EK
{
	private VI book;
	private NC owner;

	EK(VI book, NC owner)
	{
		this.book = book;
		this.owner = owner;
	}

	void writeTextContainer(MZ label, StringWriter writer)
	{
		PB atts = new PB(writer);
		atts.startElement("a:bodyPr");
		atts.finishElement();
		atts.startElement("a:lstStyle");
		atts.finishElement();

		Object text = label.getText();
		String[] lines = (text == null ? "" : text.toString()).split("\n", -1);
		for (int i = 0; i < lines.length; i++)
		{
			atts.startElement("a:p");
			atts.startElement("a:pPr");
			this.writeRunProperties("a:defRPr", label, atts);
			atts.finishElement();
			if (lines[i].length() > 0)
			{
				atts.startElement("a:r");
				this.writeRunProperties("a:rPr", label, atts);
				atts.write("<a:t>" + PM.encodeXML(lines[i]) + "</a:t>");
				atts.finishElement();
			}
			atts.finishElement();
		}
	}

	private void writeRunProperties(String tag, MZ label, PB atts)
	{
		atts.startElement(tag);
		if (label.m_fontSize > 0)
			atts.writeAttribute("sz", String.valueOf(label.m_fontSize));
		if (label.m_bBold)
			atts.writeAttribute("b", "1");
		if (label.m_bItalic)
			atts.writeAttribute("i", "1");
		if (label.m_fontColor >= 0)
			owner.I(label.m_fontColor, atts);
		// Without its own typeface a label uses the book's default font.
		atts.startElement("a:latin");
		atts.writeAttribute("typeface", label.m_fontName != null ? label.m_fontName : book.getDefaultFont().m_name);
		atts.finishElement();
		atts.finishElement();
	}
}
