package CI;

public class KF
	extends Exception
{
}
