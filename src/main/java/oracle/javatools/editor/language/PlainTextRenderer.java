package oracle.javatools.editor.language;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.DocumentEvent;

import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.ReadTextBuffer;

/**
 * The renderer of plain text: all text is one fragment in the built-in plain style. A change
 * only alters the rendering of the lines it touches.
 */
final class PlainTextRenderer
  implements DocumentRenderer2 {
  /** At most this many lists are kept for reuse. */
  private static final int POOL_SIZE = 4;

  private final ReadTextBuffer textBuffer;
  private final List<StyledFragmentsList> pool = new ArrayList<StyledFragmentsList>(POOL_SIZE);

  PlainTextRenderer(ReadTextBuffer textBuffer) {
    this.textBuffer = textBuffer;
  }

  public StyledFragmentsList renderLines(int startLine, int endLine) {
    LineMap lineMap = textBuffer.getLineMap();
    return renderOffets(lineMap.getLineStartOffset(startLine), lineMap.getLineEndOffset(endLine));
  }

  public StyledFragmentsList renderOffets(int startOffset, int endOffset) {
    StyledFragmentsList fragmentsList = allocFragmentsList();
    // Even an empty range, such as an empty last line, gets its fragment: callers read the
    // style of the first fragment.
    fragmentsList.add(startOffset, endOffset, BuiltInStyles.PLAIN_STYLE);
    return fragmentsList;
  }

  public void recycleFragmentsList(StyledFragmentsList fragmentsList) {
    fragmentsList.clear();
    synchronized (pool) {
      if (pool.size() < POOL_SIZE && !pool.contains(fragmentsList)) {
        pool.add(fragmentsList);
      }
    }
  }

  public void calculateDamage(DocumentEvent event, NumberRange lineRange) {
    LineMap lineMap = textBuffer.getLineMap();
    int offset = event.getOffset();
    lineRange.start = lineMap.getLineFromOffset(offset);
    // Inserted text spans from its offset to its end; removed text is gone and leaves only the
    // line where it was.
    if (event.getType() == DocumentEvent.EventType.INSERT) {
      lineRange.end = lineMap.getLineFromOffset(offset + event.getLength());
    } else {
      lineRange.end = lineRange.start;
    }
  }

  public void notifyUpdate(DocumentEvent event) {
    // Plain text keeps no state about the text, so a change needs no bookkeeping.
  }

  private StyledFragmentsList allocFragmentsList() {
    synchronized (pool) {
      if (!pool.isEmpty()) {
        return pool.remove(pool.size() - 1);
      }
    }
    return new StyledFragmentsList();
  }
}
