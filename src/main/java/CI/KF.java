/*
 * A checked exception; KD throws it when an automatic minimum or maximum is read.
 */
package CI;

public class KF
	extends Exception
{
	public KF()
	{
	}

	public KF(String message)
	{
		super(message);
	}
}
