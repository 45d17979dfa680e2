package oracle.javatools.editor.keys;

import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Timer;

import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.EditorProperties;

/**
 * Records the keys typed in an editor and plays them back, as a keyboard macro. Recording is
 * turned on and off by {@link #toggleRecording}; the keystrokes that turn it off are not part of
 * the recording. {@link #playbackRecording} sends the recorded keys to an editor again, one
 * every {@link EditorProperties#PROPERTY_MACRO_PLAYBACK_DELAY} milliseconds, so they run through
 * the editor's key handler and bindings just as typed keys do. A new recording replaces the
 * previous one.
 */
public class KeyRecorder {
  private final RecorderL recorderL = new RecorderL();

  /** The recording kept for playback. */
  private List<KeyEvent> recording = new ArrayList<KeyEvent>();

  /** While recording: the editor recorded from, and the keys recorded so far; otherwise null. */
  private BasicEditorPane recordingEditor;
  private List<KeyEvent> recorded;

  /** The keystrokes of a key sequence that is not yet complete; they count once it is. */
  private final List<KeyEvent> sequence = new ArrayList<KeyEvent>();

  /** The timer of the playback in progress, or null. */
  private Timer playbackTimer;

  /**
   * Starts recording the keys typed in the editor, or, while recording, stops and keeps what was
   * recorded for playback.
   *
   * @param editor the editor
   */
  public void toggleRecording(BasicEditorPane editor) {
    if (recordingEditor == null) {
      recorded = new ArrayList<KeyEvent>();
      sequence.clear();
      recordingEditor = editor;
      editor.addKeyListener(recorderL);
    }
    else {
      recordingEditor.removeKeyListener(recorderL);
      recordingEditor = null;
      // An unfinished sequence here is the start of the keys that stopped the recording.
      sequence.clear();
      recording = recorded;
      recorded = null;
    }
  }

  /**
   * Plays the recorded keys back into the editor. Nothing is played while recording or while
   * another playback is still running.
   *
   * @param editor the editor
   */
  public void playbackRecording(final BasicEditorPane editor) {
    if (recordingEditor != null || playbackTimer != null || recording.isEmpty()) {
      return;
    }
    final List<KeyEvent> events = recording;
    int delay = EditorProperties.getProperties().getIntegerProperty(
      EditorProperties.PROPERTY_MACRO_PLAYBACK_DELAY);
    playbackTimer = new Timer(Math.max(0, delay), new ActionListener() {
      private int next;

      public void actionPerformed(ActionEvent e) {
        if (next < events.size()) {
          replay(editor, events.get(next++));
        }
        if (next >= events.size()) {
          playbackTimer.stop();
          playbackTimer = null;
        }
      }
    });
    playbackTimer.setInitialDelay(0);
    playbackTimer.start();
  }

  /**
   * Sends a copy of a recorded key event to the editor, straight to it rather than to whichever
   * component has the focus.
   */
  private static void replay(BasicEditorPane editor, KeyEvent recorded) {
    KeyEvent event = new KeyEvent(editor, recorded.getID(), System.currentTimeMillis(),
                                  recorded.getModifiersEx(),
                                  recorded.getKeyCode(), recorded.getKeyChar(),
                                  recorded.getKeyLocation());
    KeyboardFocusManager.getCurrentKeyboardFocusManager().redispatchEvent(editor, event);
  }

  /**
   * Records keys pressed, and characters typed that no binding used. It is added after the
   * pane's key handler, so it sees what the handler made of each key.
   */
  private class RecorderL extends KeyAdapter {
    public void keyPressed(KeyEvent event) {
      if (recordingEditor == null || isModifierKey(event.getKeyCode())) {
        return;
      }
      sequence.add(event);
      MultiKeyHandler handler = MultiKeyHandler.getHandler(recordingEditor);
      if (handler == null || !handler.isInSequence()) {
        recorded.addAll(sequence);
        sequence.clear();
      }
    }

    public void keyTyped(KeyEvent event) {
      // A consumed character belongs to a key binding, which replays from the key pressed.
      if (recordingEditor != null && !event.isConsumed()) {
        recorded.add(event);
      }
    }
  }

  private static boolean isModifierKey(int keyCode) {
    return keyCode == KeyEvent.VK_SHIFT || keyCode == KeyEvent.VK_CONTROL ||
           keyCode == KeyEvent.VK_ALT || keyCode == KeyEvent.VK_ALT_GRAPH ||
           keyCode == KeyEvent.VK_META;
  }
}
