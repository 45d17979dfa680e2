package oracle.javatools.compare.algorithm;

import oracle.javatools.compare.CompareContributor;

/**
 * A contributor whose content a view may change. Changes of the two states are reported as the
 * "editable" and "modified" properties.
 */
public interface EditableContributor extends CompareContributor {

  /**
   * @return true when the content may be changed
   */
  boolean isEditable();

  /**
   * @return true once the content has been changed
   */
  boolean isModified();
}
