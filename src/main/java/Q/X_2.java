package Q;

/**
 * The element and attribute names of the password key encryptor in an encryption info XML.
 */
public class X_2
{
	/**
	 * Elements; p_ stands for the password key encryptor namespace.
	 */
	public enum Element4Encrypt
	{
		keyEncryptor, p_encryptedKey
	}

	public enum Attribute4Encrypt
	{
		spinCount, saltSize, blockSize, keyBits, hashSize, cipherAlgorithm, cipherChaining, hashAlgorithm, saltValue,
		encryptedVerifierHashInput, encryptedVerifierHashValue, encryptedKeyValue
	}
}
