/*
 * Shows an editor in a frame, starts a PromptedReplacer on it, and answers each prompt by clicking
 * buttons, found by label, on the GhostPalette in the frame's layered pane. Before each click,
 * `answer` reads the palette's "Found" label, so each returned string shows the counts from before
 * that answer. A FeedbackManager records every message in `feedback`, where the final summary is
 * checked. All Swing access goes through invokeAndWait, and `idle` after each step lets work
 * posted later on the event thread finish before the next check.
 */
package oracle.javatools.editor.find;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.FeedbackManager;
import oracle.javatools.ui.ghost.GhostPalette;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * A prompted replace on a shown editor, answered through the buttons of its
 * palette.
 */
public class PromptedReplacerTest
{
  private JFrame frame;
  private BasicEditorPane editor;
  /**
   * Messages from both showFeedback overloads, in the order they were shown.
   */
  private final List<String> feedback = new ArrayList<String>();

  @After
  public void dispose() throws Exception
  {
    // Runs after each test; the frame was created by `show`.
    SwingUtilities.invokeAndWait(() -> frame.dispose());
  }

  private void show(String text) throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      editor = new BasicEditorPane();
      editor.setText(text);
      editor.addFeedbackManager(new FeedbackManager()
      {
        public void showFeedback(BasicEditorPane e, String message) { feedback.add(message); }
        public void showFeedback(BasicEditorPane e, String message, int delay) { feedback.add(message); }
        public void hideFeedback(BasicEditorPane e) { }
      });
      frame = new JFrame();
      frame.add(new JScrollPane(editor));
      frame.setSize(500, 300);
      frame.setVisible(true);
      // Puts the caret at 0 so the session starts at the first match.
      editor.setCaretPosition(0);
    });
  }

  private void start(String find, boolean regEx, String replace) throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      FindCriteria fc = new FindCriteria(find);
      fc.setRegEx(regEx);
      ReplaceCriteria rc = new ReplaceCriteria();
      rc.setReplaceText(replace);
      // PROMPTED means start stopped to ask about a match instead of replacing or finding nothing.
      assertEquals(ReplaceResult.State.PROMPTED, new PromptedReplacer(editor, fc, rc).start().getState());
    });
    idle();
  }

  /** Lets the palette (shown later on the event thread) come up. */
  private static void idle() throws Exception
  {
    // The first empty task runs after the events already queued; the second runs after the events
    // those posted in turn.
    SwingUtilities.invokeAndWait(() -> { });
    SwingUtilities.invokeAndWait(() -> { });
  }

  private GhostPalette palette()
  {
    // Returns null once the palette has left the layered pane, as it does when the session ends.
    for (Component c : frame.getLayeredPane().getComponents())
      if (c instanceof GhostPalette)
        return (GhostPalette)c;
    return null;
  }

  /**
   * Depth-first search for the first button whose text equals the label exactly.
   */
  private static AbstractButton button(Container c, String text)
  {
    for (Component child : c.getComponents())
    {
      if (child instanceof AbstractButton && text.equals(((AbstractButton)child).getText()))
        return (AbstractButton)child;
      AbstractButton b = (child instanceof Container) ? button((Container)child, text) : null;
      if (b != null)
        return b;
    }
    return null;
  }

  /** Answers the prompt; returns its feedback line as it was shown. */
  private String answer(String button) throws Exception
  {
    String[] label = new String[1];
    SwingUtilities.invokeAndWait(() -> {
      GhostPalette p = palette();
      // Read before the click, so the label shows the counts before this answer.
      label[0] = feedbackOf(p);
      button(p, button).doClick();
    });
    idle();
    return label[0];
  }

  private static String feedbackOf(Container p)
  {
    for (Component c : p.getComponents())
    {
      // Matched by the "Found" prefix, because the counts after it change.
      if (c instanceof JLabel && ((JLabel)c).getText().startsWith("Found"))
        return ((JLabel)c).getText();
      String text = (c instanceof Container) ? feedbackOf((Container)c) : null;
      if (text != null)
        return text;
    }
    return null;
  }

  private String text() throws Exception
  {
    String[] text = new String[1];
    SwingUtilities.invokeAndWait(() -> text[0] = editor.getText());
    return text[0];
  }

  @Test(timeout = 30000)
  public void yesNoAndCancelStopAtEachMatch() throws Exception
  {
    show("foo a foo b foo c foo");
    start("foo", false, "X");

    // Four matches; "Yes" replaces the first "foo" with "X".
    assertEquals("Found 4 (Replaced 0, Skipped 0)", answer("Yes"));
    assertEquals("X a foo b foo c foo", text());
    // "No" skips the second "foo"; the next "Yes" replaces the third one.
    assertEquals("Found 4 (Replaced 1, Skipped 0)", answer("No"));
    assertEquals("Found 4 (Replaced 1, Skipped 1)", answer("Yes"));
    assertEquals("X a foo b X c foo", text());
    // Cancel (the close button) leaves the rest alone and ends the session.
    assertEquals("Found 4 (Replaced 2, Skipped 1)", answer("\u00d7"));
    assertEquals("X a foo b X c foo", text());
    assertNull(palette());
  }

  @Test(timeout = 30000)
  public void allReplacesTheRestWithRegexGroups() throws Exception
  {
    show("a=1 b=22 c=333");
    // $2:$1 swaps the groups and \$ gives a literal dollar, so "a=1" becomes "1:a$".
    start("(\\w)=(\\d+)", true, "$2:$1\\$");

    answer("Yes");
    // "All" replaces the two matches that remain and ends the session with a summary message.
    answer("All");
    assertEquals("1:a$ 22:b$ 333:c$", text());
    assertEquals("Replaced 3 Occurrences", feedback.get(feedback.size() - 1));
    assertNull(palette());
  }
}
