package oracle.javatools.editor;

import java.awt.event.MouseEvent;

/**
 * Shows the context popup of an editor pane when a popup trigger mouse event arrives.
 */
public interface PopupManager
{
    /**
     * Show the popup for the mouse event.
     * 
     * @param editorPane
     *            the pane the event occurred in.
     * @param event
     *            the popup trigger mouse event.
     */
    public void showPopup(BasicEditorPane editorPane, MouseEvent event);
}
