package oracle.javatools.buffer;

import javax.swing.undo.UndoableEdit;

/**
 * A buffer of text that can be changed, with a line map, offset marks,
 * listeners and read/write locking. Lines are separated by '\n' in the
 * buffer; the end-of-line type is kept apart as a property, for writing
 * the text out.
 * <p>
 * <code>insert</code> and <code>remove</code> take the write lock
 * themselves. Each change moves the change id on and is reported to the
 * <code>TextBufferListener</code>s. Between <code>beginEdit</code> and
 * <code>endEdit</code> the changes are gathered into one undoable edit,
 * which <code>endEdit</code> answers.
 *
 * @see TextBufferFactory#createTextBuffer()
 */
public interface TextBuffer extends ReadTextBuffer, ReadWriteLock
{
  /**
   * Claims the write lock. With <code>checkIfReadOnly</code> set, a
   * read-only buffer refuses the lock.
   *
   * @throws GuardedException if the check is asked for and the buffer is
   *         read-only; the lock is not taken then
   */
  public void writeLock(boolean checkIfReadOnly);

  /**
   * Inserts the characters at the given offset.
   *
   * @return the undoable edit of the insert, or null when a compound edit
   *         is in progress (the change then joins the compound edit) or
   *         nothing was inserted
   * @throws IndexOutOfBoundsException if the offset is not in
   *         [0, getLength()]
   * @throws GuardedException if the buffer refuses the change
   */
  public UndoableEdit insert(int offset, char[] data);

  /**
   * Removes the given range of text.
   *
   * @return the undoable edit of the removal, or null when a compound edit
   *         is in progress or nothing was removed
   * @throws IndexOutOfBoundsException if the range is not within the buffer
   * @throws GuardedException if the buffer refuses the change
   */
  public UndoableEdit remove(int offset, int length);

  /**
   * Begins a compound edit. Calls nest; only the outermost pair gathers
   * the edit and tells the listeners.
   */
  public void beginEdit();

  /**
   * Ends a compound edit.
   *
   * @return for the outermost call, the undoable edit of all changes since
   *         the matching <code>beginEdit</code>, or null if there were none;
   *         for a nested call, null
   * @throws IllegalStateException if no compound edit is in progress
   */
  public UndoableEdit endEdit();

  /**
   * Answers a number that moves on with every change to the text.
   */
  public int getChangeId();

  /**
   * Answers whether the buffer is read-only.
   */
  public boolean isReadOnly();

  /**
   * Sets the read-only state and tells the listeners if it changed.
   */
  public void setReadOnly(boolean readOnly);

  /**
   * Answers the end-of-line type, "\n", "\r\n" or "\r". A new buffer has
   * the platform's line separator.
   */
  public String getEOLType();

  /**
   * Adds a mark at the given offset that moves forward when text is
   * inserted right at it.
   */
  public OffsetMark addOffsetMark(int offset);

  /**
   * Adds a mark at the given offset.
   *
   * @param bias true if the mark moves forward when text is inserted right
   *        at it, false if it stays in front of such text
   */
  public OffsetMark addOffsetMark(int offset, boolean bias);

  /**
   * Removes a mark; it no longer follows the text.
   */
  public void removeOffsetMark(OffsetMark mark);

  public void addTextBufferListener(TextBufferListener listener);

  public void removeTextBufferListener(TextBufferListener listener);
}
