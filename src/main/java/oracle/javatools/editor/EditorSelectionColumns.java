package oracle.javatools.editor;

import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.StringJoiner;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.DefaultCaret;

import oracle.javatools.editor.highlight.HighlightLayer;
import oracle.javatools.editor.highlight.HighlightStyle;
import oracle.javatools.util.Pair;

/**
 * Implementation of an editor selection that represents a single block 
 * of character columns that span multiple lines. So, a single character 
 * column selection can be represented by a two dimensional range.  
 */
public final class EditorSelectionColumns implements EditorSelection {
  private BasicEditorPane _editor;
  
  /* 
   * The mark and dot positions as columns and lines. These values
   * are recomputed from the mark and dot points by update().
   */
  private int _markColumn = -1;
  private int _dotColumn = -1;
  private int _markLine = -1;
  private int _dotLine = -1;
  
  // Painter is used to draw the column selection in the editor 
  private final BasicEditorPainter _painter = new ColumnSelectionPainter(this);
  // Action handler is used to handle certain operations such as
  // cut, copy, delete, etc.
  private final ActionHandler _actionHandler = new ActionHandler();
  
  // Represents the mouse points when a mouse drag event happens.
  // These points are used both to update the range shown in the 
  // the view and to help determine the offsets of each text range
  // in the document that will also be part of the multi-selection.
  private Point _markPoint;
  private Point _dotPoint;

  // While true, the mark and dot points are not updated so that
  // caret movements made by this class don't reset the selection.
  private boolean _isAdjusting = false;
  
  /**
   * {@inheritDoc}
   */
  public int getMark() {
    // Return the lowest position as the mark
    Caret caret = _editor.getCaret();
    // Min and max make getMark() <= getDot() whatever the drag direction.
    return Math.min(caret.getDot(), caret.getMark());
  }

  /**
   * {@inheritDoc}
   */
  public int getDot() {
    // Return the highest position as the dot
    Caret caret = _editor.getCaret();
    return Math.max(caret.getDot(), caret.getMark());
  }

  
  /**
   * {@inheritDoc}
   */
  public String getSelectedText() {    
    BasicDocument document = (BasicDocument) _editor.getDocument();
    try {   
      // Equal columns mean a zero-width block, so there is no text to return.
      if (_markColumn == _dotColumn) 
        return null;
      StringJoiner sj = new StringJoiner("\n");
      List<Selection> sels = _editor.getMultiSelections();
      // The caret's own selection is placed before or after the multi-selections, depending on
      // whether the caret lies before the first of them. This keeps the lines in document order.
      // Lines are joined with "\n", with no trailing newline.
      if (sels.isEmpty() || _editor.getCaretPosition() < sels.get(0).getStart())
        sj.add(document.getText(_editor.getSelectionStart(), _editor.getSelectionEnd() - _editor.getSelectionStart()));
      for (Selection sel : sels) {
        String s = document.getText(sel.getStart(), sel.getEnd() - sel.getStart());
        sj.add(s);
      }
      if (!sels.isEmpty() && _editor.getCaretPosition() > sels.get(0).getStart())
        sj.add(document.getText(_editor.getSelectionStart(), _editor.getSelectionEnd() - _editor.getSelectionStart()));
      String text = sj.toString();
      return text;
    } 
    catch (BadLocationException e) {
      // An empty string, not null, is returned here, so copy() still puts it on the clipboard.
      return "";
    }
  }

  /**
   * {@inheritDoc}
   */
  public void copy() {
    BasicDocument document = (BasicDocument) _editor.getDocument(); 
    // The read lock keeps the document from changing while the lines are read one by one.
    document.readLock();
    try {
      int start = getMark();
      int end = getDot();
      if (start != end) {
        String data = getSelectedText();        
        if (data != null) 
          _editor.setClipboardContents(data.toString());
      }
    }
    finally {      
      document.readUnlock();
    }
  }

  /**
   * {@inheritDoc}
   */
  public void cut() {
    _editor.makeEditable();
    if (!_editor.isEditable()) {
      _editor.getToolkit().beep();
      return;
    }

    // The block is copied before the delete, inside one edit so a single undo restores it.
    copy();

    // Group the deletion into a single edit.
    _editor.beginEdit(BasicEditorPane.cutDescriptor);
    try {
      deleteSelection();
    } catch (BadLocationException e) {
      _editor.getToolkit().beep();  
    }
    _editor.endEdit();    
  }

