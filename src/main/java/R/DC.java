package R;

/**
 * A cell of a sheet.
 */
public class DC
{
	RH m_sheet;
	DS m_format;
	int m_lastChangeCount;

	DC(RH sheet, DS format)
	{
		this.m_sheet = sheet;
		this.m_format = format;
	}

	void setLastChangeCount(int count)
	{
		this.m_lastChangeCount = count;
	}
}
