package oracle.javatools.compare;

import java.awt.Component;

/**
 * A view that shows a {@link CompareModel}.
 */
public interface CompareView {

  /**
   * @return the component that shows the comparison
   */
  Component getGUI();

  /**
   * @return the component that should get the focus when the view is shown
   */
  Component getFocusComponent();

  /**
   * Shows the specified model.
   * @param compareModel the model, or null for none
   */
  void setModel(CompareModel compareModel);

  /**
   * @return the model shown, or null
   */
  CompareModel getModel();

  /**
   * Releases what the view holds; the view is not used afterwards.
   */
  void dispose();
}
