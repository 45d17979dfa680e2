package oracle.javatools.ui;

import java.awt.event.MouseEvent;

import java.util.EventListener;

/**
 * Told by a {@link MouseHoverSupport} when the mouse rests over its component.
 */
public interface MouseHoverListener extends EventListener {
  /**
   * Called when the mouse has rested over the component for the hover delay.
   *
   * @param event the last mouse event before the mouse came to rest, in the component's
   *   coordinates
   */
  void mouseHovered(MouseEvent event);
}
