/*
 * A category scale, passing type 0 to KD; it crosses between categories by default.
 */
package B;

/**
 * A category scale.
 */
public class X_2
	extends KD
{
	public boolean m_bCrossBetween = true;

	public X_2()
	{
		super((short) 0);
	}

	public boolean isCrossBetween()
	{
		return m_bCrossBetween;
	}
}
