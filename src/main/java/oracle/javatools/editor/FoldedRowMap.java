package oracle.javatools.editor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.event.DocumentEvent;

import oracle.javatools.buffer.LineMap;
import oracle.javatools.editor.BasicView.RenderFragment;
import oracle.javatools.editor.BasicView.RenderFragmentGenerator;
import oracle.javatools.editor.folding.CodeFoldingModel;
import oracle.javatools.editor.highlight.HighlightFragment;
import oracle.javatools.editor.highlight.HighlightFragmentsList;
import oracle.javatools.editor.language.DocumentRenderer;
import oracle.javatools.editor.language.StyledFragment;
import oracle.javatools.editor.language.StyledFragmentsList;

/**
 * The rows of a <code>BasicView</code>. Each line of the document is a row, except where blocks
 * of the code folding model are collapsed: a collapsed block is shown as a short folded text, and
 * the lines it spans become one row, from the start of the block's first line to the end of its
 * last line. The map also keeps the pixel width of the rows, for the view's preferred width, and
 * makes the render fragments that the view paints and measures rows with.
 */
final class FoldedRowMap
{
  /**
   * The text shown in place of a collapsed block.
   */
  static final String FOLDED_TEXT = "...";

  FoldedRowMap(BasicView view)
  {
    _view = view;
    _lineMap = view.getLineMap();
  }

  //
  // Rows and lines.
  //

  /**
   * @return the number of rows, at least 1.
   */
  int getRowCount()
  {
    if (_rowFirstLines == null)
      return _lineMap.getLineCount();
    return _rowFirstLines.length;
  }

  /**
   * @return the row that shows the given line.
   */
  int getRowForLine(int line)
  {
    int[] rowFirstLines = _rowFirstLines;
    if (rowFirstLines == null)
      return line;

    // The last row whose first line is at or before the line.
    int low = 0;
    int high = rowFirstLines.length - 1;
    while (low < high)
    {
      int mid = (low + high + 1) >>> 1;
      if (rowFirstLines[mid] <= line)
        low = mid;
      else
        high = mid - 1;
    }
    return low;
  }

  /**
   * @return the first line shown by the row.
   */
  int getLineForRow(int row)
  {
    int[] rowFirstLines = _rowFirstLines;
    if (rowFirstLines == null)
      return row;
    row = Math.max(0, Math.min(row, rowFirstLines.length - 1));
    return rowFirstLines[row];
  }

  /**
   * @return the last line shown by the row.
   */
  private int getLastLineForRow(int row)
  {
    int[] rowFirstLines = _rowFirstLines;
    if (rowFirstLines == null)
      return row;
    if (row + 1 < rowFirstLines.length)
      return rowFirstLines[row + 1] - 1;
    return _lineMap.getLineCount() - 1;
  }

  /**
   * @return the row that shows the given offset; an offset in a collapsed block gives the row of
   *   the block.
   */
  int getRowFromOffset(int offset)
  {
    return getRowForLine(_lineMap.getLineFromOffset(offset));
  }

  /**
   * @return the start offset of the row's first line.
   */
  int getRowStartOffset(int row)
  {
    return _lineMap.getLineStartOffset(getLineForRow(row));
  }

  /**
   * @return the end offset of the row's last line, past its line break.
   */
  int getRowEndOffset(int row)
  {
    return _lineMap.getLineEndOffset(getLastLineForRow(row));
  }

  /**
   * Rows are not wrapped, so every row ends with the end of a line.
   */
  boolean rowEndIsLineEnd(int row)
  {
    return true;
  }

  /**
   * @return true if the line is hidden in a collapsed block, that is, it is not the first line
   *   of its row.
   */
  boolean isLineCollapsed(int line)
  {
    if (_rowFirstLines == null)
      return false;
    return getLineForRow(getRowForLine(line)) != line;
  }

  /**
   * @return the pixel width of the widest row, line breaks not included.
   */
  int getMaxRowWidth()
  {
    if (_lineWidths == null)
      measureLines();
    return _maxRowWidth;
  }

  //
  // Building.
  //

