package oracle.javatools.ui.popup;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

/**
 * Shows popups next to a region of a component (such as the caret of an editor) and closes
 * them.
 */
public final class PopupWindowManager {
    /** Location: the popup's bottom edge touches the top of the region. */
    public static final int LOCATION_ABOVE = 4;
    /** Location: the popup's top edge touches the bottom of the region. */
    public static final int LOCATION_BELOW = 8;

    /** Whether the last key or mouse press was a mouse press. */
    private static boolean lastPressFromMouse;
    private static AWTEventListener pressWatcher;

    private PopupWindowManager() {
    }

    /**
     * Shows a popup.
     *
     * @param parent the component the popup belongs to; its window owns the popup
     * @param content the component shown in the popup
     * @param focusable whether the popup window may take the focus; if not, the keys keep going to
     *        the parent
     * @param region the region, in parent coordinates, that the popup is placed next to
     * @param locations the locations to try, in order (LOCATION_ constants): the first one where
     *        the popup fits on the screen is taken, else the first one
     * @param closeOnParentFocusLost whether the popup closes when the parent loses the focus to a
     *        component outside the popup
     * @return the popup, showing
     */
    public static PopupWindow showPopup(final JComponent parent, JComponent content,
                                        boolean focusable, Rectangle region, int[] locations,
                                        final boolean closeOnParentFocusLost) {
        watchPresses();
        Window owner = SwingUtilities.getWindowAncestor(parent);
        final JWindow window = new JWindow(owner);
        window.setFocusableWindowState(focusable);
        final PopupWindow popup = new PopupWindow(window, content);
        window.pack();
        window.setLocation(place(parent, region, locations, window.getSize()));

        final FocusListener focusListener = new FocusListener() {
            public void focusGained(FocusEvent e) {
                popup.fireParentFocusGained();
            }

            public void focusLost(FocusEvent e) {
                Component to = e.getOppositeComponent();
                if (e.isTemporary() || (to != null && SwingUtilities.getWindowAncestor(to) == window)) {
                    return;
                }
                popup.fireParentFocusLost(lastPressFromMouse);
                if (closeOnParentFocusLost) {
                    popup.close(PopupWindowListener.CLOSE_PARENT_FOCUS_LOST);
                }
            }
        };
        final HierarchyListener hierarchyListener = new HierarchyListener() {
            public void hierarchyChanged(HierarchyEvent e) {
                if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0 && !parent.isShowing()) {
                    popup.close(PopupWindowListener.CLOSE_PARENT_HIDDEN);
                }
            }
        };
        parent.addFocusListener(focusListener);
        parent.addHierarchyListener(hierarchyListener);
        popup.addPopupWindowListener(new PopupWindowListener() {
            public void popupClosed(PopupWindow popupWindow, int closeReason) {
                parent.removeFocusListener(focusListener);
                parent.removeHierarchyListener(hierarchyListener);
            }

            public void parentFocusGained(PopupWindow popupWindow) {
            }

            public void parentFocusLost(PopupWindow popupWindow, boolean fromMouseEvent) {
            }
        });
        window.setVisible(true);
        return popup;
    }

    /**
     * Closes a popup; its listeners are told, with the reason CLOSE_DISMISSED.
     */
    public static void dismissPopup(PopupWindow popupWindow) {
        popupWindow.close(PopupWindowListener.CLOSE_DISMISSED);
    }

    private static Point place(JComponent parent, Rectangle region, int[] locations, Dimension size) {
        Point origin = new Point(region.x, region.y);
        SwingUtilities.convertPointToScreen(origin, parent);
        GraphicsConfiguration gc = parent.getGraphicsConfiguration();
        Rectangle screen = gc.getBounds();
        Insets insets = Toolkit.getDefaultToolkit().getScreenInsets(gc);
        screen = new Rectangle(screen.x + insets.left, screen.y + insets.top,
                               screen.width - insets.left - insets.right,
                               screen.height - insets.top - insets.bottom);
        Point chosen = null;
        for (int location : locations) {
            Point p;
            if (location == LOCATION_BELOW) {
                p = new Point(origin.x, origin.y + region.height);
            } else if (location == LOCATION_ABOVE) {
                p = new Point(origin.x, origin.y - size.height);
            } else {
                continue;
            }
            if (chosen == null) {
                chosen = p;
            }
            if (p.y >= screen.y && p.y + size.height <= screen.y + screen.height) {
                chosen = p;
                break;
            }
        }
        if (chosen == null) {
            chosen = new Point(origin.x, origin.y + region.height);
        }
        chosen.x = Math.max(screen.x, Math.min(chosen.x, screen.x + screen.width - size.width));
        return chosen;
    }

    private static synchronized void watchPresses() {
        if (pressWatcher == null) {
            pressWatcher = new AWTEventListener() {
                public void eventDispatched(AWTEvent event) {
                    if (event.getID() == MouseEvent.MOUSE_PRESSED) {
                        lastPressFromMouse = true;
                    } else if (event.getID() == KeyEvent.KEY_PRESSED) {
                        lastPressFromMouse = false;
                    }
                }
            };
            Toolkit.getDefaultToolkit().addAWTEventListener(pressWatcher,
                AWTEvent.MOUSE_EVENT_MASK | AWTEvent.KEY_EVENT_MASK);
        }
    }
}
