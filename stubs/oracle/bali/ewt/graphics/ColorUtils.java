// Stand-in for the outside oracle.bali.ewt.graphics.ColorUtils, which can't be had here; used by
// NiceListRenderer.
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
