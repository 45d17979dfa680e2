package oracle.javatools.compare.algorithm;

import oracle.javatools.compare.CompareContributor;
import oracle.javatools.compare.CompareDifference;
import oracle.javatools.compare.CompareModel;
import oracle.javatools.compare.CompareType;
import oracle.javatools.compare.ContributorKind;

/**
 * A compare model of a first and a second contributor. Subclasses supply the differences.
 */
public abstract class BaseCompareModel implements CompareModel {

  private final CompareContributor _first;

  private final CompareContributor _second;

  private final CompareType _type;

  protected BaseCompareModel(CompareContributor first, CompareContributor second, CompareType type) {
    _first = first;
    _second = second;
    _type = type;
  }

  /**
   * @return the first or second contributor; null for the ancestor, which a two-way model lacks
   */
  public CompareContributor getContributor(ContributorKind contributorKind) {
    if (contributorKind == ContributorKind.FIRST) {
      return _first;
    }
    if (contributorKind == ContributorKind.SECOND) {
      return _second;
    }
    return null;
  }

  public CompareType getType() {
    return _type;
  }

  public int getDifferenceCount() {
    return getDifferences().length;
  }

  public int getConflictCount() {
    int count = 0;
    for (CompareDifference difference : getDifferences()) {
      if (difference.isConflict()) {
        count++;
      }
    }
    return count;
  }

  public int getResolvedCount() {
    int count = 0;
    for (CompareDifference difference : getDifferences()) {
      if (difference.isConflict() && difference.isResolved()) {
        count++;
      }
    }
    return count;
  }
}
