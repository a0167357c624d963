/*
 * Keeps LZ images in a list in the order they were added. getImage indexes it from 0, and
 * preAllocate only reserves capacity without adding any entries.
 */
package S;

import java.util.ArrayList;

/**
 * The image table of a drawing group.
 */
public class MZ
{
	private ArrayList m_images = new ArrayList();

	public boolean hasImages()
	{
		return !this.m_images.isEmpty();
	}

	public int getSize()
	{
		return this.m_images.size();
	}

	public LZ getImage(int i)
	{
		return (LZ) this.m_images.get(i);
	}

	public void preAllocate(int n)
	{
		this.m_images.ensureCapacity(n);
	}

	public void add(LZ image)
	{
		this.m_images.add(image);
	}
}
