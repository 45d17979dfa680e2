/*
 * Drives a BasicEditorPane shown in a JFrame with synthetic key and mouse events, then checks
 * clipboard use, undo and redo, named kit actions, column selection and a code folding model. show
 * builds the frame on the event thread. Each test then runs its body through onEdt, which blocks
 * until the callable returns and passes on its failure. Key events go through the keyboard focus
 * manager straight to the pane, so the window does not need focus. The @After method disposes the
 * frame after every test.
 */
package oracle.javatools.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.datatransfer.Clipboard;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.undo.UndoManager;

import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.editor.folding.CodeFoldingModel;

import org.junit.After;
import org.junit.Test;

/**
 * The editor pane in a window: keys and mouse, clipboard, undo, the kit's actions, folded rows.
 */
public class BasicEditorPaneTest {
  private static final int SHIFT = InputEvent.SHIFT_DOWN_MASK;
  private static final int CTRL = InputEvent.CTRL_DOWN_MASK;

  private JFrame frame;
  private BasicEditorPane pane;

  /**
   * FutureTask.get returns the callable's result, or throws ExecutionException with the callable's
   * exception as cause, so an assertion failing on the event thread still fails the test.
   */
  private static <T> T onEdt(Callable<T> task) throws Exception {
    FutureTask<T> future = new FutureTask<T>(task);
    SwingUtilities.invokeAndWait(future);
    return future.get();
  }

  /** Shows a pane with the text in a window. */
  private void show(final String text) throws Exception {
    onEdt(new Callable<Void>() {
      public Void call() {
        pane = new BasicEditorPane();
        frame = new JFrame();
        frame.add(new JScrollPane(pane));
        frame.setSize(500, 300);
        frame.setVisible(true);
        pane.setText(text);
        pane.setCaretPosition(0);
        frame.validate();
        return null;
      }
    });
  }

  @After
  public void dispose() throws Exception {
    onEdt(new Callable<Void>() {
      public Void call() {
        // frame stays null in a test that never calls show, such as the selection property test.
        if (frame != null)
          frame.dispose();
        return null;
      }
    });
  }

  /**
   * Sends pressed, then typed only when the key has a character, then released, the same order the
   * AWT produces; redispatchEvent delivers them to the pane even if it does not have focus.
   */
  private void key(int keyCode, int modifiers, char ch) {
    KeyboardFocusManager kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
    kfm.redispatchEvent(pane, new KeyEvent(pane, KeyEvent.KEY_PRESSED, 0L, modifiers, keyCode, ch));
    if (ch != KeyEvent.CHAR_UNDEFINED)
      kfm.redispatchEvent(pane, new KeyEvent(pane, KeyEvent.KEY_TYPED, 0L, modifiers,
                                             KeyEvent.VK_UNDEFINED, ch));
    kfm.redispatchEvent(pane, new KeyEvent(pane, KeyEvent.KEY_RELEASED, 0L, modifiers, keyCode,
                                           ch));
  }

  private void key(int keyCode, int modifiers) {
    key(keyCode, modifiers, KeyEvent.CHAR_UNDEFINED);
  }

  private void mouse(int id, int offset) throws Exception {
    Rectangle r = pane.modelToView(offset);
    // Button 1 is held in the modifiers for press and drag but not for release, as real mouse
    // events report it.
    int mask = (id == MouseEvent.MOUSE_RELEASED) ? 0 : InputEvent.BUTTON1_DOWN_MASK;
    // Aims one pixel right of the offset's left edge at mid-height, so the point maps back to that
    // offset.
    pane.dispatchEvent(new MouseEvent(pane, id, 0L, mask, r.x + 1, r.y + r.height / 2, 1, false,
                                      MouseEvent.BUTTON1));
  }

  private String selection() {
    // Shown as "mark-dot"; for example, two Shift+Right presses from offset 3 give "3-5".
    return pane.getCaret().getMark() + "-" + pane.getCaretPosition();
  }

