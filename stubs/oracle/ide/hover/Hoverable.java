// Stand-in for the outside oracle.ide.hover.Hoverable, which can't be had here; used by
// CodeFoldingMargin and LineGutterPlugin.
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
