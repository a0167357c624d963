/*
 * Drives the in-place text editor of an SD over a real Swing text area. Starting an edit adds the
 * area to the view, and a right click raises a shape context event. Committing stores the text,
 * trims font runs and marks the sheet modified, Escape discards the edit, and a new start commits
 * the pending one.
 */
package R;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.util.ArrayList;

import org.junit.Test;

public class InPlaceEditorTest
{
	ArrayList events = new ArrayList();
	/**
	 * The adapter hands out real text areas and records every UI event the view fires.
	 */
	SL view = new SL(new SL.Adapter()
	{
		public ZI.D_2 createMultiFontTextArea(M.MI owner, int rows, boolean multiFont)
		{
			return new ZI.D_2(owner);
		}

		public boolean wantsUIEvents()
		{
			return true;
		}

		public void fireUIEvent(S.LB event)
		{
			InPlaceEditorTest.this.events.add(event);
		}
	});
	RH sheet = new RH(new VI());
	SD sd = new SD(this.view, this.sheet);
	InPlaceEditor editor = this.sd.m_editor;

	private YC start(String text)
	{
		YC yc = new YC();
		yc.setText(text);
		O.QZ bounds = new O.QZ();
		bounds.left = 10;
		bounds.top = 20;
		bounds.right = 110;
		bounds.bottom = 60;
		this.editor.startEdit(yc, bounds);
		return yc;
	}

	@Test
	public void editsTextInPlace() throws Exception
	{
		this.view.setSize(80, 50);
		YC yc = start("old");
		ZI.B_2 area = this.editor.getMFTextArea().getNativeTextArea();
		assertTrue(this.editor.isEditing(yc) && this.editor.isEditing(area));
		assertSame(this.editor, this.view.m_editor);
		assertSame(area, this.view.getComponent(0));
		assertEquals("old", area.getText());
		assertEquals(3, area.getCaretPosition());
		// Bounds 10,20 to 110,60 are clipped by the 80 by 50 view: width 100 becomes 70 and height
		// 40 becomes 30.
		assertEquals(new java.awt.Rectangle(10, 20, 70, 30), area.getBounds());

		this.editor.rightClick(5, 5);
		S.LB event = (S.LB)this.events.get(0);
		assertEquals(S.LB.eContextShape, event.m_context);
		// Click x 5 is reported as 15, shifted by the left edge 10.
		assertEquals(15, event.m_x);

		// runs at 0, 1 and 2; shortening the text to two characters drops the last
		O.PI runs = yc.getMFText().getRuns();
		O.T_2 font = new O.T_2("Arial", 200);
		java.lang.reflect.Field pos = O.PI.class.getDeclaredField("m_pos");
		java.lang.reflect.Field fonts = O.PI.class.getDeclaredField("m_fonts");
		// The run arrays are private, so reflection plants three runs directly.
		pos.setAccessible(true);
		fonts.setAccessible(true);
		pos.set(runs, new int[] { 0, 1, 2 });
		fonts.set(runs, new O.T_2[] { font, font, font });
		area.setText("no");
		this.editor.endEdit(true);
		assertEquals("no", yc.getText());
		assertEquals(2, runs.getNumFonts());
		assertEquals(1, runs.getFontPos(1));
		assertTrue(this.sheet.m_modified);
		assertNull(this.view.m_editor);
		assertEquals(0, this.view.getComponentCount());
		assertFalse(this.editor.isEditing());
	}

	@Test
	public void escapeDropsTheEdit()
	{
		YC yc = start("old");
		ZI.B_2 area = this.editor.getMFTextArea().getNativeTextArea();
		area.setText("new");
		// Escape leaves the cell text as it was and removes the area; the later endEdit(true)
		// finds no edit and leaves the sheet unmodified.
		this.sd.keyPressed(new KeyEvent(area, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED));
		assertEquals("old", yc.getText());
		assertFalse(this.sheet.m_modified);
		assertEquals(0, this.view.getComponentCount());
		this.editor.endEdit(true);
		assertFalse(this.sheet.m_modified);
	}

	@Test
	public void secondStartCommitsFirst()
	{
		YC first = start("one");
		this.editor.getMFTextArea().getNativeTextArea().setText("changed");
		// Starting again commits the pending change to the first cell and keeps a single component
		// in the view.
		YC second = start("two");
		assertEquals("changed", first.getText());
		assertTrue(this.editor.isEditing(second));
		assertEquals(1, this.view.getComponentCount());
	}
}
