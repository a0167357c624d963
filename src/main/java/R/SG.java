package R;

/**
 * A row of a sheet: its cells by column, null where there is none.
 */
class SG
{
	DC[] m_cells = new DC[0];

	/**
	 * Makes col a valid index of m_cells.
	 */
	void growCells(int col)
	{
		if (col >= this.m_cells.length) {
			this.m_cells = java.util.Arrays.copyOf(this.m_cells, col + 1);
		}
	}
}
