package oracle.javatools.editor.plugins;

import java.beans.PropertyChangeListener;

import oracle.javatools.editor.BasicEditorPane;

/**
 * A piece of editor behaviour that can be added to a {@link BasicEditorPane} (brace matching,
 * guarded-region highlighting, margins, ...). The pane installs it with
 * {@link BasicEditorPane#installPlugin}, then passes it every property change of the pane until
 * it is deinstalled.
 */
public interface EditorPlugin extends PropertyChangeListener {
  /**
   * Installs the plugin on the editor: it attaches its listeners and highlights.
   *
   * @param editor the editor pane
   */
  public void install(BasicEditorPane editor);

  /**
   * Removes the plugin from the editor it was installed on, undoing what install did.
   *
   * @param editor the editor pane
   */
  public void deinstall(BasicEditorPane editor);
}
