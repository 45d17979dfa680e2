package oracle.javatools.compare.view;

import javax.swing.Action;

import oracle.javatools.compare.CompareContributor;

/**
 * A view whose contributors can be edited through actions on its differences. Each edit is
 * reported to the view edit listeners, for undo.
 */
public interface EditableView {

  /**
   * @return the actions on the current difference; null entries are dividers
   */
  Action[] getEditActions();

  /**
   * @return further actions, offered after the others
   */
  Action[] getLowPriorityEditActions();

  /**
   * @return the contributor of the side that has the focus
   */
  CompareContributor getFocusContributor();

  void acceptLeftThenRightSide();

  void acceptRightThenLeftSide();

  void addViewEditListener(ViewEditListener l);

  void removeViewEditListener(ViewEditListener l);
}
