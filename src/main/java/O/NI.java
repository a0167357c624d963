package O;

/**
 * A string with rich-text runs.
 */
public class NI
	extends CI.R_2
{
	public PI m_runs;

	/**
	 * Returns the runs of s, or null when it has none.
	 */
	public static PI getTextRuns(CI.R_2 s)
	{
		return s instanceof NI ? ((NI) s).m_runs : null;
	}
}
