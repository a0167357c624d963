/*
 * Sheet contract covering cell entry and values, formulas, ranges, formats, outlining, protection,
 * page breaks, clipboard, graphic objects, auto-filter and pivot ranges. Rectangles are passed as
 * row1, col1, row2, col2. Most mutators and several readers declare CI.KF.
 */
package R;

public abstract interface YG
  extends ZD
{
  public abstract void addColPageBreak(int col);
  
  /**
   * Takes a short kind and four doubles and returns the created AS; removeGRObject takes that AS
   * back.
   */
  public abstract AS addGRObject(short paramShort, double paramDouble1, double paramDouble2, double paramDouble3, double paramDouble4)
    throws CI.KF;
  
  public abstract void addRowPageBreak(int row);
  
  /**
   * The short argument selects what is cleared; clear further down takes the same corners with
   * more switches.
   */
  public abstract void clearRange(int row1, int col1, int row2, int col2, short paramShort)
    throws CI.KF;
  
  /**
   * The two array copies share the rectangle argument order and exchange plain doubles with the
   * sheet in either direction.
   */
  public abstract void copyDataFromArray(int row1, int col1, int row2, int col2, double[][] values)
    throws CI.KF;
  
  public abstract void copyDataToArray(int row1, int col1, int row2, int col2, double[][] values)
    throws CI.KF;
  
  /**
   * Source rectangle first, then the target sheet and its rectangle, then option bits; the
   * FK-based overload below passes sheets alongside FK areas.
   */
  public abstract void copyRange(int row1, int col1, int row2, int col2, YG target, int dstRow1, int dstCol1, int dstRow2, int dstCol2, short options)
    throws CI.KF;
  
  /**
   * Clipboard group: editCopy and editCut fill it, editPaste and editPasteSpecial apply it, and
   * canEditPaste, canEditPasteSpecial, cancelClipboard and adjustPasteRange relate to it.
   */
  public abstract void editCopy(int row1, int col1, int row2, int col2)
    throws CI.KF;
  
  public abstract void editCut(int row1, int col1, int row2, int col2)
    throws CI.KF;
  
  public abstract void editPaste(int row1, int col1, int row2, int col2, boolean paramBoolean)
    throws CI.KF;
  
  public abstract void editPasteSpecial(int row1, int col1, int row2, int col2, short paramShort)
    throws CI.KF;
  
  public abstract WE getActiveRange();
  
  public abstract WE getArrayFormulaRange(int row, int col);
  
  public abstract MI getBook();
  
  public abstract int getColOutlineLevel(int col);
  
  public abstract short getColOutlineType(int col);
  
  public abstract int getColWidth(int col);
  
  public abstract String getColText(int col);
  
  /**
   * Conditional formats are read and written either for FK areas or for one cell, with matching
   * overloads in setConditionalFormats.
   */
  public abstract QB[] getConditionalFormats(FK[] paramArrayOfFK);
  
  public abstract QB[] getConditionalFormats(int row, int col);
  
  public abstract int getDefaultColWidth();
  
  public abstract int getDefaultRowHeight();
  
  public abstract S.U_2 getDrawing();
  
  /**
   * Cells can be addressed by row and col or by a single string; the string overload declares
   * CI.KF and the row and col one does not.
   */
  public abstract String getEntry(int row, int col);
  
  public abstract String getEntry(String paramString)
    throws CI.KF;
  
  public abstract AS getFirstGRObject();
  
  public abstract String getFormattedText(int row, int col)
    throws CI.KF;
  
  public abstract String getFormula(int row, int col)
    throws CI.KF;
  
  public abstract AS getGRObject(int paramInt);
  
  public abstract AS getGRObject(String paramString);
  
  public abstract int getHeaderHeight();
  
  public abstract int getHeaderWidth();
  
  public abstract short getHiddenState();
  
  public abstract String getHyperlinkText(int row, int col)
    throws CI.KF;
  
  public abstract String getHyperlinkToolTipText(int row, int col)
    throws CI.KF;
  
  public abstract int getHyperlinkType(int row, int col)
    throws CI.KF;
  
  /**
   * Two families of extents exist: last row and col, and last data row and col, each also per row
   * for columns.
   */
  public abstract int getLastCol();
  
  public abstract int getLastColForRow(int row);
  
  public abstract int getLastDataCol();
  
  public abstract int getLastDataColForRow(int row);
  
  public abstract int getLastDataRow();
  
  public abstract int getLastRow();
  
  public abstract boolean getLogical(int row, int col)
    throws CI.KF;
  
  public abstract String getNextAvailableSheetName(boolean paramBoolean1, boolean paramBoolean2);
  
  /**
   * Unlike getLogical, getNumber declares no checked exception.
   */
  public abstract double getNumber(int row, int col);
  
  public abstract int getProtectionFlags();
  
  public abstract String getRowText(int row);
  
  public abstract String getName();
  
  public abstract String getCodeName();
  
  public abstract int getRowOutlineLevel(int row);
  
  public abstract short getRowOutlineType(int row);
  
  public abstract int getRowHeight(int row);
  
  public abstract int getSheetNumber();
  
  public abstract short getSheetType();
  
  /**
   * isAllowed answers as a boolean, while checkAllowed below signals the same kind of check by
   * throwing J_2.
   */
  public abstract boolean isAllowed(int paramInt);
  
  public abstract boolean isArrayFormula(int row, int col);
  
  public abstract boolean isChartSheet();
  
  public abstract boolean isDefaultRowHeightAutomatic();
  
  public abstract boolean isColHidden(int col);
  
  public abstract boolean isEnableProtection();
  
  public abstract boolean isHyperlink(int row, int col);
  
  public abstract boolean isLotusEvaluation();
  
  public abstract boolean isPasswordProtected();
  
  public abstract boolean isProtected();
  
  public abstract boolean isRowHeightAutomatic(int row);
  
  public abstract boolean isRowHidden(int row);
  
  public abstract String getText(int row, int col);
  
  public abstract String getTopLeftText();
  
  public abstract short getType(int row, int col);
  
  public abstract boolean hasDrawing();
  
  public abstract void removeGRObject(AS paramAS)
    throws CI.KF;
  
  public abstract void setArrayFormula(int row1, int col1, int row2, int col2, String formula)
    throws CI.KF;
  
  /**
   * The three ints and boolean are unnamed here; setRowOutlineLevel has the same shape.
   */
  public abstract void setColOutlineLevel(int paramInt1, int paramInt2, int paramInt3, boolean paramBoolean)
    throws CI.KF;
  
  public abstract void setColOutlineCollapsed(int col, boolean collapsed)
    throws CI.KF;
  
  public abstract void setColWidthAuto(int row1, int col1, int row2, int col2, boolean paramBoolean)
    throws CI.KF;
  
  public abstract void setConditionalFormats(QB[] paramArrayOfQB, FK[] paramArrayOfFK);
  
  public abstract void setConditionalFormats(QB[] paramArrayOfQB, int row, int col);
  
  public abstract void setColText(int col, String text)
    throws CI.KF;
  
  public abstract void setEnableProtection(boolean paramBoolean);
  
  public abstract void setEnableProtection(boolean paramBoolean, String paramString)
    throws CI.KF;
  
  public abstract void setProtection(boolean paramBoolean, String paramString, int paramInt)
    throws CI.KF;
  
  public abstract void setEntry(int row, int col, String entry)
    throws CI.KF;
  
  public abstract void setEntry(String paramString1, String paramString2)
    throws CI.KF;
  
  public abstract void setFormula(int row, int col, String formula)
    throws CI.KF;
  
  public abstract void setHiddenState(short paramShort)
    throws CI.KF;
  
  public abstract void setLogical(int row, int col, boolean value)
    throws CI.KF;
  
  public abstract void setLotusEvaluation(boolean paramBoolean);
  
  public abstract void setNumber(int row, int col, double number)
    throws CI.KF;
  
  public abstract void setRowOutlineLevel(int paramInt1, int paramInt2, int paramInt3, boolean paramBoolean)
    throws CI.KF;
  
  public abstract void setRowOutlineCollapsed(int row, boolean collapsed)
    throws CI.KF;
  
  public abstract void setRowText(int row, String text)
    throws CI.KF;
  
  public abstract void setName(String paramString)
    throws CI.KF;
  
  public abstract void setCodeName(String paramString)
    throws CI.KF;
  
  public abstract void setSheetType(short paramShort);
  
  public abstract void setText(int row, int col, String text)
    throws CI.KF;
  
  public abstract void setTopLeftText(String paramString);
  
  public abstract void setHeadlessSheetViewInfo(YH paramYH);
  
  /**
   * The boolean and int array go with the rectangle; their meaning is not fixed by this interface.
   */
  public abstract void sort(int row1, int col1, int row2, int col2, boolean paramBoolean, int[] paramArrayOfInt)
    throws CI.KF;
  
  public abstract EE getRange(int row1, int col1, int row2, int col2);
  
  public abstract U.I_2 getAutoFilter();
  
  public abstract boolean hasAutoFilter();
  
  public abstract boolean isFiltering();
  
  public abstract void showAllData()
    throws CI.KF;
  
  public abstract int getPivotRangeCount();
  
  public abstract W.NF getPivotRange(int paramInt);
  
  /**
   * Seven unnamed ints; implementations define their order.
   */
  public abstract void autoFill(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, int paramInt7)
    throws CI.KF;
  
  /**
   * Declares J_2 and TD rather than CI.KF, so callers catch these separately.
   */
  public abstract void checkLocked(int row1, int col1, int row2, int col2, short paramShort)
    throws J_2, TD;
  
  public abstract void checkAllowed(int paramInt)
    throws J_2;
  
  public abstract void clear(int row1, int col1, int row2, int col2, boolean paramBoolean1, short paramShort1, short paramShort2, boolean paramBoolean2)
    throws CI.KF;
  
  public abstract void copyRange(FK paramFK1, YG paramYG, FK paramFK2, YG paramYG1, short paramShort1, boolean paramBoolean1, short paramShort2, boolean paramBoolean2)
    throws CI.KF;
  
  public abstract DC getCell(int row, int col);
  
  public abstract ZE getColInfo(int col);
  
  public abstract ZE getRowInfo(int row);
  
  /**
   * Two overloads, one starting from an existing DC; both return a DS.
   */
  public abstract DS getTmpFormat(DC paramDC, int paramInt1, int paramInt2, int paramInt3);
  
  public abstract DS getTmpFormat(int paramInt1, int paramInt2, int paramInt3);
  
  public abstract VA getPrintInfo();
  
  public abstract int getRowCount();
  
  public abstract DS getTopLeftHeaderFormat();
  
  public abstract DS getRowHeaderFormat();
  
  public abstract DS getColHeaderFormat();
  
  public abstract TS[] getHyperlinks();
  
  public abstract void setSizingInfo(int paramInt1, int paramInt2, int paramInt3);
  
  public abstract DK getMergedCell(int row, int col);
  
  /**
   * Width and hidden state both take a column span plus flags and declare CI.KF.
   */
  public abstract void setColWidth(int paramInt1, int paramInt2, int paramInt3, boolean paramBoolean)
    throws CI.KF;
  
  public abstract void setColHidden(int paramInt1, int paramInt2, boolean paramBoolean)
    throws CI.KF;
  
  /**
   * The cell format can be read for a rectangle or an FK area.
   */
  public abstract KC getCellFormat(int row1, int col1, int row2, int col2)
    throws CI.KF;
  
  public abstract KC getCellFormat(FK paramFK)
    throws CI.KF;
  
  public abstract boolean canEditPaste();
  
  public abstract boolean canEditPasteSpecial();
  
  public abstract void cancelClipboard();
  
  public abstract boolean adjustPasteRange(DK paramDK)
    throws TD;
  
  public abstract boolean isCellLocked(int row, int col);
  
  public abstract boolean hasMergedCells();
  
  /**
   * Getter and setter pair for one flag held by the implementation.
   */
  public abstract boolean isMatrixScriptInstance();
  
  public abstract void setIsMatrixScriptInstance(boolean paramBoolean);
  
  public abstract boolean isRowOutlineSummaryBeforeDetail();
  
  public abstract boolean isColOutlineSummaryBeforeDetail();
}
