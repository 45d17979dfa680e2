package oracle.javatools.editor.gutter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.text.Document;

import oracle.ide.hover.Hover;
import oracle.ide.hover.HoverFlavor;
import oracle.ide.hover.HoverProperties;
import oracle.ide.hover.HoverProvider;
import oracle.ide.hover.Hoverable;
import oracle.ide.hover.HoverableRegistry;
import oracle.javatools.buffer.ExpiredTextBufferException;
import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.OffsetMark;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferListener;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorOverview;
import oracle.javatools.editor.BasicEditorOverviewMark;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.folding.CodeExpansionEvent;
import oracle.javatools.editor.folding.CodeExpansionListener;
import oracle.javatools.editor.folding.CodeFoldingMargin;
import oracle.javatools.editor.highlight.HighlightLayer;
import oracle.javatools.editor.highlight.HighlightStyle;
import oracle.javatools.editor.highlight.HighlightedText;
import oracle.javatools.editor.language.BaseStyle;
import oracle.javatools.editor.language.StyleRegistry;
import oracle.javatools.editor.plugins.EditorPlugin;
import oracle.javatools.icons.IconScaler;
import oracle.javatools.ui.internal.Exceptions;
import oracle.javatools.util.Log;

/**
 * A line number gutter which can display icons in its rows.
 */
