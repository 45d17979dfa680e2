package oracle.javatools.compare.algorithm;

import oracle.javatools.compare.CompareContributor;

/**
 * A contributor whose content can change after it was read for a compare.
 */
public interface ExpirableContributor extends CompareContributor {

  /**
   * Drops any content kept from an earlier read, so that the next compare reads the current
   * content.
   */
  void reset();
}
