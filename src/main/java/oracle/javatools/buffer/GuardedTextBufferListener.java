package oracle.javatools.buffer;

import java.util.EventListener;

/**
 * Told when text of a <code>GuardedTextBuffer</code> is guarded or
 * unguarded.
 */
public interface GuardedTextBufferListener extends EventListener
{
  /**
   * The given range was guarded.
   */
  public void guarded(int offset, int length);

  /**
   * The given range was unguarded.
   */
  public void unguarded(int offset, int length);
}
