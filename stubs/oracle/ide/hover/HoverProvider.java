// Stand-in for the outside oracle.ide.hover.HoverProvider, which can't be had here; used by
// LineGutterPlugin.
package oracle.ide.hover;

import java.awt.Point;
import java.util.List;

/**
 * Makes the hover of something that a hoverable shows, such as the user data of a gutter mark.
 */
public interface HoverProvider
{
    /**
     * Makes the hover for a point over the hoverable.
     *
     * @param source the hoverable asking
     * @param p the mouse position, in the hoverable's coordinates
     * @param flavors the flavors wanted
     * @return the hover, not yet shown, or null for none
     */
    public Hover hover(Hoverable source, Point p, List<HoverFlavor> flavors);
}
