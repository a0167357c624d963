/*
 * Declares one accessor, getFileRecoveryCookie, which returns an untyped Object.
 */
package CI;

public interface XD
{
	Object getFileRecoveryCookie();
}
