package R;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * RC4 encryption of BIFF8 record bodies. The key stream runs along the stream offsets: every
 * 1024-byte block of the stream gets a new key made from the password hash and the block
 * number, and record headers, which stay in clear, still use up key bytes.
 */
public class EI
	implements Cloneable
{
	/** salt of the key, written to FILEPASS with the verifier */
	byte[] m_salt = new byte[16];
	/** the 5-byte hash of password and salt */
	private byte[] m_key;
	private Cipher m_rc4;
	/** stream offset of the next key byte */
	private int m_pos;

	EI(String password) throws GeneralSecurityException
	{
		new SecureRandom().nextBytes(m_salt);
		MessageDigest md5 = MessageDigest.getInstance("MD5");
		byte[] hash = md5.digest(password.getBytes(StandardCharsets.UTF_16LE));
		for (int i = 0; i < 16; i++) {
			md5.update(hash, 0, 5);
			md5.update(m_salt);
		}
		m_key = Arrays.copyOf(md5.digest(), 5);
		reset();
	}

	/**
	 * Places the key stream on the body of the record whose header is at stream offset pos.
	 */
	public void nextRecord(int pos, int len) throws GeneralSecurityException
	{
		pos += 4;
		if (pos < m_pos || pos / 1024 != m_pos / 1024) {
			seek(pos);
		} else {
			cycle(pos - m_pos);
		}
	}

	/**
	 * Uses up len key bytes, leaving the data in clear.
	 */
	public void cycle(int len) throws GeneralSecurityException
	{
		apply(null, 0, len);
	}

	/**
	 * Encrypts buf[from, to).
	 */
	public void encrypt(byte[] buf, int from, int to) throws GeneralSecurityException
	{
		apply(buf, from, to - from);
	}

	/**
	 * Rewinds to the start of a new stream; the key is kept.
	 */
	public void reset() throws GeneralSecurityException
	{
		seek(0);
	}

	public Object clone()
	{
		try {
			EI copy = (EI) super.clone();
			copy.seek(m_pos);
			return copy;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private void seek(int pos) throws GeneralSecurityException
	{
		int block = pos / 1024;
		MessageDigest md5 = MessageDigest.getInstance("MD5");
		md5.update(m_key);
		md5.update(new byte[] {(byte) block, (byte) (block >> 8), (byte) (block >> 16), (byte) (block >> 24)});
		m_rc4 = Cipher.getInstance("ARCFOUR");
		m_rc4.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(md5.digest(), "ARCFOUR"));
		m_pos = block * 1024;
		cycle(pos - m_pos);
	}

	private void apply(byte[] buf, int off, int len) throws GeneralSecurityException
	{
		while (len > 0) {
			int n = Math.min(len, 1024 - m_pos % 1024);
			byte[] out = m_rc4.update(buf != null ? buf : new byte[n], buf != null ? off : 0, n);
			if (buf != null) {
				System.arraycopy(out, 0, buf, off, n);
			}
			m_pos += n;
			off += n;
			len -= n;
			if (m_pos % 1024 == 0) {
				seek(m_pos);
			}
		}
	}
}
