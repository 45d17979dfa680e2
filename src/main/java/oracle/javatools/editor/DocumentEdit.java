package oracle.javatools.editor;

import java.awt.Point;
import java.awt.Rectangle;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;

import javax.swing.text.Caret;
import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoableEdit;

/**
 * Undoable edit which records the selections in the EditorPane when the edit starts.  When
 * the edit ends, it caches the wrapped edit.
 *
 */
final class DocumentEdit extends AbstractUndoableEdit
{
    private int mergeCount;
   
    private List<Selection> startSels = new ArrayList<Selection>();
    private List<Selection> endSels = new ArrayList<Selection>();
    private Point startDotPoint;
    private Point endDotPoint;
    private Point startMarkPoint;
    private Point endMarkPoint;
    private boolean forceMerge = false;
    private UndoableEdit wrappedEdit = null;
    //The value of the EditorPane when this edit started.  This value is used to restore
    //  the selection in the EditorPane.
    private Reference editorReference = null;
    private EditDescriptor editDescriptor = null;

    /**
     * The count includes this edit itself.
     */
    DocumentEdit()
    {
        mergeCount = 1;
    }

    /**
     * Records the selections in the editor pane.  When this edit is undone, these
     * selections will be restored.
     * @param editorPane The editor pane where the edit is about to take place.
     * @param editDescriptor A description of the edit about to start.
     */
    void recordCaretStart(BasicEditorPane editorPane, EditDescriptor editDescriptor)
    {
        Caret caret = editorPane.getCaret();
        startSels.clear();
        // Entry 0 is always the main caret's dot and mark. undo() reads it through
        // startSels.get(0).
        startSels.add(new Selection(caret.getDot(), caret.getMark()));
        startSels.addAll(editorPane.getMultiSelections());
        if (editorPane.getCaret() instanceof BasicCaret)
        {
            EditorSelection edSel = ((BasicCaret)editorPane.getCaret()).getEditorSelection();
            if (edSel instanceof EditorSelectionColumns)
            {
                EditorSelectionColumns colSel = (EditorSelectionColumns)edSel;
                // These points are set only for a column selection. Otherwise they stay as they
                // were, and undo restores no column points.
                startDotPoint = colSel.getDotPoint();
                startMarkPoint = colSel.getMarkPoint();
            }
        }
        editorReference = editorPane.getReference();
        this.editDescriptor = editDescriptor;
    }

    /**
     * Forces this edit to be merged into the preceding edit.
     */
    void requestForceMerge()
    {
        forceMerge = true;
    }

    void recordEdit(UndoableEdit edit)
    {
        wrappedEdit = edit;
        // A null edit kills this edit, so canUndo and canRedo then report false.
        if (wrappedEdit == null)
            die();
    }

    /**
     * Records the selections in the given EditorPane.  When this edit is redone, the
     * selections will be restored.
     * @param editorPane The editorpane where the changes took place.
     */
    void recordCaretEnd(BasicEditorPane editorPane)
    {
        Caret caret = editorPane.getCaret();
        endSels.clear();
        endSels.add(new Selection(caret.getDot(), caret.getMark()));
        endSels.addAll(editorPane.getMultiSelections());
        if (editorPane.getCaret() instanceof BasicCaret)
        {
            EditorSelection edSel = ((BasicCaret)editorPane.getCaret()).getEditorSelection();
            if (edSel instanceof EditorSelectionColumns)
            {
                EditorSelectionColumns colSel = (EditorSelectionColumns)edSel;
                endDotPoint = colSel.getDotPoint();
                endMarkPoint = colSel.getMarkPoint();
            }
        }
    }

    /**
     * Determines if this edit can be undone.
     * @return true if the edit can be undone.
     */
    @Override
    public boolean canUndo()
    {
        boolean canUndo = super.canUndo();
        // Both this wrapper and the wrapped edit must allow the undo.
        if (canUndo)
           canUndo = wrappedEdit.canUndo();
        return canUndo;
    }

    /**
     * Undoes all changes from the last recorded editing operation.
     */
    @Override
    public void undo()
    throws CannotUndoException
    {
        // The editor may no longer be reachable. In that case the document change is still undone,
        // but focus, scrolling and selections are not restored.
        BasicEditorPane editorPane = (BasicEditorPane)editorReference.get();
        EditorSelectionColumns edSelCol = null;
        // The flag is cleared in the finally block, so it is reset even when super.undo() or the
        // wrapped undo throws CannotUndoException.
        if (editorPane != null)
            editorPane.setUndoInProgress(true);
        try
        {
            super.undo();
            // Marks this edit as undone: addEdit refuses to merge while mergeCount is -1, so a
            // later edit never joins one that has already been undone.
            mergeCount = -1;
            Rectangle visibleRect = null;
            // The visible area is saved before the caret jumps to offset 0, so the view can be
            // scrolled back once the wrapped undo is done.
            if (editorPane != null && editorPane.hasSelection())
            {
                visibleRect = new Rectangle();
                editorPane.computeVisibleRect(visibleRect);
                editorPane.setCaretPosition(0);
            }
            wrappedEdit.undo();
            if (editorPane != null)
            {
                if (visibleRect != null)
                    editorPane.scrollRectToVisible(visibleRect);
                editorPane.requestFocus();
                Selection mainSel = startSels.get(0);
                if (editorPane.getCaret() instanceof BasicCaret)
                {
                    EditorSelection edSel = ((BasicCaret)editorPane.getCaret()).getEditorSelection();
                    if (edSel instanceof EditorSelectionColumns)
                    {
                        edSelCol = (EditorSelectionColumns)edSel;
                        if (startMarkPoint != null)
                            edSel.setMarkPoint(startMarkPoint);
                        if (startDotPoint != null)
                            edSel.setDotPoint(startDotPoint);
                        edSelCol.update();
                        // The column selection stays in adjusting mode while the caret moves
                        // below. The finally block turns it off even if restoring fails.
                        edSelCol.setAdjusting(true);
                    }
                }
                // Setting the mark first and then moving to the dot restores both the selected
                // range and its direction.
                editorPane.setCaretPositionCenter(mainSel.getMark());
                editorPane.moveCaretPositionCenter(mainSel.getDot());
                if (startSels.size() > 1)
                {
                    // Entry 0 is the main caret. Only the rest are passed back as extra
                    // selections.
                    editorPane.setMultiSelections(startSels.subList(1, startSels.size()));
                }
            }
        }
        finally
        {
            if (edSelCol != null)
            {
                edSelCol.setAdjusting(false);
            }
            if (editorPane != null)
                editorPane.setUndoInProgress(false);
        }
    }