  /**
   * {@inheritDoc}
   */
  public void deleteSelection() throws BadLocationException {
    _editor.makeEditable();
    if (!_editor.isEditable()) {
      _editor.getToolkit().beep();
      return;
    }
    
    BasicDocument document = (BasicDocument) _editor.getDocument();

    int startLine = Math.min(_dotLine, _markLine);
    int endLine = Math.max(_dotLine, _markLine);
    int lines = (endLine - startLine) + 1;
    
    // Group the removals of all lines into a single edit.
    _editor.beginEdit(BasicEditorPane.deletePrevDescriptor);
    try {
      // Remove from the last line upwards so that earlier offsets stay valid.
      for (int line = startLine + lines - 1; line >= startLine; line--) {
        Pair<Integer,Integer> offsets = _getSelectedLineOffsets(line);
        if (offsets != null) {
          if (offsets.first != offsets.second) {
            document.remove(offsets.first, offsets.second - offsets.first);
          }
        }
      }
      // Reset the dot and mark points since the column
      // has now been deleted.
      setDotPoint(_markPoint);
    }
    finally {
      _editor.endEdit();
    }
  }

  /**
   * {@inheritDoc}
   */
  public void paste() {
    _editor.makeEditable();
    if (!_editor.isEditable()) {
      _editor.getToolkit().beep();
      return;
    }

    int start = getMark();
    int end = getDot();
    int startLine = _editor.getLineFromOffset(start);
    int startColumn = start - _editor.getLineStartOffset(startLine);
    if (start != end) {
      startLine = Math.min(_markLine, _dotLine);
      startColumn = Math.min(_markColumn, _dotColumn);
    }

    // First, delete the text to be replaced.
    _editor.beginEdit(BasicEditorPane.pasteDescriptor);

    DefaultCaret caret = (DefaultCaret) _editor.getCaret();
    int updatePolicy = caret.getUpdatePolicy();
    // Keeps the caret from following each removal and insert during the paste. The old policy is
    // restored in finally, and the caret is placed explicitly at start.
    caret.setUpdatePolicy(DefaultCaret.NEVER_UPDATE);
    try {
      BasicDocument document = (BasicDocument) _editor.getDocument();

      if (start != end) {
        int endLine = Math.max(_markLine, _dotLine);
        int lines = (endLine - startLine) + 1;
        start = _getSelectedLineOffsets(startLine).first;

        for (int line = startLine; line < startLine + lines; line++) {
          // Offsets are recomputed from each line's current start, so removals on earlier lines do
          // not shift the range computed for a later line.
          Pair<Integer,Integer> offsets = _getSelectedLineOffsets(line);
          
          if (offsets != null) 
            document.remove(offsets.first, offsets.second - offsets.first);
        }
      }      
      end = pasteFromClipboard(startLine, startColumn);
      _editor.setCaretPosition(start);
    } catch (BadLocationException e) {
      _editor.getToolkit().beep();
    } finally {
      caret.setUpdatePolicy(updatePolicy);
      _editor.endEdit();
    }
  }

