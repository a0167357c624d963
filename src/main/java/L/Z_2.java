package L;

/**
 * Converts doubles to and from their 8-byte little-endian IEEE-754 form.
 */
public class Z_2
{
	public static double bytesToDouble(byte[] b, int off)
	{
		long v = 0;
		for (int i = 7; i >= 0; i--)
			v = (v << 8) | (b[off + i] & 0xFF);
		return Double.longBitsToDouble(v);
	}

	public static void doubleToBytes(double d, byte[] b, int off)
	{
		long v = Double.doubleToLongBits(d);
		for (int i = 0; i < 8; i++)
			b[off + i] = (byte) (v >>> (8 * i));
	}
}
