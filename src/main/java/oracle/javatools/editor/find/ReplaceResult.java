package oracle.javatools.editor.find;

import java.util.Collection;
import java.util.Collections;

/**
 * The result of a replace operation, this object contains the status of the replace operation,
 * as well as the find result and the replacements made.
 */
public final class ReplaceResult
{
  /**
   * The status of the replace operation.
   */
  public static enum State
  {

    /**
     * The replace is done.
     */
    DONE,
    /**
     * The replace was prompted.  In this case, information about the find and replacements is not
     * available.
     */
    PROMPTED,
    /**
     * No find was found.
     */
    NOT_FOUND,
    /**
     * The replace was cancelled.
     */
    CANCELLED,
    /**
     * An error occurred, for example when the document is out of sync with the find in a
     * prompted replace.
     */
    ERROR
  }

  private final FindResult findResult;
  private final Collection<Replacement> replacements;
  private final State state;

  ReplaceResult(State state)
  {
    this.state = state;
    this.findResult = null;
    this.replacements = Collections.emptySet();

    assert state != State.DONE;
  }

  ReplaceResult(FindResult findResult, Collection<Replacement> replacements)
  {
    this.state = State.DONE;
    this.findResult = findResult;
    this.replacements = replacements;
  }

  public FindResult getFindResult()
  {
    return findResult;
  }

  public Collection<Replacement> getReplacements()
  {
    return replacements;
  }

  public State getState()
  {
    return state;
  }

}
