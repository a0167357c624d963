package CI;

public class IC
{
}
