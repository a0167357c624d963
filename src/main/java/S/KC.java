package S;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * A drawing property table. Each property is an Integer, or complex data kept as bytes; strings
 * are complex data in UTF-16LE with a terminating NUL. Keys are the property ids without the
 * complex bit 0x8000 (the blip bit 0x4000 stays part of the key).
 */
public class KC
{
	TreeMap m_props = new TreeMap();

	public KC()
	{
	}

	public void putInt(short id, int value)
	{
		this.m_props.put(Integer.valueOf(id & 0x7FFF), Integer.valueOf(value));
	}

	public int getInt(short id)
	{
		Object v = this.m_props.get(Integer.valueOf(id & 0x7FFF));
		return (v instanceof Integer) ? ((Integer) v).intValue() : 0;
	}

	public void putString(short id, String s)
	{
		byte[] b = new byte[s.length() * 2 + 2];
		for (int i = 0; i < s.length(); i++)
		{
			b[i * 2] = (byte) s.charAt(i);
			b[i * 2 + 1] = (byte) (s.charAt(i) >> 8);
		}
		this.m_props.put(Integer.valueOf(id & 0x7FFF), b);
	}

	public String getString(short id)
	{
		Object v = this.m_props.get(Integer.valueOf(id & 0x7FFF));
		if (!(v instanceof byte[]))
			return null;
		byte[] b = (byte[]) v;
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i + 1 < b.length; i += 2)
		{
			char ch = (char) ((b[i] & 0xFF) | (b[i + 1] & 0xFF) << 8);
			if (ch == 0)
				break;
			sb.append(ch);
		}
		return sb.toString();
	}

	public int getNumProperties()
	{
		return this.m_props.size();
	}

	public void clear()
	{
		this.m_props.clear();
	}

	// Serialized size: 6 bytes per property plus the complex data.
	public int F()
	{
		int size = 6 * this.m_props.size();
		for (Iterator it = this.m_props.values().iterator(); it.hasNext();)
		{
			Object v = it.next();
			if (v instanceof byte[])
				size += ((byte[]) v).length;
		}
		return size;
	}

	public void I(N.I_2 buf)
	{
		for (Iterator it = this.m_props.entrySet().iterator(); it.hasNext();)
		{
			Map.Entry e = (Map.Entry) it.next();
			int id = ((Integer) e.getKey()).intValue();
			Object v = e.getValue();
			if (v instanceof byte[])
			{
				buf.putShort((short) (id | 0x8000));
				buf.putInt(((byte[]) v).length);
			}
			else
			{
				buf.putShort((short) id);
				buf.putInt(((Integer) v).intValue());
			}
		}
		for (Iterator it = this.m_props.values().iterator(); it.hasNext();)
		{
			Object v = it.next();
			if (v instanceof byte[])
				buf.put((byte[]) v);
		}
	}

	// Reads count properties from a buffer holding exactly the record body.
	public void I(ByteBuffer bb, W_2 dgg, int count)
	{
		int[] complexIds = new int[count];
		int[] complexLens = new int[count];
		int nComplex = 0;
		for (int i = 0; i < count; i++)
		{
			int id = bb.getShort() & 0xFFFF;
			int value = bb.getInt();
			if ((id & 0x8000) != 0)
			{
				complexIds[nComplex] = id & 0x7FFF;
				complexLens[nComplex++] = value;
			}
			else
				this.m_props.put(Integer.valueOf(id), Integer.valueOf(value));
		}
		for (int i = 0; i < nComplex; i++)
		{
			byte[] b = new byte[complexLens[i]];
			bb.get(b);
			this.m_props.put(Integer.valueOf(complexIds[i]), b);
		}
	}
}
