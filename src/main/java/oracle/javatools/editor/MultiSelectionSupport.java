package oracle.javatools.editor;

import java.awt.Point;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.Caret;

import oracle.javatools.buffer.OffsetMark;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.highlight.HighlightLayer;
import oracle.javatools.editor.highlight.HighlightStyle;

/**
 * Keeps the extra selections of a BasicEditorPane, the ones besides the caret's own selection.
 * Each is a MultiSelection whose dot and mark are offset marks in the text buffer, so they move
 * with the text as it is edited.  The caret paints a caret at the dot of each; this class paints
 * their selected text in a highlight layer of its own.
 * <p>
 * Selections that come to share a dot or overlap are merged into one, and one that meets the
 * caret's own selection is dropped.  That check runs whenever the selections or the caret
 * change, except while an action goes over all the selections (see setIsAdjusting), when it
 * waits until the action is done.
 */
public class MultiSelectionSupport {
  private BasicEditorPane editor;

  /**
   * The extra selections, kept in document order by sortSelections.
   */
  private final List<MultiSelection> selections = new ArrayList<MultiSelection>();

  private final List<MultiSelectionListener> listeners = new CopyOnWriteArrayList<MultiSelectionListener>();

  /**
   * The layer painting the selected text; created on first use.
   */
  private HighlightLayer layer;

  private boolean isAdjusting = false;

  private final EditorL editorL = new EditorL();

  /**
   * Attaches this support to the editor, following its caret and document.
   *
   * @param editor the editor whose extra selections are kept here
   */
  public void install(BasicEditorPane editor) {
    if (this.editor == null) {
      this.editor = editor;
      editor.addCaretListener(editorL);
      editor.addPropertyChangeListener("document", editorL);
    }
  }

  /**
   * Drops all selections and detaches this support from its editor.
   */
  public void deinstall() {
    if (editor != null) {
      clear();
      editor.removeCaretListener(editorL);
      editor.removePropertyChangeListener("document", editorL);
      if (layer != null) {
        editor.destroyHighlightLayer(layer);
        layer = null;
      }
      editor = null;
    }
  }

  public void addMultiSelectionListener(MultiSelectionListener listener) {
    listeners.add(listener);
  }

  public void removeMultiSelectionListener(MultiSelectionListener listener) {
    listeners.remove(listener);
  }

  /**
   * Gets the current extra selections as fixed values, in document order.
   *
   * @return a new list; later changes do not show in it
   */
  public List<Selection> getSelections() {
    sortSelections();
    List<Selection> result = new ArrayList<Selection>(selections.size());
    for (MultiSelection sel : selections) {
      result.add(new Selection(sel.getDot(), sel.getMark()));
    }
    return result;
  }

  /**
   * Gets the extra selections themselves, in document order, for an action to work on them.
   * The list is a copy, so the selections may be adjusted, merged or cleared while it is gone
   * through; one that has been dropped meanwhile is left alone by adjustSelection.
   *
   * @return a new list of the live selections
   */
  public List<MultiSelection> getMultiSelections() {
    sortSelections();
    return new ArrayList<MultiSelection>(selections);
  }

  /**
   * Adds one extra selection.
   */
  public void select(Selection selection) {
    select(Collections.singleton(selection));
  }

  /**
   * Adds extra selections, then merges and repaints them.
   */
  public void select(Collection<Selection> newSelections) {
    select(newSelections, true);
  }

  /**
   * Adds extra selections.  A selection with a negative offset (a point that maps to no
   * offset) is skipped; offsets past the end of the text are taken as the end.
   *
   * @param newSelections the selections to add
   * @param update true to merge and repaint the selections now; false when the caller adds
   *          more and calls updateHighlights or checkSelections itself
   */
  public void select(Collection<Selection> newSelections, boolean update) {
    if (editor == null) {
      return;
    }
    TextBuffer textBuffer = editor.getTextBuffer();
    int length = textBuffer.getLength();
    for (Selection sel : newSelections) {
      if (sel.getDot() < 0 || sel.getMark() < 0) {
        continue;
      }
      selections.add(new MultiSelection(textBuffer, Math.min(sel.getDot(), length),
                                        Math.min(sel.getMark(), length)));
    }
    if (update) {
      checkSelections();
    }
  }

