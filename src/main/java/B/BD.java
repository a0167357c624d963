package B;

/**
 * Fill and line of a chart element, as written in c:spPr.
 */
public class BD
	extends S.LC
{
	public BD(Object owner, O.OZ fill, O.PZ line)
	{
		m_fill = fill;
		m_pen = line;
	}
}
