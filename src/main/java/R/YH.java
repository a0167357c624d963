package R;

public class YH
{
}
