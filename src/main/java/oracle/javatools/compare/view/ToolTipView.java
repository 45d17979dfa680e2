package oracle.javatools.compare.view;

/**
 * A view whose tooltips a provider supplies.
 */
public interface ToolTipView {

  void setToolTipProvider(CompareToolTipProvider toolTipProvider);
}
