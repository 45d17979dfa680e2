package oracle.javatools.ui.themes;

import javax.swing.UIManager;

/**
 * Tells controls whether the application runs with themed colours (gradients and the colours of
 * {@link oracle.javatools.ui.Colors}) or with the plain look-and-feel colours.
 */
public final class Themes {
    /**
     * The UIManager key an application sets to Boolean.TRUE to turn theming on; it should be set
     * before themed controls are created.
     */
    public static final String THEMED_KEY = "oracle.javatools.themed";

    private Themes() {
    }

    public static boolean isThemed() {
        return UIManager.getBoolean(THEMED_KEY);
    }
}
