// Stand-in for the outside oracle.bali.ewt.util.MenuUtils, which can't be had here; used by
// BaseCompareView.
package oracle.bali.ewt.util;

import java.awt.Component;

import javax.swing.JPopupMenu;

public final class MenuUtils {

  private MenuUtils() {
  }

  /**
   * Shows the popup menu at x, y in the invoker's coordinates.
   */
  public static void showPopupMenu(JPopupMenu menu, Component invoker, int x, int y) {
    menu.show(invoker, x, y);
  }
}
