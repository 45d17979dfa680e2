package oracle.javatools.editor;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Toolkit;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.Position;
import javax.swing.text.Segment;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;

import oracle.javatools.buffer.ExpiredTextBufferException;
import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.folding.CodeExpansionEvent;
import oracle.javatools.editor.folding.CodeFoldingMargin;
import oracle.javatools.editor.folding.CodeFoldingModel;
import oracle.javatools.editor.folding.CodeFoldingModelEvent;
import oracle.javatools.editor.folding.CodeFoldingModelListener;
import oracle.javatools.editor.folding.CompoundCodeExpansionListener;
import oracle.javatools.editor.highlight.HighlightFragment;
import oracle.javatools.editor.highlight.HighlightFragmentsList;
import oracle.javatools.editor.highlight.HighlightLayer;
import oracle.javatools.editor.highlight.HighlightRegistry;
import oracle.javatools.editor.highlight.HighlightStyle;
import oracle.javatools.editor.highlight.UnderlinePainter;
import oracle.javatools.editor.language.BaseStyle;
import oracle.javatools.editor.language.DocumentRenderer;
import oracle.javatools.editor.language.DocumentRenderer2;
import oracle.javatools.editor.language.NumberRange;
import oracle.javatools.editor.language.StyleRegistry;
import oracle.javatools.editor.language.StyledFragmentsList;
import oracle.javatools.util.Log;

/**
 * The Editor View.  This has a number of responsibilities, including painting
 * and mouse hit detection.  This is done by working with the RowMap for all
 * functions that involve line wrapping.
 */
public final class BasicView extends View implements PropertyChangeListener
{
  public BasicView(Element elem)
  {
    super(elem);

    _editor = null;
    _document = (BasicDocument)getDocument();
    _textBuffer = _document.getTextBuffer();
    _lineMap = _document.getLineMap();
    _lineBuffer = new Segment();
    
    _lineRange = new NumberRange(0,0);

    // Lazily initialized, we can't set the values until the Editor is set,
    // which lags behind construction a bit.
    _styleRegistry = null;
    _highlightRegistry = null;
    _fontHelper = null;

    _composedStart = -1;
    _composedEnd = -1;

    _rowMap = null;
      
    _useAA = false;
    updateRenderingHints();
  }
  
  DocumentRenderer getDocumentRenderer()
  {
    return _document.getDocumentRenderer();
  }
  
  public void paint(Graphics g, Shape viewShape)
  {
    // Painting does nothing until updateMetrics has found the editor, for example through
    // getPreferredSpan during layout.
    if (_editor == null)
      return;

    try
    {
      BasicEditorUI ui = (BasicEditorUI)_editor.getUI();
      Iterator<BasicEditorPainter> it = ui.getPainters().iterator();
      BasicEditorPainter nextPainter = null;
      
      // Painters with negative priority paint below the text.
      while (it.hasNext())
      {
        BasicEditorPainter editorPainter = it.next();
        // Painting below the text stops at the first painter with priority zero or more. A
        // negative-priority painter that comes later in the list paints above the text, so the
        // list order decides the layering.
        if (editorPainter.getPriority() >= 0)
        {
          nextPainter = editorPainter;
          break;
        }
        editorPainter.paint(g, _editor);
      }
      
      paintContent(g, viewShape);

      while (nextPainter != null)
      {
        nextPainter.paint(g, _editor);
        if (it.hasNext())
          nextPainter = it.next();
        else
          nextPainter = null;
      }
    }
    catch (ExpiredTextBufferException e)
    {
      return;
    }
  }

  public void paintContent(Graphics g, Shape viewShape)
  {
    // Paint on a copy so the translation, font, colour and rendering hints set below never reach
    // the caller's Graphics.
    Graphics graphics = g.create();

    updateMetrics();

    Rectangle originalViewRect = (Rectangle)viewShape;

    // Set the translate so our origin (0, 0) is in the upper left-hand corner.
    graphics.translate(originalViewRect.x, originalViewRect.y);

    int viewWidth = originalViewRect.width;
    int viewHeight = originalViewRect.height;

    Rectangle viewRect = new Rectangle(0, 0, viewWidth, viewHeight);

    attachToRegistries();
  
    NumberRange composedRange = _document.getComposedTextRange();

    if (composedRange != null)
    {
      _composedStart = composedRange.start;
      _composedEnd = composedRange.end;
    }
    else
    {
      _composedStart = -1;
      _composedEnd = -1;
    }

    // Unless we discover otherwise below, assume we are going to have to
    // paint.
    boolean paintText = true;

    Rectangle clipRect = graphics.getClipBounds();

    // Don't paint text if the clip rect doesn't intersect our view rect.
    if (!clipRect.intersects(viewRect))
      paintText = false;

    // Limit the clipRect to the actual view.
    clipRect = clipRect.intersection(viewRect);

    int clipYTop = clipRect.y;
    int clipYBottom = clipRect.height + clipRect.y;

    // Don't bother to paint anything we don't have to 
    int lastRow = _numberRows - 1;
    // Guard against division by zero before a font has been measured. lastRowEdge below still uses
    // the raw height, so with a zero height nothing is painted.
    int fontHeight = (_fontHeight == 0) ? 1 : _fontHeight;
    // Example: 16-pixel rows and a clip from y 40 to y 90 give rows 2 through 5, each then clamped
    // to the last row.
    int rowStart = clipYTop / fontHeight;
    int rowEnd = clipYBottom / fontHeight;
    rowStart = Math.min(rowStart, lastRow);
    rowEnd = Math.min(rowEnd, lastRow);

    // Notice that since the rows past our end are not counted as part of our
    // view, then it is possible that the part of the Graphics that needs
    // painting (the clip rect) may start past that.  Make sure not to paint
    // then.
    int lastRowEdge = _numberRows * _fontHeight;

    if (lastRowEdge <= clipRect.y)
      paintText = false;        

    if (paintText)
    {
      int longestRow = getLongestRow(rowStart, rowEnd);
      
      // Rows of LONG_ROW_LENGTH characters or more are painted one at a time, and only their
      // horizontally visible part is rendered. Shorter rows render their whole lines in a single
      // pass.
      if (longestRow < LONG_ROW_LENGTH)
        paintOffsetsByLine(graphics, clipRect, rowStart, rowEnd);
      else
        paintOffsetsByRow(graphics, clipRect, rowStart, rowEnd);
    }
    
    paintRightMargin(graphics, clipRect);    
    graphics.translate(-originalViewRect.x, -originalViewRect.y);
    graphics.dispose();

    return;
  }

  private void paintOffsetsByLine(Graphics graphics, Rectangle clipRect, int rowStart, int rowEnd)
  {
    DocumentRenderer documentRenderer = getDocumentRenderer();

    int paintStartOffset = _rowMap.getRowStartOffset(rowStart);
    int paintEndOffset = _rowMap.getRowEndOffset(rowEnd);
    int paintStartLine = _lineMap.getLineFromOffset(paintStartOffset);
    int paintEndLine = _lineMap.getLineFromOffset(paintEndOffset);

    // Render all fragments for visible offsets.
    StyledFragmentsList fragmentsList = 
        documentRenderer.renderLines(paintStartLine, paintEndLine);

    // Render all text highlight fragments for visible offsets.
    HighlightFragmentsList textHighlightFragmentsList =
      renderTextHighlights(paintStartOffset, paintEndOffset);

    // Create a render fragment generator.
    RenderFragmentGenerator generator =
        _rowMap.createRenderFragmentGenerator(fragmentsList,
                                              textHighlightFragmentsList);
    // Only bother to traverse Graphics2D once.
    // We assume only one paint per Graphics object, so initialize here.
    Graphics2D graphics2d = (Graphics2D)graphics;
    // setRenderingHints replaces the hints on the copied Graphics, which is why it is only applied
    // when anti-aliasing is on.
    if (_useAA)
      graphics2d.setRenderingHints(_renderingHints);

    // Paint each row.
    for (int row = rowStart; row <= rowEnd; row++)
    {
      paintRow(graphics, clipRect, row, generator,
               textHighlightFragmentsList.getSentinelBackground());
    }

    // Paint the underlines.
    paintUnderlines(graphics, clipRect, fragmentsList, rowStart, rowEnd + 1);
    
    // Free objects back to their pools.
    if (fragmentsList != null)
      documentRenderer.recycleFragmentsList(fragmentsList);

    freeHighlightFragmentsList(textHighlightFragmentsList);
  }

  private void paintOffsetsByRow(Graphics graphics, Rectangle clipRect, int rowStart, int rowEnd)
  {
    DocumentRenderer documentRenderer = getDocumentRenderer();

    for (int row = rowStart; row <= rowEnd; ++row)
    {
      int paintStartOffset = _rowMap.getRowStartOffset(row);
      int paintEndOffset = _rowMap.getRowEndOffset(row);

      int firstVisibleRowOffset = getOffsetForXCoordinate(row, clipRect.x);
      // One extra offset keeps the character cut by the clip's right edge.
      int lastVisibleRowOffset = getOffsetForXCoordinate(row, clipRect.x + clipRect.width) + 1;

      paintStartOffset = Math.max(paintStartOffset, firstVisibleRowOffset);
      paintEndOffset = Math.min(paintEndOffset, lastVisibleRowOffset);

      int paintStartLine = _lineMap.getLineFromOffset(paintStartOffset);
      int paintEndLine   = _lineMap.getLineFromOffset(paintEndOffset);

      StyledFragmentsList fragmentsList;

      // Render all fragments for visible offsets.
      if (documentRenderer instanceof DocumentRenderer2)
        fragmentsList = ((DocumentRenderer2)documentRenderer).renderOffets(paintStartOffset, paintEndOffset);
      else
        fragmentsList = documentRenderer.renderLines(paintStartLine, paintEndLine);

      // Render all text highlight fragments for visible offsets.
      HighlightFragmentsList textHighlightFragmentsList =
        renderTextHighlights(paintStartOffset, paintEndOffset);

      // Create a render fragment generator.
      RenderFragmentGenerator generator = _rowMap.createRenderFragmentGenerator(fragmentsList, textHighlightFragmentsList);

      // Only bother to traverse Graphics2D once.
      // We assume only one paint per Graphics object, so initialize here.
      Graphics2D graphics2d = (Graphics2D)graphics;
      if (_useAA)
        graphics2d.setRenderingHints(_renderingHints);

      // Paint the row
      paintRow(graphics, clipRect, row, generator, textHighlightFragmentsList.getSentinelBackground());

      // Paint this rows underlines.
      paintUnderlineOffsets(graphics, clipRect, fragmentsList, paintStartOffset, paintEndOffset);

      // Free objects back to their pools.
      if (fragmentsList != null)
        documentRenderer.recycleFragmentsList(fragmentsList);

      freeHighlightFragmentsList(textHighlightFragmentsList);
    }
  }
  
