/*
 * Checks the two kinds of proxy made by ProxyFactory. A plain proxy forwards interface calls to
 * its delegate. A weak proxy holds its delegate weakly and reports calls made after the delegate
 * has been collected. The second test checks that a proxy equals itself and that a failing call is
 * logged with the method's name while the exception still reaches the caller.
 */
package oracle.javatools.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import oracle.javatools.patterns.Operator;

import org.junit.Test;

public class ProxyFactoryTest {

    @Test(timeout = 30000)
    public void proxiesPassCallsAndWeakProxyReportsCollectedDelegate() {
        CharSequence proxy = ProxyFactory.newProxy(CharSequence.class, "hello");
        assertEquals(5, proxy.length());
        assertEquals('e', proxy.charAt(1));

        final List<Object> calls = new ArrayList<Object>();
        Operator<Object, Void> whenGone = new Operator<Object, Void>() {
            public Void operate(Object object) {
                calls.add(object);
                return null;
            }
        };
        // A StringBuilder rather than a string literal, since a literal stays reachable from the
        // constant pool and would never be collected.
        CharSequence delegate = new StringBuilder("abc");
        WeakReference<CharSequence> ref = new WeakReference<CharSequence>(delegate);
        CharSequence weak = ProxyFactory.newWeakProxy(CharSequence.class, delegate, whenGone);
        assertEquals(3, weak.length());
        assertTrue(calls.isEmpty());

        delegate = null;
        // Dropping the local leaves only weak references; collection is forced until the reference
        // clears, and the test timeout bounds the loop.
        while (ref.get() != null) {
            System.gc();
        }
        // Once the delegate is gone, calls answer 0 and null here, and each of the two calls adds
        // an entry to calls, the first being the proxy itself.
        assertEquals(0, weak.length());
        assertNull(weak.subSequence(0, 1));
        assertEquals(2, calls.size());
        assertSame(weak, calls.get(0));
    }

    @Test(timeout = 30000)
    public void aProxyEqualsItselfAndItsLoggedFailureNamesTheMethod() {
        CharSequence proxy = ProxyFactory.newProxy(CharSequence.class, "hello");
        assertTrue(proxy.equals(proxy));

        final List<String> messages = new ArrayList<String>();
        Handler handler = new Handler() {
            public void publish(LogRecord record) { messages.add(record.getMessage()); }
            public void flush() { }
            public void close() { }
        };
        // The handler goes on the root logger so it sees the record from any logger that
        // propagates to it; finally removes it again.
        Logger.getLogger("").addHandler(handler);
        try {
            // A start of 3 past an end of 1 makes the string throw an IndexOutOfBoundsException,
            // which the proxy logs with the method name and the delegate's text.
            proxy.subSequence(3, 1);
            fail("the delegate's exception reaches the caller");
        } catch (IndexOutOfBoundsException expected) {
        } finally {
            Logger.getLogger("").removeHandler(handler);
        }
        assertEquals("Exception when attempting to invoke method 'subSequence' on hello", messages.get(0));
    }
}
