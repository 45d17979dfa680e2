/*
 * Tests the finder in two ways: through its demo window and from code. The first test starts
 * Finder.main, polls the shown frames until an editor pane appears, and collects the search field,
 * check boxes and count label with a recursive walk over the components. It then runs each search
 * by setting the field and the boxes, sending Enter, and reading the count. The second test calls
 * Finder.find directly with FindCriteria and checks match offsets, direction, wrap, whole word and
 * case, regex groups, and finds that move when the document is edited.
 */
package oracle.javatools.editor.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import oracle.javatools.editor.BasicEditorPane;

import org.junit.Test;

/**
 * Finder's test window, and finds on a pane from code.
 */
public class FinderTest {
  /**
   * These fields are filled by `collect` from the window; the boxes are kept in walk order, and
   * `search` sets them by position.
   */
  private BasicEditorPane editor;
  private JTextField field;
  private JLabel count;
  private final List<JCheckBox> boxes = new ArrayList<JCheckBox>();

  /**
   * Runs the callable on the event thread; future.get returns its value, or throws its exception
   * wrapped in an ExecutionException.
   */
  private static <T> T onEdt(Callable<T> task) throws Exception {
    FutureTask<T> future = new FutureTask<T>(task);
    SwingUtilities.invokeAndWait(future);
    return future.get();
  }

  /**
   * When more than one component of a kind exists, the last one met replaces the earlier ones,
   * except for check boxes, which are all added.
   */
  private void collect(Container container) {
    for (Component c : container.getComponents()) {
      if (c instanceof BasicEditorPane)
        editor = (BasicEditorPane)c;
      else if (c instanceof JTextField)
        field = (JTextField)c;
      else if (c instanceof JCheckBox)
        boxes.add((JCheckBox)c);
      else if (c instanceof JLabel)
        count = (JLabel)c;
      // Every Swing component is a Container, so the walk descends into all of them, including
      // those just matched.
      if (c instanceof Container)
        collect((Container)c);
    }
  }

  /** Types the text into the search field, presses Enter and answers the count shown. */
  private String search(String text, boolean... checks) {
    field.setText(text);
    // Only the first checks.length boxes are set; the others keep whatever an earlier search left
    // in them.
    for (int i = 0; i < checks.length; i++)
      boxes.get(i).setSelected(checks[i]);
    // Redispatching sends Enter to the field without moving the focus there, and the count label
    // is read just after.
    KeyboardFocusManager.getCurrentKeyboardFocusManager().redispatchEvent(field,
      new KeyEvent(field, KeyEvent.KEY_PRESSED, 0L, 0, KeyEvent.VK_ENTER, '\n'));
    return count.getText();
  }

  @Test(timeout = 60000)
  public void testWindowShowsCountriesAndCountsMatches() throws Exception {
    Finder.main(new String[0]);
    Frame frame = null;
    // Polls for up to 200 × 50 ms, that is 10 seconds, and stops as soon as an editor is found.
    for (int i = 0; i < 200 && editor == null; i++) {
      Thread.sleep(50);
      for (Frame f : Frame.getFrames())
        if (f.isShowing()) {
          frame = f;
          collect(f);
        }
    }
    final Frame window = frame;
    try {
      onEdt(new Callable<Void>() {
        public Void call() {
          assertTrue(editor.isShowing() && editor.getText().contains("India"));
          assertEquals(5, boxes.size());
          // This total, made with no options on, is the baseline for the counts below.
          int all = Integer.parseInt(search("india"));
          assertTrue(all > 0);
          // Match case, whole word, start at caret, end at mark, regex.
          assertEquals("0", search("india", true));
          // "Indi" matches inside "India" until whole word is turned on, after which it matches
          // nothing.
          assertTrue(Integer.parseInt(search("Indi", false, false)) > 0);
          assertEquals("0", search("Indi", false, true));
          // With start at caret on and the caret halfway through, only later matches count, so the
          // count is above zero but below the total.
          editor.setCaretPosition(editor.getDocument().getLength() / 2);
          int after = Integer.parseInt(search("india", false, false, true));
          assertTrue(after > 0 && after < all);
          // The alternation also matches "Indonesia", so the count exceeds the total; an
          // unbalanced pattern yields 0.
          assertTrue(Integer.parseInt(search("Ind(ia|onesia)", false, false, false, false, true)) > all);
          assertEquals("0", search("Ind(ia", false, false, false, false, true));
          return null;
        }
      });
    }
    finally {
      if (window != null)
        window.dispose();
    }
  }

  @Test(timeout = 30000)
  public void findForwardBackwardWrapAndTrackEdits() throws Exception {
    onEdt(new Callable<Void>() {
      public Void call() throws Exception {
        BasicEditorPane pane = new BasicEditorPane();
        // The case-insensitive matches of "an" start at 0, 9, 16, 18 and 22 (the "An" of "And").
        pane.setText("an apple and a banana\nAnd more");
        FindCriteria criteria = new FindCriteria("an");
        criteria.setHighlight(true);
        criteria.setLocation(0);
        FindResult result = Finder.find(pane, criteria);
        assertEquals(5, result.getFinds().size());
        assertEquals(0, result.getFind().getStartOffset());
        assertTrue(Finder.hasHighlights(pane));

        criteria = new FindCriteria("an");
        criteria.setLocation(2);
        // Searching forward from 2 skips the match at 0 and reaches "and" at 9.
        assertEquals(9, Finder.find(pane, criteria).getFind().getStartOffset());
        criteria = new FindCriteria("an");
        criteria.setDirection(FindCriteria.Direction.BACKWARD);
        criteria.setLocation(9);
        // Searching backward from 9 does not return the match that starts at 9, so the match at 0
        // is found.
        assertEquals(0, Finder.find(pane, criteria).getFind().getStartOffset());
        criteria = new FindCriteria("an");
        criteria.setDirection(FindCriteria.Direction.BACKWARD);
        criteria.setLocation(23);
        // From 23, the match starting at 22 is returned even though it ends at 24, after the
        // location.
        assertEquals(22, Finder.find(pane, criteria).getFind().getStartOffset());
        criteria = new FindCriteria("an");
        criteria.setLocation(25);
        // No match starts at or after 25, so without wrap there is no find; with wrap the search
        // goes round to 0.
        assertNull(Finder.find(pane, criteria).getFind());
        criteria = new FindCriteria("an");
        criteria.setLocation(25);
        criteria.setWrap(true);
        assertEquals(0, Finder.find(pane, criteria).getFind().getStartOffset());
        // Only the first find asked for highlights, and the test expects none to be left after the
        // later finds.
        assertFalse(Finder.hasHighlights(pane));

        criteria = new FindCriteria("an");
        criteria.setWholeWord(true);
        criteria.setMatchCase(true);
        // With both options on, only the "an" at 0 counts: "and" and "And" are other words, and
        // "An" differs in case.
        assertEquals(1, Finder.find(pane, criteria).getFinds().size());

        criteria = new FindCriteria("b(an)+a");
        criteria.setRegEx(true);
        criteria.setLocation(0);
        Find find = Finder.find(pane, criteria).getFind();
        // Group 0 is "banana", from 15 to 21; group 1 holds the last repetition of "an".
        assertEquals("banana", find.getGroup(0));
        assertEquals("an", find.getGroup(1));
        // The find follows the text as it changes.
        pane.getDocument().insertString(0, "xx ", null);
        // Inserting three characters before the find moves it from 15..21 to 18..24.
        assertEquals(18, find.getStartOffset());
        assertEquals(24, find.getEndOffset());
        return null;
      }
    });
  }
}
