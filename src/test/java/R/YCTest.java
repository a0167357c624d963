/*
 * Checks a YC's default text settings, marking its fonts as used and moving them to another VI, a
 * copy made through CI.SI_2 that has its own runs, and the two-way mapping between reading order
 * and stored property 139.
 */
package R;

import static org.junit.Assert.*;

import org.junit.Test;

import O.T_2;

public class YCTest
{
	@Test
	public void textFontsAndCopy()
	{
		YC yc = new YC();
		assertEquals("", yc.getText());
		assertTrue(yc.getMFText().m_wordWrap && yc.getMFText().m_characterWrap);
		assertEquals(20, yc.getMFText().m_style.m_interLineSpacing);
		yc.setText("Hello");
		assertEquals("Hello", yc.getText());

		VI book = new VI();
		VI other = new VI();
		T_2 font = book.newFont(new T_2("Tahoma", 240));
		yc.getMFText().setFont(font);
		yc.setFontsAsUsed();
		assertTrue(font.m_used);
		// The run's font is replaced by a different object in other's font list with the same
		// name, and its m_index is its position in that list.
		yc.replaceFonts(other);
		T_2 moved = yc.getMFText().getRuns().getFont(0);
		assertTrue(moved != font && other.m_fonts.contains(moved));
		assertEquals("Tahoma", moved.m_name);
		assertEquals(other.m_fonts.indexOf(moved), moved.m_index);
		yc.setDefaultFont(other);
		assertEquals("Arial", yc.getMFText().getRuns().getFont(0).m_name);

		YC copy = (YC)new CI.SI_2().getDstCopy(yc);
		assertEquals("Hello", copy.getText());
		assertEquals(20, copy.getMFText().m_style.m_interLineSpacing);
		assertTrue(copy.wrapped && copy.getMFText().m_characterWrap);
		assertNotSame(yc.getMFText().getRuns(), copy.getMFText().getRuns());
		copy.setText("Changed");
		assertEquals("Hello", yc.getText());
	}

	@Test
	public void readingOrderMapsBothWays()
	{
		YC yc = new YC();
		S.KC kc = new S.KC();
		// Reading orders 1, 2 and 0 are stored as 0, 1 and 2, and an unknown value such as 7 is
		// stored as 2.
		int[][] toStored = { { 1, 0 }, { 2, 1 }, { 0, 2 }, { 7, 2 } };
		for (int[] m : toStored)
		{
			yc.getMFText().setReadingOrder(m[0]);
			yc.getReadingOrder(kc);
			assertEquals(m[1], kc.getInt((short)139));
		}
		// Stored values 0, 1 and 2 read back as 1, 2 and 0, and an unknown 9 reads back as 0.
		int[][] fromStored = { { 0, 1 }, { 1, 2 }, { 2, 0 }, { 9, 0 } };
		for (int[] m : fromStored)
		{
			kc.putInt((short)139, m[0]);
			yc.setReadingOrder(kc);
			assertEquals(m[1], yc.getMFText().getReadingOrder());
		}
	}
}