  /**
   * Pasting from within a column-edit selection is a bit different
   * than the standard paste. Instead of inserting a "block" of
   * text, it inserts lines of text, each one at the same column
   * of consecutive lines.
   * 
   * @param insertAtLine The insert position
   * @param startColumn The start column offset.
   * @return Offset of pasted text, or -1 if nothing was pasted.
   */
  private int pasteFromClipboard(
    int insertAtLine, int startColumn )
  {
    Toolkit toolkit = _editor.getToolkit();
    Clipboard clipboard = BasicEditorPane.getClipboard();

    if (clipboard != null && _editor.isEditable() && _editor.isEnabled()) {
      Transferable transferable = clipboard.getContents(this);
      
      if (transferable != null) {
        try {
          // TODO: Handle HTML data correctly if the data flavor is
          // html then we need to strip out the html and other info
          // and just get the pure text back to insert into the doc.
          Object data = transferable.getTransferData(DataFlavor.stringFlavor);
          String stringData = (String)data;
          
          // Split the string data on line boundaries and insert each
          // line at the starting column. Lines that are shorter than
          // the column are padded with spaces.
          return _insertText(insertAtLine, startColumn, stringData);
        } catch (Exception e) {
          toolkit.beep();
        }
      }
    }
    return -1;
  }
  
  
  /**
   * Inserts the string data line by line at the given column, starting
   * at the given line, adding lines to the document where needed.
   * 
   * @param insertAtLine The insert position
   * @param startColumn The start column offset.
   * @param stringData The text to insert.
   * @return The offset after the last inserted line.
   * @throws IOException 
   * @throws BadLocationException 
   */
  private int _insertText( int insertAtLine, int startColumn, String stringData ) throws IOException, BadLocationException {
    int finalOffset = _editor.getLineStartOffset(insertAtLine) + startColumn;
    // For null or empty data nothing is inserted, and the offset at the start column is returned.
    if (stringData != null && stringData.length() > 0) {
      // TODO: Handle CR properly
      String lines[] = stringData.split("\n");
      // Lines needed beyond the document's end. For example, inserting 3 lines at line 8 of a
      // 10-line document appends 1 newline.
      int linesToAdd = (insertAtLine + lines.length) - _editor.getLineCount();
      
      // Ensure that there are enough lines to actually
      // insert the text data properly. 
      StringBuffer addition = new StringBuffer();
      for (int addLine = 0; addLine < linesToAdd; addLine++) 
        addition.append("\n");
      
      if (addition.length() > 0) {
        int lastOffset = _editor.getDocument().getLength();
        _editor.getDocument().insertString(lastOffset, addition.toString(), null);
      }
      
      // Paste inserts the string data into the document
      for (int n = 0; n < lines.length; n++) {
        int line = insertAtLine + n;
        int lineStart = _editor.getLineStartOffset(line);
        int lineEnd = _editor.getLineEndOffset(line);
        // The editor's line end includes the separator except on the last line, which has none.
        // Adding 1 there makes every line end one past its last character, so the padding and
        // "lineEnd - 1" below work the same on all lines.
        if (line == _editor.getLineCount() - 1)
          lineEnd += 1;
        
        // make the necessary adjustments to the 
        // column offset if it happens to exceed the length
        // of the line.
        String lineString = lines[n];
        int offset = lineStart + startColumn;
        if (offset >= lineEnd) {
          // This adds offset - lineEnd + 1 spaces, and the text goes just before the separator.
          // For example, with lineStart 100, line "abc\n" (lineEnd 104) and startColumn 6, offset
          // is 106. Three spaces are added and the insert at 103 puts the text at column 6.
          for (int i = 0; i <= offset - lineEnd; i ++) {
            lineString = " " + lineString;
          }
          // The padded text is inserted at the end of the line.
          offset =  lineEnd - 1;
        }
        // Clamps the insert offset into [0, document length] so insertString is never given an
        // out-of-range offset.
        offset = Math.min(offset, _editor.getDocument().getLength());
        offset = Math.max(offset, 0);
        _editor.getDocument().insertString(offset, lineString, null);
        finalOffset = offset + lineString.length();
      }
    }

    return finalOffset;
  }
  
  /**
   * Returns the offset of the end of the line, excluding the line
   * separator. The last line has no separator, so its end offset
   * is not adjusted.
   * 
   * @param line
   * @return lineEnd;
   */
  private int getLineEndOffset(int line) {
    // The editor's line end counts the separator. One is subtracted so the result is the offset
    // just before the newline, except on the last line.
    int lineEnd = _editor.getLineEndOffset(line);
    if (line != _editor.getLineCount() - 1)
      lineEnd -= 1;
    return lineEnd;
  }
  
  /**
   * Determine the highlighted range of offsets on the given line. 
   * 
   * @param line The current line of interest.
   * @return The range of the offset based on the current mark and dot.
   *         The pair returned is the start & end offsets (sorted by
   *         natural order)
   */
  private Pair<Integer,Integer> _getSelectedLineOffsets (int line) {
    // -1 means the columns were cleared by clearSelectionHighlights(), or never computed.
    if (_markColumn != -1 && _dotColumn != -1) {
      int lineStart = _editor.getLineStartOffset(line);
      int lineEnd = getLineEndOffset(line);
      
      // String length on this line is used to determine an appropriate
      // range for the selection. 
      int startOffset = Math.min(lineEnd, lineStart + _markColumn);
      int endOffset = Math.min(lineEnd, lineStart +  _dotColumn);
      
      return new Pair<Integer,Integer>(Integer.valueOf(Math.min(startOffset, endOffset)), 
          Integer.valueOf(Math.max(startOffset, endOffset)));
    }
    // Nothing to select.
    return null;
  }

