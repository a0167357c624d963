/*
 * A copyable base: SI_2.getDstCopy calls I(SI_2) to get a new copy, then registers that copy.
 */
package CI;

public abstract class NB
	extends X_2
{
	protected abstract NB I(SI_2 ci);
}
