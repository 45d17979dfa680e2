package oracle.javatools.compare.algorithm.sequence;

import java.util.ArrayList;
import java.util.Arrays;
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
 * removal when only the first has, and a change when both have. A three-way model holds the
 * differences of the first and of the second sequence against their common ancestor.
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
    super(first, second, null, type);
    _differences = compare(ContributorCache.getInstance().getElements(first),
                           ContributorCache.getInstance().getElements(second),
                           type == CompareType.LIST);
  }

  /**
   * Merges the first and the second contributor into their common ancestor. The runs of each
   * against the ancestor are put together on the ancestor; runs of the two that overlap there, or
   * that both insert at one place, form one block. A difference where the first and the second
   * hold content that differs from each other and from the ancestor's is a conflict. Any other
   * difference leaves nothing to decide and is made resolved. A {@link CompareType#LIST} model
   * splits each block into differences of at most one element of each contributor.
   *
   * @param first the first contributor
   * @param second the second contributor
   * @param ancestor the common ancestor, which the two are merged into
   * @param type the kind of content compared
   */
  public SequenceCompareModel(SequenceCompareContributor first,
                              SequenceCompareContributor second,
                              SequenceCompareContributor ancestor,
                              CompareType type) {
    super(first, second, ancestor, type);
    _differences = merge(ContributorCache.getInstance().getElements(first),
                         ContributorCache.getInstance().getElements(second),
                         ContributorCache.getInstance().getElements(ancestor),
                         type == CompareType.LIST);
  }

  private SequenceCompareModel(CompareContributor first, CompareContributor second,
                               CompareContributor ancestor, CompareType type,
                               SequenceCompareDifference[] differences) {
    super(first, second, ancestor, type);
    _differences = differences;
  }

  /**
   * @param differences the differences of the new model
   * @return a model of the same contributors and type with the specified differences
   */
  public SequenceCompareModel createInstance(SequenceCompareDifference[] differences) {
    return new SequenceCompareModel(getContributor(ContributorKind.FIRST),
                                    getContributor(ContributorKind.SECOND),
                                    getContributor(ContributorKind.ANCESTOR),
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
      addRun(differences, new int[] {head + firstStart, head + secondStart, 0},
             new int[] {i - firstStart, j - secondStart, 0}, oneElementEach);
    }
    return differences.toArray(new SequenceCompareDifference[differences.size()]);
  }

  private static SequenceCompareDifference[] merge(Object[] first, Object[] second,
                                                   Object[] ancestor, boolean oneElementEach) {
    // The runs of each side against the ancestor: FIRST is the ancestor's part, SECOND the side's.
    SequenceCompareDifference[][] runs = {compare(ancestor, first, false),
                                          compare(ancestor, second, false)};
    int[] next = new int[2];
    // The index of each side minus that of the ancestor after the side's runs taken so far.
    int[] shift = new int[2];
    List<SequenceCompareDifference> differences = new ArrayList<SequenceCompareDifference>();
    int[] start = null;
    int end = 0;
    while (true) {
      // The run that starts first on the ancestor comes next; of two at one place, an insertion.
      int side = next[0] == runs[0].length ? 1 : next[1] == runs[1].length ? 0 :
                 before(runs[0][next[0]], runs[1][next[1]]) ? 0 : 1;
      SequenceCompareDifference run = next[side] < runs[side].length ? runs[side][next[side]] : null;
      int runStart = run != null ? run.getStart(ContributorKind.FIRST) : -1;
      int runEnd = runStart + (run != null ? run.getLength(ContributorKind.FIRST) : 0);
      // A run that starts inside the block joins it, and so does an insertion at the place where the
      // block too only inserts; any other run ends the block.
      if (start != null && (run == null || runStart > end ||
                            runStart == end && (runEnd > runStart || end > start[2]))) {
        addRun(differences, start,
               new int[] {end + shift[0] - start[0], end + shift[1] - start[1], end - start[2]},
               oneElementEach);
        start = null;
      }
      if (run == null) {
        break;
      }
      if (start == null) {
        start = new int[] {runStart + shift[0], runStart + shift[1], runStart};
        end = runStart;
      }
      end = Math.max(end, runEnd);
      shift[side] += run.getLength(ContributorKind.SECOND) - run.getLength(ContributorKind.FIRST);
      next[side]++;
    }
    for (SequenceCompareDifference difference : differences) {
      List<Object> f = part(first, difference, ContributorKind.FIRST);
      List<Object> s = part(second, difference, ContributorKind.SECOND);
      List<Object> a = part(ancestor, difference, ContributorKind.ANCESTOR);
      difference.setConflict(!f.equals(a) && !s.equals(a) && !f.equals(s));
      difference.setResolved(!difference.isConflict());
    }
    return differences.toArray(new SequenceCompareDifference[differences.size()]);
  }

  private static boolean before(SequenceCompareDifference a, SequenceCompareDifference b) {
    int aStart = a.getStart(ContributorKind.FIRST);
    int bStart = b.getStart(ContributorKind.FIRST);
    return aStart < bStart || aStart == bStart && a.getLength(ContributorKind.FIRST) == 0;
  }

  private static List<Object> part(Object[] elements, SequenceCompareDifference difference,
                                   ContributorKind contributorKind) {
    int start = difference.getStart(contributorKind);
    return Arrays.asList(elements).subList(start, start + difference.getLength(contributorKind));
  }

  /**
   * Adds a run with the specified starts and lengths of the first, second and ancestor. Split
   * into single elements, the k-th difference holds the k-th element of each contributor that has
   * one.
   */
  private static void addRun(List<SequenceCompareDifference> differences, int[] start,
                             int[] length, boolean oneElementEach) {
    int count = oneElementEach ? Math.max(length[0], Math.max(length[1], length[2])) : 1;
    for (int k = 0; k < count; k++) {
      int[] s = new int[3];
      int[] l = new int[3];
      for (int c = 0; c < 3; c++) {
        int skipped = oneElementEach ? Math.min(k, length[c]) : 0;
        s[c] = start[c] + skipped;
        l[c] = oneElementEach ? Math.min(1, length[c] - skipped) : length[c];
      }
      SequenceCompareDifference difference = new SequenceCompareDifference(2);
      difference.setFirstStart(s[0]);
      difference.setFirstLength(l[0]);
      difference.setSecondStart(s[1]);
      difference.setSecondLength(l[1]);
      difference.setAncestorStart(s[2]);
      difference.setAncestorLength(l[2]);
      differences.add(difference);
    }
  }

  private static boolean equal(Object a, Object b) {
    return a == null ? b == null : a.equals(b);
  }
}
