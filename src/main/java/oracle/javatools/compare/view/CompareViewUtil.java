package oracle.javatools.compare.view;

import oracle.javatools.compare.CompareModel;
import oracle.javatools.compare.CompareViewBias;
import oracle.javatools.compare.ContributorKind;
import oracle.javatools.compare.algorithm.BaseCompareDifference;
import oracle.javatools.compare.algorithm.sequence.SequenceCompareContributor;
import oracle.javatools.compare.algorithm.sequence.SequenceCompareDifference;

/**
 * Helpers that classify differences for the compare views.
 */
public final class CompareViewUtil {

  private CompareViewUtil() {
  }

  /**
   * @return true for a difference whose content is only on the side the bias names as the newer
   * one (with the RIGHT bias, the second contributor)
   */
  public static boolean isAddition(BaseCompareDifference difference,
                                   ContributorKind firstContributor,
                                   ContributorKind secondContributor,
                                   CompareViewBias bias) {
    ContributorKind newer = bias == CompareViewBias.RIGHT ? secondContributor : firstContributor;
    ContributorKind older = newer == secondContributor ? firstContributor : secondContributor;
    return difference.getKind() != 0 && difference.hasContribution(newer) &&
           !difference.hasContribution(older);
  }

  /**
   * @return true for a difference whose content is only on the older side
   */
  public static boolean isRemoval(BaseCompareDifference difference,
                                  ContributorKind firstContributor,
                                  ContributorKind secondContributor,
                                  CompareViewBias bias) {
    return isAddition(difference, secondContributor, firstContributor, bias);
  }

  /**
   * @return true when the block holds the same elements in both contributors of the model
   */
  public static boolean equal(CompareModel model, SequenceCompareDifference difference,
                              ContributorKind firstContributor, ContributorKind secondContributor) {
    int length = difference.getLength(firstContributor);
    if (length != difference.getLength(secondContributor)) {
      return false;
    }
    SequenceCompareContributor first =
      (SequenceCompareContributor)model.getContributor(firstContributor);
    SequenceCompareContributor second =
      (SequenceCompareContributor)model.getContributor(secondContributor);
    for (int i = 0; i < length; i++) {
      Object a = first.getElementAt(difference.getStart(firstContributor) + i);
      Object b = second.getElementAt(difference.getStart(secondContributor) + i);
      if (a == null ? b != null : !a.equals(b)) {
        return false;
      }
    }
    return true;
  }
}
