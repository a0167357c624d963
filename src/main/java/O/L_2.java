package O;

/**
 * Renderer base: holds the current pen A and fill S as given.
 */
public abstract class L_2
{
	public Z_2 A;
	public I_2 S;

	public void setPen(Z_2 pen)
	{
		this.A = pen;
	}

	public void setFill(I_2 fill)
	{
		this.S = fill;
	}
}
