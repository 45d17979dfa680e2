package oracle.javatools.editor;

import java.util.EventListener;

/**
 * Listener notified when the caret of an editor pane was navigated to an offset.
 */
public interface NavigationListener extends EventListener
{
    /**
     * Called after a navigation.
     * 
     * @param editorPane
     *            the pane navigated in.
     * @param offset
     *            offset the caret was navigated to.
     */
    public void navigated(BasicEditorPane editorPane, int offset);
}
