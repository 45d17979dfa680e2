package oracle.javatools.compare.view;

import java.awt.Component;

import oracle.javatools.compare.algorithm.BaseCompareModel;

/**
 * Wraps the component of a compare view, for example to add a bar above it. Classes registered
 * with {@link BaseCompareView#registerViewDecoration} are made (with their public no-argument
 * constructor) for each new view.
 */
public interface CompareViewDecoration {

  /**
   * @return true when this decoration applies to the view
   */
  boolean canDecorate();

  /**
   * @param view the view decorated
   * @param gui the view's component, or what an earlier decoration made of it
   * @return the component that wraps gui
   */
  Component decorate(BaseCompareView view, Component gui);

  /**
   * Tells the decoration the view's current model.
   */
  void setModel(BaseCompareModel model);

  /**
   * Brings the decoration up to date with the model.
   */
  void update();
}
