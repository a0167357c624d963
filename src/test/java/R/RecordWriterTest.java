/*
 * Checks the exact bytes a record writer puts on an in-memory stream, where each record is a
 * two-byte type and a two-byte length, little-endian, followed by its body. Tests cover Continue
 * records, clamping that raises lostData, prefixed records, the compact older layout on a stream
 * that cannot seek, and formula tokens. RC4-encrypted bodies are checked against a key stream
 * rebuilt here from the password and the writer's salt.
 */
package R;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class RecordWriterTest
{
	/** a stream in memory, seekable or not */
	static class Mem extends H.VI
	{
		/**
		 * False makes the stream unable to seek, and the writer's output then stays empty until
		 * releaseStream.
		 */
		boolean m_seekable = true;

		public boolean isSeekable()
		{
			return m_seekable;
		}

		int refs()
		{
			return m_refs;
		}
	}

	/**
	 * A null password leaves the output unencrypted; any other value becomes the open password.
	 */
	static RecordWriter writer(Mem out, boolean biff8, String password) throws Exception
	{
		FF options = new FF();
		options.m_protection.m_openPassword = password;
		return new RecordWriter(new VI(), out, biff8, false, options);
	}

	static byte[] bytes(int... v)
	{
		byte[] b = new byte[v.length];
		for (int i = 0; i < v.length; i++) {
			b[i] = (byte) v[i];
		}
		return b;
	}

	static byte[] range(Mem out, int from, int to)
	{
		return Arrays.copyOfRange(out.toByteArray(), from, to);
	}

	@Test
	public void writesRecords() throws Exception
	{
		Mem out = new Mem();
		RecordWriter w = writer(out, true, null);
		// The body is 14 bytes: row, column and short 15 take two each, and the double 1.5 takes
		// eight, ending 0xf8,0x3f as little-endian 0x3FF8000000000000.
		w.start(0x203);
		w.writeRow(2);
		w.writeCol(3);
		w.putShort((short) 15);
		w.putDouble(1.5);
		w.write();
		w.start(0x204);
		w.writeString("ab");
		// Start index 2 and count 1 write only the value 3, so with the string's 2,0,0,'a','b' the
		// body is 7 bytes.
		w.putShorts(new short[] {1, 2, 3}, 2, 1);
		w.write();
		w.releaseStream();
		assertArrayEquals(bytes(3, 2, 14, 0, 2, 0, 3, 0, 15, 0, 0, 0, 0, 0, 0, 0, 0xf8, 0x3f,
				4, 2, 7, 0, 2, 0, 0, 'a', 'b', 3, 0), out.toByteArray());
		assertFalse(w.lostData());
		assertEquals(1, out.refs());
		assertEquals(10, w.getNearestPaletteIndex(null, new O.SZ(2)));
	}

	@Test
	public void continuesRecordsAndRepeatsTheStringFlag() throws Exception
	{
		// 16-bit characters: the third one no longer fits and moves to a Continue record
		Mem out = new Mem();
		RecordWriter w = writer(out, true, null);
		// The 8216 filler bytes plus the count and flag make 8219, two 16-bit characters reach
		// 8223 (0x1f,0x20 in the header), and a third would pass the limit.
		w.start(0xfc);
		w.put(new byte[8216]);
		w.writeString("\u0100\u0101\u0102");
		w.write();
		assertArrayEquals(bytes(0xfc, 0, 0x1f, 0x20), range(out, 0, 4));
		assertArrayEquals(bytes(3, 0, 1, 0, 1, 1, 1, 0x3c, 0, 3, 0, 1, 2, 1), range(out, 8220, 8234));
		// 8-bit characters: the buffer runs full in the middle of the string
		out = new Mem();
		w = writer(out, true, null);
		w.start(0xfc);
		w.put(new byte[8216]);
		// 8219 bytes leave room for five 8-bit characters up to 8224, so 'f' moves to a Continue
		// record of length 2 that starts with flag 0.
		w.writeString("abcdef");
		w.write();
		assertArrayEquals(bytes(6, 0, 0, 'a', 'b', 'c', 'd', 'e', 0x3c, 0, 2, 0, 0, 'f'),
				range(out, 8220, 8234));
	}

	@Test
	public void clampsRowsColumnsAndStringsNotingLostData() throws Exception
	{
		RecordWriter w = writer(new Mem(), true, null);
		w.start(1);
		// 1073741823 and 32767 are stored as 0xFFFF and 0xFF without lostData, while column 256 is
		// also stored as 0xFF and does set it.
		w.writeRow(1073741823);
		w.writeCol(32767);
		assertFalse(w.lostData());
		w.writeCol(256);
		assertTrue(w.lostData());
		assertArrayEquals(bytes(0xff, 0xff, 0xff, 0, 0xff, 0), Arrays.copyOfRange(w.m_buf_seeJavaDoc, 4, 10));
		w = writer(new Mem(), true, null);
		w.writeRow(65536);
		assertTrue(w.lostData());
		w = writer(new Mem(), true, null);
		assertEquals(3, w.prepareString("abcdef", 3));
		assertTrue(w.lostData());
		// the older format's one-byte length holds at most 255 characters
		w = writer(new Mem(), false, null);
		w.start(0x20);
		w.writeString(new String(new char[300]).replace('\0', 'a'));
		// The older format has no flag byte: 4 header bytes, length byte 255, then 255 characters.
		assertEquals(4 + 1 + 255, w.position());
		assertEquals((byte) 255, w.m_buf_seeJavaDoc[4]);
		assertTrue(w.lostData());
	}

	@Test
	public void padsPrefixedRecordAndCountsThePadding() throws Exception
	{
		Mem out = new Mem();
		RecordWriter w = writer(out, true, null);
		// Written as record 0x851 whose 12-byte body holds 0x851, two zero bytes, the inner type
		// 0x12, its length 2, the data and two zero padding bytes.
		w.start(0x12, 8);
		w.putShort((short) 0x1234);
		w.write();
		assertArrayEquals(bytes(0x51, 8, 12, 0, 0x51, 8, 0, 0, 0x12, 0, 2, 0, 0x34, 0x12, 0, 0),
				out.toByteArray());
	}

	@Test
	public void mapsRecordsInTheOlderFormat() throws Exception
	{
		Mem out = new Mem();
		out.m_seekable = false;
		RecordWriter w = new RecordWriter(new VI(), out, false, true, new FF());
		w.m_oldRecords = new int[] {0x10, 0x20, 0x30};
		// Length 2 is fixed, with no length field; -1 means a length byte, or 0xff followed by two
		// length bytes when the body is longer.
		w.m_oldLengths = new int[] {2, -1, -1};
		w.start(0x10);
		w.putShort((short) 7);
		w.write();
		w.start(0x20);
		w.writeString("\u00e9");
		w.write();
		w.start(0x30);
		w.put(new byte[300]);
		w.write();
		w.start(0x99);
		w.putInt(1);
		w.write();
		w.start(0x10, 8);
		w.putShort((short) 1);
		w.write();
		// deferred on a stream that cannot seek: nothing arrives before the release
		assertEquals(0, out.toByteArray().length);
		w.releaseStream();
		// 3 bytes for index 0 and short 7, 4 for index 1, length 2 and the string, and 304 for
		// record 0x30; record 0x99 and the prefixed record are not written.
		assertEquals(3 + 4 + 304, out.toByteArray().length);
		assertArrayEquals(bytes(0, 7, 0, 1, 2, 1, 0xe9, 2, 0xff, 0x2c, 1, 0), range(out, 0, 12));
		assertEquals(1, out.refs());
	}

	@Test
	public void compilesFormulaTokens() throws Exception
	{
		Mem out = new Mem();
		RecordWriter w = writer(out, true, null);
		TZ f = new TZ();
		f.m_text = "1+A2";
		w.start(6);
		w.putShort((short) w.prepareFormula(f, 0, 0, 0));
		w.writeFormula();
		w.write();
		// The size short 9 comes first, then the tokens in postfix order: 3 bytes for integer 1, 5
		// for A2 and 1 for the addition.
		assertArrayEquals(bytes(6, 0, 11, 0, 9, 0, 0x1e, 1, 0, 0x44, 1, 0, 0, 0xc0, 3), out.toByteArray());
		// an array constant: its values follow the tokens and are not counted in their size
		f.m_text = "SUM({1,2})";
		assertEquals(12, w.prepareFormula(f, 0, 0, 0));
		assertEquals(12 + 3 + 18, w.m_nTotalLen);
		assertFalse(w.lostData());
		f.m_text = "SUM((";
		assertEquals(2, w.prepareFormula(f, 0, 0, 0));
		assertTrue(w.lostData());
	}

	/** the key stream of BIFF8 RC4 encryption over the first n bytes of a stream */
	static byte[] keyStream(String password, byte[] salt, int n) throws Exception
	{
		MessageDigest md5 = MessageDigest.getInstance("MD5");
		byte[] hash = md5.digest(password.getBytes(StandardCharsets.UTF_16LE));
		for (int i = 0; i < 16; i++) {
			md5.update(hash, 0, 5);
			md5.update(salt);
		}
		byte[] key = Arrays.copyOf(md5.digest(), 5);
		byte[] ks = new byte[n + 1024];
		// Each 1024-byte block has its own RC4 key, the MD5 of the 5-byte key and the block
		// number, and encrypting zeros gives that block's key stream.
		for (int block = 0; block * 1024 < n; block++) {
			md5.update(key);
			md5.update(bytes(block, 0, 0, 0));
			Cipher rc4 = Cipher.getInstance("ARCFOUR");
			rc4.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(md5.digest(), "ARCFOUR"));
			System.arraycopy(rc4.update(new byte[1024]), 0, ks, block * 1024, 1024);
		}
		return ks;
	}

	@Test
	public void encryptsRecordBodiesWithRc4() throws Exception
	{
		Mem out = new Mem();
		RecordWriter w = writer(out, true, "secret");
		w.start(0x809);
		w.putShort((short) 0x600);
		w.write();
		w.start(47);
		w.putShort((short) 1);
		w.write();
		byte[] plain = new byte[1100];
		for (int i = 0; i < plain.length; i++) {
			plain[i] = (byte) i;
		}
		w.start(0x203);
		w.put(plain);
		w.write();
		assertArrayEquals(bytes(9, 8, 2, 0, 0, 6, 47, 0, 2, 0, 1, 0, 3, 2, 0x4c, 4), range(out, 0, 16));
		byte[] r = out.toByteArray();
		// The key stream is indexed by position in the stream, and it is applied only to this
		// record's body; headers and the bodies of records 0x809 and 47 stay plain.
		byte[] ks = keyStream("secret", w.K.m_salt, r.length);
		for (int i = 0; i < plain.length; i++) {
			assertEquals(plain[i], (byte) (r[16 + i] ^ ks[16 + i]));
		}
		try {
			writer(new Mem(), true, "0123456789abcdef");
			fail();
		} catch (IllegalArgumentException e) {
		}
	}

	@Test
	public void childWriterEncryptsLikeItsParentFromTheStart() throws Exception
	{
		RecordWriter parent = writer(new Mem(), true, "secret");
		parent.start(0x203);
		parent.put(new byte[50]);
		parent.write();
		Mem out = new Mem();
		RecordWriter child = new RecordWriter(parent, out, false);
		child.start(0x204);
		child.writeString("ab");
		child.write();
		byte[] r = out.toByteArray();
		byte[] ks = keyStream("secret", parent.K.m_salt, r.length);
		byte[] plain = bytes(4, 2, 5, 0, 2, 0, 0, 'a', 'b');
		assertEquals(plain.length, r.length);
		// The child's key stream starts at offset 0 of its own stream, not after the 54 bytes the
		// parent wrote.
		for (int i = 4; i < r.length; i++) {
			r[i] ^= ks[i];
		}
		assertArrayEquals(plain, r);
	}
}
