package oracle.javatools.editor.print;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.text.Segment;

import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.EditorProperties;
import oracle.javatools.editor.FontHelper;
import oracle.javatools.editor.language.BaseStyle;
import oracle.javatools.editor.language.DocumentRenderer;
import oracle.javatools.editor.language.StyleRegistry;
import oracle.javatools.editor.language.StyledFragment;
import oracle.javatools.editor.language.StyledFragmentsList;

/**
 * EditorPageable manages the details of pagination for printing. It provides
 * the styling and presentation of each page to be printed. Printing is done
 * by implementing the Printable interface, one page at a time. The
 * getNumberOfPages() call is used to find out ahead of time how many pages
 * will be printed.<p>
 *
 * This class relies heavily on FontMetrics and uses a "random component"
 * (a JPanel created during pagination) to obtain font metrics objects.<p>
 *
 * If you want to reuse a EditorPageable instance, call the setPrintOptions or
 * setPageFormat methods to indicate new options for the next printing
 * operation.<p>
 *
 * The page measurements precomputed by this class depend on the font metrics
 * and on the page format. This class does not monitor changes of those, and
 * that responsibility must be handled by the caller of these public
 * methods.<p>
 *
 * We implement two kinds of printing: word wrapping and clipping. In clipping
 * mode each page prints the same number of buffer lines, each line appears on
 * only one page, and text past the right edge is cut off. This mode is simpler
 * and it is faster to paginate. In word wrapping mode we analyze each line to
 * determine where to wrap to the next printed line to fit the available
 * width, so the number of buffer lines per page can vary. A printed line
 * without a line number continues the previous buffer line. For both modes we
 * create and remember a data structure for each page, which gives us what we
 * need up front.
 */
public class EditorPageable implements Pageable,Printable
{
    /////////////////////////////////////////////////////////////////
    //
    // Ivars common to both word wrap and clipping modes
    //
    /////////////////////////////////////////////////////////////////

    /** The document to print */
    private BasicDocument document;
    /** Used to obtain FontMetrics instances. Not allocated at construction. */
    private Component randomComponent;
    /** The name of the file printed (or to be printed) */
    private String fileName;

    /** The current page format used; any change renders our page calculations
        invalid. */
    private PageFormat pageFormat;
    /** A reusable Segment instance for character output */
    private Segment segment;
    /** Configuration values for printing */
    private PrintOptions printOptions;
    /** Provides access to the font set for all printer output */
    private FontHelper fontHelper;
    /** A string to use to indicate a wrapped line */
    private String wrapSymbol;
    /** The number of pages to print based on the doc and print options */
    private int numPages;
    /** The number of lines per page */
    private int linesPerPage;
    /** Width in pixels for the line number gutter (0 if line numbers off) */
    private int gutterWidth;
    /** The width in pixels for the wrapped symbol in word wrap mode */
    private int wrapSymbolWidth;
    /** Height of the header in pixels (0 if file header off) */
    private int headerHeight;
    /** Right-aligned digits of the line number being printed */
    private char [] digitArray;
    /** Metrics of the base print font */
    private FontMetrics fontMetrics;
    /** Height of a printed line in pixels */
    private int fontHeight;
    /** Ascent of the base print font in pixels */
    private int fontAscent;
    /** Tab size in spaces */
    private int tabSize;
    /** Number of lines in the document */
    private int bufferLines;
    /** Total number of lines that will be printed */
    private int printedLines;

    /////////////////////////////////////////////////////////////////
    //
    // Pagination results
    //
    /////////////////////////////////////////////////////////////////

    /**
     * Maps page number (0-relative) to a PageInfo instance which
     * tells us the buffer range to print and the line numbers and
     * wrapping results for each printed line.
     */
    private PageInfo [] pageArray;

    /////////////////////////////////////////////////////////////////
    //
    // Fixed constants
    //
    /////////////////////////////////////////////////////////////////

    /** Fixed spacing in pixels between the line number gutter and the text area */
    private static final int GUTTER_SPACING = 20;
    /** Extra spacing in pixels for the wrapped symbol glyph outside the text area */
    private static final int WRAP_SYMBOL_SPACING = 10;
    /** Extra pixels of space between the header and the first text line */
    private static final int HEADER_SPACING = 20;
    /** A debugging flag */
    private static final boolean DEBUG = false;

    /////////////////////////////////////////////////////////////////
    //
    // Logic methods
    //
    /////////////////////////////////////////////////////////////////

    /**
     * Creates a new EditorPageable for multi-page printing
     * @param fileName The name of the file printed.
     * @param document The document to print
     * @param printOptions The configuration to use for the output
     * @param pageFormat The PageFormat to use for page metrics
     */
    public EditorPageable(String fileName,
                          BasicDocument document,
                          PrintOptions printOptions,
                          PageFormat pageFormat)
    {
        // privatize printing parameters
        this.document = document;
        this.fileName = fileName;
        setPrintOptions(printOptions);
        setPageFormat(pageFormat);
        // -1 is the "not paginated" marker tested by repaginateIfNeeded; the setters above already
        // set it.
        numPages = -1;
        linesPerPage = -1;
        // reused for reading the text of every printed line
        segment = new Segment();
    }

