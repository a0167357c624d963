package R;

import java.util.Properties;

/**
 * Options a file reader opens a file with.
 */
class BF
{
	int m_codePage;
	String m_openPassword;
	CI.YD m_handler;

	/**
	 * The password to open the file with, asked when the file is opened.
	 */
	String I()
	{
		return this.m_openPassword;
	}

	protected Properties Z()
	{
		return null;
	}

	BF setCodePage(int codePage)
	{
		this.m_codePage = codePage;
		return this;
	}

	BF setOpenPassword(String password)
	{
		this.m_openPassword = password;
		return this;
	}

	/**
	 * Sets the handler told of recoverable errors in the file.
	 */
	BF setRecoverableFileException(CI.YD handler)
	{
		this.m_handler = handler;
		return this;
	}
}
