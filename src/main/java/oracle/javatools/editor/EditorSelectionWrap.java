package oracle.javatools.editor;

import java.awt.Point;

import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;

import oracle.javatools.editor.highlight.HighlightLayer;
import oracle.javatools.editor.highlight.HighlightStyle;

/**
 * The default editor selection: the text between the caret's mark and dot, running from line
 * to line as the text flows (as a selection does in word-wrapped text).  Dragging after a
 * double click extends it by whole words, after a triple click by whole lines.
 */
public final class EditorSelectionWrap implements EditorSelection {
  private BasicEditorPane _editor;

  /**
   * {@inheritDoc}
   */
  public void install(BasicEditorPane editor) {
    if (_editor == null) {
      _editor = editor;
    }
  }

  /**
   * {@inheritDoc}
   */
  public void deinstall() {
    _editor = null;
  }

  /**
   * A flowing selection works in any editor.
   */
  public boolean canSupportEditor(BasicEditorPane editorPane) {
    return true;
  }

  /**
   * The flowing selection is given by offsets alone, so the view point is not used.
   */
  public void setMarkPoint(Point p) {
  }

  /**
   * The flowing selection is given by offsets alone, so the view point is not used.
   */
  public void setDotPoint(Point p) {
  }

  /**
   * {@inheritDoc}
   */
  public int determineSetDot(int dot) {
    return dot;
  }

  /**
   * {@inheritDoc}
   */
  public Selection determineMoveDot(int dot, int mark) {
    return new Selection(dot, mark);
  }

  /**
   * {@inheritDoc}
   */
  public void updateSelectionHighlight(HighlightLayer layer, HighlightStyle caretStyle) {
    if (layer == null) {
      return;
    }
    layer.removeAllHighlights();
    if (_editor != null) {
      Caret caret = _editor.getCaret();
      int start = Math.min(caret.getDot(), caret.getMark());
      int end = Math.max(caret.getDot(), caret.getMark());
      if (start != end) {
        layer.addHighlight(caretStyle, start, end);
      }
    }
  }

  /**
   * {@inheritDoc}
   */
  public void clearSelectionHighlights(HighlightLayer selectionLayer) {
    selectionLayer.removeAllHighlights();
  }

  /**
   * {@inheritDoc}
   */
  public void mouseDragged(Point point, int offset) {
    // The point maps to no offset.
    if (offset < 0) {
      return;
    }
    BasicCaret caret = (BasicCaret) _editor.getCaret();
    if (caret.getLastClickCount() == 2) {
      mouseDraggedDoubleClick(offset, _editor);
    } else if (caret.getLastClickCount() == 3) {
      // Whole lines, from the line clicked to the line under the mouse.
      int anchorLine = _editor.getLineFromOffset(caret.getLastClickOffset());
      int line = _editor.getLineFromOffset(offset);
      if (line >= anchorLine) {
        select(_editor, _editor.getLineStartOffset(anchorLine), _editor.getLineEndOffset(line));
      } else {
        select(_editor, _editor.getLineEndOffset(anchorLine), _editor.getLineStartOffset(line));
      }
    } else {
      _editor.beginNavigation();
      try {
        caret.moveDot(offset);
      } finally {
        _editor.endNavigation();
      }
    }
  }

  /**
   * Extends the selection by whole words while the mouse is dragged after a double click: from
   * the word clicked to the word under the mouse.  The column selection uses this too.
   *
   * @param offset the document offset under the mouse
   * @param editor the editor
   */
  static void mouseDraggedDoubleClick(int offset, BasicEditorPane editor) {
    if (offset < 0) {
      return;
    }
    BasicCaret caret = (BasicCaret) editor.getCaret();
    BasicDocument document = (BasicDocument) editor.getDocument();
    int anchor = caret.getLastClickOffset();
    int mark;
    int dot;

    // Words are found as the double click found them, with case changes not splitting a word.
    EditorProperties properties = EditorProperties.getProperties();
    boolean useCase = properties.getBooleanProperty("word-boundary-use-case");
    try {
      properties.putBooleanProperty("word-boundary-use-case", false);
      int anchorStart = Utilities.getWordStart(document, anchor);
      int anchorEnd = Utilities.getWordEnd(document, anchor);
      if (offset >= anchorStart) {
        mark = anchorStart;
        dot = Math.max(anchorEnd, Utilities.getWordEnd(document, offset));
      } else {
        mark = anchorEnd;
        dot = Utilities.getWordStart(document, offset);
      }
    } finally {
      properties.putBooleanProperty("word-boundary-use-case", useCase);
    }
    select(editor, mark, dot);
  }

  private static void select(BasicEditorPane editor, int mark, int dot) {
    Caret caret = editor.getCaret();
    editor.beginNavigation();
    try {
      caret.setDot(mark);
      caret.moveDot(dot);
    } finally {
      editor.endNavigation();
    }
  }

  /**
   * {@inheritDoc}
   */
  public String getSelectedText() {
    int start = _editor.getSelectionStart();
    int end = _editor.getSelectionEnd();
    if (start == end) {
      return null;
    }
    try {
      return _editor.getDocument().getText(start, end - start);
    } catch (BadLocationException e) {
      return null;
    }
  }

  /**
   * {@inheritDoc}
   */
  public void selectAll() {
    BasicCaret caret = (BasicCaret) _editor.getCaret();
    caret.setDot(0);
    caret.moveDot(_editor.getDocument().getLength());
  }

  /**
   * Inserts a copy of the selected text after it and selects the copy.  With no selection and
   * cut-copy-line on, the caret's line is copied.  Extra selections are left alone.
   */
  public void duplicate() {
    if (!_editor.isEditable() || !_editor.isEnabled()) {
      _editor.getToolkit().beep();
      return;
    }
    BasicDocument document = (BasicDocument) _editor.getDocument();
    // The text is read and copied under one write lock, so nothing changes in between.
    document.writeLock();
    try {
      boolean isLineCopy = false;
      int start = _editor.getSelectionStart();
      int end = _editor.getSelectionEnd();
      if (start == end && _editor.isCutCopyLineEnabled()) {
        int currentLine = _editor.getLineFromOffset(_editor.getCaretPosition());
        start = _editor.getLineStartOffset(currentLine);
        end = _editor.getLineEndOffset(currentLine);
        isLineCopy = true;
      }
      if (start != end) {
        _editor.beginEdit(BasicEditorPane.duplicateDescriptor);
        try {
          String data = document.getText(start, end - start);
          boolean newlineFirst = isLineCopy && !data.endsWith("\n");
          if (newlineFirst) {
            data = "\n" + data;
          }
          document.insertString(end, data, null);
          int length = end + data.length();
          // A copied line is selected without its newline.
          _editor.select(newlineFirst ? end + 1 : end,
              isLineCopy && !newlineFirst ? length - 1 : length);
        } finally {
          _editor.endEdit();
        }
      }
    } catch (BadLocationException e) {
      // The offsets come from the caret, so they lie within the text.
    } finally {
      document.writeUnlock();
    }
  }
}
