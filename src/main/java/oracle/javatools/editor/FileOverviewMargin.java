package oracle.javatools.editor;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.DefaultKeyboardFocusManager;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.PointerInfo;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.JToolTip;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.MouseInputAdapter;
import javax.swing.event.MouseInputListener;

import oracle.bali.ewt.text.MultiLineToolTip;
import oracle.javatools.controls.EditorPeekPopup;
import oracle.javatools.editor.folding.CodeExpansionEvent;
import oracle.javatools.editor.folding.CodeExpansionListener;
import oracle.javatools.editor.folding.CodeFoldingMargin;
import oracle.javatools.editor.folding.CodeFoldingModel;
import oracle.javatools.editor.folding.CodeFoldingModelEvent;
import oracle.javatools.editor.folding.CodeFoldingModelListener;
import oracle.javatools.editor.highlight.HighlightRegistry;
import oracle.javatools.editor.highlight.HighlightStyle;
import oracle.javatools.editor.plugins.EditorPlugin;
import oracle.javatools.ui.MouseHoverListener;
import oracle.javatools.ui.MouseHoverSupport;
import oracle.javatools.util.Pair;

/**
 * Provides a margin for the editor that shows marks, such as warnings
 * and errors, in an overview of the whole file, together with a summary
 * block showing the result of an analysis.
 * 
 * <p>Marks are grouped by category strings. A mark is only shown if a
 * color has been set for its category; marks are registered at a line
 * through addMark(String, int, FileOverviewMark).
 * </p>
 * <p>The color of the mark is determined by providing a mapping between
 * the category (the String) and a color (a Color). Priorities with the color
 * will dictate what is displayed when there are several marks that are in one
 * line. Lower number priorities always have precedence over higher numerical ones.
 * If two categories at the same line have the same priority,
 * the color chosen is the String that comes first in sorted order.
 * </p>
 * <p>For example:
 * For mapping:
 * "a"&rarr;red
 * "b"&rarr;orange
 * "c"&rarr;yellow
 * With mark marks at one single line:
 * "a"
 * "b"
 * "c"
 * 
 * red will be used since "a" comes first.
 * </p>
 */
