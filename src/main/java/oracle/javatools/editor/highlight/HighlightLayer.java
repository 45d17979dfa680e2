package oracle.javatools.editor.highlight;

import java.util.ArrayList;
import java.util.List;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;

/**
 * A group of highlights of one editor, made by one client, such as the selection, the brace
 * matches or the find results. The editor creates its layers and paints the highlights of
 * all of them; see {@link BasicEditorPane#createHighlightLayer()}.
 * <p>
 * Each change repaints the editor; changes between {@link #beginBlockUpdate()} and
 * {@link #endBlockUpdate()} repaint it once, at the end.
 */
public final class HighlightLayer {
  /** Fetch type of {@link #renderHighlights(HighlightFragmentsList, int, int, int)}: ranges. */
  public static final int RANGE_HIGHLIGHTS = 1;

  /** Fetch type of {@link #renderHighlights(HighlightFragmentsList, int, int, int)}: lines. */
  public static final int LINE_HIGHLIGHTS = 2;

  private final BasicEditorPane editor;
  private final List<HighlightedText> highlights = new ArrayList<HighlightedText>();
  private int blockUpdateDepth;
  private boolean changedInBlock;

  public HighlightLayer(BasicEditorPane editor) {
    this.editor = editor;
  }

  /**
   * Highlights the text from <code>startOffset</code> up to <code>endOffset</code>.
   *
   * @return the highlight, to change or remove it later
   */
  public HighlightedText addHighlight(HighlightStyle style, int startOffset, int endOffset) {
    return add(new HighlightedText(getTextBuffer(), style, startOffset, endOffset, false));
  }

  /**
   * Highlights a whole line, line end included, and the area after its text.
   *
   * @param line the line, from 0
   * @return the highlight, to change or remove it later
   */
  public HighlightedText addLineHighlight(HighlightStyle style, int line) {
    TextBuffer textBuffer = getTextBuffer();
    int lineStart = textBuffer.getLineMap().getLineStartOffset(line);
    return add(new HighlightedText(textBuffer, style, lineStart, lineStart, true));
  }

  /**
   * Moves a highlight of this layer to other offsets. A line highlight moves to the line of
   * the new start offset.
   */
  public void changeHighlight(HighlightedText highlight, int startOffset, int endOffset) {
    synchronized (highlights) {
      if (!highlights.contains(highlight)) {
        return;
      }
      highlight.setOffsets(startOffset, endOffset);
    }
    changed();
  }

  /**
   * Removes a highlight of this layer.
   */
  public void removeHighlight(HighlightedText highlight) {
    synchronized (highlights) {
      if (!highlights.remove(highlight)) {
        return;
      }
      highlight.dispose();
    }
    changed();
  }

  /**
   * Removes every highlight of this layer.
   */
  public void removeAllHighlights() {
    synchronized (highlights) {
      if (highlights.isEmpty()) {
        return;
      }
      for (HighlightedText highlight : highlights) {
        highlight.dispose();
      }
      highlights.clear();
    }
    changed();
  }

  public boolean hasHighlights() {
    synchronized (highlights) {
      return !highlights.isEmpty();
    }
  }

  /**
   * Begins a group of changes that repaint the editor once, when the group ends. Groups nest.
   */
  public void beginBlockUpdate() {
    synchronized (highlights) {
      blockUpdateDepth++;
    }
  }

  /**
   * Ends a group of changes begun by {@link #beginBlockUpdate()}.
   */
  public void endBlockUpdate() {
    boolean repaint;
    synchronized (highlights) {
      if (blockUpdateDepth == 0) {
        throw new IllegalStateException("no block update in progress");
      }
      blockUpdateDepth--;
      repaint = (blockUpdateDepth == 0 && changedInBlock);
      if (blockUpdateDepth == 0) {
        changedInBlock = false;
      }
    }
    if (repaint) {
      editor.repaint();
    }
  }

  /**
   * Merges the highlights of this layer that overlap the text from <code>startOffset</code> to
   * <code>endOffset</code> into the list, cut to that text.
   */
  public void renderHighlights(HighlightFragmentsList fragmentsList, int startOffset,
                               int endOffset) {
    renderHighlights(fragmentsList, RANGE_HIGHLIGHTS | LINE_HIGHLIGHTS, startOffset, endOffset);
  }

  /**
   * Merges the highlights of the fetch type that overlap the text from
   * <code>startOffset</code> to <code>endOffset</code> into the list, cut to that text.
   * A line highlight on the last line also sets the sentinel styles of the list, when the
   * range reaches the end of the text.
   *
   * @param fetchType {@link #RANGE_HIGHLIGHTS}, {@link #LINE_HIGHLIGHTS}, or both
   */
  public void renderHighlights(HighlightFragmentsList fragmentsList, int fetchType,
                               int startOffset, int endOffset) {
    TextBuffer textBuffer = getTextBuffer();
    textBuffer.readLock();
    try {
      int length = textBuffer.getLength();
      synchronized (highlights) {
        for (HighlightedText highlight : highlights) {
          int type = highlight.isLineHighlight() ? LINE_HIGHLIGHTS : RANGE_HIGHLIGHTS;
          if ((fetchType & type) == 0) {
            continue;
          }
          int start = highlight.getStartOffset();
          int end = highlight.getEndOffset();
          if (endOffset >= length && highlight.isOnLastLine()) {
            fragmentsList.addSentinel(highlight.getStyle());
          }
          fragmentsList.addHighlight(highlight.getStyle(), Math.max(start, startOffset),
                                     Math.min(end, endOffset));
        }
      }
    } finally {
      textBuffer.readUnlock();
    }
  }

  private HighlightedText add(HighlightedText highlight) {
    synchronized (highlights) {
      highlights.add(highlight);
    }
    changed();
    return highlight;
  }

  private void changed() {
    synchronized (highlights) {
      if (blockUpdateDepth > 0) {
        changedInBlock = true;
        return;
      }
    }
    editor.repaint();
  }

  private TextBuffer getTextBuffer() {
    return ((BasicDocument)editor.getDocument()).getTextBuffer();
  }
}
