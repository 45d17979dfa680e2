package oracle.javatools.editor;

/**
 * A selection given by its two ends: the dot, where the caret is, and the mark, where the
 * selection was started.  The dot may lie before or after the mark; getStart() and getEnd()
 * give the ends in document order.  An empty selection (dot equal to mark) is a plain caret.
 *
 * @see MultiSelectionSupport
 */
public class Selection {
  private final int dot;
  private final int mark;

  /**
   * Creates a selection.
   *
   * @param dot the offset of the caret end
   * @param mark the offset of the anchor end
   */
  public Selection(int dot, int mark) {
    this.dot = dot;
    this.mark = mark;
  }

  /**
   * @return the offset of the caret end
   */
  public int getDot() {
    return dot;
  }

  /**
   * @return the offset of the anchor end
   */
  public int getMark() {
    return mark;
  }

  /**
   * @return the lower of the dot and the mark
   */
  public int getStart() {
    return Math.min(dot, mark);
  }

  /**
   * @return the higher of the dot and the mark
   */
  public int getEnd() {
    return Math.max(dot, mark);
  }
}
