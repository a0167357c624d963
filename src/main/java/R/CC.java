package R;

import org.apache.poi.hssf.model.HSSFFormulaParser;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.formula.FormulaParseException;
import org.apache.poi.ss.formula.FormulaType;
import org.apache.poi.ss.formula.ptg.ErrPtg;
import org.apache.poi.ss.formula.ptg.Ptg;

/**
 * Compiles formulas to their BIFF8 postfix tokens. The parsing and the encoding of the tokens
 * are done by Apache POI.
 */
public class CC
{
	/** gives the parser its function table and a sheet */
	private HSSFWorkbook m_parseBook;
	private byte[] m_postfix = new byte[0];
	private int m_postfixSize;
	private int m_totalSize;

	/**
	 * Compiles formula as the formula of a cell. Returns 2 when the formula could not be
	 * represented; it is then written as the error #NAME?.
	 */
	public int prepareFormula(TZ formula, int bookIndex, int row, int col, int options)
	{
		if (m_parseBook == null) {
			m_parseBook = new HSSFWorkbook();
			m_parseBook.createSheet();
		}
		Ptg[] ptgs;
		int result = 0;
		try {
			ptgs = HSSFFormulaParser.parse(formula.m_text, m_parseBook, FormulaType.CELL, 0);
		} catch (FormulaParseException e) {
			ptgs = new Ptg[] {ErrPtg.NAME_INVALID};
			result = 2;
		}
		m_totalSize = Ptg.getEncodedSize(ptgs);
		m_postfixSize = Ptg.getEncodedSizeWithoutArrayData(ptgs);
		m_postfix = new byte[m_totalSize];
		Ptg.serializePtgs(ptgs, m_postfix, 0);
		return result;
	}

	/** the tokens followed by their extra data (array constants) */
	public byte[] getPostfix()
	{
		return m_postfix;
	}

	/** size of the tokens alone */
	public int getPostfixSize()
	{
		return m_postfixSize;
	}

	public int getTotalSize()
	{
		return m_totalSize;
	}
}
