package B;

/**
 * Up or down bars.
 */
public class ZB
	extends P_2
{
}
