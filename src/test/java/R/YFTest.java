/*
 * Tests YF through Source, a minimal subclass with three series and one category value. Copying
 * through CI.SI_2 remaps the chart and marks the copy dirty, and lock and unlock use the book's
 * m_lock. Invalidate clears the chart's cached data. getAxisScaleValues is checked for what it
 * returns for each axis type.
 */
package R;

import static org.junit.Assert.*;

import org.junit.Test;

import CI.S_2;

public class YFTest
{
	static class Source
		extends YF
	{
		Source(IJ chart)
		{
			super(chart);
		}

		Source(Source src, CI.SI_2 ci)
		{
			super(src, ci);
		}

		/**
		 * getDstCopy returns a Source made by this override through the copy constructor.
		 */
		protected CI.NB I(CI.SI_2 ci)
		{
			return new Source(this, ci);
		}

		void getAxisScaleCategoryValues(S_2 values)
		{
			values.add("cat");
		}

		public int getSeriesCount() { return 3; }
		public void setDefaults() {}
		public String getTitle() { return null; }
		public String getTitleLocal() { return null; }
		public void setTitle(String s) {}
		public void setTitleLocal(String s) {}
		public String getAxisTitle(short a, int g) { return null; }
		public String getAxisTitleLocal(short a, int g) { return null; }
		public void setAxisTitle(short a, int g, String s) {}
		public void setAxisTitleLocal(short a, int g, String s) {}
		public short getType() { return 0; }
	}

	private static IJ chart()
	{
		IJ chart = new IJ();
		chart.m_sheet = new RH(new VI());
		return chart;
	}

	@Test
	public void copyLockAndInvalidate()
	{
		IJ chart = chart();
		IJ dstChart = chart();
		Source src = new Source(chart);
		src.dirty = false;
		CI.SI_2 ci = new CI.SI_2();
		ci.put(chart, dstChart);
		Source copy = (Source)ci.getDstCopy(src);
		assertSame(dstChart, copy.m_fcChart);
		assertTrue(copy.dirty);
		assertSame(chart, src.m_fcChart);

		src.lock();
		assertTrue(chart.m_sheet.m_book.m_lock.isHeldByCurrentThread());
		src.unlock();
		assertFalse(chart.m_sheet.m_book.m_lock.isLocked());

		chart.J.m_data = new S_2(Object.class, 0, true);
		src.invalidate();
		assertTrue(src.dirty);
		assertNull(chart.J.m_data);
	}

	@Test
	public void axisScaleValuesPerType()
	{
		IJ chart = chart();
		Source src = new Source(chart);
		S_2 values = new S_2(Object.class, 0, true);
		values.add("old");
		// Axis type 0 keeps the existing "old" entry and appends the category; once m_xValueScale
		// is set, types 0 and 1 return an emptied list.
		src.getAxisScaleValues((short)0, 0, values);
		assertEquals(2, values.getSize());
		assertEquals("cat", values.getObject(1));
		chart.m_xValueScale = true;
		assertEquals(0, src.getAxisScaleValues((short)0, 0, values).getSize());
		values.add("old");
		assertEquals(0, src.getAxisScaleValues((short)1, 0, values).getSize());
		src.getAxisScaleValues((short)2, 0, values);
		assertEquals(1, values.getSize());
		// Type 2 gives one entry, a list sized by getSeriesCount, which is 3 here.
		assertEquals(3, ((S_2)values.getObject(0)).getSize());
		assertEquals(1, src.getAxisScaleValues((short)5, 0, values).getSize());
	}
}
