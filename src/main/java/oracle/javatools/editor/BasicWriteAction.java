package oracle.javatools.editor;

import java.awt.event.ActionEvent;

/**
 * Base class of the actions that change the document.  Such an action holds the write lock of
 * the document while it runs, and runs only on a pane that can be edited: the pane is first
 * asked to make itself editable, and if it stays read-only or disabled the action beeps and
 * does nothing.
 */
public abstract class BasicWriteAction
  extends BasicAction
{
  /**
   * Creates a write action with the given name that ignores multi-selections.
   */
  public BasicWriteAction(String s)
  {
    super(s);
  }

  public BasicWriteAction(String s, MultiSelectionBehavior multiSelectionBehavior)
  {
    super(s, multiSelectionBehavior);
  }

  /**
   * Refuses the action (with a beep) when the pane cannot be made editable, then applies the
   * checks of BasicAction.
   */
  protected boolean actionSetup(ActionEvent e,
                                BasicEditorPane pane,
                                BasicDocument doc)
  {
    makeEditable(pane);
    if (!isEditable(pane, true))
      return false;

    return super.actionSetup(e, pane, doc);
  }

  /**
   * Takes the write lock, since the action changes the document.
   */
  protected void lock(BasicDocument doc)
  {
    doc.writeLock();
  }

  /**
   * Releases the write lock taken by lock.
   */
  protected void unlock(BasicDocument doc)
  {
    doc.writeUnlock();
  }
}
