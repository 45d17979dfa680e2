package oracle.javatools.clipboard;

import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.util.LinkedList;

/**
 * The texts that the system clipboard held before they were replaced, most recent first, so an
 * earlier cut or copy can be pasted again. The editor pushes the clipboard text onto this stack
 * before each cut or copy; the extended paste action then brings the entries back one after
 * another. The stack keeps at most {@link #MAX_SIZE} texts, each at most once, and is shared
 * by all editors. When there is no system clipboard (headless), the stack stays empty.
 */
public final class ClipboardStack {
  /** The greatest number of earlier texts kept. */
  public static final int MAX_SIZE = 10;

  private static final LinkedList<String> stack = new LinkedList<String>();

  private ClipboardStack() {
  }

  /**
   * Pushes the text now on the system clipboard onto the stack, as the most recent entry. An
   * equal entry further down is dropped, and so is the oldest entry when the stack is full. A
   * clipboard that holds no text leaves the stack unchanged.
   */
  public static synchronized void pushCurrentClipboard() {
    String text = getClipboardText();
    if (text != null) {
      stack.remove(text);
      stack.addFirst(text);
      while (stack.size() > MAX_SIZE) {
        stack.removeLast();
      }
    }
  }

  /**
   * Brings the most recent earlier text back onto the system clipboard, so that the next paste
   * inserts it. The text it replaces goes to the bottom of the stack, so repeated calls cycle
   * through all the earlier texts.
   *
   * @return true if the clipboard was changed, false if the stack is empty
   */
  public static synchronized boolean adjustCurrentClipboard() {
    Clipboard clipboard = getClipboard();
    if (clipboard == null || stack.isEmpty()) {
      return false;
    }
    String current = getClipboardText();
    String previous = stack.getFirst();
    try {
      clipboard.setContents(new StringSelection(previous), null);
    }
    catch (IllegalStateException e) {
      // Another application holds the clipboard just now; the stack stays as it is.
      return false;
    }
    stack.removeFirst();
    if (current != null && !current.equals(previous)) {
      stack.remove(current);
      stack.addLast(current);
    }
    return true;
  }

  private static Clipboard getClipboard() {
    return GraphicsEnvironment.isHeadless() ? null : Toolkit.getDefaultToolkit().getSystemClipboard();
  }

  /**
   * Returns the text on the system clipboard, or null if it holds none or cannot be read now.
   */
  private static String getClipboardText() {
    Clipboard clipboard = getClipboard();
    if (clipboard == null) {
      return null;
    }
    try {
      Transferable contents = clipboard.getContents(null);
      if (contents != null && contents.isDataFlavorSupported(DataFlavor.stringFlavor)) {
        return (String)contents.getTransferData(DataFlavor.stringFlavor);
      }
    }
    catch (Exception e) {
      // IllegalStateException while another holder has the clipboard, or the data went away.
    }
    return null;
  }
}
