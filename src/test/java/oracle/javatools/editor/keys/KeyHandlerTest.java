/*
 * Tests the key handlers from KeyHandlerFactory on a BarePane whose own key handling is off, so
 * only the installed handler reacts. Key events go through the current KeyboardFocusManager's
 * redispatchEvent on the event thread, and the consumed flag of the press is the handler's answer.
 * The tests check three things: each binding names an action BasicEditorKit can find; single keys
 * and Emacs key sequences reach the ActionInvoker by action name, with a pre-invoker able to claim
 * an action first; and a recorded Emacs macro replays.
 */
package oracle.javatools.editor.keys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.KeyboardFocusManager;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import oracle.javatools.editor.ActionInvoker;
import oracle.javatools.editor.ActionPreInvoker;
import oracle.javatools.editor.BasicEditorKit;
import oracle.javatools.editor.BasicEditorPane;

import org.junit.Test;

public class KeyHandlerTest {
  private static final int CTRL = InputEvent.CTRL_DOWN_MASK;
  private static final int SHIFT = InputEvent.SHIFT_DOWN_MASK;

  /** A pane without its own key handler, so a test handler is the only one. */
  static class BarePane extends BasicEditorPane {
    protected boolean useDefaultKeyHandling() {
      return false;
    }
  }

  /**
   * Runs the task synchronously on the event thread and returns its value. FutureTask.get rethrows
   * a failure inside the task as an ExecutionException, so failed assertions reach the test
   * thread.
   */
  private static <T> T onEdt(Callable<T> task) throws Exception {
    FutureTask<T> future = new FutureTask<T>(task);
    SwingUtilities.invokeAndWait(future);
    return future.get();
  }

