package L;

public class Z_2
{
	/**
	 * Writes value as an 8-byte little-endian IEEE double.
	 */
	public static void doubleToBytes(double value, byte[] b, int off)
	{
		long bits = Double.doubleToLongBits(value);
		for (int i = 0; i < 8; i++) {
			b[off + i] = (byte) (bits >> (8 * i));
		}
	}
}
