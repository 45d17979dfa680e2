/*
 * Keeps an overview strip in step with an editor pane: the strip's range runs from row 0 to the
 * editor's last row, and its marks track text offsets. Document edits, folding changes and
 * replacement of the folding margin or the document all end in update(), which restarts one 200 ms
 * single-shot timer. When that timer fires, it recomputes the range end, drops auto-remove marks
 * that have collapsed, and moves the dotted edit mark to the last edit offset. Caret marks are
 * optional and run on their own 400 ms timer. dispose() detaches every listener and releases the
 * marks that are still held.
 */
package oracle.javatools.editor;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Timer;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

import oracle.javatools.buffer.ExpiredTextBufferException;
import oracle.javatools.editor.folding.CodeExpansionEvent;
import oracle.javatools.editor.folding.CodeExpansionListener;
import oracle.javatools.editor.folding.CodeFoldingMargin;
import oracle.javatools.editor.folding.CodeFoldingModel;
import oracle.javatools.editor.folding.CodeFoldingModelEvent;
import oracle.javatools.editor.folding.CodeFoldingModelListener;
import oracle.javatools.ui.overview.Overview;
import oracle.javatools.ui.overview.OverviewMarkRenderingHints;
import oracle.javatools.util.Disposable;

/**
 * Editor overview that integrates with the editor pane.
 */
