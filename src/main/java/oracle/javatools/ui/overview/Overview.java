package oracle.javatools.ui.overview;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SwingUtilities;

/**
 * A narrow strip that stands for a whole range of positions, for instance all the rows of a
 * document, with marks painted where they lie in that range. Positions are whole units: the
 * range runs from its start unit through its end unit, and each unit gets an equal share of the
 * strip's height. A mark covers its start unit through its end unit and is painted at least
 * {@link #MIN_MARK_HEIGHT} pixels high, so a mark of one row stays visible in a long document.
 * <p>
 * Resting the mouse over the strip shows the tip that the {@link InfoTipProvider} gives for that
 * position, and a click hands the position and the marks under the mouse to the provider, which
 * typically scrolls the view there.
 *
 * @param <T> the type of the positions
 * @param <M> the type of the marks
 */
public class Overview<T extends Number, M extends OverviewMark<T>> extends JComponent {
  /** The least height, in pixels, of a painted mark. */
  public static final int MIN_MARK_HEIGHT = 3;

  private static final int PREFERRED_WIDTH = 14;

  /**
   * Gives the tips of an overview and handles the clicks on it.
   *
   * @param <T> the type of the positions
   * @param <M> the type of the marks
   */
  public interface InfoTipProvider<T extends Number, M extends OverviewMark<T>> {
    /**
     * Returns the tip to show while the mouse rests at a position.
     *
     * @param overview the overview
     * @param location the position under the mouse, in the units of the overview's range
     * @param marks the marks under the mouse, the highest first; may be empty
     * @return the component to show, or null for no tip
     */
    public JComponent getInfoTip(Overview<T, M> overview, double location, List<M> marks);

    /**
     * Handles a click at a position.
     *
     * @param overview the overview
     * @param location the position clicked, in the units of the overview's range
     * @param marks the marks under the mouse, the highest first; may be empty
     */
    public void locationClicked(Overview<T, M> overview, double location, List<M> marks);
  }

  private T start;
  private T end;
  /** The marks shown, in the order they were added, each with its group (null for none). */
  private final Map<M, Object> marks = new LinkedHashMap<M, Object>();
  private InfoTipProvider<T, M> infoTipProvider;

  private Popup tipPopup;
  private int tipUnit = -1;
  private List<M> tipMarks = Collections.emptyList();

  /**
   * @param start the first position of the range
   * @param end the last position of the range
   */
  public Overview(T start, T end) {
    this.start = start;
    this.end = end;
    setOpaque(false);
    MouseL mouseL = new MouseL();
    addMouseListener(mouseL);
    addMouseMotionListener(mouseL);
  }

  /**
   * Sets the last position of the range and repaints.
   */
  public void setEnd(T end) {
    this.end = end;
    repaint();
  }

  /**
   * Sets the provider of tips and click handling; null for none.
   */
  public void setInfoTipProvider(InfoTipProvider<T, M> provider) {
    hideTip();
    this.infoTipProvider = provider;
  }

  /**
   * Adds a mark that belongs to no group. A mark already shown is not added again.
   */
  public void addMark(M mark) {
    if (!marks.containsKey(mark)) {
      marks.put(mark, null);
      repaint();
    }
  }

  /**
   * Adds a mark to a group, so that {@link #removeMarks} can remove the group's marks together.
   * A mark already shown is not added again. The mark is added through {@link #addMark(M)}, so
   * a subclass that overrides it sees every mark added.
   *
   * @param mark the mark
   * @param group the group; null for none
   */
  public void addMark(M mark, Object group) {
    if (!marks.containsKey(mark)) {
      addMark(mark);
      if (marks.containsKey(mark)) {
        marks.put(mark, group);
      }
    }
  }

  /**
   * Removes a mark; nothing happens if it is not shown.
   */
  public void removeMark(M mark) {
    if (marks.containsKey(mark)) {
      marks.remove(mark);
      repaint();
    }
  }

  /**
   * Removes every mark of a group, each through {@link #removeMark}, so a subclass that overrides
   * it sees every mark removed.
   *
   * @param group the group the marks were added with
   * @return the marks removed
   */
  public Collection<M> removeMarks(Object group) {
    List<M> removed = new ArrayList<M>();
    for (Map.Entry<M, Object> entry : marks.entrySet()) {
      Object markGroup = entry.getValue();
      if (markGroup == null ? group == null : markGroup.equals(group)) {
        removed.add(entry.getKey());
      }
    }
    for (M mark : removed) {
      removeMark(mark);
    }
    return removed;
  }

  /**
   * @return a copy of the marks shown, in the order they were added
   */
  public Collection<M> getMarks() {
    return new ArrayList<M>(marks.keySet());
  }

  /**
   * Lays the marks out anew after their positions or the range have changed, and repaints.
   */
  public void rebuild() {
    hideTip();
    revalidate();
    repaint();
  }

