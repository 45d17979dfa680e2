package oracle.javatools.util;

/**
 * Small helpers for model values.
 */
public final class ModelUtil {
    private ModelUtil() {
    }

    /**
     * Returns true when s is neither null nor empty.
     */
    public static boolean hasLength(String s) {
        return s != null && s.length() > 0;
    }
}
