/*
 * Wraps a byte array as a little-endian ByteBuffer that shares the array.
 */
package N;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Z_2
{
	public static ByteBuffer wrap(byte[] data)
	{
		return ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
	}
}
