package oracle.javatools.ui;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Reports a hover when the mouse rests over a component: once the mouse has not moved for the
 * hover delay, each {@link MouseHoverListener} is told. Moving on starts a new wait; leaving the
 * component, pressing or dragging cancels it.
 */
public final class MouseHoverSupport {
  private final JComponent component;
  private final boolean onlyWhenFocused;
  private final Timer timer;
  private final List<MouseHoverListener> listeners = new CopyOnWriteArrayList<MouseHoverListener>();
  private MouseEvent lastEvent;

  /**
   * Watches a component for hovers.
   *
   * @param component the component watched
   * @param delay the time, in milliseconds, the mouse must rest
   * @param onlyWhenFocused true to report hovers only while the component's window has the focus
   */
  public MouseHoverSupport(JComponent component, int delay, boolean onlyWhenFocused) {
    this.component = component;
    this.onlyWhenFocused = onlyWhenFocused;
    timer = new Timer(delay, new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        fireMouseHovered();
      }
    });
    timer.setRepeats(false);
    MouseAdapter tracker = new MouseAdapter() {
      @Override
      public void mouseEntered(MouseEvent e) {
        restart(e);
      }

      @Override
      public void mouseMoved(MouseEvent e) {
        restart(e);
      }

      @Override
      public void mouseExited(MouseEvent e) {
        cancel();
      }

      @Override
      public void mousePressed(MouseEvent e) {
        cancel();
      }

      @Override
      public void mouseDragged(MouseEvent e) {
        cancel();
      }
    };
    component.addMouseListener(tracker);
    component.addMouseMotionListener(tracker);
  }

  /**
   * Adds a listener told of each hover.
   *
   * @param listener the listener; null is ignored
   */
  public void addMouseHoverListener(MouseHoverListener listener) {
    if (listener != null) {
      listeners.add(listener);
    }
  }

  /**
   * Removes a listener added by addMouseHoverListener.
   *
   * @param listener the listener; null is ignored
   */
  public void removeMouseHoverListener(MouseHoverListener listener) {
    listeners.remove(listener);
    if (listeners.isEmpty()) {
      cancel();
    }
  }

  private void restart(MouseEvent e) {
    if (listeners.isEmpty()) {
      return;
    }
    lastEvent = e;
    timer.restart();
  }

  private void cancel() {
    timer.stop();
    lastEvent = null;
  }

  private void fireMouseHovered() {
    MouseEvent e = lastEvent;
    lastEvent = null;
    if (e == null || !component.isShowing()) {
      return;
    }
    if (onlyWhenFocused) {
      Window window = SwingUtilities.getWindowAncestor(component);
      if (window == null || !window.isFocused()) {
        return;
      }
    }
    MouseEvent hover = new MouseEvent(component, MouseEvent.MOUSE_MOVED, System.currentTimeMillis(),
                                      e.getModifiersEx(), e.getX(), e.getY(), e.getXOnScreen(),
                                      e.getYOnScreen(), 0, false, MouseEvent.NOBUTTON);
    for (MouseHoverListener listener : listeners) {
      listener.mouseHovered(hover);
    }
  }
}
