package oracle.javatools.editor;

import oracle.javatools.buffer.OffsetMark;
import oracle.javatools.buffer.TextBuffer;

/**
 * A range of text in a text buffer. The range is held by offset marks, so its offsets follow the
 * text as it is edited; text inserted right at either end stays outside. A range that is no longer used must be disposed to release its marks.
 */
public class TextRange
{
    /**
     * Creates a range over [startOffset, endOffset) of the buffer.
     * 
     * @param textBuffer
     *            the buffer holding the text.
     * @param startOffset
     *            start of the range.
     * @param endOffset
     *            end of the range.
     */
    public TextRange(TextBuffer textBuffer, int startOffset, int endOffset)
    {
        this.textBuffer = textBuffer;
        // Text typed right at either end stays outside the range.
        startMark = textBuffer.addOffsetMark(startOffset, true);
        endMark = textBuffer.addOffsetMark(endOffset, false);
    }

    /**
     * @return the current start offset of the range, or -1 once disposed.
     */
    public int getStartOffset()
    {
        OffsetMark mark = startMark;
        return (mark != null) ? mark.getOffset() : -1;
    }

    /**
     * @return the current end offset of the range, or -1 once disposed.
     */
    public int getEndOffset()
    {
        OffsetMark mark = endMark;
        return (mark != null) ? mark.getOffset() : -1;
    }

    /**
     * Releases the offset marks of the range. Disposing twice does nothing.
     */
    public synchronized void dispose()
    {
        if (startMark != null) {
            textBuffer.removeOffsetMark(startMark);
            textBuffer.removeOffsetMark(endMark);
            startMark = null;
            endMark = null;
        }
    }

    private final TextBuffer textBuffer;
    private volatile OffsetMark startMark;
    private volatile OffsetMark endMark;
}
