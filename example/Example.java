/*
 * Builds the stream in a fixed order: the section is added to the set, the properties are
 * serialized into that section, and only then is the whole set serialized to a byte buffer.
 */
import H.QI;
import H.VI;
import Q.EI;
import Q.O_2;
import Q.S_2;

import java.util.Date;
import java.util.Enumeration;

/**
 * Writes custom document properties into a property-set stream, reads them back and prints them.
 */
public class Example
{
	public static void main(String[] args) throws Exception
	{
		S_2 props = new S_2();
		props.setPropertyValue("Client", "Northwind");
		props.setPropertyValue("Amount", 1250.75);
		props.setPropertyValue("Due", new Date());

		O_2 set = new O_2();
		EI section = new EI(props.GuidCustom, 0);
		set.getSections().add(section);
		props.Serialize(section);
		VI out = new VI();
		set.Serialize(out);
		byte[] stream = out.toByteArray();
		System.out.println("Wrote " + stream.length + " bytes");

		S_2 read = new S_2();
		read.Parse(new O_2(new QI(stream)));
		for (Enumeration e = read.getPropsKeys(); e.hasMoreElements();)
		{
			// The keys come back as a raw Enumeration, so each is cast to String before its value
			// is looked up.
			String name = (String) e.nextElement();
			System.out.println(name + " = " + read.getPropertyValue(name));
		}
	}
}
