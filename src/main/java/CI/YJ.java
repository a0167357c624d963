package CI;

public class YJ
{
	// With bTrim set, a string of blanks counts as empty.
	public static boolean isNotNullOrEmpty(String s, boolean bTrim)
	{
		return s != null && (bTrim ? s.trim() : s).length() > 0;
	}

	public static boolean isNullOrEmpty(String s, boolean bTrim)
	{
		return !isNotNullOrEmpty(s, bTrim);
	}
}