    /**
     * Changes the print options used. This invalidates pagination.
     */
    public void setPrintOptions(PrintOptions printOptions)
    {
        // Keeps the clone rather than the caller's instance, so pagination reads only the options
        // held here until the next call.
        this.printOptions = (PrintOptions)printOptions.clone();
        invalidate();
    }

    /**
     * Changes the pageformat used for pagination
     */
    public void setPageFormat(PageFormat pageFormat)
    {
        this.pageFormat = pageFormat;
        invalidate();
    }

    /**
     * Repaginates the document against the pageformat and print options. During
     * this process, we'll remember what's on each page and how it's printed.
     * It's important that we understand how lines and words wrap, since we
     * might not print as many lines per page as we estimated.
     */
    public void repaginate()
    {
        if (DEBUG)
        {
            System.err.println("-> repaginate");
        }
        // Prep for pagination
        randomComponent = new JPanel();
        fontHelper = new FontHelper(printOptions.getFontFamily(), printOptions.getFontSize());
        Font baseFont = fontHelper.getBaseFont();
        fontMetrics = fontHelper.getFontMetrics(baseFont, randomComponent);
        fontHeight = fontMetrics.getHeight();
        fontAscent = fontMetrics.getAscent();
        // Get dimension constraints
        int visibleWidth = (int)pageFormat.getImageableWidth();
        int visibleHeight = (int)pageFormat.getImageableHeight();
        int printHeight = visibleHeight;
        int printWidth = visibleWidth;
        // Header eats up space
        if (printOptions.getPrintFileHeader())
        {
            headerHeight = fontHeight;
            // The header takes one font height plus HEADER_SPACING. printHeader, printLineNumbers,
            // printWrappedSymbols and printText all shift their first baseline by the same amount.
            printHeight -= (headerHeight + HEADER_SPACING);
        }
        else
        {
            headerHeight = 0;
        }
        // Line gutter eats up space on the left
        LineMap lineMap = document.getLineMap();
        bufferLines = lineMap.getLineCount();
        if (printOptions.getPrintLineNumbers())
        {
            // # of digits needed = # digits in highest line number
            int digitWidth = digitWidth(fontMetrics);
            int numDigits = numDigits(bufferLines);
            // one extra position for the digits used when printing
            digitArray = new char[numDigits+1];
            // The gutter is the widest digit times the digit count. For example, 1234 lines with 7
            // px digits gives 28 px, and the text loses 48 px including GUTTER_SPACING.
            gutterWidth = digitWidth * numDigits;
            printWidth -= (gutterWidth + GUTTER_SPACING);
        }
        else
        {
            gutterWidth = 0;
        }
        boolean doWrapping = printOptions.getWrapLongLines();
        if (doWrapping)
        {
            // Trimming means a symbol of only blanks counts as none, and no right margin is
            // reserved for it.
            wrapSymbol = printOptions.getWrapSymbol().trim();
            // wrapSymbol could be "", indicates no wrapSymbol
            wrapSymbolWidth = (wrapSymbol.length() > 0)? fontMetrics.stringWidth(wrapSymbol): 0;
            if (wrapSymbolWidth > 0)
            {
                // Space for the symbol is taken from the text width so wrapped text never runs
                // under the symbol drawn at the right edge.
                printWidth -= (wrapSymbolWidth + WRAP_SYMBOL_SPACING);
            }
        }
        else
        {
            wrapSymbolWidth = 0;
            wrapSymbol = "";
        }
        // now we know how many lines fit on a page
        int linesPerPage = printHeight / fontHeight;
        EditorProperties props = EditorProperties.getProperties();
        // The tab width comes from the editor properties, not from the print options.
        tabSize = props.getIntegerProperty("tab-size");
        if (doWrapping)
        {
            // Pre-paginate - step through the document, applying the printout
            // rules to compute lines consumed and lines printed.
            // The document is read-locked only while rendering fragments.
            StyleRegistry styleRegistry = props.getStyleRegistry();
            DocumentRenderer renderer = document.getDocumentRenderer();
            ArrayList pageList = new ArrayList();
            // used to print styles/colors
            StyledFragment fragment = null;
            StyledFragmentsList fragmentsList = null;
            TextBuffer textBuffer = document.getTextBuffer();
            int bufferLength = document.getLength();
            int lastLine = 0;
            int lastEndOffset = 0;
            int totalPrintedLines = 0;
            // initialize colors/fonts
            int fragmentIndex;
            int numFragments;
            boolean useFontStyle = printOptions.getPrintFontStyles();
            // Without font styles every width is measured with the base font.
            FontMetrics styleMetrics = fontMetrics;
            do
            {
                PageInfo info;
                info = new PageInfo(linesPerPage);
                // The loop condition guarantees that after any page some text remains, so this
                // branch is reached only on the first pass of an empty document. It yields one
                // page with printedLines 0, so only the header is drawn.
                if (lastEndOffset == bufferLength)
                {
                    // handle 0-length document here; this is special case
                    // where we don't iterate
                    info.firstLine = 1;
                    info.lineNumberArray[0] = 1;
                    info.startOffsetArray[0] = 0;
                    info.endOffsetArray[0] = 0;
                    info.wrappedArray[0] = false;
                    info.printedLines = 0;
                    pageList.add(info);
                    break;
                }
                fragment = null;
                BaseStyle fragmentStyle = null;
                numFragments = 0;
                fragmentIndex = 0;
                if (useFontStyle)
                {
                    // find out which fragment applies based on lastEndOffset
                    // Set up the fragment iterator for this page. Deal with
                    // the case where the page extends beyond the last line.
                    int last = lastLine + linesPerPage - 1;
                    int lastBufferLine = bufferLines - 1;
                    int first = lastLine;
                    last = Math.min(lastBufferLine, last);
                    // The document is read-locked only while fragments are rendered; the character
                    // scan below runs unlocked.
                    document.readLock();
                    try
                    {
                        fragmentsList = renderer.renderLines(first, last);
                    }
                    finally
                    {
                        document.readUnlock();
                    }
                    if (fragmentsList == null)
                    {
                        throw new IllegalStateException("empty fragments list");
                    }
                    numFragments = fragmentsList.size();
                    // iterate to the target position: the first fragment
                    // ending after this offset
                    for (; fragmentIndex < numFragments; fragmentIndex++)
                    {
                        fragment = fragmentsList.get(fragmentIndex);
                        if (fragment.endOffset > lastEndOffset)
                        {
                            // found match; fragment holds the right style
                            break;
                        }
                    }
                    fragmentStyle = lookupStyle(styleRegistry,
                                                fragment.styleName);
                    int fontStyle = fragmentStyle.getFontStyle();
                    Font font = fontHelper.getFont(fontStyle);
                    styleMetrics = fontHelper.getFontMetrics(font,
                                                             randomComponent);
                }
                // A full page by default; shortened below when the document ends on this page.
                info.printedLines = linesPerPage;
                info.firstLine = lastLine + 1; // 1-relative line number
                for (int i = 0; i < linesPerPage; i++)
                {
                    info.wrappedArray[i] = false;
                    // Records where this printed line starts.
                    info.startOffsetArray[i] = lastEndOffset;
                    // only the start of a buffer line gets a line number
                    int lineStart = lineMap.getLineStartOffset(lastLine);
                    int lineEnd = lineMap.getLineEndOffset(lastLine);
                    // Only a printed line that begins exactly at a buffer line start gets a
                    // number. Continuations get -1, which printLineNumbers leaves blank.
                    if (lastEndOffset == lineStart)
                    {
                        info.lineNumberArray[i] = (lastLine + 1);
                    }
                    else
                    {
                        info.lineNumberArray[i] = -1;
                    }
                    // skip back past trailing whitespace
                    int lazyLineEnd;
                    // Walk back from the line end past spaces, tabs, CR and LF, so the width test
                    // only covers visible text. For "ab  \n" at offsets 0 to 4, lineEnd is 5 and
                    // lazyLineEnd becomes 2.
                    for (lazyLineEnd = lineEnd; lazyLineEnd > lineStart; lazyLineEnd--)
                    {
                        char c = textBuffer.getChar(lazyLineEnd-1);
                        if (c != ' '  &&
                            c != '\t' &&
                            c != '\n' &&
                            c != '\r')
                        {
                            break;
                        }
                    }
                    // now we know the real limit (lazyLineEnd) for iteration
                    int xPos = 0;
                    int currentOffset = lastEndOffset;
                    boolean lineFinished = false;
                    while (currentOffset < bufferLength)
                    {
                        // quit at end of line; trailing whitespace never
                        // forces a wrap
                        if (currentOffset >= lazyLineEnd)
                        {
                            // end of meaningful text in line
                            currentOffset = lineEnd;
                            lineFinished = true;
                            break;
                        }
                        // Advance to the next fragment once the scan passes the current one's end,
                        // so widths use the right font style.
                        if (useFontStyle &&
                            fragment.endOffset <= currentOffset)
                        {
                            // pick up next fragment after crossing boundary
                            fragmentIndex++;
                            fragment = fragmentsList.get(fragmentIndex);
                            fragmentStyle = lookupStyle(styleRegistry,
                                                        fragment.styleName);
                            // MAKE sure we update for the right style
                            int fontStyle = fragmentStyle.getFontStyle();
                            Font font = fontHelper.getFont(fontStyle);
                            styleMetrics = fontHelper.getFontMetrics(font, randomComponent);
                        }
                        char c = textBuffer.getChar(currentOffset);
                        switch (c)
                        {
                            case '\t':
                                currentOffset++;
                                // Tab stops use the base font metrics and are measured from the
                                // left edge of the text area (xPos 0). printText computes them the
                                // same way, so pagination and output agree on tab positions.
                                xPos = getNextTabStop(fontMetrics,
                                                      tabSize,
                                                      xPos);
                                if (xPos >= printWidth)
                                {
                                    // tab runs past the right edge, wrap after it
                                    break;
                                }
                                continue;
                            case '\n':
                                currentOffset++;
                                lineFinished = true;
                                break;
                            case ' ':
                                currentOffset++;
                                xPos += styleMetrics.charWidth(' ');
                                if (xPos >= printWidth)
                                {
                                    // space runs past the right edge, wrap after it
                                    break;
                                }
                                continue;
                            // A visible character that does not fit is not consumed: currentOffset
                            // stays on it, so it starts the next printed line. Tab and space use
                            // >= and are consumed first, so the wrap falls after them.
                            default:
                                xPos += styleMetrics.charWidth(c);
                                if (xPos > printWidth)
                                {
                                    // character doesn't fit, it starts the next line
                                    break;
                                }
                                currentOffset++;
                                continue;
                        }
                        // any break out of the switch ends the printed line
                        break;
                    }
                    if (DEBUG)
                    {
                        System.err.println("inner loop " + xPos + " " + currentOffset + "/" + lastEndOffset + "/" + info.endOffsetArray[i]);
                    }
                    // the next printed line starts where this one stopped
                    lastEndOffset = currentOffset;
                    info.endOffsetArray[i] = lastEndOffset;
                    // for wrapped lines, mark them as wrapped AND do not
                    // increment the line number
                    if (lineFinished)
                    {
                        // The buffer line counter advances only when the whole line was consumed.
                        // A wrapped line keeps lastLine, so the next printed line is its
                        // continuation.
                        lastLine++;
                    }
                    else
                    {
                        info.wrappedArray[i] = true;
                    }
                    // once we hit end of document the page ends here
                    if (lastEndOffset == bufferLength)
                    {
                        // the last line of the document never shows as wrapped
                        info.wrappedArray[i] = false;
                        info.printedLines = i + 1;
                        break;
                    }
                }
                // i==linesPerPage -> page is full, prepare next page
                // i<linesPerPage -> result on last page, no need for loop
                if (useFontStyle)
                {
                    // The fragment list is rendered and recycled once per page. Fragments are not
                    // reused across pages.
                    renderer.recycleFragmentsList(fragmentsList);
                }
                totalPrintedLines += info.printedLines;
                pageList.add(info);
            }
            while (lastEndOffset != bufferLength);
            // save results because we're done
            printedLines = totalPrintedLines;
            numPages = pageList.size();
            pageArray = (PageInfo [])pageList.toArray(new PageInfo[numPages]);
        }
        else
        {
            // every buffer line prints on one printed line;
            // text past the right edge is clipped
            printedLines = bufferLines;
            // Ceiling division. With 130 lines and 55 lines per page this gives 2, then 110 < 130
            // bumps it to 3, and the last page holds 20 lines.
            numPages = bufferLines / linesPerPage;
            if ((linesPerPage * numPages) < bufferLines)
            {
                // rounding had to round down
                numPages++;
            }
            pageArray = new PageInfo[numPages];
            for (int i = 0; i < numPages; i++)
            {
                PageInfo info = new PageInfo(linesPerPage);
                pageArray[i] = info;
                int currentLine = i * linesPerPage;
                int index = 0;
                info.firstLine = currentLine + 1; // 1-relative line number
                // Stops at the end of the buffer, so only the last page can be short; printedLines
                // records how many slots are filled.
                while ((currentLine < bufferLines) && (index < linesPerPage))
                {
                    info.wrappedArray[index] = false;
                    info.startOffsetArray[index] = lineMap.getLineStartOffset(currentLine);
                    info.endOffsetArray[index] = lineMap.getLineEndOffset(currentLine);
                    // Post-increment stores a 1-relative line number and advances to the next
                    // buffer line.
                    info.lineNumberArray[index++] = ++currentLine;
                }
                info.printedLines = index;
            }
        }
        if (DEBUG)
        {
            System.err.println("repaginate ->");
        }
    }

