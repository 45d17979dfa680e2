package oracle.javatools.util;

import java.awt.Frame;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.Window;
import java.util.Map;

/**
 * Swing helpers.
 */
public final class SwingUtils {

    private SwingUtils() {
    }

    /**
     * Returns the application's main window: the first frame that is showing,
     * or null if none is.
     */
    public static Window getMainWindow() {
        for (Frame frame : Frame.getFrames()) {
            if (frame.isShowing()) {
                return frame;
            }
        }
        return null;
    }

    /**
     * Tells whether text is drawn antialiased: the <code>swing.aatext</code>
     * system property, else the desktop's font settings.
     */
    public static boolean useTextAntialiasing() {
        String aaText = System.getProperty("swing.aatext");
        if (aaText != null) {
            return Boolean.parseBoolean(aaText);
        }
        Object hints = Toolkit.getDefaultToolkit().getDesktopProperty("awt.font.desktophints");
        if (hints instanceof Map) {
            Object aa = ((Map<?, ?>) hints).get(RenderingHints.KEY_TEXT_ANTIALIASING);
            return aa != null
                    && aa != RenderingHints.VALUE_TEXT_ANTIALIAS_OFF
                    && aa != RenderingHints.VALUE_TEXT_ANTIALIAS_DEFAULT;
        }
        return false;
    }
}
