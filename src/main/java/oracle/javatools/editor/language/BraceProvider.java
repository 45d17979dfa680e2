package oracle.javatools.editor.language;

/**
 * Finds braces in a document and the braces that match them, for brace matching and
 * brace navigation. A brace is identified by a token, a non-negative number that only the
 * provider interprets; -1 stands for no brace.
 */
public interface BraceProvider {
  /**
   * {@link #findMatchingBrace} result: the matching brace follows the brace.
   */
  public static final int MATCH_AFTER = 1;

  /**
   * {@link #findMatchingBrace} result: the matching brace precedes the brace.
   */
  public static final int MATCH_BEFORE = 2;

  /**
   * {@link #findMatchingBrace} result: no brace matches, either because a brace of another
   * kind closes the brace or because the text ends first.
   */
  public static final int MISMATCH = 3;

  /**
   * Answers the token of the brace that the character at <code>offset</code> is part of, and
   * sets <code>braceLocation</code> to the offsets of that brace. Answers -1, leaving the range
   * alone, if there is no brace there.
   */
  public int isPartOfBrace(int offset, NumberRange braceLocation);

  /**
   * Looks for the brace that matches the brace of <code>braceToken</code> at
   * <code>braceLocation</code>. Answers {@link #MATCH_AFTER} or {@link #MATCH_BEFORE} with the
   * match's offsets set in <code>matchingLocation</code>, or {@link #MISMATCH}.
   */
  public int findMatchingBrace(int braceToken, NumberRange braceLocation,
                               NumberRange matchingLocation);
}
