package oracle.javatools.editor.language;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragments that a {@link DocumentRenderer} renders for a range of text, in offset order.
 * The list keeps its fragment objects when cleared and reuses them for the next fragments
 * added, so a list handed back through {@link DocumentRenderer#recycleFragmentsList} renders
 * again without allocating.
 */
public final class StyledFragmentsList {
  private final List<StyledFragment> fragments = new ArrayList<StyledFragment>();
  private int size;

  public int size() {
    return size;
  }

  /**
   * Answers the fragment at the index, 0 to <code>size() - 1</code>.
   */
  public StyledFragment get(int index) {
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException("fragment " + index + " of " + size);
    }
    return fragments.get(index);
  }

  /**
   * Appends a fragment. Fragments must be added in offset order.
   */
  public void add(int startOffset, int endOffset, String styleName) {
    StyledFragment fragment;
    if (size < fragments.size()) {
      fragment = fragments.get(size);
    } else {
      fragment = new StyledFragment();
      fragments.add(fragment);
    }
    fragment.startOffset = startOffset;
    fragment.endOffset = endOffset;
    fragment.styleName = styleName;
    size++;
  }

  /**
   * Empties the list. The fragment objects are kept for reuse.
   */
  public void clear() {
    for (int i = 0; i < size; i++) {
      fragments.get(i).styleName = null;
    }
    size = 0;
  }
}