  /**
   * Measures all lines again, as when the font or the tab size changed, then the folded rows.
   */
  void rebuildRowMap()
  {
    measureLines();
    rebuildFoldedMap();
  }

  /**
   * Measures the rows again for the same text, as when styles or highlights changed.
   */
  void revalidateRowMap()
  {
    rebuildRowMap();
  }

  /**
   * Takes the collapsed blocks from the folding model and works out the rows again.
   */
  void rebuildFoldedMap()
  {
    _blocks = readCollapsedBlocks();

    if (_blocks.isEmpty())
    {
      _rowFirstLines = null;
      _foldedRowWidths = null;
    }
    else
    {
      int lineCount = _lineMap.getLineCount();
      int[] rowFirstLines = new int[lineCount];
      int rowCount = 0;
      int line = 0;
      int blockIndex = 0;
      while (line < lineCount)
      {
        rowFirstLines[rowCount++] = line;
        int lastLine = line;
        // Blocks starting on this row's lines join the lines up to their end line.
        while (blockIndex < _blocks.size())
        {
          int[] block = _blocks.get(blockIndex);
          int blockStartLine = _lineMap.getLineFromOffset(block[0]);
          if (blockStartLine > lastLine)
            break;
          lastLine = Math.max(lastLine, _lineMap.getLineFromOffset(block[1]));
          blockIndex++;
        }
        line = lastLine + 1;
      }
      int[] rows = new int[rowCount];
      System.arraycopy(rowFirstLines, 0, rows, 0, rowCount);
      _rowFirstLines = rows;
      measureFoldedRows();
    }
    updateMaxRowWidth();
  }

  /**
   * Updates the line widths for a change of the text: the changed lines are measured again and
   * the widths of the other lines move with them.
   */
  void documentChanged(DocumentEvent event)
  {
    int[] oldWidths = _lineWidths;
    int newCount = _lineMap.getLineCount();
    if (oldWidths == null)
    {
      measureLines();
    }
    else
    {
      int delta = newCount - oldWidths.length;
      int firstLine = Math.min(_lineMap.getLineFromOffset(event.getOffset()), newCount - 1);
      int lastChanged = Math.min(firstLine + Math.max(0, delta), newCount - 1);

      int[] widths = new int[newCount];
      System.arraycopy(oldWidths, 0, widths, 0, Math.min(firstLine, oldWidths.length));
      // Lines after the change keep their widths, moved by the lines added or removed.
      for (int line = lastChanged + 1; line < newCount; line++)
      {
        int oldLine = line - delta;
        if (oldLine >= 0 && oldLine < oldWidths.length)
          widths[line] = oldWidths[oldLine];
      }
      measureLines(widths, firstLine, lastChanged);
      _lineWidths = widths;
    }

    // Collapsed blocks move with the text, and the rows with them.
    if (!_blocks.isEmpty() || _rowFirstLines != null)
      rebuildFoldedMap();
    else
      updateMaxRowWidth();
  }

  /**
   * Reads the outermost collapsed blocks of the view's folding model, in offset order.
   */
  private List<int[]> readCollapsedBlocks()
  {
    List<int[]> blocks = new ArrayList<int[]>();
    CodeFoldingModel model = _view.getFoldingModel();
    if (model == null)
      return blocks;

    int length = _view.getDocument().getLength();
    model.readLock();
    try
    {
      Collection collapsed = model.getCollapsedBlocks();
      if (collapsed != null)
      {
        for (Object block : collapsed)
        {
          int[] offsets = model.getTextOffsets(block, new int[2]);
          int start = Math.max(0, Math.min(offsets[0], length));
          int end = Math.max(start, Math.min(offsets[1], length));
          if (start < end)
            blocks.add(new int[] { start, end });
        }
      }
    }
    finally
    {
      model.readUnlock();
    }

    java.util.Collections.sort(blocks, new java.util.Comparator<int[]>()
    {
      public int compare(int[] a, int[] b)
      {
        return (a[0] != b[0]) ? (a[0] < b[0] ? -1 : 1) : (b[1] - a[1]);
      }
    });
    // A block inside another collapsed block is hidden with it.
    List<int[]> outermost = new ArrayList<int[]>(blocks.size());
    int end = -1;
    for (int[] block : blocks)
    {
      if (block[0] >= end)
      {
        outermost.add(block);
        end = block[1];
      }
    }
    return outermost;
  }

