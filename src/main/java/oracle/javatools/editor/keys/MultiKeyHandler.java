package oracle.javatools.editor.keys;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.KeyStroke;
import javax.swing.UIManager;

import oracle.javatools.editor.ActionInvoker;
import oracle.javatools.editor.BasicEditorPane;

/**
 * Binds keystrokes, and sequences of keystrokes such as <code>ctrl X, ctrl X</code>, to editor
 * actions by name. Installed on a pane, it watches the keys pressed there; a keystroke that
 * completes a binding runs the bound action: the pane's pre-invokers get it first (a completion
 * popup takes the arrow keys, for instance), and unless one of them handles it the action goes to
 * the pane's {@link ActionInvoker}. A keystroke that starts a sequence waits for the next one; a
 * keystroke that breaks a sequence is dropped with an error beep. Keystrokes bound to nothing are
 * left to the pane, so typed characters are inserted as usual. The keystroke and the character it
 * types are both consumed when a binding uses them.
 * <p>
 * Handlers are made by {@link KeyHandlerFactory#createHandler}.
 */
public class MultiKeyHandler {
  /**
   * The bindings, by first keystroke. A value is either the name of an action or, for the first
   * keystroke of a longer sequence, a map of the same kind for the keystrokes that follow.
   */
  private final Map<KeyStroke, Object> bindings = new HashMap<KeyStroke, Object>();

  private final KeyL keyL = new KeyL();
  private BasicEditorPane pane;
  private ActionInvoker invoker;

  /** The bindings that the next keystroke completes, while in a sequence; otherwise null. */
  private Map<KeyStroke, Object> pending;

  /** Whether the character typed by the last keystroke pressed is to be consumed. */
  private boolean consumeTyped;

  /**
   * Creates a handler from a table of bindings.
   *
   * @param table for each binding, the keystrokes as {@link KeyStroke#getKeyStroke(String)}
   *   reads them, separated by commas for a sequence, and the name of the action
   */
  MultiKeyHandler(Map<String, String> table) {
    for (Map.Entry<String, String> entry : table.entrySet()) {
      bind(entry.getKey(), entry.getValue());
    }
  }

  @SuppressWarnings("unchecked")
  private void bind(String keys, String actionName) {
    String[] strokes = keys.split(",");
    Map<KeyStroke, Object> level = bindings;
    for (int i = 0; i < strokes.length; i++) {
      KeyStroke stroke = KeyStroke.getKeyStroke(strokes[i].trim());
      Object bound = level.get(stroke);
      if (i == strokes.length - 1) {
        level.put(stroke, actionName);
      }
      else {
        if (bound == null) {
          bound = new HashMap<KeyStroke, Object>();
          level.put(stroke, bound);
        }
        level = (Map<KeyStroke, Object>)bound;
      }
    }
  }

  /**
   * Installs the handler on a pane. A handler serves one pane at a time; installing it again
   * moves it.
   *
   * @param pane the editor pane whose keys are handled
   * @param invoker the invoker that runs the bound actions, normally the pane's own
   */
  public void install(BasicEditorPane pane, ActionInvoker invoker) {
    deinstall();
    this.pane = pane;
    this.invoker = invoker;
    pane.putClientProperty(MultiKeyHandler.class, this);
    pane.addKeyListener(keyL);
  }

  /**
   * Removes the handler from the pane it is installed on.
   */
  public void deinstall() {
    if (pane != null) {
      pane.removeKeyListener(keyL);
      if (pane.getClientProperty(MultiKeyHandler.class) == this) {
        pane.putClientProperty(MultiKeyHandler.class, null);
      }
      pane = null;
      invoker = null;
    }
    pending = null;
    consumeTyped = false;
  }

  /**
   * @return true while the keystrokes pressed so far start a sequence that is not complete
   */
  boolean isInSequence() {
    return pending != null;
  }

  /**
   * Returns the handler installed on a pane.
   */
  static MultiKeyHandler getHandler(BasicEditorPane pane) {
    return (MultiKeyHandler)pane.getClientProperty(MultiKeyHandler.class);
  }

  private void runAction(String actionName) {
    // Kept in locals: the action may deinstall this handler, for instance by selecting another.
    BasicEditorPane target = pane;
    ActionInvoker actionInvoker = invoker;
    if (!target.preInvokeAction(actionName)) {
      actionInvoker.invokeAction(actionName);
    }
  }

  private static boolean isModifierKey(int keyCode) {
    switch (keyCode) {
      case KeyEvent.VK_SHIFT:
      case KeyEvent.VK_CONTROL:
      case KeyEvent.VK_ALT:
      case KeyEvent.VK_ALT_GRAPH:
      case KeyEvent.VK_META:
      case KeyEvent.VK_CAPS_LOCK:
      case KeyEvent.VK_UNDEFINED:
        return true;
      default:
        return false;
    }
  }

  private class KeyL extends KeyAdapter {
    public void keyPressed(KeyEvent event) {
      consumeTyped = false;
      // A modifier pressed on its way to the next keystroke of a sequence changes nothing.
      if (event.isConsumed() || isModifierKey(event.getKeyCode())) {
        return;
      }
      KeyStroke stroke = KeyStroke.getKeyStrokeForEvent(event);
      Map<KeyStroke, Object> level = (pending != null) ? pending : bindings;
      Object bound = level.get(stroke);
      if (bound == null && pending == null) {
        return;
      }
      event.consume();
      consumeTyped = true;
      if (bound instanceof String) {
        pending = null;
        runAction((String)bound);
      }
      else if (bound != null) {
        @SuppressWarnings("unchecked")
        Map<KeyStroke, Object> next = (Map<KeyStroke, Object>)bound;
        pending = next;
      }
      else {
        // The keystroke breaks the sequence begun: drop both.
        pending = null;
        UIManager.getLookAndFeel().provideErrorFeedback(pane);
      }
    }

    public void keyTyped(KeyEvent event) {
      if (consumeTyped) {
        event.consume();
      }
    }
  }
}
