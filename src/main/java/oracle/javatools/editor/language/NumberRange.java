package oracle.javatools.editor.language;

/**
 * A mutable range of numbers, such as offsets or lines, from <code>start</code> to
 * <code>end</code>. The fields are public so that callers can reuse one range for many
 * queries without allocating.
 */
public final class NumberRange {
  public int start;
  public int end;

  public NumberRange(int start, int end) {
    this.start = start;
    this.end = end;
  }

  /**
   * Creates a copy of another range.
   */
  public NumberRange(NumberRange range) {
    this(range.start, range.end);
  }
}
