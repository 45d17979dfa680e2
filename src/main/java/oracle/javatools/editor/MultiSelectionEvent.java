package oracle.javatools.editor;

import java.util.EventObject;

/**
 * Event sent to a MultiSelectionListener when the extra selections of an editor pane change.
 * The source is the editor pane; its current selections are read from
 * BasicEditorPane.getMultiSelections().
 */
public class MultiSelectionEvent extends EventObject {
  /**
   * @param source the editor pane whose selections changed
   */
  public MultiSelectionEvent(Object source) {
    super(source);
  }
}
