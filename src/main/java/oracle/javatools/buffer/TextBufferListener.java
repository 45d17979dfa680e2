package oracle.javatools.buffer;

import java.util.EventListener;

/**
 * Told of every change to a text buffer, on the thread that made it and
 * while it holds the write lock. The text, line map and marks are already
 * up to date when a listener is called.
 */
public interface TextBufferListener extends EventListener
{
  /**
   * Attribute code: the read-only state changed.
   */
  public static final int ATTR_READ_ONLY = 2;

  /**
   * Attribute code: a compound edit began (outermost <code>beginEdit</code>).
   */
  public static final int ATTR_COMPOUND_EDIT_BEGIN = 6;

  /**
   * Attribute code: a compound edit ended (outermost <code>endEdit</code>).
   */
  public static final int ATTR_COMPOUND_EDIT_END = 7;

  /**
   * Text was inserted.
   *
   * @param buffer the buffer that changed
   * @param offset where the text was inserted
   * @param count the number of characters inserted
   * @param insertedData the inserted characters
   */
  public void insertUpdate(TextBuffer buffer, int offset, int count,
                           char[] insertedData);

  /**
   * Text was removed.
   *
   * @param buffer the buffer that changed
   * @param offset where the text was removed
   * @param count the number of characters removed
   * @param removedData the removed characters
   */
  public void removeUpdate(TextBuffer buffer, int offset, int count,
                           char[] removedData);

  /**
   * A state of the buffer other than its text changed.
   *
   * @param buffer the buffer that changed
   * @param attribute one of the <code>ATTR_</code> codes
   */
  public void attributeUpdate(TextBuffer buffer, int attribute);
}
