/*
 * Runs a ListCompareView inside a visible JFrame and checks it through painted pixels, navigation,
 * status counts, gutter clicks and its renderer. show builds the contributors, model and frame on
 * the event thread through onEdt, which returns the callable's result or rethrows its failure on
 * the test thread; settle then polls until the view's model instance stops changing, since
 * compares finish later. Tests probe row centres in images made by paint, find lists and overviews
 * by walking the split panel, and tearDown disposes the view and frame that each test created.
 */
package oracle.javatools.compare.view.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.javatools.compare.CompareMode;
import oracle.javatools.compare.CompareModel;
import oracle.javatools.compare.CompareModelFactory;
import oracle.javatools.compare.CompareType;
import oracle.javatools.compare.ContributorKind;
import oracle.javatools.compare.algorithm.directory.DirectoryFile;
import oracle.javatools.compare.algorithm.list.CompareListItem;
import oracle.javatools.compare.algorithm.list.ListCompareContributor;
import oracle.javatools.compare.algorithm.sequence.SequenceCompareDifference;
import oracle.javatools.compare.view.BaseOverview;
import oracle.javatools.compare.view.ColorConstants;
import oracle.javatools.compare.view.ViewEditEvent;
import oracle.javatools.compare.view.ViewEditListener;
import oracle.javatools.icons.OracleIcons;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A two-way ListCompareView in a frame: rows 3 (Ceres removed), 9 (Pluto changed to Planet Nine)
 * and 10 (Sedna added) are the differences. One test merges three lists.
 */
public class ListCompareViewTest {

  /**
   * Both lists hold 13 entries, but the view aligns them: Ceres at row 3 and Sedna at row 10 each
   * face a blank row on the other side, so row indices below are aligned rows and those blanks
   * paint COLOR_ABSENT.
   */
  private static final String OLD = "Mercury,Venus,Earth,Ceres,Mars,Jupiter,Saturn,Uranus,Neptune,Pluto,Eris,Makemake,Haumea";
  private static final String NEW = "Mercury,Venus,Earth,Mars,Jupiter,Saturn,Uranus,Neptune,Planet Nine,Sedna,Eris,Makemake,Haumea";

  /**
   * A fresh temporary directory for each test, used only to make the real folder and file of the
   * directory test.
   */
  @Rule
  public TemporaryFolder _folder = new TemporaryFolder();

  private JFrame _frame;
  private ListCompareView _view;
  /**
   * Kept so the copy test can inspect the edited second list, and _model so it can compare the
   * model it gave with the view's own.
   */
  private ListCompareContributor _second;
  private CompareModel _model;

  static class Item implements CompareListItem {
    final String _label;
    Item(String label) { _label = label; }
    public String getLabel() { return _label; }
    public Icon getIcon() { return null; }
    public Font getFont() { return null; }
    public boolean canRead() { return true; }
    public boolean canWrite() { return true; }
    /**
     * Equality by label lets items(NEW), which makes new instances on every call, be compared with
     * List.equals to what a contributor holds.
     */
    public boolean equals(Object o) { return o instanceof Item && ((Item)o)._label.equals(_label); }
    public int hashCode() { return _label.hashCode(); }
  }

  private static List<Item> items(String labels) {
    List<Item> items = new ArrayList<Item>();
    // Splits on commas only, so "Planet Nine" stays one label.
    for (String label : labels.split(",")) {
      items.add(new Item(label));
    }
    return items;
  }

  private static <T> T onEdt(Callable<T> c) throws Exception {
    FutureTask<T> task = new FutureTask<T>(c);
    // invokeAndWait runs the task on the event thread and blocks; task.get then returns the result
    // or throws an ExecutionException carrying any assertion error raised inside, so failures
    // reach the test thread.
    EventQueue.invokeAndWait(task);
    return task.get();
  }

  /** Waits until the view's model stays the same while the queued compares finish. */
  private void settle() throws Exception {
    // Compares instances, not contents, every 200 ms and returns once two reads in a row match;
    // after 50 tries, about ten seconds, it returns anyway and leaves the assertions to fail.
    // Because model starts as null, a view with no model ends the wait after the first read.
    CompareModel model = null;
    for (int i = 0; i < 50; i++) {
      Thread.sleep(200);
      CompareModel now = onEdt(new Callable<CompareModel>() {
        public CompareModel call() { return _view.getModel(); }
      });
      if (now == model) {
        return;
      }
      model = now;
    }
  }

