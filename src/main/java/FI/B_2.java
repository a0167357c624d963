package FI;

/**
 * Thrown when an XML element cannot be read.
 */
public class B_2 extends Exception
{
	public B_2(Throwable cause)
	{
		super(cause);
	}
}
