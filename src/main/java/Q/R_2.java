/*
 * Holds the settings of a password key encryptor, with built-in defaults, reads them back from a
 * parsed element tree and writes them out as XML. Parse walks the child elements down to the
 * encrypted-key element, and ParseEncryptor copies each recognised attribute into a public field,
 * base64-decoding the binary ones. Serialize writes the same fields back as attributes of a
 * p:encryptedKey element nested inside a keyEncryptor element. The fields are shared state between
 * both directions, so values parsed from one element are exactly what the next Serialize call
 * emits.
 */
package Q;

import CI.JC;

import java.util.Iterator;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * <p>
 * Holds the password key encryptor data of an encryption info.
 * </p>
 */
public class R_2
{
	
	/**
	 * These defaults seed the m_ fields below. Field initialisers run in textual order, so they
	 * must stay declared above the fields that copy them.
	 */
	public String DefaultCipherAlgorithm = "AES";
	
	public String DefaultCipherChaining = "ChainingModeCBC";
	
	public String DefaultHashAlgorithm = "SHA1";
	
	/**
	 * 0x14 is 20 bytes, the digest length of SHA1.
	 */
	public int DefaultHashSize = 0x14;
	
	/**
	 * 0x80 is 128 bits.
	 */
	public int DefaultKeyBits = 0x80;
	
	/**
	 * 0x186A0 is 100000.
	 */
	public int DefaultSpinCount = 0x186A0;
	
	/**
	 * 0x10 is 16 bytes.
	 */
	public int m_blockSize = 0x10;
	
	public String m_cipherAlgorithm = DefaultCipherAlgorithm;
	
	public String m_cipherChaining = DefaultCipherChaining;
	
	/**
	 * The four byte-array fields stay null until ParseEncryptor decodes the matching attribute or
	 * a caller assigns them.
	 */
	public byte[] m_encryptedKeyValue;
	
	public String m_hashAlgorithm = DefaultHashAlgorithm;
	
	public int m_hasSize = DefaultHashSize;
	
	public int m_keyBits = DefaultKeyBits;
	
	public int m_saltSize = 0x10;
	
	public byte[] m_saltValue;
	
	public int m_spintCount = DefaultSpinCount;
	
	public byte[] m_verifierHashInput;
	
	public byte[] m_verifierHashValue;
	
	/**
	 * Parse the key encryptors element.
	 * @param e The element to parse.
	 * @throws FI.B_2 If parsing fails.
	 * @see FI.D_2
	 */
	
	public void Parse(FI.D_2 e) throws FI.B_2
	{
		// Only children mapped to keyEncryptor are handled. Any other value falls through the
		// switch and is ignored.
		Iterator iterator = e.childElements().iterator();
		while (iterator.hasNext())
		{
			X_2.Element4Encrypt p = (X_2.Element4Encrypt) iterator.next();
			switch (p)
			{
			case keyEncryptor:
				ParseKeyEncryptor(e);
				break;
			}
		}
	}
	/**
	 * Parse the key encryptor.
	 * @param e The keyEncryptor tag.
	 * @throws FI.B_2 If parsing fails.
	 * @see FI.D_2
	 */
	
	public void ParseKeyEncryptor(FI.D_2 e) throws FI.B_2
	{
		Iterator iterator = e.childElements().iterator();
		while (iterator.hasNext())
		{
			X_2.Element4Encrypt p = (X_2.Element4Encrypt) iterator.next();
			switch (p)
			{
			case p_encryptedKey:
				ParseEncryptor(e);
				break;
			}
		}
	}
	/**
	 * Parse the encrypted key attributes.
	 * @param e The p:encryptedKey tag.
	 * @throws FI.B_2 If parsing fails.
	 * @see FI.D_2
	 */
	
	public void ParseEncryptor(FI.D_2 e) throws FI.B_2
	{
		Iterator iterator = e.attributes().iterator();
		while (iterator.hasNext())
		{
			X_2.Attribute4Encrypt a = (X_2.Attribute4Encrypt) iterator.next();
			// Each recognised attribute overwrites one field. An attribute absent from the element
			// leaves the default or earlier value in place.
			switch (a)
			{
			case spinCount:
				m_spintCount = e.getInt();
				break;

			case saltSize:
				m_saltSize = e.getInt();
				break;

			case blockSize:
				m_blockSize = e.getInt();
				break;

			case keyBits:
				m_keyBits = e.getInt();
				break;

			case hashSize:
				m_hasSize = e.getInt();
				break;

			case cipherAlgorithm:
				m_cipherAlgorithm = e.getText();
				break;

			case cipherChaining:
				m_cipherChaining = e.getText();
				break;

			case hashAlgorithm:
				m_hashAlgorithm = e.getText();
				break;

			// Binary values arrive as base64 text and are stored as the decoded raw bytes.
			case saltValue:
				m_saltValue = JC.FromBase64String(e.getText());
				break;

			case encryptedVerifierHashInput:
				m_verifierHashInput = JC.FromBase64String(e.getText());
				break;

			case encryptedVerifierHashValue:
				m_verifierHashValue = JC.FromBase64String(e.getText());
				break;

			case encryptedKeyValue:
				m_encryptedKeyValue = JC.FromBase64String(e.getText());
				break;
			}
		}
	}
	/**
	 * Serialize the data of the key encryption.
	 * @param xw The xml context.
	 * @throws XMLStreamException.
	 * @see XMLStreamWriter
	 */
	
	public void Serialize(XMLStreamWriter xw) throws XMLStreamException
	{
		// Opens the outer element and then the prefixed inner element in the password namespace.
		// The two end calls at the bottom close them in reverse order. Numeric fields are written
		// as decimal text.
		xw.writeStartElement("keyEncryptor");
		xw.writeAttribute("uri", "http://schemas.microsoft.com/office/2006/keyEncryptor/password");
		xw.writeStartElement("p", "encryptedKey", "http://schemas.microsoft.com/office/2006/keyEncryptor/password");
		xw.writeAttribute("spinCount", String.valueOf(m_spintCount));
		xw.writeAttribute("saltSize", String.valueOf(m_saltSize));
		xw.writeAttribute("blockSize", String.valueOf(m_blockSize));
		xw.writeAttribute("keyBits", String.valueOf(m_keyBits));
		xw.writeAttribute("hashSize", String.valueOf(m_hasSize));
		xw.writeAttribute("cipherAlgorithm", String.valueOf(m_cipherAlgorithm));
		xw.writeAttribute("cipherChaining", String.valueOf(m_cipherChaining));
		xw.writeAttribute("hashAlgorithm", String.valueOf(m_hashAlgorithm));
		// Each byte array is written back as base64 text.
		xw.writeAttribute("saltValue", JC.base64Encode(m_saltValue));
		xw.writeAttribute("encryptedVerifierHashInput", JC.base64Encode(m_verifierHashInput));
		xw.writeAttribute("encryptedVerifierHashValue", JC.base64Encode(m_verifierHashValue));
		xw.writeAttribute("encryptedKeyValue", JC.base64Encode(m_encryptedKeyValue));
		xw.writeEndElement();
		xw.writeEndElement();
	}
}