  /**
   * Drops all extra selections.
   */
  public void clear() {
    if (selections.isEmpty()) {
      return;
    }
    for (MultiSelection sel : selections) {
      sel.dispose();
    }
    selections.clear();
    changed();
  }

  /**
   * Moves a selection: either its dot alone, extending or shrinking it, or its dot and mark
   * together, leaving an empty selection there.  Its magic position is dropped, as the caret's
   * is when it moves.  The offset is kept within the text.
   *
   * @param selection the selection; also the temporary one standing for the caret's selection
   * @param offset the new dot
   * @param moveDot true to move the dot only, false to move the dot and the mark
   */
  public void adjustSelection(MultiSelection selection, int offset, boolean moveDot) {
    if (selection.isDisposed()) {
      return;
    }
    offset = Math.max(0, Math.min(offset, selection.textBuffer.getLength()));
    selection.setMagicPosition(null);
    if (moveDot) {
      selection.moveDot(offset);
    } else {
      selection.setDot(offset);
    }
    if (!isAdjusting && selections.contains(selection)) {
      checkSelections();
    }
  }

  /**
   * Marks the start and the end of a pass of an action over all the selections.  Meanwhile the
   * selections are not merged or repainted; at the end they are checked once.
   *
   * @param isAdjusting true at the start of the pass, false at its end
   */
  public void setIsAdjusting(boolean isAdjusting) {
    this.isAdjusting = isAdjusting;
    if (!isAdjusting) {
      checkSelections();
    }
  }

  /**
   * Merges the extra selections that share a dot or overlap, drops those that meet the caret's
   * own selection, then repaints them and tells the listeners.
   */
  public void checkSelections() {
    if (editor == null || selections.isEmpty()) {
      return;
    }
    sortSelections();

    List<MultiSelection> kept = new ArrayList<MultiSelection>(selections.size());
    for (MultiSelection sel : selections) {
      MultiSelection last = kept.isEmpty() ? null : kept.get(kept.size() - 1);
      if (last != null && overlaps(last.getDot(), last.getMark(), sel.getDot(), sel.getMark())) {
        // In document order a selection can only run into the one kept just before it. The
        // merged selection spans both and keeps the direction of the first.
        int start = last.getStart();
        int end = Math.max(last.getEnd(), sel.getEnd());
        if (last.getDot() >= last.getMark()) {
          last.setDot(start);
          last.moveDot(end);
        } else {
          last.setDot(end);
          last.moveDot(start);
        }
        sel.dispose();
      } else {
        kept.add(sel);
      }
    }

    Caret caret = editor.getCaret();
    for (int i = kept.size() - 1; i >= 0; i--) {
      MultiSelection sel = kept.get(i);
      if (overlaps(sel.getDot(), sel.getMark(), caret.getDot(), caret.getMark())) {
        sel.dispose();
        kept.remove(i);
      }
    }

    selections.clear();
    selections.addAll(kept);
    changed();
  }

  /**
   * Paints the selected text of the extra selections into their highlight layer, replacing
   * what it held.
   */
  public void updateHighlights() {
    if (editor == null) {
      return;
    }
    if (layer == null) {
      layer = editor.createHighlightLayer();
    }
    layer.removeAllHighlights();
    if (!selections.isEmpty()) {
      // The same style as the caret's own selection.
      HighlightStyle style = editor.getHighlightRegistry().lookupStyle(BasicCaret.HIGHLIGHT_SELECTION_NAME);
      layer.beginBlockUpdate();
      try {
        for (MultiSelection sel : selections) {
          if (sel.getStart() != sel.getEnd()) {
            layer.addHighlight(style, sel.getStart(), sel.getEnd());
          }
        }
      } finally {
        layer.endBlockUpdate();
      }
    }
  }

