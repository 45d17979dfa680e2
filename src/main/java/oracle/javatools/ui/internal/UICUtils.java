package oracle.javatools.ui.internal;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * Helpers for trying out user interface components by hand.
 */
public final class UICUtils
{
    private UICUtils()
    {
    }

    /**
     * Shows a panel in a frame of its own, on the event dispatch thread. Closing the frame ends the
     * program.
     * 
     * @param panel
     *            the panel to show.
     */
    public static void runComponent(final JPanel panel)
    {
        Runnable show = new Runnable()
        {
            public void run()
            {
                JFrame frame = new JFrame();
                frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
                frame.getContentPane().add(panel);
                frame.pack();
                // A long text would make the frame taller than the screen: keep it within 80%.
                Dimension size = frame.getSize();
                Rectangle screen = frame.getGraphicsConfiguration().getBounds();
                frame.setSize(Math.min(size.width, screen.width * 4 / 5),
                              Math.min(size.height, screen.height * 4 / 5));
                frame.setLocationRelativeTo(null);
                frame.setVisible(true);
            }
        };
        if (SwingUtilities.isEventDispatchThread())
            show.run();
        else
            SwingUtilities.invokeLater(show);
    }
}
