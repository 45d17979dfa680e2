package oracle.javatools.compare.algorithm.sequence;

import static org.junit.Assert.assertEquals;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import oracle.javatools.compare.CompareContributor;
import oracle.javatools.compare.CompareDifference;
import oracle.javatools.compare.CompareFailedException;
import oracle.javatools.compare.CompareModelFactory;
import oracle.javatools.compare.CompareType;
import oracle.javatools.compare.ContributorKind;

import org.junit.Test;

public class SequenceCompareModelTest {

  /** The characters of a string as a sequence. */
  private static SequenceCompareContributor chars(final String s) {
    return new SequenceCompareContributor() {
      public int getLength() { return s.length(); }
      public Object getElementAt(int index) { return s.charAt(index); }
      public String getShortLabel() { return s; }
      public String getLongLabel() { return s; }
      public void addPropertyChangeListener(PropertyChangeListener l) { }
      public void removePropertyChangeListener(PropertyChangeListener l) { }
    };
  }

  /** Each difference as "firstStart+firstLength/secondStart+secondLength". */
  private static List<String> diff(String first, String second, CompareType type) throws Exception {
    List<String> result = new ArrayList<String>();
    for (CompareDifference d : CompareModelFactory.createCompareModel(chars(first), chars(second), type).getDifferences()) {
      SequenceCompareDifference s = (SequenceCompareDifference)d;
      assertEquals(2, s.getKind());
      result.add(s.getStart(ContributorKind.FIRST) + "+" + s.getLength(ContributorKind.FIRST) + "/" +
                 s.getStart(ContributorKind.SECOND) + "+" + s.getLength(ContributorKind.SECOND));
    }
    return result;
  }

  /** Each difference of a merge as "first/second/ancestor" parts, "!" marking a conflict. */
  private static List<String> merge(String first, String second, String ancestor, CompareType type) throws Exception {
    List<String> result = new ArrayList<String>();
    for (CompareDifference d : CompareModelFactory.createCompareModel(chars(first), chars(second), chars(ancestor), type).getDifferences()) {
      SequenceCompareDifference s = (SequenceCompareDifference)d;
      assertEquals(!s.isConflict(), s.isResolved());
      result.add(s.getStart(ContributorKind.FIRST) + "+" + s.getLength(ContributorKind.FIRST) + "/" +
                 s.getStart(ContributorKind.SECOND) + "+" + s.getLength(ContributorKind.SECOND) + "/" +
                 s.getStart(ContributorKind.ANCESTOR) + "+" + s.getLength(ContributorKind.ANCESTOR) +
                 (s.isConflict() ? "!" : ""));
    }
    return result;
  }

  private static List<String> list(String... s) {
    List<String> l = new ArrayList<String>();
    for (String e : s) l.add(e);
    return l;
  }

  @Test
  public void emptyEqualAndDisjointSequences() throws Exception {
    assertEquals(list(), diff("", "", CompareType.TEXT));
    assertEquals(list(), diff("abc", "abc", CompareType.TEXT));
    assertEquals(list("0+3/0+0"), diff("abc", "", CompareType.TEXT));
    assertEquals(list("0+0/0+2"), diff("", "xy", CompareType.TEXT));
    assertEquals(list("0+3/0+2"), diff("abc", "xy", CompareType.TEXT));
    // A list model holds one entry of each side per difference: pairs first, then the rest.
    assertEquals(list("0+1/0+1", "1+1/1+1", "2+1/2+0"), diff("abc", "xy", CompareType.LIST));
  }

  @Test
  public void runsBetweenCommonElements() throws Exception {
    // a removed, d changed to x, f and g added, common elements b c e h in between.
    assertEquals(list("0+1/0+0", "3+1/2+1", "5+0/4+2"), diff("abcdeh", "bcxefgh", CompareType.TEXT));
    assertEquals(list("0+1/0+0", "3+1/2+1", "5+0/4+1", "5+0/5+1"), diff("abcdeh", "bcxefgh", CompareType.LIST));
    // The longest common subsequence is kept whole: "abab" and "baba" share "bab" (or "aba").
    assertEquals(2, diff("abab", "baba", CompareType.TEXT).size());
  }

  @Test
  public void mergeConflictsOnlyWhereBothSidesChangedAPartDifferently() throws Exception {
    assertEquals(list(), merge("abc", "abc", "abc", CompareType.TEXT));
    // Of the ancestor's b c d, the first alone changed b, both changed c to Y, and d to P and Q.
    assertEquals(list("1+3/1+3/1+3!"), merge("aXYPe", "abYQe", "abcde", CompareType.TEXT));
    assertEquals(list("1+1/1+1/1+1", "2+1/2+1/2+1", "3+1/3+1/3+1!"), merge("aXYPe", "abYQe", "abcde", CompareType.LIST));
    // Both insert at one place: the same entry agrees, different ones conflict.
    assertEquals(list("2+1/2+1/2+0"), merge("abZc", "abZc", "abc", CompareType.LIST));
    assertEquals(list("2+1/2+1/2+0!"), merge("abZc", "abYc", "abc", CompareType.LIST));
    // Changes that only touch on the ancestor stay apart.
    assertEquals(list("1+1/1+1/1+1", "2+1/2+1/2+1"), merge("aXcd", "abYd", "abcd", CompareType.TEXT));
  }

  @Test(expected = CompareFailedException.class)
  public void contributorsWithoutSequencesAreNotCompared() throws Exception {
    CompareContributor plain = new CompareContributor() {
      public String getShortLabel() { return "plain"; }
      public String getLongLabel() { return "plain"; }
      public void addPropertyChangeListener(PropertyChangeListener l) { }
      public void removePropertyChangeListener(PropertyChangeListener l) { }
    };
    CompareModelFactory.createCompareModel(chars("a"), plain, CompareType.TEXT);
  }
}