  private void show(final List<? extends CompareListItem> first, final List<? extends CompareListItem> second,
                    final ChangeListener statusListener) throws Exception {
    // Everything is built on the event thread; the status listener is added before setModel so it
    // also sees the status changes of the first compare.
    onEdt(new Callable<Void>() {
      public Void call() throws Exception {
        _second = new ListCompareContributor("New", "New list", second, true);
        _view = new ListCompareView(CompareMode.TWO_WAY_COMPARE);
        if (statusListener != null) {
          _view.addStatusListener(statusListener);
        }
        _model = CompareModelFactory.createCompareModel(
          new ListCompareContributor("Old", "Old list", first, false), _second, CompareType.LIST);
        _view.setModel(_model);
        _frame = new JFrame();
        _frame.add(_view.getGUI());
        _frame.setSize(560, 280);
        _frame.setVisible(true);
        return null;
      }
    });
    settle();
  }

  @After
  public void tearDown() throws Exception {
    // Only tests that built a frame need cleanup; view and frame are disposed on the event thread.
    if (_frame != null) {
      EventQueue.invokeAndWait(new Runnable() {
        public void run() {
          _view.dispose();
          _frame.dispose();
        }
      });
    }
  }

  /**
   * Depth-first in component order, recursing into every container including matches, so results
   * follow their order of appearance and index 0 is the first found.
   */
  private static List<Component> find(Container c, Class<?> type, List<Component> found) {
    for (Component child : c.getComponents()) {
      if (type.isInstance(child)) {
        found.add(child);
      }
      if (child instanceof Container) {
        find((Container)child, type, found);
      }
    }
    return found;
  }

  private JList list(int side) {
    return (JList)find(_view.getSplitPanel(), JList.class, new ArrayList<Component>()).get(side);
  }

  private BaseOverview overview(int side) {
    return (BaseOverview)find(_view.getSplitPanel(), BaseOverview.class, new ArrayList<Component>()).get(side);
  }

  private static BufferedImage paint(JComponent c) {
    // The component must already be laid out with a non-zero size, since BufferedImage refuses
    // zero width or height; it then paints off screen into an RGB image of that size.
    BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
    Graphics g = image.getGraphics();
    g.setClip(0, 0, c.getWidth(), c.getHeight());
    c.paint(g);
    g.dispose();
    return image;
  }

  private static Color at(BufferedImage image, int x, int y) {
    return new Color(image.getRGB(x, y));
  }

  private static boolean contains(BufferedImage image, Color color) {
    for (int y = 0; y < image.getHeight(); y++) {
      for (int x = 0; x < image.getWidth(); x++) {
        if (image.getRGB(x, y) == color.getRGB()) {
          return true;
        }
      }
    }
    return false;
  }

  @Test(timeout = 30000)
  public void showsDifferencesColouredInListsGutterAndOverviews() throws Exception {
    show(items(OLD), items(NEW), null);
    onEdt(new Callable<Void>() {
      public Void call() {
        // Rows share the fixed height h, so row r is probed at its centre r*h + h/2, three pixels
        // in from the right edge; row 3, for example, at 3h + h/2.
        int h = list(0).getFixedCellHeight();
        BufferedImage left = paint(list(0));
        BufferedImage right = paint(list(1));
        int x = left.getWidth() - 3;
        assertEquals(ColorConstants.COLOR_REMOVED, at(left, x, 3 * h + h / 2));
        assertEquals(ColorConstants.COLOR_ABSENT, at(right, x, 3 * h + h / 2));
        assertEquals(ColorConstants.COLOR_CHANGED, at(left, x, 9 * h + h / 2));
        assertEquals(ColorConstants.COLOR_CHANGED, at(right, x, 9 * h + h / 2));
        assertEquals(ColorConstants.COLOR_ABSENT, at(left, x, 10 * h + h / 2));
        assertEquals(ColorConstants.COLOR_ADDED, at(right, x, 10 * h + h / 2));
        // Row 0 is the same in both lists, so both paint it in the same colour.
        assertEquals(at(left, x, h / 2), at(right, x, h / 2));

        BufferedImage gutter = paint(_view.getLeftDiffGutter());
        // Two pixels from the gutter's left edge shows the left side's colour and three from its
        // right edge the right side's: Ceres removed on the left and blank on the right, Sedna
        // added on the right.
        assertEquals(ColorConstants.COLOR_REMOVED, at(gutter, 2, 3 * h + h / 2));
        assertEquals(ColorConstants.COLOR_ABSENT, at(gutter, gutter.getWidth() - 3, 3 * h + h / 2));
        assertEquals(ColorConstants.COLOR_ADDED, at(gutter, gutter.getWidth() - 3, 10 * h + h / 2));

        // Not every row fits, so the overviews are not masked and mark each side's differences.
        BufferedImage leftOverview = paint(overview(0));
        BufferedImage rightOverview = paint(overview(1));
        assertTrue(contains(leftOverview, ColorConstants.COLOR_REMOVED));
        assertTrue(contains(leftOverview, ColorConstants.COLOR_CHANGED));
        assertTrue(contains(rightOverview, ColorConstants.COLOR_CHANGED));
        assertTrue(contains(rightOverview, ColorConstants.COLOR_ADDED));
        return null;
      }
    });
  }

