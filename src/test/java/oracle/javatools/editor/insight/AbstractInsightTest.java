/*
 * Drives a word-completion insight in a visible JFrame only through synthetic key events.
 * WordInsight is a minimal AbstractInsight. Its provider takes the letters before the caret as the
 * prefix and filters a fixed word list by it. The matches go to a JList-backed view, whose
 * complete replaces the prefix with the selected word and hides the popup. The test opens the
 * popup with Ctrl+Space and checks words and selection through items(), which locates the popup
 * among the showing JWindows. Each key and each read runs in invokeAndWait, so it finishes on the
 * event thread before the next assertion.
 */
package oracle.javatools.editor.insight;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Arrays;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;

import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.ui.popup.PopupWindow;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Completion insight on a shown editor, driven by keys: the popup opens at
 * the caret with the words for the typed prefix, narrows while typing, Enter
 * inserts the chosen word and Escape closes it.
 */
public class AbstractInsightTest
{
  /** The shortest insight: words filtered by the typed prefix, in a JList. */
  static class WordInsight extends AbstractInsight
  {
    /**
     * Matches keep this order, which is the order items() reports.
     */
    private final String[] words;

    WordInsight(String... words)
    {
      this.words = words;
    }

    public boolean isInsightTriggerChar(char c)
    {
      // Letters are the trigger characters, the same characters prefixStart collects into the
      // prefix.
      return Character.isLetter(c);
    }

    /**
     * Walks left from the caret while the character before is a letter. With "first\na" and the
     * caret at 7, it stops at 6 because of the newline; at offset 0 it stops as well.
     */
    private static int prefixStart(BasicEditorPane editor) throws BadLocationException
    {
      int start = editor.getCaretPosition();
      while (start > 0 && Character.isLetter(editor.getText(start - 1, 1).charAt(0)))
        start--;
      return start;
    }

    protected InsightProvider createInsightProvider()
    {
      final JList<Object> list = new JList<Object>();
      final InsightView view = new InsightView()
      {
        public JComponent getComponent() { return list; }
        public void setData(InsightData data) { list.setListData(data.getData()); }
        public void setPopupWindow(PopupWindow popupWindow) { }
        public void selectDefault() { list.setSelectedIndex(0); }
        public boolean complete(AbstractInsight insight)
        {
          BasicEditorPane editor = insight.getEditorPane();
          try
          {
            // Selects from the prefix start to the caret, so replaceSelection swaps the typed
            // prefix for the whole word: "ap" at 6-8 becomes "apricot".
            editor.select(prefixStart(editor), editor.getCaretPosition());
          }
          catch (BadLocationException e)
          {
            // On a bad offset nothing is inserted and the popup is left as it is.
            return false;
          }
          editor.replaceSelection((String)list.getSelectedValue());
          insight.hideInsight();
          return true;
        }
        public boolean partialComplete() { return false; }
        public boolean up() { return move(-1); }
        public boolean down() { return move(1); }
        public boolean pageUp() { return move(-list.getVisibleRowCount()); }
        public boolean pageDown() { return move(list.getVisibleRowCount()); }
        public boolean left() { return false; }
        public boolean right() { return false; }
        public boolean begin() { return false; }
        public boolean end() { return false; }
        private boolean move(int by)
        {
          // Clamps the new index to 0..size-1. With two items and index 1, down gives min(1, 2) =
          // 1. A page move larger than the list also lands on the first or last item.
          int i = Math.max(0, Math.min(list.getModel().getSize() - 1, list.getSelectedIndex() + by));
          list.setSelectedIndex(i);
          list.ensureIndexIsVisible(i);
          return true;
        }
      };
      return new InsightProvider()
      {
        public InsightData getInsightData(BasicEditorPane editor)
        {
          try
          {
            int start = prefixStart(editor);
            // The prefix runs from the start to the caret and may be empty. Every word starts with
            // the empty string, so in that case all four words match.
            String prefix = editor.getText(start, editor.getCaretPosition() - start);
            final Object[] matches = Arrays.stream(words).filter(w -> w.startsWith(prefix)).toArray();
            return new InsightData()
            {
              public Object[] getData() { return matches; }
              public int getMatchingDataCount() { return matches.length; }
            };
          }
          catch (BadLocationException e)
          {
            // Unreadable offsets give no data.
            return null;
          }
        }
        public InsightData updateInsightData(BasicEditorPane editor, InsightData data)
        {
          // Recomputes from the current prefix each time and ignores the previous data.
          return getInsightData(editor);
        }
        public InsightView getInsightView() { return view; }
      };
    }
  }

  private BasicEditorPane editor;
  private WordInsight insight;