  /**
   * {@inheritDoc}
   */
  public void updateSelectionHighlight(HighlightLayer layer, HighlightStyle caretStyle) {
    // Clear the highlighter
    if (_editor == null) {
      clearSelectionHighlights(layer);
      return;
    }
    
    int start = getMark();
    int end = getDot(); 
    
    if (layer != null) {
      layer.removeAllHighlights();
    }
    
    
    // Only the block's row on the start line is highlighted here. The other rows come from the
    // multi-selections.
    if (start != end) {
      // Highlight the selected columns on the line of the selection start.
      layer.beginBlockUpdate();
      _isAdjusting = true;
      try {
        int line = _editor.getLineFromOffset(start);
       
        // Adjust the start and end columns to highlight the 
        // text appropriately.
        int startColumn = _dotColumn;
        int endColumn = _markColumn;
        
        // Normalize
        if (endColumn < startColumn) {
          int temp = startColumn;
          startColumn = endColumn;
          endColumn = temp;
        }
               
        int startLineOffset = _editor.getLineStartOffset(line);
        int endLineOffset = getLineEndOffset(line);
        
        // Computed the highlight range based on the column offset. 
        // The highlight range should not be longer than actual 
        // the text if we select more columns than are actually present.
        int startOffset = Math.min(endLineOffset, startLineOffset + startColumn);
        int endOffset = Math.min(endLineOffset, startLineOffset + endColumn);
        
        layer.addHighlight(caretStyle, startOffset, endOffset);
      }
      finally {
        layer.endBlockUpdate();
        _isAdjusting = false;
      }
    }
  }

  /**
   * {@inheritDoc}
   */
  public void install(BasicEditorPane editor) {
    // A second install() while already installed is ignored. deinstall() must run before the
    // selection is moved to another editor.
    if (_editor == null) {      
      _editor = editor;

      // Add the action listener
      _editor.addActionHookInvoker(_actionHandler);
      // Add the action listener
      _editor.addActionPostInvoker(_actionHandler);

      // Register the painter with the editor 
      _editor.registerPainter(_painter);
    }
  }

  /**
   * {@inheritDoc}
   */
  public void deinstall() {
    if (_editor != null) {
      // Remove the action listener
      _editor.removeActionHookInvoker(_actionHandler);
      // Remove the action listener
      _editor.removeActionPostInvoker(_actionHandler);

      // Unregister the painter with the editor
      _editor.unregisterPainter(_painter);
    }
    // The field is cleared even when nothing was installed.
    _editor = null;
  }

  /**
   * The last mouse point passed to a mouse dragged event
   * @return The last mouse point passed to a mouse dragged event
   */
  Point getDotPoint() {
    return _dotPoint;
  }

  /**
   * The point at which the selection started.
   * @return The point at which the selection started.
   */
  Point getMarkPoint() {
    return _markPoint;
  }
  
  /**
   * Sets the point used as the start of the selection range. 
   * 
   * @param p The point where the selection starts.
   */
  public void setMarkPoint(Point p) {
    // Set while this class moves the caret itself, so the resulting calls cannot reset the
    // selection.
    if (_isAdjusting) return;
    
    // TODO: What if the mouse moves outside of the window and 
    // we aren't actually able to finish a selection?
    
    // Keep the point within the bounds of the editor
    _markPoint = (Point)p.clone();
    // The point is cloned so the caller's Point is not changed, then clamped into the component.
    // For example, x = -5 becomes 0.
    _markPoint.x = Math.max(0, _markPoint.x);
    _markPoint.x = Math.min(_editor.getWidth(), _markPoint.x);
    _markPoint.y = Math.max(0, _markPoint.y);
    _markPoint.y = Math.min(_editor.getHeight(), _markPoint.y);
    
    update();
  }

  /**
   * Set the point of where the caret has been moved in mid-selection.
   * 
   * @param p The point to where the caret has been moved.
   */
  public void setDotPoint(Point p) {
    if (_isAdjusting) return;
    
    // Keep the point within the bounds of the editor
    _dotPoint = (Point)p.clone();
    _dotPoint.x = Math.max(0, _dotPoint.x);
    _dotPoint.x = Math.min(_editor.getWidth(), _dotPoint.x);
    _dotPoint.y = Math.max(0, _dotPoint.y);
    _dotPoint.y = Math.min(_editor.getHeight(), _dotPoint.y);
    
    update();
  }
  
  /**
   * {@inheritDoc}
   */
  public int determineSetDot(int dot) {
    return dot;
  }
  
  private void dump() {
  }
  
