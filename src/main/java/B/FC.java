package B;

/**
 * A chart line (gridlines, drop, high-low, series or leader lines); hidden by default.
 */
public class FC
{
	public boolean m_bVisible;
	public S.LC m_line = new S.LC();

	public boolean isVisible()
	{
		return m_bVisible;
	}

	public S.LC getRWLine()
	{
		return m_line;
	}
}
