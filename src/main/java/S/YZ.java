package S;

/**
 * The painter shared by the shape views of a drawing view.
 */
public class YZ
{
	public PB m_view;

	public YZ(PB view)
	{
		this.m_view = view;
	}
}
