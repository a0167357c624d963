/*
 * Checks property-set storage by writing through VI into bytes and reading them back through QI.
 * It covers section ids and typed values, custom properties kept by name, values the format cannot
 * hold, the length prefix of ASCII strings and a corrupted first byte. A second group parses a
 * password key encryptor from XML into R_2, writes it out, parses that again, and expects a
 * malformed number to be refused.
 */
package Q;

import static org.junit.Assert.*;

import CI.UZ;
import H.QI;
import H.VI;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Date;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamWriter;

import org.junit.Test;

public class PropertySetTest
{
	/**
	 * Builds a new O_2 from the written bytes, so each test sees only what survives a full write
	 * and read.
	 */
	static O_2 roundTrip(O_2 ps) throws IOException
	{
		VI vi = new VI();
		ps.Serialize(vi);
		return new O_2(new QI(vi.toByteArray()));
	}

	@Test
	public void sectionsKeepTheirIdsAndTypedValues() throws IOException
	{
		O_2 ps = new O_2();
		UZ summary = new UZ("F29F85E0-4FF9-1068-AB91-08002B27B3D9");
		EI s1 = new EI(summary, 0);
		AI_2 title = new AI_2();
		P_2 p = new P_2(D_2.Title, "Budget");
		p.setPropertyType(GI.AsciiString);
		// FillPropVariant copies the named property into the raw entry and reports success; the
		// title is expected back with id 2.
		assertTrue(p.FillPropVariant(title, 0));
		s1.properties.add(title);
		EI s2 = new EI(new S_2().GuidCustom, 0);
		AI_2 count = new AI_2();
		count.setId(7);
		// A string and an Integer in one array, expected back typed ObjectArray with equal
		// elements.
		count.SetValue(new Object[] { "Sheets", 3 }, GI.ObjectArray);
		s2.properties.add(count);
		ps.getSections().add(s1);
		ps.getSections().add(s2);

		O_2 back = roundTrip(ps);
		assertEquals(2, back.getSections().size());
		EI r1 = (EI) back.getSections().get(0);
		EI r2 = (EI) back.getSections().get(1);
		assertEquals(summary, r1.getId());
		assertEquals(new S_2().GuidCustom, r2.getId());
		AI_2 t = (AI_2) r1.properties.get(0);
		assertEquals(2, t.getId());
		assertEquals("Budget", t.getValue());
		AI_2 c = (AI_2) r2.properties.get(0);
		assertEquals(GI.ObjectArray, c.getType());
		assertArrayEquals(new Object[] { "Sheets", 3 }, (Object[]) c.getValue());
	}

	@Test(expected = IOException.class)
	public void wrongByteOrderMarkIsRefused() throws IOException
	{
		VI vi = new VI();
		new O_2().Serialize(vi);
		byte[] b = vi.toByteArray();
		// Overwriting byte 0 corrupts the byte order mark, which the reading constructor must
		// refuse with IOException.
		b[0] = (byte) 0xFF;
		new O_2(new QI(b));
	}

	@Test
	public void customPropertiesSurviveByName() throws IOException
	{
		S_2 c = new S_2();
		// The timestamp keeps a 123 ms part, so any loss of milliseconds fails the equality check.
		Date d = new Date(1700000000123L);
		c.setPropertyValue("Client", "Héllo");
		c.setPropertyValue("Count", 42);
		c.setPropertyValue("Rate", 2.5);
		c.setPropertyValue("Done", Boolean.TRUE);
		c.setPropertyValue("Due", d);
		c.setPropertyValue("Raw", new byte[] { 1, 2, 3 });
		c.setPropertyValue("Tags", new String[] { "a", "bé" });
		c.Add("Note").setText("long text");
		O_2 ps = new O_2();
		EI sec = new EI(c.GuidCustom, 0);
		ps.getSections().add(sec);
		// S_2 fills a section already added to ps, and only ps goes through the round trip.
		c.Serialize(sec);

		S_2 back = new S_2();
		back.Parse(roundTrip(ps));
		assertEquals(8, back.getPropsCount());
		assertEquals("Héllo", back.getPropertyValue("Client"));
		assertEquals(42, back.getPropertyValue("Count"));
		assertEquals(2.5, back.getPropertyValue("Rate"));
		assertEquals(Boolean.TRUE, back.getPropertyValue("Done"));
		assertEquals(d, back.getPropertyValue("Due"));
		assertArrayEquals(new byte[] { 1, 2, 3 }, (byte[]) back.getPropertyValue("Raw"));
		assertArrayEquals(new String[] { "a", "bé" }, (String[]) back.getPropertyValue("Tags"));
		assertEquals("long text", back.getPropertyValue("Note"));
		// Text given through Add is expected back as a GI.String property.
		assertEquals(GI.String, ((P_2) back.GetProperty(indexOf(back, "Note"))).getPropertyType());
	}

