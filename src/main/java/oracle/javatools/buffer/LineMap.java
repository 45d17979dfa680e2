package oracle.javatools.buffer;

/**
 * Maps between offsets and lines of a text buffer. Lines are numbered from
 * 0 and end with a newline character ('\n'); the last line has none. There
 * is always at least one line, and text ending in a newline has an empty
 * last line.
 */
public interface LineMap
{
  /**
   * Answers the number of lines, the number of newlines plus one.
   */
  public int getLineCount();

  /**
   * Answers the line that contains the given offset. The offset of a
   * newline belongs to the line that it ends. An offset past the end of the
   * text answers the last line, and a negative one the first.
   */
  public int getLineFromOffset(int offset);

  /**
   * Answers the offset of the first character of the line.
   *
   * @throws IndexOutOfBoundsException if the line does not exist
   */
  public int getLineStartOffset(int line);

  /**
   * Answers the end offset of the line, just past its newline: the start of
   * the next line. For the last line this is the length of the text.
   *
   * @throws IndexOutOfBoundsException if the line does not exist
   */
  public int getLineEndOffset(int line);
}
