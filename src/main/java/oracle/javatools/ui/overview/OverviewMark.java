package oracle.javatools.ui.overview;

import java.awt.Color;

/**
 * A mark shown on an {@link Overview}: a range of positions, painted in a color. Marks are
 * ordered by {@link #compareTo}: the overview paints them from the lowest to the highest, so
 * the highest one is on top where marks overlap.
 *
 * @param <T> the type of the positions, for instance row numbers
 */
public interface OverviewMark<T extends Number> extends Comparable<OverviewMark> {
  /**
   * @return the first position the mark covers
   */
  public T getStart();

  /**
   * @return the last position the mark covers; equal to the start for a mark of one position
   */
  public T getEnd();

  /**
   * @return the color the mark is painted in
   */
  public Color getColor();

  /**
   * @return the priority of the mark; marks of higher priority are painted over lower ones
   */
  public float getPriority();
}
