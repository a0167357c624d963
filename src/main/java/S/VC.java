package S;

/**
 * The geometry of a shape, as handed to the renderer.
 */
public class VC
{
	public final CB m_shape;

	public VC(CB shape)
	{
		this.m_shape = shape;
	}
}