public class LineGutterPlugin extends JComponent implements
        ComponentListener, DocumentListener, EditorPlugin, Gutter,
        MouseListener, MouseMotionListener, TextBufferListener, Hoverable
{
    private static final Log LOG = new Log("gutter");

    /** A flag to show line numbers always, whether or not mark icons exist. */
    public static final int SHOW_LINE_NUMBERS_ALWAYS = 1;
    
    /** A flag to show line numbers never, even if no mark icons exist. */
    public static final int SHOW_LINE_NUMBERS_NEVER = 2;
    
    /** A flag to use the {@code show-line-numbers} property (default). */
    public static final int SHOW_LINE_NUMBERS_DEFAULT = 3;

    /**
     * Creates an editor plugin for a customizable gutter.
     */
    public LineGutterPlugin()
    {
        setFocusable(false);
        setOpaque(true);
    }

    /**
     * Installs the editor plugin into the editor.  See {@link
     * EditorPlugin#install}.
     *
     * @param editor The editor on which to install the plugin.
     */
    @Override
    public void install(BasicEditorPane editor)
    {
        LOG.trace("installing {0}", this);

        _columnsList = new ArrayList<Column>(5);
        _clickListeners = new CopyOnWriteArrayList<GutterClickListener>();

        _editor = editor;
        installDocument((BasicDocument)editor.getDocument());

        _inReload = false;
        _inCompoundEdits = false;
        _compoundEdits = new ArrayList<DocumentUpdate>();

        _highlightLayer = editor.createHighlightLayer();

        _gutterResizeNeeded = true;
        _gutterSize = new Dimension();
        _gutterBounds = new Rectangle();
        _rolloverBounds = new Rectangle();

        // These need _editor set above and the size fields created just before, because each may
        // call linesChanged and revalidate.
        updateShowLineNumbers();
        updateMetrics();
        updateColors();

        addMouseListener(this);
        addMouseMotionListener(this);
        editor.addComponentListener(this);

        setAutoscrolls(allowDragging());

        ToolTipManager toolTipManager = ToolTipManager.sharedInstance();
        toolTipManager.registerComponent(this);
        // Without this nothing asks the gutter for the hovers of its marks.
        HoverableRegistry.registerComponent(this, this);

        CodeFoldingMargin margin =
                (CodeFoldingMargin)editor.getProperty("code-folding-margin");
        // Folding changes how lines map to rows, so the gutter relays out on each expand or
        // collapse; if the margin isn't there yet, the listener is attached once the editor
        // reports it.
        if(margin != null)
        {
            margin.addCodeExpansionListener(_codeExpansionListener);
        }
        else
        {
            editor.addPropertyChangeListener("code-folding-margin",
                                             _editorPropertyChangeListener);
        }
    }

    /**
     * Installs the document into the gutter. Does not cause the gutter to
     * repaint.
     * 
     * @param document the document to install
     */
    protected void installDocument(BasicDocument document)
    {
        _document = document;
        _document.addDocumentListener(this);

        LineMap lineMap = document.getLineMap();
        _lineCount = lineMap.getLineCount();

        TextBuffer textBuffer = document.getTextBuffer();
        textBuffer.addTextBufferListener(this);
    }

    /**
     * Deinstalls the editor plugin from the editor.  See {@link
     * EditorPlugin#deinstall}.
     *
     * @param editor The editor on which to deinstall the plugin.
     */
    @Override
    public void deinstall(BasicEditorPane editor)
    {
        LOG.trace("deinstalling {0}", this);

        ToolTipManager toolTipManager = ToolTipManager.sharedInstance();
        toolTipManager.unregisterComponent(this);
        HoverableRegistry.unregisterComponent(this, this);

        setAutoscrolls(false);
        editor.removeComponentListener(this);
        removeMouseListener(this);
        removeMouseMotionListener(this);

        deinstallDocument(_document);

        _font = null;
        _highlightLayer.removeAllHighlights();
        _editor.destroyHighlightLayer(_highlightLayer);
        _highlightLayer = null;
        _editor = null;
        _columnsList = null;
        _clickListeners = null;

        editor.removePropertyChangeListener("code-folding-margin",
                                            _editorPropertyChangeListener);

        CodeFoldingMargin margin =
                (CodeFoldingMargin)editor.getProperty("code-folding-margin");
        if(margin != null)
        {
            margin.removeCodeExpansionListener(_codeExpansionListener);
        }
    }

    /**
     * Deinstalls the document from the gutter. Does not cause the gutter to
     * repaint.
     * 
     * @param document the document to deinstall
     */
    protected void deinstallDocument(BasicDocument document)
    {
        // Only the installed document is detached; any other document, or null, is ignored.
        if(document == null || document != _document)
            return;

        _document.removeDocumentListener(this);
        TextBuffer textBuffer = _document.getTextBuffer();
        textBuffer.removeTextBufferListener(this);
        _document = null;
    }

    /**
     * Suppresses default tooltips if the mouse is not actually over the text
     * area.  Mouse tips are shown only if a marks has tips.
     */
    @Override
    public String getToolTipText()
    {
        // suppress the default tooltip for the gutter;
        // showTooltip(getToolTipText(MouseEvent)) displays the mouseInMark
        // tip.
        return null;
    }

    /**
     * Displays the tooltip of the mouseInMark mark, if it isn't null.
     */
    @Override
    public String getToolTipText(MouseEvent event)
    {
        if (_mouseInMark != null)
        {
            @SuppressWarnings("unchecked")
            Column column= (Column)_mouseInMark.getGutterColumn();
            return column.getMarkToolTip(_mouseInMark, event);
        }
        return null;
    }

    /**
     * Indicates whether, when and how line numbers should be displayed. If
     * set to SHOW_LINE_NUMBERS_DEFAULT, then it is determined by the value of
     * the {@code show-line-numbers} property.
     */
    protected int _showLineNumberFlag = SHOW_LINE_NUMBERS_DEFAULT;

    /**
     * Updates whether line numbers should be shown.
     */
    protected void updateShowLineNumbers()
    {
        boolean oldValue = _showLineNumbers;

        switch (_showLineNumberFlag)
        {
          case SHOW_LINE_NUMBERS_ALWAYS:
            _showLineNumbers = true;
            break;
            
          case SHOW_LINE_NUMBERS_NEVER:
            _showLineNumbers = false;
            break;
             
          default:
            _showLineNumbers =
                _editor.getBooleanProperty("show-line-numbers");
            break;
        }
        
        // Relayout happens only when the setting actually changes.
        if(_showLineNumbers != oldValue)
            linesChanged();
    }

    /**
     * Specifies whether, when and how the gutter should show line
     * numbers. If set to SHOW_LINE_NUMBERS_ALWAYS or
     * SHOW_LINE_NUMBERS_NEVER, then that value overrides the value of the
     * {@code show-line-numbers} property. If set to
     * SHOW_LINE_NUMBERS_DEFAULT, then the value of {@code show-line-numbers}
     * property will be used.
     * 
     * @param showFlag indicates whether, when and how the gutter should show
     * line numbers. Must be SHOW_LINE_NUMBERS_ALWAYS,
     * SHOW_LINE_NUMBERS_NEVER or SHOW_LINE_NUMBERS_DEFAULT
     */
    public void setShowLineNumbers(int showFlag)
    {
        switch (showFlag)
        {
          case SHOW_LINE_NUMBERS_ALWAYS:
          case SHOW_LINE_NUMBERS_NEVER:
            _showLineNumberFlag = showFlag;
            break;

          default:
            // Any value other than ALWAYS or NEVER falls back to DEFAULT.
            _showLineNumberFlag = SHOW_LINE_NUMBERS_DEFAULT;
            break;
        }
        
        // Before install only the flag is stored; install applies it.
        if(_editor != null)
        {
            updateShowLineNumbers();
        }
    }

    /**
     * Sets the location of the gutter (2 for left, 4 for right).
     * @param location An integer indicating whether the gutter should draw
     * line numbers on the left or the right.
     */
    public void setLocation(int location)
    {
        _location = location;
        repaint();
    }

    /**
     * Reacts to property changes in the editor.  If a change affects margin
     * behavior, then repaint the gutter.
     */
    public void propertyChange(PropertyChangeEvent event)
    {
        String propertyName = event.getPropertyName();

        if(propertyName.equals("show-line-numbers"))
        {
            updateShowLineNumbers();
        }
        else if(propertyName.equals("gutter-enable-selection"))
        {
            setAutoscrolls(allowDragging());
        }
        else if(propertyName.equals("editor-font"))
        {
            updateMetrics();
        }
        else if(propertyName.equals("gutter-color-source") ||
                propertyName.equals("gutter-custom-bgcolor") ||
                propertyName.equals("gutter-custom-fgcolor") ||
                propertyName.equals("gutter-default-bordercolor") ||
                propertyName.equals("style-registry"))
        {
            updateColors();
            repaint();
        }
        else if(propertyName.equals("document"))
        {
            Object oldValue = event.getOldValue();
            // Old listeners are removed from the installed document, then marks are discarded
            // because their offsets belong to the old text.
            if(oldValue instanceof Document)
            {
                deinstallDocument(_document);
            }
            Object newValue = event.getNewValue();
            if(newValue instanceof Document)
            {
                installDocument((BasicDocument)newValue);
            }
            discardAllMarks();
        }
    }

    /** Discards all gutter marks.
     */
    protected void discardAllMarks()
    {
        int numColumns = _columnsList.size();
        for (int i = numColumns - 1; i >= 0; i--)
        {
            Column column = _columnsList.get(i);
            column.discardAllGutterMarks();
        }
    }
    
    /** A scratch list of Marks which can be used to avoid creating and
     * destroying temporary storage.
     */
    protected static List<Column.Mark> _scratchList = null;

    /** Allocates (and returns) a scratch list. The scratch list is empty. The
     * scratch list must be freed with {@link #freeScratchList(List)}.
     */
    protected static synchronized List<Column.Mark> allocateScratchList()
    {
        // One scratch list is pooled for all gutters. A caller takes it and leaves null behind, so
        // a second caller that allocates before the first frees gets a fresh list of its own
        // rather than sharing it.
        List<Column.Mark> listToUse = _scratchList;
        _scratchList = null;

        if(listToUse == null)
        {
            listToUse = new ArrayList<Column.Mark>(100);
        }

        return listToUse;
    }

    /** Frees an allocated scratch list, clearing it for reuse.
     */
    protected static synchronized void freeScratchList(List<Column.Mark> listToFree)
    {
        // Only one list is kept in the pool; a list freed while another is already pooled is
        // simply dropped.
        if(listToFree != null && _scratchList == null)
        {
            _scratchList = listToFree;
            listToFree.clear();
        }
    }

    /**
     * Whether to justify marks left or right in the gutter border.
     */
    private static final boolean JUSTIFY_MARKS_RIGHT= true;
    
    /**
     * The space, in pixels, between the left-hand gutter border and the area
     * for line numbers and icons.
     */
    private static final int LEFT_PADDING= 1;

    /**
     * The space, in pixels, between the line-number and the right-hand gutter border.
     */
    private static final int RIGHT_PADDING= 3;
    
    /**
     * The space, in pixels, between every icon in the gutter.
     */
    private static final int ICON_SPACING= 2;

    /**
     * The minimum number of digits painted for line numbers.
     */
    private static final int MINIMUM_DIGITS= 3;
    
    /**
     * If line numbers are enabled, then use a number width wide enough to
     * handle the value of this property.
     */
    private int _minimumDigits = 3;

    private List<Column> _columnsList;

    private int _width = -1;
    private int _minWidth = 30;

    /** The maximum width to use for any icon marks. */
    private static final int MAX_ICON_WIDTH = 24;

    private CopyOnWriteArrayList<GutterClickListener> _clickListeners;
    private BasicEditorPane _editor;
    private HighlightLayer _highlightLayer;
    private BasicDocument _document;

    private Font _font;
    private int _fontHeight;
    private int _fontAscent;
    private int _fontWidth;
    private int _lineCount;
    private int _rowCount;

    private volatile boolean _gutterResizeNeeded;
    private Dimension _gutterSize;
    private Rectangle _gutterBounds;
    private Rectangle _rolloverBounds;

    private boolean _showLineNumbers;

    private Color _borderColor;
    private int _pressedY;
    private boolean _selectStarted;

    /** Set to true while the text buffer is being reloaded. */
    private boolean _inReload;

    private boolean _inCompoundEdits;
    private List<DocumentUpdate> _compoundEdits;

    // 2 = left, 4 = right
    private int _location= 2;

    final private PropertyChangeListener _editorPropertyChangeListener = new PropertyChangeListener()
    {
        @Override
        public void propertyChange(PropertyChangeEvent evt)
        {
            if(evt.getPropertyName().equals("code-folding-margin"))
            {
                CodeFoldingMargin margin =
                    (CodeFoldingMargin)evt.getNewValue();
                if(margin != null)
                {
                    margin.addCodeExpansionListener(_codeExpansionListener);
                }
            }
        }
    };

    private final CodeExpansionListener _codeExpansionListener = new CodeExpansionListener()
    {
        @Override
        public void codeExpanded(CodeExpansionEvent event)
        {
            linesChanged();
        }

        @Override
        public void codeCollapsed(CodeExpansionEvent event)
        {
            linesChanged();
        }
    };

    @Override
    protected void setUI(ComponentUI newUI)
    {
        super.setUI(newUI);
        updateColors();
    }

    /**
     * Gets all marks in all columns which mark the specified line.
     *
     * @param line the line
     * @param collection the collection to add the marks into
     */
    public void getMarksOnLine(Collection<Column.Mark> collection, int line)
    {
        // developer note: iterate backwards because removals may occur
        int numColumns = _columnsList.size();
        for (int i = numColumns - 1; i >= 0; i--)
        {
            Column column = _columnsList.get(i);
            column.getMarks(collection, line);
        }
    }

    /**
     * Invoked when a mark or column changes in a way that changes they
     * preferred width of the gutter. The method recalculates the width
     * required by the gutter and repaints the entire thing.
     */
    private void columnsChanged()
    {
        // A column change may change the widest line of marks, so the cached width is thrown away.
        _width = -1;
        revalidate();
        updateMouseInMark(null);
        repaint();
    }

    /**
     * A mark changed because its width or its icon changed.
     */
    private void markChanged(GutterMark mark, int oldWidth, int newWidth)
    {
        // A negative width means a full recalculation is already pending, so no per-mark work is
        // needed.
        if(_width < 0)
        {
            // we'll be recalculating the width anyway
            return;
        }

        int line = mark.getLine();

        // case: simplest check-- the icon's width didn't change
        if(oldWidth == newWidth)
        {
            // no new width-- just repaint the line
            repaintLine(line);
            return;
        }

        Column changedColumn = (Column)mark.getGutterColumn();
        int reservedWidth = 0;

        // rough check-- the mark and the previous mark were both
        // empty marks
        if(oldWidth <= reservedWidth && newWidth <= reservedWidth)
        {
            // the placeholder held the width;
            // repaint all of the columns
            List<Column.Mark> marks =  allocateScratchList();
            List group = changedColumn.group;
            final int numColumnsInGroup = group.size();

            for (int i = 0; i < numColumnsInGroup; i++)
            {
                Column column = _columnsList.get(i);
                column.getMarks(marks, line);
                if (marks.size() > 1)
                {
                    break;
                }
            }

            if(marks.size() == 1 && mark == marks.get(0))
            {
                // only one mark on the line-- just paint the line
                LOG.trace("repainting after scanning marks on line {0}", line);
                repaintLine(line);
            }
            else
            {
                LOG.trace("revalidating after scanning marks on line {0}", line);
                // multiple marks on the line-- repaint
                marksChanged();
            }
            freeScratchList(marks);
            return;
        }
        LOG.trace("revalidating after width change {0} to {1} on line {2}, reserved {3}",
                  oldWidth, newWidth, line, reservedWidth);
        marksChanged();
    }

    /**
     * The list of marks or the width of a mark has changed
     */
    private void marksChanged()
    {
        _width = -1;
        revalidate();
        updateMouseInMark(null);
        repaint();
    }

    /**
     * Does nothing when a full recalculation is already pending.
     */
    private void columnMarksRemoved()
    {
        if(_width < 0)
        {
            // we'll be recalculating the width anyway
            return;
        }
        marksChanged();
        repaint();
    }

    /**
     * Invoked when a new line is added, causing all subsequent line numbers
     * to increase.
     */
    private void linesChanged()
    {
        // Only the row layout changes, so the cached column width is kept and only the preferred
        // size is recomputed.
        revalidate();
        updateMouseInMark(null);
        repaint();
    }

    /**
     * Updates the colors for the gutter from the values stored in the
     * colors table.
     */
    protected void updateColors()
    {
        if(_editor == null)
            return;

        Color bgColor;
        Color fgColor;

        int source =
            _editor.getIntegerProperty("gutter-color-source");

        switch(source)
        {
        case 2: // colors from the base style
            StyleRegistry registry = _editor.getStyleRegistry();
            BaseStyle baseStyle =
                registry.lookupStyle("base-plain-style");
            bgColor = baseStyle.getBackgroundColor();
            fgColor = baseStyle.getForegroundColor();
            _borderColor = fgColor;
            break;

        case 3: // custom colors
            bgColor =
                (Color)_editor.getProperty("gutter-custom-bgcolor");
            fgColor =
                (Color)_editor.getProperty("gutter-custom-fgcolor");
            _borderColor = fgColor;
            break;

        default:
            bgColor = UIManager.getColor("control");
            fgColor = Color.darkGray;

            // When the look and feel's control color is dark gray, light gray is used for text
            // instead so numbers stay readable.
            if(bgColor.equals(fgColor))
            {
                fgColor = Color.lightGray;
            }

            _borderColor = Color.gray;
            break;
        }

        // A configured default border color overrides the border for every color source.
        Color defaultBorder =
            (Color)_editor.getProperty("gutter-default-bordercolor");
        if(defaultBorder != null)
            _borderColor = defaultBorder;
        
        // A missing color leaves the current background or foreground unchanged.
        if(bgColor != null)
            setBackground(bgColor);
        if(fgColor != null)
            setForeground(fgColor);
    }

    /**
     * Updates the view&rsquo;s metrics from the editor&rsquo;s font.
     */
    protected void updateMetrics()
    {
        Font currentFont = _editor.getFont();
        // Metrics are recomputed only when the editor's font object changes.
        if((_font == null) || (currentFont != _font))
        {
            _font = currentFont;

            FontMetrics metrics = getFontMetrics(currentFont);
            _fontHeight = metrics.getHeight();
            _fontAscent = metrics.getAscent();
            // Every digit column is sized by the width of '0'.
            _fontWidth = metrics.charWidth('0');
            linesChanged();
        }
    }

    /**
     * Overridden to incrementally execute validation routines to update
     * margin size.
     */
    @Override
    public void revalidate()
    {
        // Marks the cached size stale so the next getPreferredSize recomputes it.
        _gutterResizeNeeded = true;
        super.revalidate();
    }

    /** Returns the minimum width of the gutter.
     */
    public int getMinimumWidth()
    {
        return _minWidth;
    }

    /** Sets the new minimum width of the gutter.
     */
    public void setMinimumWidth(int width)
    {
        // The new minimum applies the next time the column width is recalculated.
        _minWidth = width;
        recalculateColumnWidths();
    }

    /**
     * Calculates the view&rsquo;s preferred size. This takes into account
     * the editor&rsquo;s height, the number of lines and the font size.
     *
     * @return The preferred size of this view.
     */
    @Override
    public Dimension getPreferredSize()
    {
        // The size is cached until revalidate sets _gutterResizeNeeded again.
        if(!_gutterResizeNeeded)
            return _gutterSize;

        if(_editor == null)
            return new Dimension(0, 0);

        int lineWidth = recalculateLineWidths();
        int columnWidth = recalculateColumnWidths();

        int editorHeight = _editor.getHeight();
        _rowCount = getRowCount();

        // The gutter is as wide as whichever needs more room, the line numbers or the widest line
        // of marks, and always as tall as the editor.
        _gutterSize.width = Math.max(lineWidth, columnWidth);
        _gutterSize.height = editorHeight;
        _gutterResizeNeeded = false;

        return _gutterSize;
    }

    /**
     * Repaints the specified line and a few pixels above or below.
     */
    protected void repaintLine(int line, int extraPixels)
    {
        // Lines outside 1 through _lineCount are ignored; extraPixels widens the repaint above and
        // below the row.
        if(line <= 0 || line > _lineCount)
            return;
        updateMouseInMark(null);
        int row = getRowFromLine(line);
        int offsetY = (row - 1) * _fontHeight + getTopPadding();
        repaint(0, offsetY - extraPixels,
                getWidth(), _fontHeight + extraPixels * 2);
    }

    /**
     * Repaints the specified line.
     */
    protected void repaintLine(int line)
    {
        repaintLine(line, 0);
    }

    /**
     * Paints the line numbers and marks into the gutter.
     */
    @Override
    public void paint(Graphics graphics)
    {
        int topPadding = getTopPadding();
        Rectangle clipRect = graphics.getClipBounds();

        _gutterBounds.x = 0;
        _gutterBounds.y = 0;
        _gutterBounds.width = getWidth();
        _gutterBounds.height = getHeight();
        clipRect = clipRect.intersection(_gutterBounds);

        graphics.setFont(_font);

        graphics.setColor(getBackground());
        if(isOpaque())
            graphics.fillRect(clipRect.x, clipRect.y,
                              clipRect.width, clipRect.height);

        Color fgColor = getForeground();
        if(_borderColor != null)
            graphics.setColor(_borderColor);
        else
            graphics.setColor(fgColor);

        // gutter on the right: border on its left edge
        if(_location == 4)
        {
            graphics.drawLine(_gutterBounds.x, clipRect.y,
                              _gutterBounds.x, clipRect.y + clipRect.height - 1);
        }
        else
        {
            graphics.drawLine(_gutterBounds.width - 1, clipRect.y,
                              _gutterBounds.width - 1, clipRect.y + clipRect.height - 1);
        }

        graphics.setColor(fgColor);

        // The clip is turned into a range of rows clamped to 1 through _rowCount, so only rows the
        // clip touches are painted.
        int startRow = getClosestRowFromCoordinate(clipRect.y);
        int endRow = getClosestRowFromCoordinate(clipRect.y + clipRect.height);

        final int gutterDigits =
            Math.max(numDigits(_lineCount), MINIMUM_DIGITS);

        // For a left gutter the digits start so that the widest number ends at the right padding.
        // For example, width 38 leaves 34 after padding, three 7-pixel digits take 21, and drawing
        // starts at 34 - 21 + 1 = 14.
        int gutterWidth = _gutterSize.width - LEFT_PADDING - RIGHT_PADDING;
        int gutterDigitsWidth = gutterDigits * _fontWidth;
        int digitsStart;
        if(_location == 4)
        {
            digitsStart = LEFT_PADDING;
        }
        else
        {
            digitsStart = gutterWidth - gutterDigitsWidth + LEFT_PADDING;
        }

        List<Column.Mark> marksToPaintList = allocateScratchList();
        char[] numberChars = new char[gutterDigits];

        int lastLine = 1;
        int line;

        setNumber(numberChars, lastLine);

        if(_editor == null)
            return;
        boolean isAATextOn =
            _editor.getBooleanProperty("editor-antialiasing");

        Graphics2D graphics2d = null;
        Object oldAATextValue = null;
        if(isAATextOn && graphics instanceof Graphics2D)
        {
            graphics2d = (Graphics2D)graphics;
        }

        // Text antialiasing is switched on only for this paint and restored afterward, and only
        // when the editor's own antialiasing property is set.
        if(graphics2d != null)
        {
            oldAATextValue =
                graphics2d.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING);
            graphics2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                                        RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        }

        // An expired text buffer ends painting at the row where it is noticed; rows already
        // painted stay on screen.
        try
        {
            for(int i = startRow; i <= endRow; i++)
            {
                line = getLineFromRow(i);

                getVisibleMarks(marksToPaintList, line);

                int rowStart = ((i - 1) * _fontHeight) + topPadding;
                boolean iconPainted = false;

                int lastColumnStart= getWidth() - RIGHT_PADDING;
                final int numMarks = marksToPaintList.size();
                
                // Marks are laid out right to left from the right padding, so the mark with the
                // highest order sits next to the border; getRolloverRectFor and getMarkAtLocation
                // walk in the same order and must stay in step with this layout.
                for(int m = numMarks - 1; m >= 0; m--)
                {
                    final Column.Mark mark = marksToPaintList.get(m);
                    Icon icon = mark.getIcon();
                    // Icons are scaled to the row height so marks follow the editor font size.
                    icon = IconScaler.scaleIcon(icon, _fontHeight);
                    
                    int columnWidth= markWidth(mark);
                    final int columnStart = lastColumnStart - columnWidth;

                    int iconWidth = icon.getIconWidth();
                    int iconHeight = icon.getIconHeight();
                    // The icon is centered in the space markWidth gives it; for example, a
                    // 16-pixel icon in a 16-pixel column on an 18-pixel row gets iconY rowStart +
                    // 1.
                    int iconX = columnStart + ((columnWidth - iconWidth) >> 1);
                    int iconY = rowStart + ((_fontHeight - iconHeight) >> 1);

                    icon.paintIcon(this, graphics, iconX, iconY);
                    iconPainted = true;

                    if (mark==_mouseInMark) 
                    {
                        paintRollover(graphics,mark,
                                      columnStart, columnWidth,
                                      rowStart);
                    }
                    lastColumnStart = columnStart - ICON_SPACING;
                }

                // A row that shows any icon shows no line number.
                if(!iconPainted && _showLineNumbers)
                {
                    int digits;
                    if(line == lastLine + 1)
                    {
                        incrementNumber(numberChars);
                    }
                    else
                    {
                        setNumber(numberChars, line);
                    }

                    digits = numDigits(numberChars);

                    int numSpaces = numberChars.length - digits;
                    int lineY = rowStart + _fontAscent;
                    int lineX = digitsStart;

                    // gutter on the left: right-align the numbers
                    if(_location == 2)
                    {
                        // Shorter numbers are pushed right by one digit width per leading space so
                        // they right-align.
                        lineX += (numSpaces * _fontWidth);
                    }

                    // An icon painted before may have left its own colour.
                    graphics.setColor(fgColor);
                    graphics.drawChars(numberChars, numSpaces,digits ,
                                       lineX, lineY);
                }
            }
        }
        catch(ExpiredTextBufferException tbee)
        {
        }

        if(graphics2d != null && oldAATextValue != null)
        {
            graphics2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                                                 oldAATextValue);
        }

        freeScratchList(marksToPaintList);
    }

    public Rectangle getRolloverRectFor(GutterMark markToFind)
    {
        int line = markToFind.getLine();

        int row = getRowFromLine(line);
        int startY = ((row - 1) * _fontHeight) + getTopPadding();

        List<Column.Mark>marksOnLineList =  allocateScratchList();

        try
        {
            getVisibleMarks(marksOnLineList, line);
            Collections.sort(marksOnLineList, MARK_COMPARATOR);

            int lastColumnStart = getWidth() - RIGHT_PADDING;
            final int numMarks = marksOnLineList.size();

            for(int i = numMarks - 1; i >= 0; i--)
            {
                final GutterMark mark = marksOnLineList.get(i);
                int columnWidth= markWidth(mark);
                final int columnStart = lastColumnStart - columnWidth;

                if (mark==markToFind)
                {
                    return calculateRolloverBounds(new Rectangle(),
                                                   columnStart,columnWidth,
                                                   startY);
                }
                lastColumnStart = columnStart - ICON_SPACING;
            }
        }
        finally
        {
            freeScratchList(marksOnLineList);
        }
        return null;
    }

    /**
     * Instance scratch lists used by getVisibleMarks and filterVisibleMarks; calls into them on
     * one gutter must not overlap.
     */
    private List<Column.Mark> temporaryMarksOnLine=
        new ArrayList<Column.Mark>();
    private List<String> temporaryOverlaidColumns = new ArrayList<String>();

    /**
     * The number of pixels the mouse must move before a drag starts a
     * selection.
     */
    private static final int DRAG_SENSITIVITY = 4;
    
    /**
     * Returns the visible marks on line sorted by line, then order, in the caller's list, which is
     * cleared first.
     */
    private List getVisibleMarks(List<Column.Mark> visibleMarksOnLine, int line)
    {
        temporaryMarksOnLine.clear();

        // get all marks, in all columns, on this line
        getMarksOnLine(temporaryMarksOnLine, line);

        // sort by relative order
        Collections.sort(temporaryMarksOnLine, MARK_COMPARATOR);

        // keep only the visible marks
        List<Column.Mark> marks = temporaryMarksOnLine;
        int first = 0;
        int last = temporaryMarksOnLine.size();
        return filterVisibleMarks(marks, first, last, visibleMarksOnLine);
    }

    private List filterVisibleMarks(List<Column.Mark>marks,
                                    int first, int last,
                                    List<Column.Mark>visibleMarksOnLine)
    {
        // Two passes: the first collects the columns named as overlaid by a column with constraint
        // 2 that has any mark on this line, visible or not; the second drops marks of those
        // columns along with hidden or icon-less marks.
        List<String> overlaidColumns = temporaryOverlaidColumns;
        overlaidColumns.clear();
        visibleMarksOnLine.clear();

        for(int i = first; i < last; i++)
        {
            Column column = (Column) marks.get(i).getGutterColumn();
            int constraint = column.getLayoutConstraint();
            String name = column.getLayoutColumn();
            // constraint 2: this column overlays the named column
            if(constraint == 2 && name != null)
                overlaidColumns.add(name);
        }
        
        for(int i = first; i < last; i++)
        {
            final Column.Mark mark = marks.get(i);
            if(mark.isVisible() && mark.getIcon() != null)
            {
                GutterColumn column = mark.getGutterColumn();
                if(overlaidColumns.indexOf(column.getColumnName()) < 0)
                    visibleMarksOnLine.add(mark);
            }
        }

        return visibleMarksOnLine;
    }
    
    protected Rectangle calculateRolloverBounds(Rectangle bounds,
                                                int columnX, int columnWidth,
                                                int rowY)
    {
        // The outline starts 2 pixels left of the column and ends 1 past it; since drawRect covers
        // width + 1 and height + 1 pixels, a height of _fontHeight - 1 fills exactly one row. For
        // example, columnX 1 and width 16 give x -1 and width 19, clipped to x 0 and width 18.
        bounds.x= columnX-2;
        bounds.y= rowY;
        bounds.width= columnWidth+3;
        bounds.height= _fontHeight-1;
        if (bounds.x<0)
        {
            final int shift= Math.abs(bounds.x);
            bounds.x= 0;
            bounds.width-= shift;
        }
        return bounds;
    }

    /** Returns the width of the supplied mark.
     */
    protected int markWidth(GutterMark mark)
    {
        if(!mark.isVisible())
            return 0;
        Icon icon = mark.getIcon();
        if(icon == null)
            return 0;
        // Wide icons are counted as at most MAX_ICON_WIDTH pixels so one icon can't widen the
        // gutter without bound.
        return Math.min(icon.getIconWidth(), MAX_ICON_WIDTH);
    }

    /** Returns the width, in pixels, reserved for the column even if no icons are visible.
     */
    protected int reservedColumnWidth(GutterColumn column)
    {
        if (column instanceof Column)
        {
            int width = ((Column)column).getReservedWidth();
            if (width>0)
                return Math.min(width,MAX_ICON_WIDTH);
        }
        return 0;
    }

    protected Rectangle paintRollover(Graphics graphics,
                                      GutterMark mark,
                                      int columnX, int columnWidth,
                                      int rowY)
    {
        final Column column = (Column)mark.getGutterColumn();
        if (column.getMarkSupportsClicks(mark))
        {
            calculateRolloverBounds(_rolloverBounds,columnX,columnWidth,rowY);
           
            Color oldColor= graphics.getColor();
            graphics.setColor(_borderColor);
            graphics.drawRect(_rolloverBounds.x, _rolloverBounds.y,
                              _rolloverBounds.width, _rolloverBounds.height);
            graphics.setColor(oldColor);

            return _rolloverBounds;
        }
        return null;
    }

    /**
     * Writes n right-aligned into buffer and fills the rest with spaces. For example, a three-char
     * buffer and n = 7 gives "  7"; a number with more digits than the buffer keeps only its
     * low-order digits.
     */
    protected static void setNumber(char[] buffer, int n)
    {
        int i = buffer.length;

        if(n >= 0)
        {
            while(i > 0)
            {
                buffer[--i] = (char)('0' + (n % 10));
                if((n /= 10) == 0)
                    break;
            }
        }
        else
        {
            while(i > 0)
            {
                // For negative n, n % 10 is zero or negative, so subtracting it from '0' still
                // yields the digit; a minus sign is added only if room is left.
                buffer[--i] = (char)('0' - (n % 10));
                if((n /= 10) == 0)
                    break;
            }

            if(i > 0)
                buffer[--i] = '-';
        }

        while(i > 0)
        {
            buffer[--i] = ' ';
        }
    }

    /**
     * Adds one to a right-aligned number held in spaces and digits. For example, "  9" becomes "
     * 10" and " 99" becomes "100"; paint sizes the buffer from the line count, so the carry never
     * needs a position to the left of the buffer.
     */
    protected static void incrementNumber(char[] number)
    {
        final int numberWidth = number.length;

        boolean carry = true;
        for(int i = numberWidth - 1; i >= 0; i--)
        {
            final char c = number[i];
            // A leading space acts as zero, which is how the number grows by one digit when the
            // carry reaches it.
            int n = (c == ' ') ? 0 : c - '0';
            n += carry ? 1 : 0;
            carry = false;

            if(n > 9)
            {
                carry = true;
                n -= 10;
            }

            number[i] = (char)(n + '0');

            if(!carry)
                break;
        }
    }

    /**
     * Counts the characters after the leading spaces; for example, "  12" has 2.
     */
    protected static int numDigits(char[] number)
    {
        final int numberWidth = number.length;
        int numDigits = numberWidth;

        for(int i = 0; i < numberWidth; i++)
        {
            if(number[i] != ' ')
                break;
            numDigits--;
        }

        return numDigits;
    }

    /**
     * Recalculates the view&rsquo;s line numbers&rsquo; widths. This must
     * be invoked any time the line number area&rsquo;s font size, the
     * document&rsquo;s number of lines, or the label string changes.
     */
    protected int recalculateLineWidths()
    {
        // For example, 7-pixel digits and 1234 lines give max(3, 4) = 4 digits, so 1 + 28 + 3 =
        // 32.
        if (_showLineNumbers) 
        {
            // Maintain the maximum number of line digits seen so far.
            _minimumDigits = Math.max(_minimumDigits, numDigits(_lineCount));

            final int minimumDigitsWidth = _fontWidth * _minimumDigits;
            int width= LEFT_PADDING+minimumDigitsWidth+RIGHT_PADDING;
            return width;
        }
        else
        {
            // With line numbers off, one digit's width is still reserved.
            int width= LEFT_PADDING+_fontWidth+RIGHT_PADDING;
            return width;
        }
    }

    /**
     * Returns the anticipated row count. This may differ from the text
     * view&rsquo;s actual row count if the text view does not know how
     * large it should be, have a preferred size, and so forth.
     *
     * @return The number of rows in this view.
     */
    protected int getRowCount()
    {
        final Insets insets = _editor.getInsets();
        final int insetHeight = insets.top + insets.bottom;
        final int editorHeight = _editor.getPreferredSize().height;
        // For example, a preferred height of 404, insets of 2 and 2, and 16-pixel rows give 25
        // rows; with trailing-blank-rows at 3 the gutter counts 22.
        final int numberRows = (editorHeight - insetHeight) / _fontHeight;
        final int blankLines = _editor.getIntegerProperty("trailing-blank-rows");

        return (numberRows - blankLines);
    }

    /**
     * Converts a row number into a line number. This honors code folding.
     *
     * @param row The row number (where rows numbers are from 1 and up).
     * @return The line number (where line numbers are from 1 and up).
     */
    protected int getLineFromRow(int row)
    {
        return _editor.getLineFromRow(row);
    }

    /**
     * Converts a line number into a row number. This honors code folding.
     *
     * @param line The line number (where line numbers are from 1 and up).
     * @return The row number (where rows numbers are from 1 and up).
     */
    protected int getRowFromLine(int line)
    {
        // The editor's row lookup takes a 0-based line and returns a 0-based row, so both are
        // shifted to this class's 1-based numbering.
        return _editor.getRowForLine(line - 1) + 1;
    }

    /**
     * Converts a pixel y-coordinate into a row number.
     *
     * @param y The y coordinate of a mouse event.
     * @return -1 if the coordinate is above row 1, or if it is below the
     *      number of printed lines of text;  otherwise, it returns
     *      a valid row number within the valid range.
     */
    protected int getRowFromCoordinate(int y)
    {
        int topPadding = getTopPadding();
        y -= topPadding;

        if(y < 0)
            return -1;

        // For example, top padding 2 and 16-pixel rows put y = 35 at (35 - 2) / 16 + 1 = row 3.
        int row = (y / _fontHeight) + 1;

        if(row <= _rowCount)
            return row;

        return -1;
    }

    /**
     * Converts a pixel y-coordinate into a row number.
     *
     * @param y The y coordinate of a mouse event.
     * @return One (above zero) or rowCount (below rowCount) if the
     *      coordinate is outside a valid row. 
     */
    protected int getClosestRowFromCoordinate(int y)
    {
        int topPadding = getTopPadding();
        y -= topPadding;
        y = Math.max(0, y);
        int row = (y / _fontHeight) + 1;
        row = Math.min(row, _rowCount);
        return row;
    }

    /**
     * Calculates the view&rsquo;s top padding. This is the number of pixels
     * between the top edge of the text view and the top edge of the first row.
     *
     * @return The number of pixels of padding at the top.
     */
    protected int getTopPadding()
    {
        Insets myInsets = getInsets();

        if(_editor == null)
            return myInsets.top;

        Insets editorInsets = _editor.getInsets();
        // Rows are measured from the editor's top inset less the gutter's own, so gutter rows line
        // up with the text rows beside them.
        return (editorInsets.top - myInsets.top);
    }

    /**
     * Calculates the view&rsquo;s left padding. This is the number of pixels
     * between the left edge of the text view and the left edge of the
     * center code folding column.
     *
     * @return The number of pixels of padding at the left.
     */
    protected int getLeftPadding()
    {
        Insets myInsets = getInsets();
        return 1 - myInsets.left;
    }

    /**
     * Calculates the number of digits, base 10, in an integer. This handles
     * one-, two- and three-digit numbers quickly.
     *
     * @param number The number to check.
     * @return The number of digits in <code>number</code>&rsquo;s string
     *         representation.
     */
    public static int numDigits(int number)
    {
        // Any value below 10, including zero and negatives, counts as one digit.
        if(number < 10)
            return 1;
        else if(number < 100)
            return 2;
        else if(number < 1000)
            return 3;

        int digits = 0;

        do
        {
            digits++;
        }
        while((number /= 10) != 0);

        return digits;
    }

    /**
     * Responds to resize events by updating the parent&rsquo;s perceived
     * preferred size.
     */
    public void componentResized(ComponentEvent event)
    {
        linesChanged();
    }

    public void componentMoved(ComponentEvent e)
    {
    }

    public void componentShown(ComponentEvent e)
    {
    }

    public void componentHidden(ComponentEvent e)
    {
    }

    /**
     * Invoked when one or more characters have been inserted into the
     * document.
     */
    public void insertUpdate(DocumentEvent event)
    {
        if(_inReload)
            return;

        // The start and end are held as text buffer offset marks rather than ints, so the
        // positions follow any later edits made before this update is processed.
        final DocumentUpdate insertUpdate = new DocumentUpdate(event);
        // Captured when the event arrives: an update raised inside a compound edit skips its own
        // relayout, because the end of the compound edit does one relayout for the whole batch.
        final boolean delayLineUpdate = _inCompoundEdits;

        Runnable runnable = new Runnable()
        {
            public void run()
            {
                try
                {
                    if(_document == null)
                        return;

                    processDocumentUpdate(insertUpdate);

                    LineMap lineMap = _document.getLineMap();
                    _lineCount = lineMap.getLineCount();
                    if(!delayLineUpdate)
                    {
                        // Update the view's perceived width and line numbers
                        // display.
                        linesChanged();
                    }
                }
                catch(ExpiredTextBufferException tbee)
                {
                    Exceptions.swallow(tbee);
                }
            }
        };
        // Inside a compound edit the update runs at once, on whatever thread raised it; otherwise
        // work is moved onto the event thread.
        if(SwingUtilities.isEventDispatchThread() || _inCompoundEdits)
        {
            runnable.run();
        }
        else
        {
            SwingUtilities.invokeLater(runnable);
        }
    }

    /**
     * Invoked when one or more characters have been removed from the
     * document.
     */
    public void removeUpdate(DocumentEvent event)
    {
        if(_inReload)
            return;

        final DocumentUpdate removeUpdate = new DocumentUpdate(event);
        final boolean delayLineUpdate = _inCompoundEdits;

        Runnable runnable = new Runnable()
        {
            public void run()
            {
                try
                {
                    if(_document == null)
                        return;

                    processDocumentUpdate(removeUpdate);

                    LineMap lineMap = _document.getLineMap();
                    _lineCount = lineMap.getLineCount();

                    if(!delayLineUpdate)
                    {
                        // Update the view's perceived width and line numbers
                        // display.
                        linesChanged();
                    }
                }
                catch(ExpiredTextBufferException tbee)
                {
                    Exceptions.swallow(tbee);
                }
            }
        };
        if(SwingUtilities.isEventDispatchThread() || _inCompoundEdits)
        {
            runnable.run();
        }
        else
        {
            SwingUtilities.invokeLater(runnable);
        }
    }

    /**
     * Invoked when the attributes of the document have been changed.
     */
    public void changedUpdate(DocumentEvent event)
    {
        // not needed by plugin
    }

    private void processDocumentUpdates(List<DocumentUpdate> documentUpdates)
    {
        try
        {
            for(DocumentUpdate documentUpdate : documentUpdates)
            {
                processDocumentUpdate(documentUpdate);
            }
            LineMap lineMap = _document.getLineMap();
            _lineCount = lineMap.getLineCount();
            linesChanged();
        }
        catch(ExpiredTextBufferException tbee)
        {
            Exceptions.swallow(tbee);
        }
    }

    /** Processes the document update so that the gutters reflect what is
     * happening in the document. This must be called from the event thread.
     */
    private void processDocumentUpdate(DocumentUpdate documentUpdate)
    {
        if(documentUpdate.isInsertUpdate())
        {
            int offset = documentUpdate.getStartOffset();
            // developer note: iterate backwards because removals may occur
            int numColumns = _columnsList.size();
            for (int i = numColumns - 1; i >= 0; i--)
            {
                Column column = _columnsList.get(i);
                column.insertUpdate(offset);
            }
        }
        else if(documentUpdate.isRemoveUpdate())
        {
            int offset = documentUpdate.getStartOffset();
            int length = documentUpdate.getEndOffset() - offset;

            // developer note: iterate backwards because removals may occur
            int numColumns = _columnsList.size();
            for (int i = numColumns - 1; i >= 0; i--)
            {
                Column column = _columnsList.get(i);
                column.removeUpdate(offset, length);
            }
        }
        // Each DocumentUpdate adds two offset marks to the text buffer; this takes them out again
        // once the columns have used them.
        documentUpdate.release();
    }

    public void insertUpdate(TextBuffer buffer, final int offset,
                             final int count, char[] insertedData)
    {
        // do nothing; whole line updates are handled by document events
    }

    public void removeUpdate(TextBuffer buffer, final int offset,
                             final int count, char[] removedData)
    {
        // do nothing; whole line updates are handled by document events
    }

    public void attributeUpdate(TextBuffer buffer,
                                final int attribute)
    {
        switch(attribute)
        {
        case 3: // reload begins
            // While a reload is in progress, insertUpdate and removeUpdate return at once; marks
            // are reconciled in one pass when the reload ends.
            _inReload = true;
            break;

        case 4: // reload ends
            _inReload = false;
            Runnable runnable = new Runnable()
            {
                public void run()
                {
                    try
                    {
                        LineMap lineMap = _document.getLineMap();
                        _lineCount = lineMap.getLineCount();

                        // Update line marks
                        // developer note: iterate backwards because removals
                        // may occur
                        int numColumns = _columnsList.size();
                        for (int i = numColumns - 1; i >= 0; i--)
                        {
                            Column column = _columnsList.get(i);
                            column.attributeUpdate(attribute);
                        }

                        // Update the view's perceived width and line numbers
                        // display.
                        linesChanged();
                    }
                    catch(ExpiredTextBufferException tbee)
                    {
                        Exceptions.swallow(tbee);
                    }
                }
            };
            if(SwingUtilities.isEventDispatchThread())
            {
                runnable.run();
            }
            else
            {
                SwingUtilities.invokeLater(runnable);
            }
            break;

        // A compound edit that begins during a reload is ignored, since the reload's own end
        // handling covers it.
        case 6: // compound edits begin
            if(!_inReload)
            {
                _inCompoundEdits = true;
            }
            break;

        case 7: // compound edits end
            // An end without a matching begin, including one whose begin came during a reload,
            // does nothing.
            if(!_inCompoundEdits)
                break;

            _inCompoundEdits = false;
            // The pending updates are copied and the shared list cleared before the runnable is
            // queued, so edits arriving afterwards start a new batch rather than being processed
            // twice.
            final List<DocumentUpdate> updates =
                new ArrayList<DocumentUpdate>(_compoundEdits);
            _compoundEdits.clear();

            runnable = new Runnable()
            {
                @Override
                public void run()
                {
                    if(_document == null)
                        return;

                    processDocumentUpdates(updates);

                    // Update the view's perceived width and line numbers
                    // display.
                    linesChanged();
                }
            };
            if(SwingUtilities.isEventDispatchThread())
            {
                runnable.run();
            }
            else
            {
                SwingUtilities.invokeLater(runnable);
            }
            break;
        }
    }

    /**
     * Updates the selection during drag.
     */
    public void mouseDragged(MouseEvent event)
    {
        // -1 means no press is being tracked, either because dragging is off or the press has
        // already been handled.
        if(_pressedY == -1)
            return;

        int dragY = event.getY();

        // require "some" drag sensitivity (mouse movement) before actually
        // initiating a selection operation
        if(!_selectStarted)
        {
            // Until the pointer has moved DRAG_SENSITIVITY pixels vertically, the gesture still
            // counts as a click.
            int diff = Math.abs(dragY - _pressedY);
            if(diff < DRAG_SENSITIVITY)
                return;
            _selectStarted = true;
        }

        // convert to zero-based rows
        int pressedRow = getClosestRowFromCoordinate(_pressedY) - 1;
        int dragRow = getClosestRowFromCoordinate(dragY) - 1;

        // does the user's drag select down the rows or up?
        boolean forward = pressedRow <= dragRow;

        int startRow = Math.min(pressedRow, dragRow);
        int endRow = Math.max(pressedRow, dragRow);

        Insets insets = _editor.getInsets();
        // Whole rows are selected: from the top of the first row to the top of the row after the
        // last. For example, 16-pixel rows and a top inset of 2 give y 18 to 66 for 0-based rows 1
        // to 3.
        int yStart = startRow * _fontHeight + insets.top;
        int yEnd = (endRow + 1) * _fontHeight + insets.top;

        int startOffset = _editor.viewToModel(new Point(0, yStart));
        int endOffset = _editor.viewToModel(new Point(0, yEnd));

        // The caret is moved to the dragged end so the selection anchor stays on the row where the
        // press happened.
        if(forward)
        {
            _editor.setCaretPosition(startOffset);
            _editor.moveCaretPosition(endOffset);
        }
        else
        {
            _editor.setCaretPosition(endOffset);
            _editor.moveCaretPosition(startOffset);
        }
    }

    /** Generates rollover events, which may be used to provide visual
     * feedback when clicking is available.
     */
    public void mouseMoved(MouseEvent event)
    {
        updateMouseInMark(event);
    }

    protected boolean allowDragging()
    {
        boolean allowDragging =
            _editor.getBooleanProperty("gutter-enable-selection");
        return allowDragging;
    }

    /**
     * Notifies interested parties when a click has occurred in the area
     * of one of the line numbers.
     */
    public void mouseClicked(MouseEvent event)
    {
        // Use mouse pressed instead.
    }

    /**
     * Stores the location of the click.
     */
    public void mousePressed(MouseEvent event)
    {
        if(!_editor.hasFocus())
            _editor.requestFocus();

        _pressedY = -1;

        if(allowDragging())
        {
            _selectStarted = false;
            // A press above the component is clamped to y = 0.
            _pressedY = Math.max(event.getY(), 0);
        }
        else
        {
            processMousePressed(event);
        }
    }

    /** Generates a GutterClickListener event if a drag wasn't performed.
     */
    public void mouseReleased(MouseEvent event)
    {
        // When dragging is allowed, a click is delivered on release, and only if no drag selection
        // started.
        if(_pressedY != -1 && !_selectStarted)
        {
            processMousePressed(event);
            _pressedY = -1;
        }
    }
    
    /** Entering the gutter generates rollover events, which may be used to
     * provide visual feedback when clicking is available.
     */
    public void mouseEntered(MouseEvent event)
    {
        updateMouseInMark(event);
    }

    /** Exiting the gutter generates rollover events, which may be used to
     * provide visual feedback when clicking is available.
     */
    public void mouseExited(MouseEvent event)
    {
        updateMouseInMark(event);
    }

    /** Set to true only if the mouse has entered the gutter. If we
     * don't have this flag, we can't distinguish between the mouse
     * having exited the gutter or just entering the Marks column. */
    protected boolean _mouseInGutter= false;
    
    /** The mark which the mouse is over or null if the mouse isn't over a mark.
     * The mark will be repainted accordingly.
     */
    protected GutterMark _mouseInMark= null;

    /**
     * Updates the mark under the mouse and repaints the affected lines.
     */
    protected void updateMouseInMark(MouseEvent event)
    {
        int x;
        int y;
        int id;
        
        // With no event, the current pointer position is used as if the mouse had moved; if the
        // pointer is outside the component nothing changes.
        if (event == null) 
        {
            // no event: treat the current mouse position as a move
            Point mousePosition;
            try
            {
                mousePosition= getMousePosition(true);
                if (mousePosition==null)
                   return;
            }
            catch(NullPointerException npe)
            {
                return;
            }
            id = MouseEvent.MOUSE_MOVED;
            x= mousePosition.x;
            y= mousePosition.y;
        }
        else
        {
            x = event.getX();
            y = event.getY();
            id = event.getID();
        }
         
        final GutterMark oldMouseInMark= _mouseInMark;
        
        // Entering or leaving the gutter resets the mark under the mouse; only while
        // _mouseInGutter is set can a new one be found.
        switch (id)
        {
        case MouseEvent.MOUSE_ENTERED:
            _mouseInGutter= true;
            _mouseInMark= null;
            break;
        case MouseEvent.MOUSE_EXITED:
            _mouseInGutter= false;
            _mouseInMark= null;
            break;
        default:
            break;
        }

        GutterMark newMouseInMark= null;
        if (_mouseInGutter) 
        {
            newMouseInMark = getMarkAtLocation(y, x);
        }
        _mouseInMark= newMouseInMark;
            
        // Both lines are repainted with 5 extra pixels so the rollover outline, which extends past
        // the row, is fully drawn or erased.
        if(oldMouseInMark != newMouseInMark)
        {
            if (oldMouseInMark!=null)
                repaintLine(oldMouseInMark.getLine(), 5);
            if (newMouseInMark!=null)
                repaintLine(newMouseInMark.getLine(), 5);
        }
    }
    
    public BasicEditorPane getEditor()
    {
        return _editor;
    }

    public GutterMark getMarkAtLocation(int mouseY, int mouseX)
    {
        GutterMark newMouseInMark = null;
        // getRowFromCoordinate returns -1 outside the rows; only a positive line is searched.
        int mouseLine = getLineFromRow(getRowFromCoordinate(mouseY));
        if (mouseLine>0)
        {
            List<Column.Mark> marksOnLineList=  allocateScratchList();

            getVisibleMarks(marksOnLineList, mouseLine);

            int columnEnd = getWidth()-RIGHT_PADDING;

            final int numMarks = marksOnLineList.size();
            for(int i = numMarks - 1; i >= 0; i--)
            {
                GutterMark mark = marksOnLineList.get(i);
                final int columnWidth = markWidth(mark);
                final int columnStart = columnEnd - columnWidth;

                // Hit bounds are inclusive at both ends and follow the same right-to-left layout
                // as paint.
                if (columnStart<=mouseX && mouseX<=columnEnd)
                {
                    newMouseInMark = mark;
                    break;
                }
                columnEnd = columnStart - ICON_SPACING;
            }
            freeScratchList(marksOnLineList);
            return newMouseInMark;
        }
        return newMouseInMark;
    }
    
    /**
     * Implementation of {@link Hoverable#hover}. The point must
     * be in screen coordinates. It looks for the GutterMark at the
     * point, and if its user data is a {@link HoverProvider}, consults
     * that to provide the hover. The mark's rollover rectangle is set
     * as the RECTANGLE property of the hover.
     */
    @Override
    public Hover hover(Point p, List<HoverFlavor> flavors)
    {
        // convertPointFromScreen changes p in place, so the caller's point is in gutter
        // coordinates afterward.
        SwingUtilities.convertPointFromScreen(p, this);
        
        GutterMark mark= getMarkAtLocation(p.y, p.x);
        if (mark!=null) 
        {
            Object markObject= mark.getUserData();
            if (markObject instanceof HoverProvider) 
            {
                Hover hover= ((HoverProvider)markObject).hover(this, p, flavors);
                if (hover instanceof HoverProperties) 
                {
                    ((HoverProperties)hover).setProperty(HoverProperties.Property.RECTANGLE, getRolloverRectFor(mark));
                }
                if (hover!=null) 
                {
                    hover.showHover();
                }
                return hover;
            }
        }
        return null;
    }

    protected void processMousePressed(MouseEvent event)
    {
        // make sure the mouseInMark highlight is valid
        updateMouseInMark(event);

        // X over icon column
        final int x = event.getX();
        // Presses on the left or right padding are ignored.
        if (x > (getWidth() - RIGHT_PADDING) || x <= LEFT_PADDING)
        {
            return;
        }

        int mouseLine = getLineFromRow(getRowFromCoordinate(event.getY()));
        processMousePressed(event, mouseLine, _mouseInMark);

        // update the click mark
        updateMouseInMark(event);
    }

    /**
     * If the supplied mark isn't null, then the {@code
     * Column#fireMarkClicked(MouseEvent, GutterMark, int)} will be invoked if
     * the column supports this.
     *
     * If the supplied gutter mark is null, then the the various gutter-click
     * listeners are notified.
     *
     * @param event a mouse event
     * @param line the line number
     * @param mark a gutter mark (may be null)
     */
    protected void processMousePressed(MouseEvent event,
                                       int line,
                                       GutterMark mark)
    {
        // A press on a mark goes only to its column, and only when the mark has option 1
        // (clickable); the line click listeners are called only when there is no mark under the
        // pointer.
        if(mark != null)
        {
            @SuppressWarnings("unchecked")
            Column column = (Column)mark.getGutterColumn();
            if(column.getMarkSupportsClicks(mark))
                column.fireMarkClicked(event, mark, line);
        }
        else
        {
            for(GutterClickListener listener : _clickListeners)
            {
               // A failing listener is reported and the rest are still called.
               try
               {
                   listener.lineClicked(this, line, event);
               }
               catch(RuntimeException e)
               {
                   e.printStackTrace();
               }
            }
        }
    }

    public GutterColumn createGutterColumn(String columnName,
                                           GutterColumnListener listener)
    {
        assert SwingUtilities.isEventDispatchThread();
        GutterColumn existingColumn = lookupGutterColumn(columnName);
        // Column names are unique per gutter; a duplicate request returns null and changes
        // nothing.
        if(existingColumn != null)
        {
            return null;
        }

        LOG.trace("creating column {0} in {1}", columnName, this);
        Column column = createGutterColumnImpl(columnName, listener);
        _columnsList.add(column);
        columnsChanged();
        return column;
    }

    protected Column createGutterColumnImpl(String columnName,
                                            GutterColumnListener listener)
    {
        return new Column(columnName, listener);
    }

    public GutterColumn lookupGutterColumn(String columnName)
    {
        if(columnName == null)
            return null;

        if(_columnsList == null)
            return null;
        for(Column column : _columnsList)
        {
            if(column.getColumnName().equals(columnName))
            {
                return column;
            }
        }

        return null;
    }

    public void removeGutterColumn(GutterColumn column)
    {
        assert SwingUtilities.isEventDispatchThread();
        if(_columnsList.contains(column))
        {
            LOG.trace("removing column {0} from {1}", column, this);
            column.removeAllGutterMarks();
            _columnsList.remove(column);
            columnsChanged();
        }
    }

    public void removeAllGutterColumns()
    {
        try
        {
            assert SwingUtilities.isEventDispatchThread();
            LOG.trace("removing all columns in {0}", this);
            int numColumns = _columnsList.size();
            for (int i = numColumns - 1; i >= 0; i--)
            {
                Column column = _columnsList.get(i);
                // Unlike discardAllGutterMarks, this removes marks without telling any column
                // listener.
                column.removeAllGutterMarksImpl();
            }
            _columnsList.clear();
            columnsChanged();
        }
        catch(ExpiredTextBufferException tbee)
        {
        }
    }

    /**
     * Updates the highlight of all the marks which have highlights.
     */
    protected void updateAllMarkHighlights()
    {
        // The read lock is held while all columns refresh highlights so the line map doesn't
        // change in between; each column takes the lock again for itself.
        _document.readLock();
        try
        {
            int numColumns = _columnsList.size();
            for (int i = numColumns - 1; i >= 0; i--)
            {
                Column column = _columnsList.get(i);
                column.updateAllMarkHighlights();
            }
        }
        finally
        {
            _document.readUnlock();
        }
    }

    // recalculates and sets _width as a side-effect
    protected int recalculateColumnWidths()
    {
        // _width below zero means stale; any other value is returned as cached until something
        // sets it back to -1.
        if(_width < 0)
        {
            LOG.trace("recalculating preferred width");
            int columnCount = _columnsList.size();
            int maxMultiColumnWidth = 0;

            List<Column.Mark> marksList = allocateScratchList();
            for(int i = 0; i < columnCount; i++)
            {
                Column column = _columnsList.get(i);
                column.getAllMarks(marksList);
            }

            // Sorting by line, then order, lets the loop below take each line's marks as one
            // contiguous run.
            final int marksSize = marksList.size();
            if(marksSize > 0)
            {
                Collections.sort(marksList,  MARK_COMPARATOR);
                
                int first = 0;
                int lastLine = marksList.get(0).getLine();
                List<Column.Mark> visibleMarks = new ArrayList<Column.Mark>();

                // we need an extra run to deal with the final line
                for(int i = 1; i <= marksSize; i++)
                {
                    int line = (i < marksSize ? marksList.get(i).getLine()
                            : Integer.MAX_VALUE);

                    if(line != lastLine)
                    {
                        // the marks from first to i are all on lastLine
                        filterVisibleMarks(marksList, first, i, visibleMarks);

                        int multiColumnWidth = 0;
                        int singleColumnWidth = 0;

                        for(int j = 0; j < visibleMarks.size(); j++)
                        {
                            final GutterMark mark = visibleMarks.get(j);
                            final int markWidth = markWidth(mark);

                            // ICON_SPACING falls only between marks, never before the first.
                            if(multiColumnWidth > 0)
                                multiColumnWidth += ICON_SPACING; // space between marks

                            multiColumnWidth += markWidth;
                            singleColumnWidth = Math.max(singleColumnWidth, markWidth);
                        }

                        maxMultiColumnWidth = Math.max(maxMultiColumnWidth,
                                                       multiColumnWidth);

                        lastLine = line;
                        first = i;
                    }
                }
            }
            // For example, a line with two visible 16-pixel icons needs 16 + 2 + 16 = 34, giving 1
            // + 34 + 3 = 38; the result is never below _minWidth.
            _width = LEFT_PADDING+maxMultiColumnWidth+RIGHT_PADDING;
            _width = Math.max(_width, _minWidth);
            freeScratchList(marksList);
        }
        return _width;
    }

    /** Adds a listener which will be notified when a line is clicked.
    */
    public void addGutterClickListener(GutterClickListener listener)
    {
        _clickListeners.addIfAbsent(listener);
    }

    /** Removes a listener so that it won't be notified when a
     * line is clicked.
    */
    public void removeGutterClickListener(GutterClickListener listener)
    {
        _clickListeners.remove(listener);
    }

    private class DocumentUpdate
    {
        public DocumentUpdate(DocumentEvent event)
        {
            // Each update pins two offset marks in the text buffer until release removes them.
            startOffset = _document.getTextBuffer().addOffsetMark(event.getOffset());
            endOffset = _document.getTextBuffer().addOffsetMark( event.getOffset() + event.getLength());
            type = event.getType();
        }

        public DocumentEvent.EventType getType()
        {
            return type;
        }

        public boolean isInsertUpdate()
        {
            return type == DocumentEvent.EventType.INSERT;
        }

        public boolean isRemoveUpdate()
        {
            return type == DocumentEvent.EventType.REMOVE;
        }

        public int getStartOffset()
            throws ExpiredTextBufferException
        {
            return startOffset.getOffset();
        }

        public int getEndOffset()
            throws ExpiredTextBufferException
        {
            return endOffset.getOffset();
        }

        public void release()
        {
            try
            {
                _document.getTextBuffer().removeOffsetMark(startOffset);
                _document.getTextBuffer().removeOffsetMark(endOffset);
            }
            catch(ExpiredTextBufferException tbee)
            {
                Exceptions.swallow(tbee);
            }
        }

        final OffsetMark startOffset;
        final OffsetMark endOffset;
        final DocumentEvent.EventType type;
    }

    /**
     * A column in this gutter.
     */
    public class Column implements GutterColumn
    {
        protected int _layoutConstraint = 0;
        protected List<Mark> _marksList;
        private volatile boolean _inBlockUpdate;

        /** The number of pixels reserved for the column when there are no marks
         * to display.
         */
        protected int _reservedWidth;

        protected String _columnName;
        protected String _layoutColumn;
        protected GutterColumnListener _columnListener;

        protected List<Column> group;

        /**
         * An index into a group list, which is useful for multi-column sorting
         * and other uses.
         */
        protected int groupIndex;

        protected Column(String columnName,
                         GutterColumnListener columnListener)
        {
            _columnName = columnName;
            _columnListener = columnListener;
            _marksList = new ArrayList<Mark>(10);
        }

        @Deprecated
        public void setReservedWidth(int width)
        {
            if(width == _reservedWidth)
                return;
            _reservedWidth = width;
            columnsChanged();
        }

        protected int getReservedWidth()
        {
            return _reservedWidth;
        }

        /**
         * Constraint 0 clears the target column; any other constraint needs a column name other
         * than this column's own. A call that changes nothing does no relayout.
         */
        public void setLayoutConstraint(String columnName, int constraint)
        {
            // constraint 0: unconstrained
            if(constraint == 0)
            {
                columnName = null;
            }
            else
            {
                if(columnName == null)
                {
                    throw new IllegalArgumentException("columnName null");
                }
                if(columnName.equals(_columnName))
                {
                    throw new IllegalArgumentException("columnName circular");
                }
            }

            if(columnName == null)
            {
                if(_layoutColumn == null)
                {
                    return;
                }
            }
            else if(columnName.equals(_layoutColumn))
            {
                if(constraint == _layoutConstraint)
                {
                    return;
                }
            }

            _layoutColumn = columnName;
            _layoutConstraint = constraint;

            columnsChanged();
        }

        protected String getLayoutColumn()
        {
            return _layoutColumn; 
        }
        
        protected int getLayoutConstraint()
        {
            return _layoutConstraint; 
        }

        /**
         * Updates the highlight of marks which have highlights.
         */
        protected void updateAllMarkHighlights()
        {
            _document.readLock();
            try
            {
                LineMap lineMap = _document.getLineMap();
                int numMarks = _marksList.size();
                for(int i = 0; i < numMarks; i++)
                {
                    Mark mark = _marksList.get(i);
                    mark.updateHighlight(lineMap);
                }
            }
            finally
            {
                _document.readUnlock();
            }
        }

        /** Discards all marks, notifying the column listener of each
         * removed non-stationary mark.
         */
        protected void discardAllGutterMarks()
        {
            assert SwingUtilities.isEventDispatchThread();

            final int numMarks = _marksList.size();
            for(int i = numMarks - 1; i >= 0; i--)
            {
                Mark mark = _marksList.get(i);
                mark.removeHighlight();
                mark.removeMarkInFileOverviewMargin();
                try
                {
                    // Only non-stationary marks are reported; a listener failure is ignored so the
                    // rest are still discarded.
                    int oldLine = mark.getLine();
                    // option 2: stationary mark
                    if(!mark.isOptionSet(2))
                        _columnListener.markRemoved(mark, oldLine);
                }
                catch(RuntimeException e)
                {
                    // just ignore this failure
                }
            }

            _marksList.clear();
            LOG.trace("revalidating after discarding all marks in column {0}", this);
            columnMarksRemoved();
        }

        protected int getMarkCount()
        {
            return _marksList.size();
        }

        protected void getAllMarks(Collection<Mark> collection)
        {
            collection.addAll(_marksList);
        }

        protected void getMarks(Collection<Mark> collection, int line)
        {
            int numMarks = _marksList.size();
            for(int i = 0; i < numMarks; i++)
            {
                Mark mark = _marksList.get(i);
                if(mark.getLine() == line)
                {
                    collection.add(mark);
                }
            }
        }

        /**
         * Removes all marks from the column, without updating width information.
         * @return the number of gutter marks removed
         */
        protected int removeAllGutterMarksImpl()
        {
            final int numMarks = _marksList.size();
            for(int i = numMarks - 1; i >= 0; i--)
            {
                Mark mark = _marksList.get(i);
                mark.removeHighlight();
                mark.removeMarkInFileOverviewMargin();
            }
            _marksList.clear();
            return numMarks;
        }

        protected boolean getMarkSupportsClicks(GutterMark gutterMark)
        {
            Mark mark = (Mark)gutterMark;
            // option 1: clickable
            return mark.isOptionSet(1);
        }

        public String getMarkToolTip(GutterMark mark,
                                     MouseEvent event)
        {
            return _columnListener.getMarkToolTip(mark, event);
        }

        protected void fireMarkClicked(MouseEvent event,
                                       GutterMark mark,
                                       int line)
        {
            _columnListener.markClicked(mark, mark.getLine(), event);
        }

        protected void insertUpdate(DocumentEvent event)
        {
            insertUpdate(event.getOffset());
        }

        private void insertUpdate(int insertOffset)
        {
            LineMap lineMap = _document.getLineMap();
            // _lineCount still holds the count from before this edit, because the caller refreshes
            // it only after every column has processed the update, so this difference is the
            // number of lines the insert added.
            final int linesAdded= lineMap.getLineCount() - _lineCount;
            List<Mark> movedList = new ArrayList<Mark>();

            int oldMarkLine, newMarkLine, markOffset;

            for(Mark mark: _marksList)
            {
                markOffset = mark.getOffset();

                // Marks whose line starts before the insert stay where they are; an insert exactly
                // at a mark's line start pushes the mark down along with its text.
                if(insertOffset > markOffset)
                    continue;

                // stationary marks don't move
                if(mark.isOptionSet(2))
                    continue;

                oldMarkLine = mark.getLine();

                if(linesAdded == 0)
                {
                    // Same number of lines; refresh the offset.
                    markOffset = lineMap.getLineStartOffset(oldMarkLine-1);
                    mark.setOffset(markOffset);
                }
                else
                {
                    // For example, a mark on line 5 and an insert of "a\nb\n" earlier in the file
                    // gives linesAdded 2, so the mark moves to line 7 and takes line 7's start
                    // offset; the LineMap index is the 1-based line minus one.
                    newMarkLine = oldMarkLine + linesAdded;
                    markOffset = lineMap.getLineStartOffset(newMarkLine-1);
                    mark.setOffset(markOffset);
                    mark.setLine(newMarkLine);

                    movedList.add(mark);
                }
            }

            // Listeners are told only after every mark has moved, so they never see a half-updated
            // column; the old line is recovered as the new line minus linesAdded.
            for(Mark mark: movedList)
            {
                newMarkLine = mark.getLine();
                oldMarkLine = newMarkLine - linesAdded;
                mark.moveMarkInFileOverviewMargin();
                // A failing listener must not stop the remaining notifications or leave the
                // overview margin out of step.
                try
                {
                    _columnListener.markMoved(mark, oldMarkLine, newMarkLine);
                }
                catch(RuntimeException e)
                {
                    // just ignore this failure
                }
            }

            updateAllMarkHighlights();
        }

        public void removeUpdate(DocumentEvent event)
        {
            removeUpdate(event.getOffset(), event.getLength());
        }

        private void removeUpdate(int removeOffset, int removeLength)
        {
            LineMap lineMap = _document.getLineMap();
            int removeLine = lineMap.getLineFromOffset(removeOffset);
            int removeLineStart = lineMap.getLineStartOffset(removeLine);
            // _lineCount still holds the count from before this edit, because the caller refreshes
            // it only after every column has processed the update, so this difference is the
            // number of lines the removal joined away.
            final int linesRemoved= _lineCount - lineMap.getLineCount();
            List<Mark> movedList = new ArrayList<Mark>();
            List<Mark> removedList = new ArrayList<Mark>();

            int oldMarkLine, newMarkLine, markOffset;

            Iterator<Mark> i = _marksList.iterator();
            while(i.hasNext())
            {
                Mark mark = i.next();

                markOffset = mark.getOffset();

                if(removeOffset > markOffset)
                    continue;

                // stationary marks don't move
                if(mark.isOptionSet(2))
                    continue;

                oldMarkLine = mark.getLine();

                if(linesRemoved == 0)
                {
                    // Same number of lines; refresh the offset.
                    markOffset = lineMap.getLineStartOffset(oldMarkLine-1);
                    mark.setOffset(markOffset);
                }
                else
                {
                    boolean removeMark = false;

                    // A mark goes away when its line start falls inside the removed range
                    // [removeOffset, removeOffset + removeLength). It also goes away when the
                    // range ends exactly at its line start but began partway through a line,
                    // because that line has been joined onto the tail of an earlier one.
                    if(removeOffset <= markOffset &&
                       removeOffset + removeLength > markOffset)
                    {
                        removeMark = true;
                    }
                    else if((removeOffset + removeLength) == markOffset &&
                            removeOffset != removeLineStart)
                    {
                        // For example, deleting only the newline that ends line 4 ends the range
                        // at line 5's start; if line 4 had text, line 5 joins it and its mark is
                        // dropped, but if line 4 was empty the range began at a line start and the
                        // mark moves up to line 4.
                        removeMark = true;
                    }

                    if(removeMark)
                    {
                        // The text containing this mark has been removed.
                        // Remove the mark and notify any listeners.
                        i.remove();
                        removedList.add(mark);
                        mark.removeHighlight();
                    }
                    else
                    {
                        newMarkLine = oldMarkLine - linesRemoved;
                        markOffset = lineMap.getLineStartOffset(newMarkLine-1);
                        mark.setOffset(markOffset);
                        mark.setLine(newMarkLine);

                        movedList.add(mark);
                    }
                }
            }

            // Moved marks are reported before removed ones; the old line is rebuilt as the new
            // line plus linesRemoved.
            for(Mark mark: movedList)
            {
                newMarkLine = mark.getLine();
                oldMarkLine = newMarkLine + linesRemoved;
                mark.moveMarkInFileOverviewMargin();
                try
                {
                    _columnListener.markMoved(mark, oldMarkLine, newMarkLine);
                }
                catch(RuntimeException e)
                {
                    // just ignore this failure
                }
            }

            // Removed marks were already taken out of _marksList by the iterator, so a listener
            // that looks up marks here no longer finds them.
            for(Mark mark: removedList)
            {
                oldMarkLine = mark.getLine();
                mark.removeMarkInFileOverviewMargin();
                try
                {
                    _columnListener.markRemoved(mark, oldMarkLine);
                }
                catch(RuntimeException e)
                {
                    // just ignore this failure
                }
            }

            updateAllMarkHighlights();
        }

        public void attributeUpdate(final int attribute)
        {
            // 4: reload ended
            if(attribute == 4)
            {
                LineMap lineMap = _document.getLineMap();

                int oldMarkLine, markOffset;

                List<Mark> removedList = new ArrayList<Mark>();

                Iterator<Mark> i = _marksList.iterator();
                while(i.hasNext())
                {
                    Mark mark= i.next();

                    // stationary marks are left alone
                    if(mark.isOptionSet(2))
                        continue;

                    // After a reload, a mark keeps its line number whenever that line still
                    // exists; this relies on _lineCount having been refreshed from the new line
                    // map before this runs.
                    oldMarkLine = mark.getLine() - 1; // lineMap is 0-based
                    if(oldMarkLine < _lineCount)
                    {
                        // Update the mark's offset.
                        markOffset = lineMap.getLineStartOffset(oldMarkLine);
                        mark.setOffset(markOffset);
                    }
                    else
                    {
                        // The line for the mark doesn't exist anymore
                        // because of sweeping changes to the document.
                        // Remove the mark and notify listeners.
                        removedList.add(mark);
                        i.remove();
                        mark.removeHighlight();
                    }
                }

                // Notify that lines have been removed.
                for(Mark mark: removedList)
                {
                    mark.removeMarkInFileOverviewMargin();
                    oldMarkLine = mark.getLine();
                    try
                    {
                        _columnListener.markRemoved(mark, oldMarkLine);
                    }
                    catch(RuntimeException e)
                    {
                        // just ignore this failure
                    }
                }

                updateAllMarkHighlights();
            }
        }

        public Gutter getGutter()
        {
            return LineGutterPlugin.this;
        }

        public String getColumnName()
        {
            return _columnName;
        }

        public void beginBlockAdd()
        {
            // The read lock taken here is held until endBlockAdd, so every mark added in the block
            // sees the same line map.
            _document.readLock();
            if(_inBlockUpdate)
            {
                throw new IllegalStateException("block add already active");
            }
            _inBlockUpdate = true;
        }

        public void endBlockAdd()
        {
            if(!_inBlockUpdate)
            {
                throw new IllegalStateException("block add not active");
            }
            // Marks added, removed or changed in the block skipped their own relayout, so one
            // relayout is done here.
            _inBlockUpdate = false;
            _document.readUnlock();
            marksChanged();
        }

        public GutterMark addGutterMark(int line, Icon icon,
                                        HighlightStyle highlightStyle,
                                        int markOrder,
                                        int markOptions)
        {
            Color overviewColor =
                (highlightStyle != null) ? highlightStyle.getBackgroundColor() :  null;
            return addGutterMark(line, icon, highlightStyle, markOrder, markOptions, overviewColor);
        }

        public GutterMark addGutterMark(int line, Icon icon,
                                        HighlightStyle highlightStyle,
                                        int markOrder,
                                        int markOptions,
                                        Color overviewColor)
        {
            assert SwingUtilities.isEventDispatchThread();
            Mark mark = null;
            // Inside a block add the read lock is already held, so it is neither taken nor
            // released again here.
            boolean alreadyLocked = _inBlockUpdate;
            if(!alreadyLocked)
                _document.readLock();
            try
            {
                LineMap lineMap = _document.getLineMap();
                int lineCount = lineMap.getLineCount();
                int adjustedLine = line - 1; // LineMap is zero-based
                // A line outside 1 through the line count adds nothing and returns null.
                if(adjustedLine >= 0 && adjustedLine < lineCount)
                {
                    int startOffset = lineMap.getLineStartOffset(adjustedLine);
                    mark = new Mark(line, startOffset, icon,
                                    highlightStyle, markOrder, markOptions, overviewColor);
                    mark.updateHighlight(lineMap);
                    _marksList.add(mark);
                    int width = markWidth(mark);
                    if(!_inBlockUpdate)
                    {
                        // A new mark is treated as growing from width 0.
                        markChanged(mark, 0, width);
                    }
                    LOG.trace("adding mark of width {0} to column {1} in {2}",
                              width, this, LineGutterPlugin.this);
                }
            }
            finally
            {
                if(!alreadyLocked)
                    _document.readUnlock();
            }
            return mark;
        }

        public GutterMark[] lookupGutterMarks(int line)
        {
            List<Mark> markList = new ArrayList<Mark>();
            getMarks(markList, line);
            final int numMarks = markList.size();
            GutterMark[] markResults= new GutterMark[numMarks];
            return markList.toArray(markResults);
        }

        public void removeGutterMark(GutterMark mark)
        {
            // Off the event thread, removal is queued rather than done at once; removing a mark
            // that isn't in this column does nothing.
            Runnable r = new Runnable()
            {
                public void run()
                {
                    int existingIndex = _marksList.indexOf(mark);
                    if(existingIndex != -1)
                    {
                        int oldWidth = markWidth(mark);
                        _marksList.remove(existingIndex);
                        Mark m = (Mark)mark;
                        m.removeHighlight();
                        m.removeMarkInFileOverviewMargin();
                        if(!_inBlockUpdate)
                        {
                            markChanged(mark, oldWidth, 0);
                        }
                    }
                }
            };
            if(SwingUtilities.isEventDispatchThread())
            {
                r.run();
            }
            else
            {
                SwingUtilities.invokeLater(r);
            }
        }

        public void removeAllGutterMarks()
        {
            assert SwingUtilities.isEventDispatchThread();
            int marksRemoved = removeAllGutterMarksImpl();
            if (marksRemoved>0) 
            {
                columnMarksRemoved();
                LOG.trace("revalidating after removing all marks in column {0}", this);
            }
        }

        public class Mark implements GutterMark
        {
            protected Mark(int line, int lineStart,
                           Icon icon,
                           HighlightStyle highlightStyle,
                           int markOrder,
                           int markOptions,
                           Color overviewColor)
            {
                _line = line;
                _lineStart = lineStart;
                _icon = icon;
                _style = highlightStyle;
                _order = markOrder;
                _options = markOptions;
                _highlight = null;
                _visible = true;
                _userData = null;
                createMarkInFileOverviewMargin(overviewColor);
            }
        
            protected void updateHighlight(final LineMap lineMap)
            {
                if(_style != null)
                {
                    // Highlights are changed only on the event thread; from any other thread the
                    // same update is queued there.
                    if(!SwingUtilities.isEventDispatchThread())
                    {
                        SwingUtilities.invokeLater(new Runnable()
                        {
                            public void run()
                            {
                                updateHighlight(lineMap);
                            }
                        });
                        return;
                    }
                    // The first call creates the highlight; later calls only move it when the
                    // line's start or end offset no longer matches.
                    if(_highlight == null)
                    {
                        _highlight = _highlightLayer.addLineHighlight(_style,
                                                                      _line - 1);
                    }
                    else
                    {
                        int lineStart = lineMap.getLineStartOffset(_line - 1);
                        int lineEnd = lineMap.getLineEndOffset(_line - 1);

                        // Mark may be moving around.  If the highlight isn't
                        // in the correct location, move it.
                        if((_highlight.getStartOffset() != lineStart) ||
                           (_highlight.getEndOffset() != lineEnd))
                        {
                            _highlightLayer.changeHighlight(_highlight,
                                                            lineStart,
                                                            lineEnd);
                        }
                    }
                }
            }

            protected void removeHighlight()
            {
                if(!SwingUtilities.isEventDispatchThread())
                {
                    SwingUtilities.invokeLater(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            removeHighlight();
                        }
                    });
                }
                else
                {
                    if(_highlight != null)
                    {
                        if(_highlightLayer != null)
                        {
                            _highlightLayer.removeHighlight(_highlight);
                        }
                        _highlight = null;
                    }
                    // Clearing the rollover reference keeps tooltips and the rollover outline from
                    // pointing at a removed mark.
                    if (_mouseInMark==this)
                       _mouseInMark= null;
                }
            }

            protected void setLine(int newLine)
            {
                _line = newLine;
            }

            protected int getOffset()
            {
                return _lineStart;
            }

            protected void setOffset(int offset)
            {
                _lineStart = offset;
            }

            public boolean isOptionSet(int optionFlag)
            {
                // Options are bit flags: 1 clickable, 2 stationary, 4 shown in the overview
                // margin.
                return (_options & optionFlag) != 0;
            }

            public int getOptions()
            {
                return _options;
            }

            public void setOptions(int options)
            {
                _options = options;
            }

            public GutterColumn getGutterColumn()
            {
                return Column.this;
            }

            public Gutter getGutter()
            {
                return Column.this.getGutter();
            }

            public Icon getIcon()
            {
                return _icon;
            }

            public void setIcon(Icon icon)
            {
                int oldWidth = markWidth(this);
                _icon = icon;
                if(!_inBlockUpdate)
                {
                    markChanged(this, oldWidth, markWidth(this));
                }
            }

            public HighlightStyle getHighlightStyle()
            {
                return (_style);
            }

            public int getLine()
            {
                return _line;
            }

            public int getOrder()
            {
                return _order;
            }

            public void setVisible(boolean visible)
            {
                int oldWidth = markWidth(this);
                _visible = visible;
                if(!_inBlockUpdate)
                {
                    markChanged(this, oldWidth, markWidth(this));
                }
            }

            public boolean isVisible()
            {
                return _visible;
            }

            public Object getUserData()
            {
                return (_userData);
            }

            public void setUserData(Object userData)
            {
                _userData = userData;
            }

            public String getToolTipText(MouseEvent mouseEvent)
            {
                return getMarkToolTip(this, mouseEvent);
            }

            public int getSelectionStart()
            {
                return getOffset();
            }

            public int getSelectionLength()
            {
                return 0;
            }

            private void createMarkInFileOverviewMargin(Color overviewColor)
            {
                // option 4: show in the overview margin
                if(this.isOptionSet(4))
                {
                    BasicEditorOverview overview =
                        (BasicEditorOverview)_editor.getProperty("overview");

                    if(overview != null)
                    {
                        // The overview mark is a zero-length range at the mark's line start; its
                        // priority comes from the highlight style, or 0 without one.
                        float priority = (getHighlightStyle() == null) ? 0F :
                                         getHighlightStyle().getPriority();
                        _overviewMark =
                                new OverviewMark(_editor, this.getSelectionStart(),
                                                 this.getSelectionStart() + this.getSelectionLength(),
                                                 priority,
                                                 overviewColor,
                                                 isOptionSet(2));
                        overview.addMark(_overviewMark);
                    }
                }
            }
            
            private void moveMarkInFileOverviewMargin()
            {
                // The overview mark is rebuilt at the new offset with its old color, and only when
                // one existed before.
                removeMarkInFileOverviewMargin();
                if(_overviewMark != null)
                    createMarkInFileOverviewMargin(_overviewMark.getColor());
            }
            
            private void removeMarkInFileOverviewMargin()
            {
                BasicEditorOverview overview = (BasicEditorOverview)_editor.getProperty("overview");

                try
                {
                    if(overview != null && _overviewMark != null)
                        overview.removeMark(_overviewMark);
                }
                catch(ExpiredTextBufferException tbee)
                {
                }
            }
            
            private class OverviewMark extends BasicEditorOverviewMark
            {
                public OverviewMark(BasicEditorPane editor, Integer startOffset, Integer endOffset, float priority,
                                    Color color, boolean isStationary)
                {
                    super(editor, startOffset, endOffset, priority, color, isStationary);
                }
                
                protected JComponent getTipComponent(Hover hover)
                {
                    Icon icon = Mark.this.getIcon();
                    String text = Mark.this.getToolTipText(null);
                    // With neither icon nor tooltip text there is no tip to show.
                    if(icon == null && text == null)
                        return null;
                    return new JLabel(text, icon, JLabel.LEADING);
                }
            }

            
            private int _line;
            private int _lineStart;
            private Icon _icon;
            private HighlightStyle _style;
            private HighlightedText _highlight;
            private int _order;
            private int _options;
            private boolean _visible;
            private Object _userData;
            private OverviewMark _overviewMark;
        }

        /**
         * Returns a string representation of this column.  For debugging
         * purposes only.
         * @return a string representation of this column
         */
        public String toString()
        {
            // The width is always shown as "?".
            String width = "?";
            return "column " + _columnName +
                   "{group " + group +
                   ", width " + width + "}";
        }
    }

    /** Returns a string representation of this gutter. For debugging purposes
     * only.
     * @return a string representation of this gutter
     */
    public String toString()
    {
        return "Gutter#" + System.identityHashCode(this);
    }
    
    /**
     * Compares two Gutter marks for order within a line.
     *
     * @see GutterMark#getOrder
     */
    protected final static Comparator<GutterMark> MARK_COMPARATOR=
        new MarkComparator();
    protected static final class MarkComparator
        implements Comparator<GutterMark>
    {
        public int compare(GutterMark m1, GutterMark m2)
        {
            // Marks sort by ascending line, then ascending order; for example, on the same line,
            // order 1 comes before order 3.
            int comparison= m1.getLine()-m2.getLine();
            if (comparison==0)
                comparison= m1.getOrder()-m2.getOrder();
            return comparison;
        }
    }
}
