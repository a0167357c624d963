/*
 * Holds a fill's type, palette colours, pattern and gradient data as public fields read through
 * getters. m_type takes one of the five constants, and each is-method tests for one of them. A new
 * fill starts as automatic with background index 9.
 */
package O;

/**
 * A fill. Colours are palette indexes.
 */
public class OZ
{
	public static final int eAuto = 0, eSolid = 1, ePattern = 2, eGradient = 3, eNone = 4;

	public int m_type = eAuto;
	public int m_foreground;
	public int m_background = 9;
	/** 0 to 47 */
	public int m_pattern;
	public com.smartxls.enums.A_2 m_gradientStops;
	/** Stored gradient XML, written as is in place of a solid colour. */
	public String m_gradientString;

	public boolean isAuto()
	{
		return m_type == eAuto;
	}

	public boolean isSolid()
	{
		return m_type == eSolid;
	}

	public boolean isPattern()
	{
		return m_type == ePattern;
	}

	public boolean isGradient()
	{
		return m_type == eGradient;
	}

	public boolean isTransparent()
	{
		return m_type == eNone;
	}

	public com.smartxls.enums.A_2 getGradientStops()
	{
		return m_gradientStops;
	}

	public String getGradientString()
	{
		return m_gradientString;
	}

	public int getForegroundColor()
	{
		return m_foreground;
	}

	public int getBackgroundColor()
	{
		return m_background;
	}

	public int getPattern()
	{
		return m_pattern;
	}
}
