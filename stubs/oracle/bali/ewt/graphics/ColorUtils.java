// Stand-in for outside code (oracle.bali.ewt) that can't be had here: only what the sources call.
package oracle.bali.ewt.graphics;

import java.awt.Color;

public final class ColorUtils {
    private ColorUtils() {
    }

    /**
     * Returns the colour as an HTML/CSS colour, "#rrggbb".
     */
    public static String colorToHTML(Color color) {
        return String.format("#%06x", color.getRGB() & 0xffffff);
    }
}
