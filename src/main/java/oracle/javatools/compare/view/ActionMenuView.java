package oracle.javatools.compare.view;

/**
 * A view whose context menu a popup manager shows.
 */
public interface ActionMenuView {

  void addPopupManager(ComparePopupManager popupManager);

  void removePopupManager(ComparePopupManager popupManager);
}
