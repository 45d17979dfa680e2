package oracle.javatools.buffer;

/**
 * A range of text, from its start offset up to (not including) its end
 * offset, that follows the text as it changes.
 */
public interface OffsetRegion
{
  /**
   * Answers the offset of the first character of the region.
   */
  public int getStartOffset();

  /**
   * Answers the offset just past the last character of the region.
   */
  public int getEndOffset();
}
