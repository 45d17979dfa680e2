package oracle.javatools.compare.view;

import java.util.EventObject;

import oracle.javatools.compare.ContributorKind;

/**
 * An edit made in a compare view.
 */
public class ViewEditEvent extends EventObject {

  private final ViewEdit _edit;

  /**
   * @param source the view
   * @param id the event's type
   * @param contributorKind the contributor edited, or null when only the differences changed
   * @param edit the edit, for undo
   */
  public ViewEditEvent(Object source, int id, ContributorKind contributorKind, ViewEdit edit) {
    super(source);
    _edit = edit;
  }

  public ViewEdit getEdit() {
    return _edit;
  }
}