  /**
   * Repaints after a change of the selections, so the carets drawn at their dots move too, and
   * tells the listeners.
   */
  private void changed() {
    updateHighlights();
    editor.repaint();
    if (!listeners.isEmpty()) {
      MultiSelectionEvent event = new MultiSelectionEvent(editor);
      for (MultiSelectionListener listener : listeners) {
        listener.multiSelectionChange(event);
      }
    }
  }

  /**
   * Puts the selections in document order; edits and moves can change their order.
   */
  private void sortSelections() {
    Collections.sort(selections, new Comparator<MultiSelection>() {
      public int compare(MultiSelection s1, MultiSelection s2) {
        int result = Integer.compare(s1.getStart(), s2.getStart());
        return (result != 0) ? result : Integer.compare(s1.getEnd(), s2.getEnd());
      }
    });
  }

  /**
   * Two selections clash when they share their dot, share some text, or one is a caret inside
   * the other.  Selections that only touch end to start do not.
   */
  private static boolean overlaps(int dot1, int mark1, int dot2, int mark2) {
    if (dot1 == dot2) {
      return true;
    }
    int start1 = Math.min(dot1, mark1);
    int end1 = Math.max(dot1, mark1);
    int start2 = Math.min(dot2, mark2);
    int end2 = Math.max(dot2, mark2);
    if (Math.max(start1, start2) < Math.min(end1, end2)) {
      return true;
    }
    return (start1 == end1 && start2 < start1 && start1 < end2) ||
           (start2 == end2 && start1 < start2 && start2 < end1);
  }

  /**
   * Checks the selections when the caret moves, and drops them when the editor gets another
   * document, since their offsets belong to the old one.
   */
  private class EditorL implements CaretListener, PropertyChangeListener {
    public void caretUpdate(CaretEvent e) {
      if (!isAdjusting) {
        checkSelections();
      }
    }

    public void propertyChange(PropertyChangeEvent evt) {
      clear();
    }
  }

  /**
   * One selection of the editor, with its dot and mark held as offset marks in the text
   * buffer.  Besides the extra selections, actions build one for the caret's own selection
   * while they run, and dispose of it afterwards.  A selection also keeps its own magic
   * position, the view location that up and down moves keep to.
   */
  public static class MultiSelection {
    private TextBuffer textBuffer;
    private final OffsetMark dotMark;
    private final OffsetMark markMark;
    private Point magicPosition;

    /**
     * Creates a selection in the text buffer.
     *
     * @param textBuffer the buffer of the editor's document
     * @param dot the offset of the caret end
     * @param mark the offset of the anchor end
     */
    public MultiSelection(TextBuffer textBuffer, int dot, int mark) {
      this.textBuffer = textBuffer;
      dotMark = textBuffer.addOffsetMark(dot);
      markMark = textBuffer.addOffsetMark(mark);
    }

    public int getDot() {
      return dotMark.getOffset();
    }

    public int getMark() {
      return markMark.getOffset();
    }

    public int getStart() {
      return Math.min(getDot(), getMark());
    }

    public int getEnd() {
      return Math.max(getDot(), getMark());
    }

    /**
     * @return the view location kept for up and down moves, or null if there is none
     */
    public Point getMagicPosition() {
      return magicPosition;
    }

    public void setMagicPosition(Point magicPosition) {
      this.magicPosition = magicPosition;
    }

    /**
     * Releases the offset marks from the text buffer.  Further calls do nothing.
     */
    public void dispose() {
      if (textBuffer != null) {
        textBuffer.removeOffsetMark(dotMark);
        textBuffer.removeOffsetMark(markMark);
        textBuffer = null;
      }
    }

    boolean isDisposed() {
      return textBuffer == null;
    }

    /**
     * Puts the dot and the mark at the offset.
     */
    void setDot(int offset) {
      dotMark.setOffset(offset);
      markMark.setOffset(offset);
    }

    /**
     * Moves the dot only.
     */
    void moveDot(int offset) {
      dotMark.setOffset(offset);
    }
  }
}
