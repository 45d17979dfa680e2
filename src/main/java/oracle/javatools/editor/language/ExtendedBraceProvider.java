package oracle.javatools.editor.language;

/**
 * A {@link BraceProvider} that also tells the kind of a brace and finds the braces before an
 * offset, so that the braces enclosing an offset can be found.
 */
public interface ExtendedBraceProvider
  extends BraceProvider {
  /** Brace type of parentheses. */
  public static final int PAREN_TYPE = 1;

  /** Brace type of square brackets. */
  public static final int BRACKET_TYPE = 2;

  /** Brace type of curly braces, which enclose blocks. */
  public static final int BLOCK_TYPE = 3;

  /**
   * Answers the token of the closest brace that ends at or before <code>offset</code>, and sets
   * <code>braceLocation</code> to its offsets. Answers -1 if there is none.
   */
  public int findClosestBrace(int offset, NumberRange braceLocation);

  /**
   * Answers the type of the brace: {@link #PAREN_TYPE}, {@link #BRACKET_TYPE} or
   * {@link #BLOCK_TYPE}.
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
