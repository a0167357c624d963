package R;

import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

/**
 * Controller of a sheet view. It holds the view's shape text editor: Enter or focus loss ends an
 * edit keeping the text, Escape drops it.
 */
public class SD
	implements ZI.D_2.Listener
{
	SL E;
	RH m_sheet;
	YH m_viewInfo = new YH();
	InPlaceEditor m_editor = new InPlaceEditor(this);

	public SD(SL view, RH sheet)
	{
		this.E = view;
		this.m_sheet = sheet;
	}

	SL.Adapter getAdapter()
	{
		return this.E.getAdapter();
	}

	/**
	 * The view of a pane; this view shows every pane itself.
	 */
	SL I(int pane)
	{
		return this.E;
	}

	YH getSheetViewInfo()
	{
		return this.m_viewInfo;
	}

	RH getSheet()
	{
		return this.m_sheet;
	}

	public void keyPressed(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_ESCAPE)
		{
			e.consume();
			this.m_editor.endEdit(e.getKeyCode() == KeyEvent.VK_ENTER);
		}
	}

	public void keyTyped(KeyEvent e)
	{
	}

	public void keyReleased(KeyEvent e)
	{
	}

	public void focusGained(FocusEvent e)
	{
	}

	public void focusLost(FocusEvent e)
	{
		this.m_editor.endEdit(true);
	}
}
