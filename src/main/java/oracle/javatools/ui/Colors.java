package oracle.javatools.ui;

import java.awt.Color;

/**
 * Colours shared by the themed controls.
 */
public final class Colors {
    /** Top (light) colour of the gradient behind a selected item. */
    public static final Color GRADIENT_SELECTION_LIGHT = new Color(227, 238, 252);

    /** Bottom (dark) colour of the gradient behind a selected item. */
    public static final Color GRADIENT_SELECTION_DARK = new Color(184, 207, 238);

    private Colors() {
    }
}
