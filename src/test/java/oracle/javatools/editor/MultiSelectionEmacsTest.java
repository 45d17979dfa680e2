/*
 * Tests that drive a BasicEditorPane through its editor kit's named actions and check the document
 * text, the extra carets and the Emacs mark afterwards. Each test builds a pane with `pane`, fires
 * actions with `act`, and reads the results back through `text` and `dots`. The tests cover typing
 * at several carets with a single undo step, mouse clicks that add or extend selections, merging
 * of selections that overlap, read-only panes, the kill ring with yank and yank-pop, and
 * whole-word dragging. Every body runs through `onEdt`, which rethrows on the test thread whatever
 * the body threw on the event thread.
 */
package oracle.javatools.editor;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.undo.UndoManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Extra carets and selections, the write and Emacs action bases, and the word drag of the
 * flowing selection, run through the editor pane and the actions of BasicEditorKit.
 */
public class MultiSelectionEmacsTest {
  /**
   * Lets the test bodies be lambdas that throw checked exceptions, which a Runnable cannot do.
   */
  private interface Body {
    void run() throws Exception;
  }

  /** Runs the body on the event thread, where the caret follows the edits. */
  private static void onEdt(final Body body) throws Exception {
    // Holds what the body threw so it can be rethrown after invokeAndWait returns, letting JUnit
    // see the failure instead of it reaching the event thread's handler.
    final Exception[] failure = new Exception[1];
    final Error[] error = new Error[1];
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        try {
          body.run();
        } catch (Exception e) {
          failure[0] = e;
        } catch (Error e) {
          error[0] = e;
        }
      }
    });
    // A failed assertion is an AssertionError, so Errors are rethrown unchanged.
    if (error[0] != null) throw error[0];
    if (failure[0] != null) throw failure[0];
  }

  private static BasicEditorPane pane(String text) {
    BasicEditorPane pane = new BasicEditorPane();
    pane.setText(text);
    return pane;
  }

  /**
   * Looks up the action by name in the pane's kit; for "default-typed" the command string carries
   * the character to type.
   */
  private static void act(BasicEditorPane pane, String action, String command) {
    ((BasicEditorKit) pane.getEditorKit()).findAction(action)
      .actionPerformed(new ActionEvent(pane, ActionEvent.ACTION_PERFORMED, command));
  }

  private static String text(BasicEditorPane pane) throws Exception {
    return pane.getDocument().getText(0, pane.getDocument().getLength());
  }

  /**
   * Formats each selection as mark-dot, separated by spaces; an empty list gives an empty string.
   */
  private static String dots(List<Selection> selections) {
    StringBuilder s = new StringBuilder();
    for (Selection sel : selections) s.append(sel.getMark()).append('-').append(sel.getDot()).append(' ');
    return s.toString().trim();
  }

  @Test(timeout = 20000)
  public void typingGoesToEveryCaretAndUndoesAsOneEdit() throws Exception {
    onEdt(() -> {
      BasicEditorPane pane = pane("one\ntwo\n");
      UndoManager undo = new UndoManager();
      pane.getDocument().addUndoableEditListener(undo);
      // The main caret is at the end of "one" and the extra caret is at the end of "two".
      pane.setCaretPosition(3);
      pane.addMultiSelection(new Selection(7, 7));

      act(pane, "default-typed", "!");
      act(pane, "default-typed", "?");
      assertEquals("one!?\ntwo!?\n", text(pane));
      // The extra caret goes from 7 to 9 because of the two characters typed before it, then to 11
      // because of its own two.
      assertEquals("11-11", dots(pane.getMultiSelections()));

      // Both characters at both carets are one undo step: the typed edits merge.
      undo.undo();
      assertEquals("one\ntwo\n", text(pane));
      assertEquals("7-7", dots(pane.getMultiSelections()));
    });
  }

  /**
   * Presses button 1 a pixel or two inside the rectangle of the offset so the hit lands on that
   * character; only the press is sent.
   */
  private static void click(BasicEditorPane pane, int offset, int modifiers) throws Exception {
    Rectangle r = pane.modelToView(offset);
    pane.dispatchEvent(new MouseEvent(pane, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                                      modifiers | InputEvent.BUTTON1_DOWN_MASK, r.x + 1, r.y + 2, 1,
                                      false, MouseEvent.BUTTON1));
  }

  @Test(timeout = 20000)
  public void controlShiftClickAddsACaretAndShiftClickExtends() throws Exception {
    onEdt(() -> {
      BasicEditorPane pane = pane("one\ntwo\nsix\n");
      // Gives the pane a size so that modelToView returns real geometry for the clicks.
      pane.setSize(300, 100);
      pane.setCaretPosition(1);
      // Control+Shift adds a caret at 5 and leaves the main caret at 1.
      click(pane, 5, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK);
      assertEquals("5-5", dots(pane.getMultiSelections()));
      assertEquals(1, pane.getCaretPosition());
      // Shift alone drops the extra carets and extends the main selection from mark 1 to 9.
      click(pane, 9, InputEvent.SHIFT_DOWN_MASK);
      assertTrue(pane.getMultiSelections().isEmpty());
      assertEquals("1-9", pane.getCaret().getMark() + "-" + pane.getCaret().getDot());
    });
  }

  @Test(timeout = 20000)
  public void selectionsThatMeetMergeOrGo() throws Exception {
    onEdt(() -> {
      BasicEditorPane pane = pane("abcdefghij");
      pane.setCaretPosition(9);
      // The spans 0..2 and 1..4 overlap and merge into 0..4; 9-9 sits on the main caret at 9 and
      // is dropped; 6-6 stays.
      pane.addMultiSelections(Arrays.asList(new Selection(2, 0), new Selection(4, 1),
                                            new Selection(6, 6), new Selection(9, 9)));
      // Overlapping ones merge, keeping the first one's direction; the caret on the
      // caret's own dot goes.
      assertEquals("0-4 6-6", dots(pane.getMultiSelections()));

      // Moving all carets left until they meet leaves one of them.
      pane.setCaretPosition(8);
      // Unlike addMultiSelections, this replaces the whole set of extra selections.
      pane.setMultiSelections(Arrays.asList(new Selection(6, 6)));
      // One step moves the main caret from 8 to 7 and the extra caret from 6 to 5; putting the
      // main caret on 5 makes the two meet, and the extra caret is dropped.
      act(pane, "caret-backward", "");
      assertEquals("5-5", dots(pane.getMultiSelections()));
      pane.setCaretPosition(5);
      assertTrue(pane.getMultiSelections().isEmpty());
    });
  }

  @Test(timeout = 20000)
  public void writeActionsLeaveAReadOnlyPaneAloneButKillsStillFillTheRing() throws Exception {
    onEdt(() -> {
      BasicEditorPane pane = pane("keep this\n");
      pane.setEditable(false);
      act(pane, "default-typed", "x");
      act(pane, "delete-next", "");
      assertEquals("keep this\n", text(pane));

      // The kill is refused but its text is kept and the caret moves past it.
      pane.setCaretPosition(0);
      act(pane, "emacs-kill-line", "");
      assertEquals("keep this\n", text(pane));
      // The kill covers "keep this" up to the line end and not the newline, so the caret ends at
      // 9.
      assertEquals(9, pane.getCaretPosition());
      pane.setEditable(true);
      pane.setCaretPosition(0);
      // Yanking at 0 inserts the text that was refused above, which shows that the kill ring
      // received it.
      act(pane, "emacs-yank", "");
      assertEquals("keep thiskeep this\n", text(pane));
    });
  }

  @Test(timeout = 20000)
  public void killsAppendUntilTheCaretMovesAndYankPopCycles() throws Exception {
    onEdt(() -> {
      BasicEditorPane pane = pane("one two three");
      pane.setCaretPosition(0);
      // Two kills in a row join into one entry: "one", then " two", giving "one two".
      act(pane, "emacs-kill-word", "");
      act(pane, "emacs-kill-word", "");
      assertEquals(" three", text(pane));

      // A kill elsewhere starts a new entry.
      pane.setCaretPosition(6);
      // From the end of " three", this kills "three"; because the caret moved since the last kill,
      // it becomes a new entry.
      act(pane, "emacs-backward-kill-word", "");
      assertEquals(" ", text(pane));

      // The yank inserts "three" at 1 and sets the mark at 1, where the yank started.
      act(pane, "emacs-yank", "");
      assertEquals(" three", text(pane));
      assertEquals(1, EmacsAction.getMark(pane));
      // Yank-pop replaces the text just yanked with the previous entry, "one two".
      act(pane, "emacs-yank-pop", "");
      assertEquals(" one two", text(pane));
      // Once the caret has moved, yank-pop no longer follows a yank and does nothing.
      pane.setCaretPosition(0);
      act(pane, "emacs-yank-pop", "");
      assertEquals(" one two", text(pane));

      // The mark follows the text, and exchange swaps it with the caret.
      pane.getDocument().insertString(0, ">>", null);
      pane.setCaretPosition(0);
      assertEquals(3, EmacsAction.getMark(pane));
      act(pane, "emacs-exchange-point-mark", "");
      assertEquals(3, pane.getCaretPosition());
      assertEquals(0, EmacsAction.getMark(pane));
    });
  }

  @Test(timeout = 20000)
  public void dragAfterDoubleClickSelectsWholeWords() throws Exception {
    onEdt(() -> {
      BasicEditorPane pane = pane("alpha beta gamma");
      BasicCaret caret = (BasicCaret) pane.getCaret();
      // Sets the double-click point directly to 7, inside "beta" (6..10).
      caret.lastClickOffset = 7;
      // Dragging into "gamma" (11..16) selects from the start of beta, 6, to the end of gamma, 16.
      EditorSelectionWrap.mouseDraggedDoubleClick(12, pane);
      assertEquals(6, caret.getMark());
      assertEquals(16, caret.getDot());
      // Dragging into "alpha" (0..5) moves the mark to the end of beta, 10, and the dot to 0, so
      // the anchor word stays whole on both sides.
      EditorSelectionWrap.mouseDraggedDoubleClick(2, pane);
      assertEquals(10, caret.getMark());
      assertEquals(0, caret.getDot());
    });
  }
}