  /**
   * {@inheritDoc}
   */
  public Selection determineMoveDot(int dot, int mark) {
    // Create multiselection
    _editor.getMultiSelectionSupport().clear();

    // Override the mark with the value determined by the
    // mark column on the dot line.
    int dotLine = _editor.getLineFromOffset(dot);
    int lineStart = _editor.getLineStartOffset(dotLine);
    int lineEnd = getLineEndOffset(dotLine);
    // The mark is replaced by the mark column on the dot line, clamped to that line's end. The
    // returned selection then covers the block's row on the dot line.
    mark = Math.min(lineStart + _markColumn, lineEnd);
    
    // Add a multi-selection for every other line of the column block.
    for (int line = Math.min(dotLine, _markLine); line <= Math.max(dotLine, _markLine); line++) {
      
      int startLineOffset = _editor.getLineStartOffset(line);
      int endLineOffset = getLineEndOffset(line);
      
      int multiMark = Math.min(endLineOffset, startLineOffset + _markColumn);
      int multiDot = Math.min(endLineOffset, startLineOffset + _dotColumn);
      // The dot line is skipped here because the returned Selection covers it as the caret's own
      // selection.
      if (line != dotLine) 
        _editor.getMultiSelectionSupport().select(Collections.singletonList(new Selection(multiDot, multiMark)), false);
    }
    _editor.getMultiSelectionSupport().updateHighlights();
    return new Selection(dot, mark);
  }
  
  /**
   * Recomputes the mark and dot columns and lines from the mark and
   * dot points.
   * TODO: Moving focus will result in strange behavior especially
   * if focus moves to another selection. 
   */
  void update() {
    // No-op until both points and the editor's font have been set.
    if (_markPoint == null || _dotPoint == null || _editor.getFont() == null)
      return;
    
    // PENDING: Use document lock?

    int start = _editor.viewToModel(_markPoint);
    int end = _editor.viewToModel(_dotPoint);
    int startLine = _editor.getLineFromOffset(start);
    int endLine = _editor.getLineFromOffset(end);

    int charWidth = getColumnWidth();
    // Columns come from pixel x divided by the width of a space, not from document offsets, so a
    // column can lie past the end of a short line. For example, with charWidth 7, x = 30 gives
    // column 4 (integer division truncates). This only holds for the fixed-width fonts that
    // canSupportEditor() accepts.
    int startColumn = _markPoint.x / charWidth;
    int endColumn = _dotPoint.x / charWidth;
    
    _markColumn = startColumn;
    _dotColumn = endColumn;
    _markLine = startLine;
    _dotLine = endLine;
  
    dump();
  }

  /**
   * {@inheritDoc}
   */
  public void clearSelectionHighlights(HighlightLayer selectionLayer) {
    // Clear the highlighter
    selectionLayer.removeAllHighlights();
    // TODO: It's possible that we need to reset
    // the mark and dot points, but for now isn't necessary.
    
    // Clear the column/row indices
    _markColumn = -1;
    _dotColumn = -1;
    _markLine = -1;
    _dotLine = -1;
  }

  /**
   * {@inheritDoc}
   */
  public void insertText(int offset, String text) throws BadLocationException {
    _editor.makeEditable();
    if (!_editor.isEditable()) {
      _editor.getToolkit().beep();
      return;
    }
    
    int startLine = _editor.getLineFromOffset(offset);
    int column = offset - _editor.getLineStartOffset(startLine);
    try {
      _insertText(startLine, column, text);
      
      // Update the caret point with the insertion point. It is this
      // point that becomes the `dot` position in the 
      // updateSelectionHighlight() method. 
      Point newDot = _editor.modelToView(_editor.getCaretPosition()).getLocation();
      // The caret's view location becomes the new dot point, so the block follows the insertion.
      setDotPoint(newDot);
    } catch (IOException e) {
      _editor.getToolkit().beep();
    }
  }
  

  /**
   * {@inheritDoc}
   */
  public boolean isInSelection(int offset) {
    // Special case - no selection
    if (getMark() == getDot())
      return false;

    int selStartLine = _editor.getLineFromOffset(getMark());
    int selEndLine = _editor.getLineFromOffset(getDot());
    
    int thisLine = _editor.getLineFromOffset(offset);
    
    if (thisLine >= selStartLine && thisLine <= selEndLine) {
        // Within span
        Pair<Integer,Integer> lineOffsets = _getSelectedLineOffsets(thisLine);
        if (lineOffsets == null) 
          return false;
        if (offset >= lineOffsets.first && offset <= lineOffsets.second) 
          return true;
        return false;
      }
      return false;
  }

