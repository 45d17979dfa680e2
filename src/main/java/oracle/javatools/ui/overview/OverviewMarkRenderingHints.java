package oracle.javatools.ui.overview;

/**
 * Hints that a mark gives on how it is painted. A mark that implements this interface and has
 * none of the hints set is painted as a box over the range it covers.
 */
public interface OverviewMarkRenderingHints {
  /**
   * The hints, each set to {@link Boolean#TRUE} to turn it on.
   */
  public enum Hint {
    /** Paint the mark as a solid line across the overview at its start, like a caret. */
    LINE,
    /** Paint the mark as a dotted line across the overview at its start. */
    DOTTED_LINE
  }

  /**
   * @param hint the hint
   * @return the value of the hint, or null if it is not set
   */
  public Object getValue(Hint hint);

  /**
   * @param hint the hint
   * @param value its new value; null unsets it
   */
  public void putValue(Hint hint, Object value);
}
