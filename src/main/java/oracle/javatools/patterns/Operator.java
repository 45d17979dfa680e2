package oracle.javatools.patterns;

/**
 * An operation on one object that yields a result.
 *
 * @param <P> The type of the object operated on.
 * @param <R> The type of the result; {@link Void} when there is none.
 */
public interface Operator<P, R> {
    /**
     * Operates on <code>object</code>.
     *
     * @param object The object to operate on.
     * @return The result of the operation.
     */
    R operate(P object);
}
