// Stand-in for the outside oracle.ide.hover.AbstractHover, which can't be had here; used by
// CodeFoldingMargin.
package oracle.ide.hover;

import java.awt.Point;

/**
 * Base of hovers.
 */
public abstract class AbstractHover implements Hover
{
    protected AbstractHover(HoverFlavor flavor)
    {
    }

    public void showHover()
    {
    }

    public void hideHover()
    {
    }

    public boolean isPointWithinHover(Point p)
    {
        return false;
    }
}
