/*
 * Stand-in for outside code that can't be had here: the hover framework of the outside IDE.
 */
package oracle.ide.hover;

import java.awt.Point;

/**
 * Base of hovers: keeps the flavor and whether the hover is shown.
 */
public abstract class AbstractHover implements Hover
{
    private final HoverFlavor flavor;
    private boolean showing;

    protected AbstractHover(HoverFlavor flavor)
    {
        this.flavor = flavor;
    }

    public HoverFlavor getFlavor()
    {
        return flavor;
    }

    public void showHover()
    {
        showing = true;
    }

    public void hideHover()
    {
        showing = false;
    }

    public boolean isShowing()
    {
        return showing;
    }

    public boolean isPointWithinHover(Point p)
    {
        return false;
    }
}
