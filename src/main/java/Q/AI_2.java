package Q;

import H.QI;
import H.VI;

import java.io.IOException;
import java.util.Date;

/**
 * One typed property value of a section: its id, type, value and, for a custom property, its name.
 */
public class AI_2
{
	private int id;
	private GI type;
	private Object value;
	private String name;

	public String getName()
	{
		return name;
	}

	void setName(String name)
	{
		this.name = name;
	}

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public Object getValue()
	{
		return value;
	}

	public GI getType()
	{
		return type;
	}

	/**
	 * Sets the value as the given type.
	 * @return false if the type cannot encode the value.
	 */
	public boolean SetValue(Object value, GI type) throws IOException
	{
		GI t = typeOf(value);
		if (type == null || type != t && !(type == GI.String && t == GI.AsciiString) && !(type == GI.Int32 && t == GI.Int)
				&& !(type == GI.ObjectArray && value instanceof Object[]))
			return false;
		if (type == GI.ObjectArray)
		{
			Object[] o = (Object[]) value;
			for (int i = 0; i < o.length; i++)
			{
				if (typeOf(o[i]) == null)
					return false;
			}
		}
		this.value = value;
		this.type = type;
		return true;
	}

	/**
	 * The type that holds a value of an object array.
	 */
	private static GI typeOf(Object v)
	{
		if (v instanceof String) return GI.AsciiString;
		if (v instanceof Integer) return GI.Int;
		if (v instanceof Double) return GI.Double;
		if (v instanceof Boolean) return GI.Bool;
		if (v instanceof Date) return GI.DateTime;
		if (v instanceof byte[]) return GI.Blob;
		if (v instanceof String[]) return GI.StringArray;
		return null;
	}

	static GI typeOf(int vt)
	{
		for (GI t : GI.values())
		{
			if (t.vt == vt)
				return t;
		}
		return null;
	}

	/**
	 * Writes the type, two padding bytes and the value, padded to four bytes. Strings use code page 1200.
	 */
	static void Write(VI vi, GI t, Object v) throws IOException
	{
		long start = vi.getPosition();
		LI.WriteInt32(vi, t.vt);
		switch (t)
		{
		case AsciiString:
			LI.WriteUnicodeStringP4(vi, v + "\0");
			break;
		case String:
			LI.WriteUnicodeString(vi, (String) v);
			break;
		case Int:
		case Int32:
			LI.WriteInt32(vi, (Integer) v);
			break;
		case Double:
			LI.WriteDouble(vi, (Double) v);
			break;
		case Bool:
			LI.WriteInt32(vi, (Boolean) v ? 0xFFFF : 0);
			break;
		case DateTime:
			// 100 ns intervals since 1601-01-01 UTC
			long ft = (((Date) v).getTime() + 11644473600000L) * 10000;
			LI.WriteInt32(vi, (int) ft);
			LI.WriteInt32(vi, (int) (ft >>> 32));
			break;
		case Blob:
			byte[] b = (byte[]) v;
			LI.WriteInt32(vi, b.length);
			vi.write(b, 0, b.length);
			break;
		case StringArray:
			String[] s = (String[]) v;
			LI.WriteInt32(vi, s.length);
			for (int i = 0; i < s.length; i++)
				LI.WriteUnicodeStringP4(vi, s[i] + "\0");
			break;
		default:
			Object[] o = (Object[]) v;
			LI.WriteInt32(vi, o.length);
			for (int i = 0; i < o.length; i++)
				Write(vi, typeOf(o[i]), o[i]);
		}
		LI.AddPadding(vi, (int) (vi.getPosition() - start));
	}

	/**
	 * Reads a value of a variant type from the stream.
	 * @param unicode Whether the section's code page is 1200.
	 */
	static Object Read(QI qi, GI t, boolean unicode) throws IOException
	{
		switch (t)
		{
		case AsciiString:
			if (!unicode)
				return LI.GetAsciiString(qi, 0);
			String s = LI.ReadUnicodeStringP4(qi);
			return s.endsWith("\0") ? s.substring(0, s.length() - 1) : s;
		case String:
			return LI.GetUnicodeString(qi, 0);
		case Int:
		case Int32:
			return LI.ReadInt32(qi, null);
		case Double:
			return LI.ReadDouble(qi, null);
		case Bool:
			return LI.ReadInt16(qi, null) != 0;
		case DateTime:
			long lo = LI.ReadInt32(qi, null) & 0xFFFFFFFFL;
			long ft = (long) LI.ReadInt32(qi, null) << 32 | lo;
			return new Date(ft / 10000 - 11644473600000L);
		case Blob:
			byte[] b = new byte[LI.ReadInt32(qi, null)];
			qi.read(b, 0, b.length);
			return b;
		case StringArray:
			String[] a = new String[LI.ReadInt32(qi, null)];
			for (int i = 0; i < a.length; i++)
				a[i] = (String) Read(qi, GI.AsciiString, unicode);
			return a;
		default:
			Object[] o = new Object[LI.ReadInt32(qi, null)];
			for (int i = 0; i < o.length; i++)
			{
				o[i] = Read(qi, typeOf(LI.ReadInt32(qi, null) & 0xFFFF), unicode);
				qi.seek((qi.getPosition() + 3) & ~3);
			}
			return o;
		}
	}

	AI_2 init(int id, GI type, Object value)
	{
		this.id = id;
		this.type = type;
		this.value = value;
		return this;
	}
}
