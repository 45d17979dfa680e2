package oracle.javatools.editor.folding;

import java.util.EventObject;

/**
 * Tells that the blocks of a {@link CodeFoldingModel}, its source, have changed.
 */
public class CodeFoldingModelEvent
  extends EventObject {
  public CodeFoldingModelEvent(CodeFoldingModel<?> model) {
    super(model);
  }
}
