package oracle.javatools.editor;

import java.awt.Point;

import oracle.javatools.editor.highlight.HighlightLayer;
import oracle.javatools.editor.highlight.HighlightStyle;

/**
 * The selection model of a BasicCaret.  It decides how the caret's dot and mark make up the
 * selection (a stream of text, or a block of columns), paints it into the caret's highlight
 * layer, and carries out the selection operations that depend on that shape.
 *
 * @see BasicCaret#setEditorSelection(EditorSelection)
 * @see EditorSelectionWrap
 * @see EditorSelectionColumns
 */
public interface EditorSelection {
  /**
   * Attaches this selection to the editor.  Called when the caret installs it.
   *
   * @param editor the editor the caret belongs to
   */
  public void install(BasicEditorPane editor);

  /**
   * Detaches this selection from its editor.
   */
  public void deinstall();

  /**
   * Tells whether this kind of selection can work in the editor.
   *
   * @param editorPane the editor
   * @return true if the selection can be installed on it
   */
  public boolean canSupportEditor(BasicEditorPane editorPane);

  /**
   * Sets the view point where the selection starts.
   *
   * @param p the point, in editor coordinates
   */
  public void setMarkPoint(Point p);

  /**
   * Sets the view point to which the caret has moved.
   *
   * @param p the point, in editor coordinates
   */
  public void setDotPoint(Point p);

  /**
   * Decides the offset the caret is placed at when it is set (dot and mark together).
   *
   * @param dot the requested offset
   * @return the offset to use
   */
  public int determineSetDot(int dot);

  /**
   * Decides the caret's selection when its dot is moved while its mark stays.
   *
   * @param dot the requested dot
   * @param mark the current mark
   * @return the dot and mark to use
   */
  public Selection determineMoveDot(int dot, int mark);

  /**
   * Paints the selection into the layer, replacing what the layer held.
   *
   * @param layer the caret's selection layer
   * @param caretStyle the style of selected text
   */
  public void updateSelectionHighlight(HighlightLayer layer, HighlightStyle caretStyle);

  /**
   * Removes the selection's highlights from the layer.
   *
   * @param selectionLayer the caret's selection layer
   */
  public void clearSelectionHighlights(HighlightLayer selectionLayer);

  /**
   * Extends the selection while the mouse is dragged with the left button down.
   *
   * @param point the mouse location
   * @param offset the document offset at that location, or -1 if there is none
   */
  public void mouseDragged(Point point, int offset);

  /**
   * @return the selected text, or null if nothing is selected
   */
  public String getSelectedText();

  /**
   * Selects the whole document.
   */
  public void selectAll();

  /**
   * Inserts a copy of the selected text after the selection.
   */
  public void duplicate();
}
