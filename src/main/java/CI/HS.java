package CI;

/**
 * A cell value: a number or a text.
 */
public class HS
{
	private double m_number;
	private String m_text;

	public HS(double number)
	{
		m_number = number;
	}

	public HS(String text)
	{
		m_text = text;
	}

	/**
	 * A text value gives its numeric reading, or 0 when it is not a number.
	 */
	public double getNumber()
	{
		if (m_text == null)
			return m_number;
		try
		{
			return Double.parseDouble(m_text.trim());
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	/**
	 * Appends the value as text; whole numbers are written without a fraction.
	 */
	public void getText(R_2 buffer, IC group)
	{
		String s = m_text;
		if (s == null)
			s = m_number == Math.rint(m_number) && Math.abs(m_number) < 1e15
				? String.valueOf((long) m_number) : String.valueOf(m_number);
		for (int i = 0; i < s.length(); i++)
			buffer.append(s.charAt(i));
	}
}
