package oracle.javatools.buffer;

import javax.swing.text.Segment;

/**
 * The read side of a <code>TextBuffer</code>. Callers should hold the read
 * lock while they read, so that the text does not change under them.
 */
public interface ReadTextBuffer
{
  /**
   * Claims the read lock.
   */
  public void readLock();

  /**
   * Releases the read lock.
   */
  public void readUnlock();

  /**
   * Answers the number of characters in the buffer.
   */
  public int getLength();

  /**
   * Answers the character at the given offset.
   *
   * @throws IndexOutOfBoundsException if the offset is not in
   *         [0, getLength())
   */
  public char getChar(int offset);

  /**
   * Answers a copy of the given range of text.
   *
   * @throws IndexOutOfBoundsException if the range is not within the buffer
   */
  public String getString(int offset, int length);

  /**
   * Points the segment at the given range of text. The segment may share
   * the buffer's own storage: it is valid only until the next change and
   * must not be modified.
   *
   * @throws IndexOutOfBoundsException if the range is not within the buffer
   */
  public void getText(int offset, int length, Segment segment);

  /**
   * Answers the line map of the buffer, which is kept up to date after
   * every change.
   */
  public LineMap getLineMap();
}
