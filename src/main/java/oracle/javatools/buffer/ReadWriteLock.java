package oracle.javatools.buffer;

/**
 * A lock that many readers may hold at once, or one writer alone. Both
 * sides are reentrant, and a writer may also take the read lock. A reader
 * that asks for the write lock gets it once the other readers have left.
 * The read lock is claimed through <code>ReadTextBuffer</code>.
 * <p>
 * While a writer waits for readers to leave, new readers wait too (a
 * thread that already holds the lock is let through), and the registered
 * <code>WriteLockRequestListener</code>s are told so that long readers
 * can give up early.
 */
public interface ReadWriteLock
{
  /**
   * Claims the write lock, waiting until no other thread reads or writes.
   */
  public void writeLock();

  /**
   * Releases one claim of the write lock.
   */
  public void writeUnlock();

  /**
   * Registers a listener told whenever a writer has to wait for readers.
   *
   * @param listener the listener to add
   * @return true if a writer is already waiting, so that a reader can give
   *         up at once
   */
  public boolean addWriteLockRequestListener(WriteLockRequestListener listener);

  /**
   * Unregisters a listener added by <code>addWriteLockRequestListener</code>.
   *
   * @param listener the listener to remove
   */
  public void removeWriteLockRequestListener(WriteLockRequestListener listener);
}
