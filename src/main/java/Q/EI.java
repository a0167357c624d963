package Q;

import CI.UZ;

import H.QI;
import H.VI;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * One section of a property set, held in memory: its format id and its typed properties (AI_2).
 * The dictionary (property 0) and the code page (property 1) are read and written here.
 */
public class EI
{
	private UZ id;
	private int offset;
	List properties = new ArrayList();

	public EI(UZ fmtid, int offset)
	{
		this.id = fmtid;
		this.offset = offset;
	}

	public UZ getId()
	{
		return id;
	}

	/**
	 * Reads the section at its offset: size, count, then (id, offset) pairs relative to the section start.
	 */
	public void Parse(QI qi) throws IOException
	{
		qi.seek(offset);
		LI.ReadInt32(qi, null);
		int count = LI.ReadInt32(qi, null);
		int[] ids = new int[count];
		int[] offs = new int[count];
		for (int i = 0; i < count; i++)
		{
			ids[i] = LI.ReadInt32(qi, null);
			offs[i] = LI.ReadInt32(qi, null);
		}
		int codePage = 0;
		Hashtable names = new Hashtable();
		// the code page first, since the strings depend on it
		for (int pass = 0; pass < 2; pass++)
		{
			for (int i = 0; i < count; i++)
			{
				if ((ids[i] == 1) != (pass == 0))
					continue;
				qi.seek(offset + offs[i]);
				if (ids[i] == 0)
				{
					for (int n = LI.ReadInt32(qi, null); n > 0; n--)
					{
						int pid = LI.ReadInt32(qi, null);
						if (codePage == 1200)
						{
							names.put(pid, LI.GetUnicodeString(qi, 0));
							qi.seek((qi.getPosition() + 3) & ~3);
						}
						else
							names.put(pid, LI.GetAsciiString(qi, 0));
					}
					continue;
				}
				GI t = AI_2.typeOf(LI.ReadInt32(qi, null) & 0xFFFF);
				if (ids[i] == 1)
					codePage = LI.ReadInt16(qi, null);
				else if (t != null)
					properties.add(new AI_2().init(ids[i], t, AI_2.Read(qi, t, codePage == 1200)));
			}
		}
		for (int i = 0; i < properties.size(); i++)
		{
			AI_2 ai = (AI_2) properties.get(i);
			ai.setName((String) names.get(ai.getId()));
		}
	}

	/**
	 * Writes the section from the current position and leaves the stream at its end. The code page is
	 * always 1200; the dictionary is written when a property has a name.
	 */
	public void Serialize(VI vi) throws IOException
	{
		int named = 0;
		for (int i = 0; i < properties.size(); i++)
		{
			if (((AI_2) properties.get(i)).getName() != null)
				named++;
		}
		int count = properties.size() + (named > 0 ? 2 : 1);
		int head = 8 + 8 * count;
		VI body = new VI();
		int[] ids = new int[count];
		int[] offs = new int[count];
		int k = 0;
		if (named > 0)
		{
			offs[k++] = head;
			LI.WriteInt32(body, named);
			for (int i = 0; i < properties.size(); i++)
			{
				AI_2 ai = (AI_2) properties.get(i);
				if (ai.getName() != null)
				{
					LI.WriteInt32(body, ai.getId());
					LI.WriteUnicodeString(body, ai.getName());
				}
			}
		}
		ids[k] = 1;
		offs[k++] = head + (int) body.getPosition();
		LI.WriteInt32(body, 2);
		LI.WriteInt32(body, 1200);
		for (int i = 0; i < properties.size(); i++)
		{
			AI_2 ai = (AI_2) properties.get(i);
			ids[k] = ai.getId();
			offs[k++] = head + (int) body.getPosition();
			AI_2.Write(body, ai.getType(), ai.getValue());
		}
		byte[] b = body.toByteArray();
		LI.WriteInt32(vi, head + b.length);
		LI.WriteInt32(vi, count);
		for (int i = 0; i < count; i++)
		{
			LI.WriteInt32(vi, ids[i]);
			LI.WriteInt32(vi, offs[i]);
		}
		vi.write(b, 0, b.length);
	}
}