  /** Presses a key (and types its character, if any); returns whether the press was consumed. */
  private static boolean press(JComponent c, int keyCode, int modifiers, char ch) {
    KeyboardFocusManager kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
    KeyEvent pressed = new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), modifiers,
                                    keyCode, ch);
    // redispatchEvent hands the event to the pane directly instead of routing it through focus
    // handling.
    kfm.redispatchEvent(c, pressed);
    if (ch != KeyEvent.CHAR_UNDEFINED) {
      kfm.redispatchEvent(c, new KeyEvent(c, KeyEvent.KEY_TYPED, System.currentTimeMillis(),
                                          modifiers, KeyEvent.VK_UNDEFINED, ch));
    }
    // Only the press's consumed flag is reported; whatever happens to the typed event is not.
    return pressed.isConsumed();
  }

  private static boolean press(JComponent c, int keyCode, int modifiers) {
    return press(c, keyCode, modifiers, KeyEvent.CHAR_UNDEFINED);
  }

  /** Every binding of every handler names an action of the editor kit. */
  @Test(timeout = 30000)
  public void everyBindingNamesAKitAction() throws Exception {
    onEdt(new Callable<Void>() {
      public Void call() {
        BasicEditorKit kit = new BasicEditorKit();
        Map<String, Map<String, String>> handlers = KeyHandlerFactory.getAvailableHandlers();
        // Exact names in exact order, so the returned map must iterate as Default then Emacs.
        assertEquals(Arrays.asList("Default", "Emacs"), new ArrayList<String>(handlers.keySet()));
        for (Map<String, String> table : handlers.values()) {
          for (Map.Entry<String, String> binding : table.entrySet()) {
            // The binding's key is the failure message, so a missing action names the key bound to
            // it.
            assertNotNull(binding.getKey(), kit.findAction(binding.getValue()));
          }
        }
        return null;
      }
    });
  }

  /** Keys and key sequences run their actions by name; pre-invokers come first; others pass. */
  @Test(timeout = 30000)
  public void keysRunBoundActionsThroughTheInvoker() throws Exception {
    onEdt(new Callable<Void>() {
      public Void call() {
        BasicEditorPane pane = new BarePane();
        final List<String> invoked = new ArrayList<String>();
        ActionInvoker invoker = new ActionInvoker() {
          public void invokeAction(String actionKey) {
            invoked.add(actionKey);
          }
        };
        MultiKeyHandler handler = KeyHandlerFactory.createHandler("Default");
        handler.install(pane, invoker);
        // Ctrl+Shift+Right and Ctrl+V are consumed and recorded. Plain q has no Default binding,
        // so it is neither consumed nor recorded.
        assertTrue(press(pane, KeyEvent.VK_RIGHT, CTRL | SHIFT));
        assertTrue(press(pane, KeyEvent.VK_V, CTRL, (char)22));
        assertFalse(press(pane, KeyEvent.VK_Q, 0, 'q'));
        // The pre-invoker with priority 1.0 returns true for caret-down. Down is still consumed,
        // but the invoker never sees it, so only two names are recorded.
        pane.addPreActionInvoker(new ActionPreInvoker() {
          public boolean invokeAction(String actionKey) {
            return actionKey.equals("caret-down");
          }
        }, 1.0);
        assertTrue(press(pane, KeyEvent.VK_DOWN, 0));
        assertEquals(Arrays.asList("selection-next-word-start", "paste-from-clipboard"), invoked);

        // The Default handler is removed before Emacs goes on the same pane.
        handler.deinstall();
        invoked.clear();
        handler = KeyHandlerFactory.createHandler("Emacs");
        handler.install(pane, invoker);
        press(pane, KeyEvent.VK_X, CTRL, (char)24);
        assertTrue(press(pane, KeyEvent.VK_Q, 0, 'q'));  // breaks the sequence: dropped
        // The q above was consumed yet invoked nothing. A fresh Ctrl+X Ctrl+X runs
        // exchange-point-mark, and Ctrl+K runs kill-line.
        press(pane, KeyEvent.VK_X, CTRL, (char)24);
        press(pane, KeyEvent.VK_X, CTRL, (char)24);
        press(pane, KeyEvent.VK_K, CTRL, (char)11);
        assertEquals(Arrays.asList("emacs-exchange-point-mark", "emacs-kill-line"), invoked);
        return null;
      }
    });
  }

  /** A recording replays typed text and bound keys, without the keys that stopped it. */
  @Test(timeout = 30000)
  public void recordedKeysPlayBack() throws Exception {
    final BasicEditorPane pane = onEdt(new Callable<BasicEditorPane>() {
      public BasicEditorPane call() {
        BasicEditorPane pane = new BarePane();
        // The pane's own invoker is used, so the actions really edit the text.
        KeyHandlerFactory.createHandler("Emacs").install(pane, pane.getActionInvoker());
        pane.setText("x");
        pane.setCaretPosition(1);
        // Recording starts. Typing a gives "xa" with the caret at 2, Ctrl+B moves back to 1, and b
        // gives "xba". Ctrl+X ) stops the recording without recording itself.
        press(pane, KeyEvent.VK_X, CTRL, (char)24);
        press(pane, KeyEvent.VK_9, SHIFT, '(');
        press(pane, KeyEvent.VK_A, 0, 'a');
        press(pane, KeyEvent.VK_B, CTRL, (char)2);   // caret-backward
        press(pane, KeyEvent.VK_B, 0, 'b');
        press(pane, KeyEvent.VK_X, CTRL, (char)24);
        press(pane, KeyEvent.VK_0, SHIFT, ')');
        assertEquals("xba", pane.getText());
        // Playback at 3 types a ("xbaa", caret 4), moves back to 3 and types b, giving "xbaba".
        pane.setCaretPosition(3);
        press(pane, KeyEvent.VK_X, CTRL, (char)24);
        press(pane, KeyEvent.VK_E, 0, 'e');          // playback-macro
        return pane;
      }
    });
    String text = "";
    // Polls up to 200 times at 20 ms on the event thread instead of reading the text once.
    for (int i = 0; i < 200 && !"xbaba".equals(text); i++) {
      Thread.sleep(20);
      text = onEdt(new Callable<String>() {
        public String call() {
          return pane.getText();
        }
      });
    }
    assertEquals("xbaba", text);
  }
}
