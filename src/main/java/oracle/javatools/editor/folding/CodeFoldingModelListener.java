package oracle.javatools.editor.folding;

import java.util.EventListener;

/**
 * Told when the blocks of a {@link CodeFoldingModel} change.
 */
public interface CodeFoldingModelListener
  extends EventListener {
  public void structureChanged(CodeFoldingModelEvent event);
}
