package oracle.javatools.buffer;

/**
 * Thrown when an edit is refused because it would change protected text:
 * text inside a guarded region of a <code>GuardedTextBuffer</code>, or any
 * text of a read-only buffer when the write lock is asked for with the
 * read-only check.
 *
 * @see GuardedTextBuffer
 * @see TextBuffer#writeLock(boolean)
 */
public class GuardedException extends RuntimeException
{
  public GuardedException(String message)
  {
    super(message);
  }
}