  /**
   * {@inheritDoc}
   */
  public void selectAll() {
    // The bottom last point is the end of the last line 
    // in the document. 
    int endOffset = _editor.getTextBuffer().getLength();

    // Select all should create the smallest rectangle of
    // all the lines even if the longest line is NOT 
    // the first line. So, iterate over all lines and find
    // the longest line. 
    int longestLineLength = 0;
    for (int i = 0; i < _editor.getLineCount(); i++)
      longestLineLength = Math.max(longestLineLength, _editor.getLineLength(i));
    // For example, a longest line of 40 with width 8 gives x = 312, which update() maps to column
    // 39. In an empty document x is negative and setDotPoint() clamps it to 0.
    int x = (longestLineLength - 1) * getColumnWidth();
    
    // Create the selection spanning the entire span of the 
    // document.
    adjustSelection(new Point(x, _editor.getSize().height), new Point(0,0), endOffset, 0);
  }
  /**
   * Sets the mark and dot points of the selection and moves the caret
   * to the given mark and dot offsets.
   * 
   * @param dotPoint The view point of the selection end.
   * @param markPoint The view point of the selection start.
   * @param dot The document offset of the selection end.
   * @param mark The document offset of the selection start.
   */
  private void adjustSelection(Point dotPoint, Point markPoint, int dot, int mark) {
    
    // The dot and mark points should be set before the caret
    // is moved. The mark point is the starting point of a selection. 
    setMarkPoint(markPoint);
    setDotPoint(dotPoint);
    
    _isAdjusting = true;
    try {
      BasicCaret caret = (BasicCaret) _editor.getCaret();
      // setDot then moveDot places the caret mark at mark and its dot at dot.
      caret.setDot(mark);
      caret.moveDot(dot);
      caret.updateHighlight();
      
      // Repaint the area between the dot and mark points
      repaintSelection(_dotPoint, _markPoint);

    }
    finally {
      _isAdjusting = false;
    }
  }
  
  public boolean canSupportEditor(BasicEditorPane editorPane) {
    // Restrict selections to editors with a fixed-width font
    return isEditorFixedWidthFont(editorPane);
  }
  
  /**
   * Returns the width of an 'average' character in the editor - this assumes
   * the font is monospaced.
   * 
   * @return the width of an 'average' character in the editor.
   */
  int getColumnWidth() {
     FontMetrics fm = _editor.getFontMetrics(_editor.getFont());
     // The width of a space is used as the width of every column.
     return fm.charWidth(' ');
  }
  
  /**
   * Determines if the editor pane typing font is of a fixed size - this
   * is necessary to enable convenient character column selections in the editor.
   * 
   * @param editorPane The current editor instance
   * @return true if editor pane type font is of fixed size.
   */
  public static boolean isEditorFixedWidthFont(BasicEditorPane editorPane) {
    FontMetrics fm = editorPane.getFontMetrics(editorPane.getFont());
    // A font counts as fixed-width when '.' and 'W' have the same advance.
    return fm.charWidth('.') == fm.charWidth('W');
  }
  
  int getMarkColumn() {
    return _markColumn;
  }
  
  int getDotColumn() {
    return _dotColumn;
  }
  
  int getMarkLine() {
    return _markLine;
  }
  
  int getDotLine() {
    return _dotLine;
  }
  