  @Test(timeout = 30000)
  public void keysAndMouseEditMoveAndSelect() throws Exception {
    show("one two\nthree\n");
    onEdt(new Callable<Void>() {
      public Void call() throws Exception {
        pane.setCaretPosition(3);
        key(KeyEvent.VK_X, SHIFT, 'X');
        // Shift+X types "X" at 3, giving "oneX two"; Backspace removes it, so the text is back to
        // the start.
        key(KeyEvent.VK_BACK_SPACE, 0, '\b');
        assertEquals("one two\nthree\n", pane.getText());
        // Delete removes the space at 3 and Enter then splits the line: "one\ntwo\nthree\n".
        key(KeyEvent.VK_DELETE, 0, (char)127);
        key(KeyEvent.VK_ENTER, 0, '\n');
        assertEquals("one\ntwo\nthree\n", pane.getText());
        key(KeyEvent.VK_TAB, 0, '\t');
        // The regex accepts whatever whitespace the Tab key inserts, tab or spaces.
        assertTrue(pane.getText().matches("one\n\\s+two\nthree\n"));
        key(KeyEvent.VK_HOME, 0);
        assertEquals(4, pane.getCaretPosition());
        key(KeyEvent.VK_END, 0);
        // getLineEndOffset counts the newline, so one less is the position just before it.
        assertEquals(pane.getLineEndOffset(1) - 1, pane.getCaretPosition());
        key(KeyEvent.VK_DOWN, 0);
        assertEquals(2, pane.getLineFromOffset(pane.getCaretPosition()));
        key(KeyEvent.VK_UP, 0);
        key(KeyEvent.VK_HOME, 0);
        key(KeyEvent.VK_LEFT, 0);
        assertEquals(3, pane.getCaretPosition());
        key(KeyEvent.VK_RIGHT, SHIFT);
        key(KeyEvent.VK_RIGHT, SHIFT);
        assertEquals("3-5", selection());
        mouse(MouseEvent.MOUSE_PRESSED, 1);
        mouse(MouseEvent.MOUSE_RELEASED, 1);
        // A plain click collapses the selection at the clicked offset.
        assertEquals("1-1", selection());
        mouse(MouseEvent.MOUSE_PRESSED, 0);
        mouse(MouseEvent.MOUSE_DRAGGED, 2);
        mouse(MouseEvent.MOUSE_RELEASED, 2);
        // Pressing at 0 and dragging to 2 selects the first two characters, "on".
        assertEquals("on", pane.getSelectedText());
        return null;
      }
    });
  }

  @Test(timeout = 30000)
  public void clipboardAndUndoRedoWithEditNames() throws Exception {
    show("alpha beta");
    onEdt(new Callable<Void>() {
      public Void call() throws Exception {
        // A private clipboard keeps the test away from the system clipboard.
        BasicEditorPane.setClipboard(new Clipboard("test"));
        UndoManager undo = new UndoManager();
        // The manager collects every edit of the document together with its presentation name.
        pane.getDocument().addUndoableEditListener(undo);
        pane.select(0, 5);
        // Ctrl+C copies "alpha"; the caret then moves to 10, the end of the text, where Ctrl+V
        // appends the copy.
        key(KeyEvent.VK_C, CTRL);
        pane.setCaretPosition(10);
        key(KeyEvent.VK_V, CTRL);
        assertEquals("alpha betaalpha", pane.getText());
        pane.select(0, 6);
        // Cuts "alpha " (offsets 0 to 6), leaving "betaalpha".
        key(KeyEvent.VK_X, CTRL);
        assertEquals("betaalpha", pane.getText());
        assertEquals("Undo Cut", undo.getUndoPresentationName());
        undo.undo();
        assertEquals("alpha betaalpha", pane.getText());
        // Undoes whatever edits lie between the cut and the paste until the paste is next in line.
        while (!undo.getUndoPresentationName().equals("Undo Paste"))
          undo.undo();
        undo.undo();
        assertEquals("alpha beta", pane.getText());
        assertEquals("Redo Paste", undo.getRedoPresentationName());
        undo.redo();
        assertEquals("alpha betaalpha", pane.getText());
        return null;
      }
    });
  }

