package oracle.javatools.ui.themes;

import java.awt.Graphics;

/**
 * Paints a background into a rectangle of a component.
 */
public interface Painter {
    /**
     * Paints into the rectangle at (x, y) of the given size, in the coordinates of g.
     */
    void paint(Graphics g, int x, int y, int width, int height);
}
