package oracle.javatools.compare.algorithm.sequence;

import java.util.ArrayList;
import java.util.List;

import oracle.javatools.compare.CompareContributor;
import oracle.javatools.compare.CompareDifference;
import oracle.javatools.compare.CompareType;
import oracle.javatools.compare.ContributorCache;
import oracle.javatools.compare.ContributorKind;
import oracle.javatools.compare.algorithm.BaseCompareModel;

/**
 * The differences of two sequences, from their longest common subsequence: each run of elements
 * outside it is a difference, an addition when only the second sequence has elements there, a
 * removal when only the first has, and a change when both have.
 */
public class SequenceCompareModel extends BaseCompareModel {

  private final SequenceCompareDifference[] _differences;

  /**
   * Compares the two contributors. In a {@link CompareType#LIST} model each difference holds at
   * most one element of each side: a run of m removed and n added elements gives min(m, n)
   * changes of one element each, followed by the additions or removals left over.
   *
   * @param first the first contributor
   * @param second the second contributor
   * @param type the kind of content compared
   */
  public SequenceCompareModel(SequenceCompareContributor first,
                              SequenceCompareContributor second,
                              CompareType type) {
    super(first, second, type);
    _differences = compare(ContributorCache.getInstance().getElements(first),
                           ContributorCache.getInstance().getElements(second),
                           type == CompareType.LIST);
  }

  private SequenceCompareModel(CompareContributor first, CompareContributor second,
                               CompareType type, SequenceCompareDifference[] differences) {
    super(first, second, type);
    _differences = differences;
  }

  /**
   * @param differences the differences of the new model
   * @return a model of the same contributors and type with the specified differences
   */
  public SequenceCompareModel createInstance(SequenceCompareDifference[] differences) {
    return new SequenceCompareModel(getContributor(ContributorKind.FIRST),
                                    getContributor(ContributorKind.SECOND),
                                    getType(), differences);
  }

  /**
   * @return the model's own differences, in order; changing them changes the model
   */
  public CompareDifference[] getDifferences() {
    return _differences;
  }

  private static SequenceCompareDifference[] compare(Object[] first, Object[] second,
                                                     boolean oneElementEach) {
    // The common head and tail are skipped, so the table covers only the part between them.
    int head = 0;
    while (head < first.length && head < second.length && equal(first[head], second[head])) {
      head++;
    }
    int tail = 0;
    while (tail < first.length - head && tail < second.length - head &&
           equal(first[first.length - 1 - tail], second[second.length - 1 - tail])) {
      tail++;
    }
    int n = first.length - head - tail;
    int m = second.length - head - tail;

    // lcs[i][j] is the length of the longest common subsequence of the rest of the first
    // sequence from i and the rest of the second from j.
    int[][] lcs = new int[n + 1][m + 1];
    for (int i = n - 1; i >= 0; i--) {
      for (int j = m - 1; j >= 0; j--) {
        lcs[i][j] = equal(first[head + i], second[head + j]) ? lcs[i + 1][j + 1] + 1 :
                    Math.max(lcs[i + 1][j], lcs[i][j + 1]);
      }
    }

    List<SequenceCompareDifference> differences = new ArrayList<SequenceCompareDifference>();
    int i = 0;
    int j = 0;
    while (i < n || j < m) {
      if (i < n && j < m && equal(first[head + i], second[head + j])) {
        i++;
        j++;
        continue;
      }
      // Walk along the table to the next common element; the elements passed form one run.
      int firstStart = i;
      int secondStart = j;
      do {
        if (j == m || (i < n && lcs[i + 1][j] >= lcs[i][j + 1])) {
          i++;
        } else {
          j++;
        }
      } while ((i < n || j < m) && !(i < n && j < m && equal(first[head + i], second[head + j])));
      addRun(differences, head + firstStart, i - firstStart, head + secondStart, j - secondStart,
             oneElementEach);
    }
    return differences.toArray(new SequenceCompareDifference[differences.size()]);
  }

  private static void addRun(List<SequenceCompareDifference> differences,
                             int firstStart, int firstLength,
                             int secondStart, int secondLength,
                             boolean oneElementEach) {
    if (!oneElementEach) {
      differences.add(createDifference(firstStart, firstLength, secondStart, secondLength));
      return;
    }
    int pairs = Math.min(firstLength, secondLength);
    for (int k = 0; k < pairs; k++) {
      differences.add(createDifference(firstStart + k, 1, secondStart + k, 1));
    }
    for (int k = pairs; k < firstLength; k++) {
      differences.add(createDifference(firstStart + k, 1, secondStart + secondLength, 0));
    }
    for (int k = pairs; k < secondLength; k++) {
      differences.add(createDifference(firstStart + firstLength, 0, secondStart + k, 1));
    }
  }

  private static SequenceCompareDifference createDifference(int firstStart, int firstLength,
                                                            int secondStart, int secondLength) {
    SequenceCompareDifference difference = new SequenceCompareDifference(2);
    difference.setFirstStart(firstStart);
    difference.setFirstLength(firstLength);
    difference.setSecondStart(secondStart);
    difference.setSecondLength(secondLength);
    return difference;
  }

  private static boolean equal(Object a, Object b) {
    return a == null ? b == null : a.equals(b);
  }
}
