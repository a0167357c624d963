package W;

public class NF
{
}