@Deprecated
public class FileOverviewMargin
  extends JComponent
  implements EditorPlugin
{ 
  /**
   * The lowest priority; used when no priority is given.
   */
  public static final int PRIORITY_LOW=3;
  /**
   * A priority between PRIORITY_HIGH and PRIORITY_LOW.
   */
  public static final int PRIORITY_MEDIUM=2;
  /**
   * The highest priority.
   */
  public static final int PRIORITY_HIGH=1;

  private BasicEditorPane editor;
  private DocumentListener documentListener;
  private ComponentListener componentListener;
  private CodeFoldingModel codeFoldingModel;
  private CodeFoldingMargin codeFoldingMargin;
  private CodeFoldingListener codeFoldingListener;
  /**
   * Maps 1-based start line to 1-based end line. It holds only the outermost collapsed blocks, so
   * ranges never nest and getLineRectangle can subtract them one after another.
   */
  private Map collapsedBlocks; // Map<Integer,Integer>
  /**
   * Sum of endLine - startLine over collapsedBlocks; it must stay in step with that map.
   */
  private int collapsedLines;

  private int lineCount, height;
  private double yMultiplier;

  /**
   * mapLineToMarks maps a 1-based line to a map sorted by categoryComparator. Each category in it
   * holds a single FileOverviewMark or an array of two or more. mapAnalysisIdToTooltip holds the
   * analyses started and not yet stopped.
   */
  private final Map mapLineToMarks, mapAnalysisIdToTooltip;
  private boolean analysisCompleted;
  private int maximumSeverity;
  private String summaryCategory;

  private static final Map mapCategoryToColor = new HashMap();
  private static final Map mapCategoryToPriority = new HashMap();
  private static final Map mapEditorToFileOverviewMargin = new HashMap();
  private static final PropertyChangeListener editorPropertyChangeListener;

  /**
   * Orders categories by priority number, lower first, with missing priorities counted as
   * PRIORITY_LOW; equal priorities fall back to String order. Every per-line category map is
   * sorted with this comparator, so its first key is the category that wins on that line.
   */
  private static final Comparator categoryComparator =
    new Comparator()
      {
        public int compare(Object category1, Object category2)
        {
          Integer p1 = (Integer) mapCategoryToPriority.get(category1); 
          int priority1 = (p1 != null)? p1.intValue() : PRIORITY_LOW;
          Integer p2 = (Integer) mapCategoryToPriority.get(category2); 
          int priority2 = (p2 != null)? p2.intValue() : PRIORITY_LOW;
          // Negative when category1 has the lower number, meaning category1 takes precedence.
          if(priority1 != priority2)  return priority1-priority2;
          return ((String)category1).compareTo((String)category2);
        }
      };
  private PeekListener _peekListener;
  private MouseHoverSupport hoverSupport;

  private static final int COLUMN_WIDTH = 12;
  private static final int MARK_HEIGHT = 6;

  static
  {
      // Registered once for the class and shared by all instances, because the category colors are
      // static.
      editorPropertyChangeListener =
      new PropertyChangeListener()
      {
        public void propertyChange(PropertyChangeEvent evt)
        {
          String propertyName = evt.getPropertyName();

            if (propertyName.equals("highlight-registry"))
            {
              stylesChanged();
            }
        }
      };
    EditorProperties.getProperties().addPropertyChangeListener(
      editorPropertyChangeListener);
  }

  /**
   * Sets the color to use among all instances of FileOverviewMargin when a
   * mark of the category is shown. This is equivalent to setMarkColor(String,PRIORITY_LOW,Color)
   * @param category the category to associate with this color
   * @param color the color to associate with this category
   * 
   * @see #setMarkColor(String,int,Color)
   */
  public static void setMarkColor(String category, Color color)
  {
    setMarkColor(category, PRIORITY_LOW, color);
  }
  
  /**
   * Sets the color to use among all instances of FileOverviewMargin when a
   * mark of the category is shown. This is equivalent to setMarkColor(String,PRIORITY_LOW,HighlightStyle)
   * @param category the category to associate with this color
   * @param highlightStyle the HighlightStyle to associate with this category
   * 
   * @see #setMarkColor(String,int,Color)
   * 
   * When the highlight registry changes, the stored style is replaced by the
   * registry's style of the same name.
   */
  public static void setMarkColor(String category, HighlightStyle highlightStyle)
  {
    setMarkColor(category, PRIORITY_LOW, highlightStyle);
  }
  
  /**
   * Sets the color to use among all instances of FileOverviewMargin when a
   * mark of the category is shown.  To change the color of a given category, simply set the color again
   * using the same category label.
   * @param category the category to associate with this color
   * @param priority PRIORITY_LOW, PRIORITY_MEDIUM, PRIORITY_HIGH are used to decide
   * which color to use if there are conflicts
   * @param color the color to associate with this category
   * 
   * @see #removeMarkColor(String)
   */
  public static void setMarkColor(String category, int priority, Color color)
  {
    mapCategoryToColor.put(category, color);
    mapCategoryToPriority.put(category, priority);
  }

  /**
   * Sets the color to use among all instances of FileOverviewMargin when a
   * mark of the category is shown.  To change the color of a given category, simply set the color again
   * using the same category label.
   * @param category the category to associate with this color
   * @param priority PRIORITY_LOW, PRIORITY_MEDIUM, PRIORITY_HIGH are used to decide
   * which color to use if there are conflicts
   * @param highlightStyle the HighlightStyle to associate with this category
   * 
   * @see #removeMarkColor(String)
   * 
   * When the highlight registry changes, the stored style is replaced by the
   * registry's style of the same name.
   */
  public static void setMarkColor(String category, int priority, HighlightStyle highlightStyle)
  {
    mapCategoryToColor.put(category, highlightStyle);
    mapCategoryToPriority.put(category, priority);
  }

  /**
   * Returns the color associated with the string
   * @param category the category associated with the color
   * @return a Color or HighlightStyle previously set for this category; null if none set before
   */
  public static Object getMarkColor(String category)
  {
    return mapCategoryToColor.get(category);
  }
  
  /**
   * Removes the association between the category and the color
   * previously set
   *  
   * @see #setMarkColor(String,int,Color)
   */
  public static void removeMarkColor(String category)
  {
    mapCategoryToColor.remove(category);
    mapCategoryToPriority.remove(category);
  }

  /**
   * Returns the FileOverviewMargin associated with the editor that
   * was passed in.
   * @param editor the editor that the margin is associated with
   * @return the FileOverviewMargin associated with the editor, or null
   * 		if there isn't a FileOverviewMargin associated with the editor
   */
  public static FileOverviewMargin getFileOverviewMargin(BasicEditorPane editor)
  {
    return (FileOverviewMargin) mapEditorToFileOverviewMargin.get(editor);
  }

  public FileOverviewMargin()
  {
    setBackground(UIManager.getColor("window"));

    collapsedBlocks = new TreeMap();
    collapsedLines = 0;
    codeFoldingListener = new CodeFoldingListener();
    // Start at 1 rather than 0, so that the scale is defined before install and the first resize.
    lineCount = 1;
    height = 1;
    yMultiplier = 1.0D;
    mapLineToMarks = new TreeMap();
    mapAnalysisIdToTooltip = new HashMap();

    MouseInputListener mouseInputListener =
      new MouseInputAdapter()
      {
        public void mouseMoved(MouseEvent e)
        {
          // The hand cursor appears only over a line that has a mark in a category with a color.
          if (FileOverviewMargin.this.editor != null)
          {
            Point pt = e.getPoint();
            Integer line = getMarkLineAtY(pt.y);

            if (line != null)
            {
              FileOverviewMargin.this.setCursor(
                Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
              return;
            }
          }

          FileOverviewMargin.this.setCursor(null);
        }

        public void mouseClicked(MouseEvent e)
        {
          try
          {
            if (editor != null)
            {
              if ((e.getModifiers() & InputEvent.BUTTON1_MASK) != 0)
              {
                if (e.getClickCount() == 1)
                {
                  Point pt = e.getPoint();
                  Object[] location = getMarkLocationAtY(pt.y);

                  if (location != null)
                  {
                    int line = ((Integer)location[0]).intValue();
                    FileOverviewMark mark = (FileOverviewMark)location[1];

                    navigate(line, mark);
                  }
                  // no mark, but move the caret there if peeking is enabled
                  else if (EditorPeekPopup.editorPeek)
                  {
                    // Clicking on empty margin space with peek enabled jumps to the row under the
                    // mouse.
                    int row = getRowAtY(pt.y);
                    int line = editor.getLineFromRow(row);
                    // ensure that the line is in range.  number of rows may actually
                    // exceed lines, especially if code folding is being applied.
                    line = Math.max(0, line);
                    line = Math.min(editor.getLineCount() - 1, line);
                    int offset = editor.getLineStartOffset(line);
                    editor.setCaretPositionCenter(offset);
                  }
                }
              }
            }
          }
          catch (Exception e1)
          {
          }
        }
      };

    addMouseListener(mouseInputListener);
    addMouseMotionListener(mouseInputListener);
    
    this.hoverSupport = new MouseHoverSupport(this, 500, false);
  }

  protected void navigate(int line, FileOverviewMark mark)
  {
    int selectionStart = mark.getSelectionStart();

    // A mark with a selection selects that range. Otherwise the caret is centered on the start of
    // the mark's 1-based line.
    if (selectionStart >= 0)
    {
      int selectionLength = mark.getSelectionLength();
      
      editor.select(selectionStart, selectionStart + selectionLength);
    }
    else
    {
      int offset = editor.getLineStartOffset(line - 1);
      
      editor.setCaretPositionCenter(offset);
    }
  }

  public void clearAnalysis()
  {
    analysisCompleted = false;
    repaintSummaryBlock();
  }

  public void startAnalysis(Object id, String tooltip)
  {
    mapAnalysisIdToTooltip.put(id, tooltip);
    repaintSummaryBlock();
  }

  public void stopAnalysis(Object id)
  {
    mapAnalysisIdToTooltip.remove(id);

    int maximumSeverity = 0;
    Object summaryCategory = null;

    // Only categories with a color count. summaryCategory is the first category found at the
    // highest severity, because the test below is a strict greater-than. Severities of 0 or less
    // never set it.
    for (Object o1 : mapLineToMarks.values())
    {
      Map mapCategoryToMarks = (Map)o1;

      for (Map.Entry entry : (Set<Map.Entry>) mapCategoryToMarks.entrySet())
      {
        String category = (String)entry.getKey();

        if (mapCategoryToColor.get(category) != null)
        {
          Object markOrMarks = entry.getValue();

          if (markOrMarks instanceof FileOverviewMark[])
          {
            FileOverviewMark[] marks = (FileOverviewMark[])markOrMarks;

            for (int i = marks.length - 1; i >= 0; i--)
            {
              int severity = marks[i].getSeverity();

              if (severity > maximumSeverity)
              {
                maximumSeverity = severity;
                summaryCategory = category;
              }
            }
          }
          else
          {
            FileOverviewMark mark = (FileOverviewMark)markOrMarks;
            int severity = mark.getSeverity();

            if (severity > maximumSeverity)
            {
              maximumSeverity = severity;
              summaryCategory = category;
            }
          }
        }
      }
    }
    
    this.maximumSeverity = maximumSeverity;
    this.summaryCategory = (String)summaryCategory;
    // Marked complete even if other ids are still registered; the summary tooltip then lists those
    // remaining.
    analysisCompleted = true;
    repaintSummaryBlock();
  }

  public final void clearMarks(String category)
  {
    if (!mapLineToMarks.isEmpty())
    {
      List remove = new ArrayList();

      for(Iterator itLine = mapLineToMarks.keySet().iterator(); itLine.hasNext();)
      {
        Object oLine = itLine.next();
        Map mapCategoryToMarks = (Map)mapLineToMarks.get(oLine);

        // Line entries are never removed, even when they become empty, which is why readers check
        // isEmpty.
        if (!mapCategoryToMarks.isEmpty())
        {
          // Keys are gathered first and removed after the loop, so the key set is not changed
          // while it is being iterated.
          for(Iterator itCategory = mapCategoryToMarks.keySet().iterator(); itCategory.hasNext();)
          {
            if(itCategory.next().equals(category))
              remove.add(category);
          }

          while (!remove.isEmpty())
            mapCategoryToMarks.remove(remove.remove(0));
        }
      }

      repaint();
    }
  }

  /**
   * Adds a mark at a given line for a given category.
   * @param category the category to feed back for the mark
   * @param line the line number, starting at 1
   * @param mark the mark to associate with the category
   * 
   * @see #setMarkColor(String,int,Color)
   */
  public final void addMark(String category, int line, FileOverviewMark mark)
  {
    if (line < 1) return;

    // Hooks folding lazily, so that marks added before folding was set up are still placed
    // correctly.
    if (codeFoldingMargin == null || codeFoldingModel == null) updateCodeFolding();

    Object oLine = Integer.valueOf(line);
    Map mapCategoryToMarks = (Map)mapLineToMarks.get(oLine);

    if (mapCategoryToMarks == null)
    {
      mapCategoryToMarks = new TreeMap(categoryComparator);
      mapLineToMarks.put(oLine, mapCategoryToMarks);
    }

    Object previousMarkOrMarks = mapCategoryToMarks.get(category);

    if (previousMarkOrMarks != null)
    {
      FileOverviewMark[] newArray;

      // Promotes the stored value: a single mark becomes a two-element array, and an existing
      // array grows by one at its end.
      if (previousMarkOrMarks instanceof FileOverviewMark[])
      {
        FileOverviewMark[] oldArray = (FileOverviewMark[])previousMarkOrMarks;
        int oldMarksLength = oldArray.length;

        newArray = new FileOverviewMark[oldMarksLength + 1];
        System.arraycopy(oldArray, 0, newArray, 0, oldMarksLength);
        newArray[oldMarksLength] = mark;
      }
      else
      {
        newArray = new FileOverviewMark[2];
        newArray[0] = (FileOverviewMark)previousMarkOrMarks;
        newArray[1] = mark;
      }

      mapCategoryToMarks.put(category, newArray);
    }
    else
    {
      mapCategoryToMarks.put(category, mark);
    }

    // Marks are always stored, but they are repainted right away only when their category has a
    // color and the line lies within the current line count.
    if (mapCategoryToColor.containsKey(category) && line <= lineCount) repaintLine(line);
  }

  // Finds the top-most line containing an existing mark.  Useful to get a valid 
  // 'line' value to apply to removeMark().
  public final int markToLine(String category, FileOverviewMark mark)
  {
    for (Integer line : (Set<Integer>) mapLineToMarks.keySet())
    {
      Object oLine = line;
      Map mapCategoryToMarks = (Map)mapLineToMarks.get(oLine);
      if (mapCategoryToMarks == null) continue;
      Object markOrMarks = mapCategoryToMarks.get(category);
      if (markOrMarks == null) continue;
      
      if (markOrMarks.equals(mark))
        return line;
      
      if (markOrMarks instanceof FileOverviewMark[])
      {
        FileOverviewMark[] array = (FileOverviewMark[])markOrMarks;

        for (FileOverviewMark aMark : array)
        {
          if (aMark.equals(mark))
            return line;
        }
      }
    }
    
    return -1;
  }

  public final void removeMark(String category, int line, FileOverviewMark mark)
  {
    if (line < 1) return;

    Object oLine = line;
    Map mapCategoryToMarks = (Map)mapLineToMarks.get(oLine);
    if (mapCategoryToMarks == null) return;
    
    Object previousMarkOrMarks = mapCategoryToMarks.get(category);

    if (previousMarkOrMarks != null)
    {
      FileOverviewMark[] newArray;

      if (previousMarkOrMarks instanceof FileOverviewMark[])
      {
        FileOverviewMark[] oldArray = (FileOverviewMark[])previousMarkOrMarks;
        int oldMarksLength = oldArray.length;

        int index = -1;

        for (int i = 0; i < oldArray.length; i++)
        {
          if (oldArray[i].equals(mark))
          {
            index = i;
            break;
          }
        }
        
        // the mark is not at this line
        if (index == -1) return;

        // Demotes back to a single mark. With two elements, 1 - index picks the one that remains;
        // for example, removing index 0 keeps oldArray[1].
        if (oldMarksLength == 2)
        {
          mapCategoryToMarks.put(category, oldArray[1 - index]);
        }
        else
        {
          newArray = new FileOverviewMark[oldMarksLength - 1];
          // Copies around the removed slot. For example, removing index 1 of 4 copies element 0
          // and then elements 2 and 3.
          System.arraycopy(oldArray, 0, newArray, 0, index);
          System.arraycopy(oldArray, index + 1, newArray, index, oldMarksLength - index - 1);
          mapCategoryToMarks.put(category, newArray);
        }
      }
      else
      {
        mapCategoryToMarks.remove(category);
      }

      if (mapCategoryToColor.containsKey(category) && line <= lineCount) repaintLine(line);
    }
  }

  private static void stylesChanged()
  {
    EditorProperties editorProperties = EditorProperties.getProperties();
    HighlightRegistry highlightRegistry = editorProperties.getHighlightRegistry();

    for (Iterator i = mapCategoryToColor.keySet().iterator(); i.hasNext(); )
    {
      Object category = i.next();
      Object o = mapCategoryToColor.get(category);

      if (o instanceof HighlightStyle)
      {
        HighlightStyle highlightStyle = (HighlightStyle)o;

        // Replaces each stored style with the registry's style of the same name. Putting a value
        // under an existing key does not change the key set, so the loop can continue.
        highlightStyle = highlightRegistry.lookupStyle(highlightStyle.getName());
        mapCategoryToColor.put(category, highlightStyle);
      }
    }
  }

  private static Color getColorForCategory(String category)
  {
    Object o = mapCategoryToColor.get(category);

    if (o instanceof Color)
    {
      return (Color)o;
    }
    else if (o instanceof HighlightStyle)
    {
      HighlightStyle style = (HighlightStyle)o;

      // A style's color is taken from its underline first, then its background, then its
      // foreground. A style with none of these gives null.
      if (style.getUseUnderline())
      {
        return style.getUnderlineColor();
      }
      else if (style.getUseBackgroundColor())
      {
        return style.getBackgroundColor();
      }
      else if (style.getUseForegroundColor())
      {
        return style.getForegroundColor();
      }
    }

    return null;
  }

  private void checkLineCount()
  {
    if (editor != null)
    {
      // The trailing blank rows are added, so the margin scales over the same extent the editor
      // can scroll. The result is at least 1, which keeps updateYMultiplier's denominator positive
      // when nothing is collapsed.
      int lineCount = editor.getLineCount() +
                      editor.getIntegerProperty("trailing-blank-rows");

      if (lineCount <= 0) lineCount = 1;

      if (this.lineCount != lineCount)
      {
        this.lineCount = lineCount;
        updateYMultiplier();
      }
    }
  }

  private void checkHeight()
  {
    if (editor != null)
    {
      Rectangle wholeRect = getWholeRectangle();

      if (height != wholeRect.height)
      {
        height = wholeRect.height;
        updateYMultiplier();
      }
    }
  }

  private void updateYMultiplier()
  {
    // Pixels per visible line. For example, 600 px over 100 lines with 20 collapsed gives 7.5. A
    // zero denominator gives infinity in double arithmetic, which only the row-height cap below
    // bounds.
    yMultiplier = (double)height / (double)(lineCount - collapsedLines);

    // Floor that keeps the multiplier positive, also when the denominator goes negative. getRowAtY
    // divides by it.
    if (yMultiplier < 0.001D)
    {
      yMultiplier = 0.001D;
    }
    else if (editor != null)
    {
      try
      {
        FontMetrics fontMetrics = editor.getFontMetrics(editor.getFont());
        int rowHeight = fontMetrics.getHeight();
    
        // Marks are never spread further apart than the editor's own rows. For example, 10 lines
        // in 600 px would give 60, which is capped to a row height such as 16.
        if (yMultiplier > rowHeight) yMultiplier = rowHeight;
      }
      catch (Exception e)
      {
      }
    }
    
    repaint();
  }

  private void repaintSummaryBlock()
  {
    Rectangle summaryRect = getSummaryRectangle();

    repaint(summaryRect.x, summaryRect.y, summaryRect.width, summaryRect.height);
  }

  private void repaintLine(int line)
  {
    Rectangle lineRect = getLineRectangle(null, line);

    repaint(lineRect.x, lineRect.y, lineRect.width, lineRect.height);
  }

  /**
   * Returns the number of pixels at the top of the margin to ignore when rendering.
   * By default, this is zero.
   * @return zero
   */
  protected int getTopOffset()
  {
    return 0;
  }

  /**
   * Returns the number of pixels at the bottom of the margin to ignore when rendering.
   * By default, this is zero.
   * @return zero
   */
  protected int getBottomOffset()
  {
    return 0;
  }

  private Rectangle getWholeRectangle()
  {
    Dimension d = getSize();
    Insets insets = getInsets();

    Rectangle r = new Rectangle(insets.left, insets.top,
                                d.width-(insets.left+insets.right),
                                d.height-(insets.top+insets.bottom));
    // Subclasses can reserve pixels at the top or bottom through these offsets; marks are laid out
    // in what remains.
    int topOffset = getTopOffset();
    int bottomOffset = getBottomOffset();
    r.y += topOffset;
    r.height -= topOffset+bottomOffset;
    // the height should never be non-positive
    if (r.height < 1) r.height = 1;

    return r;
  }

  private Rectangle getSummaryRectangle()
  {
    Dimension d = getSize();
    Insets insets = getInsets();

    Rectangle r = new Rectangle(insets.left, insets.top,
                                d.width-(insets.left+insets.right),
                                d.height-(insets.top+insets.bottom));
    // A square summary block at the top. For a 12 px width with no insets, it covers 10 x 10
    // pixels at (1, 2).
    r.x++;
    r.width -= 2;
    r.y += 2;
    r.height = r.width;

    return r;
  }

  private Rectangle getLineRectangle(Rectangle wholeRect, int line)
  {
    if (wholeRect == null) wholeRect = getWholeRectangle();

    int yOffset = (int)Math.round((line - 1) * yMultiplier);

    if (collapsedLines > 0)
    {
      Iterator it = collapsedBlocks.keySet().iterator();

      while (it.hasNext())
      {
        Object key = it.next();
        int startLine = ((Integer)key).intValue();
        int endLine = ((Integer)collapsedBlocks.get(key)).intValue();

        // collapsedBlocks is sorted by start line, so no block from here on lies above the line.
        if (line <= startLine) break;

        if (startLine < line && line <= endLine)
        {
          yOffset -= (int)Math.round((line - startLine) * yMultiplier);
          break;
        }

        if (endLine < line) yOffset -= (int)Math.round((endLine - startLine) * yMultiplier);
      }
    }

    return new Rectangle(wholeRect.x+1, wholeRect.y + yOffset,
                         wholeRect.width - 2, MARK_HEIGHT);
  }

  private Map makeMapRectToColor(Rectangle clipRect)
  {
    if (lineCount > 0 && !mapLineToMarks.isEmpty() && !mapCategoryToColor.isEmpty())
    {
      final Rectangle wholeRect = getWholeRectangle();
      final Map mapRectToCategory = new HashMap();
      // Iteration order here is painting order. The category comparison is reversed, so the
      // winning category comes last and is drawn on top where rectangles overlap; equal categories
      // fall back to y order. The comparator reads mapRectToCategory, so a rectangle's category
      // must be recorded there before the rectangle is put into this map.
      final Map mapRectToColor =
        new TreeMap(
          new Comparator()
            {
              public int compare(Object o1, Object o2)
              {
                Rectangle rect1 = (Rectangle)o1;
                Rectangle rect2 = (Rectangle)o2;
                String category1 = (String)mapRectToCategory.get(rect1);
                String category2 = (String)mapRectToCategory.get(rect2);
                int result = categoryComparator.compare(category2, category1);

                if (result != 0) return result;

                return rect1.y - rect2.y;
              }
            });

      for(Iterator itLine = mapLineToMarks.keySet().iterator(); itLine.hasNext();)
      {
        Integer oLine = (Integer)itLine.next();
        int line = oLine.intValue();
        Rectangle lineRect = getLineRectangle(wholeRect, line);

        if (clipRect.intersects(lineRect))
        {
          Map mapCategoryToMarks = (Map)mapLineToMarks.get(oLine);

          if (!mapCategoryToMarks.isEmpty())
          {
            Iterator itCategory = mapCategoryToMarks.keySet().iterator();

            // Only the first, winning category of the line is looked at. If it yields no color,
            // nothing is drawn for this line, even when a later category has a color.
            if (itCategory.hasNext())
            {
              String category = (String)itCategory.next();
              Color color = getColorForCategory(category);

              if (color != null)
              {
                // Rectangle equality is by value, so two lines that round to the same pixel rows
                // share one entry. The earlier category is kept if it compares lower, meaning it
                // has precedence over this one.
                Object previousCategory = mapRectToCategory.get(lineRect);

                if (previousCategory != null &&
                    categoryComparator.compare(previousCategory, category) < 0) continue;

                // Must come before the put below, because the tree map's comparator looks up this
                // rectangle's category in mapRectToCategory.
                mapRectToCategory.put(lineRect, category);
                mapRectToColor.put(lineRect, color);
              }
            }
          }
        }
      }

      return mapRectToColor;
    }
    else
    {
      return null;
    }
  }

  private static final int
    GET_INFO_LINE = 0, GET_INFO_LOCATION = 1, GET_INFO_MARKS = 2, GET_INFO_MARKS_COLOR_PAIR = 3;

  @SuppressWarnings("unchecked")
  private Object getMarkInfoAtY(int y, int what)
  {
    List marksToReturn = (what == GET_INFO_MARKS || what == GET_INFO_MARKS_COLOR_PAIR)? new ArrayList() : null;

    if (lineCount > 0 && !mapLineToMarks.isEmpty() && !mapCategoryToColor.isEmpty())
    {
      Rectangle wholeRect = getWholeRectangle();
      // Line rectangles start at wholeRect.x + 1, so testing this x makes the hit test depend only
      // on y.
      int x = wholeRect.x + 1;

      for(Iterator itLine = mapLineToMarks.keySet().iterator(); itLine.hasNext();)
      {
        Integer oLine = (Integer)itLine.next();
        int line = oLine.intValue();
        Rectangle lineRect = getLineRectangle(wholeRect, line);

        // Lines are visited in ascending order, so single results come from the topmost matching
        // line. The marks modes go on to collect from every line under y.
        if (lineRect.contains(x, y))
        {
          Map mapCategoryToMarks = (Map)mapLineToMarks.get(oLine);

          if (!mapCategoryToMarks.isEmpty())
          {
            for (Map.Entry entry : (Set<Map.Entry>) mapCategoryToMarks.entrySet())
            {
              Object category = entry.getKey();

              if (mapCategoryToColor.get(category) != null)
              {
                if (what == GET_INFO_LINE)
                {
                  return oLine;
                }
                else if (what == GET_INFO_LOCATION)
                {
                  Object markOrMarks = entry.getValue();

                  if (markOrMarks != null)
                  {
                    FileOverviewMark mark = null;

                    if (markOrMarks instanceof FileOverviewMark[])
                    {
                      FileOverviewMark[] array = (FileOverviewMark[])markOrMarks;

                      // For a location, only the first mark of the category is used.
                      if (array.length > 0) mark = array[0];
                    }
                    else
                    {
                      mark = (FileOverviewMark)markOrMarks;
                    }

                    if (mark != null) return new Object[] {oLine, mark};
                  }
                }
                else if (what == GET_INFO_MARKS)
                {
                  Object markOrMarks = mapCategoryToMarks.get(category);

                  if (markOrMarks != null)
                  {
                    if (markOrMarks instanceof FileOverviewMark[])
                    {
                      FileOverviewMark[] array = (FileOverviewMark[])markOrMarks;

                      for (int i = 0; i < array.length; i++)
                      {
                        marksToReturn.add(array[i]);
                      }
                    }
                    else
                    {
                      marksToReturn.add(markOrMarks);
                    }
                  }
                }
                else if (what == GET_INFO_MARKS_COLOR_PAIR)
                {
                  Object markOrMarks = mapCategoryToMarks.get(category);

                  if (markOrMarks != null)
                  {
                    if (markOrMarks instanceof FileOverviewMark[])
                    {
                      FileOverviewMark[] array = (FileOverviewMark[])markOrMarks;
                      Pair pair;
                      for (int i = 0; i < array.length; i++)
                      {
                        pair = new Pair(array[i], getColorForCategory((String)category));
                        marksToReturn.add(pair);
                      }
                    }
                    else if (markOrMarks instanceof FileOverviewMark)
                    {
                      Pair pair = new Pair(markOrMarks, getColorForCategory((String)category));
                      marksToReturn.add(pair);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    // The line and location modes return null when nothing matches. The marks modes always return
    // a list, which may be empty.
    switch (what)
    {
      case GET_INFO_LINE:
      case GET_INFO_LOCATION:
        return null;
      case GET_INFO_MARKS:
      case GET_INFO_MARKS_COLOR_PAIR:
        return marksToReturn;
    }

    return null;
  }

  private Integer getMarkLineAtY(int y)
  {
    return (Integer)getMarkInfoAtY(y, GET_INFO_LINE);
  }

  private Object[] getMarkLocationAtY(int y)
  {
    return (Object[])getMarkInfoAtY(y, GET_INFO_LOCATION);
  }

  private String getToolTipAtPt(Point pt, MouseEvent event)
  {
    return getToolTipAtPt(pt, event, true);
  }

  private String getToolTipAtPt(Point pt, MouseEvent event, boolean suppressDuplicates)
  {
    StringBuffer sb = new StringBuffer();

    Rectangle summaryRect = getSummaryRectangle();

    if (summaryRect.contains(pt))
    {
      if (mapAnalysisIdToTooltip.isEmpty())
      {
        String resId = analysisCompleted? "FILE_OVERVIEW_MARGIN_ANALYSIS_COMPLETED" : "FILE_OVERVIEW_MARGIN_NO_ANALYSIS_PERFORMED";

        sb.append(EditorProperties.getEditorBundle().getString(resId));
        sb.append("\n");
      }
      else
      {
        for (Iterator it = mapAnalysisIdToTooltip.values().iterator(); it.hasNext(); )
        {
          String tooltip = (String)it.next();

          sb.append(tooltip);
          sb.append("\n");
        }
      }

      // The same severity codes as paintComponent: 2 reports errors, 1 reports warnings.
      if (maximumSeverity == 2)
      {
        sb.append(EditorProperties.getEditorBundle().getString("FILE_OVERVIEW_MARGIN_SUMMARY_ERRORS"));
        sb.append("\n");
      }
      else if (maximumSeverity == 1)
      {
        sb.append(EditorProperties.getEditorBundle().getString("FILE_OVERVIEW_MARGIN_SUMMARY_WARNINGS"));
        sb.append("\n");
      }
      else if (analysisCompleted)
      {
        sb.append(EditorProperties.getEditorBundle().getString("FILE_OVERVIEW_MARGIN_SUMMARY_GOOD"));
        sb.append("\n");
      }
    }
    else
    {
      List listOfMarks =
        (List)getMarkInfoAtY(pt.y, GET_INFO_MARKS);

      if (listOfMarks != null && !listOfMarks.isEmpty())
      {
        Collection messages;
        if(suppressDuplicates)
          messages = new HashSet();
        else
          messages = new ArrayList();
        final int size = listOfMarks.size();
        for (int i = 0; i < size; i++)
        {
          FileOverviewMark mark = (FileOverviewMark)listOfMarks.get(i);
          String toolTipText = mark.getToolTipText(event);

          // add returns false for a repeated text when duplicates are suppressed, so each message
          // appears once, in the order it was first seen.
          if (toolTipText != null && toolTipText.length() > 0 && messages.add(toolTipText))
          {
            sb.append(toolTipText);
            sb.append("\n");
          }
        }
      }
    }

    int length = sb.length();

    if (length > 0)
    {
      // Drops the final newline. An empty buffer gives null, so no tooltip is shown.
      sb.delete(length - 1, length);
      return sb.toString();
    }
    else
    {
      return null;
    }
  }
  
  
  /**
   * Returns a multi-line tooltip that does not wrap its text.
   */
  @Override
  public final JToolTip createToolTip()
  {
    MultiLineToolTip mltt = new MultiLineToolTip();
    // do not wrap the tooltip text
    mltt.setTextWrapper(null);
    return mltt;
  }

  @Override
  public final Dimension getPreferredSize()
  {
    Dimension d = super.getPreferredSize();
    // The margin is always COLUMN_WIDTH pixels wide, whatever layout asks for.
    d.width = COLUMN_WIDTH;
    return d;
  }

  @Override
  public final Dimension getMinimumSize()
  {
    Dimension d = super.getMinimumSize();
    d.width = COLUMN_WIDTH;
    return d;
  }

  @Override
  public final Dimension getMaximumSize()
  {
    Dimension d = super.getMaximumSize();
    d.width = COLUMN_WIDTH;
    return d;
  }

  @Override
  public final boolean isFocusTraversable()
  {
    return false;
  }

  protected void paintComponent(Graphics g)
  {
    Rectangle clipBounds = g.getClipBounds();

    // The whole clip is cleared first, because mark boxes are drawn only where lines carry marks.
    g.setColor(getBackground());
    g.fillRect(clipBounds.x, clipBounds.y, clipBounds.width, clipBounds.height);

    Color color;
    Rectangle rect;

    if (analysisCompleted)
    {
      // Severity 2 means errors and 1 means warnings, as in the tooltip. Any other value after a
      // completed analysis shows green.
      if (maximumSeverity == 2 ||
          maximumSeverity == 1)
        color = getColorForCategory(summaryCategory);
      else
        color = Color.GREEN;
    }
    else
    {
      // Before any analysis finishes, the box takes the background color, so only its darker
      // outline shows.
      color = getBackground();
    }

    rect = getSummaryRectangle();
    drawBox(g, rect, color);

    if (lineCount > 0 && !mapCategoryToColor.isEmpty() && !mapLineToMarks.isEmpty())
    {
      Map mapRectToColor = makeMapRectToColor(clipBounds);
      if (mapRectToColor != null)
      {
        for (Map.Entry entry : (Set<Map.Entry>) mapRectToColor.entrySet())
        {
          rect = (Rectangle)entry.getKey();
          color = (Color)entry.getValue();
          drawBox(g, rect, color);
        }
      }
    }
  }

  protected void drawBox(Graphics g, Rectangle rect, Color color) {
    if (color == null) color = getBackground();
    g.setColor(color);
    g.fillRect(rect.x, rect.y, rect.width, rect.height);
    g.setColor(color.darker());
    // drawRect covers width+1 by height+1 pixels, so 1 is subtracted to keep the outline inside
    // the filled area.
    g.drawRect(rect.x, rect.y, rect.width-1, rect.height-1);
  }

  @Override
  public final String getToolTipText()
  {
    // Tooltips come only from getToolTipText(MouseEvent), which ToolTipManager calls once install
    // has registered this component.
    return null;
  }

  @Override
  public final String getToolTipText(MouseEvent event)
  {
    // override default tooltip if peeking is on
    if (EditorPeekPopup.editorPeek)
    {
      // don't show tooltip if peek is already showing
      if (EditorPeekPopup.isShowing())
       return null;

      return EditorProperties.getEditorBundle().getString("FILE_OVERVIEW_MARGIN_PEEK_TOOLTIP");
    }

    if (event != null)
    {
      Point pt = event.getPoint();
      String tooltip = getToolTipAtPt(pt, event);

      if (tooltip != null) return tooltip;
    }

    return null;
  }

  public final void install(BasicEditorPane basicEditorPane)
  {
    editor = basicEditorPane;
    // Registered in a static map so that getFileOverviewMargin can find this margin; deinstall
    // removes it again.
    mapEditorToFileOverviewMargin.put(editor, this);
    ToolTipManager.sharedInstance().registerComponent(this);
    // The scale is computed once before the listeners are attached, because they fire only on
    // later changes.
    checkLineCount();

    documentListener =
      new DocumentListener()
        {
          public void insertUpdate(DocumentEvent e)
          {
            checkLineCount();
          }

          public void removeUpdate(DocumentEvent e)
          {
            checkLineCount();
          }

          public void changedUpdate(DocumentEvent e)
          {
            checkLineCount();
          }
        };

    editor.getDocument().addDocumentListener(documentListener);

    componentListener =
      new ComponentAdapter()
        {
          public void componentResized(ComponentEvent e)
          {
            checkHeight();
          }
        };

    addComponentListener(componentListener);

    // editor peek enabled ?
    if (EditorPeekPopup.editorPeek)
    {
      // Peek handling is attached only if peek is enabled at install time.
      _peekListener = new PeekListener();
      addMouseListener(_peekListener);
      addMouseMotionListener(_peekListener);
      hoverSupport.addMouseHoverListener(_peekListener);
      // The toolkit listener sees key events from every window; eventDispatched filters them down
      // to this margin.
      Toolkit.getDefaultToolkit().addAWTEventListener(_peekListener, AWTEvent.KEY_EVENT_MASK);
    }
  }

  public final void deinstall(BasicEditorPane editor)
  {
    removeComponentListener(componentListener);
    componentListener = null;
    editor.getDocument().removeDocumentListener(documentListener);
    documentListener = null;
    ToolTipManager.sharedInstance().unregisterComponent(this);
    mapEditorToFileOverviewMargin.remove(editor);
    
    removeMouseListener(_peekListener);
    removeMouseMotionListener(_peekListener);
    hoverSupport.removeMouseHoverListener(_peekListener);
    Toolkit.getDefaultToolkit().removeAWTEventListener(_peekListener);

    _peekListener = null;

    // editor must be null before updateCodeFolding, so the folding listeners are detached and the
    // folding references are cleared.
    this.editor = null;

    updateCodeFolding();
  }

  public final void propertyChange(PropertyChangeEvent evt)
  {
    String propertyName = evt.getPropertyName();

    if (propertyName.equals("trailing-blank-rows"))
    {
      checkLineCount();
    }
    else if(propertyName.equals("code-folding-margin-visible"))
    {
      updateCodeFolding();
    }
    else if(propertyName.equals("code-folding-model"))
    {
      updateCodeFolding();
    }
  }

  private void updateCodeFolding()
  {
    if(codeFoldingMargin != null)
    {
      codeFoldingMargin.removeCodeExpansionListener(codeFoldingListener);
    }

    if (codeFoldingModel != null)
    {
      codeFoldingModel.removeCodeFoldingModelListener(codeFoldingListener);
    }

    // Folding state is rebuilt from scratch after listeners move to the current margin and model.
    collapsedBlocks.clear();
    collapsedLines = 0;

    if (editor != null)
    {
      codeFoldingMargin = (CodeFoldingMargin)editor.getProperty("code-folding-margin");
      codeFoldingModel = (CodeFoldingModel)editor.getProperty("code-folding-model");
    }
    else
    {
      codeFoldingMargin = null;
      codeFoldingModel = null;
    }

    if (codeFoldingMargin != null)
    {
      codeFoldingMargin.addCodeExpansionListener(codeFoldingListener);
    }

    if (codeFoldingModel != null)
    {
      codeFoldingModel.addCodeFoldingModelListener(codeFoldingListener);
    }

    rebuildFoldingFromScratch();
    updateYMultiplier();
  }

  private class CodeFoldingListener
    implements CodeExpansionListener, CodeFoldingModelListener
  {
    public void codeExpanded(CodeExpansionEvent event)
    {
      if (codeFoldingModel != null)
      {
        codeFoldingModel.readLock();

        try
        {
          Object block = event.getBlock();

          // On expand, the block's own hidden lines are removed first. Then those of its children
          // that are still collapsed are added back.
          removeCollapsedBlock(block);
          addCollapsedChildren(block);
          updateYMultiplier();
        }
        finally
        {
          codeFoldingModel.readUnlock();
        }
      }
    }

    public void codeCollapsed(CodeExpansionEvent event)
    {
      if (codeFoldingModel != null)
      {
        codeFoldingModel.readLock();

        try
        {
          Object block = event.getBlock();

          // On collapse, the collapsed descendants are removed before the block is added, so
          // nested hidden lines are not counted twice.
          removeCollapsedChildren(block);
          addCollapsedBlock(block);
          updateYMultiplier();
        }
        finally
        {
          codeFoldingModel.readUnlock();
        }
      }
    }

    public void structureChanged(CodeFoldingModelEvent event)
    {
      rebuildFoldingFromScratch();
      updateYMultiplier();
    }
  }

  private void rebuildFoldingFromScratch()
  {
    collapsedBlocks.clear();
    collapsedLines = 0;

    if (codeFoldingModel != null)
    {
      codeFoldingModel.readLock();

      try
      {
        Object root = codeFoldingModel.getRoot();

        if (root != null) addCollapsedChildren(root);
      }
      finally
      {
        codeFoldingModel.readUnlock();
      }
    }
  }

  /**
   * Descends only through expanded blocks and stops at each collapsed one, which keeps
   * collapsedBlocks limited to outermost blocks.
   */
  private void addCollapsedChildren(Object parent)
  {
    Iterator it = codeFoldingModel.getChildren(parent);

    while (it.hasNext())
    {
      Object child = it.next();

      if (codeFoldingModel.isExpanded(child))
        addCollapsedChildren(child);
      else
        addCollapsedBlock(child);
    }
  }

  private void removeCollapsedChildren(Object parent)
  {
    Iterator it = codeFoldingModel.getChildren(parent);

    while (it.hasNext())
    {
      Object child = it.next();

      if (codeFoldingModel.isExpanded(child))
        removeCollapsedChildren(child);
      else
        removeCollapsedBlock(child);
    }
  }

  private void addCollapsedBlock(Object block)
  {
    int[] offsets = codeFoldingModel.getTextOffsets(block, null);
    int startLine = editor.getLineFromOffset(offsets[0]) + 1;
    int endLine = editor.getLineFromOffset(offsets[1]) + 1;
    Object key = Integer.valueOf(startLine);
    Object value = Integer.valueOf(endLine);

    collapsedBlocks.put(key, value);
    collapsedLines += endLine - startLine;
  }

  /**
   * Must compute the same lines as addCollapsedBlock did for this block, or collapsedLines drifts.
   */
  private void removeCollapsedBlock(Object block)
  {
    int[] offsets = codeFoldingModel.getTextOffsets(block, null);
    int startLine = editor.getLineFromOffset(offsets[0]) + 1;
    int endLine = editor.getLineFromOffset(offsets[1]) + 1;
    Object key = Integer.valueOf(startLine);

    collapsedBlocks.remove(key);
    collapsedLines -= endLine - startLine;
  }

  /** Returns the start offset of the first line holding the mark, or -1 if
   * the mark is not found. */
  private int _lookupOffset(FileOverviewMark mark)
  {
    int offset = -1;
      // Lines are visited in ascending order, so the first, topmost match wins.
      for (Integer aLine : (Set<Integer>) mapLineToMarks.keySet())
      {
      Map mapCategoryToMarks = (Map) mapLineToMarks.get(aLine);
      for (String cat : (Set<String>) mapCategoryToMarks.keySet())
      {
        Object aMark = mapCategoryToMarks.get(cat);
        if (aMark.equals(mark) || (aMark instanceof FileOverviewMark[] &&
            Arrays.asList((FileOverviewMark[]) aMark).contains(mark)))
        {
          // Margin lines are 1-based, while editor lines are 0-based.
          offset = editor.getLineStartOffset(aLine.intValue()-1);
          return offset;
        }
      }
    }
      return offset;
  }

  private Pair<Color, Rectangle> _getColorAndRectForMark(FileOverviewMark mark)
  {
    int offset = mark.getSelectionStart();
    if (offset < 0) offset = _lookupOffset(mark);
    int startLine = editor.getLineFromOffset(offset);
    Rectangle markRect = getLineRectangle(null, startLine + 1);

    Map mapRectToColor = makeMapRectToColor(getWholeRectangle());
    Color color = Color.WHITE;
    Rectangle rect = new Rectangle();
    if (mapRectToColor != null)
    {
      for (Map.Entry entry : (Set<Map.Entry>) mapRectToColor.entrySet())
      {
        rect = (Rectangle)entry.getKey();
        if (rect.contains(markRect))
          color = (Color)entry.getValue();
      }
    }

    return new Pair(color, rect);
  }

  private int getRowAtY(int y)
  {
    // Turns a y into a row with the plain multiplier, without regard to folding. For example, y =
    // 50 with a multiplier of 2.5 gives row 20. getLineFromRow then maps the row through the
    // editor's folding.
    int row = (int)((y - getWholeRectangle().y)/yMultiplier);
    return row;
  }

 /**
  * Shows or hides the gutter peek.  Above the drawing area the peek is
  * hidden.  With control held down, a peek of the text around the mouse
  * is shown.  Otherwise, if there are marks under the mouse, a peek with
  * their messages is shown; if not, the peek is hidden.
  */
  private void _showOrHideGutterPeek(MouseEvent event)
  {
    List listOfMarks = (List)getMarkInfoAtY(event.getY(), GET_INFO_MARKS_COLOR_PAIR);

    // The area above the drawing rectangle, for example one reserved through getTopOffset, never
    // shows a peek.
    if (event.getY() < getWholeRectangle().y)
    {
      // hovering in the margin above the actual drawing area should hide
      // peeks
      EditorPeekPopup.hidePopup(false);
    }
    // are we in peek mode
    else if ((event.getModifiersEx() & InputEvent.CTRL_DOWN_MASK) > 0)
    {
      // is there room to show us a 10-line peek ?
      // determine the line at the mouse cursor
      int row = getRowAtY(event.getY());
      // start the peek a few lines above the mouse line
      row=Math.max(-1, row-4);

      // The peek starts 4 rows above the mouse, and never earlier than row -1.
      int startLine = editor.getLineFromRow(row);

      // now determine the endline
      // yep, this is only an approximation, but we can let the EditorPeekPopup
      // worry about it
      int endRow = row+10;
      int endLine = editor.getLineFromRow(endRow);
      endLine = Math.min(editor.getLineCount()-1, endLine);
      // The peek is shown only when at least 10 lines are available below its start.
      if (endLine - startLine >= 10)
      {
        int lineHeight = editor.getFontMetrics(editor.getFont()).getHeight();

        Point sp = event.getPoint();
        // show at left
        sp.x = 0;
        SwingUtilities.convertPointToScreen(sp, this);

        Rectangle sourceRect = new Rectangle(sp.x, sp.y, COLUMN_WIDTH, MARK_HEIGHT);
        EditorPeekPopup.showPopup(
          Integer.valueOf(startLine),
          editor, null, sourceRect,
          Math.max(-1, startLine),
          Math.min(endLine, editor.getLineCount()-1),
          
          lineHeight,
          Color.LIGHT_GRAY,
          (int)(lineHeight*0.2f),
          500);
      }
    }
    // show the messages of the marks under the mouse
    else if (listOfMarks != null && listOfMarks.size() > 0)
    {
      FileOverviewMark firstMark = (FileOverviewMark)((Pair)listOfMarks.get(0)).first;
      int offset = firstMark.getSelectionStart();
      if (offset < 0) offset = _lookupOffset(firstMark);
      int startLine = editor.getLineFromOffset(offset);
      int endLine = editor.getLineFromOffset(offset + firstMark.getSelectionLength());
      Rectangle markRect = getLineRectangle(null, startLine+1);

      Point gutterMarkTopPoint = markRect.getLocation();
      Point gutterMarkBottomPoint = (Point)gutterMarkTopPoint.clone();

      // message and color pairs, without duplicates
      List<Pair<String, Color>> stringColorList = new ArrayList<Pair<String, Color>>();

      for(Pair markColorPair : (List<Pair>)listOfMarks)
      {
        FileOverviewMark mark = (FileOverviewMark)markColorPair.first;

        Color color = (Color)markColorPair.second;
        if(color == null)
          color = Color.WHITE;

        offset = mark.getSelectionStart();
        if (offset < 0) offset = _lookupOffset(mark);

        int markStartLine = editor.getLineFromOffset(offset);
        if (markStartLine < startLine) startLine = markStartLine;
        int markEndLine = editor.getLineFromOffset(offset + mark.getSelectionLength());
        if (markEndLine > endLine) endLine = markEndLine;

        markRect = getLineRectangle(null, startLine+1);

        if (gutterMarkTopPoint.y > markRect.y)
          gutterMarkTopPoint =markRect.getLocation();

        if (gutterMarkBottomPoint.y < markRect.y + markRect.height)
          gutterMarkBottomPoint = markRect.getLocation();

        gutterMarkBottomPoint.y = markRect.y + markRect.height;

        String message = mark.getToolTipText(event);

        Pair<String, Color> messageColorPair = new Pair(message, color);
        if (!stringColorList.contains(messageColorPair)) // Don't add duplicate strings
          stringColorList.add(messageColorPair);

      }

      String[] messages = new String[stringColorList.size()];
      Color[] colors = new Color[stringColorList.size()];
      for(int i=0; i<messages.length;i++)
      {
        messages[i] = stringColorList.get(i).first;
        colors[i] = stringColorList.get(i).second;
      }

      Font f = editor.getFont();
      int lineHeight = editor.getFontMetrics(f).getHeight();

      SwingUtilities.convertPointToScreen(gutterMarkTopPoint, this);

      Rectangle sourceRect = new Rectangle(gutterMarkTopPoint.x, gutterMarkTopPoint.y, COLUMN_WIDTH, MARK_HEIGHT);
      // Adds two lines before and one after the marks' span for context, clamped between -1 and
      // the last line.
      EditorPeekPopup.showPopup(
        Integer.valueOf(messages.hashCode()),
        editor,
        messages,
        sourceRect,
        // add some lines before/after for context
        Math.max(-1, startLine-2),
        Math.min(endLine+1, editor.getLineCount()-1),
        lineHeight,
        colors,
        (int)(lineHeight*0.2f),
        500);
    }
    else
    {
      EditorPeekPopup.hidePopup(false);
    }
  }

  private class PeekListener
    extends MouseInputAdapter
    implements MouseHoverListener, AWTEventListener
  {
    public void mouseHovered(MouseEvent event)
    {
      // don't allow mouseover events to override an already shown popup
      if (!EditorPeekPopup.isShowing())
        _showOrHideGutterPeek(event);
    }

    @Override
    public void mouseMoved(MouseEvent event)
    {
      // only once a peek has been shown will mouse movements around
      // the margin cause the displayed peek to update.
      if (EditorPeekPopup.isShowing())
      {
        _showOrHideGutterPeek(event);
      }
      // mouse movements do not otherwise cause a peek.  Only a
      // hover.  That's all handled above.
    }

    @Override
    public void mouseExited(MouseEvent event)
    {
      EditorPeekPopup.hidePopup(false);
    }

    @Override
    public void mouseClicked(MouseEvent event)
    {
      EditorPeekPopup.hidePopup(true);
    }

    @Override
    public void eventDispatched(AWTEvent event)
    {
      // ignore when this margin is not visible
      if (!FileOverviewMargin.this.isShowing())
        return;

      if (event instanceof KeyEvent)
      {
        KeyEvent ke = (KeyEvent)event;
        if (ke.getKeyCode() == KeyEvent.VK_CONTROL)
        {
          if (ke.isControlDown())
          {
            // a control press while a peek is showing is ignored
            if (EditorPeekPopup.isShowing())
              return;

            PointerInfo pointerInfo = MouseInfo.getPointerInfo();
            if (pointerInfo == null)
              return;

            // ignore control presses while the focus is on a root pane
            Component c = DefaultKeyboardFocusManager.
              getCurrentKeyboardFocusManager().getFocusOwner();
            if (c instanceof JRootPane)
              return;

            // we need to make sure that the mouse pointer
            // is actually on the margin, and that the margin is visible
            Point p = pointerInfo.getLocation();
            SwingUtilities.convertPointFromScreen(p, FileOverviewMargin.this);
            if (!FileOverviewMargin.this.getVisibleRect().contains(p))
              return;

            // compute the row under the mouse
            int row = getRowAtY(p.y);

            // start the peek a few lines above the mouse line
            row=Math.max(-1, row-4);

            int startLine = editor.getLineFromRow(row);

            // now determine the endline
            // yep, this is only an approximation, but we can let the EditorPeekPopup
            // worry about it
            int endRow = row+10;
            int endLine = editor.getLineFromRow(endRow);
            endLine = Math.min(editor.getLineCount()-1, endLine);
            if (endLine - startLine >= 10)
            {
              int lineHeight = editor.getFontMetrics(editor.getFont()).getHeight();

              // sp is the same Point as p; p is not read again after this.
              Point sp = p;
              // show at left
              sp.x = 0;
              SwingUtilities.convertPointToScreen(sp, FileOverviewMargin.this);

              Rectangle sourceRect = new Rectangle(sp.x, sp.y, COLUMN_WIDTH, MARK_HEIGHT);
              EditorPeekPopup.showPopup(
                Integer.valueOf(startLine),
                FileOverviewMargin.this.editor, null, sourceRect,
                Math.max(-1, startLine),
                Math.min(endLine, FileOverviewMargin.this.editor.getLineCount()-1),
                lineHeight,
                Color.LIGHT_GRAY,
                (int)(lineHeight*0.2f),
                500);
            }
          }
          else
          {
            // if no peek is showing, the control release can be ignored
            if (!EditorPeekPopup.isShowing())
              return;
            EditorPeekPopup.hidePopup(false);
          }
        }
      }
    }
  }

}
