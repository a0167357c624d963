/*
 * Checks that createBF carries the code page or open password given to YE, leaving the other at 0
 * or null.
 */
package R;

import static org.junit.Assert.*;

import org.junit.Test;

public class YETest
{
	@Test
	public void createBFCarriesOptions()
	{
		BF bf = new YE(1252).createBF();
		assertEquals(1252, bf.m_codePage);
		assertNull(bf.I());
		bf = new YE("secret").createBF();
		assertEquals(0, bf.m_codePage);
		assertEquals("secret", bf.m_openPassword);
		assertEquals("secret", bf.I());
		assertNull(bf.m_handler);
	}
}