	static int indexOf(S_2 c, String name)
	{
		// Counts keys until the name matches, taking key order as the GetProperty index; an absent
		// name runs off the end and nextElement throws NoSuchElementException.
		int i = 0;
		for (java.util.Enumeration e = c.getPropsKeys(); !name.equals(e.nextElement()); i++);
		return i;
	}

	@Test
	public void valueTheSectionCannotEncodeIsLeftOut() throws IOException
	{
		S_2 c = new S_2();
		// The section cannot encode a long, so Serialize keeps only Kept; SetValue likewise
		// returns false for a long inside an object array.
		c.setPropertyValue("Big", 5L);
		c.setPropertyValue("Kept", "x");
		EI sec = new EI(c.GuidCustom, 0);
		c.Serialize(sec);
		assertEquals(1, sec.properties.size());
		assertFalse(new AI_2().SetValue(new Object[] { 1L }, GI.ObjectArray));
	}

	@Test
	public void asciiStringLengthCountsItsBytes() throws IOException
	{
		VI vi = new VI();
		// the prefix counts the bytes that follow in the default charset, not the characters
		int size = LI.WriteAsciiString(vi, "été");
		// The returned size includes the four-byte prefix, so the prefix read back must equal size
		// minus 4.
		assertEquals(size - 4, LI.ReadInt32(new QI(vi.toByteArray()), null));
	}

	/**
	 * The assertions expect the four binary attributes to read back as bytes 1 to 3, 10 to 12, 4
	 * to 6 and 7 to 9.
	 */
	static final String XML = "<keyEncryptors xmlns=\"http://schemas.microsoft.com/office/2006/encryption\""
			+ " xmlns:p=\"" + FI.D_2.NS_PASSWORD + "\"><keyEncryptor uri=\"" + FI.D_2.NS_PASSWORD + "\">"
			+ "<p:encryptedKey spinCount=\"5000\" saltSize=\"16\" blockSize=\"16\" keyBits=\"256\" hashSize=\"64\""
			+ " cipherAlgorithm=\"AES\" cipherChaining=\"ChainingModeCBC\" hashAlgorithm=\"SHA512\" saltValue=\"AQID\""
			+ " encryptedVerifierHashInput=\"BAUG\" encryptedVerifierHashValue=\"BwgJ\" encryptedKeyValue=\"CgsM\"/>"
			+ "</keyEncryptor></keyEncryptors>";

	static R_2 parse(String xml) throws Exception
	{
		R_2 r = new R_2();
		// FI.D_2 wraps a StAX reader over the string, and R_2.Parse fills its fields from it.
		r.Parse(new FI.D_2(XMLInputFactory.newInstance().createXMLStreamReader(new StringReader(xml))));
		return r;
	}

	@Test
	public void keyEncryptorParsesAndSerializesBack() throws Exception
	{
		R_2 r = parse(XML);
		assertEquals(5000, r.m_spintCount);
		assertEquals(256, r.m_keyBits);
		assertEquals(64, r.m_hasSize);
		assertEquals("SHA512", r.m_hashAlgorithm);
		assertArrayEquals(new byte[] { 1, 2, 3 }, r.m_saltValue);
		assertArrayEquals(new byte[] { 10, 11, 12 }, r.m_encryptedKeyValue);

		StringWriter sw = new StringWriter();
		XMLStreamWriter xw = XMLOutputFactory.newInstance().createXMLStreamWriter(sw);
		// Serialize writes into an open element that already declares the p prefix; the output is
		// parsed again and checked on fields not checked above.
		xw.writeStartElement("keyEncryptors");
		xw.writeNamespace("p", FI.D_2.NS_PASSWORD);
		r.Serialize(xw);
		xw.writeEndElement();
		xw.close();
		R_2 again = parse(sw.toString());
		assertEquals(5000, again.m_spintCount);
		assertEquals(16, again.m_saltSize);
		assertEquals("ChainingModeCBC", again.m_cipherChaining);
		assertArrayEquals(new byte[] { 4, 5, 6 }, again.m_verifierHashInput);
		assertArrayEquals(new byte[] { 7, 8, 9 }, again.m_verifierHashValue);
	}

	@Test(expected = FI.B_2.class)
	public void badNumberIsRefused() throws Exception
	{
		// Only spinCount holds 5000, so just that number turns unparseable and FI.B_2 must be
		// thrown.
		parse(XML.replace("5000", "lots"));
	}
}