  @Test(timeout = 30000)
  public void navigatesBetweenDifferences() throws Exception {
    show(items(OLD), items(NEW), null);
    onEdt(new Callable<Void>() {
      public Void call() {
        assertTrue(_view.hasNavigableDifferences());
        // The first difference selects row 3 in the left list; at either end
        // goToPreviousDifference or goToNextDifference returns false and leaves the selection
        // where it was.
        assertTrue(_view.goToFirstDifference());
        assertEquals(3, list(0).getSelectedIndex());
        assertFalse(_view.hasPreviousDifference());
        assertFalse(_view.goToPreviousDifference());
        assertEquals(3, list(0).getSelectedIndex());
        assertTrue(_view.goToNextDifference());
        assertEquals(9, list(0).getSelectedIndex());
        assertTrue(_view.goToNextDifference());
        assertEquals(10, list(0).getSelectedIndex());
        assertFalse(_view.goToNextDifference());
        assertEquals(10, list(0).getSelectedIndex());
        assertTrue(_view.goToPreviousDifference());
        assertEquals(9, list(0).getSelectedIndex());
        assertTrue(_view.goToLastDifference());
        assertEquals(10, list(0).getSelectedIndex());
        assertFalse(_view.hasNextDifference());
        // A row where the lists agree is no difference.
        list(0).setSelectedIndex(0);
        assertFalse(_view.hasCurrentDifference());
        return null;
      }
    });
  }

