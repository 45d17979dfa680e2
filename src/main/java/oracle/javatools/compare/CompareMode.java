package oracle.javatools.compare;

/**
 * How a view shows its contributors.
 */
public enum CompareMode {
  /** A first and a second contributor side by side. */
  TWO_WAY_COMPARE,
  /** A first and a second contributor merged into their common ancestor, shown between them. */
  THREE_WAY_MERGE
}
