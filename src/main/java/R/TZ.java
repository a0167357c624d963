package R;

public class TZ
{
}
