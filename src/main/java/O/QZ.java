package O;

/**
 * A rectangle given by its edges; right and bottom are exclusive.
 */
public class QZ
{
	public int left;
	public int top;
	public int right;
	public int bottom;

	public QZ()
	{
	}

	public QZ(RZ r)
	{
		this.left = r.x;
		this.top = r.y;
		this.right = r.x + r.width;
		this.bottom = r.y + r.height;
	}

	public int getWidth()
	{
		return this.right - this.left;
	}

	public int getHeight()
	{
		return this.bottom - this.top;
	}

	public QZ(int left, int top, int right, int bottom)
	{
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}
}
