package CI;

public class HS
{
}
