package oracle.javatools.compare;

import oracle.javatools.compare.algorithm.sequence.SequenceCompareContributor;
import oracle.javatools.compare.algorithm.sequence.SequenceCompareModel;

/**
 * Creates the compare model of two contributors, or the merge model of two contributors and their
 * common ancestor, with the algorithm that suits them.
 */
public final class CompareModelFactory {

  private CompareModelFactory() {
  }

  /**
   * Compares two contributors. Contributors of a sequence of elements are compared with the
   * sequence algorithm; the type tells how the model is used (a {@link CompareType#LIST} model
   * holds one entry of each side per difference).
   *
   * @param first the first (left) contributor
   * @param second the second (right) contributor
   * @param type the kind of content compared
   * @return the model with the differences of the two contributors
   * @throws CompareFailedException if no algorithm can compare the contributors
   */
  public static CompareModel createCompareModel(CompareContributor first,
                                                CompareContributor second,
                                                CompareType type) throws CompareFailedException {
    if (first instanceof SequenceCompareContributor && second instanceof SequenceCompareContributor) {
      return new SequenceCompareModel((SequenceCompareContributor)first,
                                      (SequenceCompareContributor)second, type);
    }
    throw new CompareFailedException("No compare algorithm for " + first + " and " + second);
  }

  /**
   * Merges two contributors into their common ancestor, which a view shows between them. The
   * differences of each contributor against the ancestor are put together; where the two changed
   * the same part of the ancestor in different ways, the difference is a conflict.
   *
   * @param first the first (left) contributor
   * @param second the second (right) contributor
   * @param ancestor the common ancestor (center), which the two are merged into
   * @param type the kind of content compared
   * @return the three-way model
   * @throws CompareFailedException if no algorithm can compare the contributors
   */
  public static CompareModel createCompareModel(CompareContributor first,
                                                CompareContributor second,
                                                CompareContributor ancestor,
                                                CompareType type) throws CompareFailedException {
    if (first instanceof SequenceCompareContributor && second instanceof SequenceCompareContributor &&
        ancestor instanceof SequenceCompareContributor) {
      return new SequenceCompareModel((SequenceCompareContributor)first,
                                      (SequenceCompareContributor)second,
                                      (SequenceCompareContributor)ancestor, type);
    }
    throw new CompareFailedException("No compare algorithm for " + first + ", " + second + " and " +
                                     ancestor);
  }
}
