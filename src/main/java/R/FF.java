/*
 * Holds the options a document is saved with: Z() returns the Protection, which carries the open
 * and modify passwords and an Encryption whose type I() returns.
 */
package R;

/**
 * The options a document is saved with.
 */
public class FF
{
	public static class Protection
	{
		String m_openPassword;
		String m_modifyPassword;
		/**
		 * Created with the Protection, so a new Protection already has an Encryption whose type is
		 * 0, the default.
		 */
		Encryption m_encryption = new Encryption();

		public String getOpenPassword()
		{
			return m_openPassword;
		}

		public String getModifyPassword()
		{
			return m_modifyPassword;
		}

		public Encryption getDocumentEncryption()
		{
			return m_encryption;
		}
	}

	public static class Encryption
	{
		/** encryption type; 0 means the default */
		short m_type;

		public short I()
		{
			return m_type;
		}
	}

	Protection m_protection = new Protection();

	public Protection Z()
	{
		return m_protection;
	}
}
