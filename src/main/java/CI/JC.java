package CI;

import java.util.Base64;

/**
 * Base64 with padding and no line breaks.
 */
public class JC
{
	public static byte[] FromBase64String(String s)
	{
		return Base64.getMimeDecoder().decode(s);
	}

	public static String base64Encode(byte[] b)
	{
		return b == null ? "" : Base64.getEncoder().encodeToString(b);
	}
}
