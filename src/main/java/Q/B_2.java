package Q;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Moves properties between a section's typed values and P_2 properties.
 */
public class B_2
{
	/**
	 * Adds a P_2 for each property of the section under its name.
	 * @param named Whether only the properties named by the dictionary are taken.
	 * @param buildIndexed Whether the ids are built-in ids as they are, or document summary ids.
	 */
	public static void ReadProperties(EI ei, Map map, List list, boolean named, boolean buildIndexed)
	{
		for (int i = 0; i < ei.properties.size(); i++)
		{
			AI_2 ai = (AI_2) ei.properties.get(i);
			if (named && ai.getName() == null)
				continue;
			P_2 pn = new P_2(ai, buildIndexed);
			if (pn.getName() != null)
			{
				map.put(pn.getName(), pn);
				list.add(pn);
			}
		}
	}

	/**
	 * Adds each property that has a value to the section; custom properties get ids from 2 on.
	 */
	public static void WriteProperties(EI ei, Map map) throws IOException
	{
		int id = 2;
		for (Iterator it = map.values().iterator(); it.hasNext();)
		{
			P_2 pn = (P_2) it.next();
			AI_2 ai = new AI_2();
			if (!pn.FillPropVariant(ai, id))
				continue;
			if (!pn.IsBuiltIn())
			{
				ai.setName(pn.getName());
				id++;
			}
			ei.properties.add(ai);
		}
	}
}
