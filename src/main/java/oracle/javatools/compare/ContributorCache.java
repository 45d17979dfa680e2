package oracle.javatools.compare;

import java.util.Map;
import java.util.WeakHashMap;

import oracle.javatools.compare.algorithm.sequence.SequenceCompareContributor;

/**
 * Holds the content of contributors as last read for a compare, so that a contributor compared
 * again (for example with another contributor) is not read again. A contributor whose content
 * changes drops its entry; a view drops the entries of its contributors when it is disposed.
 */
public final class ContributorCache {

  private static final ContributorCache INSTANCE = new ContributorCache();

  private final Map<CompareContributor, Object[]> _elements =
    new WeakHashMap<CompareContributor, Object[]>();

  private ContributorCache() {
  }

  public static ContributorCache getInstance() {
    return INSTANCE;
  }

  /**
   * @param contributor a sequence contributor
   * @return its elements, read from it on the first call after it was last removed
   */
  public Object[] getElements(SequenceCompareContributor contributor) {
    synchronized (this) {
      Object[] elements = _elements.get(contributor);
      if (elements != null) {
        return elements;
      }
    }
    // The contributor is read under its own lock, which its edits hold, and never under this
    // cache's lock, which its edits take to drop the entry. The entry is stored before the
    // contributor's lock is let go: an edit changes the contributor under that lock and only then
    // drops the entry, so it either comes before the read or drops what is stored.
    Object[] elements;
    synchronized (contributor) {
      elements = new Object[contributor.getLength()];
      for (int i = 0; i < elements.length; i++) {
        elements[i] = contributor.getElementAt(i);
      }
      synchronized (this) {
        _elements.put(contributor, elements);
      }
    }
    return elements;
  }

  /**
   * Drops the content held for the contributor, if any.
   * @param contributor the contributor, or null
   */
  public synchronized void remove(CompareContributor contributor) {
    if (contributor != null) {
      _elements.remove(contributor);
    }
  }
}
