package oracle.javatools.parser.java.v2;

/**
 * Reports the version of the running JDK.
 */
public final class JavaParser {
    private static final JdkVersion JDK_VERSION =
        new JdkVersion(System.getProperty("java.specification.version"));

    private JavaParser() {
    }

    /**
     * Returns the version of the JDK this code runs on.
     */
    public static JdkVersion getJdkVersion() {
        return JDK_VERSION;
    }
}
