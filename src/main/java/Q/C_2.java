package Q;

/**
 * Little-endian integer conversions.
 */
public class C_2
{
	/**
	 * @return The 4 bytes of the value, low byte first.
	 */
	public static byte[] GetBytes(int value)
	{
		return new byte[] { (byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24) };
	}

	public static int ToInt32(byte[] b, int off)
	{
		return b[off] & 0xFF | (b[off + 1] & 0xFF) << 8 | (b[off + 2] & 0xFF) << 16 | b[off + 3] << 24;
	}
}
