package oracle.javatools.ui.internal;

import java.awt.Dimension;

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
                Dimension size = frame.getSize();
                frame.setSize(Math.max(size.width, 800), Math.max(size.height, 600));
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
