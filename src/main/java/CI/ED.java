/*
 * Sets len bytes of b to zero, starting at off; a range that runs past the end of the array
 * throws.
 */
package CI;

public class ED
{
	public ED()
	{
	}

	public static void memzero(byte[] b, int off, int len)
	{
		java.util.Arrays.fill(b, off, off + len, (byte) 0);
	}
}
