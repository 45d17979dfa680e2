package oracle.javatools.editor.folding;

import java.util.EventListener;

/**
 * Told when a block of code has been expanded or collapsed.
 */
public interface CodeExpansionListener
  extends EventListener {
  public void codeExpanded(CodeExpansionEvent event);

  public void codeCollapsed(CodeExpansionEvent event);
}
