package oracle.javatools.editor;

import java.awt.event.MouseEvent;

/**
 * Supplies the tooltip text of an editor pane for a mouse position.
 */
public interface ToolTipProvider
{
    /**
     * Get the tooltip text for the mouse position.
     * 
     * @param editorPane
     *            the pane the mouse is over.
     * @param event
     *            the mouse event.
     * @param offset
     *            document offset under the mouse.
     * @return the tooltip text, or null for no tooltip.
     */
    public String getToolTipText(BasicEditorPane editorPane, MouseEvent event, int offset);
}
