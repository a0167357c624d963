/*
 * Builds little-endian records in a byte array. Every relative write goes through advance, which
 * reserves room, moves the position and returns the index where the bytes go. putInt(index, v)
 * writes at a fixed index without moving anything, so it can fill in a value whose room skip
 * reserved earlier.
 */
package N;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A growable little-endian byte buffer. Relative puts and skip advance the position and raise the
 * limit to it; getByteBuffer is a live view of the bytes up to the limit.
 */
public class I_2
{
	private byte[] m_data;
	private int m_pos;
	private int m_limit;

	public static I_2 allocate(int capacity)
	{
		I_2 buf = new I_2();
		buf.m_data = new byte[capacity];
		return buf;
	}

	public void limit(int limit)
	{
		this.m_limit = limit;
		if (this.m_pos > limit)
			this.m_pos = limit;
	}

	public int position()
	{
		return this.m_pos;
	}

	public void position(int pos)
	{
		this.m_pos = pos;
	}

	private int advance(int n)
	{
		int at = this.m_pos;
		// Grows to double or to what is needed; for example, 3 bytes at position 7 of an 8-byte
		// array give 16 bytes.
		if (at + n > this.m_data.length)
			this.m_data = java.util.Arrays.copyOf(this.m_data, Math.max(this.m_data.length * 2, at + n));
		this.m_pos += n;
		if (this.m_pos > this.m_limit)
			this.m_limit = this.m_pos;
		return at;
	}

	public void put(byte b)
	{
		int at = advance(1);
		this.m_data[at] = b;
	}

	public void put(byte[] b)
	{
		int at = advance(b.length);
		System.arraycopy(b, 0, this.m_data, at, b.length);
	}

	public void putShort(short s)
	{
		int at = advance(2);
		this.m_data[at] = (byte) s;
		this.m_data[at + 1] = (byte) (s >> 8);
	}

	public void putChar(char c)
	{
		putShort((short) c);
	}

	public void putInt(int v)
	{
		putInt(advance(4), v);
	}

	public void putInt(int index, int v)
	{
		// Nothing grows here, so the four bytes at index must already be reserved.
		for (int i = 0; i < 4; i++)
			this.m_data[index + i] = (byte) (v >> (8 * i));
	}

	public void skip(int n)
	{
		advance(n);
	}

	public ByteBuffer getByteBuffer()
	{
		ByteBuffer bb = ByteBuffer.wrap(this.m_data, 0, this.m_limit).order(ByteOrder.LITTLE_ENDIAN);
		bb.position(this.m_pos);
		return bb;
	}
}