  //
  // Measuring.
  //

  private void measureLines()
  {
    int lineCount = _lineMap.getLineCount();
    int[] widths = new int[lineCount];
    measureLines(widths, 0, lineCount - 1);
    _lineWidths = widths;
    if (_rowFirstLines != null)
      measureFoldedRows();
    updateMaxRowWidth();
  }

  /**
   * Measures the lines from firstLine to lastLine, without folding, into widths.
   */
  private void measureLines(int[] widths, int firstLine, int lastLine)
  {
    if (firstLine > lastLine)
      return;
    int startOffset = _lineMap.getLineStartOffset(firstLine);
    int endOffset = _lineMap.getLineEndOffset(lastLine);

    DocumentRenderer renderer = _view.getDocumentRenderer();
    StyledFragmentsList fragmentsList = renderer.renderLines(firstLine, lastLine);
    HighlightFragmentsList fontHighlightList = _view.renderFontHighlights(startOffset, endOffset);
    try
    {
      RenderFragmentGenerator generator =
        new Generator(fragmentsList, fontHighlightList, null);
      for (int line = firstLine; line <= lastLine; line++)
      {
        int lineStart = _lineMap.getLineStartOffset(line);
        widths[line] = _view.getXCoordinateForOffset(generator, lineStart, getTextEnd(line));
      }
    }
    finally
    {
      if (fragmentsList != null)
        renderer.recycleFragmentsList(fragmentsList);
      BasicView.freeHighlightFragmentsList(fontHighlightList);
    }
  }

  /**
   * Measures, with folding, the rows that hold a collapsed block.
   */
  private void measureFoldedRows()
  {
    int[] rowFirstLines = _rowFirstLines;
    int[] foldedWidths = new int[rowFirstLines.length];
    java.util.Arrays.fill(foldedWidths, -1);
    if (_lineWidths == null)
    {
      _foldedRowWidths = foldedWidths;
      return;
    }

    DocumentRenderer renderer = _view.getDocumentRenderer();
    int previousRow = -1;
    for (int[] block : _blocks)
    {
      int row = getRowFromOffset(block[0]);
      if (row == previousRow)
        continue;
      previousRow = row;

      int rowStart = getRowStartOffset(row);
      int rowEnd = getRowEndOffset(row);
      int lastLine = getLastLineForRow(row);
      StyledFragmentsList fragmentsList =
        renderer.renderLines(getLineForRow(row), lastLine);
      HighlightFragmentsList fontHighlightList = _view.renderFontHighlights(rowStart, rowEnd);
      try
      {
        RenderFragmentGenerator generator =
          new Generator(fragmentsList, fontHighlightList, _blocks);
        foldedWidths[row] = _view.getXCoordinateForOffset(generator, rowStart, getTextEnd(lastLine));
      }
      finally
      {
        if (fragmentsList != null)
          renderer.recycleFragmentsList(fragmentsList);
        BasicView.freeHighlightFragmentsList(fontHighlightList);
      }
    }
    _foldedRowWidths = foldedWidths;
  }

  /**
   * @return the end offset of the line's text, before its line break.
   */
  private int getTextEnd(int line)
  {
    int lineEnd = _lineMap.getLineEndOffset(line);
    if (line < _lineMap.getLineCount() - 1)
      lineEnd--;
    return lineEnd;
  }

  private void updateMaxRowWidth()
  {
    int[] lineWidths = _lineWidths;
    if (lineWidths == null)
      return;
    int max = 0;
    int rowCount = getRowCount();
    int[] foldedWidths = _foldedRowWidths;
    for (int row = 0; row < rowCount; row++)
    {
      int width;
      if (_rowFirstLines != null && foldedWidths != null && foldedWidths[row] >= 0)
        width = foldedWidths[row];
      else
      {
        int line = getLineForRow(row);
        width = (line < lineWidths.length) ? lineWidths[line] : 0;
      }
      max = Math.max(max, width);
    }
    _maxRowWidth = max;
  }

