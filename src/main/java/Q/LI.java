package Q;

import H.QI;
import H.VI;

import java.io.IOException;

/**
 * Provides serialization helper methods.
 */
public class LI
{
	/**
	 * <p>
	 * Adds padding to reach the next four byte boundary.
	 * </p>
	 * @param vi The Stream to pad.
	 * @param bytesWritten The number of bytes written so far.
	 * @return The number of padding bytes written.
	 * @throws IOException 
	 */
	public static int AddPadding(VI vi, int bytesWritten) throws IOException
	{
		int size = bytesWritten % 4;
		
		int num;
		
		if (size != 0)
		{
			num = 4 - size;
			for (int i = 0; i < num; i++)
			{
				 vi.write(new byte[] { 0 }, 0, 1);
			}
			return num;
		}
		return 0;
	}
	
	/**
	 * Reads a 16bit <code>int</code> from a stream.
	 * @param qi The stream to read.
	 * @param b Unused for reference.
	 * @return 16bit <code>int</code>
	 * @throws IOException
	 */
	public static int ReadInt16(QI qi, byte[] b) throws IOException
	{
		b = new byte[8];
		qi.read(b, 0, 2);
		return b[0] & 0xFF | (b[1] & 0xFF) << 8;
	}
	 
	/**
	 * Writes a 16bit <code>int</code> to a stream.
	 * @param vi The stream to write.
	 * @param value The value to write.
	 * @return Size in bytes.
	 * @throws IOException
	 */
	public static int WriteInt16(VI vi, int value) throws IOException
	{
		vi.write(C_2.GetBytes(value), 0, 2);
		return 2;
	}
	
	/**
	 * Reads a 32bit <code>int</code> from a stream.
	 * @param qi The stream to read.
	 * @param b Unused for reference.
	 * @return 32bit <code>int</code>
	 * @throws IOException
	 */
	public static int ReadInt32(QI qi, byte[] b) throws IOException
	{
		b = new byte[8];
		qi.read(b, 0, 4);
		return b[0] & 0xFF | (b[1] & 0xFF) << 8 | (b[2] & 0xFF) << 16 | b[3] << 24;
	}

	/**
	 * Writes a 32bit <code>int</code> to a stream.
	 * @param vi The stream to write.
	 * @param value The value to write.
	 * @return Size in bytes.
	 * @throws IOException
	 */
	public static int WriteInt32(VI vi, int value) throws IOException
	{
		vi.write(C_2.GetBytes(value), 0, 4);
		return 4;
	}
	
	/**
	 * Reads a <code>double</code> from a stream.
	 * @param qi The stream to read.
	 * @param b Unused for reference.
	 * @return double
	 * @throws IOException
	 */
	public static double ReadDouble(QI qi, byte[] b) throws IOException
	{
		b = new byte[8];
		qi.read(b, 0, 8);
		return L.Z_2.bytesToDouble(b, 0);
	}
	
	/**
	 * Writes a <code>double</code> to a stream.
	 * @param vi The stream to write.
	 * @param value The value to write.
	 * @return Size in bytes.
	 * @throws IOException
	 */
	public static int WriteDouble(VI vi, double value) throws IOException
	{
		byte[] b = new byte[8];
		L.Z_2.doubleToBytes(value, b, 0);
		vi.write(b, 0, 8);
		return 8;
	}
	
	/**
	 * Reads a four byte padded Unicode (UTF16LE) string from a stream, prefixed by its byte count.
	 * @param qi The stream to read.
	 * @return The unicode (UTF16LE) string.
	 * @throws IOException
	 */
	public static String ReadUnicodeStringP4(QI qi) throws IOException
	{
		int i = ReadInt32(qi, new byte[4]);
		byte[] b = new byte[i];
		qi.read(b, 0, i);
		StringBuilder sb = new StringBuilder();
		if (i % 2 != 0)
		{
			sb.append(new String(b));
		}
		else
		{
			for (int k = 0; k < i; k += 2)
			{
				int c = (b[k] & 0xFF) | (b[k+1] << 8);
				sb.append((char)c);
			}
		}
		int filled = i % 4;
		if (filled != 0)
			qi.seek(qi.getPosition() + 4 - filled);
		return sb.toString();
	}
	
	/**
	 * Writes a four byte padded Unicode (UTF16LE) string to a stream, prefixed by its byte count.
	 * @param vi The stream to write.
	 * @param str The unicode string to write.
	 * @throws IOException
	 */
	public static void WriteUnicodeStringP4(VI vi, String str) throws IOException
	{
		char[] ch = str.toCharArray();
		byte[] b = new byte[ch.length * 2];
		for (int i = 0; i < ch.length; ++i)
		{
			b[i * 2] = (byte)(ch[i] & 0xFF);
			b[i * 2 + 1] = (byte)((ch[i] >> 8) & 0xFF);
		}
		int length = b.length;
		WriteInt32(vi, length);
		vi.write(b, 0, b.length);
		int filled = length % 4;
		if (filled != 0)
		{	
			int add = 4 - filled;
			for (int i = 0; i < add; ++i)
			{
				vi.write(new byte[]{0}, 0, 1);
			}
		}
	}
	
