package S;

/**
 * One image of the image table: its data and format, name, usage byte Z, reference count C and
 * ids. With a cached metafile the blip carries both ids.
 */
public class LZ
{
	public static final G.S_2 eFormatError = G.S_2.ERROR;

	// Blip record instances by blip type, before the second-id bit
	private static final short[] s_insts = { 0, 0, 0x3D4, 0x216, 0x542, 0x46A, 0x6E0, 0x7A8 };

	byte[] m_data;
	G.S_2 m_format;
	String m_name;
	public int Z;
	public int C;
	CI.UZ m_uid1;
	CI.UZ m_uid2;
	boolean m_cachedMetafile;
	Object m_group;
	char m_compression;

	public LZ(byte[] data, G.S_2 format, String name, short usage, int refCount, CI.UZ uid1,
			CI.UZ uid2, boolean cachedMetafile, Object group, char compression)
	{
		this.m_data = data;
		this.m_format = format;
		this.m_name = name;
		this.Z = usage;
		this.C = refCount;
		this.m_uid1 = uid1;
		this.m_uid2 = uid2;
		this.m_cachedMetafile = cachedMetafile;
		this.m_group = group;
		this.m_compression = compression;
	}

	public static boolean isFormatMetafile(G.S_2 format)
	{
		return format == G.S_2.EMF || format == G.S_2.WMF || format == G.S_2.PICT;
	}

	public String I()
	{
		return this.m_name;
	}

	public int getEscherFormat()
	{
		return this.m_format.ordinal();
	}

	public CI.UZ getPrimaryGUID()
	{
		return this.m_uid1;
	}

	public boolean isUsed()
	{
		return this.C > 0 && this.m_data != null;
	}

	public short getEscherRec(int blipType)
	{
		return (short) (-4072 + blipType);
	}

	public short getEscherInst(int blipType)
	{
		return (short) (s_insts[blipType] | (this.m_cachedMetafile ? 1 : 0));
	}

	// The blip body: its id, the primary id for a cached metafile, the tag byte for bitmaps, the data
	public void writeImageData(int blipType, N.I_2 buf)
	{
		buf.put(this.m_uid2.m_bytes);
		if (this.m_cachedMetafile)
			buf.put(this.m_uid1.m_bytes);
		if (!isFormatMetafile(this.m_format))
			buf.put((byte) this.m_compression);
		buf.put(this.m_data);
	}
}
