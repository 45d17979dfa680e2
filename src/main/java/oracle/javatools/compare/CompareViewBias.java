package oracle.javatools.compare;

/**
 * The side of a view that holds the newer content: content found only on that side is an
 * addition, content missing there a removal.
 */
public enum CompareViewBias {
  /** The second (right) contributor is the newer. */
  RIGHT
}
