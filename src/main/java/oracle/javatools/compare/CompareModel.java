package oracle.javatools.compare;

/**
 * The result of comparing contributors: the contributors themselves and the differences found
 * between them, in the order they occur.
 */
public interface CompareModel {

  /**
   * @param contributorKind which contributor
   * @return the contributor, or null when the model has none of that kind (for example the
   * ancestor of a two-way compare)
   */
  CompareContributor getContributor(ContributorKind contributorKind);

  /**
   * @return the differences in the order they occur; an empty array when the contributors are
   * equal
   */
  CompareDifference[] getDifferences();

  /**
   * @return the number of differences
   */
  int getDifferenceCount();

  /**
   * @return the number of differences that are conflicts
   */
  int getConflictCount();

  /**
   * @return the number of conflicts that are resolved
   */
  int getResolvedCount();

  /**
   * @return the kind of content compared
   */
  CompareType getType();
}
