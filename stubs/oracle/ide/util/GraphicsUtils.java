// Stand-in for the outside oracle.ide.util.GraphicsUtils, which can't be had here; used by
// DetailDialog.
package oracle.ide.util;

import java.awt.Component;
import java.awt.Container;

/**
 * Component helpers.
 */
public final class GraphicsUtils {

    private GraphicsUtils() {
    }

    /**
     * Gives the focus to <code>c</code> or, if it can't take it, to the first
     * of its children that can.
     * @param inWindow true to ask for the focus only within the window.
     * @return whether a component was asked to take the focus.
     */
    public static boolean focusComponentOrChild(Component c, boolean inWindow) {
        if (c == null || !c.isShowing() || !c.isEnabled()) {
            return false;
        }
        if (c.isFocusable() && !(c instanceof Container && ((Container) c).getComponentCount() > 0)) {
            if (inWindow) {
                c.requestFocusInWindow();
            } else {
                c.requestFocus();
            }
            return true;
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                if (focusComponentOrChild(child, inWindow)) {
                    return true;
                }
            }
        }
        return false;
    }
}
