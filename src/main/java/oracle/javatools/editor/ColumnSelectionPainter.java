package oracle.javatools.editor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.text.BadLocationException;

import oracle.javatools.editor.highlight.HighlightStyle;

/**
 * Paints the outline of the block of a column selection.  The text of each row of the block is
 * highlighted by the caret and the multi-selections, but only as far as each line reaches; the
 * outline shows the whole block, past the ends of short lines too.
 */
final class ColumnSelectionPainter implements BasicEditorPainter {
  private final EditorSelectionColumns _selection;

  ColumnSelectionPainter(EditorSelectionColumns selection) {
    _selection = selection;
  }

  /**
   * The outline is drawn over the text.
   */
  public int getPriority() {
    return 0;
  }

  public void paint(Graphics g, BasicEditorPane editorPane) {
    int markColumn = _selection.getMarkColumn();
    int dotColumn = _selection.getDotColumn();
    // No block: never computed, cleared, or of no width.
    if (markColumn < 0 || dotColumn < 0 || markColumn == dotColumn) {
      return;
    }
    int topLine = Math.min(_selection.getMarkLine(), _selection.getDotLine());
    int bottomLine = Math.max(_selection.getMarkLine(), _selection.getDotLine());
    int columnWidth = _selection.getColumnWidth();

    try {
      Rectangle top = editorPane.modelToView(editorPane.getLineStartOffset(topLine));
      Rectangle bottom = editorPane.modelToView(editorPane.getLineStartOffset(bottomLine));
      if (top == null || bottom == null) {
        return;
      }
      // Columns count from the start of the text of a line.
      int x = top.x + Math.min(markColumn, dotColumn) * columnWidth;
      int width = Math.abs(dotColumn - markColumn) * columnWidth;
      int height = (bottom.y + bottom.height) - top.y;

      HighlightStyle style =
        editorPane.getHighlightRegistry().lookupStyle(BasicCaret.HIGHLIGHT_SELECTION_NAME);
      Color color = (style != null) ? style.getBackgroundColor() : null;
      g.setColor((color != null) ? color : editorPane.getSelectionColor());
      g.drawRect(x, top.y, width, height - 1);
    } catch (BadLocationException e) {
      // The lines of the block are no longer in the text; there is nothing to outline.
    }
  }
}
