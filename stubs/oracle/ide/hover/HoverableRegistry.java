// Stand-in for the outside oracle.ide.hover.HoverableRegistry, which can't be had here; used by
// CodeFoldingMargin and LineGutterPlugin.
package oracle.ide.hover;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.JComponent;

/**
 * Asks a registered hoverable for a hover each time the mouse moves over its component, and hides
 * the hover when the mouse leaves it.
 */
public final class HoverableRegistry
{
    private static final List<HoverFlavor> FLAVORS =
        Collections.singletonList(HoverFlavor.getFlavor("info"));
    private static final Map<JComponent, Tracker> TRACKERS = new WeakHashMap<JComponent, Tracker>();

    private HoverableRegistry()
    {
    }

    public static synchronized void registerComponent(JComponent component, Hoverable hoverable)
    {
        unregisterComponent(component, null);
        Tracker tracker = new Tracker(hoverable);
        TRACKERS.put(component, tracker);
        component.addMouseListener(tracker);
        component.addMouseMotionListener(tracker);
    }

    public static synchronized void unregisterComponent(JComponent component, Hoverable hoverable)
    {
        Tracker tracker = TRACKERS.get(component);
        if (tracker != null && (hoverable == null || tracker.hoverable == hoverable))
        {
            TRACKERS.remove(component);
            component.removeMouseListener(tracker);
            component.removeMouseMotionListener(tracker);
            tracker.stop();
        }
    }

    private static final class Tracker extends MouseAdapter
    {
        private final Hoverable hoverable;
        private Hover hover;

        Tracker(Hoverable hoverable)
        {
            this.hoverable = hoverable;
        }

        // Asks on every move, before the listeners the component added after registering.
        public void mouseMoved(MouseEvent e)
        {
            Point screenPoint = e.getLocationOnScreen();
            if (hover != null && !hover.isPointWithinHover(new Point(screenPoint)))
            {
                hover.hideHover();
                hover = null;
            }
            Hover shown = hoverable.hover(screenPoint, FLAVORS);
            if (shown != null && shown != hover)
            {
                if (hover != null)
                    hover.hideHover();
                hover = shown;
            }
        }

        public void mouseExited(MouseEvent e)
        {
            if (hover != null && !hover.isPointWithinHover(e.getLocationOnScreen()))
            {
                hover.hideHover();
                hover = null;
            }
        }

        public void mousePressed(MouseEvent e)
        {
            stop();
        }

        void stop()
        {
            if (hover != null)
            {
                hover.hideHover();
                hover = null;
            }
        }
    }
}
