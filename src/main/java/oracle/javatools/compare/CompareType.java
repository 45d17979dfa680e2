package oracle.javatools.compare;

/**
 * The kind of content a compare model holds.
 */
public enum CompareType {
  /** Lines of text: a block can be inserted next to the content of the other side. */
  TEXT,
  /** Entries of a list: each difference holds at most one entry of each side. */
  LIST
}
