package oracle.javatools.ui.ghost;

/**
 * Constants shared by the ghost palettes.
 */
public final class UIConstants {
    /**
     * Client property: set to {@code Boolean.TRUE} on a component inside a palette to keep the
     * palette's look from recolouring that component and its children.
     */
    public static final String VETO_HIERARCHY_CONVERSION = "ghost.vetoHierarchyConversion";

    /**
     * The colour scheme of a palette.
     */
    public enum Look {
        /** Dark text on a light background. */
        LIGHT,
        /** Light text on a dark background. */
        DARK
    }

    private UIConstants() {
    }
}
