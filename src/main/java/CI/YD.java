/*
 * Declares an empty interface; the options class BF keeps one as handler.
 */
package CI;

public interface YD
{
}
