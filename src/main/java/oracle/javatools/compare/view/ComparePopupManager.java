package oracle.javatools.compare.view;

import java.awt.event.MouseEvent;

/**
 * Shows the context menu of a compare view.
 */
public interface ComparePopupManager {

  /**
   * Shows the context menu for a popup trigger in the view.
   * @param e the mouse event that triggered it
   */
  void showPopup(MouseEvent e);
}