  @Test(timeout = 30000)
  public void columnSelectionPastesItsBlockColumnByColumn() throws Exception {
    show("beta two\ngamma three\n");
    onEdt(new Callable<Void>() {
      public Void call() throws Exception {
        BasicEditorPane.setClipboard(new Clipboard("test"));
        ((BasicCaret)pane.getCaret()).setEditorSelection(new EditorSelectionColumns());
        // From offset 0, Shift+Down and four Shift+Rights select columns 0 to 3 on both lines:
        // "beta" over "gamm".
        key(KeyEvent.VK_DOWN, SHIFT);
        for (int i = 0; i < 4; i++)
          key(KeyEvent.VK_RIGHT, SHIFT);
        key(KeyEvent.VK_C, CTRL);
        pane.setCaretPosition(4);
        // The copied block is inserted row by row at column 4: "beta" in the first line and "gamm"
        // in the second.
        key(KeyEvent.VK_V, CTRL);
        assertEquals("betabeta two\ngammgamma three\n", pane.getText());
        // Pasted over a block, the rows are replaced from the block's top row.
        pane.setCaretPosition(0);
        key(KeyEvent.VK_DOWN, SHIFT);
        for (int i = 0; i < 4; i++)
          key(KeyEvent.VK_RIGHT, SHIFT);
        key(KeyEvent.VK_V, CTRL);
        assertEquals("betabeta two\ngammgamma three\n", pane.getText());
        return null;
      }
    });
  }

  @Test(timeout = 30000)
  public void columnSelectionChosenByItsPropertyBeforeThePaneIsMade() throws Exception {
    // EditorProperties holds the value for later panes, so it must be set before the pane is made;
    // the finally block sets it back to the wrap type even if the assertion fails.
    final EditorProperties properties = EditorProperties.getProperties();
    properties.putProperty(BasicCaret.CARET_EDITOR_SELECTION_TYPE, BasicCaret.CARET_EDITOR_SELECTION_COLUMNS);
    try {
      assertTrue(onEdt(new Callable<EditorSelection>() {
        public EditorSelection call() {
          return ((BasicCaret)new BasicEditorPane().getCaret()).getEditorSelection();
        }
      }) instanceof EditorSelectionColumns);
    } finally {
      properties.putProperty(BasicCaret.CARET_EDITOR_SELECTION_TYPE, BasicCaret.CARET_EDITOR_SELECTION_WRAP);
    }
  }

  @Test(timeout = 30000)
  public void kitActionsRunByName() throws Exception {
    show("pear\napple  \n        b c\nfig");
    onEdt(new Callable<Void>() {
      public Void call() throws Exception {
        // Each step selects its range, then runs the action; the expected text of each step starts
        // from the text left by the one before. For example, "duplicate-selection" over 12 to 18
        // covers "apple\n", which follows the 12 characters of "        b c\n".
        String[][] steps = {
          // action, selection start, selection end, text after
          { "block-indent", "0", "6", "  pear\n  apple  \n        b c\nfig" },
          { "block-outdent", "0", "8", "pear\napple  \n        b c\nfig" },
          { "upcase-selection", "0", "4", "PEAR\napple  \n        b c\nfig" },
          { "downcase-selection", "0", "2", "peAR\napple  \n        b c\nfig" },
          { "trim-whitespace", "0", "27", "peAR\napple\n        b c\nfig" },
          { "tabify", "0", "25", "peAR\napple\n\tb c\nfig" },
          { "untabify", "0", "18", "peAR\napple\n        b c\nfig" },
          // Every sorted line ends with a newline.
          { "sort-selected-lines", "0", "25", "        b c\napple\nfig\npeAR\n" },
          { "duplicate-selection", "12", "18", "        b c\napple\napple\nfig\npeAR\n" },
          { "move-up", "24", "24", "        b c\napple\nfig\napple\npeAR\n" },
          { "move-down", "0", "0", "apple\n        b c\nfig\napple\npeAR\n" },
          { "join-line", "0", "0", "apple        b c\nfig\napple\npeAR\n" },
          { "delete-line", "0", "0", "fig\napple\npeAR\n" },
        };
        for (String[] step : steps) {
          pane.select(Integer.parseInt(step[1]), Integer.parseInt(step[2]));
          // Each name must resolve to an action of the kit before it runs, so a missing action
          // fails with its name as the message.
          assertTrue(step[0], pane.getEditorKit() instanceof BasicEditorKit &&
                     ((BasicEditorKit)pane.getEditorKit()).findAction(step[0]) != null);
          pane.invokeAction(step[0]);
          assertEquals(step[0], step[3], pane.getText());
        }
        // The last line has no newline: the new line goes after its end.
        pane.setText("pear");
        pane.setCaretPosition(1);
        pane.invokeAction("new-line");
        assertEquals("pear\n", pane.getText());
        return null;
      }
    });
  }

