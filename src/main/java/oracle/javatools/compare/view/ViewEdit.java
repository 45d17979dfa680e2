package oracle.javatools.compare.view;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.UndoableEdit;

/**
 * An undoable edit made in a compare view: an edit of a contributor, the view's differences
 * before and after it, or both. Undo and redo restore the contributor and the differences, then
 * have the view compare again.
 */
public class ViewEdit extends AbstractUndoableEdit {

  private final UndoableEdit _edit;

  private final String _presentationName;

  private final BaseCompareView _view;

  private final ViewMemento _undoMemento;

  private final ViewMemento _redoMemento;

  /**
   * @param edit the edit of a contributor, or null
   * @param presentationName the name of the edit
   * @param view the view edited
   * @param undoMemento the differences before the edit, or null
   * @param redoMemento the differences after the edit, or null
   */
  public ViewEdit(UndoableEdit edit, String presentationName, BaseCompareView view,
                  ViewMemento undoMemento, ViewMemento redoMemento) {
    _edit = edit;
    _presentationName = presentationName;
    _view = view;
    _undoMemento = undoMemento;
    _redoMemento = redoMemento;
  }

  @Override
  public void undo() {
    super.undo();
    if (_edit != null) {
      _edit.undo();
    }
    restore(_undoMemento);
  }

  @Override
  public void redo() {
    super.redo();
    if (_edit != null) {
      _edit.redo();
    }
    restore(_redoMemento);
  }

  private void restore(ViewMemento memento) {
    if (memento != null) {
      _view.setMemento(memento);
    }
    _view.updateOnEdit();
  }

  @Override
  public String getPresentationName() {
    return _presentationName;
  }
}
