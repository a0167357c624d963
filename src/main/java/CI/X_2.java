package CI;

/**
 * Root of copyable objects. A copy is made in two phases: the factory NB.I(SI_2) builds the
 * destination, then I(X_2, SI_2) on the destination copies the source's fields.
 */
public abstract class X_2
{
	protected void I(X_2 src, SI_2 ci)
	{
	}
}
