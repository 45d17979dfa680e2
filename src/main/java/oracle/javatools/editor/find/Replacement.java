package oracle.javatools.editor.find;

import oracle.javatools.editor.TextRange;

/**
 * This class represents a single replace operation.
 */
public final class Replacement
{

  static enum ReplaceType
  {
    SKIP, REPLACE
  };

  private final Find find;
  private final ReplaceType replaceType;

  private final String foundText;
  private final String replacementText;
  private final TextRange replacementRange;

  private boolean disposed = false;

  Replacement(ReplaceType replaceType, 
              Find find,
              String foundText,
              String replacementText,
              TextRange replacementRange)
  {
    this.replaceType = replaceType;
    this.find = find;
    this.foundText = foundText;
    this.replacementText = replacementText;
    this.replacementRange = replacementRange;
  }

/**
 * A replacement must be disposed when it is no longer needed.
 */
  public void dispose()
  {
    this.replacementRange.dispose();
    disposed = true;
  }

  @Override
  protected void finalize() throws Throwable
  {
    // Must have been disposed before finalization ...
    assert disposed;

    super.finalize();
  }

/**
 *
 * @return the type of replacement
 */
  public ReplaceType getReplaceType()
  {
    return replaceType;
  }

/**
 *
 * @return the find for this replacement
 */
  public Find getFind()
  {
    return find;
  }

/**
 *
 * @return the found text
 */
  public String getFoundText()
  {
    return foundText;
  }

/**
 *
 * @return the replacement text
 */
  public String getReplacementText()
  {
    return replacementText;
  }

/**
 *
 * @return the range of text that has been replaced
 */
  public TextRange getReplacementRange()
  {
    return replacementRange;
  }

}
