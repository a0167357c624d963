package CI;

import java.util.Locale;

/**
 * The group context that supplies locale and formatting.
 */
public class IC
{
	public Locale m_locale = Locale.US;

	public Locale getBasicLocaleInfo()
	{
		return m_locale;
	}
}
