package oracle.javatools.compare;

/**
 * The role of a contributor in a compare model.
 */
public enum ContributorKind {
  /** The first contributor, shown on the left. */
  FIRST,
  /** The second contributor, shown on the right. */
  SECOND,
  /** The common ancestor of a three-way merge, shown in the center. */
  ANCESTOR
}
