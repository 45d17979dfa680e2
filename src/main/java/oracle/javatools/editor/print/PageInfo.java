package oracle.javatools.editor.print;

/**
 * What one printed page holds, as worked out by pagination: the buffer
 * range of each printed line, the line number it shows and whether it
 * wraps on to the next printed line.
 */
final class PageInfo
{
    /** The 1-relative number of the buffer line the page starts in */
    int firstLine;
    /** The number of printed lines used on this page */
    int printedLines;
    /** Per printed line: the 1-relative line number, or -1 for a continuation */
    final int [] lineNumberArray;
    /** Per printed line: the buffer offset it starts at */
    final int [] startOffsetArray;
    /** Per printed line: the buffer offset it ends at (exclusive) */
    final int [] endOffsetArray;
    /** Per printed line: whether its buffer line goes on in the next printed line */
    final boolean [] wrappedArray;

    /**
     * Creates the page data for a page of at most the given number of
     * printed lines.
     * @param linesPerPage the number of printed lines that fit on a page
     */
    PageInfo(int linesPerPage)
    {
        // an empty document still records one (empty) line
        int size = Math.max(1, linesPerPage);
        lineNumberArray = new int[size];
        startOffsetArray = new int[size];
        endOffsetArray = new int[size];
        wrappedArray = new boolean[size];
    }
}
