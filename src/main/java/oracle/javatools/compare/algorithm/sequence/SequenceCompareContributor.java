package oracle.javatools.compare.algorithm.sequence;

import oracle.javatools.compare.CompareContributor;

/**
 * A contributor whose content is a sequence of elements, compared element by element with
 * {@link Object#equals(Object)}.
 */
public interface SequenceCompareContributor extends CompareContributor {

  /**
   * @return the number of elements
   */
  int getLength();

  /**
   * @param index from 0 to getLength() - 1
   * @return the element at that index
   */
  Object getElementAt(int index);
}
