package oracle.javatools.compare;

import java.beans.PropertyChangeListener;

/**
 * One side of a comparison: the content that a compare model reads, with the labels that a view
 * shows for it. Changes of the contributor's state (such as "modified" or "editable") are reported
 * to property change listeners.
 */
public interface CompareContributor {

  /**
   * @return the label shown in the title above the contributor, for example a file name
   */
  String getShortLabel();

  /**
   * @return the full label shown as the tooltip of the title, for example a path
   */
  String getLongLabel();

  void addPropertyChangeListener(PropertyChangeListener l);

  void removePropertyChangeListener(PropertyChangeListener l);
}
