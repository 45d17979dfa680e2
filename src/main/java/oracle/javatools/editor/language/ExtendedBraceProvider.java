package oracle.javatools.editor.language;

/**
 * A {@link BraceProvider} that also tells the kind of a brace and finds the braces before an
 * offset, so that the braces enclosing an offset can be found.
 */
public interface ExtendedBraceProvider
  extends BraceProvider {
  /**
   * Answers the token of the closest brace that ends at or before <code>offset</code>, and sets
   * <code>braceLocation</code> to its offsets. Answers -1 if there is none.
   */
  public int findClosestBrace(int offset, NumberRange braceLocation);

  /**
   * Answers the type of the brace: 1 for parentheses, 2 for square brackets, 3 for curly
   * braces, which enclose blocks.
   */
  public int getBraceType(int braceToken, NumberRange braceLocation);

  /**
   * Answers whether the token is that of an opening brace.
   */
  public boolean isOpenBraceType(int braceToken);

  /**
   * Answers whether the token is that of a closing brace.
   */
  public boolean isCloseBraceType(int braceToken);
}
