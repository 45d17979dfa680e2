package oracle.javatools.parser.java.v2;

/**
 * A Java platform version, by its feature number (8 for "1.8", 9, 11, 17, ...).
 */
public final class JdkVersion {
    private final int _feature;

    /**
     * Reads a specification version as the java.specification.version property gives it:
     * "1.8" and older use the "1." prefix, from 9 on the number stands alone.
     */
    JdkVersion(String specificationVersion) {
        String v = specificationVersion.startsWith("1.") ? specificationVersion.substring(2)
                                                         : specificationVersion;
        int dot = v.indexOf('.');
        _feature = Integer.parseInt(dot < 0 ? v : v.substring(0, dot));
    }

    public boolean isGreaterThanOrEqualTo9() {
        return _feature >= 9;
    }
}
