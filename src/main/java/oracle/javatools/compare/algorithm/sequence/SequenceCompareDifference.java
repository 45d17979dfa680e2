package oracle.javatools.compare.algorithm.sequence;

import oracle.javatools.compare.ContributorKind;
import oracle.javatools.compare.algorithm.BaseCompareDifference;

/**
 * A block of two (or three) sequences: the index of its first element and its number of
 * elements in each contributor. A contributor with length 0 holds nothing in the block; its start
 * is then the index before which the block lies.
 */
public class SequenceCompareDifference extends BaseCompareDifference {

  private int _firstStart;
  private int _firstLength;
  private int _secondStart;
  private int _secondLength;
  private int _ancestorStart;
  private int _ancestorLength;
  private boolean _conflict;

  /**
   * @param kind 0 for a block where the contributors agree, 2 for a difference
   */
  public SequenceCompareDifference(int kind) {
    super(kind);
  }

  /**
   * @return the index of the block's first element in the contributor
   */
  public int getStart(ContributorKind contributorKind) {
    if (contributorKind == ContributorKind.FIRST) {
      return _firstStart;
    }
    if (contributorKind == ContributorKind.SECOND) {
      return _secondStart;
    }
    return _ancestorStart;
  }

  /**
   * @return the number of the contributor's elements in the block
   */
  public int getLength(ContributorKind contributorKind) {
    if (contributorKind == ContributorKind.FIRST) {
      return _firstLength;
    }
    if (contributorKind == ContributorKind.SECOND) {
      return _secondLength;
    }
    return _ancestorLength;
  }

  /**
   * @return the greatest length of the three contributors
   */
  public int getMaxLength() {
    return Math.max(_firstLength, Math.max(_secondLength, _ancestorLength));
  }

  /**
   * @return true when the first and the second contributor changed the block's ancestor part in
   * different ways
   */
  @Override
  public boolean isConflict() {
    return _conflict;
  }

  public void setConflict(boolean conflict) {
    _conflict = conflict;
  }

  public boolean hasContribution(ContributorKind contributorKind) {
    return getLength(contributorKind) > 0;
  }

  /**
   * @return true for a difference where the first contributor holds content and the second none
   */
  public boolean isRemoval(ContributorKind firstContributor, ContributorKind secondContributor) {
    return getKind() != 0 && hasContribution(firstContributor) && !hasContribution(secondContributor);
  }

  public void setFirstStart(int start) {
    _firstStart = start;
  }

  public void setFirstLength(int length) {
    _firstLength = length;
  }

  public void setSecondStart(int start) {
    _secondStart = start;
  }

  public void setSecondLength(int length) {
    _secondLength = length;
  }

  public void setAncestorStart(int start) {
    _ancestorStart = start;
  }

  public void setAncestorLength(int length) {
    _ancestorLength = length;
  }
}
