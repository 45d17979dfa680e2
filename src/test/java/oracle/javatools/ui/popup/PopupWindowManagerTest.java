/*
 * Checks where PopupWindowManager places a popup and when the popup closes. An undecorated frame
 * fills the screen so that the parent field sits on its bottom edge. A popup that prefers to open
 * below the parent must then open above it. Focus-loss events are then fired straight at the
 * parent's focus listeners, with all Swing work done on the event thread through invokeAndWait.
 * The frame is disposed in finally so a failure leaves no window behind.
 */
package oracle.javatools.ui.popup;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Placing a popup where it fits, and closing it when its parent loses the
 * focus.
 */
public class PopupWindowManagerTest
{
  @Test(timeout = 20000)
  public void placedAboveWhenNoRoomBelowAndClosedOnFocusLoss() throws Exception
  {
    JFrame frame = new JFrame();
    JTextField parent = new JTextField("parent");
    JTextField other = new JTextField("other");
    List<String> events = new ArrayList<String>();
    SwingUtilities.invokeAndWait(() -> {
      // the parent sits on the bottom of the screen
      frame.setUndecorated(true);
      frame.add(other, BorderLayout.CENTER);
      frame.add(parent, BorderLayout.SOUTH);
      // Covering the whole screen puts the parent on the screen's bottom edge, so the
      // 60-pixel-high content has no room below the anchor.
      frame.setBounds(frame.getGraphicsConfiguration().getBounds());
      frame.setVisible(true);
    });
    // the window system places the frame after it is shown
    new Robot().waitForIdle();
    try
    {
      SwingUtilities.invokeAndWait(() -> {
        JLabel content = new JLabel("content");
        content.setPreferredSize(new Dimension(80, 60));
        // The anchor is a 1 by 10 rectangle at (5, 2) in the parent's coordinates; below is tried
        // first and above is the fallback.
        PopupWindow popup = PopupWindowManager.showPopup(parent, content, false, new Rectangle(5, 2, 1, 10),
          new int[] { PopupWindowManager.LOCATION_BELOW, PopupWindowManager.LOCATION_ABOVE }, true);
        popup.addPopupWindowListener(new PopupWindowListener()
        {
          public void popupClosed(PopupWindow p, int reason) { events.add("closed " + reason); }
          public void parentFocusGained(PopupWindow p) { events.add("gained"); }
          public void parentFocusLost(PopupWindow p, boolean mouse) { events.add("lost " + mouse); }
        });
        // Placed above, the popup's left edge lines up with the anchor and its bottom edge touches
        // the anchor's top, both compared in screen coordinates.
        Point top = new Point(5, 2);
        SwingUtilities.convertPointToScreen(top, parent);
        Rectangle at = popup.getWindow().getBounds();
        assertEquals(top, new Point(at.x, at.y + at.height));

        // a temporary loss (another window) leaves it open; a move to another component closes it
        for (FocusListener l : parent.getFocusListeners())
          l.focusLost(new FocusEvent(parent, FocusEvent.FOCUS_LOST, true, null));
        for (FocusListener l : parent.getFocusListeners())
          l.focusLost(new FocusEvent(parent, FocusEvent.FOCUS_LOST, false, other));
        assertNull(popup.getWindow());
      });
      // Only the permanent loss reaches the listener, as parentFocusLost with mouse false,
      // followed by the close with the parent-focus-lost reason.
      assertEquals("[lost false, closed " + PopupWindowListener.CLOSE_PARENT_FOCUS_LOST + "]",
        events.toString());
    }
    finally
    {
      SwingUtilities.invokeAndWait(() -> frame.dispose());
    }
  }
}
