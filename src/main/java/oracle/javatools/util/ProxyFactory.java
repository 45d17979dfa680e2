package oracle.javatools.util;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.javatools.patterns.Operator;

/**
 * A factory for creating dynamic proxies, including weak and soft proxies that reach
 * their delegate through a {@link Reference}.
 *
 * @see java.lang.reflect.Proxy
 * @see java.lang.reflect.InvocationHandler
 */
public class ProxyFactory {
    /**
     * The logging message of the exception thrown when attempting reflective invocation of a method.
     */
    private static final String EXC_LOG_MSG = "Exception when attempting to invoke method ''{0}'' on {1}";

    /** The default return values, by type */
    private static final Map<Class<?>, Object> DEFAULT_RETURN_VALUES_BY_TYPE = new HashMap<Class<?>, Object>();
    static {
        // Both primitive and wrapper classes are keys because getReturnType reports int.class and
        // Integer.class as different types.
        DEFAULT_RETURN_VALUES_BY_TYPE.put(Byte.class, (byte) 0);
        DEFAULT_RETURN_VALUES_BY_TYPE.put(byte.class, (byte) 0);
        DEFAULT_RETURN_VALUES_BY_TYPE.put(Character.class, (char) 0);
        DEFAULT_RETURN_VALUES_BY_TYPE.put(char.class, (char) 0);
        DEFAULT_RETURN_VALUES_BY_TYPE.put(Short.class, (short) 0);
        DEFAULT_RETURN_VALUES_BY_TYPE.put(short.class, (short) 0);
        DEFAULT_RETURN_VALUES_BY_TYPE.put(Integer.class, 0);
        DEFAULT_RETURN_VALUES_BY_TYPE.put(int.class, 0);
        DEFAULT_RETURN_VALUES_BY_TYPE.put(Long.class, 0L);
        DEFAULT_RETURN_VALUES_BY_TYPE.put(long.class, 0L);
        DEFAULT_RETURN_VALUES_BY_TYPE.put(Float.class, 0.0f);
        DEFAULT_RETURN_VALUES_BY_TYPE.put(float.class, 0.0f);
        DEFAULT_RETURN_VALUES_BY_TYPE.put(Double.class, 0.0);
        DEFAULT_RETURN_VALUES_BY_TYPE.put(double.class, 0.0);
        DEFAULT_RETURN_VALUES_BY_TYPE.put(Boolean.class, false);
        DEFAULT_RETURN_VALUES_BY_TYPE.put(boolean.class, false);
        // String-returning methods on a dead reference yield "" rather than null.
        DEFAULT_RETURN_VALUES_BY_TYPE.put(String.class, "");
    }

