package oracle.javatools.editor.keys;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The key handlers an editor pane can use, by name, and the factory that makes them. Each
 * handler is a table of bindings from keystrokes to the names of the actions of
 * <code>BasicEditorKit</code>:
 * <ul>
 * <li>{@link #DEFAULT_HANDLER} binds the usual editing keys: arrows, Home/End, Page Up/Down,
 * with Shift to select and with Ctrl to move by words or to the ends of the document;
 * Backspace, Delete, Enter, Tab and Shift+Tab; Ctrl+C, Ctrl+X, Ctrl+V (and Ctrl+Shift+V for an
 * earlier clipboard text), Ctrl+A, Insert and Escape.</li>
 * <li>{@link #EMACS_HANDLER} binds the Emacs keys to the kit's <code>emacs-*</code> actions and
 * its other actions (Ctrl+F, Ctrl+B, Ctrl+K, Ctrl+Y, Alt+W, Ctrl+X Ctrl+X, ...), keeping the
 * arrow and page keys of the default handler. Ctrl+X ( and Ctrl+X ) start and stop recording
 * keys, and Ctrl+X E plays them back.</li>
 * </ul>
 * Keystrokes are written as {@link javax.swing.KeyStroke#getKeyStroke(String)} reads them;
 * punctuation is given by the key that types it on a US keyboard.
 */
public final class KeyHandlerFactory {
  /** The name of the default handler. */
  public static final String DEFAULT_HANDLER = "Default";

  /** The name of the Emacs handler. */
  public static final String EMACS_HANDLER = "Emacs";

  /** Moving and selecting, shared by both handlers. */
  private static final String[] NAVIGATION_KEYS = {
    "LEFT", "caret-backward",
    "RIGHT", "caret-forward",
    "UP", "caret-up",
    "DOWN", "caret-down",
    "shift LEFT", "selection-backward",
    "shift RIGHT", "selection-forward",
    "shift UP", "selection-up",
    "shift DOWN", "selection-down",
    "ctrl LEFT", "caret-previous-word-start",
    "ctrl RIGHT", "caret-next-word-start",
    "shift ctrl LEFT", "selection-previous-word-start",
    "shift ctrl RIGHT", "selection-next-word-start",
    "HOME", "caret-begin-line",
    "END", "caret-end-line",
    "shift HOME", "selection-begin-line",
    "shift END", "selection-end-line",
    "ctrl HOME", "caret-begin",
    "ctrl END", "caret-end",
    "shift ctrl HOME", "selection-begin",
    "shift ctrl END", "selection-end",
    "PAGE_UP", "page-up",
    "PAGE_DOWN", "page-down",
    "shift PAGE_UP", "selection-page-up",
    "shift PAGE_DOWN", "selection-page-down",
    "ctrl UP", "scroll-line-up",
    "ctrl DOWN", "scroll-line-down",
    "BACK_SPACE", "delete-previous",
    "shift BACK_SPACE", "delete-previous",
    "DELETE", "delete-next",
    "ENTER", "insert-break",
    "TAB", "insert-tab",
    "shift TAB", "reverse-tab",
  };

  private static final String[] DEFAULT_KEYS = {
    "ctrl BACK_SPACE", "delete-previous-word-start",
    "ctrl DELETE", "delete-next-word-start",
    "ctrl C", "copy-to-clipboard",
    "ctrl INSERT", "copy-to-clipboard",
    "ctrl X", "cut-to-clipboard",
    "shift DELETE", "cut-to-clipboard",
    "ctrl V", "paste-from-clipboard",
    "shift INSERT", "paste-from-clipboard",
    "shift ctrl V", "extended-paste-from-clipboard",
    "ctrl A", "select-all",
    "INSERT", "toggle-insert-mode",
    "ESCAPE", "cancel",
    "ctrl SPACE", "completion-insight",
  };

  private static final String[] EMACS_KEYS = {
    "ctrl F", "caret-forward",
    "ctrl B", "caret-backward",
    "ctrl N", "caret-down",
    "ctrl P", "caret-up",
    "ctrl A", "caret-begin-line",
    "ctrl E", "caret-end-line",
    "alt F", "caret-next-word-end",
    "alt B", "caret-previous-word-start",
    "ctrl V", "page-down",
    "alt V", "page-up",
    "shift alt COMMA", "emacs-caret-begin",
    "shift alt PERIOD", "emacs-caret-end",
    "ctrl D", "delete-next",
    "alt D", "emacs-kill-word",
    "alt BACK_SPACE", "emacs-backward-kill-word",
    "ctrl K", "emacs-kill-line",
    "ctrl W", "emacs-kill-region",
    "alt W", "emacs-kill-ring-save",
    "ctrl alt W", "emacs-append-next-kill",
    "ctrl Y", "emacs-yank",
    "alt Y", "emacs-yank-pop",
    "ctrl SPACE", "emacs-set-mark",
    "ctrl X, ctrl X", "emacs-exchange-point-mark",
    "ctrl X, H", "emacs-mark-whole-buffer",
    "alt U", "emacs-upcase-word",
    "alt L", "emacs-downcase-word",
    "alt C", "emacs-capitalize-word",
    "ctrl X, ctrl U", "emacs-upcase-region",
    "ctrl X, ctrl L", "emacs-downcase-region",
    "alt BACK_SLASH", "emacs-delete-horizontal-space",
    "ctrl T", "transpose-chars",
    "ctrl O", "open-line",
    "ctrl J", "new-line",
    "ctrl L", "recenter-line",
    "ctrl G", "cancel",
    "ctrl X, shift 9", "toggle-macro-recording",
    "ctrl X, shift 0", "toggle-macro-recording",
    "ctrl X, E", "playback-macro",
  };

  /** The handlers by name, each a table from keystrokes to action names; null until initialized. */
  private static Map<String, Map<String, String>> handlers;

  private KeyHandlerFactory() {
  }

  /**
   * Sets up the built-in handlers. Calling it again has no further effect.
   */
  public static synchronized void initialize() {
    if (handlers == null) {
      Map<String, Map<String, String>> map = new LinkedHashMap<String, Map<String, String>>();
      map.put(DEFAULT_HANDLER, table(NAVIGATION_KEYS, DEFAULT_KEYS));
      map.put(EMACS_HANDLER, table(NAVIGATION_KEYS, EMACS_KEYS));
      handlers = Collections.unmodifiableMap(map);
    }
  }

  /**
   * Returns the handlers that {@link #createHandler} can make.
   *
   * @return an unmodifiable map from each handler's name to its bindings: keystrokes (separated
   *   by commas for a sequence) to the name of the action they run
   */
  public static synchronized Map<String, Map<String, String>> getAvailableHandlers() {
    initialize();
    return handlers;
  }

  /**
   * Makes a new handler, ready to be installed on a pane.
   *
   * @param handlerName the name of the handler; a name that is not available (or null) gives
   *   the default handler
   * @return the handler
   */
  public static MultiKeyHandler createHandler(String handlerName) {
    Map<String, Map<String, String>> available = getAvailableHandlers();
    Map<String, String> table = available.get(handlerName);
    if (table == null) {
      table = available.get(DEFAULT_HANDLER);
    }
    return new MultiKeyHandler(table);
  }

  /**
   * Builds a table from lists of keystrokes and action names; a later list overrides an earlier
   * one for the same keystrokes.
   */
  private static Map<String, String> table(String[]... lists) {
    Map<String, String> table = new LinkedHashMap<String, String>();
    for (String[] list : lists) {
      for (int i = 0; i < list.length; i += 2) {
        table.put(list[i], list[i + 1]);
      }
    }
    return Collections.unmodifiableMap(table);
  }
}
