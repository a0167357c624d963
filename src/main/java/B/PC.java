package B;

/**
 * A series or point marker.
 */
public class PC
{
	public RWMarkerImpl m_rw = new RWMarkerImpl();

	public static class RWMarkerImpl
		extends S.LC
	{
		public boolean m_bAuto = true;
		/** 0 none, 1 square, 2 diamond, 3 triangle, 4 x, 5 star, 6 dot, 7 dash, 8 circle, 9 plus */
		public int m_style = 1;
		public int m_size = 5;

		public boolean isAuto()
		{
			return m_bAuto;
		}

		public int getStyle()
		{
			return m_style;
		}

		public int getSize()
		{
			return m_size;
		}
	}

	public RWMarkerImpl getRWMarker(int series)
	{
		return m_rw;
	}
}
