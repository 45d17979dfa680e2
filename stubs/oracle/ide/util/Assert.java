// Stand-in for the outside oracle.ide.util.Assert, which can't be had here; used by AbstractInsight
// and DetailDialog.
package oracle.ide.util;

/**
 * Checks of conditions that must hold.
 */
public final class Assert {

    private Assert() {
    }

    /**
     * @throws AssertionError if <code>condition</code> is false.
     */
    public static void check(boolean condition) {
        if (!condition) {
            throw new AssertionError("Assertion failed");
        }
    }

    public static void printStackTrace(Exception e) {
        e.printStackTrace();
    }
}
