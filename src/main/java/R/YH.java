package R;

/**
 * View settings of a sheet.
 */
public class YH
{
	double m_scale = 1.0;

	/**
	 * The zoom, 1 for 100%.
	 */
	public double getScale()
	{
		return this.m_scale;
	}
}
