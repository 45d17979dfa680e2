package oracle.javatools.compare.algorithm;

import oracle.javatools.compare.CompareContributor;
import oracle.javatools.compare.CompareDifference;
import oracle.javatools.compare.CompareModel;
import oracle.javatools.compare.CompareType;
import oracle.javatools.compare.ContributorKind;

/**
 * A compare model of a first and a second contributor, and of their common ancestor in a three-way
 * merge. Subclasses supply the differences.
 */
public abstract class BaseCompareModel implements CompareModel {

  private final CompareContributor _first;

  private final CompareContributor _second;

  private final CompareContributor _ancestor;

  private final CompareType _type;

  /**
   * @param ancestor the common ancestor, or null for a two-way model
   */
  protected BaseCompareModel(CompareContributor first, CompareContributor second,
                             CompareContributor ancestor, CompareType type) {
    _first = first;
    _second = second;
    _ancestor = ancestor;
    _type = type;
  }

  /**
   * @return the contributor of that kind; null for the ancestor of a two-way model
   */
  public CompareContributor getContributor(ContributorKind contributorKind) {
    if (contributorKind == ContributorKind.FIRST) {
      return _first;
    }
    if (contributorKind == ContributorKind.SECOND) {
      return _second;
    }
    return contributorKind == ContributorKind.ANCESTOR ? _ancestor : null;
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