    /**
     * Creates a dynamic proxy of the provided <code>type</code>, using the provided
     * <code>delegate</code>. The returned proxy instance is an instance of <code>type</code>.
     *
     * @param <P> The type of proxy to create.
     * @param type The type of proxy to create.  This must be an interface or it will result in
     *  an {@link IllegalArgumentException} being thrown.
     * @param delegate The object that will back all method invocations on the returned proxy.
     *  It must not be null.
     * @return A dynamic proxy of type <code>type</code>.
     * @see Proxy#newProxyInstance(ClassLoader, Class[], InvocationHandler)
     */
    public static <P> P newProxy(Class<P> type, P delegate) {
        Object proxy = Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, new SimpleInvocationHandler<P>(delegate));
        // This is a checked cast with no unchecked warning. It always succeeds because the proxy
        // implements type.
        return type.cast(proxy);
    }

    /**
     * Creates a dynamic proxy of the provided <code>type</code>, using a {@link WeakReference}
     * to a delegate.
     * The returned proxy instance is an instance of <code>type</code>.  This proxy behaves as
     * a weak reference to the delegate: it does not keep the delegate from being GCed.  Once
     * the delegate is gone, methods invoked on the proxy return a default value for their
     * return type (zero, false or an empty string), or null.
     *
     * @param <P> The type of proxy to create.
     * @param type The type of proxy to create. This must be an interface or it will result in
     *  an {@link IllegalArgumentException} being thrown.
     * @param delegate The object that will back all method invocations on the returned proxy.
     * @return A weak proxy of type <code>type</code>.
     * @see Proxy#newProxyInstance(ClassLoader, Class[], InvocationHandler)
     * @see WeakReference
     */
    public static <P> P newWeakProxy(Class<P> type, P delegate) {
        // The cast selects the Operator overload. A bare null would be ambiguous between the
        // Runnable and Operator versions.
        return newWeakProxy(type, delegate, (Operator)null);
    }

    /**
     * Creates a dynamic proxy of the provided <code>type</code>, using a {@link WeakReference}
     * to a delegate, with a
     * {@link Runnable}
     * to run if the delegate is GCed.
     * The returned proxy instance is an instance of <code>type</code>.  This proxy behaves as
     * a weak reference to the delegate: it does not keep the delegate from being GCed.  Once
     * the delegate is gone, methods invoked on the proxy return a default value for their
     * return type (zero, false or an empty string), or null.
     *
     * @param <P> The type of proxy to create.
     * @param type The type of proxy to create. This must be an interface or it will result in
     *  an {@link IllegalArgumentException} being thrown.
     * @param delegate The object that will back all method invocations on the returned proxy.
     * @param runWhenNull The function to call when the reference the proxy refers to is null
     * @return A weak proxy of type <code>type</code>.
     * @see Proxy#newProxyInstance(ClassLoader, Class[], InvocationHandler)
     * @see WeakReference
     * @deprecated Use {@link #newWeakProxy(Class, Object, Operator)} instead.
     */
    @Deprecated
    public static <P> P newWeakProxy(Class<P> type, P delegate, final Runnable runWhenNull) {
        return referenceProxy(type, new WeakReference<P>(delegate), runWhenNull);
    }

    /**
     * Creates a dynamic proxy of the provided <code>type</code>, using a {@link WeakReference}
     * to a delegate, with an
     * {@link Operator}
     * to run if the delegate is GCed.
     * The returned proxy instance is an instance of <code>type</code>.  This proxy behaves as
     * a weak reference to the delegate: it does not keep the delegate from being GCed.  Once
     * the delegate is gone, methods invoked on the proxy return a default value for their
     * return type (zero, false or an empty string), or null.
     *
     * @param <P> The type of proxy to create.
     * @param type The type of proxy to create. This must be an interface or it will result in
     *  an {@link IllegalArgumentException} being thrown.
     * @param delegate The object that will back all method invocations on the returned proxy.
     * @param runWhenNull The function to call when the reference the proxy refers to is null.  The argument is the proxy.
     * @return A weak proxy of type <code>type</code>.
     * @see Proxy#newProxyInstance(ClassLoader, Class[], InvocationHandler)
     * @see WeakReference
     */
    public static <P> P newWeakProxy(Class<P> type, P delegate, Operator runWhenNull) {
        return referenceProxy(type, new WeakReference<P>(delegate), runWhenNull);
    }

    /**
     * Creates a dynamic proxy of the provided <code>type</code>, using a {@link SoftReference}
     * to a delegate.
     * The returned proxy instance is an instance of <code>type</code>.  This proxy behaves as
     * a soft reference to the delegate: the delegate may be GCed when memory is low.  Once
     * the delegate is gone, methods invoked on the proxy return a default value for their
     * return type (zero, false or an empty string), or null.
     *
     * @param <P> The type of proxy to create.
     * @param type The type of proxy to create. This must be an interface or it will result in
     *  an {@link IllegalArgumentException} being thrown.
     * @param delegate The object that will back all method invocations on the returned proxy.
     * @return A soft proxy of type <code>type</code>.
     * @see Proxy#newProxyInstance(ClassLoader, Class[], InvocationHandler)
     * @see SoftReference
     */
    public static <P> P newSoftProxy(Class<P> type, P delegate) {
        // The cast picks the Operator overload over the deprecated Runnable one, just as in
        // newWeakProxy.
        return newSoftProxy(type, delegate, (Operator)null);
    }

    /**
     * Creates a dynamic proxy of the provided <code>type</code>, using a {@link SoftReference}
     * to a delegate, with a
     * {@link Runnable}
     * to run if the delegate is GCed.
     * The returned proxy instance is an instance of <code>type</code>.  This proxy behaves as
     * a soft reference to the delegate: the delegate may be GCed when memory is low.  Once
     * the delegate is gone, methods invoked on the proxy return a default value for their
     * return type (zero, false or an empty string), or null.
     *
     * @param <P> The type of proxy to create.
     * @param type The type of proxy to create. This must be an interface or it will result in
     *  an {@link IllegalArgumentException} being thrown.
     * @param delegate The object that will back all method invocations on the returned proxy.
     * @param runWhenNull The function to call when the reference the proxy refers to is null
     * @return A soft proxy of type <code>type</code>.
     * @see Proxy#newProxyInstance(ClassLoader, Class[], InvocationHandler)
     * @see SoftReference
     * @deprecated Use {@link #newSoftProxy(Class, Object, Operator)} instead.
     */
    @Deprecated
    public static <P> P newSoftProxy(Class<P> type, P delegate, final Runnable runWhenNull) {
        return referenceProxy(type, new SoftReference<P>(delegate), runWhenNull);
    }

    /**
     * Creates a dynamic proxy of the provided <code>type</code>, using a {@link SoftReference}
     * to a delegate, with an
     * {@link Operator}
     * to run if the delegate is GCed.
     * The returned proxy instance is an instance of <code>type</code>.  This proxy behaves as
     * a soft reference to the delegate: the delegate may be GCed when memory is low.  Once
     * the delegate is gone, methods invoked on the proxy return a default value for their
     * return type (zero, false or an empty string), or null.
     *
     * @param <P> The type of proxy to create.
     * @param type The type of proxy to create. This must be an interface or it will result in
     *  an {@link IllegalArgumentException} being thrown.
     * @param delegate The object that will back all method invocations on the returned proxy.
     * @param runWhenNull The function to call when the reference the proxy refers to is null.  The argument is the proxy.
     * @return A soft proxy of type <code>type</code>.
     * @see Proxy#newProxyInstance(ClassLoader, Class[], InvocationHandler)
     * @see SoftReference
     */
    public static <P> P newSoftProxy(Class<P> type, P delegate, Operator runWhenNull) {
        return referenceProxy(type, new SoftReference<P>(delegate), runWhenNull);
    }

    @Deprecated
    private static <P> P referenceProxy(Class<? extends P> type, Reference<P> ref, final Runnable whenNull) {
        // The Runnable is adapted to an Operator that ignores the proxy argument. A null Runnable
        // stays a null operator, so nothing runs when the referent is gone.
        Operator operator = null;
        if (null != whenNull) {
            operator = new Operator<P,Void>() {
                public Void operate(P object) {
                    whenNull.run();
                    return null;
                }
            };
        }
        return referenceProxy(type, ref, operator);
    }

    private static <P> P referenceProxy(Class<? extends P> type, Reference<P> ref, Operator whenNull) {
        // The handler holds only the Reference, so the proxy does not keep the delegate reachable.
        // The whenNull operator is held strongly, so if it captures the delegate, the delegate is
        // never collected.
        Object proxy = Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, new ReferenceInvocationHandler<P>(ref, whenNull));
        return type.cast(proxy);
    }

    /**
     * Any exception is logged. The delegate's own exception, wrapped in an
     * InvocationTargetException, is then thrown on to the caller; any other failure gives null.
     */
    private static Object doInvoke(Object target, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (Exception e) {
            // Formatting the message calls toString on target, which runs delegate code inside the
            // error path.
            String msg = MessageFormat.format(EXC_LOG_MSG, method.getName(), target);
            Logger.getAnonymousLogger().log(Level.WARNING, msg, e);
            if (e instanceof InvocationTargetException) {
                throw e.getCause();
            }
            return null;
        }
    }

    /**
     * Invocation handler that forwards calls to a fixed delegate.
     */
    private static class SimpleInvocationHandler<P> implements InvocationHandler {
        private final P delegate;
        public SimpleInvocationHandler(P delegate) {
            // The null check runs before Proxy.newProxyInstance, so a null delegate never produces
            // a proxy. The Reference variants pass this check even when the referent itself is
            // null.
            if (null == delegate) {
                throw new IllegalArgumentException("Delegate must not be null");
            }
            this.delegate = delegate;
        }
        /**
         * The reflective call below fails with IllegalArgumentException when an interface declares
         * its own method named equals or hashCode with other parameters. The failure is logged and
         * the call then falls through to the delegate.
         */
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // equals and hashCode are answered by the handler itself
            if ("equals".equals(method.getName()) || "hashCode".equals(method.getName())) {
                try {
                    // Object's equals and hashCode are invoked on this handler, not the delegate,
                    // so proxy equality follows the handler's equals and hashCode overrides.
                    return method.invoke(this, args);
                } catch (Exception e) {
                    Logger.getAnonymousLogger().log(Level.WARNING, e.getMessage(), e);
                }
            }
            return invokeImpl(delegate, method, args, proxy);
        }
        protected Object invokeImpl(P delegate, Method method, Object[] args, Object proxy) throws Throwable {
            return doInvoke(delegate, method, args);
        }
        @Override
        public boolean equals(Object object) {
            // if object is a dynamic proxy, compare against its invocation handler
            if (object != null && Proxy.isProxyClass(object.getClass())) {
                // Unwrapping lets proxy.equals(otherProxy) compare the two handlers, because a
                // proxy is never a SimpleInvocationHandler itself.
                object = Proxy.getInvocationHandler(object);
            }
            if (this == object) return true;
            if (!(object instanceof SimpleInvocationHandler)) return false;
            final SimpleInvocationHandler<?> other = (SimpleInvocationHandler<?>) object;
            // The null branch cannot be reached after the constructor check, but it keeps equals
            // symmetric with hashCode.
            if (delegate == null ? other.delegate != null : !delegate.equals(other.delegate)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // The result is 37 plus the delegate's hash. For example, a delegate hash of 5 gives
            // 37 * 1 + 5 = 42. Equal delegates therefore always give equal hashes.
            int PRIME = 37;
            int result = 1;
            result = PRIME * result + ((delegate == null) ? 0 : delegate.hashCode());
            return result;
        }
    }

    /** Delegates to a reference - or returns a default value if it is dead */
    private static class ReferenceInvocationHandler<R> extends SimpleInvocationHandler<Reference<R>> {
        private final Operator runWhenNull;
        public ReferenceInvocationHandler(Reference<R> ref, Operator whenNull) {
            // The Reference itself becomes the base class's delegate, so equals and hashCode
            // compare Reference objects. Reference does not override equals, so two reference
            // proxies are equal only if they share one Reference, and each factory call creates a
            // new one.
            super(ref);
            this.runWhenNull = whenNull;
        }
        protected Object invokeImpl(Reference<R> ref, Method method, Object[] args, Object proxy) throws Throwable {
            // The referent is read once into a local. This strong reference keeps it alive until
            // doInvoke returns, so it cannot be cleared between the null check and the call.
            R delegate = ref.get();
            if (null == delegate) {
                if (null != runWhenNull) {
                    // This runs on every call made after the referent is cleared, not just the
                    // first one, and it receives the proxy rather than the dead delegate.
                    runWhenNull.operate(proxy);
                }
                Class<?> retType = method.getReturnType();
                // Return types missing from the map, such as void, Object, arrays and interfaces,
                // get null. Boxed types in the map get zero or false rather than null.
                Object defRetVal = DEFAULT_RETURN_VALUES_BY_TYPE.get(retType);
                return defRetVal;
            }
            return doInvoke(delegate, method, args);
        }
    }


    /** Hidden constructor */
    private ProxyFactory() {
        // The private constructor means the class is used only through its static methods.
        super();
    }



}
