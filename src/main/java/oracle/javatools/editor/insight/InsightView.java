package oracle.javatools.editor.insight;

import javax.swing.JComponent;

import oracle.javatools.ui.popup.PopupWindow;

/**
 * Shows insight data in the popup and keeps the selection in it. The
 * navigation methods return true when they used the key, so that the editor
 * does not act on it as well.
 */
public interface InsightView
{
  /**
   * @return the component shown in the popup
   */
  public JComponent getComponent();

  /**
   * Shows the given data.
   */
  public void setData(InsightData data);

  /**
   * Tells the view the popup it shows in.
   */
  public void setPopupWindow(PopupWindow popupWindow);

  /**
   * Selects the item to offer first, such as the first that matches the
   * typed text.
   */
  public void selectDefault();

  /**
   * Inserts the selected item into the editor of the insight.
   * @param insight the insight, which gives the editor
   * @return true if text was inserted
   */
  public boolean complete(AbstractInsight insight);

  /**
   * Inserts as much as all the matching items have in common.
   * @return true if the key was used
   */
  public boolean partialComplete();

  public boolean up();

  public boolean down();

  public boolean left();

  public boolean right();

  public boolean pageUp();

  public boolean pageDown();

  public boolean begin();

  public boolean end();
}
