package oracle.javatools.ui.popup;

import java.util.EventListener;

/**
 * Told when a popup window closes and when the component it belongs to (its parent) gains or
 * loses the focus.
 */
public interface PopupWindowListener extends EventListener {
    /** Close reason: the popup was dismissed by its owner's code. */
    public static final int CLOSE_DISMISSED = 0;
    /** Close reason: the parent lost the focus. */
    public static final int CLOSE_PARENT_FOCUS_LOST = 1;
    /** Close reason: the parent is no longer showing. */
    public static final int CLOSE_PARENT_HIDDEN = 2;

    /**
     * The popup has closed.
     *
     * @param popupWindow the popup
     * @param closeReason one of the CLOSE_ constants
     */
    public void popupClosed(PopupWindow popupWindow, int closeReason);

    /**
     * The parent of the popup gained the focus.
     */
    public void parentFocusGained(PopupWindow popupWindow);

    /**
     * The parent of the popup lost the focus to a component outside the popup.
     *
     * @param fromMouseEvent whether the focus moved after a mouse press rather than a key press
     */
    public void parentFocusLost(PopupWindow popupWindow, boolean fromMouseEvent);
}
