/*
 * Holds two public short ids, new and old, given at construction.
 */
package S;

/**
 * A regroup entry.
 */
public class MC
{
	public short m_fridNew;
	public short m_fridOld;

	public MC(short fridNew, short fridOld)
	{
		this.m_fridNew = fridNew;
		this.m_fridOld = fridOld;
	}
}
