package oracle.javatools.util.deferred;

/**
 * A value that is only worked out when it is first asked for, so that for example a class need
 * not be loaded until it is used.
 *
 * @param <T> the type of the value
 */
public abstract class Thunk<T> {

  /**
   * @return the value
   */
  public abstract T get();

  /**
   * @param value a value already at hand
   * @return a thunk that gives that value
   */
  public static <T> Thunk<T> directReference(final T value) {
    return new Thunk<T>() {
      public T get() {
        return value;
      }
    };
  }
}
