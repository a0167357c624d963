package Q;

import CI.UZ;

import H.QI;
import H.VI;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Reads and writes a property set stream: a header followed by its sections.
 * </p>
 */
public class O_2
{
	private int signature = 0xFFFE;
	private List sections;
	
	/**
	 * Initializes a new empty property set.
	 */
	public O_2()
	{
		sections = new ArrayList();	
	}
	
	/**
	 * <p>
	 * Initializes a new property set and parses its data from a stream.
	 * </p>
	 * @param qi The stream to parse.
	 * @throws IOException
	 */
	public O_2(QI qi) throws IOException
	{
		 sections = new ArrayList();
		 if (qi == null) { throw new IOException("stream"); }
		 qi.seek(0);
		 ParseHeader(qi);
		 ReadSections(qi);
	}
	
	/**
	 * Reads and parses all the sections inside the property set.
	 * @param qi The stream to parse.
	 * @throws IOException
	 */
	private void ReadSections(QI qi) throws IOException
	{
		for (int i = 0, len = sections.size(); i < len; i++)
		{
			((EI)sections.get(i)).Parse(qi);
		}
	}
	
	/**
	 * <p>
	 * Parses the property set header in a stream.
	 * </p>
	 * <p>
	 * This reads a 28 bytes header followed by the id and offset of each section.
	 * </p>
	 * @param qi The stream to parse.
	 * @throws IOException
	 */
	private void ParseHeader(QI qi) throws IOException
	{
		byte[] buffer = new byte[16];
		qi.read(buffer, 0, 4);
		// Property Set Stream Format
		// 00h 2 Byte-Order (0xFFFE)
		// 02h 2 Version
		// 04h 2 System Identifier
		// 06h 2 Not Used
		final int signature = C_2.ToInt32(buffer, 0);
		if (signature != 0xFFFE)
		{
			throw new IOException();
		}
		qi.read(buffer, 0, 2);
		qi.read(buffer, 0, 2);
		// CLSID
		qi.read(buffer, 0, 16); // guid
		
		// Number of property sections
		qi.read(buffer, 0, 4);
		final int sectionCount = C_2.ToInt32(buffer, 0);
		
		for (int i = 0; i < sectionCount; i++)
		{
			qi.read(buffer, 0, 16);
			UZ id = new UZ(buffer);
			int offset = LI.ReadInt32(qi, buffer);
			sections.add(new EI(id, offset));
		}
	}
	
	/**
	 * <p>
	 * Serializes the data of the property set and writes it directly into a stream.
	 * </p>
	 * @param vi The stream to write.
	 * @throws IOException
	 */
	public void Serialize(VI vi) throws IOException
	{
		WriteSections(vi);
	}
	
	/**
	 * <p>
	 * Writes the header and the sections into the stream.
	 * </p>
	 * @param vi The stream to write.
	 * @throws IOException
	 */
	private void WriteSections(VI vi) throws IOException
	{
		LI.WriteInt32(vi, signature);
		LI.WriteInt16(vi, 0x0105);
		LI.WriteInt16(vi, 0x0002);
		byte[] b = new byte[1];
		for (int i = 0; i < 16; i++)
		{
			vi.write(b, 0, 1);
		}
		final int len = sections.size();
		LI.WriteInt32(vi, len);
		// positions of the section offsets, filled in once each section is written
		ArrayList offsetPositions = new ArrayList();
		for (int i = 0; i < len; i++)
		{
			EI section = (EI) sections.get(i);
			final byte[] id = section.getId().getBytes();
			vi.write(id, 0, id.length);
			offsetPositions.add(vi.getPosition());
			LI.WriteInt32(vi, 0);
		}
		for (int i = 0; i < len; i++)
		{
			EI section = (EI) sections.get(i);
			final long pos = vi.getPosition();
			vi.seek((Long) offsetPositions.get(i));
			LI.WriteInt32(vi, (int) pos);
			vi.seek(pos);
			section.Serialize(vi);	
		}
	}

	/**
	 * Gets the sections of the property set.
	 * @return The sections of the property set.
	 */
	public List getSections()
	{
		return sections;
	}
}
