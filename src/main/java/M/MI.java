package M;

/**
 * Owner of a text area: told of the clicks the text area does not handle itself.
 */
public interface MI
{
	public abstract void rightClick(int x, int y);
}