    /**
     * Determines if the edit can be redone.
     * @return true if the edit can be redone.
     */
    @Override
    public boolean canRedo()
    {
        boolean canRedo = super.canRedo();
        if (canRedo)
           canRedo = wrappedEdit.canRedo();
        return canRedo;
    }

    /**
     * Redoes all changes from the last undone operation.
     */
    @Override
    public void redo()
    throws CannotRedoException
    {
        BasicEditorPane editorPane = (BasicEditorPane)editorReference.get();
        if (editorPane != null)
            editorPane.setUndoInProgress(true);
        try
        {
            super.redo();
            wrappedEdit.redo();
            if (editorPane != null)
            {
                editorPane.requestFocus();
                if (editorPane.getCaret() instanceof BasicCaret)
                {
                    EditorSelection edSel = ((BasicCaret)editorPane.getCaret()).getEditorSelection();
                    if (edSel instanceof EditorSelectionColumns)
                    {
                        if (endMarkPoint != null)
                            edSel.setMarkPoint(endMarkPoint);
                        if (endDotPoint != null)
                            edSel.setDotPoint(endDotPoint);
                    }
                }
                Selection mainSel = endSels.get(0);
                editorPane.setCaretPositionCenter(mainSel.getMark());
                editorPane.moveCaretPositionCenter(mainSel.getDot());
           }
        }
        finally
        {
            if (editorPane != null)
                editorPane.setUndoInProgress(false);
        }
    }

    /**
     * Attempts to merge the given edit with this edit.  If the current edit cannot
     * be merged, then false should be returned.
     * @param anEdit The next edit to merge.
     * @return true if the given edit was merged with this edit.  false if the given
     * edit cannot be merged.
     */
    @Override
    public boolean addEdit(UndoableEdit anEdit)
    {
        if (anEdit instanceof DocumentEdit)
        {
            DocumentEdit secondEdit = (DocumentEdit)anEdit;
            boolean canMerge = false;
            // A forced merge skips the descriptor check and the merge limit.
            if ( secondEdit.forceMerge)
                canMerge = true;
            else
            {
                if (editDescriptor.canMergeWith(secondEdit.editDescriptor))
                {
                    //If the number of edits to be merged exceeds a certain value, then
                    //  stop merging any further edits.
                    EditorProperties properties = EditorProperties.getProperties();
                    Integer value = (Integer)properties.getProperty("edit-merge-count");
                    // mergeCount starts at 1, so with no property set, 1 < 1 fails and only forced
                    // merges happen. With a value of 3, this edit takes in two more edits (count
                    // 1→2→3) and then stops.
                    int maxCount = (value != null) ?  value.intValue() : 1;
                    if (mergeCount < maxCount)
                        canMerge = true;
                }
            }
            // Even a forced merge needs this edit not to be undone and to still hold a wrapped
            // edit, and the wrapped edit must accept the other one.
            if (canMerge && mergeCount != -1 && wrappedEdit != null)
            {
                boolean merged = wrappedEdit.addEdit(secondEdit.wrappedEdit);
                if (merged)
                {
                    //The caret positions at the end of this edit become the
                    //  caret positions at the end of the last merged edit.
                    endSels = secondEdit.endSels;
                    // Cleared before die() so that the second edit does not kill the wrapped edit
                    // it handed over, which now belongs to this one's wrapped edit.
                    secondEdit.wrappedEdit = null;
                    secondEdit.die();
                    // Forced merges do not count toward edit-merge-count. Only merges allowed by
                    // the descriptor count.
                    if (!secondEdit.forceMerge)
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
        // This edit never takes the place of an earlier edit. Only addEdit combines edits.
        return false;
    }

    @Override
    public void die()
    {
        super.die();
        editorReference = null;
        if (wrappedEdit != null)
        {
            wrappedEdit.die();
            wrappedEdit = null;
        }
    }

    @Override
    public String getPresentationName()
    {
        return editDescriptor.getEditName();
    }
    
    @Override
    public String toString() 
    {
        StringBuffer s = new StringBuffer();
        s.append("Start: ");
        for (Selection sel : startSels)
        {
            s.append(sel.getDot()).append(", ").append(sel.getMark()).append(" | ");
        }
        s.append("\nWrapped Edit: ");
        s.append(wrappedEdit.toString());
        s.append("\nEnd: ");
         for (Selection sel : endSels)
        {
            s.append(sel.getDot()).append(", ").append(sel.getMark()).append(" | ");
        }
        return s.toString();
    }

}
