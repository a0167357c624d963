package CI;

public class ED
{
	public ED()
	{
	}
}