    private BaseStyle lookupStyle(StyleRegistry styleRegistry, String styleName)
    {
        BaseStyle style = styleRegistry.lookupStyle(styleName);
        // A missing style is reported by name here rather than failing later on a null style.
        if (style == null)
        {
            throw new IllegalStateException("style not found: " + styleName);
        }
        return style;
    }

    /**
     * Any pagination elements are invalidated: remember to repaginate before you
     * print again.
     */
    protected void invalidate()
    {
        // Only numPages marks staleness. The other measurements keep their old values until the
        // next repaginate.
        numPages = -1;
    }

    /**
     * Recompute pagination if it hasn't been done yet
     */
    protected void repaginateIfNeeded()
    {
        if (numPages == -1)
        {
            // we have to paginate
            repaginate();
        }
    }

    /**
     * Tells you whether the page index is valid
     * @return true if it is valid
     */
    protected boolean isPageIndexValid(int pageIndex)
    {
        if ((pageIndex >= 0) && (pageIndex < numPages))
        {
            return true;
        }
        return false;
    }

    /**
     * Verifies that the page index is valid and throws an exception if it isn't
     */
    protected void verifyPageIndexValid(int pageIndex)
        throws IndexOutOfBoundsException
    {
        if (!isPageIndexValid(pageIndex))
        {
            throw new IndexOutOfBoundsException("bad index: " + pageIndex);
        }
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // Pageable interface
    //
    ////////////////////////////////////////////////////////////////////////

    /**
     * Returns the number of pages in the PrintJob, repaginating if needed.
     * @return the number of pages in the PrintJob
     */
    public int getNumberOfPages()
    {
        repaginateIfNeeded();
        return numPages;
    }

    /**
     * Returns the PageFormat of the page specified by pageIndex.
     * @param pageIndex the zero based index of the page whose
     * PageFormat is being requested
     */
    public PageFormat getPageFormat(int pageIndex)
        throws IndexOutOfBoundsException
    {
        repaginateIfNeeded();
        verifyPageIndexValid(pageIndex);
        return pageFormat;
    }

    /**
     * Returns the Printable instance responsible for rendering the page
     * specified by pageIndex.
     * @param pageIndex the zero based index of the page whose Printable is
     * being requested
     * @return the Printable that renders the page
     */
    public Printable getPrintable(int pageIndex)
        throws IndexOutOfBoundsException
    {
        repaginateIfNeeded();
        verifyPageIndexValid(pageIndex);
        return this;
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // Printable interface (single page)
    //
    ////////////////////////////////////////////////////////////////////////

    /**
     * Prints the page at the specified page index into the graphics
     * context in the specified format. A PrinterJob calls the printable interface to
     * request that a page be rendered into the context specified by graphics. The format
     * of the page to be drawn is specified by pageFormat. The zero based index of the requested
     * page is specified by pageIndex.
     * @param graphics the context into which the page is drawn
     * @param pageFormat the size and orientation of the page being drawn
     * @param pageIndex the zero based index of the page to be drawn
     * @return PAGE_EXISTS if the page is rendered successfully
     * or NO_SUCH_PAGE if pageIndex specifies a non-existent page.
     * @exception PrinterException thrown when the print job is terminated.
     */
    public int print(Graphics graphics, PageFormat pageFormat, int pageIndex)
        throws PrinterException
    {
        // print does not repaginate. Before getNumberOfPages or another Pageable call, numPages is
        // -1, so every index reports NO_SUCH_PAGE.
        if (!isPageIndexValid(pageIndex))
        {
            return NO_SUCH_PAGE;
        }
        printHeader(graphics, pageFormat, pageIndex);
        printLineNumbers(graphics, pageFormat, pageIndex);
        printWrappedSymbols(graphics, pageFormat, pageIndex);
        printText(graphics, pageFormat, pageIndex);
        return PAGE_EXISTS;
    }

    /**
     * Renders the header.
     */
    protected void printHeader(Graphics graphics,
                               PageFormat pageFormat,
                               int pageIndex)
    {
        if (headerHeight > 0)
        {
            // The header renders at the top of the imageable area: the file
            // name on the left, the page number right justified.
            int visibleStartX = (int)pageFormat.getImageableX();
            int visibleStartY = (int)pageFormat.getImageableY();
            int visibleWidth = (int)pageFormat.getImageableWidth();
            Font font = fontHelper.getBaseFont();
            graphics.setFont(font);
            graphics.setColor(Color.black);
            // draw the file name
            if (printOptions.getPrintFileHeader())
            {
                // The name shown is the text after the last '/', ':' or '\\'. "C:\src\A.java"
                // prints "A.java", and a name with none of them prints whole.
                int slashIndex = fileName.lastIndexOf('/');
                int colonIndex = fileName.lastIndexOf(':');
                int backslashIndex = fileName.lastIndexOf('\\');
                int start = Math.max(slashIndex, colonIndex);
                start = Math.max(start, backslashIndex);
                String fileNameOnly = fileName.substring(start+1);
                graphics.drawString(fileNameOnly,
                                    visibleStartX,
                                    visibleStartY+fontAscent);
            }
            // draw the page number, right justified
            int pageNumber = pageIndex + 1;
            // Renders as "2/5" for the second of five pages.
            String pageNumberText = pageNumber + "/" + numPages;
            // Measured with the base metrics, matching the base font set above.
            int pageNumberWidth = fontMetrics.stringWidth(pageNumberText);
            graphics.drawString(pageNumberText,
                                visibleStartX + visibleWidth - pageNumberWidth,
                                visibleStartY+fontAscent);
        }
    }

    /**
     * Renders the line number gutter. Since we store page line number
     * information, this task consists of iterating over the lines printed
     * for this page, updating line numbers, and leaving out the numbers of
     * wrapped continuation lines. There is no string manipulation.
     */
    protected void printLineNumbers(Graphics graphics,
                                    PageFormat pageFormat,
                                    int pageIndex)
    {
        if (gutterWidth > 0)
        {
            // line numbers are right aligned in the gutter left of the
            // text area
            int visibleStartX = (int)pageFormat.getImageableX();
            int visibleStartY = (int)pageFormat.getImageableY();
            Font font = fontHelper.getBaseFont();
            graphics.setFont(font);
            graphics.setColor(Color.black);
            // baseline of the first line of text
            int yPos = visibleStartY + fontAscent;
            if (headerHeight > 0)
            {
                yPos += headerHeight + HEADER_SPACING;
            }
            int xRightEdge = visibleStartX + gutterWidth;
            PageInfo pageInfo = pageArray[pageIndex];
            // set all the digits
            setNumber(digitArray, pageInfo.firstLine);
            int numLines = pageInfo.printedLines;
            int [] numberArray = pageInfo.lineNumberArray;
            int digitArraySize = digitArray.length;
            for (int i = 0; i < numLines; i++)
            {
                // In wrap mode firstLine is the buffer line containing the page's first offset. If
                // the page opens on a continuation, that number was printed on an earlier page, so
                // the counter moves on to the next line. For example, a page that continues line
                // 40 numbers its next new line 41.
                if (numberArray[i] == -1)
                {
                    // a continuation at the top of the page belongs to
                    // firstLine, so move on to the next line number
                    if (i == 0)
                    {
                        incrementNumber(digitArray);
                    }
                }
                else
                {
                    // calculate left edge and render
                    int width = fontMetrics.charsWidth(digitArray,
                                                       0,
                                                       digitArraySize);
                    graphics.drawChars(digitArray,
                                       0,
                                       digitArraySize,
                                       xRightEdge-width,
                                       yPos);
                    // add one to total number for each line
                    incrementNumber(digitArray);
                }
                // Every printed line, numbered or not, advances the baseline, so numbers stay
                // aligned with the text rows.
                yPos += fontHeight;
            }
        }
    }

    /**
     * Renders the wrapped line symbols. Similar to the line number loop, but we
     * render the given wrap symbol at the right edge for wrapped lines.
     */
    protected void printWrappedSymbols(Graphics graphics,
                                       PageFormat pageFormat,
                                       int pageIndex)
    {
        if (wrapSymbolWidth > 0)
        {
            // these glyphs are flush to the right edge of the imageable area
            int visibleStartX = (int)pageFormat.getImageableX();
            int visibleStartY = (int)pageFormat.getImageableY();
            int visibleWidth = (int)pageFormat.getImageableWidth();
            Font font = fontHelper.getBaseFont();
            graphics.setFont(font);
            graphics.setColor(Color.black);
            // baseline of the first line of text
            int yPos = visibleStartY + fontAscent;
            if (headerHeight > 0)
            {
                yPos += headerHeight + HEADER_SPACING;
            }
            // The symbol's right side sits flush with the right edge of the imageable area.
            int xPos = visibleStartX + visibleWidth - wrapSymbolWidth;
            PageInfo pageInfo = pageArray[pageIndex];
            int numLines = pageInfo.printedLines;
            boolean [] wrappedArray = pageInfo.wrappedArray;
            for (int i = 0; i < numLines; i++)
            {
                if (wrappedArray[i])
                {
                    graphics.drawString(wrapSymbol, xPos, yPos);
                }
                yPos += fontHeight;
            }
        }
    }

    /**
     * Renders the text. Characters are drawn in runs; every time the
     * fragment style changes, pending characters are flushed and the color
     * and font are updated. Tabs advance to the next tab stop.
     */
    protected void printText(Graphics graphics,
                             PageFormat pageFormat,
                             int pageIndex)
    {
        int visibleStartX = (int)pageFormat.getImageableX();
        int visibleStartY = (int)pageFormat.getImageableY();
        int visibleWidth = (int)pageFormat.getImageableWidth();
        int xStart = visibleStartX;
        int xPos = xStart;
        if (gutterWidth > 0)
        {
            xStart += (gutterWidth + GUTTER_SPACING);
            xPos = xStart;
        }
        int yPos = visibleStartY + fontAscent;
        if (headerHeight > 0)
        {
            yPos += headerHeight + HEADER_SPACING;
        }
        PageInfo pageInfo = pageArray[pageIndex];
        int numLines = pageInfo.printedLines;
        int [] startOffsetArray = pageInfo.startOffsetArray;
        int [] endOffsetArray = pageInfo.endOffsetArray;
        if (numLines == 0)
        {
            // nothing to print on this page
            return;
        }
        // iterate over range of offsets and draw
        LineMap lineMap = document.getLineMap();
        TextBuffer textBuffer = document.getTextBuffer();
        // used to find out where the proper styles live
        DocumentRenderer renderer = document.getDocumentRenderer();
        EditorProperties props = EditorProperties.getProperties();
        StyleRegistry styleRegistry = props.getStyleRegistry();
        // used to print styles/colors
        StyledFragment fragment = null;
        StyledFragmentsList fragmentsList = null;
        BaseStyle fragmentStyle = null;
        int numFragments = 0;
        int fragmentIndex = 0;
        // initialize the style values based on printing mode settings
        FontMetrics styleMetrics = fontMetrics;
        // on by default
        boolean printColors = true;
        boolean printStyles = printOptions.getPrintFontStyles();
        // printColors is always true, so the fragments are rendered for every page that has lines.
        if (printColors || printStyles)
        {
            // if either print colors/styles, we need at least ONE Fragment
            // to initialize the fragment loop
            int firstOffset = startOffsetArray[0];
            // The page's first and last buffer lines bound the fragments needed to style all of
            // its printed lines.
            int lastOffset = endOffsetArray[numLines-1];
            int firstLine = lineMap.getLineFromOffset(firstOffset);
            int lastLine = lineMap.getLineFromOffset(lastOffset);
            document.readLock();
            try
            {
                fragmentsList = renderer.renderLines(firstLine, lastLine);
            }
            finally
            {
                document.readUnlock();
            }
            if (fragmentsList == null)
            {
                throw new IllegalStateException("empty fragments list");
            }
            numFragments = fragmentsList.size();
            // iterate to the target position: the first fragment
            // ending after this offset
            for (; fragmentIndex < numFragments; fragmentIndex++)
            {
                fragment = fragmentsList.get(fragmentIndex);
                if (fragment.endOffset > firstOffset)
                {
                    // found match; fragment holds the right style
                    break;
                }
            }
            fragmentStyle = lookupStyle(styleRegistry, fragment.styleName);
        }
        if (printStyles)
        {
            int fontStyle = fragmentStyle.getFontStyle();
            Font font = fontHelper.getFont(fontStyle);
            styleMetrics = fontHelper.getFontMetrics(font, randomComponent);
            graphics.setFont(font);
        }
        else
        {
            Font baseFont = fontHelper.getBaseFont();
            graphics.setFont(baseFont);
        }
        if (printColors)
        {
            Color color = fragmentStyle.getForegroundColor();
            // white text prints as black
            if (color.equals(Color.white))
            {
                color = Color.black;
            }
            graphics.setColor(color);
        }
        else
        {
            graphics.setColor(Color.black);
        }
        for (int i = 0; i < numLines; i++)
        {
            // move to the left for each iteration
            xPos = xStart;
            int startOffset = startOffsetArray[i];
            int endOffset = endOffsetArray[i];
            textBuffer.getText(startOffset,
                               endOffset - startOffset,
                               segment);
            char [] buffer = segment.array;
            int bufferStart = segment.offset;
            int bufferEnd = segment.offset + segment.count;
            int lastPaintOffset = bufferStart;
            int currentOffset;
            // convert raw offsets to model offsets by subtracting differential
            int adjustRelative = bufferStart - startOffset;
            // total number of characters waiting for painting at once
            int charsToPaint = 0;
            // total width of all the above characters
            int charsWidth = 0;
            outerloop:
            for (currentOffset = bufferStart;
                 currentOffset < bufferEnd;
                 currentOffset++)
            {
                // iterate over styles if needed, honoring adjustment
                // flush all pending characters for correct width
                if (printStyles || printColors)
                {
                    // Crossing a fragment boundary flushes the pending run before font or color
                    // change. Each drawChars call is then drawn in a single style, and its width
                    // was summed with that style's metrics.
                    if (fragment.endOffset <= (currentOffset - adjustRelative))
                    {
                        // time to draw the pending data
                        if (charsToPaint > 0)
                        {
                            graphics.drawChars(buffer,
                                               lastPaintOffset,
                                               charsToPaint,
                                               xPos,
                                               yPos);
                            // calculated as we go
                            xPos += charsWidth;
                            charsToPaint = 0;
                            charsWidth = 0;
                            lastPaintOffset = currentOffset;
                        }
                        fragmentIndex++;
                        fragment = fragmentsList.get(fragmentIndex);
                        fragmentStyle = lookupStyle(styleRegistry,
                                                    fragment.styleName);
                        if (printColors)
                        {
                            Color color = fragmentStyle.getForegroundColor();
                            // white text prints as black
                            if (color.equals(Color.white))
                            {
                                color = Color.black;
                            }
                            graphics.setColor(color);
                        }
                        if (printStyles)
                        {
                            int fontStyle = fragmentStyle.getFontStyle();
                            Font font = fontHelper.getFont(fontStyle);
                            styleMetrics = fontHelper.getFontMetrics(font,
                                                                     randomComponent);
                            graphics.setFont(font);
                        }
                    }
                }
                char c = buffer[currentOffset];
                switch (c)
                {
                    case '\t':
                        // flush pending characters before updating xPos,
                        // then skip the tab character itself
                        if (charsToPaint > 0)
                        {
                            graphics.drawChars(buffer,
                                               lastPaintOffset,
                                               charsToPaint,
                                               xPos,
                                               yPos);
                            xPos += charsWidth;
                            charsToPaint = 0;
                            charsWidth = 0;
                        }
                        // The tab itself is never drawn; the next run starts after it.
                        lastPaintOffset = currentOffset + 1;
                        // Compute the tab stop relative to xStart, as pagination did from 0. With
                        // tabSize 4 and a 6 px space, stops fall every 24 px, so xAbs 30 moves to
                        // 48.
                        int xAbs = xPos - xStart;
                        xPos = getNextTabStop(fontMetrics, tabSize, xAbs) +
                            xStart;
                        break;
                    case '\r':
                    case '\n':
                        // pending data is painted after the loop
                        break outerloop;
                    case '\0':
                    default:
                        // collect characters into the pending run
                        charsToPaint++;
                        charsWidth += styleMetrics.charWidth(c);
                        break;
                }
            }
            // flush any pending raw text
            if (charsToPaint > 0)
            {
                graphics.drawChars(buffer,
                                   lastPaintOffset,
                                   charsToPaint,
                                   xPos,
                                   yPos);
            }
            yPos += fontHeight;
        }
        // Recycled once, after every line of the page has been drawn.
        if (fragmentsList != null)
        {
            renderer.recycleFragmentsList(fragmentsList);
        }
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // Helpers (for both word wrap and clipping modes)
    //
    ////////////////////////////////////////////////////////////////////////

    /**
     * Returns the position of the next tab stop in pixels.
     * @return the x position of the next tab stop, given an x position and a tab width in spaces
     * @param xPos The x position (from left edge), which measures the distance traversed by characters
     */
    private static int getNextTabStop(FontMetrics metrics, int tabSize, int xPos)
    {
        int spaceSize = metrics.charWidth(' ');
        int tabPixels = tabSize * spaceSize;
        // number of complete tab widths already passed
        int numTabs = xPos / tabPixels;
        // A position exactly on a stop moves to the following one. With 24 px stops, both 0 and 24
        // go to 24 and 48 respectively.
        int nextStop = tabPixels * (numTabs + 1);
        return nextStop;
    }

    /**
     * Returns the width of any one digit character, calculated as the
     * maximum pixel width over the digits 0 through 9.
     * @return the width of any one digit for this font metrics
     */
    private static int digitWidth(FontMetrics metrics)
    {
        // Using the widest digit guarantees any line number fits in the gutter, even in
        // proportional fonts.
        int maxWidth = 0;
        for (char c = '0'; c <= '9'; c++)
        {
            int width = metrics.charWidth(c);
            maxWidth = Math.max(width, maxWidth);
        }
        return maxWidth;
    }

    /**
     * Returns the number of digits for a number,
     * @return the number of digits needed to represent this number as a base-10 integer number
     * @param number a number from 0 to MAX_INT
     */
    public static int numDigits(int number)
    {
        // Fast paths for small counts. Any negative number also returns 1.
        if (number < 10)
        {
            return 1;
        }
        else if (number < 100)
        {
            return 2;
        }
        else if (number < 1000)
        {
            return 3;
        }
        // larger numbers: count by division
        int digits = 0;
        // Count divisions until zero; 12345 gives 5.
        do
        {
            digits++;
        }
        while ((number/=10) != 0);
        return digits;
    }

    /**
     * Writes a number right aligned into the array, padded with spaces on
     * the left. If the array's length is less than the number's length,
     * the copy fails with an array index exception.
     *
     * @param numberChars an array into which the number is copied
     * @param number a number whose string representation is copied into the array starting at its last position (tail aligned)
     */
    public static void setNumber(char [] numberChars, int number)
    {
        int numberWidth = numberChars.length;
        // pad with spaces to fill entire array
        for (int i = 0; i < numberWidth; i++)
        {
            // Spaces pad the left; incrementNumber reads a space as 0.
            numberChars[i] = ' ';
        }
        String numberStr = Integer.toString(number);
        char [] numberStrChars = numberStr.toCharArray();
        // copy the digits to the tail of the array
        int numberStrLen = numberStrChars.length;
        // If the number is longer than the array this goes negative and arraycopy throws.
        int startOffset = numberWidth - numberStrLen;
        System.arraycopy(numberStrChars, 0, numberChars, startOffset, numberStrLen);
    }

    /**
     * Increments a character array that represents a [left] spaces + decimal digit string.
     * <ul>
     * <li>A space is understood to represent the digit 0.
     * <li>The number of digits is the array's length.
     * <li>A carry past the first digit location is dropped.
     * </ul>
     */
    public static void incrementNumber(char [] number)
    {
        int numberWidth = number.length;
        // first iteration: always assumes carry +1
        // all subsequent iterations propagate carry
        int carry = 1;
        for (int i = numberWidth - 1; i >= 0; i--)
        {
            char c = number[i];
            // A leading space counts as 0, so a carry can turn it into a digit, as in " 99"
            // becoming "100".
            int digit = (c == ' ')? 0: (c - '0');
            digit += carry;
            carry = 0;
            if (digit > 9)
            {
                carry = 1;
                digit -= 10;
            }
            number[i] = (char)(digit + '0');
            // if no overflow, quit immediately after incrementing just one digit
            if (carry == 0)
            {
                // Stop at the first position that absorbs the carry; higher digits stay as they
                // are.
                break;
            }
        }
    }
}