  // Intercepts editor actions that must behave differently
  // for a column selection.
  private class ActionHandler implements ActionHookInvoker, ActionPostInvoker {
    /**
     * @param actionKey The action key
     * @return true if this action handler has consumed the given
     * action or false if the caller should continue on with the
     * given action. 
     */
    public boolean invokeAction(String actionKey) {
      if (actionKey.equals("cut-to-clipboard")) {
        cut();
        // Returning true consumes the action, so the editor's default handling does not run.
        return true;
      }
      else if (actionKey.equals("copy-to-clipboard")) {
        copy(); 
        return true;
      }
      else if (actionKey.equals("paste-from-clipboard")) {
        paste();
        return true;
      }
      else if (actionKey.equals("delete-next") || actionKey.equals("delete-previous")) {
        // If there is not selection is being made, allow 
        // these actions to behave as normal delete
        // actions.
        if (!_editor.hasSelection())
          return false;
        try {
          deleteSelection();
        } catch (BadLocationException e) {
          _editor.getToolkit().beep();
        }
        return true;
      }
      else if (actionKey.equals("select-line")) {
        // Expand current selection to line extents
        int pos = _editor.getCaretPosition();
        int line = _editor.getLineFromOffset(pos);
        // The line end leaves out the separator. An empty line leaves only a caret at its start.
        int lineEnd = getLineEndOffset(line);
        int lineStart = _editor.getLineStartOffset(line);
        if (lineEnd>lineStart)
          _editor.select(lineStart, lineEnd);
        else
          _editor.setCaretPosition(lineStart);
        return true;
      }
      else if (actionKey.equals("cancel")) {
        // ESC: reset the caret and let the action continue
        BasicCaret caret = (BasicCaret) _editor.getCaret();
        int mark = caret.getMark();
        int dot = caret.getDot();

        // Resets the caret to its own mark and dot. Returning false lets the normal cancel action
        // run as well.
        caret.setDot(mark);
        caret.moveDot(dot);
        
        return false;
      }
      // CARET SELECTION:
      if (actionKey.equals("selection-forward") || actionKey.equals("selection-backward")) {
        int pos = _editor.getCaretPosition();
        int line = _editor.getLineFromOffset(pos);
        
        int lineEnd = getLineEndOffset(line);
        int lineStart = _editor.getLineStartOffset(line);
        int charW = getColumnWidth(); 
        
        // The old position is copied so the area the dot leaves can be repainted as well.
        Point oldDot = new Point(_dotPoint);
        
        // Move the dot point 1 character width. 
        // TODO: It's possible that we'll have to pad extra 
        // if we reach the end of the line. 
        _dotPoint.x = actionKey.equals("selection-forward") ? _dotPoint.x + charW : _dotPoint.x - charW;
        if (_dotPoint.x < 0)
          _dotPoint.x = 0;
        
        update();
        
        // Compute the point in the view based on the column & line offsets.
        // Normalize the end point to the last valid char on the line. 
        int newDot = Math.min(lineStart + _dotColumn, lineEnd);
        
        // Allow the caret to be updated to the newDot position
        _isAdjusting = true;
        ((BasicCaret)_editor.getCaret()).moveDot(newDot);
        
        repaintSelection(_dotPoint, oldDot);
        repaintSelection(_dotPoint, _markPoint);
        
        dump();
        
        return true;
      }
      // CARET SELECTION: 
      if (actionKey.equals("selection-down") || actionKey.equals("selection-up")) {
        int pos = _editor.getCaretPosition();
        int line = _editor.getLineFromOffset(pos);
        // When the target line is outside the document, nothing moves, but the action is still
        // consumed.
        line = actionKey.equals("selection-down") ? line + 1 : line - 1;
        
        // Cannot move up or down if there aren't any lines. 
        if (line < _editor.getLineCount() && line >= 0) {
          int lineEnd = _editor.getLineEndOffset(line);
          int lineStart = _editor.getLineStartOffset(line);
          
          // The new point on a different line
          try {
            // Use the line height at lineEnd to move the dot point
            Rectangle lineEndR = _editor.modelToView(lineEnd);
            Point oldDot = new Point(_dotPoint);
            // The dot point moves by the height of the target line's rectangle, so update() lands
            // on that line.
            _dotPoint.y =   actionKey.equals("selection-down") ? _dotPoint.y + lineEndR.height : _dotPoint.y - lineEndR.height;
            // Call update on the dot point to update the columns/lines
            update();
            
            // Compute the point in the view based on the column & line offsets.
            // Normalize the end point to the last valid char on the line. 
            int newDot = Math.min(lineStart + _dotColumn, getLineEndOffset(line));

            // Allow the caret to be updated to the newDot position
            _isAdjusting = true;
            ((BasicCaret)_editor.getCaret()).moveDot(newDot);
            
            repaintSelection(_dotPoint, oldDot);
            repaintSelection(_dotPoint, _markPoint);
            
            dump();
            
            // EXIT
            return true;
          } catch (BadLocationException e) {
            Logger.getLogger("global").log(Level.SEVERE, "Bad Location", e);
            // On failure the action is not consumed, so the editor's default handling runs.
            return false;
          }
          
        } // if line exists 
        // do nothing but maybe beep?
        return true;
      }
      return false;
    }

    /**
     * This runs after every hooked action, and is the only place that clears the _isAdjusting flag
     * left set by the selection-forward, -backward, -up and -down branches.
     */
    public void invokedAction(String actionKey) {
      // Allow the caret to update since the repainting has
      // already been done.
      _isAdjusting = false;
    }
  } // class ActionHandler
  
  /**
   * Use the given points to repaint the selection 
   * within the panel. This method is needed to insure that 
   * the upper left corner & lower right corner markers
   * are properly drawn. 
   * 
   * @param p1
   * @param p2
   */
  private void repaintSelection(Point p1, Point p2) {
    int lineH = _editor.getFontMetrics(_editor.getFont()).getHeight();
    
    int x = Math.min(p1.x, p2.x);
    int y = Math.min(p1.y, p2.y);

    int w = p1.x < p2.x ? (p2.x - p1.x) : (p1.x - p2.x);
    int h = p1.y < p2.y ? (p2.y - p1.y) : (p1.y - p2.y);
    
    // One line height is added because the points mark line tops. For example, p1 (10,0) and p2
    // (50,32) with lineH 16 repaint (10, 0, 40, 48).
    _editor.repaint(x, y, w, h + lineH);
  }

