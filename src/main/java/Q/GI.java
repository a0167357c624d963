package Q;

/**
 * The value types of a property, with their variant type codes.
 */
public enum GI
{
	AsciiString(0x1E), String(0x1F), Int(0x03), Int32(0x16), Double(0x05), Bool(0x0B), DateTime(0x40), Blob(0x41),
	StringArray(0x101E), ObjectArray(0x100C);

	final int vt;

	GI(int vt)
	{
		this.vt = vt;
	}
}
