package oracle.javatools.buffer;

import java.util.EventListener;

/**
 * Told when a thread asks for the write lock of a <code>ReadWriteLock</code>
 * and has to wait for its readers. A reader holding the lock for a long
 * time should stop soon and release it.
 */
public interface WriteLockRequestListener extends EventListener
{
  /**
   * A writer is waiting for the given lock. Called on the writer's thread.
   *
   * @param lock the lock the writer waits for
   */
  public void writeRequested(ReadWriteLock lock);
}
