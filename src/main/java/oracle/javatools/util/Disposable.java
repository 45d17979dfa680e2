package oracle.javatools.util;

/**
 * An object that holds resources (listeners, buffer marks, timers) which must be released
 * explicitly once it is no longer used.
 */
public interface Disposable {
  /**
   * Releases the resources held by this object. The object is not used afterwards.
   */
  public void dispose();
}
