package S;

public class YI
{
	/**
	 * Placeholder for a shape whose client data has yet to give the real shape.
	 */
	public static class Stub extends CB
	{
		int m_shapeNumber;

		public Stub(Y_2 dg, int shapeId, SZ parent, EI reader)
		{
			super(dg, shapeId, parent);
			this.m_eType = 2;
		}

		void setShapeNumber(int shapeNumber, EI reader)
		{
			this.m_shapeNumber = shapeNumber;
		}
	}
}
