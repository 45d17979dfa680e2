package oracle.javatools.ui.themes;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;

import javax.swing.SwingConstants;

/**
 * Fills a rectangle with a linear gradient from a start colour to an end colour.
 */
public class LinearGradientPainter implements Painter {
    private final Color _start;
    private final Color _end;
    private final int _orientation;

    /**
     * @param start the colour at the top (vertical) or left (horizontal) edge.
     * @param end the colour at the bottom or right edge.
     * @param orientation SwingConstants.VERTICAL for a top-to-bottom gradient,
     *  SwingConstants.HORIZONTAL for a left-to-right one.
     */
    public LinearGradientPainter(Color start, Color end, int orientation) {
        _start = start;
        _end = end;
        _orientation = orientation;
    }

    public void paint(Graphics g, int x, int y, int width, int height) {
        Graphics2D g2 = (Graphics2D) g;
        Paint oldPaint = g2.getPaint();
        if (_orientation == SwingConstants.VERTICAL)
            g2.setPaint(new GradientPaint(x, y, _start, x, y + height, _end));
        else
            g2.setPaint(new GradientPaint(x, y, _start, x + width, y, _end));
        g2.fillRect(x, y, width, height);
        g2.setPaint(oldPaint);
    }
}
