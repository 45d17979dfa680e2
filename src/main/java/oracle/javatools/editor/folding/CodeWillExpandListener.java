package oracle.javatools.editor.folding;

import java.util.EventListener;

/**
 * Told before a block of code is expanded or collapsed; it can veto the change.
 */
public interface CodeWillExpandListener
  extends EventListener {
  /**
   * @throws CodeExpansionVetoException to keep the block collapsed
   */
  public void codeWillExpand(CodeExpansionEvent event)
    throws CodeExpansionVetoException;

  /**
   * @throws CodeExpansionVetoException to keep the block expanded
   */
  public void codeWillCollapse(CodeExpansionEvent event)
    throws CodeExpansionVetoException;
}
