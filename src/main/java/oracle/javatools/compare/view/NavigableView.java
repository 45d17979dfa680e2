package oracle.javatools.compare.view;

import javax.swing.event.ChangeListener;

/**
 * A view whose differences can be stepped through. Each go-to method returns false, and leaves
 * the position alone, when there is no such difference.
 */
public interface NavigableView {

  boolean hasNavigableDifferences();

  boolean hasCurrentDifference();

  boolean hasPreviousDifference();

  boolean hasNextDifference();

  boolean goToInitialDifference();

  boolean goToFirstDifference();

  boolean goToLastDifference();

  boolean goToPreviousDifference();

  boolean goToNextDifference();

  /**
   * @param l told when the position in the view changes
   */
  void addPositionListener(ChangeListener l);

  void removePositionListener(ChangeListener l);
}