  /**
   * Sends pressed, then typed only when c is a real character, then released, all with one
   * timestamp and in one event-thread task. Ctrl+Space and the arrow keys therefore produce no
   * typed character.
   */
  private void key(int code, int modifiers, char c) throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      long when = System.currentTimeMillis();
      editor.dispatchEvent(new KeyEvent(editor, KeyEvent.KEY_PRESSED, when, modifiers, code, KeyEvent.CHAR_UNDEFINED));
      if (c != KeyEvent.CHAR_UNDEFINED)
        editor.dispatchEvent(new KeyEvent(editor, KeyEvent.KEY_TYPED, when, modifiers, KeyEvent.VK_UNDEFINED, c));
      editor.dispatchEvent(new KeyEvent(editor, KeyEvent.KEY_RELEASED, when, modifiers, code, KeyEvent.CHAR_UNDEFINED));
    });
  }

  private void type(char c) throws Exception
  {
    key(KeyEvent.getExtendedKeyCodeForChar(c), 0, c);
  }

  /** The list shown in the insight popup, or null when none shows. */
  private static JList<?> shownList()
  {
    // Takes the first showing JWindow as the popup. From its content pane it uses the first child,
    // that child's first child as a JScrollPane, and the viewport view as the list. Any other
    // layout fails with a ClassCastException.
    for (Window w : Window.getWindows())
      if (w.isShowing() && w instanceof JWindow)
      {
        JComponent content = (JComponent)((JWindow)w).getContentPane().getComponent(0);
        JScrollPane scroll = (JScrollPane)content.getComponent(0);
        return (JList<?>)scroll.getViewport().getView();
      }
    return null;
  }

  private static String items() throws Exception
  {
    // A one-element array lets the lambda hand its result back out of invokeAndWait.
    String[] items = new String[1];
    SwingUtilities.invokeAndWait(() -> {
      JList<?> list = shownList();
      StringBuilder sb = new StringBuilder();
      for (int i = 0; list != null && i < list.getModel().getSize(); i++)
        sb.append(list.getModel().getElementAt(i)).append(i == list.getSelectedIndex() ? "* " : " ");
      items[0] = sb.toString().trim();
    });
    return items[0];
  }

  @Test(timeout = 30000)
  public void popupAtCaretNarrowsCompletesAndCloses() throws Exception
  {
    JFrame[] frame = new JFrame[1];
    SwingUtilities.invokeAndWait(() -> {
      editor = new BasicEditorPane();
      // Offset 6 is the start of the empty middle line, where the words get typed.
      editor.setText("first\n\nlast\n");
      insight = new WordInsight("apple", "apricot", "avocado", "banana");
      editor.installPlugin(insight);
      frame[0] = new JFrame();
      frame[0].add(new JScrollPane(editor));
      frame[0].setSize(400, 300);
      frame[0].setVisible(true);
      editor.requestFocusInWindow();
      editor.setCaretPosition(6);
    });
    try
    {
      // Polls up to 50 times at 100 ms for focus and goes on even if it never arrives.
      for (int i = 0; i < 50 && !editor.isFocusOwner(); i++)
        Thread.sleep(100);

      // After "a", Ctrl+Space lists the three words starting with "a" in list order with the first
      // selected; banana is filtered out.
      type('a');
      key(KeyEvent.VK_SPACE, InputEvent.CTRL_DOWN_MASK, KeyEvent.CHAR_UNDEFINED);
      assertTrue(insight.isInsightVisible());
      assertEquals("apple* apricot avocado", items());
      // The popup's top left corner is at the bottom left of the caret.
      Rectangle caret = editor.modelToView(editor.getCaretPosition());
      Point at = new Point(caret.x, caret.y + caret.height);
      SwingUtilities.convertPointToScreen(at, editor);
      // Screen point of the caret's bottom-left corner compared with the popup window's location.
      assertEquals(at, SwingUtilities.getWindowAncestor(shownList()).getLocationOnScreen());

      // The prefix is now "ap", so avocado drops out and the selection stays on the first item.
      type('p');
      assertEquals("apple* apricot", items());
      key(KeyEvent.VK_DOWN, 0, KeyEvent.CHAR_UNDEFINED);
      assertEquals("apple apricot*", items());
      // Enter completes instead of inserting a newline: "ap" is replaced by apricot and the popup
      // hides.
      key(KeyEvent.VK_ENTER, 0, '\n');
      assertEquals("first\napricot\nlast\n", editor.getText());
      assertFalse(insight.isInsightVisible());

      type(' ');
      // The space breaks the prefix, so only "b" counts and banana alone matches.
      type('b');
      key(KeyEvent.VK_SPACE, InputEvent.CTRL_DOWN_MASK, KeyEvent.CHAR_UNDEFINED);
      assertEquals("banana*", items());
      // Escape hides the popup without touching the text; the typed "b" stays.
      key(KeyEvent.VK_ESCAPE, 0, (char)27);
      assertFalse(insight.isInsightVisible());
      assertEquals("", items());
      assertEquals("first\napricot b\nlast\n", editor.getText());
    }
    finally
    {
      // Disposing in finally removes the frame even when an assertion fails.
      SwingUtilities.invokeAndWait(() -> frame[0].dispose());
    }
  }
}
