// Stand-in for the outside oracle.ide.hover.Hover, which can't be had here; used by
// BasicEditorOverviewLabelMark, BasicEditorOverviewMark, CodeFoldingMargin and LineGutterPlugin.
package oracle.ide.hover;

import java.awt.Point;

/**
 * A hover: a tooltip-like window shown while the mouse rests over a component.
 */
public interface Hover
{
    /**
     * Shows the hover.
     */
    public void showHover();

    /**
     * Hides the hover.
     */
    public void hideHover();

    /**
     * Tells whether a screen point lies within the hover, so that moving there keeps it shown.
     *
     * @param p a point in screen coordinates
     * @return true when the hover stays shown at the point
     */
    public boolean isPointWithinHover(Point p);
}
