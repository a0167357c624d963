/*
 * Wraps a single RWLocation, and getRWLocation returns that same object, so callers change the
 * location in place. New locations have automatic position and size, in which case
 * MZ.checkLocation accepts them without reading the coordinates.
 */
package B;

/**
 * A chart element's location.
 */
public class HC
{
	public RWLocation m_rw = new RWLocation();

	/**
	 * Position and size as fractions of the chart; automatic unless set.
	 */
	public static class RWLocation
	{
		public boolean m_bAutoLocation = true, m_bAutoSize = true, m_bOffset, m_bInner;
		/**
		 * Coordinates start at 0. MZ.checkLocation counts a box as inside the chart when x+width
		 * and y+height stay at most 1; for example, x 0.2 with width 0.8 fits.
		 */
		public double m_xOffset, m_yOffset, m_x, m_y, m_width, m_height;

		public boolean isAutoLocation()
		{
			return m_bAutoLocation;
		}

		public boolean isAutoSize()
		{
			return m_bAutoSize;
		}

		public boolean usesOffset()
		{
			return m_bOffset;
		}

		public double getXOffset()
		{
			return m_xOffset;
		}

		public double getYOffset()
		{
			return m_yOffset;
		}

		public boolean isInner()
		{
			return m_bInner;
		}

		public double getX()
		{
			return m_x;
		}

		public double getY()
		{
			return m_y;
		}

		public double getWidth()
		{
			return m_width;
		}

		public double getHeight()
		{
			return m_height;
		}
	}

	public RWLocation getRWLocation()
	{
		return m_rw;
	}
}
