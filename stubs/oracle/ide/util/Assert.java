// Stand-in for outside code that can't be had here: only the members this project calls.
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
