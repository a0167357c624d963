package com.smartxls.enums;

/**
 * Gradient stops: positions in thousandths of a percent with RGB colours, and the linear angle
 * in degrees.
 */
public class A_2
{
	public int[] m_positions;
	public int[] m_colors;
	public int m_angle;

	public A_2(int[] positions, int[] colors, int angle)
	{
		m_positions = positions;
		m_colors = colors;
		m_angle = angle;
	}
}
