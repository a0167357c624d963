/*
 * Cursor over a rectangle of sheet cells, default rows 0..1073741823 and cols 0..32767. first
 * snapshots the bounds and prepares the sheet up to row2. loadCell and next then walk row by row,
 * creating and stamping a DC for each empty slot, so a walk fills in every cell it visits. first
 * must run before next.
 */
package R;

class YI
  extends CI.ED
{
  private DK bounds = new DK(0, 0, 1073741823, 32767);
  private DK copy = new DK();
  int row;
  int col;
  SG rowData;
  RH sheet;
  DC cell;
  
  YI() {}
  
  YI(RH s)
  {
    this();
    this.sheet = s;
  }
  
  YI(RH s, int row1, int col1, int row2, int col2)
  {
    this(s);
    this.bounds.set(row1, col1, row2, col2);
  }
  
  YI(RH s, DK bounds)
  {
    this(s, bounds.getRow1(), bounds.getCol1(), bounds.getRow2(), bounds.getCol2());
  }
  
  boolean first()
  {
    this.copy.copy(this.bounds);
    this.sheet.Z(this.copy.getRow2());
    
    this.row = this.copy.getRow1();
    return loadCell();
  }
  
  /**
   * growCells makes the row array reach col2, so the indexing below and in next stays in range.
   */
  boolean loadCell()
  {
    this.rowData = this.sheet.initRow(this.row);
    this.col = this.copy.getCol1();
    this.rowData.growCells(this.copy.getCol2());
    if ((this.cell = this.rowData.m_cells[this.col]) == null)
    {
      // create the missing cell on demand
      this.cell = new DC(this.sheet, this.sheet.I(this.row, this.col));
      this.rowData.m_cells[this.col] = this.cell;
      this.cell.setLastChangeCount(this.sheet.m_book.m_relatedBooks.getNewChangeCount());
    }
    return true;
  }
  
  /**
   * For rows 2..3 and cols 0..1 the order is (2,0), (2,1), (3,0), (3,1); at (3,1) next returns
   * false.
   */
  boolean next()
  {
    if (this.col == this.copy.getCol2())
    {
      if (this.row == this.copy.getRow2()) {
        return false;
      }
      this.row += 1;
      loadCell();
    }
    else if ((this.cell = this.rowData.m_cells[(++this.col)]) == null)
    {
      this.cell = new DC(this.sheet, this.sheet.I(this.row, this.col));
      this.rowData.m_cells[this.col] = this.cell;
      this.cell.setLastChangeCount(this.sheet.m_book.m_relatedBooks.getNewChangeCount());
    }
    return true;
  }
}
