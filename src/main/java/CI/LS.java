package CI;

import java.util.Locale;

/**
 * A number format, kept as its code in file form.
 */
public class LS
{
	private String m_code;

	public LS(String code)
	{
		m_code = code;
	}

	/**
	 * Appends the code; it is stored in file form, so neither group nor locale changes it.
	 */
	public void unparse(IC group, Locale locale, R_2 out)
	{
		for (int i = 0; i < m_code.length(); i++)
			out.append(m_code.charAt(i));
	}
}