  @Test(timeout = 30000)
  public void statusCountsMatchTheDifferences() throws Exception {
    // A one-element array, so the anonymous listener can count into a final local.
    final int[] events = new int[1];
    show(items(OLD), items(NEW), new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        events[0]++;
      }
    });
    onEdt(new Callable<Void>() {
      public Void call() {
        assertTrue(events[0] > 0);
        CompareModel model = _view.getModel();
        // Three differences: Ceres, Pluto against Planet Nine, and Sedna; no conflicts or
        // resolutions are counted here.
        assertEquals(3, model.getDifferenceCount());
        assertEquals(model.getDifferences().length, model.getDifferenceCount());
        assertEquals(0, model.getConflictCount());
        assertEquals(0, model.getResolvedCount());
        return null;
      }
    });
  }

  @Test(timeout = 30000)
  public void copiesADifferenceToTheOtherSideAndUndoes() throws Exception {
    show(items(OLD), items(NEW), null);
    final ViewEditEvent[] edit = new ViewEditEvent[1];
    onEdt(new Callable<Void>() {
      public Void call() {
        _view.addViewEditListener(new ViewEditListener() {
          public void viewEditHappened(ViewEditEvent event) {
            edit[0] = event;
          }
        });
        // A click on the gutter's left half beside the removed Ceres copies it to the new list.
        JComponent gutter = _view.getLeftDiffGutter();
        // y is 5 pixels into row 3 and x 5 pixels from the gutter's left edge; the release is
        // dispatched straight to the gutter as one click of button 1.
        int y = 3 * list(0).getFixedCellHeight() + 5;
        gutter.dispatchEvent(new MouseEvent(gutter, MouseEvent.MOUSE_RELEASED, 0, 0, 5, y, 1, false, MouseEvent.BUTTON1));
        return null;
      }
    });
    // settle lets the view finish updating before the checks: the second list grew from 13 to 14
    // entries with Ceres at 3, and two differences remain.
    settle();
    assertNotNull(edit[0]);
    assertEquals(14, _second.getLength());
    assertEquals("Ceres", ((Item)_second.getElementAt(3)).getLabel());
    assertTrue(_second.isModified());
    assertEquals(2, _view.getModel().getDifferenceCount());
    // The view edited its own copy of the differences, not those of the model it was given.
    SequenceCompareDifference given = (SequenceCompareDifference)_model.getDifferences()[0];
    assertEquals(0, given.getLength(ContributorKind.SECOND));
    assertFalse(given.isResolved());

    onEdt(new Callable<Void>() {
      public Void call() {
        // Undoing the edit carried by the event restores the second list to NEW and the three
        // differences.
        edit[0].getEdit().undo();
        return null;
      }
    });
    settle();
    assertEquals(items(NEW), Arrays.asList(elements(_second)));
    assertEquals(3, _view.getModel().getDifferenceCount());
  }

  private static Object[] elements(ListCompareContributor contributor) {
    // Copies the contributor's entries so Arrays.asList of them can be compared with a list of
    // Items by label equality.
    Object[] elements = new Object[contributor.getLength()];
    for (int i = 0; i < elements.length; i++) {
      elements[i] = contributor.getElementAt(i);
    }
    return elements;
  }

  @Test(timeout = 30000)
  public void equalListsShowNoDifference() throws Exception {
    show(items(OLD), items(OLD), null);
    onEdt(new Callable<Void>() {
      public Void call() {
        assertEquals(0, _view.getModel().getDifferenceCount());
        assertFalse(_view.hasNavigableDifferences());
        assertFalse(_view.goToFirstDifference());
        assertFalse(_view.goToLastDifference());
        // With no differences the overview is masked, and the list's right edge paints the same
        // colour at its top and bottom rows.
        assertTrue(overview(0).isMasked());
        BufferedImage left = paint(list(0));
        assertEquals(at(left, left.getWidth() - 3, 3), at(left, left.getWidth() - 3, left.getHeight() - 3));
        return null;
      }
    });
  }

  @Test(timeout = 30000)
  public void mergesTwoListsIntoTheirAncestor() throws Exception {
    // Against the ancestor a,b,c,d,e, Mine changes b to X and e to P, Theirs changes d to Y and e
    // to Q; the ancestor is kept so its entries can be checked after the clicks.
    final ListCompareContributor ancestor = new ListCompareContributor("Merged", "Merged", items("a,b,c,d,e"), true);
    onEdt(new Callable<Void>() {
      public Void call() throws Exception {
        _view = new ListCompareView(CompareMode.THREE_WAY_MERGE);
        _view.setModel(CompareModelFactory.createCompareModel(
          new ListCompareContributor("Mine", "Mine", items("a,X,c,d,P"), false),
          new ListCompareContributor("Theirs", "Theirs", items("a,b,c,Y,Q"), false), ancestor, CompareType.LIST));
        _frame = new JFrame();
        _frame.add(_view.getGUI());
        _frame.setSize(700, 280);
        _frame.setVisible(true);
        return null;
      }
    });
    settle();
    onEdt(new Callable<Void>() {
      public Void call() {
        // Rows 1 and 3 are changes of one side only; row 4 is changed by both.
        assertEquals(3, _view.getModel().getDifferenceCount());
        assertEquals(1, _view.getModel().getConflictCount());
        // The first conflict selects row 4, the e that both sides replaced.
        assertTrue(_view.goToFirstConflict());
        assertEquals(4, list(0).getSelectedIndex());
        // Clicks on the left gutter's first half beside rows 1 and 4 copy the first list's entries.
        JComponent gutter = _view.getLeftDiffGutter();
        for (int row : new int[] {1, 4}) {
          int y = row * list(0).getFixedCellHeight() + 5;
          gutter.dispatchEvent(new MouseEvent(gutter, MouseEvent.MOUSE_RELEASED, 0, 0, 5, y, 1, false, MouseEvent.BUTTON1));
        }
        // Rows 1 and 4 took Mine's X and P, while d at row 3 stays because Theirs' Y was not
        // copied; the clicks act within this callable, with no settle. Taking Mine at row 4
        // resolves the single conflict.
        assertEquals(items("a,X,c,d,P"), Arrays.asList(elements(ancestor)));
        assertEquals(1, _view.getModel().getResolvedCount());
        assertFalse(_view.hasNavigableConflicts());
        return null;
      }
    });
  }

  @Test(timeout = 30000)
  public void directoryFilesShowFolderAndFileIcons() throws Exception {
    // One real folder and one real file, with the same list on both sides, so only the renderer's
    // icons are checked.
    List<DirectoryFile> files = Arrays.asList(new DirectoryFile(_folder.newFolder("docs")),
                                              new DirectoryFile(_folder.newFile("a.txt")));
    show(files, files, null);
    onEdt(new Callable<Void>() {
      public Void call() throws Exception {
        JList list = list(1);
        // The renderer keeps its icon in a private field, read by reflection; assertSame needs
        // OracleIcons.getIcon to hand back the identical object for each name.
        Field icon = ListCompareView.Cell.class.getDeclaredField("_entryIcon");
        icon.setAccessible(true);
        for (int i = 0; i < 2; i++) {
          Component cell = list.getCellRenderer().getListCellRendererComponent(list, list.getModel().getElementAt(i), i, false, false);
          assertSame(OracleIcons.getIcon(i == 0 ? "folder.png" : "file.png"), icon.get(cell));
        }
        return null;
      }
    });
  }
}