  /**
   * Sets whether updates of the mark and dot points are suppressed.
   * 
   * @param _isAdjusting true to suppress updates.
   */
  void setAdjusting(boolean _isAdjusting) {
    this._isAdjusting = _isAdjusting;
  }

  boolean isAdjusting() {
    return _isAdjusting;
  }

  /**
   * {@inheritDoc}
   */
  public void mouseDragged(Point point, int offset) {
    BasicCaret caret = (BasicCaret) _editor.getCaret();
    
    // Support triple clicking to make the selection span whole
    // lines. This passes through text lines of different lengths
    // and just highlights the area based on the 
    // character count and the character width.  
    if (caret.getLastClickCount() == 3) {
      // Force the mouse mark point to the beginning of 
      // the line. 
      _markPoint.x = 0;
      int start = _editor.viewToModel(_markPoint);
      int end = _editor.viewToModel(_dotPoint);
      
      int startLine = _editor.getLineFromOffset(Math.min(start, end));
      int endLine = _editor.getLineFromOffset(Math.max(start, end));
      
      // Build the selection by going from the beginning 
      // to the end of the longest line.
      int longestLineLength = 0;
      for (int i = startLine; i <= endLine; i++)
        longestLineLength = Math.max(longestLineLength, _editor.getLineLength(i));
      int x = (longestLineLength - 1) * getColumnWidth();
      
      // Update the selection points to stretch the point horizontally
      // as far as it can reasonably go. 
      point.x = Math.max(x, point.x);
      setDotPoint(point);
      
      _isAdjusting = true;
      try {
        caret.moveDot(offset);
        caret.updateHighlight();
      }
      finally {
        _isAdjusting = false;
      }
    }
    else if (caret.getLastClickCount() == 2) {
      // Double-click drags are handled the same way as in the wrapping selection.
      EditorSelectionWrap.mouseDraggedDoubleClick(offset, _editor);
    } 
    else {
      setDotPoint(point);
      
      _isAdjusting = true;
      try {       
        caret.moveDot(offset);
        caret.updateHighlight();
      }
      finally {
        _isAdjusting = false;
      }
    }
    // When dragging, update the multi-selections 
    // so that the caret remains in sync with the same
    // columns for the multiple lines.
    _editor.getMultiSelectionSupport().checkSelections();
    
    repaintSelection(_dotPoint, _markPoint);
  }

  /**
   * {@inheritDoc}
   */
  public void duplicate() {
    Toolkit toolkit = _editor.getToolkit();
    List<MultiSelectionSupport.MultiSelection> sels = _editor.getMultiSelectionSupport().getMultiSelections();
    
    // Duplicate works only without multi-selections. Otherwise, or when the editor is not
    // editable, it just beeps.
    if (_editor.isEditable() && _editor.isEnabled() && sels.isEmpty()) {
      BasicDocument document = (BasicDocument) _editor.getDocument(); 
      document.readLock();
      try {
        boolean isLineCopy = false;
        int start = _editor.getSelectionStart();
        int end = _editor.getSelectionEnd();
        
        // If the current selection is empty, duplicate the 
        // line instead.
        if (start == end && _editor.isCutCopyLineEnabled()) {
          int currentLine = _editor.getLineFromOffset(_editor.getCaretPosition());
          start = _editor.getLineStartOffset(currentLine);
          end = _editor.getLineEndOffset(currentLine);
          isLineCopy = true;
        }
        if (start != end) {
          // Groups the insert into a single edit.
          _editor.beginEdit(BasicEditorPane.duplicateDescriptor);
          String data = document.getText(start, end - start);
          // Insert the copy into the document at the end
          // of the selection.  
          document.insertString(end, data, null);
          
          // Adjust the length of the selection. 
          int length = end + (end - start);
          
          // Update the selection. For line copy, decrement the 
          // final offset to avoid creating an extraneous empty line.
          _editor.select(end, isLineCopy ? length-1 : length);
          _editor.endEdit();
        }
      }
      catch (BadLocationException e) {
        // Do nothing
      }
      finally {   
        document.readUnlock();
      }
    } 
    else {
      toolkit.beep();
    }
  }
}
