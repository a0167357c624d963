package CI;

public class ED
{
}
