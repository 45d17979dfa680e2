package oracle.javatools.editor.folding;

/**
 * Thrown by a {@link CodeWillExpandListener} to stop a block from being expanded or
 * collapsed.
 */
public class CodeExpansionVetoException
  extends Exception {
  private final CodeExpansionEvent event;

  /**
   * @param event the event of the change that is vetoed
   * @param message the reason
   */
  public CodeExpansionVetoException(CodeExpansionEvent event, String message) {
    super(message);
    this.event = event;
  }

  /**
   * Answers the event of the change that is vetoed.
   */
  public CodeExpansionEvent getEvent() {
    return event;
  }
}
