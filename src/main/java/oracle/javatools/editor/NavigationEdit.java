package oracle.javatools.editor;

import java.lang.ref.Reference;

import javax.swing.text.Caret;
import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoableEdit;

/**
 * Undoable edit for a caret navigation: it records the caret and selection in the editor pane when
 * the navigation starts and ends. Undo puts the caret back where it was, redo where it went.
 * Successive navigations merge, up to the "navigation-merge-count" property.
 */
final class NavigationEdit extends AbstractUndoableEdit
{
    private int mergeCount;
    private Selection startSel;
    private Selection endSel;
    private Reference editorReference = null;
    private EditDescriptor editDescriptor = null;

    /**
     * The count includes this edit itself.
     */
    NavigationEdit()
    {
        mergeCount = 1;
    }

    /**
     * Records the caret before the navigation.
     * 
     * @param editorPane
     *            the pane about to be navigated.
     * @param editDescriptor
     *            a description of the navigation.
     */
    void recordCaretStart(BasicEditorPane editorPane, EditDescriptor editDescriptor)
    {
        Caret caret = editorPane.getCaret();
        startSel = new Selection(caret.getDot(), caret.getMark());
        editorReference = editorPane.getReference();
        this.editDescriptor = editDescriptor;
    }

    /**
     * Records the caret after the navigation.
     * 
     * @param editorPane
     *            the pane navigated.
     */
    void recordCaretEnd(BasicEditorPane editorPane)
    {
        Caret caret = editorPane.getCaret();
        endSel = new Selection(caret.getDot(), caret.getMark());
    }

    @Override
    public void undo()
        throws CannotUndoException
    {
        super.undo();
        // Once undone, this edit takes in no further navigations.
        mergeCount = -1;
        moveCaret(startSel);
    }

    @Override
    public void redo()
        throws CannotRedoException
    {
        super.redo();
        moveCaret(endSel);
    }

    /**
     * Restores a selection, mark first, with undo in progress so that the move is not recorded as
     * a navigation of its own.
     */
    private void moveCaret(Selection sel)
    {
        BasicEditorPane editorPane = (editorReference != null) ? (BasicEditorPane)editorReference.get() : null;
        if (editorPane == null || sel == null)
            return;
        editorPane.setUndoInProgress(true);
        try {
            int length = editorPane.getDocument().getLength();
            editorPane.setCaretPositionCenter(Math.min(sel.getMark(), length));
            editorPane.moveCaretPositionCenter(Math.min(sel.getDot(), length));
            editorPane.requestFocus();
        }
        finally {
            editorPane.setUndoInProgress(false);
        }
    }

    @Override
    public boolean addEdit(UndoableEdit anEdit)
    {
        if (anEdit instanceof NavigationEdit && mergeCount != -1) {
            NavigationEdit secondEdit = (NavigationEdit)anEdit;
            if (editDescriptor.canMergeWith(secondEdit.editDescriptor)) {
                EditorProperties properties = EditorProperties.getProperties();
                Integer value = (Integer)properties.getProperty(BasicEditorPane.NAVIGATION_MERGE_COUNT);
                int maxCount = (value != null) ? value.intValue() : 1;
                if (mergeCount < maxCount) {
                    // This edit now ends where the merged navigation ended.
                    endSel = secondEdit.endSel;
                    secondEdit.die();
                    mergeCount++;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean replaceEdit(UndoableEdit anEdit)
    {
        return false;
    }

    @Override
    public void die()
    {
        super.die();
        editorReference = null;
    }

    @Override
    public String getPresentationName()
    {
        return editDescriptor.getEditName();
    }
}
