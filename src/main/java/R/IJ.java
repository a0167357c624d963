package R;

/**
 * A chart on a sheet.
 */
public class IJ
{
	public B.II_2 J = new B.II_2();
	public RH m_sheet;
	CI.IC m_group;
	boolean m_xValueScale;
	boolean m_sizeValues;

	public CI.IC getGroup()
	{
		return this.m_group;
	}

	/**
	 * True when the chart plots its categories on a value scale (scatter and bubble charts).
	 */
	public boolean isXValueScale()
	{
		return this.m_xValueScale;
	}

	public boolean usesSizeValues()
	{
		return this.m_sizeValues;
	}
}
