package R;

import CI.IZ;

/**
 * Base of the record writers: the buffer that holds one record, header included, and the
 * settings of the file format being written.
 */
public class X_2
{
	/** bytes of a string converted through the code page */
	byte[] A = new byte[256];
	/** fill index of m_buf_seeJavaDoc, so also the size of the record */
	int B;
	/** older format: records are mapped through m_oldRecords */
	boolean C;
	/** BIFF8 */
	boolean D;
	IZ E = new IZ();
	/** highest row */
	int F;
	/** buffer limit: header plus the largest payload of one record */
	int G;
	/** records are encrypted with K */
	boolean H;
	/** highest column */
	int J = 255;
	EI K;
	byte[] S_3 = new byte[8];
	VI Z;
	byte[] m_buf_seeJavaDoc;
	CI.R_2 m_cb = new CI.R_2();
	/** m_oldRecords[i] is the record type written with the one-byte id i in the older format */
	int[] m_oldRecords = new int[0];
	/** m_oldLengths[i] >= 0 marks a fixed length record, a negative value a variable one */
	int[] m_oldLengths = new int[0];

	X_2(VI book, boolean biff8)
	{
		Z = book;
		D = biff8;
		C = !biff8;
		F = biff8 ? 65535 : 16383;
		G = biff8 ? 8228 : 2084;
		// room for the prefix padding and the flag byte of a Continue record past G
		m_buf_seeJavaDoc = new byte[G + 16];
	}

	public VI getBook()
	{
		return Z;
	}

	int position()
	{
		return B;
	}

	void position(int pos)
	{
		B = pos;
	}

	short getShort(int pos)
	{
		return (short) ((m_buf_seeJavaDoc[pos] & 0xff) | (m_buf_seeJavaDoc[pos + 1] << 8));
	}

	int getInt(int pos)
	{
		return (getShort(pos) & 0xffff) | (getShort(pos + 2) << 16);
	}

	/**
	 * Grows A to at least size bytes.
	 */
	void I(int size)
	{
		if (A.length < size) {
			A = new byte[size];
		}
	}

	void throwInvalidPassword()
	{
		throw new IllegalArgumentException("Invalid password: at most 15 characters are allowed");
	}
}
