package oracle.javatools.editor;

import java.util.EventListener;

/**
 * Listener told when the extra selections of an editor pane change: added, removed or moved.
 *
 * @see BasicEditorPane#addMultiSelectionListener(MultiSelectionListener)
 */
public interface MultiSelectionListener extends EventListener {
  /**
   * Called after the extra selections have changed.
   *
   * @param e the event; its source is the editor pane
   */
  public void multiSelectionChange(MultiSelectionEvent e);
}
