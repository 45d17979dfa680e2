package oracle.javatools.editor;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.LinkedList;

import oracle.javatools.buffer.OffsetMark;
import oracle.javatools.buffer.TextBuffer;

/**
 * Base class of the Emacs-style actions.  It keeps, as a property of each editor pane, the
 * Emacs mark: an offset that moves with the text as it is edited, used as the other end of the
 * region.  It also
 * keeps the kill ring shared by all panes: the texts cut by the kill actions, newest first, from
 * which the yank actions paste.  Messages to the user go through the pane's feedback manager.
 */
public abstract class EmacsAction
  extends BasicAction
{
  public EmacsAction(String s)
  {
    super(s);
  }

  /**
   * Sets the Emacs mark of the pane at the given offset, replacing any earlier mark.
   */
  public static void setMark(BasicEditorPane pane, int offset)
  {
    TextBuffer buffer = pane.getTextBuffer();
    PaneMark paneMark = (PaneMark) pane.getProperty(EMACS_MARK);
    if (paneMark != null && paneMark.buffer == buffer)
    {
      paneMark.mark.setOffset(offset);
      return;
    }
    // A mark left in the buffer of an earlier document is dropped first.
    if (paneMark != null)
      paneMark.buffer.removeOffsetMark(paneMark.mark);
    // As in Emacs, text inserted right at the mark goes after it.
    pane.putProperty(EMACS_MARK, new PaneMark(buffer, buffer.addOffsetMark(offset, false)));
  }

  /**
   * Gets the offset of the Emacs mark of the pane.
   *
   * @return the mark offset, or -1 if no mark is set
   */
  public static int getMark(BasicEditorPane pane)
  {
    PaneMark paneMark = (PaneMark) pane.getProperty(EMACS_MARK);
    if (paneMark == null)
      return -1;
    // A mark set in the buffer of another document does not count for this one.
    if (paneMark.buffer != pane.getTextBuffer())
    {
      removeMark(pane);
      return -1;
    }
    return paneMark.mark.getOffset();
  }

  /**
   * Removes the Emacs mark of the pane, if any, and releases it from its text buffer.
   */
  public static void removeMark(BasicEditorPane pane)
  {
    PaneMark paneMark = (PaneMark) pane.getProperty(EMACS_MARK);
    if (paneMark != null)
    {
      paneMark.buffer.removeOffsetMark(paneMark.mark);
      pane.putProperty(EMACS_MARK, null);
    }
  }

  /**
   * Puts the text in the kill ring as a new entry, the one that the next yank pastes.
   */
  protected static synchronized void addKillRing(String text)
  {
    killRing.addFirst(text);
    // The oldest entries fall off the end once the ring is full.
    while (killRing.size() > KILL_RING_SIZE)
      killRing.removeLast();
    yankIndex = 0;
  }

  /**
   * Adds the text to the end of the newest entry of the kill ring, as for consecutive forward
   * kills.  With an empty ring the text becomes the first entry.
   */
  protected static synchronized void appendKillRing(String text)
  {
    if (killRing.isEmpty())
      addKillRing(text);
    else
    {
      killRing.set(0, killRing.getFirst() + text);
      yankIndex = 0;
    }
  }

  /**
   * Adds the text to the front of the newest entry of the kill ring, as for consecutive
   * backward kills.  With an empty ring the text becomes the first entry.
   */
  protected static synchronized void prependKillRing(String text)
  {
    if (killRing.isEmpty())
      addKillRing(text);
    else
    {
      killRing.set(0, text + killRing.getFirst());
      yankIndex = 0;
    }
  }

  /**
   * Gets the newest entry of the kill ring, and starts a new yank-pop cycle from it.
   *
   * @return the text to paste; empty if nothing was killed yet
   */
  protected static synchronized String yankKillRing()
  {
    yankIndex = 0;
    return killRing.isEmpty() ? "" : killRing.getFirst();
  }

  /**
   * Steps to the next older entry of the kill ring, wrapping around from the oldest to the
   * newest, for a yank-pop that replaces the text just yanked.
   *
   * @return the text to paste instead; empty if nothing was killed yet
   */
  protected static synchronized String popKillRing()
  {
    if (killRing.isEmpty())
      return "";
    yankIndex = (yankIndex + 1) % killRing.size();
    return killRing.get(yankIndex);
  }

  protected static void showMarkSetMessage(BasicEditorPane pane)
  {
    showEmacsMessage(pane, "EMACS_MARK_SET");
  }

  protected static void showMarkNotSetMessage(BasicEditorPane pane)
  {
    showEmacsMessage(pane, "EMACS_MARK_NOT_SET");
  }

  protected static void showReadOnlyMessage(BasicEditorPane pane)
  {
    showEmacsMessage(pane, "EMACS_READ_ONLY");
  }

  protected static void showEndBufferMessage(BasicEditorPane pane)
  {
    showEmacsMessage(pane, "EMACS_END_OF_BUFFER");
  }

  protected static void showNextKillAppendMessage(BasicEditorPane pane)
  {
    showEmacsMessage(pane, "EMACS_APPEND_NEXT_KILL");
  }

  protected static void showPreviousNotYankMessage(BasicEditorPane pane)
  {
    showEmacsMessage(pane, "EMACS_PREVIOUS_NOT_YANK");
  }

  private static void showEmacsMessage(BasicEditorPane pane, String key)
  {
    // With no feedback manager the message would be dropped, so it is not looked up.
    if (pane.getFeedbackManager() != null)
      showMessage(pane, EditorProperties.getEditorBundle().getString(key));
  }

  /**
   * Remembers the pane and caret offset that an action left behind, so that a following action
   * can tell whether it continues that one (consecutive kills, yank then yank-pop): it does when
   * it runs in the same pane with the caret still at that offset.
   */
  public static class Tracker
  {
    private Reference<BasicEditorPane> editorReference;
    private int offset = -1;

    /**
     * Records the pane and its current caret offset.
     */
    public void trackEditor(BasicEditorPane editor)
    {
      editorReference = new WeakReference<BasicEditorPane>(editor);
      offset = editor.getCaretPosition();
    }

    /**
     * Tells whether the pane and the offset are those last recorded.
     */
    public boolean matchesEditor(BasicEditorPane editor, int offset)
    {
      return editorReference != null && editorReference.get() == editor && this.offset == offset;
    }
  }

  /**
   * The mark of one pane, with the text buffer that holds it.
   */
  private static final class PaneMark
  {
    private final TextBuffer buffer;
    private final OffsetMark mark;

    private PaneMark(TextBuffer buffer, OffsetMark mark)
    {
      this.buffer = buffer;
      this.mark = mark;
    }
  }

  /**
   * The pane property holding the pane's Emacs mark.
   */
  private static final String EMACS_MARK = "*emacs-mark*";

  private static final int KILL_RING_SIZE = 60;

  /**
   * The kill ring, newest entry first.
   */
  private static final LinkedList<String> killRing = new LinkedList<String>();

  /**
   * The entry last pasted by a yank or yank-pop.
   */
  private static int yankIndex = 0;
}
