package oracle.javatools.compare.view;

import oracle.javatools.compare.ContributorKind;
import oracle.javatools.compare.algorithm.sequence.SequenceCompareDifference;

/**
 * Supplies the tooltips of the blocks of a compare view.
 */
public interface CompareToolTipProvider {

  /**
   * @param contributorKind the side the mouse is over
   * @param difference the block under the mouse
   * @return the tooltip, or null for none
   */
  String getToolTipText(ContributorKind contributorKind, SequenceCompareDifference difference);
}
