/*
 * Exercises an Overview over the range 0 to 99 that shows marks as rows. A subclass records every
 * mark that passes through addMark and removeMark. Clicks are built by hand and handed straight to
 * the component's mouse listeners, so no window or event queue is involved. An info tip provider
 * captures what each click reports: the location as a double and the marks covering it. The test
 * then removes one group and checks both the remaining marks and the recorded list.
 */
package oracle.javatools.ui.overview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;

import org.junit.Test;

public class OverviewTest {
  /**
   * Test mark with a fixed red colour; compareTo looks only at priority, so marks of equal
   * priority compare as equal whatever their ranges.
   */
  static class Mark implements OverviewMark<Integer> {
    final int start, end;
    final float priority;

    Mark(int start, int end, float priority) {
      this.start = start;
      this.end = end;
      this.priority = priority;
    }

    public Integer getStart() { return start; }
    public Integer getEnd() { return end; }
    public Color getColor() { return Color.red; }
    public float getPriority() { return priority; }
    public int compareTo(OverviewMark o) { return Float.compare(priority, o.getPriority()); }
  }

  /**
   * A click maps its y to a row of the whole range and reports the marks there, highest first.
   * Marks added or removed by group pass through the single-mark methods.
   */
  @Test
  public void clickReportsLocationAndMarksUnderIt() {
    final List<Mark> seen = new ArrayList<Mark>();
    Overview<Integer, Mark> overview = new Overview<Integer, Mark>(0, 99) {
      public void addMark(Mark mark) {
        super.addMark(mark);
        seen.add(mark);
      }
      public void removeMark(Mark mark) {
        super.removeMark(mark);
        seen.remove(mark);
      }
    };
    overview.setSize(14, 102);     // rows 0-99 on pixels 1-100
    // low covers rows 50 to 59 and high only row 55, so both lie under row 55; find sits alone at
    // row 10.
    Mark low = new Mark(50, 59, 1f);
    Mark high = new Mark(55, 55, 5f);
    Mark find = new Mark(10, 10, 1f);
    overview.addMark(low);
    overview.addMark(high);
    overview.addMark(find, "find");
    assertEquals(Arrays.asList(low, high, find), seen);

    final List<Double> locations = new ArrayList<Double>();
    final List<List<Mark>> clicked = new ArrayList<List<Mark>>();
    overview.setInfoTipProvider(new Overview.InfoTipProvider<Integer, Mark>() {
      public JComponent getInfoTip(Overview<Integer, Mark> o, double location, List<Mark> marks) {
        return null;
      }
      public void locationClicked(Overview<Integer, Mark> o, double location, List<Mark> marks) {
        locations.add(location);
        clicked.add(marks);
      }
    });
    // Pixel 56 is row 55, under low and high; pixel 81 is row 80, which no mark covers.
    click(overview, 56);
    click(overview, 81);
    assertEquals(55.0, locations.get(0), 0.01);
    assertEquals(Arrays.asList(high, low), clicked.get(0));
    assertEquals(80.0, locations.get(1), 0.01);
    assertTrue(clicked.get(1).isEmpty());

    assertEquals(Arrays.asList(find), new ArrayList<Mark>(overview.removeMarks("find")));
    assertEquals(Arrays.asList(low, high), new ArrayList<Mark>(overview.getMarks()));
    assertEquals(Arrays.asList(low, high), seen);
  }

  private static void click(JComponent c, int y) {
    MouseEvent event = new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, MouseEvent.BUTTON1_DOWN_MASK,
                                      5, y, 1, false, MouseEvent.BUTTON1);
    for (MouseListener l : c.getMouseListeners()) {
      l.mouseClicked(event);
    }
  }
}
