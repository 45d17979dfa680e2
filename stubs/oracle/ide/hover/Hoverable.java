/*
 * Stand-in for outside code that can't be had here: the hover framework of the outside IDE.
 */
package oracle.ide.hover;

import java.awt.Point;
import java.util.List;

/**
 * Something that can show a hover for a mouse position.
 */
public interface Hoverable
{
    /**
     * Makes, shows and returns the hover for a point, or returns null for none.
     *
     * @param p the mouse position in screen coordinates
     * @param flavors the flavors wanted
     * @return the hover shown, or null
     */
    public Hover hover(Point p, List<HoverFlavor> flavors);
}
