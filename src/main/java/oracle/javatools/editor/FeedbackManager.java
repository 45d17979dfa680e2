package oracle.javatools.editor;

/**
 * Shows short feedback messages for an editor pane, for instance in a status bar. A pane uses the
 * manager installed with <code>BasicEditorPane.addFeedbackManager</code>.
 */
public interface FeedbackManager
{
    /**
     * Show a feedback message until it is hidden or replaced.
     * 
     * @param editorPane
     *            the pane the message is about.
     * @param message
     *            the message text.
     */
    public void showFeedback(BasicEditorPane editorPane, String message);

    /**
     * Show a feedback message that hides itself after a delay.
     * 
     * @param editorPane
     *            the pane the message is about.
     * @param message
     *            the message text.
     * @param hideDelay
     *            milliseconds until the message is hidden.
     */
    public void showFeedback(BasicEditorPane editorPane, String message, int hideDelay);

    /**
     * Hide the feedback message shown for the pane.
     * 
     * @param editorPane
     *            the pane the message is about.
     */
    public void hideFeedback(BasicEditorPane editorPane);
}
