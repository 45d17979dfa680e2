package oracle.javatools.editor.highlight;

import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.OffsetMark;
import oracle.javatools.buffer.TextBuffer;

/**
 * A highlight in a {@link HighlightLayer}: a range of text and its style. The range follows
 * the edits of the text; text typed at either end of it stays outside. A line highlight
 * always covers the whole line its start is on, line end included.
 */
public final class HighlightedText {
  private final TextBuffer textBuffer;
  private final HighlightStyle style;
  private final boolean lineHighlight;
  private OffsetMark startMark;
  private OffsetMark endMark;

  HighlightedText(TextBuffer textBuffer, HighlightStyle style, int startOffset, int endOffset,
                  boolean lineHighlight) {
    this.textBuffer = textBuffer;
    this.style = style;
    this.lineHighlight = lineHighlight;
    // A line highlight keeps text typed at the start of its line; a range highlight does not.
    // The end of a line highlight is that of its line, so it needs no mark.
    startMark = textBuffer.addOffsetMark(startOffset, !lineHighlight);
    if (!lineHighlight) {
      endMark = textBuffer.addOffsetMark(endOffset, false);
    }
  }

  public int getStartOffset() {
    if (lineHighlight) {
      LineMap lineMap = textBuffer.getLineMap();
      return lineMap.getLineStartOffset(lineMap.getLineFromOffset(startMark.getOffset()));
    }
    return startMark.getOffset();
  }

  public int getEndOffset() {
    if (lineHighlight) {
      LineMap lineMap = textBuffer.getLineMap();
      return lineMap.getLineEndOffset(lineMap.getLineFromOffset(startMark.getOffset()));
    }
    // The marks of an empty range can part when text is typed between them; the range stays
    // empty then.
    return Math.max(startMark.getOffset(), endMark.getOffset());
  }

  HighlightStyle getStyle() {
    return style;
  }

  boolean isLineHighlight() {
    return lineHighlight;
  }

  /**
   * Answers whether this is a line highlight on the last line of the text.
   */
  boolean isOnLastLine() {
    LineMap lineMap = textBuffer.getLineMap();
    return lineHighlight &&
      lineMap.getLineFromOffset(startMark.getOffset()) == lineMap.getLineCount() - 1;
  }

  void setOffsets(int startOffset, int endOffset) {
    startMark.setOffset(startOffset);
    if (endMark != null) {
      endMark.setOffset(endOffset);
    }
  }

  void dispose() {
    if (startMark != null) {
      textBuffer.removeOffsetMark(startMark);
      startMark = null;
    }
    if (endMark != null) {
      textBuffer.removeOffsetMark(endMark);
      endMark = null;
    }
  }
}