  private void updateRenderingHints()
  {
    Toolkit tk = Toolkit.getDefaultToolkit();
    Map map = (Map)tk.getDesktopProperty("awt.font.desktophints");
    if (map != null)
    {
      Object aaValue = map.get(RenderingHints.KEY_TEXT_ANTIALIASING);
      // Desktop hints are used only when they do not turn text anti-aliasing off. With no desktop
      // hints at all, plain text anti-aliasing is used.
      if (!RenderingHints.VALUE_ANTIALIAS_OFF.equals(aaValue))
        _renderingHints = map;
    }
    else
    {
      _renderingHints = new RenderingHints(RenderingHints.KEY_TEXT_ANTIALIASING,
                                 RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    }
  }

  /**
   * The end row is exclusive: rows startRow through endRow - 1 are covered.
   */
  protected void paintUnderlines(Graphics graphics,
                                 Rectangle clipRect,
                                 StyledFragmentsList styledList,
                                 int startRow,
                                 int endRow)
  {
    int paintStartOffset = _rowMap.getRowStartOffset(startRow);
    int paintEndOffset = _rowMap.getRowEndOffset(endRow - 1);

    paintUnderlineOffsets(graphics, clipRect, styledList, paintStartOffset, paintEndOffset);
  }

  private void paintUnderlineOffsets(Graphics graphics,
                                     Rectangle clipRect,
                                     StyledFragmentsList styledList,
                                     int paintStartOffset,
                                     int paintEndOffset)
  {
    // Paint line underlines.
    paintLineUnderlines(graphics, clipRect,
                        paintStartOffset, paintEndOffset);

    // Line underlines need no styled fragments. Range underlines need them to measure x positions,
    // so they are skipped when there is no styled list.
    if (styledList == null)
      return;

    // Render font highlights for this text range. This is used to calculate the size of underlined
    // text. The underlined visual range may be different from the underlined offset range since
    // underlined text may be virtual.
    HighlightFragmentsList fontHighlightList = renderFontHighlights(paintStartOffset, paintEndOffset);

    // Paint range underlines.
    paintRangeUnderlines(graphics, clipRect, styledList,
                         fontHighlightList,
                         paintStartOffset, paintEndOffset);
  }

  // underline, strikethrough, overline
  private static final int[] PAINTER_TYPE_ORDER =
    new int[] {0, 1, 2};

  protected void paintLineUnderlines(Graphics graphics,
                                     Rectangle clipRect,
                                     int startOffset,
                                     int endOffset)
  {
    int clipXEnd = clipRect.x + clipRect.width;
    
    // The last line number in the document. Under that case, don't adjust the last row 
    // of a wrapped line, as this line end is not really ending any other.
    int lastLine = _lineMap.getLineCount() - 1;

    // underline, strikethrough, overline
    for (int underlineType : PAINTER_TYPE_ORDER)
    {
      // Get all offset ranges that need an underline.
      HighlightFragmentsList underlineList = renderUnderlineHighlights(underlineType, true,
                                                                       startOffset, endOffset);
      int numUnderlines = underlineList.size();

      // Paint underlines.
      for (int i = 0; i < numUnderlines; ++i)
      {
        HighlightFragment fragment = underlineList.get(i);

        HighlightStyle highlightStyle = fragment.underlineStyle;
        if (highlightStyle == null)
          continue;

        UnderlinePainter underlinePainter = highlightStyle.getUnderlinePainter();
        Color underlineColor = highlightStyle.getUnderlineColor();
        if (underlinePainter == null || underlineColor == null)
          continue;
        
        // A line underline is drawn once, on the last row of the line that holds the fragment's
        // start. It spans from x 0 to the clip's right edge.
        int line = _lineMap.getLineFromOffset(fragment.startOffset);

        // No need to paint if the line is collapsed.
        if (!_rowMap.isLineCollapsed(line))
        {
          // Adjust last row of the line to fit line break.
          int lineEnd = _lineMap.getLineEndOffset(line);
          if (line != lastLine )
            lineEnd--;
          int row = _rowMap.getRowFromOffset(lineEnd);
          int yPos = _fontHeight * row;
          int yBaseLine = yPos + _fontAscent;

          underlinePainter.paintUnderline(graphics, underlineColor,  0, clipXEnd,
                                          yPos, yBaseLine, _fontDescent);
        }

      }

      // Paint sentinel underline.

      // Sentinel underline fragment is extracted from the
      // underlineList structure. It represents a line underline with
      // maximal priority for @Sentinel fragments. Used to paint the 
      // last, "fake" line, that otherwise would not be painted.
      
      HighlightStyle trailingUnderlineStyle = underlineList.getSentinelUnderline();
      if (trailingUnderlineStyle != null && trailingUnderlineStyle.getUseUnderline())
      {
        UnderlinePainter underlinePainter = trailingUnderlineStyle.getUnderlinePainter();
        Color underlineColor = trailingUnderlineStyle.getUnderlineColor();
        int lastRow = _numberRows - 1;
        int yPos = _fontHeight * lastRow;
        int yBaseLine = yPos + _fontAscent;
        underlinePainter.paintUnderline(graphics, underlineColor, 0, clipXEnd,
                                        yPos, yBaseLine, _fontDescent);
      }

      freeHighlightFragmentsList(underlineList);
    }
  }

  /**
   * Shared scratch pair [start, end] for folding model offsets. It is reused by
   * processFoldedBlockUnderline and paintRangeUnderlines, so it must not be held across those
   * calls.
   */
  private int[] blockOffsets = new int[2];

  protected void paintRangeUnderlines(Graphics graphics,
                                      Rectangle clipRect,
                                      StyledFragmentsList styledList,
                                      HighlightFragmentsList fontHighlightList,
                                      int startOffset,
                                      int endOffset)
  {
    // underline, strikethrough, overline
    for (int underlineType : PAINTER_TYPE_ORDER)
    {
      // Get all offset ranges that need an underline.
      HighlightFragmentsList underlineList = renderUnderlineHighlights(underlineType, false,
                                                                       startOffset, endOffset);
      int numUnderlines = underlineList.size();

      // Holds, per collapsed block, the index of its highest-priority underline for the current
      // type only. It is cleared before and after each type.
      foldedBlockUnderlines.clear();

      // Paint underlines.
      for (int i = 0; i < numUnderlines; ++i)
      {
        HighlightFragment underlineFragment = underlineList.get(i);

        if( paintUnderlineSegment(graphics, clipRect, styledList,
        		                      fontHighlightList, underlineList, i,
                                  startOffset, endOffset) == PaintResult.FAIL_FOLDED)
          // We will paint this one again
          continue;
      }

      // process a fragment related to a folded block
      for( Object block : foldedBlockUnderlines.keySet() )
      {
        // get the highest priority underline in the block
        Integer index = foldedBlockUnderlines.get( block );
        HighlightFragment underlineFragment = underlineList.get( index.intValue() );

        // get the block's offsets
        _foldingModel.getTextOffsets( block, blockOffsets );
        underlineFragment.startOffset = blockOffsets[0];
        underlineFragment.endOffset = blockOffsets[1];
             
        // The block's own offsets bound this call, not the visible paint range.
        paintUnderlineSegment( graphics, clipRect, styledList, 
                               fontHighlightList, underlineFragment,
                               blockOffsets[0], blockOffsets[1] );
      }

      foldedBlockUnderlines.clear();

      freeHighlightFragmentsList(underlineList);
    }
  }

  /**
   * Outcome of painting one underline fragment. FAIL_FOLDED means the fragment was deferred to its
   * collapsed block and painted after the loop.
   */
  private enum PaintResult
  {
    /**
     * All fragments successfully painted
     */
    SUCCESS,
    /**
     * No fragment painted, because there is no HighlightStyle for this range
     */
    FAIL_NO_STYLE,
    /**
     * No fragment painted, because no painter or underline color defined
     */
    FAIL_NO_PAINTER,
    /**
     * No fragment painted, because invalid (or missing) offset range
     */
    FAIL_NO_RANGE,
    /**
     * Processing was deferred because fragment is part of collapsed block
     */
    FAIL_FOLDED
  }

  /**
   * Style, painter and range are checked before the folding test, so only paintable fragments are
   * ever recorded for a collapsed block.
   */
  protected PaintResult paintUnderlineSegment(Graphics graphics,
                                              Rectangle clipRect,
                                              StyledFragmentsList styledList,
                                              HighlightFragmentsList fontHighlightList,
                                              HighlightFragmentsList underlineHighlightList,
                                              int underlineFragmentIndex,
                                              int startOffset,
                                              int endOffset)
  {
    HighlightFragment underlineFragment = underlineHighlightList.get(underlineFragmentIndex);

    HighlightStyle highlightStyle = underlineFragment.underlineStyle;
    if (highlightStyle == null)
      return PaintResult.FAIL_NO_STYLE;

    UnderlinePainter underlinePainter = highlightStyle.getUnderlinePainter();
    Color underlineColor = highlightStyle.getUnderlineColor();
    if (underlinePainter == null || underlineColor == null)
      return PaintResult.FAIL_NO_PAINTER;
    
    int underlineStart = Math.max(startOffset, underlineFragment.startOffset);
    int underlineEnd = Math.min(endOffset, underlineFragment.endOffset);

    // If there is no range to paint, then that is all.
    if (underlineStart > underlineEnd)
      return PaintResult.FAIL_NO_RANGE;

    // check if fragment is in a collapsed blockk
    if( processFoldedBlockUnderline( underlineHighlightList, underlineFragmentIndex ))
      return PaintResult.FAIL_FOLDED;

    return paintUnderlineSegment(graphics, clipRect, styledList,
                                 fontHighlightList,
                                 underlineFragment,
                                 startOffset, endOffset);
  }

  /**
   * Paints one underline fragment row by row within [startOffset, endOffset]. x positions are
   * measured with the styled and font-highlight fragments, so bold or folded text is accounted
   * for.
   */
  protected PaintResult paintUnderlineSegment(Graphics graphics,
                                              Rectangle clipRect,
                                              StyledFragmentsList styledList,
                                              HighlightFragmentsList fontHighlightList,
                                              HighlightFragment underlineFragment,
                                              int startOffset,
                                              int endOffset)
  {
    HighlightStyle highlightStyle = underlineFragment.underlineStyle;
    if (highlightStyle == null)
      return PaintResult.FAIL_NO_STYLE;

    UnderlinePainter underlinePainter = highlightStyle.getUnderlinePainter();
    Color underlineColor = highlightStyle.getUnderlineColor();
    if (underlinePainter == null || underlineColor == null)
      return PaintResult.FAIL_NO_PAINTER;
    
    int underlineStart = Math.max(startOffset, underlineFragment.startOffset);
    int underlineEnd = Math.min(endOffset, underlineFragment.endOffset);

    // If there is no range to paint, then that is all.
    if (underlineStart > underlineEnd)
      return PaintResult.FAIL_NO_RANGE;

    // Paint row underlines.
    int startRow = _rowMap.getRowFromOffset(underlineStart);
    int endRow = _rowMap.getRowFromOffset(underlineEnd);
    int lastRow = _numberRows - 1;

    for (int row = startRow; row <= endRow; ++row)
    {
      int rowStartOffset = _rowMap.getRowStartOffset(row);
      int rowEndOffset = _rowMap.getRowEndOffset(row);
      int paintStartOffset = Math.max(rowStartOffset, underlineStart);
      int paintEndOffset = Math.min(rowEndOffset, underlineEnd);

      if (paintStartOffset <= paintEndOffset)
      {
        int xStart = getXCoordinateForOffset(styledList, fontHighlightList,
                                             rowStartOffset, paintStartOffset);
        int xEnd = getXCoordinateForOffset(styledList, fontHighlightList,
                                           rowStartOffset, paintEndOffset);

        // On the last row of the document, there is no line end, so don't adjust.
        // If the underline ends before the row end, or the row end is not a
        // line end, there is no line end to cover either.
        if (row == lastRow
              || underlineFragment.endOffset < rowEndOffset
              || !_rowMap.rowEndIsLineEnd(row))
        {
          // No line end adjustment.
        }
        else
          // Underline extends over the line end. Add line end width.
          xEnd += _fontWidth;

        int width = xEnd - xStart;

        // Edges that touch the clip count as inside.
        if (isXRegionInClip(clipRect, xStart, width))
        {
          int yPos = _fontHeight * row;
          int yBaseLine = yPos + _fontAscent;

          underlinePainter.paintUnderline(graphics, underlineColor,
                                          xStart, width,
                                          yPos, yBaseLine, _fontDescent);
        }
      }
    }
    
    return PaintResult.SUCCESS;
  }
  
  /**
   * Paints a vertical line at the right margin column.
   *
   * @param graphics
   */
  protected void paintRightMargin(Graphics graphics, Rectangle clipRect)
  {
    if (_editor != null)
    {
      boolean displayRightMargin =
        _editor.getBooleanProperty("right-margin-visible");
      if (displayRightMargin)
      {
        int rightMarginColumn =
          _editor.getIntegerProperty("right-margin-column");
        
        Color marginColor =
          (Color)_editor.getProperty("right-margin-color");
        
        // Columns are measured with the width of 'W'. Example: 8-pixel 'W', column 80, draws at x
        // 640.
        int xColumn = _fontWidth * rightMarginColumn;
  
        // only paint margin if it isn't clipped out
        if (clipRect.x <= xColumn && xColumn <= clipRect.x + clipRect.width)
        {
          graphics.setColor(marginColor);
          graphics.drawLine(xColumn, clipRect.y, xColumn,
                            clipRect.y + clipRect.height);
        }
      }
    }
 }                    

  /**
   * paint text from the row map, with coloring
   */
  protected void paintRow(Graphics graphics, Rectangle clipRect, int row,
                          RenderFragmentGenerator generator,
                          HighlightStyle sentinelStyle)
  {
    // The generator is shared across rows and never rewound, so rows must be painted top to
    // bottom.
    int rowStart = _rowMap.getRowStartOffset(row);
    int rowEnd = _rowMap.getRowEndOffset(row);
    int lastRow =  _numberRows - 1;
    int y = _fontHeight * row;
    int x = 0;
    RenderFragment renderFragment;

    renderFragment = generator.current();
    // Skip fragments that end at or before this row's start, left from earlier rows.
    while (renderFragment != null &&
           renderFragment.endOffset <= rowStart)
    {
      renderFragment = generator.next();
    }

    if (renderFragment != null)
    {
      // A fragment may begin on an earlier row of a wrapped line, so painting starts at the row
      // start rather than at the fragment start.
      int lastPaintOffset = rowStart;
      
      while (renderFragment != null &&
             renderFragment.startOffset < rowEnd)
      {
        int startOffset = lastPaintOffset;
        int endOffset = Math.min(renderFragment.endOffset, rowEnd);

        x = paintSegment(graphics, clipRect, renderFragment, startOffset, endOffset, x, y);
        
        lastPaintOffset = endOffset;

        // Stop without advancing, so the fragment that runs on into the next row is still current
        // when that row is painted.
        if (endOffset == rowEnd)
          break;

        renderFragment = generator.next();
      }
    }

    HighlightStyle trailingBackgroundStyle = null;
    // The last row takes its trailing background from the sentinel style. Other rows take it from
    // a fragment that runs through the row end.
    if (row == lastRow)
    {
      trailingBackgroundStyle = sentinelStyle;
    }
    else if (renderFragment != null &&
             renderFragment.startOffset < rowEnd &&
             renderFragment.endOffset >= rowEnd )
    {
      trailingBackgroundStyle = renderFragment.backgroundHighlight;
    }

    // paint any trailing area of the current row w/ explicit background color
    // for active highlight layers
    if (trailingBackgroundStyle != null && trailingBackgroundStyle.getUseBackgroundColor())
    {
      Color bgColor = _editor.isEnabled() ?
        trailingBackgroundStyle.getBackgroundColor() :
        _editor.getDisabledBackgroundColor();
      graphics.setColor(bgColor);
      // The trailing background fills from the end of the text to the clip's right edge.
      int highlightWidth = clipRect.x + clipRect.width - x;
      if (highlightWidth > 0)
        graphics.fillRect(x, y, highlightWidth, _fontHeight);
    }
  }

  protected int paintSegment(Graphics graphics, Rectangle clipRect, RenderFragment renderFragment,
                             int startOffset, int endOffset, int xPos, int yPos)
  {
    // If the offset range is empty, then bail.
    if (startOffset == endOffset)
      return xPos;

    // Background is only painted where it differs from the editor background.
    Color bgColor = _editor.isEnabled() ? renderFragment.getBackgroundColor() : _editor.getDisabledBackgroundColor();
    Color fgColor = _editor.isEnabled() ? renderFragment.getForegroundColor() : _editor.getDisabledTextColor();

    int fontStyle = renderFragment.getFontStyle();
            
    Font styleFont = _fontHelper.getFont(fontStyle);
    FontMetrics paintMetrics = _fontHelper.getFontMetrics(styleFont, _editor);

    graphics.setFont(styleFont);

    // use textToUse instead of the segment if available
    String foldedText = renderFragment.textToUse;

    boolean isFolded = (foldedText != null);

    // Background is only filled where it differs from the editor background.
    if (!_editorBackgroundColor.equals(bgColor))
    {
      int segmentWidth = isFolded
	     ? getFoldedTextWidth(paintMetrics, foldedText)
	     : getTabbedTextWidth(paintMetrics, startOffset, endOffset, xPos);

      graphics.setColor(bgColor);
      graphics.fillRect(xPos, yPos, segmentWidth, _fontHeight);
    }

    // Paint the actual text.
    graphics.setColor(fgColor);

    yPos += _fontAscent;

    int endXPos = isFolded
      ? drawFoldedText(graphics, clipRect, paintMetrics, foldedText, xPos, yPos)
      : drawTabbedText(graphics, clipRect, paintMetrics, startOffset, endOffset, xPos, yPos);

    // Paint the composed text stuff, if it is in this range.
    if (!isFolded && _composedStart != -1)
    {
      int underlineStart = Math.max(_composedStart, startOffset);
      int underlineEnd = Math.min(_composedEnd, endOffset);

      // Composed input method text is underlined only where it overlaps this segment. Widths are
      // measured from the segment's x, so tab stops inside it land where the text was drawn.
      if (underlineStart < underlineEnd)
      {
        // Compute pixel offsets from tab stops.
        int paintStart = xPos;
        if (underlineStart > startOffset)
          paintStart += getTabbedTextWidth(paintMetrics, startOffset, underlineStart, xPos);
        int paintWidth = getTabbedTextWidth(paintMetrics, underlineStart, underlineEnd, paintStart);

        // Move down by small amount below the baseline.
        yPos += paintMetrics.getDescent() / 2;
        graphics.drawLine(paintStart, yPos, paintStart + paintWidth, yPos);
      }
    }

    return endXPos;
  }

  /**
   * Returns true when the fragment lies wholly inside a collapsed block, after recording it for
   * that block if no fragment of strictly higher priority was already recorded. Ties keep the
   * earlier fragment.
   */
  private boolean processFoldedBlockUnderline( HighlightFragmentsList underlineFragmentList,
                                               int underlineFragmentIndex )
  {
    if( _foldingModel != null )
    {
      // The folding model's read lock is held while its collapsed blocks are walked and their
      // offsets read.
      _foldingModel.readLock();
      try
      {
        HighlightFragment underlineFragment = underlineFragmentList.get( underlineFragmentIndex );

        for( Object block : _foldingModel.getCollapsedBlocks() )
        {
          // get each collapsed block's offsets
          blockOffsets = _foldingModel.getTextOffsets( block, blockOffsets );
            
          // determine if the fragment is inside the collapsed block
          if( blockOffsets[0] <= underlineFragment.startOffset &&
              blockOffsets[1] >= underlineFragment.endOffset )
          {
            // try to get the highest priority underline fragment for this block
            int priority = underlineFragment.underlineStyle.getPriority();

            // see if this block already has an underline
            Integer prevFragmentIndex = foldedBlockUnderlines.get( block );

            if( prevFragmentIndex == null ||
                ( priority > underlineFragmentList.get( prevFragmentIndex.intValue() ).underlineStyle.getPriority() ) )
              // this segment should be used to paint the block
              foldedBlockUnderlines.put( block, underlineFragmentIndex );

            // this underline was processed
            underlineFragment = underlineFragmentList.get( underlineFragmentIndex );
            return true;
          }

          // stop if the fragment lies before the current folded block
          if( underlineFragment.endOffset < blockOffsets[0] )
            break;
        }
      }
      finally
      {
        _foldingModel.readUnlock();
      }
    }

    return false;
  }

  /**
   * Checks editor and style registry, and updates the metrics if
   * should be necessary.
   */
  private void updateMetrics()
  {
    try 
    {
      if (_editor == null)
      {
        // Remember the Editor - which should not have previously existed.
        _editor = (BasicEditorPane) getContainer();
        _editor.addPropertyChangeListener(this);

        _useAA = _editor.getBooleanProperty("editor-antialiasing");
        _showWhitespace = _editor.getBooleanProperty( "show-whitespace-chars" );

        // Necessary now that we have an Editor for the first time.
        _tabSize = calculateTabSize();
        
        updateFolding();
      }

      // If the Editor is using a different Font now, then re-set all of the
      // associated values.
      Font currentFont = _editor.getFont();

      // Compared by identity: any new Font object, even an equal one, recomputes the metrics and
      // drops the FontHelper.
      if (currentFont != _font)
      {
        _font = currentFont;
        _metrics = _editor.getFontMetrics(_font);

        _fontHeight = _metrics.getHeight();
        _fontAscent = _metrics.getAscent();
        _fontDescent = _metrics.getDescent();

        // The width of 'W' is used as the column width for margins, line-break ends and trailing
        // blank columns.
        _fontWidth = _metrics.charWidth('W');

        // Invalidate the FontHelper.
        _fontHelper = null;
      }

      // Standard non-colored (syntax, highlight) Font.
      if (_fontHelper == null)
        _fontHelper = _editor.getFontHelper();

      _editorBackgroundColor = _editor.getBackground();

      // Anything having to do with line wrapping.
      if (_rowMap == null)
      {
        _rowMap = new FoldedRowMap(this);
        _rowMap.rebuildFoldedMap();
      }
    
      // The row count is refreshed on every call. getPreferredSpan relies on this.
      _numberRows = _rowMap.getRowCount();

      // Use the newly retrieved styles and highlights.
      attachToRegistries();
    }
    catch (ExpiredTextBufferException e)
    {
      // The buffer has expired; the metrics are updated on a later call.
    }
  }

  
  //
  // Folding support
  //
  
  /**
   * Listener for folding model changes and code expansion events,
   *
   */
  private class FoldingListener
    implements CodeFoldingModelListener,
               CompoundCodeExpansionListener
  {
    public void structureChanged(CodeFoldingModelEvent event)
    {
      rebuildFoldedBlocks();
    }
    
    public void codeExpanded(CodeExpansionEvent event)
    {
      rebuildFoldedBlocks();
    }
    
    public void codeCollapsed(CodeExpansionEvent event)
    {
      rebuildFoldedBlocks();
    }
    
    public void compoundCodeFolds(List<CodeExpansionEvent> events)
    {
      rebuildFoldedBlocks();
    }
  }
  
  
  private FoldingListener _foldingListener = new FoldingListener();
  
  private void updateFolding()
  {
    // If code folding model or margin has changed, move _foldingListener from
    // the old one to the new one.
    
    CodeFoldingModel oldModel = _foldingModel;
    CodeFoldingMargin oldMargin = _foldingMargin;
    
    // With the folding margin hidden, no folding model is used at all, so every line is shown
    // expanded.
    boolean visibleMargin =
      _editor.getBooleanProperty( "code-folding-margin-visible" );

    CodeFoldingModel newModel;
    CodeFoldingMargin newMargin;
    
    if( visibleMargin )
    {
      newModel = (CodeFoldingModel)_editor.getProperty( "code-folding-model" );
      newMargin   = (CodeFoldingMargin)_editor.getProperty( "code-folding-margin" );
    }
    else
    {
      newModel    = null;
      newMargin   = null;
    }
    
    _foldingModel  = newModel;
    _foldingMargin = newMargin;

    // Listeners move only when the model or margin object changes identity, so repeated calls
    // never add the same listener twice.
    if( oldModel != newModel )
    {
      if( oldModel != null )
        oldModel.removeCodeFoldingModelListener( _foldingListener );
      
      if( newModel != null )
        newModel.addCodeFoldingModelListener( _foldingListener );
    }
    
    if( newMargin != oldMargin )
    {
      if( oldMargin != null )
        oldMargin.removeCodeExpansionListener( _foldingListener );

      if( newMargin != null )
        newMargin.addCodeExpansionListener( _foldingListener );
    }
  }
  
  
  private static final Log LOG = new Log( "compound-edit" );

  /**
   * Find and return the length of the longest row.
   *
   * @param startRow
   * @param endRow
   *
   * @return the length of the longest row, in characters, between the rows
   *   given.
   */
  private int getLongestRow(int startRow, int endRow)
  {
    int longestRow = 0;
    for (int row = startRow; row <= endRow; row++)
    {
      int rowLength =
        _rowMap.getRowEndOffset(row) - _rowMap.getRowStartOffset(row);

      longestRow = Math.max(longestRow, rowLength);
    }

    return longestRow;
  }
  
  private void rebuildRowMap()
  {
    // If the TextBuffer has gone away, rebuilding the RowMap will cause an
    // Exception.  Hold the read lock while rebuilding.
    _textBuffer.readLock();
    try
    {
      _rowMap.rebuildRowMap();
      _rowMap.rebuildFoldedMap();
    }
    catch (ExpiredTextBufferException e)
    {
      // Underlying buffer has expired.
      return;
    }
    finally
    {
      _textBuffer.readUnlock();
    }

    // The number of rows may have changed.
    preferenceChanged(null, true, true);

    _editor.repaint();
  }

  private void revalidateRowMap()
  {
    int oldRowCount = _numberRows;
    int oldMaxWidth = _rowMap.getMaxRowWidth();

    _rowMap.revalidateRowMap();

    int newRowCount = _numberRows = _rowMap.getRowCount();
    int newMaxWidth = _rowMap.getMaxRowWidth();

    boolean widthChanged = (oldMaxWidth != newMaxWidth);
    boolean heightChanged = (oldRowCount != newRowCount);

    // Only the axes whose value actually changed are reported.
    if (widthChanged || heightChanged)
      preferenceChanged(null, widthChanged, heightChanged);

    _editor.repaint();
  }

  /**
   * Must be called whenever code folding changes, i.e. when
   * a codeExpanded or codeCollapsed is done.
   */
  private void rebuildFoldedBlocks()
  {
    // Folding events can arrive before the first updateMetrics has built the row map. Nothing
    // needs rebuilding then.
    if( _rowMap == null )
      return;
    
    int oldRowCount = _numberRows;
    int oldMaxWidth = _rowMap.getMaxRowWidth();

    _rowMap.rebuildFoldedMap();

    int newRowCount = _numberRows = _rowMap.getRowCount();
    int newMaxWidth = _rowMap.getMaxRowWidth();

    LOG.trace( "BasicView. rebuild folded blocks, old height {0}, new height {1}", oldRowCount, newRowCount); 
    
    boolean widthChanged = (oldMaxWidth != newMaxWidth);
    boolean heightChanged = (oldRowCount != newRowCount);

    if (widthChanged || heightChanged)
      preferenceChanged(null, widthChanged, heightChanged);

    _editor.repaint();
  }

  BaseStyle lookupStyle(String styleName)
  {
    if (_styleRegistry == null)
      attachToRegistries();

    // A missing style is an error rather than a null return.
    BaseStyle style = _styleRegistry.lookupStyle(styleName);
    if( style == null )
      throw new IllegalStateException("style not found: " + styleName );
    return style;
  }

  /**
   * A setter for the StyleRegistry and the HighlightRegistry.
   */
  private void attachToRegistries()
  {
    if (_styleRegistry == null)
    {
      // With no editor yet, updateMetrics attaches it. It ends by calling back into this method.
      if (_editor == null)
        updateMetrics();

      _styleRegistry = _editor.getStyleRegistry();

      // Whitespace markers are drawn in the foreground colour of the audit-unused style when that
      // style exists, otherwise light gray.
      BaseStyle unusedStyle = _styleRegistry.lookupStyle("audit-unused");
      if (unusedStyle != null)
         _whitespaceColor = unusedStyle.getForegroundColor();

      _styleRegistry.addPropertyChangeListener(this);
    }

    if (_highlightRegistry == null)
    {
      _highlightRegistry = _editor.getHighlightRegistry();

      _highlightRegistry.addPropertyChangeListener(this);
    }
  }

  private void detachFromStyleRegistry()
  {
    _styleRegistry.removePropertyChangeListener(this);
    // Nulling the field makes the next attachToRegistries fetch the editor's current registry.
    _styleRegistry = null;
  }

  private void detachFromHighlightRegistry()
  {
    _highlightRegistry.removePropertyChangeListener(this);
    _highlightRegistry = null;
  }

  private Rectangle rowToRect(Shape viewShape, int row)
  {
    if (_metrics == null)
      updateMetrics();

    Rectangle viewRect = viewShape.getBounds();

    // Example: row 3 with 15-pixel rows starts 45 pixels below the view top and spans the full
    // view width.
    Rectangle rowRect = new Rectangle(viewRect.x,
                                      viewRect.y + row * _fontHeight,
                                      viewRect.width,
                                      _fontHeight);

    return rowRect;
  }

  public Shape modelToView(int offset, Shape viewShape, Position.Bias bias)
    throws BadLocationException
  {
    if (_rowMap == null)
        updateMetrics();

    int bufferLength = _textBuffer.getLength();

    // The offset equal to the buffer length is accepted; it is the caret position after the last
    // character and gets a zero width.
    if (offset < 0 || offset > bufferLength)
      throw new BadLocationException("m2v(), bad offset", offset);

    int row = _rowMap.getRowFromOffset(offset);
    Rectangle rowRect = rowToRect(viewShape, row);

    rowRect.x += getXCoordinateForOffset(row, offset);

    if (offset == _textBuffer.getLength())
     rowRect.width = 0;
    else
    {
      // If the character is multi-byte, this will return the wrong thing
      // for the character width.
      char c = _textBuffer.getChar(offset);
      // Uses the base font metrics, not the styled font of the character.
      rowRect.width = _metrics.charWidth(c);
    }

    rowRect.height = _fontHeight;

    return rowRect;
  }

  public Shape modelToView(int startOffset, Position.Bias startBias,
                            int endOffset, Position.Bias endBias,
                            Shape viewShape)
    throws BadLocationException
  {
    if (_rowMap == null)
        updateMetrics();

    int bufferLength = _textBuffer.getLength();

    if (startOffset < 0 || startOffset > bufferLength)
      throw new BadLocationException("m2v2(), bad offset", startOffset);

    if (endOffset < 0 || endOffset > bufferLength)
      throw new BadLocationException("m2v2(), bad offset", endOffset);

    int row1 = _rowMap.getRowFromOffset(startOffset);
    int row2 = _rowMap.getRowFromOffset(endOffset);

    Rectangle rowRect1 = rowToRect(viewShape, row1);
    Rectangle rowRect2 = rowToRect(viewShape, row2);

    // The result spans the full width of every row from the start row to the end row.
    rowRect1.add(rowRect2);

    return rowRect1;
  }

  public int viewToModel(float fx, float fy,
                         Shape viewShape, Position.Bias[] biasReturn)
  {
    if (_rowMap == null)
        updateMetrics();

    // Returns the offset that lies closest to the given point (coordinate).

    biasReturn[0] = Position.Bias.Forward;

    Rectangle viewRect = viewShape.getBounds();

    int x = (int)fx;
    int y = (int)fy;

    int viewX = x - viewRect.x;
    int viewY = y - viewRect.y;

    // Points above the view map to the start and points below it to the end. The bias is always
    // Forward.
    if (viewY < 0)
      return getStartOffset();

    if (viewY > viewRect.height)
      return getEndOffset();

    int row = viewY / _fontHeight;

    row = Math.max(row, 0);

    // Points below the last row but still inside the view map to the end.
    if (row >= _numberRows)
      return getEndOffset();

    return getOffsetForXCoordinate(row, viewX);
  }

  /**
   * Damage accumulated from one or more document edits, used to decide
   * what to repaint when the edit ends.
   */
  private class Damage 
  {
    private int editCount;
    private int oldRowCount;
    private int oldMaxWidth;
    private int offset;
    private int endOffset;
    private Rectangle bounds;
    /**
     * The shape of the view when the damage started.
     */
    private Shape shape;
    
    private DocumentEvent event;
  }
  
  private Damage damage;
  
  private void compoundBeginEdit()
  {
    // A non-null damage marks a compound edit in progress. It is set on the begin notification and
    // cleared once the end notification has repainted it.
    damage = new Damage();
  }
  
  private void compoundEndEdit() 
  {
    if( damage != null )
      damageEnd( damage );
    damage = null;
  } 
 
  /**
   * Records the damage of a document change; outside a compound edit the
   * damage is repainted immediately.
   */
  protected void updateDamage
  (DocumentEvent changes, Shape shape)
  {
    // Outside a compound edit the damage is recorded and repainted at once. Inside one, the shared
    // damage keeps growing until compoundEndEdit repaints it.
    if( damage == null )
    { 
      Damage damage = new Damage(); 
      damageBegin( damage );
      damageUpdate( damage, changes, shape );
      damageEnd( damage );
    }
    else
    {
      // Gathering a damage for one compound edit as a sequence of all the damages.
      // The first event sets the initial damage. Then each new event makes bigger and bigger damage.
      // All the damage is repainted when the compound edit ends.
      damageBegin( this.damage );
      damageUpdate( this.damage, changes, shape );
    }
  }

  private void damageBegin( Damage damage )
  {
    // The initial state is only recorded on the first event of an edit.
    if( damage.editCount == 0 )
    {
      if( _rowMap == null )
        updateMetrics();
      damage.oldRowCount = _numberRows;
      damage.oldMaxWidth = _rowMap.getMaxRowWidth();
    }
  }
  
  private void damageUpdate( Damage damage, DocumentEvent event, Shape shape )
  {
    // The row map must take the change before any row lookups, since every later step of the edit
    // reads rows that already reflect it.
    _rowMap.documentChanged( event );

    int eventOffset = event.getOffset();
    int eventLength = event.getLength();
    // The first event sets the range [offset, offset + length). For a removal the length still
    // extends the end, so a removal is first seen as covering the removed span.
    if( damage.editCount == 0 )
    {
      // The first editing.
      damage.offset = eventOffset;
      damage.endOffset = eventOffset + Math.max( 0, eventLength );
      damage.shape = shape;
      damage.event = event;
    }
    else if ( eventOffset <= damage.offset )
    {
      // Before the damage (or equal to its beginning).
      // Move the damage start offset and enlarge it by the insertion length,
      // or shrink it by the removal length.
      if( event.getType().equals( DocumentEvent.EventType.INSERT) )
      {
        // Some 'insert length' characters are prepended before the current damage range.
        damage.offset = eventOffset;
        damage.endOffset += eventLength;
      }
      else
      {
        // Move offset backwards, thus shrinking the range.
        damage.offset = eventOffset;
        damage.endOffset = Math.max( eventOffset, damage.endOffset - eventLength );
      }
    }
    else if ( eventOffset < damage.endOffset )
    {
      // Within the damage (not affecting its beginning).
      // Only enlarge it by the insertion length or shrink to the removal point.
      if( event.getType().equals( DocumentEvent.EventType.INSERT) )
      {
        damage.endOffset += eventLength;
      }
      else
      {
        damage.endOffset = Math.max( eventOffset, damage.endOffset - eventLength );
      }
    }
    else
    {
      // After the damage. The damage start is unchanged, only its end moves.
      if( event.getType().equals( DocumentEvent.EventType.INSERT) )
      {
        damage.endOffset = eventOffset + eventLength;
      }
      else
      {
        damage.endOffset = eventOffset;
      }
    }
    
    if( shape != null )
    {
      if( damage.bounds == null )
        damage.bounds = shape.getBounds();
      else
        damage.bounds = shape.getBounds().union( damage.bounds );
    }
    damage.editCount++;
  }
  
  private void damageEnd( Damage damage )
  {
    // Set instance variables to new values obtained from row map.
    int newRowCount = _numberRows = _rowMap.getRowCount();
    // Before the first paint there is no shape and nothing to repaint, but the row count above
    // must still follow the text: viewToModel reads it.
    if( damage.shape == null )
      return;
      
    int newMaxWidth = _rowMap.getMaxRowWidth();

    boolean widthChanged = damage.oldMaxWidth != newMaxWidth;
    boolean heightChanged = damage.oldRowCount != newRowCount;

    if (widthChanged || heightChanged)
      preferenceChanged(null, widthChanged, heightChanged);

    // The narrow repaint is taken only for a single edit that left the row count alone. Any
    // compound edit or row count change repaints the whole visible area instead, because rows
    // below the change have moved.
    if ( damage.editCount <= 1 && !heightChanged )
    {
      // A single edit that didn't change the row count: repaint only the damaged rows.
      DocumentRenderer documentRenderer = getDocumentRenderer();
      
      // The renderer widens the edit to the lines whose rendering it can affect, e.g. a multi-line
      // comment, and writes them into _lineRange.
      documentRenderer.calculateDamage( damage.event, _lineRange );
      
      int startLine = _lineRange.start;
      int endLine = _lineRange.end;
      int lastLine = _lineMap.getLineCount() - 1;

      int startOffset = _lineMap.getLineStartOffset(startLine);
      int endOffset = _lineMap.getLineEndOffset(endLine);
      // On every line but the last, the line end offset lies past the line break, so step back
      // onto the break to stay on this line's last row.
      if( endLine != lastLine )
        endOffset--;

      // Paint the rows that contain the damaged region.
      int startRow = _rowMap.getRowFromOffset(startOffset);
      int endRow = _rowMap.getRowFromOffset(endOffset);
      int numRows = endRow - startRow + 1;

      // The bounds for all the damaged rows.
      Rectangle rowArea = new Rectangle(damage.bounds.x,
                                       damage.bounds.y + startRow * _fontHeight,
                                       damage.bounds.width,
                                       numRows * _fontHeight);

      // Swing repaint and scroll requests are issued on the event dispatch thread. Edits arriving
      // from other threads are queued there with invokeLater.
      if( SwingUtilities.isEventDispatchThread() )
        _editor.repaint( rowArea.x, rowArea.y, rowArea.width, rowArea.height );
      else
        SwingUtilities.invokeLater( new Runnable()
                                    {
                                      public void run()
                                      {
                                        _editor.repaint( rowArea.x, rowArea.y, rowArea.width, rowArea.height );
                                      }
                                    } );
    }
    else
    {
      // This assumes that the Editor won't get resized at the same time.
      Rectangle visibleRect = _editor.getVisibleRect();
      // Adjust if something above the visible area changed.
      if( visibleRect != null )
      {
        float rowPos = (float)visibleRect.y / _fontHeight;
        // If the changes happened above the viewable rect, then we must adjust the
        // viewable rect. This will scroll the Editor instead of just randomly
        // changing the text.
        int changeOffset = damage.offset;
        int changeRow = _rowMap.getRowFromOffset(changeOffset);
        // When the change starts above the top visible row, the view is scrolled by the row delta
        // so the same text stays on screen. Example: 3 rows inserted above, 16-pixel rows, moves
        // visibleRect.y down by 48.
        if( changeRow < rowPos )
        {
          int rowsChanged = newRowCount - damage.oldRowCount;
          visibleRect.y += rowsChanged * _fontHeight;
          visibleRect.y = Math.max(0, visibleRect.y);
          if( SwingUtilities.isEventDispatchThread() )
            _editor.scrollRectToVisible( visibleRect );
          else
            SwingUtilities.invokeLater( new Runnable()
                                        {
                                          public void run()
                                          {
                                            _editor.scrollRectToVisible( visibleRect );
                                          }
                                        } );
        }
      }

      // Repaint the entire viewable area.
      if( SwingUtilities.isEventDispatchThread() )
        _editor.repaint();
      else
        SwingUtilities.invokeLater( new Runnable()
                                    {
                                      public void run()
                                      {
                                        _editor.repaint();
                                      }
                                    } );
    }
    
    return;
  }

  public void insertUpdate(DocumentEvent changes, Shape shape, ViewFactory viewFactory)
  {
    updateDamage(changes, shape);
  }

  public void removeUpdate(DocumentEvent changes, Shape shape, ViewFactory viewFactory)
  {
    updateDamage(changes, shape);
  }

  public void changedUpdate(DocumentEvent changes, Shape shape, ViewFactory viewFactory)
  {
    updateDamage(changes, shape);
  }

  /**
   * Return the <i>preferred</i> span for the <code>View</code>
   * in the given axis.
   *
   * @param axis The axis to estimate the span for.
   *
   * @return The horizontal or vertical span,
   *         depending on the given axis.
   */
  public float getPreferredSpan(int axis)
  {
    // Make sure the metrics and row count are current.
    updateMetrics();

    switch (axis)
    {
    case View.X_AXIS:
      {
        int blankColumns =
          _editor.getIntegerProperty("trailing-blank-columns");
        int blankWidth = blankColumns * _fontWidth;
        return _rowMap.getMaxRowWidth() + blankWidth;
      }

    case View.Y_AXIS:
      {
        // _numberRows is guaranteed to be up to date, thanks to the above call to
        // updateMetrics().
        int blankLines =
          _editor.getIntegerProperty("trailing-blank-rows");
        return (_numberRows + blankLines) * _fontHeight;
      }
    }

    // Bogus axis.
    throw new IllegalArgumentException("Illegal axis: " + axis);
  }

  /**
   * Same as the preferred span.
   */  
  public float getMinimumSpan(int axis)
  {
    return getPreferredSpan(axis);
  }

  /**
   * Same as the preferred span.
   */
  public float getMaximumSpan(int axis)
  {
    return getPreferredSpan(axis);
  }

  /**
   * Rows are never broken.
   */
  public int getBreakWeight(int axis, float pos, float len)
  {
    return 0;
  }

  /**
   * Return the row that corresponds to the given line.
   */
  public int getRowForLine(int line)
  {
    // Before the row map exists, each line is taken as one row.
    if (_rowMap == null)
      return line;

    return _rowMap.getRowForLine(line);
  }

  /**
   * Return the line that corresponds to the given row.
   */
  public int getLineForRow(int row)
  {
    if (_rowMap == null)
      return row;

    return _rowMap.getLineForRow(row);
  }

  /**
   * Returns the LineMap for this View.
   */
  LineMap getLineMap()
  {
    return _lineMap;
  }

  // Accessor for package.
  FontHelper getFontHelper()
  {
    return _fontHelper;
  }

  BasicEditorPane getEditor()
  {
      return _editor;
  }
  
  CodeFoldingModel getFoldingModel()
  {
    return _foldingModel;
  }

  //
  // Painting and coordinate calculations.
  //

  private boolean isXRegionInClip(Rectangle clipRect, int x, int width)
  {
    // True when [x, x + width] touches the clip's horizontal span, edges included.
    return (x + width >= clipRect.x && clipRect.x + clipRect.width >= x);
  }

  /**
   * Method that will determine if the specified line in the underlying
   * document is collapsed.
   * 
   * @param line   the line to check
   * 
   * @return true if the line is collapsed
   */
  public boolean isLineCollapsed(int line)
  {
    return _rowMap.isLineCollapsed(line);
  }

  private int drawFoldedText(Graphics graphics,
			           Rectangle clipRect,
			           FontMetrics paintMetrics,
			           String textToDraw,
			           int xPos, int yPos)
  {
    int textWidth = getFoldedTextWidth(paintMetrics, textToDraw);
    // Empty folded text neither draws nor advances.
    if (textToDraw.length() > 0)
    {
      if (isXRegionInClip(clipRect, xPos, textWidth))
	      graphics.drawString(textToDraw, xPos, yPos);
      xPos += textWidth;
    }
    return xPos;
  }
  
  private int drawTabbedText(Graphics graphics,
			           Rectangle clipRect,
			           FontMetrics paintMetrics,
			           int startOffset, int endOffset, int xPos, int yPos)
  {
    // Use _lineBuffer instead of an explicit array.
    int length = endOffset - startOffset;
    _textBuffer.getText(startOffset, length, _lineBuffer);
    char[] buffer = _lineBuffer.array;

    int bufferStart = _lineBuffer.offset;
    int bufferEnd = _lineBuffer.offset + length;

    // Don't keep a reference to the buffer's array.
    _lineBuffer.array = null;

    // These must move in lockstep together.
    int lastPaintOffset = bufferStart;
    int charsToPaint = 0;
    int charsWidth = 0;
    // A pending run made only of spaces is advanced over but never drawn.
    boolean spaceSegment = true;
    
    Color color = graphics.getColor();
    
    bufferLoop:
    for (int currentOffset = bufferStart; currentOffset < bufferEnd; currentOffset++)
    {
      char c = buffer[currentOffset];

      switch (c)
      {
      case '\t':
        if (charsToPaint > 0)
        {
          if (!spaceSegment && isXRegionInClip(clipRect, xPos, charsWidth))
          graphics.drawChars(buffer, lastPaintOffset, charsToPaint, xPos, yPos);
          xPos += charsWidth;
          charsToPaint = 0;
          charsWidth = 0;
          spaceSegment = true;
        }
        if (_showWhitespace)
        {
          charsWidth += paintMetrics.charWidth(c);
          graphics.setColor(_whitespaceColor);
          graphics.drawChars(WHITESPACE_TAB_REPLACEMENT_ARRAY,0,1, xPos, yPos);
          graphics.setColor(color);
        }
	      lastPaintOffset = currentOffset + 1;
        // The tab stop is computed from the absolute x, so a tab's width depends on where it
        // starts.
        xPos = getNextTabStop(xPos);
        break;

      case '\r':
      case '\n':
        // Without whitespace markers, the first line break ends the text to draw. Any pending run
        // is still flushed below.
        if ( !_showWhitespace )
          break bufferLoop;
        else
        {
          if (isXRegionInClip(clipRect, xPos, charsWidth))
      		  graphics.drawChars(buffer, lastPaintOffset, charsToPaint, xPos, yPos);
          xPos += charsWidth;
          charsToPaint = 0;
          charsWidth = 0;
          spaceSegment = true;
                    
          graphics.setColor(_whitespaceColor);
          // The markers follow the buffer's line-end type, not the character met.
          if (_textBuffer.getEOLType().equals("\r"))
          {
            graphics.drawChars(WHITESPACE_CR_REPLACEMENT_ARRAY,0,1, xPos, yPos);
            xPos += paintMetrics.charWidth(WHITESPACE_CR_REPLACEMENT);
          }
          else if (_textBuffer.getEOLType().equals("\n"))
          {
            graphics.drawChars(WHITESPACE_LF_REPLACEMENT_ARRAY,0,1, xPos, yPos);
            xPos += paintMetrics.charWidth(WHITESPACE_LF_REPLACEMENT);
          }
          else if (_textBuffer.getEOLType().equals("\r\n"))
          {
            graphics.drawChars(WHITESPACE_CR_REPLACEMENT_ARRAY,0,1, xPos, yPos);
            xPos += paintMetrics.charWidth(WHITESPACE_CR_REPLACEMENT);
            graphics.drawChars(WHITESPACE_LF_REPLACEMENT_ARRAY,0,1, xPos, yPos);
            xPos += paintMetrics.charWidth(WHITESPACE_LF_REPLACEMENT);
          }
          graphics.setColor(color);
          break;
        }

      case ' ':
      case '\u00A0': // non-breaking space
        if (_showWhitespace)
        {
          if (charsToPaint > 0)
          {
            if (!spaceSegment && isXRegionInClip(clipRect, xPos,charsWidth))
            graphics.drawChars(buffer, lastPaintOffset, charsToPaint, xPos, yPos);
            xPos += charsWidth;
            charsToPaint = 0;
            charsWidth = 0;
            spaceSegment = true;
          }

    	  char[] replacement = WHITESPACE_SPACE_REPLACEMENT_ARRAY;
          if (c == '\u00A0')
            replacement = WHITESPACE_NBSP_REPLACEMENT_ARRAY;
            
          graphics.setColor(_whitespaceColor);
          graphics.drawChars(replacement,0,1, xPos, yPos);
          graphics.setColor(color);
          lastPaintOffset = currentOffset + 1;
          xPos += paintMetrics.charWidth(replacement[0]);
        }
        else
        {
          charsToPaint++;
          charsWidth += paintMetrics.charWidth(c);
        }
        break;
        
      default:
        spaceSegment = false;
        charsToPaint++;
        charsWidth += paintMetrics.charWidth(c);
        break;
      }
    }

    // Paint any remaining chars
    if (charsToPaint > 0)
    {
      if (!spaceSegment && isXRegionInClip(clipRect, xPos,charsWidth))
  	    graphics.drawChars(buffer, lastPaintOffset, charsToPaint, xPos, yPos);
      xPos += charsWidth;
    }
    
    return xPos;
  }

  private int getFoldedTextWidth(FontMetrics paintMetrics, String foldedText)
  {
    return paintMetrics.stringWidth(foldedText);
  }

  /**
   * Measures from xPos so tabs land on the same stops as when drawn. It stops at the first line
   * break, counting its markers when whitespace is shown.
   */
  int getTabbedTextWidth(FontMetrics paintMetrics,
			   int startOffset, int endOffset,
			   int xPos)
  {
    int endXPos = xPos;
    for (int currentOffset = startOffset; currentOffset < endOffset; currentOffset++)
    {
      char c = _textBuffer.getChar(currentOffset);

      switch (c)
      {
      case '\t':
        endXPos = getNextTabStop(endXPos);
        break;

      case '\n':
      case '\r':
          if (_showWhitespace)
          {
            if (_textBuffer.getEOLType().equals("\r")) 
              endXPos += paintMetrics.charWidth('\u00ab');
            else if (_textBuffer.getEOLType().equals("\n")) 
              endXPos += paintMetrics.charWidth('\u00B6');
            else if (_textBuffer.getEOLType().equals("\r\n")) 
            {
              endXPos += paintMetrics.charWidth('\u00ab');
              endXPos += paintMetrics.charWidth('\u00B6');
            }
          }
         return (endXPos - xPos);

      default:
        endXPos += paintMetrics.charWidth(c);
        break;
      }
    }
    
    return (endXPos - xPos);
  }


    /**
   * Returns the offset within the text represented by the font metrics.
   *
   * @param fontMetrics a font metrics of a font.
   * @param startOffset the start offset in line.
   * @param endOffset the end offset in line
   * @param startX the x coordinate of the start offset
   * @param xPos the x coordinate
   * @param roundAdjustment if true the offset is adjusted up if the the x
   *   coordinate is to the right of the character
   *
   * @return the text offset.
   */
  private int getTabbedTextOffset(FontMetrics fontMetrics,
                                  int startOffset, int endOffset,
                                  int startX, int xPos,
                                  boolean roundAdjustment)
  {
    int afterX = startX;
    int currentOffset = startOffset;

    while (currentOffset < endOffset)
    {
      int beforeX = afterX;
      char c = _textBuffer.getChar(currentOffset);

      switch (c)
      {
      case '\t':
        afterX = getNextTabStop(beforeX);
        break;

      case '\n':
      case '\r':
        // A line break is never stepped over, so its offset is the furthest this can return.
        return currentOffset;

      default:
        afterX = beforeX + fontMetrics.charWidth(c);
      }

      if (beforeX <= xPos && xPos < afterX)
      {
        // With rounding, a point past a character's middle maps to the offset after it. Example: a
        // character from x 10 to 18, point 15, gives the next offset.
        if (roundAdjustment && afterX - xPos < xPos - beforeX)
          ++currentOffset;

        break;
      }

      ++currentOffset;
    }

    return currentOffset;
  }

  /**
   * Returns the x coordinate of the given text offset. The given offset is
   * relative to the row text.
   */
  int getXCoordinateForOffset(int row, int offset)
  {
    int rowStart = _rowMap.getRowStartOffset(row);
    int rowEnd = _rowMap.getRowEndOffset(row);

    // The row start is always x 0, and needs no rendering.
    if (offset == rowStart)
      return 0;

    int renderStartLine = _lineMap.getLineFromOffset(rowStart);
    int renderEndLine = _lineMap.getLineFromOffset(rowEnd);

    DocumentRenderer documentRenderer = getDocumentRenderer();

    // Render fragments for this row.
    StyledFragmentsList fragmentsList =
      documentRenderer.renderLines(renderStartLine, renderEndLine);

    // Render font highlight fragments for this row.
    HighlightFragmentsList fontHighlightList =
      renderFontHighlights(rowStart, rowEnd);

    // Gather horizontal coordinate for given offset by rendering
    // all text in row until offset is reached.
    int xPos = getXCoordinateForOffset(fragmentsList, fontHighlightList, rowStart, offset);

    // Free objects.
    if (fragmentsList != null)
    {
      fragmentsList.clear();

      documentRenderer.recycleFragmentsList(fragmentsList);
    }

    freeHighlightFragmentsList(fontHighlightList);

    return xPos;
  }

  /**
   * Returns the x coordinate of the given text offset.
   * The given offset is relative to the row text.
   * The offset may be a tab position.
   */
  private int getXCoordinateForOffset(StyledFragmentsList fragmentsList,
                                      HighlightFragmentsList fontHighlightList,
                                      int rowStart, int offset)
  {
    RenderFragmentGenerator generator =
      _rowMap.createRenderFragmentGenerator(fragmentsList, fontHighlightList);

    return getXCoordinateForOffset(generator, rowStart, offset);
  }

  /**
   * Returns the x coordinate of the given text offset.
   * The given offset is relative to the row text.
   * The offset may be a tab position.
   *
   * The render fragment generator is handed as parameter, so it is
   * instantiated only once at first level of the call hierarchy.
   */
  int getXCoordinateForOffset(RenderFragmentGenerator generator, int rowStart, int offset)
  {
    int xPos = 0;

    if (rowStart == offset)
      return xPos;

    RenderFragment renderFragment;

    // Find first fragment in current row.
    renderFragment = generator.current();
    while (renderFragment != null &&
           renderFragment.endOffset <= rowStart)
    {
      renderFragment = generator.next();
    }

    // Gather horizontal coordinate for given offset by rendering
    // all text in row until offset is reached.
    while (renderFragment != null &&
           renderFragment.startOffset < offset)
    {
      int fontStyle = renderFragment.getFontStyle();
              
      FontMetrics paintMetrics = _fontHelper.getFontMetrics(fontStyle, _editor);

      // A fragment that began on an earlier row is measured from this row's start.
      int processStart = Math.max(rowStart, renderFragment.startOffset);
      int processEnd = Math.min(offset, renderFragment.endOffset);

      String foldedText = renderFragment.textToUse;
      // A folded fragment always counts its full replacement text width, whatever part of it lies
      // before the offset.
      int fragmentWidth = (foldedText != null)
        ? getFoldedTextWidth(paintMetrics, renderFragment.textToUse)
        : getTabbedTextWidth(paintMetrics, processStart, processEnd, xPos);

      xPos += fragmentWidth;

      if (processEnd == offset)
        break;

      renderFragment = generator.next();
    }

    return xPos;
  }

  /**
   * Returns the offset of the given x coordinate. The offset is relative to the
   * row start offset and may be a tab offset.
   *
   * @param row the row to search.
   * @param xPos the x coordinate.
   *
   * @return the text offset for the given x coordinate in the given row.
   */
  private int getOffsetForXCoordinate(int row, int xPos)
  {
    int rowStart = _rowMap.getRowStartOffset(row);
    int rowEnd = _rowMap.getRowEndOffset(row);

    // Points at or left of x 0 map to the row start.
    if (xPos <= 0)
      return rowStart;

    int renderStartLine = _lineMap.getLineFromOffset(rowStart);
    int renderEndLine = _lineMap.getLineFromOffset(rowEnd);

    DocumentRenderer documentRenderer = getDocumentRenderer();

    // Render fragments for this row.
    StyledFragmentsList fragmentsList =
      documentRenderer.renderLines(renderStartLine, renderEndLine);

    // Render font highlight fragments for this row.
    HighlightFragmentsList fontHighlightList =
      renderFontHighlights(rowStart, rowEnd);

    // Exclude the line end from the row, except on the last row.
    int lastRow = _numberRows - 1;

    // The row's line break is excluded, so a point past the end of the text puts the caret before
    // the break. The last row has no break.
    if (row < lastRow && _rowMap.rowEndIsLineEnd(row))
     rowEnd--;

    // Gather offset for given xCoordinate by rendering
    // all text in row until offset is reached.
    int returnOffset = getOffsetForXCoordinate(fragmentsList, fontHighlightList,
                                rowStart, rowEnd, xPos);

    // Free objects.
    if (fragmentsList != null)
    {
      fragmentsList.clear();

      documentRenderer.recycleFragmentsList(fragmentsList);
    }

    freeHighlightFragmentsList(fontHighlightList);

    return returnOffset;
  }

  /**
   * Returns the offset of the given x coordinate. The offset is relative to the
   * row start offset and may be a tab offset.
   *
   * @param fragmentsList  line fragment list.
   * @param fontHighlightList list of font highlights for this text range.
   * @param rowStart the row start offset.
   * @param rowEnd the row end offset.
   * @param xPos the given x coordinate to compute the offset for.
   *
   * @return the offset for the given x coordinate in the given row.
   */
  private int getOffsetForXCoordinate(StyledFragmentsList fragmentsList,
                                      HighlightFragmentsList fontHighlightList,
                                      int rowStart, int rowEnd,
                                      int xPos)
  {
    if (rowStart == rowEnd)
      return rowStart;

    RenderFragmentGenerator generator =
      _rowMap.createRenderFragmentGenerator(fragmentsList, fontHighlightList);

    RenderFragment renderFragment;

    // Find first fragment in row.
    renderFragment = generator.current();
    // The first fragment that reaches past the row start is found; the list is expected to cover
    // this row.
    while (renderFragment.endOffset <= rowStart)
      renderFragment = generator.next();

    int afterX = 0;
    int currentOffset = rowStart;

    // Gather horizontal coordinate for given offset by rendering
    // all text in row until offset is reached.

    while (renderFragment.startOffset < rowEnd)
    {
      int beforeX = afterX;

      if (xPos > beforeX && currentOffset < rowEnd)
      {
        int processStart = Math.max(renderFragment.startOffset, currentOffset);
        int processEnd = Math.min(renderFragment.endOffset, rowEnd);

        int fontStyle = renderFragment.getFontStyle();
              
        FontMetrics paintMetrics = _fontHelper.getFontMetrics(fontStyle, _editor);

        String foldedText = renderFragment.textToUse;
        int fragmentWidth = (foldedText != null)
          ? getFoldedTextWidth(paintMetrics, foldedText)
          : getTabbedTextWidth(paintMetrics, processStart, processEnd, beforeX);

        afterX += fragmentWidth;

        if (beforeX <= xPos && xPos <= afterX)
        {
          // A hit inside folded text maps to the end of the fold, so the caret never lands inside
          // it.
          currentOffset = (foldedText != null)
            ? renderFragment.endOffset
            : getTabbedTextOffset(paintMetrics, 
              processStart, processEnd, 
              beforeX, xPos, false);

          break;
        }

        currentOffset = processEnd;

        // A point beyond all text in the row maps to the row end.
        if (currentOffset >= rowEnd)
          break;
      }
      else
        break;

      renderFragment = generator.next();
    }

    return currentOffset;
  }

  /**
   * Returns the next tab stop position given a reference position.
   *
   * @param xPos the current position >= 0
   *
   * @return the next tab stop >= the input position
   */
  private int getNextTabStop(int xPos)
  {
    int spaceSize = _metrics.charWidth(' ');
    // Example: tab size 4 and 8-pixel spaces give stops every 32 pixels; x 0 gives 32, x 40 gives
    // 64, and x 32 gives 64, since a stop exactly at x moves on to the next one.
    int tabPixels = _tabSize * spaceSize;
    
    // position 0 is first tab stop - consistent with JTextArea.
    int numTabs = xPos / tabPixels;
    int nextStop = tabPixels * (numTabs + 1);

    return nextStop;
  }

  /**
   * Calculates the number of characters for the tab.
   */
  private int calculateTabSize()
  {
    int size = _editor.getIntegerProperty("tab-size");
    // A tab size below 1 is raised to 1, so tab stops never collapse to zero width.
    return Math.max(1, size);
  }


  //
  // PropertyChangeListener implementation
  //
  public void propertyChange(PropertyChangeEvent event)
  {
    String propertyName = event.getPropertyName();
    
    // The document reports compound edits here, so damage from each of their events is merged and
    // repainted once at the end.
    if (propertyName.equals("compoundEditInProgress"))
    {
      Boolean inProgress = (Boolean)event.getNewValue();
      LOG.trace( "compoundEditInProgress changed to {0}",inProgress);
      if( inProgress )
        compoundBeginEdit();
      else
        compoundEndEdit();
    }
    
    // The values returned by BasicEditorKit can change corresponding to the
    // user changing the language.
    else if (propertyName.equals("language-support"))
      revalidateRowMap();

    // Setting the tab-size changes the row map calculation.
    else if (propertyName.equals("tab-size"))
    {
      _tabSize = calculateTabSize();

      rebuildRowMap();
    }

    // Turning on or off anti-aliasing does not change the row map calculation.
    else if (propertyName.equals("editor-antialiasing"))
    {
      _useAA = _editor.getBooleanProperty("editor-antialiasing");

      updateRenderingHints();

      _editor.repaint();
}

    // Changing trailing blank rows does not change the row map.
    else if (propertyName.equals("trailing-blank-rows"))
    {
      preferenceChanged(null, false, true);

      _editor.repaint();
    }

    // Changing trailing blank columns does not change the row map.
    else if (propertyName.equals("trailing-blank-columns"))
    {
      preferenceChanged(null, true, false);

      _editor.repaint();
    }

    // Changing the right margin does not effect text rows or columns, but
    // we need to repaint to get the marker drawn.
    else if (propertyName.equals("right-margin-column") ||
             propertyName.equals("right-margin-color") ||
             propertyName.equals("right-margin-visible"))
    {
      _editor.repaint();
    }

    // Change the active font in the editor.
    else if (propertyName.equals("editor-font"))
    {
      // If the new Font has different size, then the RowMap has to be
      // recalculated.
      _fontHelper = null;
      updateMetrics();
      rebuildRowMap();
    }

    // Style registry changed.
    else if (propertyName.equals("style-registry"))
    {
      // updateMetrics attaches to the editor's new registry, so detaching first is required.
      detachFromStyleRegistry();

      // Necessary to get the painting colors right.  Those may have changed and need
      // to be re-retrieved.
      _editor.updateColors();
      updateMetrics();
      // Styles may change the font style and therefore the row widths.
      revalidateRowMap();
    }

    // Style changed.
    else if (propertyName.equals("style-changed"))
    {
      _editor.updateColors();
      updateMetrics();
      revalidateRowMap();
      
      BaseStyle unusedStyle = _styleRegistry.lookupStyle("audit-unused");
      if (unusedStyle != null)
         _whitespaceColor = unusedStyle.getForegroundColor();
    }
      
    // Highlight registry changed.
    else if (propertyName.equals("highlight-registry"))
    {
      // The new highlight registry is picked up by the next render call, which attaches when the
      // field is null.
      detachFromHighlightRegistry();
      revalidateRowMap();
    }
      
    // Highlight changed.
    else if (propertyName.equals("highlight-changed"))
    {
      revalidateRowMap();
    }
    
    else if( propertyName.equals("code-folding-model") ||
             propertyName.equals("code-folding-margin") ||
             propertyName.equals("code-folding-margin-visible") )
    {
      updateFolding();
      
      // If folding changes, then we need to rebuild the folded blocks
      rebuildFoldedBlocks();
    }
    else if( propertyName.equals("show-whitespace-chars") )
    {
     _showWhitespace = _editor.getBooleanProperty( "show-whitespace-chars" );   
     _editor.repaint();
    }
  }

  //
  // Rendering.
  //

  private static HighlightFragmentsList sharedHighlightArray[] =
    new HighlightFragmentsList[5];

  /**
   * Use highlights registry to render text highlight fragments.
   * 
   * @param startOffset the start offset for rendering.
   * @param endOffset the end offset for rendering.
   * 
   * @return an array of used text highlight fragments.
   */
  private HighlightFragmentsList renderTextHighlights(int startOffset, int endOffset)
  {
    HighlightFragmentsList highlightFragmentsList =
      allocHighlightFragmentsList();

    // Uses the registry attached when painting began; this is only called while painting.
    highlightFragmentsList.setHighlightRegistry(_highlightRegistry);
    highlightFragmentsList.setAttributeTextOnly();

    Iterator iterator = _editor.getHighlightLayers();

    if (iterator != null)
    {
      while (iterator.hasNext())
      {
        HighlightLayer layer = (HighlightLayer) iterator.next();
        layer.renderHighlights(highlightFragmentsList, startOffset, endOffset);
      }
    }

    highlightFragmentsList.clearAttributeFilter();

    return highlightFragmentsList;
  }

  /**
   * Use current highlights layers to render font highlight fragments.
   * 
   * @param startOffset the start offset for rendering.
   * @param endOffset the end offset for rendering.
   * 
   * @return an array of used font highlight fragments.
   */
  HighlightFragmentsList renderFontHighlights(int startOffset, int endOffset)
  {
    if (_highlightRegistry == null)
      attachToRegistries();

    HighlightFragmentsList highlightFragmentsList =
      allocHighlightFragmentsList();

    highlightFragmentsList.setHighlightRegistry(_highlightRegistry);
    highlightFragmentsList.setAttributeFontOnly();

    Iterator iterator = _editor.getHighlightLayers();

    if (iterator != null)
    {
      while (iterator.hasNext())
      {
        HighlightLayer layer = (HighlightLayer) iterator.next();
        layer.renderHighlights(highlightFragmentsList, startOffset, endOffset);
      }
    }

    highlightFragmentsList.clearAttributeFilter();

    return highlightFragmentsList;
  }

  /**
   * Use current highlights layers to render underline highlight fragments.
   * 
   * @param startOffset the start offset for rendering.
   * @param endOffset the end offset for rendering.
   * 
   * @return an array of used underline fragments.
   */
  private HighlightFragmentsList renderUnderlineHighlights(int underlineType,
                                                           boolean lineType,
                                                           int startOffset,
                                                           int endOffset)
  {
    if (_highlightRegistry == null)
      attachToRegistries();

    HighlightFragmentsList highlightFragmentsList =
      allocHighlightFragmentsList();

    highlightFragmentsList.setHighlightRegistry(_highlightRegistry);
    highlightFragmentsList.setAttributeUnderlineOnly();

    int typeFilter;

    // underline, strikethrough, overline
    switch (underlineType)
    {
      case 0:
        typeFilter = 1;
        break;

      case 1:
        typeFilter = 2;
        break;

      case 2:
        typeFilter = 4;
        break;

      default:
        throw new IllegalArgumentException("invalid underline type: " + underlineType);
    }

    highlightFragmentsList.setUnderlineTypeFilter(typeFilter);

    Iterator iterator = _editor.getHighlightLayers();

    if (iterator != null)
    {
      while (iterator.hasNext())
      {
        // line highlights or offset highlights
        int fetchType = lineType ? 2 : 1;

        HighlightLayer layer = (HighlightLayer) iterator.next();
        layer.renderHighlights(highlightFragmentsList, fetchType, startOffset, endOffset);
      }
    }

    highlightFragmentsList.clearAllFilters();

    return highlightFragmentsList;
  }

  /**
   * Takes a list from the pool, or allocates one when the pool is empty.
   */
  private synchronized static HighlightFragmentsList allocHighlightFragmentsList()
  {
    // reuse a shared HighlightFragmentsList if available
    for (int i = 0; i < HIGHLIGHT_ARRAY_SIZE; ++i)
    {
      HighlightFragmentsList spareList = sharedHighlightArray[i];

      if (spareList != null)
      {
        sharedHighlightArray[i] = null;

        return spareList;
      }
    }
    
    return new HighlightFragmentsList();
  }
  
  static synchronized void freeHighlightFragmentsList(HighlightFragmentsList list)
  {
    // return shared HighlightFragmentsList if possible
    if (list != null)
    {
      // Filters, contents and registry are cleared before pooling, so a reused list starts empty
      // and holds no registry. Lists beyond the pool's capacity are dropped.
      list.clearAttributeFilter();
      list.clear();
      list.setHighlightRegistry(null);

      for (int i = 0; i < HIGHLIGHT_ARRAY_SIZE; ++i)
      {
        if (sharedHighlightArray[i] == null)
        {
          sharedHighlightArray[i] = list;

          break;
        }
      }
    }
  }

  /**
   * One run of text with uniform styling. A highlight style overrides the syntax style only where
   * its use flag is set; otherwise syntaxStyle, which must be set, decides.
   */
  static class RenderFragment
  {
    public BaseStyle syntaxStyle;
    public HighlightStyle backgroundHighlight;
    public HighlightStyle foregroundHighlight;
    public String textToUse;
    public HighlightStyle fontHighlight;
    public int startOffset;
    public int endOffset;

    public Color getForegroundColor()
    {
      if (foregroundHighlight != null &&
        foregroundHighlight.getUseForegroundColor())
      {
        return foregroundHighlight.getForegroundColor();
      }

      return syntaxStyle.getForegroundColor();
    }

    public Color getBackgroundColor()
    {
      if (backgroundHighlight != null &&
          backgroundHighlight.getUseBackgroundColor())
      {
        return backgroundHighlight.getBackgroundColor();
      }

      return syntaxStyle.getBackgroundColor();
    }

    public int getFontStyle()
    {
      if (fontHighlight != null && fontHighlight.getUseFontStyle())
        return fontHighlight.getFontStyle();

      return syntaxStyle.getFontStyle();
    }
  }

  /**
   * Walks render fragments in offset order. current() does not advance.
   */
  interface RenderFragmentGenerator
  {
    RenderFragment current();
    RenderFragment next();
  }

  private static final int HIGHLIGHT_ARRAY_SIZE = 5;

  private static char WHITESPACE_CR_REPLACEMENT = '\u00AB';
  private static char[] WHITESPACE_CR_REPLACEMENT_ARRAY =
    {WHITESPACE_CR_REPLACEMENT};

  private static char WHITESPACE_LF_REPLACEMENT = '\u00B6';
  private static char[] WHITESPACE_LF_REPLACEMENT_ARRAY =
    {WHITESPACE_LF_REPLACEMENT};

  private static char WHITESPACE_TAB_REPLACEMENT = '\u00BB';
  private static char[] WHITESPACE_TAB_REPLACEMENT_ARRAY =
    {WHITESPACE_TAB_REPLACEMENT};

  private static char WHITESPACE_SPACE_REPLACEMENT = '\u00B7';
  private static char[] WHITESPACE_SPACE_REPLACEMENT_ARRAY =
    {WHITESPACE_SPACE_REPLACEMENT};  
  
  private static char WHITESPACE_NBSP_REPLACEMENT = '\u00A0';
  private static char[] WHITESPACE_NBSP_REPLACEMENT_ARRAY =
    {WHITESPACE_NBSP_REPLACEMENT};
  // whether or not whitespace characters should be given placemarkers when being painted
  private boolean _showWhitespace = false;
  private Color _whitespaceColor = Color.lightGray;

  /**
   * Attached Editor.  Retrieved lazily from the container in
   * updateMetrics().
   */
  private BasicEditorPane _editor;

  /** Attached Document - cached for convenience. */
  private BasicDocument _document;

  /** Attached TextBuffer - cached for convenience. */
  private TextBuffer _textBuffer;

  /** Attached LineMap - cached for convenience. */
  private LineMap _lineMap;

  /**
   * A Segment used to hold text buffer text while painting.
   */
  private Segment _lineBuffer;


  private CodeFoldingModel _foldingModel;
  private CodeFoldingMargin _foldingMargin;
  
  private NumberRange _lineRange;

  /**
   * lazily created, must remain lazily created
   * upon installation of the View in the EditorUI, the Editor & StyleRegistry
   * will change and this will have to be updated
   */
  private StyleRegistry _styleRegistry;

  /**
   * lazily created, must remain lazily created
   * upon installation of the View in the EditorUI, the HighlightRegistry
   * will change and this will have to be updated
   */
  private HighlightRegistry _highlightRegistry;

  // Metrics.
  private Color _editorBackgroundColor;

  private FontHelper _fontHelper;

  private Font _font;
  private FontMetrics _metrics;
  private int _fontHeight;
  private int _fontAscent;
  private int _fontDescent;
  private int _fontWidth;

  /** The number of rows we occupy. */
  private int _numberRows;

  private int _tabSize;

  /**
   * Composed text stuff.  Start and end offsets for the underline.
   * Start equals -1 for absent.
   */
  private int _composedStart;
  private int _composedEnd;

  /** Attached RowMap. */
  private FoldedRowMap _rowMap;

  private boolean _useAA;
  private Map _renderingHints;

  // Highest priority underline fragment index for each collapsed block.
  private Map<Object, Integer> foldedBlockUnderlines = new HashMap<Object, Integer>();
  
  /**
   * Character count at which a row is painted through the per-row, visible-offsets path.
   */
  private static final int LONG_ROW_LENGTH = 5000;
}