public final class BasicEditorOverview extends Overview<Integer,
    BasicEditorOverviewMark> implements Disposable {
    private BasicEditorPane editor;

    private DocumentL documentL = new DocumentL();
    private PropertyChangeL propertyChangeL = new PropertyChangeL();
    private CodeExpansionL foldingL = new CodeExpansionL();
    /**
     * Null while caret marks are off; isShowCaretMark treats its presence as the on/off switch.
     */
    private CaretL caretL = null;

    private boolean showEditMark = false;
    /**
     * Start offset of the most recent insert or removal, -1 until the first edit; the timer clamps
     * it into the document before placing the edit mark.
     */
    private int editOffset = -1;

    /**
     * Subset of marks added with the auto-remove flag; each timer tick scans only these, and
     * removeMark drops entries so removed marks are not kept here.
     */
    private Set<BasicEditorOverviewMark> autoRemoveMarks =
        new HashSet<BasicEditorOverviewMark>();

    /**
     * Marks currently drawn for the caret and every multi-selection dot; updateCaret replaces the
     * whole list each time.
     */
    private List<BasicEditorOverviewMark> caretMarks =
        new ArrayList<BasicEditorOverviewMark>();

    private BasicEditorOverviewMark editMark;

    /**
     * Coalesces bursts of events: each update() restarts it, and it is made non-repeating in the
     * constructor, so this work runs once, 200 ms after the last event.
     */
    private Timer timer = new Timer(200, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                sizeChange();
                autoRemove();

                // The old edit mark is always removed first, so at most one edit mark exists and
                // it disappears on the next tick once showEditMark is off.
                if (editMark != null) {
                    removeMark(editMark);
                    editMark = null;
                }

                if (showEditMark && (editOffset >= 0)) {
                    // Keeps the offset inside the text: removing the last 5 characters of a
                    // 10-character document records offset 5, which clamps to 4; an empty document
                    // gives max(0, -1) = 0.
                    editOffset =
                            Math.max(0, Math.min(editOffset, (editor.getDocument().getLength() -
                                                  1)));
                    // Priority 99 sorts just below the caret marks at 100 under the mark ordering.
                    editMark =
                            new BasicEditorOverviewMark(editor, editOffset, editOffset,
                                                        99, new Color(100, 100, 100));
                    editMark.putValue(OverviewMarkRenderingHints.Hint.DOTTED_LINE,
                                      Boolean.TRUE);
                    addMark(editMark);
                }
            }
        });


    public BasicEditorOverview(BasicEditorPane editor) {
        this(editor, true);
    }

    public BasicEditorOverview(BasicEditorPane editor,
                               boolean isDefaultOverviewForEditor) {
        // Initial range end uses the same line-count-to-row computation that sizeChange repeats on
        // later changes.
        super(0, editor.getRowForLine(editor.getLineCount()) - 1);
        timer.setRepeats(false);
        this.editor = editor;
        setInfoTipProvider(new BasicEditorOverviewTipProvider(editor));

        if (isDefaultOverviewForEditor) {
            // Only the default overview is published under this property, so a second overview for
            // the same editor does not replace it.
            editor.putProperty("overview", this);
        }

        editor.getDocument().addDocumentListener(documentL);
        // Folding-margin and document replacements both go to PropertyChangeL, which moves the
        // listeners to the new objects.
        editor.addPropertyChangeListener("code-folding-margin",
                                         propertyChangeL);

        editor.addPropertyChangeListener("document",
                                         propertyChangeL);
    }


    public void dispose() {
        // Timers stop first so that no pending tick runs against the editor after its listeners
        // are gone.
        timer.stop();

        if (caretL != null) {
            caretL.caretTimer.stop();
            editor.removeMultiSelectionListener(caretL);
        }

        editor.getDocument().removeDocumentListener(documentL);
        editor.removePropertyChangeListener("code-folding-margin",
                                            propertyChangeL);

        editor.removePropertyChangeListener("document",
                                            propertyChangeL);

        editor.removeCaretListener(caretL);

        if (foldingL.model != null) {
            foldingL.model.removeCodeFoldingModelListener(foldingL);
        }

        if (foldingL.margin != null) {
            foldingL.margin.removeCodeExpansionListener(foldingL);
        }

        foldingL.model = null;
        foldingL.margin = null;

        // Remaining marks release their text-buffer offset marks here; they are not removed from
        // the overview itself.
        for (BasicEditorOverviewMark mark : getMarks()) {
            mark.dispose();
        }
    }


    private void sizeChange() {
        // If the text buffer has expired, the previous range end is left unchanged.
        try {
            int line = editor.getLineCount();
            int row = editor.getRowForLine(line);
            setEnd(row - 1);
        } catch (ExpiredTextBufferException e) {
            // Do nothing.
        }
    }


    /**
     * Removes auto-remove marks whose start and end offsets have met, for example after their text
     * was deleted. Matches are collected first because removeMark alters autoRemoveMarks, which
     * must not change while it is being iterated.
     */
    private void autoRemove() {
        List<BasicEditorOverviewMark> removeMarks = null;

        for (BasicEditorOverviewMark mark : autoRemoveMarks) {
            if (mark.getStartOffset().intValue() == mark.getEndOffset().intValue()) {
                if (removeMarks == null) {
                    removeMarks = new ArrayList<BasicEditorOverviewMark>();
                }

                removeMarks.add(mark);
            }
        }

        if (removeMarks != null) {
            for (BasicEditorOverviewMark mark : removeMarks) {
                removeMark(mark);
            }
        }
    }


    public void rebuild() {
        // Updates the range end before the base rebuild, so marks are laid out against the current
        // row count.
        sizeChange();
        super.rebuild();
    }


    private void update() {
        timer.restart();
    }


    /**
     * Enabling adds no mark by itself; the mark appears on the next timer tick after an edit.
     * Disabling removes it at once.
     */
    public void setShowEditMark(boolean showEditMark) {
        this.showEditMark = showEditMark;

        if (!showEditMark && editMark != null) {
            removeMark(editMark);
            editMark = null;
        }
    }


    public boolean isShowEditMark() {
        return showEditMark;
    }


    /**
     * Enabling when caret marks are already on registers nothing twice. The first enable draws the
     * marks at once instead of waiting for the caret timer.
     */
    public void setShowCaretMark(boolean showCaretMark) {
        if (showCaretMark) {
            if (caretL == null) {
                caretL = new CaretL();
                editor.addCaretListener(caretL);
                editor.addMultiSelectionListener(caretL);
                updateCaret();
            }
        } else {
            if (caretL != null) {
                editor.removeCaretListener(caretL);
                editor.removeMultiSelectionListener(caretL);
                caretL.caretTimer.stop();
                caretL = null;

                for (BasicEditorOverviewMark mark : caretMarks) {
                    removeMark(mark);
                }
                caretMarks.clear();
            }
        }
    }


    public boolean isShowCaretMark() {
        return (caretL != null);
    }


    /**
     * Builds one zero-length, priority-100 line mark for the main caret and one for each
     * multi-selection dot. Negative positions are skipped.
     */
    private void updateCaret() {
        if (editor == null) {
            return;
        }

        for (BasicEditorOverviewMark mark : caretMarks) {
            removeMark(mark);
        }
        caretMarks.clear();

        int location = editor.getCaretPosition();

        if (location >= 0) {
            BasicEditorOverviewMark mark =
                new BasicEditorOverviewMark(editor, location, location, 100,
                                            new Color(153, 153, 153));
            mark.putValue(OverviewMarkRenderingHints.Hint.LINE, Boolean.TRUE);
            addMark(mark);
            caretMarks.add(mark);
        }

        for (Selection sel : editor.getMultiSelections()) {
            location = sel.getDot();

            if (location >= 0) {
                BasicEditorOverviewMark mark =
                    new BasicEditorOverviewMark(editor, location, location, 100,
                                                new Color(153, 153, 153));
                mark.putValue(OverviewMarkRenderingHints.Hint.LINE,
                              Boolean.TRUE);
                addMark(mark);
                caretMarks.add(mark);
            }
        }
    }


    /**
     * Marks removed by group are disposed here so their buffer offset marks are released.
     */
    public Collection<BasicEditorOverviewMark> removeMarks(Object group) {
        Collection<BasicEditorOverviewMark> marks = super.removeMarks(group);

        for (BasicEditorOverviewMark mark : marks) {
            mark.dispose();
        }

        return marks;
    }


    /**
     * Disposing releases the mark's offset marks in the text buffer, so a removed mark must not be
     * added again.
     */
    public void removeMark(BasicEditorOverviewMark overviewMark) {
        super.removeMark(overviewMark);
        overviewMark.dispose();
        autoRemoveMarks.remove(overviewMark);
    }


    /**
     * Only marks created with the auto-remove flag are tracked for collapse checks.
     */
    public void addMark(BasicEditorOverviewMark mark) {
        super.addMark(mark);

        if (mark.isAutoRemove()) {
            autoRemoveMarks.add(mark);
        }
    }

    private class PropertyChangeL implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent evt) {
            // Detaches from the old folding model and margin before attaching to the new ones.
            // Listeners are attached only when the new margin has a model.
            if (evt.getPropertyName().equals("code-folding-margin")) {
                if (foldingL.model != null) {
                    foldingL.model.removeCodeFoldingModelListener(foldingL);
                }

                if (foldingL.margin != null) {
                    foldingL.margin.removeCodeExpansionListener(foldingL);
                }

                if (evt.getNewValue() instanceof CodeFoldingMargin) {
                    CodeFoldingMargin codeFoldingMargin =
                        (CodeFoldingMargin)evt.getNewValue();
                    CodeFoldingModel model = codeFoldingMargin.getModel();

                    if (model != null) {
                        model.addCodeFoldingModelListener(foldingL);
                        codeFoldingMargin.addCodeExpansionListener(foldingL);
                        foldingL.model = codeFoldingMargin.getModel();
                        foldingL.margin = codeFoldingMargin;
                    }

                    update();
                }
            } else if (evt.getPropertyName().equals("document")) {
                // The document listener moves from the old document to the new one, so edits to a
                // replaced document no longer set editOffset.
                if (evt.getOldValue() != null) {
                    ((Document)evt.getOldValue()).removeDocumentListener(documentL);
                }

                editor.getDocument().addDocumentListener(documentL);
                update();
            }
        }
    }

    /**
     * Also records the model and margin it is attached to, so they can be detached on a later
     * margin change or on dispose.
     */
    private class CodeExpansionL
        implements CodeFoldingModelListener, CodeExpansionListener {
        private CodeFoldingModel model;
        private CodeFoldingMargin margin;

        public void structureChanged(CodeFoldingModelEvent event) {
            update();
        }


        public void codeExpanded(CodeExpansionEvent event) {
            update();
        }


        public void codeCollapsed(CodeExpansionEvent event) {
            update();
        }
    }

    private class DocumentL implements DocumentListener {
        public void insertUpdate(DocumentEvent e) {
            editOffset = e.getOffset();
            update();
        }


        public void removeUpdate(DocumentEvent e) {
            editOffset = e.getOffset();
            update();
        }


        /**
         * Attribute-only changes do not move text, so they set no edit offset and schedule no
         * update.
         */
        public void changedUpdate(DocumentEvent e) {
            // Do nothing.
        }

    }

    /**
     * Uses its own 400 ms single-shot timer, so caret movement and multi-selection changes rebuild
     * caret marks once, after activity settles.
     */
    private class CaretL implements CaretListener, MultiSelectionListener {
        private Timer caretTimer = new Timer(400, (ActionEvent e) -> BasicEditorOverview.this.updateCaret());


        private CaretL() {
            caretTimer.setRepeats(false);
        }


        public void caretUpdate(CaretEvent e) {
            caretTimer.restart();
        }


        public void multiSelectionChange(MultiSelectionEvent e) {
            caretTimer.restart();
        }
    }
}