  //
  // Render fragments.
  //

  /**
   * Makes the generator of the render fragments for the styled fragments and highlight fragments
   * of a range of text, with collapsed blocks shown as folded text.
   */
  RenderFragmentGenerator createRenderFragmentGenerator(StyledFragmentsList fragmentsList,
                                                        HighlightFragmentsList highlightsList)
  {
    return new Generator(fragmentsList, highlightsList, _blocks);
  }

  /**
   * Walks the styled fragments, cut where highlight fragments and collapsed blocks begin and end.
   * A collapsed block is one fragment with the folded text to use. One fragment object is reused
   * for each step.
   */
  private final class Generator implements RenderFragmentGenerator
  {
    private final StyledFragmentsList _styled;
    private final HighlightFragmentsList _highlights;
    private final List<int[]> _folded;
    private int _styledIndex;
    private int _highlightIndex;
    private int _blockIndex;
    private final RenderFragment _fragment = new RenderFragment();
    private RenderFragment _current;

    Generator(StyledFragmentsList styled, HighlightFragmentsList highlights, List<int[]> folded)
    {
      _styled = styled;
      _highlights = highlights;
      _folded = (folded != null) ? folded : java.util.Collections.<int[]>emptyList();
      _current = compute(Integer.MIN_VALUE);
    }

    public RenderFragment current()
    {
      return _current;
    }

    public RenderFragment next()
    {
      if (_current != null)
        _current = compute(_current.endOffset);
      return _current;
    }

    private RenderFragment compute(int position)
    {
      if (_styled == null)
        return null;

      int styledCount = _styled.size();
      while (_styledIndex < styledCount && _styled.get(_styledIndex).endOffset <= position)
        _styledIndex++;
      if (_styledIndex >= styledCount)
        return null;

      StyledFragment styledFragment = _styled.get(_styledIndex);
      int start = Math.max(position, styledFragment.startOffset);
      int end = styledFragment.endOffset;

      RenderFragment fragment = _fragment;
      fragment.syntaxStyle = _view.lookupStyle(styledFragment.styleName);
      fragment.backgroundHighlight = null;
      fragment.foregroundHighlight = null;
      fragment.fontHighlight = null;
      fragment.textToUse = null;

      // A collapsed block is one fragment, wherever the styled fragments are cut inside it.
      while (_blockIndex < _folded.size() && _folded.get(_blockIndex)[1] <= start)
        _blockIndex++;
      if (_blockIndex < _folded.size())
      {
        int[] block = _folded.get(_blockIndex);
        if (block[0] <= start)
        {
          fragment.startOffset = start;
          fragment.endOffset = block[1];
          fragment.textToUse = FOLDED_TEXT;
          return fragment;
        }
        end = Math.min(end, block[0]);
      }

      if (_highlights != null)
      {
        int highlightCount = _highlights.size();
        while (_highlightIndex < highlightCount && _highlights.get(_highlightIndex).endOffset <= start)
          _highlightIndex++;
        if (_highlightIndex < highlightCount)
        {
          HighlightFragment highlight = _highlights.get(_highlightIndex);
          if (highlight.startOffset <= start)
          {
            fragment.backgroundHighlight = highlight.backgroundStyle;
            fragment.foregroundHighlight = highlight.foregroundStyle;
            fragment.fontHighlight = highlight.fontStyle;
            end = Math.min(end, highlight.endOffset);
          }
          else
          {
            end = Math.min(end, highlight.startOffset);
          }
        }
      }

      fragment.startOffset = start;
      fragment.endOffset = end;
      return fragment;
    }
  }

  private final BasicView _view;
  private final LineMap _lineMap;

  /** Pixel widths of the lines, without folding; null until first measured. */
  private int[] _lineWidths;

  /** Widths of the rows holding a collapsed block, -1 for the other rows. */
  private int[] _foldedRowWidths;

  private int _maxRowWidth;

  /** First line of each row; null when no block is collapsed and rows are lines. */
  private int[] _rowFirstLines;

  /** Outermost collapsed blocks as [start, end] offsets, in offset order. */
  private List<int[]> _blocks = new ArrayList<int[]>();
}