	/**
	 * Reads a zero terminated Unicode (UTF16LE) string from a stream.
	 * @param qi The stream to read.
	 * @exception IOException If reading fails.
	 * @return The Unicode (UTF16LE) string read.
	 */
	public static String ReadUnicodeStringZero(QI qi) throws IOException
	{
		StringBuilder sb = new StringBuilder();
		byte[] b = new byte[2];
		
		while (qi.read(b, 0, 2) > 0) {
			char c = (char)((b[0] & 0xFF) | (b[1] << 8));
			if (c == '\0')
				break;
			sb.append(c);
		}
		return sb.toString();
	}
	
	/**
	 * Writes a zero terminated Unicode (UTF16LE) string to a stream.
	 * @param vi The stream to write.
	 * @param str The unicode string to write.
	 * @throws IOException
	 */
	public static void WriteUnicodeStringZero(VI vi, String str) throws IOException
	{
		char[] ch = str.toCharArray();
		byte[] b = new byte[ch.length * 2];
		for (int i = 0; i < ch.length; i++)
		{
			b[i * 2] = (byte)(ch[i] & 0xFF);
			b[i * 2 + 1] = (byte)((ch[i] >> 8) & 0xFF);
		}
		int length = str.length();
		vi.write(b, 0, b.length);
		if (length == 0 || str.charAt(length - 1) != '\0')
		{
			vi.write(new byte[]{0,0}, 0, 2);
		}
	}
	
	/**
	 * Gets an ASCII string from a stream.
	 * @param qi The stream.
	 * @param i The length to use when no zero byte is found.
	 * @return String without un-used bytes.
	 * @throws IOException
	 */
	public static String GetAsciiString(QI qi, int i) throws IOException
	{
		int num = ReadInt32(qi, new byte[4]);
		byte[] b = new byte[num];
		if (qi.read(b, 0, num) != num) {
			throw new IOException();
		}
		for (int j = 0; j < num; j++) {
			if (b[j] == 0) {
				i = j;
				break;
			}
		}
		return TrimTrailingZero(new String(b, 0, i));
	}
	
	/**
	 * Removes a trailing zero character from a string.
	 * @param s String to trim.
	 * @return String without the trailing zero character.
	 */
	private static String TrimTrailingZero(String s)
	{
		if (s != null) {
			int len = s.length();
			if ((len > 0) && (s.charAt(len - 1) == 0)) {
				s = s.substring(0, len - 1);
			}
		}
		return s;
	}
	
	/**
	 * Tries to read a Unicode (UTF16LE) string from a stream.
	 * @param qi The stream to read.
	 * @param i Unused.
	 * @return String without un-used bytes.
	 * @throws IOException
	 */
	public static String GetUnicodeString(QI qi, int i) throws IOException
	{
		int num = ReadInt32(qi, new byte[4]) * 2;
		byte[] b = new byte[num];
		if (qi.read(b, 0, num) != num) {
			throw new IOException();
		}
		return TrimTrailingZero(new String(b, 0, num, java.nio.charset.StandardCharsets.UTF_16LE));
	}

	/**
	 * <p>
	 * Writes a zero terminated Unicode (UTF16LE) string to a stream, padded to a four byte boundary.
	 * </p>
	 * @param vi The stream to write to.
	 * @param str The Unicode (UTF16LE) string to write.
	 * @return Size in bytes of all the written data.
	 * @throws IOException
	 */
	public static int WriteUnicodeString(VI vi, String str) throws IOException
	{
		boolean addPadding = true;
		if (str == null || str.length() == 0)
		{
			str = "\0";
		}
		else if (str.charAt(str.length() - 1) != '\0')
		{
			str += '\0';
		}
		CI.R_2 s = new CI.R_2(str);
		
		char[] chars = s.toCharArray();
		int byteCount = chars.length * 2;
		
		byte[] size = C_2.GetBytes(chars.length);
		vi.write(size, 0, size.length);
		for (int i = 0; i < chars .length; ++i)
		{
			 WriteInt16(vi, chars[i]);
		}
		int sizeWritten = 4 + byteCount;
		if (addPadding)
		{
			int filled = sizeWritten % 4;
			if (filled != 0)
			{
				int add = 4 - filled;
				for (int i = 0; i < add; ++i)
				{
					 vi.write(new byte[]{0}, 0, 1);
				}
				sizeWritten += 4 - filled;
			}
		}
		return sizeWritten;
	}
	
	/**
	 * <p>
	 * Writes a zero terminated ASCII string into a stream, prefixed by its length.
	 * </p>
	 * @param vi The stream to write.
	 * @param str The ASCII string to write.
	 * @return Size in bytes of all the written data.
	 * @throws IOException
	 */
	public static int WriteAsciiString(VI vi, String str) throws IOException
	{
		if (str == null || str.length() == 0)
		{
			str = "\0";
		}
		else if (str.charAt(str.length() - 1) != '\0')
		{	
			str += '\0';
		}
		byte[] data = str.getBytes();
        byte[] size = C_2.GetBytes(data.length);
        vi.write(size, 0, size.length);
        vi.write(data, 0, data.length);
        return 4 + data.length;
	}
}
