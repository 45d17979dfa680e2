package oracle.javatools.buffer;

/**
 * An offset in a text buffer that follows the text as it changes. Text
 * inserted before the mark moves it forward; text removed before it moves
 * it back, and a removal that spans the mark moves it to the start of the
 * removed range. Text inserted right at the mark moves it forward unless
 * the mark was added with a backward bias.
 *
 * @see TextBuffer#addOffsetMark(int)
 * @see TextBuffer#addOffsetMark(int, boolean)
 */
public interface OffsetMark
{
  /**
   * Answers the current offset of the mark.
   */
  public int getOffset();

  /**
   * Moves the mark to the given offset.
   */
  public void setOffset(int offset);
}
