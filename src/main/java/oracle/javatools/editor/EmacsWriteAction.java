package oracle.javatools.editor;

/**
 * Base class of the Emacs-style actions that change the document.  They hold the write lock of
 * the document while they run.  Unlike BasicWriteAction they also run on a read-only pane, and
 * check it themselves: a kill there still puts the text in the kill ring and moves the caret,
 * and tells the user that the buffer is read-only.
 */
public abstract class EmacsWriteAction
  extends EmacsAction
{
  public EmacsWriteAction(String s)
  {
    super(s);
  }

  /**
   * Takes the write lock, since the action changes the document.
   */
  protected void lock(BasicDocument doc)
  {
    doc.writeLock();
  }

  /**
   * Releases the write lock taken by lock.
   */
  protected void unlock(BasicDocument doc)
  {
    doc.writeUnlock();
  }
}
