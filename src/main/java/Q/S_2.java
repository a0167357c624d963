/*
 * Keeps a document's custom properties in a name-keyed Hashtable plus an ordered list. Parse fills
 * them from every property set section whose id matches the custom-properties GUID. Serialize
 * hands the table to B_2 to write into a section.
 */
package Q;

import CI.UZ;

import com.smartxls.DocumentCustomProperties;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

/**
 * The custom properties of a document, read from and written to a property set section.<br />
 **/
public class S_2 implements DocumentCustomProperties
{
	/**
	 * Keyed by property name. A Hashtable rejects null keys.
	 */
	private Hashtable properties;
	
	private ArrayList propertyList;
	
	public UZ GuidCustom;
	
	private String customGuid = "D5CDD505-2E9C-101B-9397-08002B2CF9AE";
	
	private String propertiesGuid;
	
	public S_2()
	{
		propertiesGuid = "D5CDD502-2E9C-101B-9397-08002B2CF9AE";
		propertyList = new ArrayList();
		properties = new Hashtable();
		try
		{
			GuidCustom = new UZ(customGuid);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * A repeated key replaces the table entry but adds a second entry to the list.
	 */
	public P_2 Add(String key)
	{
		P_2 pn = new P_2(key, null);
		properties.put(key, pn);
		propertyList.add(pn);
		return pn;
	}
	
	public P_2 GetProperty(int keyNumber)
	{
		// Indexes the table's values in Hashtable iteration order, which is not the order of Add.
		// An index outside 0 to size minus 1 throws.
		return (P_2)properties.values().toArray()[keyNumber];
	}
	
	public void Parse(O_2 propertySet) throws IOException
	{
		List sectionList = propertySet.getSections();
		int i = 0;
		int maxSecQnty = sectionList.size();
		try
		{
			new UZ(propertiesGuid);
			while (i < maxSecQnty)
			{
				EI section = (EI)sectionList.get(i);
				// Sections with any other id are skipped. Every matching section is read into the
				// same table and list.
				if (section.getId().equals(GuidCustom))
				{
					B_2.ReadProperties(section, properties, propertyList, true, false);
				}
				i++;
			}	
		}
		catch (Exception e)
		{
			// Any failure, including a bad GUID string or a parse error, is rethrown as an
			// IOException with the original as its cause.
			throw new IOException(e);
		}

	}

	public void Serialize(EI section) throws IOException
	{
		B_2.WriteProperties(section, properties);
	}
	
	public int getPropsCount()
	{
		return properties.size();
	}
	
	public Enumeration getPropsKeys()
	{
		return properties.keys();
	}
	
	public Object getPropertyValue(String key)
	{
		P_2 pn = (P_2)properties.get(key);
		if (pn == null) {
			return null;
		}
		return pn.getValue();
	}
	
	public void setPropertyValue(String key, Object value)
	{
		// Unlike Add, a missing key gets a new property in the table only, not in propertyList.
		// setValue then infers its type.
		P_2 pn = (P_2)properties.get(key);
		if (pn == null)
		{
			pn = new P_2(key, null);
			properties.put(key, pn);
		}
		pn.setValue(value);
	}
}
