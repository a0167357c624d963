package O;

/**
 * A rectangle given by x, y, width and height.
 */
public class RZ
	extends java.awt.Rectangle
{
}
