/*
 * Subclass of CI.KF that adds no fields or methods of its own.
 */
package R;

public class WS
	extends CI.KF
{
}
