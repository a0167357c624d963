package B;

/**
 * A title; hidden until made visible or given a formula.
 */
public class JF
	extends MZ
{
	public boolean m_bFormula;

	public JF()
	{
		m_bVisible = false;
	}

	public boolean isFormula()
	{
		return m_bFormula;
	}
}
