package oracle.javatools.editor.language;

/**
 * A {@link DocumentRenderer} that can render any range of offsets, so that a very long line is
 * not rendered whole to paint a part of it.
 */
public interface DocumentRenderer2
  extends DocumentRenderer {
  /**
   * Renders the text from <code>startOffset</code> up to <code>endOffset</code>. The fragments
   * cover that text in offset order and without gaps; there is at least one.
   */
  public StyledFragmentsList renderOffets(int startOffset, int endOffset);
}
