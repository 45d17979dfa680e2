package oracle.javatools.ui.internal;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Handling of exceptions that are expected and deliberately ignored, for instance a text buffer
 * that expired while a deferred update was queued. A swallowed exception is only logged at level
 * {@link Level#FINE} to the logger <code>oracle.javatools.ui.internal.Exceptions</code>, so it
 * stays visible when debugging.
 */
public final class Exceptions {
  private static final Logger LOGGER = Logger.getLogger(Exceptions.class.getName());

  private Exceptions() {
  }

  /**
   * Ignores an expected exception.
   *
   * @param exception the exception
   */
  public static void swallow(Throwable exception) {
    LOGGER.log(Level.FINE, "ignored exception", exception);
  }
}
