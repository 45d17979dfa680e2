package oracle.javatools.compare.view;

import java.awt.Component;

/**
 * A view laid out in a {@link SplitPanel}, whose splitters can be moved.
 */
public interface SplitPanelView {

  SplitPanel getSplitPanel();

  /**
   * @return the splitter right of the left pane
   */
  Component getLeftOrCenterSplitter();

  /**
   * @return the splitter right of the center pane
   */
  Component getRightSplitter();

  void setSplitterLocation(Component splitter, int location);

  void setSplitterLocation(Component splitter, int location, Component parent);

  int getSplitterLocation(Component splitter);
}
