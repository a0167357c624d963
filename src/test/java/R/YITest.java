/*
 * Tests YI walking a rectangle of cells row by row. It creates missing rows and cells as it goes,
 * keeps existing cells, and stops at the bottom-right corner.
 */
package R;

import static org.junit.Assert.*;

import org.junit.Test;

public class YITest
{
	private static String walk(YI it)
	{
		StringBuilder sb = new StringBuilder();
		for (boolean ok = it.first(); ok; ok = it.next())
		{
			assertSame(it.cell, it.sheet.initRow(it.row).m_cells[it.col]);
			sb.append(it.row).append(',').append(it.col).append(' ');
		}
		return sb.toString().trim();
	}

	@Test
	public void walksRectangleRowByRow()
	{
		RH sheet = new RH(new VI());
		YI it = new YI(sheet, new DK(1, 2, 2, 4));
		assertEquals("1,2 1,3 1,4 2,2 2,3 2,4", walk(it));
		assertEquals(2, it.row);
		assertEquals(4, it.col);
		// New cells count up in m_lastChangeCount in creation order, so the sixth and last one has
		// 6.
		assertEquals(6, sheet.m_rows[2].m_cells[4].m_lastChangeCount);
		assertNull(sheet.m_rows[0]);
		assertNull(sheet.m_rows[1].m_cells[1]);
	}

	@Test
	public void keepsExistingCellsAndStopsAtBottomRight()
	{
		RH sheet = new RH(new VI());
		DC first = new DC(sheet, null);
		DC last = new DC(sheet, null);
		sheet.initRow(3).growCells(0);
		sheet.m_rows[3].m_cells[0] = first;
		sheet.initRow(4).growCells(1);
		sheet.m_rows[4].m_cells[1] = last;
		YI it = new YI(sheet, 3, 0, 4, 1);
		assertEquals("3,0 3,1 4,0 4,1", walk(it));
		assertSame(first, sheet.m_rows[3].m_cells[0]);
		assertSame(last, it.cell);
		assertEquals(0, first.m_lastChangeCount + last.m_lastChangeCount);
		// Only 3,1 and 4,0 are created, so 4,0 is the second new cell and has 2, while the
		// existing cells keep 0.
		assertEquals(2, sheet.m_rows[4].m_cells[0].m_lastChangeCount);

		it = new YI(sheet, 3, 1, 3, 1);
		assertTrue(it.first());
		assertSame(sheet.m_rows[3].m_cells[1], it.cell);
		assertFalse(it.next());
		assertFalse(it.next());
	}
}
