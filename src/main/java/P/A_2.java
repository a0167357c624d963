package P;

/**
 * Told whether a string was written compressed (8-bit characters).
 */
public interface A_2
{
	void set(boolean compressed);
}
