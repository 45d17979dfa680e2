package oracle.javatools.clipboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;

import org.junit.Assume;
import org.junit.Test;

public class ClipboardStackTest {
  private final Clipboard clipboard = GraphicsEnvironment.isHeadless() ? null :
                                      Toolkit.getDefaultToolkit().getSystemClipboard();

  private void copy(String text) {
    ClipboardStack.pushCurrentClipboard();
    clipboard.setContents(new StringSelection(text), null);
  }

  private String current() throws Exception {
    return (String)clipboard.getData(DataFlavor.stringFlavor);
  }

  /** Earlier texts come back most recent first, and the replaced text joins the cycle. */
  @Test(timeout = 10000)
  public void extendedPasteCyclesThroughEarlierTexts() throws Exception {
    Assume.assumeTrue(clipboard != null);
    copy("first");
    copy("second");
    copy("first");   // pushed again: kept once, as the most recent
    copy("third");

    assertTrue(ClipboardStack.adjustCurrentClipboard());
    assertEquals("first", current());
    assertTrue(ClipboardStack.adjustCurrentClipboard());
    assertEquals("second", current());
    // Older texts of other tests may follow; "third" comes round within the stack's size.
    for (int i = 0; i < ClipboardStack.MAX_SIZE && !"third".equals(current()); i++) {
      ClipboardStack.adjustCurrentClipboard();
    }
    assertEquals("third", current());
  }
}
