package oracle.javatools.util;

import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A named trace log. Trace messages are written to the <code>java.util.logging</code> logger
 * <code>oracle.javatools.</code><i>name</i> at level {@link Level#FINER}, so they cost nothing
 * unless that logger is turned up. The message is a {@link MessageFormat} pattern whose
 * <code>{0}</code>, <code>{1}</code>, ... are filled from the arguments; it is formatted only when
 * the message is written.
 */
public final class Log {
  private final Logger logger;

  /**
   * @param name the name of the trace category, for instance "gutter"
   */
  public Log(String name) {
    logger = Logger.getLogger("oracle.javatools." + name);
  }

  /**
   * Writes a trace message if tracing is on for this log.
   *
   * @param pattern the message, with <code>{n}</code> placeholders for the arguments
   * @param args the arguments
   */
  public void trace(String pattern, Object... args) {
    if (logger.isLoggable(Level.FINER)) {
      String message = (args == null || args.length == 0) ? pattern :
                       MessageFormat.format(pattern, args);
      logger.logp(Level.FINER, logger.getName(), "trace", message);
    }
  }
}
