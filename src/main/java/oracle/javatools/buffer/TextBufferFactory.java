package oracle.javatools.buffer;

/**
 * Creates text buffers.
 */
public final class TextBufferFactory
{
  private TextBufferFactory()
  {
  }

  /**
   * Creates a new, empty text buffer.
   */
  public static TextBuffer createTextBuffer()
  {
    return new BasicTextBuffer();
  }

  /**
   * Creates a new, empty text buffer with guarded regions.
   */
  public static GuardedTextBuffer createGuardedTextBuffer()
  {
    return new BasicGuardedTextBuffer();
  }
}
