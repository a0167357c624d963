/*
 * Holds 3-D view settings; a new view uses perspective, elevation 15, rotation 20, distance 30 and
 * height and depth ratios of 100, and each getter returns its field unchanged.
 */
package B;

/**
 * The 3-D view.
 */
public class BF
{
	public boolean m_bPerspective = true;
	public int m_elevation = 15, m_heightRatio = 100, m_rotation = 20, m_depthRatio = 100, m_distance = 30;

	public boolean doUsePerspective()
	{
		return m_bPerspective;
	}

	public int getElevation()
	{
		return m_elevation;
	}

	public int getHeightRatio()
	{
		return m_heightRatio;
	}

	public int getRotation()
	{
		return m_rotation;
	}

	public int getDepthRatio()
	{
		return m_depthRatio;
	}

	public int getDistance()
	{
		return m_distance;
	}
}
