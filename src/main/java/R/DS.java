/*
 * Empty class; RH keeps one instance as its default cell format.
 */
package R;

public class DS
{
}
