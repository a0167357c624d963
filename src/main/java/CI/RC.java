package CI;

/**
 * Thrown for damaged or invalid file data.
 */
public class RC extends Exception
{
	public RC()
	{
	}
}
