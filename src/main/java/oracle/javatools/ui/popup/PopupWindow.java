package oracle.javatools.ui.popup;

import java.awt.Window;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JComponent;
import javax.swing.JWindow;

/**
 * A popup shown by the {@link PopupWindowManager}: an undecorated window next to a region of its
 * parent component, holding one content component. Once closed, it stays closed.
 */
public final class PopupWindow {
    private final JWindow window;
    private final List<PopupWindowListener> listeners =
        new CopyOnWriteArrayList<PopupWindowListener>();
    private JComponent content;
    private boolean closed;

    PopupWindow(JWindow window, JComponent content) {
        this.window = window;
        this.content = content;
        window.getContentPane().add(content);
    }

    /**
     * @return the window of the popup, or null once it has closed
     */
    public Window getWindow() {
        return closed ? null : window;
    }

    /**
     * Stores a property on the popup's root pane, where code looking at the window finds it.
     */
    public void putClientProperty(String key, Object value) {
        window.getRootPane().putClientProperty(key, value);
    }

    /**
     * Sets the name assistive technologies give the popup.
     */
    public void setAccessibleName(String name) {
        window.getAccessibleContext().setAccessibleName(name);
    }

    /**
     * Shows new or changed content in the popup.
     *
     * @param content the content component
     * @param resize whether the popup takes the content's preferred size; otherwise it keeps its
     *        size and the content is laid out again inside it
     */
    public void updatePopupContent(JComponent content, boolean resize) {
        if (closed) {
            return;
        }
        if (content != this.content) {
            window.getContentPane().remove(this.content);
            window.getContentPane().add(content);
            this.content = content;
        }
        if (resize) {
            window.pack();
        }
        window.validate();
        window.repaint();
    }

    public void addPopupWindowListener(PopupWindowListener listener) {
        listeners.add(listener);
    }

    public void removePopupWindowListener(PopupWindowListener listener) {
        listeners.remove(listener);
    }

    void close(int reason) {
        if (closed) {
            return;
        }
        closed = true;
        window.setVisible(false);
        window.dispose();
        for (PopupWindowListener l : listeners) {
            l.popupClosed(this, reason);
        }
    }

    void fireParentFocusGained() {
        for (PopupWindowListener l : listeners) {
            l.parentFocusGained(this);
        }
    }

    void fireParentFocusLost(boolean fromMouseEvent) {
        for (PopupWindowListener l : listeners) {
            l.parentFocusLost(this, fromMouseEvent);
        }
    }
}
