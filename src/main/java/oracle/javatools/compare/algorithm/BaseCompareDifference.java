package oracle.javatools.compare.algorithm;

import oracle.javatools.compare.CompareDifference;
import oracle.javatools.compare.ContributorKind;

/**
 * A block of a compare model: either a part where the contributors agree or a difference.
 */
public abstract class BaseCompareDifference extends CompareDifference {

  private final int _kind;

  /**
   * @param kind 0 for a block where the contributors agree, 2 for a difference
   */
  protected BaseCompareDifference(int kind) {
    _kind = kind;
  }

  /**
   * @return 0 for a block where the contributors agree, 2 for a difference
   */
  public int getKind() {
    return _kind;
  }

  /**
   * @param contributorKind the contributor
   * @return true when the block holds content of that contributor
   */
  public abstract boolean hasContribution(ContributorKind contributorKind);

  /**
   * @return true for a difference where both contributors hold content, that is where one
   * replaces the other
   */
  public boolean isChange(ContributorKind firstContributor, ContributorKind secondContributor) {
    return _kind != 0 && hasContribution(firstContributor) && hasContribution(secondContributor);
  }

  /**
   * A two-way difference is never a conflict: a conflict needs an ancestor that both sides
   * changed.
   */
  public boolean isConflict() {
    return false;
  }
}