  public Dimension getPreferredSize() {
    if (isPreferredSizeSet()) {
      return super.getPreferredSize();
    }
    Insets insets = getInsets();
    return new Dimension(PREFERRED_WIDTH + insets.left + insets.right, 0);
  }

  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    Rectangle area = getStripArea();
    if (area.width <= 0 || area.height <= 0) {
      return;
    }
    Graphics2D g2 = (Graphics2D)g.create();
    try {
      if (isOpaque()) {
        g2.setColor(getBackground());
        g2.fillRect(0, 0, getWidth(), getHeight());
      }
      for (M mark : getPaintOrder()) {
        Rectangle r = getMarkBounds(mark, area);
        g2.setColor(mark.getColor());
        if (hasHint(mark, OverviewMarkRenderingHints.Hint.LINE)) {
          g2.fillRect(area.x, r.y, area.width, 2);
        }
        else if (hasHint(mark, OverviewMarkRenderingHints.Hint.DOTTED_LINE)) {
          g2.setStroke(new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1f,
                                       new float[] { 2f, 2f }, 0f));
          g2.drawLine(area.x, r.y, area.x + area.width - 1, r.y);
          g2.setStroke(new BasicStroke());
        }
        else {
          g2.fillRect(r.x, r.y, r.width, r.height);
          Color color = mark.getColor();
          if (color != null) {
            g2.setColor(color.darker());
            g2.drawRect(r.x, r.y, r.width - 1, r.height - 1);
          }
        }
      }
    }
    finally {
      g2.dispose();
    }
  }

  /**
   * Returns the marks in painting order, the lowest first.
   */
  private List<M> getPaintOrder() {
    List<M> sorted = new ArrayList<M>(marks.keySet());
    Collections.sort(sorted);
    return sorted;
  }

  /**
   * The part of the component that the range is laid out on: inside the insets, with one pixel
   * to spare on each side.
   */
  private Rectangle getStripArea() {
    Insets insets = getInsets();
    return new Rectangle(insets.left + 1, insets.top + 1,
                         getWidth() - insets.left - insets.right - 2,
                         getHeight() - insets.top - insets.bottom - 2);
  }

  /**
   * @return the number of units in the range, at least one
   */
  private double getUnitCount() {
    return Math.max(1.0, end.doubleValue() - start.doubleValue() + 1.0);
  }

  /**
   * @return the y coordinate where a position starts
   */
  private int toY(double position, Rectangle area) {
    return area.y + (int)Math.floor((position - start.doubleValue()) * area.height / getUnitCount());
  }

  /**
   * Converts a y coordinate to a position of the range.
   *
   * @param y the y coordinate, in this component
   * @return the position, clamped to the range; the whole part is the unit at y
   */
  private double toLocation(int y) {
    Rectangle area = getStripArea();
    if (area.height <= 0) {
      return start.doubleValue();
    }
    double position = start.doubleValue() + (double)(y - area.y) * getUnitCount() / area.height;
    return Math.max(start.doubleValue(), Math.min(position, end.doubleValue() + 0.999));
  }

  private Rectangle getMarkBounds(M mark, Rectangle area) {
    double markStart = mark.getStart().doubleValue();
    double markEnd = Math.max(markStart, mark.getEnd().doubleValue());
    int y1 = toY(markStart, area);
    int y2 = toY(markEnd + 1.0, area);
    if (y2 - y1 < MIN_MARK_HEIGHT) {
      // Small marks grow around their middle.
      int middle = (y1 + y2) / 2;
      y1 = middle - MIN_MARK_HEIGHT / 2;
      y2 = y1 + MIN_MARK_HEIGHT;
    }
    y1 = Math.max(area.y, Math.min(y1, area.y + area.height - MIN_MARK_HEIGHT));
    y2 = Math.max(y1 + MIN_MARK_HEIGHT, Math.min(y2, area.y + area.height));
    return new Rectangle(area.x + 1, y1, area.width - 2, y2 - y1);
  }

  /**
   * Returns the marks painted at a point, the highest first.
   *
   * @param point a point in this component
   * @return the marks, possibly none
   */
  private List<M> getMarksAt(Point point) {
    Rectangle area = getStripArea();
    List<M> found = new ArrayList<M>();
    if (area.height <= 0) {
      return found;
    }
    for (M mark : getPaintOrder()) {
      Rectangle r = getMarkBounds(mark, area);
      if (point.y >= r.y - 1 && point.y <= r.y + r.height) {
        found.add(0, mark);
      }
    }
    return found;
  }

  private static boolean hasHint(OverviewMark<?> mark, OverviewMarkRenderingHints.Hint hint) {
    return (mark instanceof OverviewMarkRenderingHints) &&
           Boolean.TRUE.equals(((OverviewMarkRenderingHints)mark).getValue(hint));
  }

  private void showTip(MouseEvent event) {
    if (infoTipProvider == null || !isShowing()) {
      return;
    }
    double location = toLocation(event.getY());
    List<M> marksAt = getMarksAt(event.getPoint());
    int unit = (int)Math.floor(location);
    if (tipPopup != null && unit == tipUnit && marksAt.equals(tipMarks)) {
      return;
    }
    hideTip();
    tipUnit = unit;
    tipMarks = marksAt;
    JComponent tip = infoTipProvider.getInfoTip(this, location, marksAt);
    if (tip != null) {
      // The tip opens to the left of the strip, level with the mouse.
      Dimension size = tip.getPreferredSize();
      Point p = new Point(-size.width - 2, event.getY() - size.height / 2);
      SwingUtilities.convertPointToScreen(p, this);
      tipPopup = PopupFactory.getSharedInstance().getPopup(this, tip, p.x, p.y);
      tipPopup.show();
    }
  }

  private void hideTip() {
    if (tipPopup != null) {
      tipPopup.hide();
      tipPopup = null;
    }
    tipUnit = -1;
    tipMarks = Collections.emptyList();
  }

  private class MouseL extends MouseAdapter {
    public void mouseMoved(MouseEvent event) {
      setCursor(getMarksAt(event.getPoint()).isEmpty() ? Cursor.getDefaultCursor() :
                Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      showTip(event);
    }

    public void mouseExited(MouseEvent event) {
      hideTip();
    }

    public void mouseClicked(MouseEvent event) {
      if (SwingUtilities.isLeftMouseButton(event) && infoTipProvider != null) {
        hideTip();
        infoTipProvider.locationClicked(Overview.this, toLocation(event.getY()),
                                        getMarksAt(event.getPoint()));
      }
    }
  }
}
