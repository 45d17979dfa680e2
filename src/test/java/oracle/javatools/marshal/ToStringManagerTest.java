/*
 * Round-trips several values through ToStringManager: boxed primitives, Class objects (including a
 * primitive class), a BigDecimal, and Version, a StringConversion class whose String constructor
 * parses its own toString output. A plain Object has no conversion, so both directions throw
 * UnsupportedOperationException.
 */
package oracle.javatools.marshal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.math.BigDecimal;

import org.junit.Test;

public class ToStringManagerTest {

    /** A class converted through its String constructor and toString. */
    public static class Version implements StringConversion {
        private final int major;
        private final int minor;

        public Version(String s) {
            // Splits on a literal dot: "2.7" gives major 2 and minor 7. The string needs at least
            // two numeric parts.
            String[] parts = s.split("\\.");
            major = Integer.parseInt(parts[0]);
            minor = Integer.parseInt(parts[1]);
        }

        public String toString() {
            return major + "." + minor;
        }

        /**
         * Value equality lets assertEquals accept a rebuilt Version as equal to the original.
         */
        public boolean equals(Object o) {
            return o instanceof Version && ((Version) o).major == major && ((Version) o).minor == minor;
        }

        public int hashCode() {
            return major * 31 + minor;
        }
    }

    @Test
    public void roundTripsSupportedTypesAndRefusesOthers() {
        Object[] values = { 42, 'x', String.class, int.class, new BigDecimal("3.14"), new Version("2.7") };
        for (Object value : values) {
            String s = ToStringManager.toString(value);
            // getClass gives the boxed type, for example Integer for 42, as the target.
            assertEquals(value, ToStringManager.fromString(s, value.getClass()));
        }
        // The primitive char.class is accepted as a target too.
        assertEquals('q', ToStringManager.fromString("q", char.class));

        try {
            ToStringManager.toString(new Object());
            fail("converted an Object");
        } catch (UnsupportedOperationException expected) {
        }
        try {
            ToStringManager.fromString("x", Object.class);
            fail("read an Object");
        } catch (UnsupportedOperationException expected) {
        }
    }
}
