package B;

import CI.HS;

/**
 * Chart model: the plot, the default values and the data cached from the data source.
 */
public class II_2
{
	public TB m_plot = new TB();
	public HS[] m_defaultValues = new HS[0];
	public CI.S_2 m_data;

	public HS getDefaultValue(int index)
	{
		return this.m_defaultValues[index];
	}

	/**
	 * Drops the cached data so it is fetched again from the data source.
	 */
	public void invalidateData()
	{
		this.m_data = null;
	}
}
