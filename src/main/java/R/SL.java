package R;

import java.awt.Component;
import java.awt.Rectangle;

import javax.swing.JLayeredPane;

/**
 * A sheet view: a Swing component that hosts its child components in layers.
 */
public class SL
	extends JLayeredPane
{
	/**
	 * What the application supplies to the view: its text areas and the handling of UI events.
	 */
	public interface Adapter
	{
		public abstract ZI.D_2 createMultiFontTextArea(M.MI owner, int rows, boolean multiFont);

		public abstract boolean wantsUIEvents();

		public abstract void fireUIEvent(S.LB event);
	}

	Adapter m_adapter;
	VF m_editor;

	public SL(Adapter adapter)
	{
		this.m_adapter = adapter;
	}

	Adapter getAdapter()
	{
		return this.m_adapter;
	}

	/**
	 * Sets the editor open over the view, or null.
	 */
	void I(VF editor)
	{
		this.m_editor = editor;
	}

	void add(Component c, boolean revalidate, int layer)
	{
		add(c, Integer.valueOf(layer));
		if (revalidate) {
			revalidate();
		}
	}

	void remove(Component c, boolean repaint)
	{
		remove(c);
		if (repaint) {
			repaint();
		}
	}

	/**
	 * The part of the view where drawings show, in view pixels.
	 */
	void getDrawingClipRect(O.QZ clip)
	{
		Rectangle r = getVisibleRect();
		clip.left = r.x;
		clip.top = r.y;
		clip.right = r.x + r.width;
		clip.bottom = r.y + r.height;
	}
}
