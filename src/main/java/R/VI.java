package R;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

import O.T_2;

/**
 * A book: its fonts, lock, calculation cache and change counter.
 */
public class VI
	implements MI
{
	public static class Cache
	{
		RZ m_calcEngine;

		public RZ getCalcEngine()
		{
			if (this.m_calcEngine == null) {
				this.m_calcEngine = new RZ();
			}
			return this.m_calcEngine;
		}
	}

	/**
	 * The books linked to this one; they share one change counter.
	 */
	public static class RelatedBooks
	{
		int m_changeCount;

		public int getNewChangeCount()
		{
			return ++this.m_changeCount;
		}
	}

	/**
	 * The book's colours: the library numbers them from 0, the file format from 8, after its
	 * eight fixed colours.
	 */
	public static class Palette
	{
		public int f1ToExcel(int index)
		{
			return index >= 0 && index < 56 ? index + 8 : index;
		}
	}

	public Cache m_cache = new Cache();
	public RelatedBooks m_relatedBooks = new RelatedBooks();
	Palette m_palette = new Palette();
	boolean m_passwordProtected;
	ArrayList m_fonts = new ArrayList();
	ReentrantLock m_lock = new ReentrantLock();

	public VI()
	{
		this.m_fonts.add(new T_2("Arial", 200));
	}

	public boolean isPasswordProtected()
	{
		return m_passwordProtected;
	}

	public Palette getPalette()
	{
		return m_palette;
	}

	public T_2 getDefaultFont()
	{
		return (T_2)this.m_fonts.get(0);
	}

	/**
	 * Adds a copy of font, which may belong to another book, to this book's fonts.
	 */
	public T_2 newFont(T_2 font)
	{
		T_2 copy = new T_2(font);
		copy.m_index = this.m_fonts.size();
		this.m_fonts.add(copy);
		return copy;
	}

	/**
	 * Takes the book's lock; it is reentrant and each call needs its releaseLock().
	 */
	public void getLock()
	{
		this.m_lock.lock();
	}

	public void releaseLock()
	{
		this.m_lock.unlock();
	}
}
