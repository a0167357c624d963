/*
 * Lets a shape's text be edited in place, in a popup multi-font text area shown over the shape.
 * startEdit commits any session already open. It then creates the text area through the view's
 * adapter, loads the cell's text, and registers the editor with the view and the controller as
 * listener. It adds the native component and positions it within the drawing clip. endEdit
 * reverses these steps and, when asked, first copies the text back and marks the sheet modified.
 * Whether a session is active is judged only by textArea being non-null.
 */
package R;

import ZI.D_2;
import ZI.L_2;

/**
 * In-place multi-font text editor for shape text.
 */
public class InPlaceEditor implements VF, M.MI {
    /**
     * Non-null only while a session is open; set in startEdit and cleared in endEdit together with
     * editCell.
     */
    private D_2 textArea;
    private YC editCell;
    /**
     * Reused on each reposition; getDrawingClipRect fills it in place.
     */
    private O.QZ drawingClip = new O.QZ();
    private SD controller;

    InPlaceEditor(SD controller) {
        this.controller = controller;
    }

    public D_2 getMFTextArea() {
        return textArea;
    }

    public boolean isCellEdit() {
        return false;
    }

    public void requestFocus() {
        if (isEditing()) {
            textArea.requestFocus();
        }
    }

    /**
     * @return true
     */
    public boolean usesFontFormat() {
        return true;
    }

    /**
     * Handle right click trigger event
     */
    public void rightClick(int x, int y) {
        // Click coordinates are relative to the text area, so they are shifted by its bounds: a
        // click at (5,3) in an area at (100,40) is reported at (105,43).
        if (controller.getAdapter().wantsUIEvents()) {
            O.RZ bounds = new O.RZ();
            textArea.getBounds(bounds);
            controller.getAdapter().fireUIEvent(new S.LB(null,
                    L_2.
                    eActionRBtnUp, S.LB.eContextShape, bounds.x + x,
                    bounds.y + y, new O.QZ(bounds)));
        }
    }

    // Editing interface

    /**
     * Stop editing session; applies the edit if shouldEdit is true.
     */
    public void endEdit(final boolean shouldEdit) {
        if (isEditing()) {
            if (shouldEdit) {
                // The text is copied into the cell before replaceFonts runs and before textArea is
                // cleared, which would otherwise lose the edit.
                textArea.get(editCell.getMFText());
                RH sheet = sheet();
                editCell.replaceFonts(
                        sheet.m_book);
                sheet.setModified();
            }
            SL view = view();
            textArea.removeListener(
                    controller);
            view.remove(textArea.getNativeComponent(), true);
            view.requestFocus();
            // Undoes the view.I(this) registration made in startEdit.
            view.I( (VF) null);
            textArea = null;
            editCell = null;
        }
    }

    public boolean isEditing() {
        return textArea != null;
    }

    public boolean isEditing(YC cell) {
        return isEditing() && editCell == cell;
    }

    public boolean isEditing(ZI.B_2 tarea) {
        // The && stops textArea from being dereferenced when no session is open.
        return isEditing() && tarea == textArea.getNativeTextArea();
    }

    /** Reposition popup MFTextArea.
     */
    public void setEditorBounds(O.QZ bounds) {
        if (isEditing()) {
            controller.I(127).getDrawingClipRect(
                    drawingClip);
            textArea.setBoundsWithClip(bounds.left,
                                               bounds.top, bounds.getWidth(),
                                               bounds.getHeight(), drawingClip.left,
                                               drawingClip.top,
                                               drawingClip.getWidth(), drawingClip.getHeight());
        }
    }

    /**
     * Prepares, displays and starts the popup text area edit session.
     */
    public void startEdit(YC cell, O.QZ cellBounds) {
        // Commits and closes any open session, so a previous cell's edits are kept.
        endEdit(true);
        editCell = cell;
        int rows = 1;
        SL view = view();
        textArea = view.getAdapter().createMultiFontTextArea(this, rows, true);
        textArea.setEmptyBorder();
        textArea.
                setScale(controller.getSheetViewInfo().getScale());
        textArea.setWantsMouseEvents(false);
        // load the current text into the editor
        textArea.
                set(editCell.getMFText());
        // position caret at end of text
        textArea.setCaretPosition(textArea.getSelectionEnd());

        view.I(this);

        textArea.addListener(controller);

        view.add(textArea.getNativeComponent(), true, 3);

        // Runs after textArea is assigned, since setEditorBounds does nothing when no session is
        // open.
        setEditorBounds(cellBounds);
        textArea.requestFocus();
    }

    private RH sheet() {
        return  controller.getSheet();
    }

    private SL view() {
        return controller.E;
    }
}
