package ZI;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.SwingUtilities;

/**
 * Multi-font text area over a Swing text component.
 */
public class D_2
{
	/**
	 * Hears the keys and focus of the text area.
	 */
	public interface Listener
		extends java.awt.event.KeyListener, java.awt.event.FocusListener
	{
	}

	B_2 m_text = new B_2();
	M.MI m_owner;
	float m_baseSize;
	boolean m_wantsMouseEvents = true;

	/**
	 * A right-button release goes to the owner; other releases go on to the parent while it wants
	 * mouse events.
	 */
	public D_2(M.MI owner)
	{
		this.m_owner = owner;
		this.m_baseSize = this.m_text.getFont().getSize2D();
		this.m_text.addMouseListener(new MouseAdapter()
		{
			public void mouseReleased(MouseEvent e)
			{
				if (SwingUtilities.isRightMouseButton(e)) {
					D_2.this.m_owner.rightClick(e.getX(), e.getY());
				} else if (D_2.this.m_wantsMouseEvents && D_2.this.m_text.getParent() != null) {
					Component parent = D_2.this.m_text.getParent();
					parent.dispatchEvent(SwingUtilities.convertMouseEvent(D_2.this.m_text, e, parent));
				}
			}
		});
	}

	public Component getNativeComponent()
	{
		return this.m_text;
	}

	public B_2 getNativeTextArea()
	{
		return this.m_text;
	}

	/**
	 * Shows text's text, with the caret at its end.
	 */
	public void set(O.OI text)
	{
		this.m_text.setText(text.getText());
		this.m_text.setCaretPosition(this.m_text.getDocument().getLength());
	}

	/**
	 * Stores the text in text; runs that would start at or after its end are dropped.
	 */
	public void get(O.OI text)
	{
		text.setText(this.m_text.getText());
		text.getRuns().dropFrom(text.getText().length());
	}

	public void getBounds(O.RZ bounds)
	{
		bounds.setBounds(this.m_text.getBounds());
	}

	/**
	 * Places the text area at (x, y, w, h), cut to the clip rectangle.
	 */
	public void setBoundsWithClip(int x, int y, int w, int h, int clipX, int clipY, int clipW, int clipH)
	{
		this.m_text.setBounds(new Rectangle(x, y, w, h).intersection(new Rectangle(clipX, clipY, clipW, clipH)));
	}

	public void setEmptyBorder()
	{
		this.m_text.setBorder(BorderFactory.createEmptyBorder());
	}

	public void setScale(double scale)
	{
		this.m_text.setFont(this.m_text.getFont().deriveFont((float)(this.m_baseSize * scale)));
	}

	public void setWantsMouseEvents(boolean b)
	{
		this.m_wantsMouseEvents = b;
	}

	public void setCaretPosition(int pos)
	{
		this.m_text.setCaretPosition(pos);
	}

	public int getSelectionEnd()
	{
		return this.m_text.getSelectionEnd();
	}

	public void requestFocus()
	{
		this.m_text.requestFocus();
	}

	public void addListener(Listener l)
	{
		this.m_text.addKeyListener(l);
		this.m_text.addFocusListener(l);
	}

	public void removeListener(Listener l)
	{
		this.m_text.removeKeyListener(l);
		this.m_text.removeFocusListener(l);
	}
}
