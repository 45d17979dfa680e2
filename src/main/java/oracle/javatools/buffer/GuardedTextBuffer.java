package oracle.javatools.buffer;

import java.util.List;

/**
 * A text buffer with guarded regions, which refuse edits with a
 * <code>GuardedException</code>. The characters of a region and the one
 * just after it (the line terminator that ends the region) are protected:
 * a removal that takes any of them is refused, as is an insert between two
 * of them. Text may be inserted right before a region and right after its
 * terminator.
 * <p>
 * Guarding a range that overlaps or touches regions merges them into one;
 * unguarding cuts the range out of the regions.
 *
 * @see TextBufferFactory#createGuardedTextBuffer()
 */
public interface GuardedTextBuffer extends TextBuffer
{
  /**
   * Guards the given range and tells the listeners.
   */
  public void guard(int offset, int length);

  /**
   * Unguards the given range and tells the listeners.
   */
  public void unguard(int offset, int length);

  /**
   * Answers the guarded regions, in order of their offsets.
   */
  public List<OffsetRegion> getRegions();

  public void addGuardedTextBufferListener(GuardedTextBufferListener listener);

  public void removeGuardedTextBufferListener(GuardedTextBufferListener listener);
}
