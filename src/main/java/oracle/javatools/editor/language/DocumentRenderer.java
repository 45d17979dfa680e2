package oracle.javatools.editor.language;

import javax.swing.event.DocumentEvent;

/**
 * Turns the text of a document into styled fragments for painting, printing and measuring.
 * A renderer is obtained from the document's {@link LanguageSupport} and is told about every
 * change of the document before its listeners are.
 */
public interface DocumentRenderer {
  /**
   * Renders the lines from <code>startLine</code> to <code>endLine</code>, both included. The
   * fragments cover the text of those lines, line ends included, in offset order and without
   * gaps; there is at least one. The caller hands the list back through
   * {@link #recycleFragmentsList} when done.
   */
  public StyledFragmentsList renderLines(int startLine, int endLine);

  /**
   * Takes back a list answered by this renderer, for reuse.
   */
  public void recycleFragmentsList(StyledFragmentsList fragmentsList);

  /**
   * Answers in <code>lineRange</code> the first and last line whose rendering a change of the
   * document may have altered. The change has already been applied.
   */
  public void calculateDamage(DocumentEvent event, NumberRange lineRange);

  /**
   * Tells the renderer about a change of the document, right after the change.
   */
  public void notifyUpdate(DocumentEvent event);
}