  /** Blocks are [start, end] offset pairs under one root. */
  private static final class Blocks extends CodeFoldingModel<int[]> {
    final int[] root;
    final List<int[]> children;

    Blocks(ReadTextBuffer buffer, int[] root, int[]... children) {
      super(buffer);
      this.root = root;
      this.children = Arrays.asList(children);
    }

    public int[] getRoot() {
      return root;
    }

    /**
     * Any block other than the root is a leaf.
     */
    public Iterator<int[]> getChildren(int[] block) {
      return (block == root ? children : Arrays.<int[]>asList()).iterator();
    }

    public int[] getParent(int[] block) {
      return (block == root) ? null : root;
    }

    protected int getStartOffset(int[] block) {
      return block[0];
    }

    protected int getEndOffset(int[] block) {
      return block[1];
    }

    /**
     * Folds the block, then announces the change with fireStructureChanged; the test reads rows
     * right after this call.
     */
    void collapse(int[] block) {
      setExpanded(block, false);
      fireStructureChanged();
    }
  }

  @Test(timeout = 30000)
  public void collapsedBlockJoinsItsLinesIntoOneRow() throws Exception {
    // Lines 0 to 4; the block runs from the end of line 1 into line 3.
    show("a\nb {\nc\n} d\ne");
    onEdt(new Callable<Void>() {
      public Void call() throws Exception {
        // The root spans offsets 0 to 12, all 13 characters; the child 5 to 9 runs from the
        // newline after "{" to the space after "}".
        Blocks model = new Blocks(pane.getTextBuffer(), new int[] { 0, 12 }, new int[] { 5, 9 });
        pane.putProperty("code-folding-model", model);
        pane.putProperty("code-folding-margin-visible", Boolean.TRUE);
        int width = pane.getPreferredSize().width;
        // Nothing is folded yet, so each line is its own row.
        assertEquals(3, pane.getRowForLine(3));
        model.collapse(model.children.get(0));
        // Rows: "a", "b {...} d", "e".
        assertEquals(1, pane.getRowForLine(3));
        assertEquals(2, pane.getRowForLine(4));
        assertEquals(5, pane.getLineFromRow(3));
        assertTrue(pane.isLineCollapsed(2));
        assertFalse(pane.isLineCollapsed(1));
        // The "d" at offset 10 is drawn on the same row as the "{" at offset 4, and to its right.
        Rectangle d = pane.modelToView(10);
        assertEquals(pane.modelToView(4).y, d.y);
        assertTrue(d.x > pane.modelToView(4).x);
        // The typed text lands after the block, on the same row.
        pane.getDocument().insertString(11, "xx", null);
        assertEquals(1, pane.getRowForLine(3));
        assertTrue(pane.getPreferredSize().width >= width);
        return null;
      }
    });
  }
}
