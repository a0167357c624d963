package R;

/**
 * A formula, held as its text without the leading '='.
 */
public class TZ
{
	public String m_text;
}
