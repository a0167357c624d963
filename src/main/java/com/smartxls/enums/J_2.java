/*
 * Writes gradient stops as DrawingML: one a:gs per position with its colour, then an a:lin angle.
 */
package com.smartxls.enums;

import CI.PB;

/**
 * Writes gradient stops as a:gradFill.
 */
public class J_2
{
	public void Serialize(PB atts, A_2 stops)
	{
		atts.startElement("a:gradFill");
		atts.startElement("a:gsLst");
		for (int i = 0; i < stops.m_positions.length; i++)
		{
			atts.startElement("a:gs");
			atts.writeAttribute("pos", String.valueOf(stops.m_positions[i]));
			atts.startElement("a:srgbClr");
			// The mask keeps the low 24 bits, so 0xFF0000 is written FF0000; m_colors needs an
			// entry for every position.
			atts.writeAttribute("val", String.format("%06X", stops.m_colors[i] & 0xFFFFFF));
			atts.finishElement();
			atts.finishElement();
		}
		atts.finishElement();
		atts.startElement("a:lin");
		// Degrees times 60000 as a long: 90 gives 5400000.
		atts.writeAttribute("ang", String.valueOf(stops.m_angle * 60000L));
		atts.writeAttribute("scaled", "0");
		atts.finishElement();
		atts.finishElement();
	}
}
