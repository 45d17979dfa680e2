package oracle.javatools.editor;

import java.awt.Graphics;

/**
 * A painter registered with an editor pane (<code>BasicEditorPane.registerPainter</code>) that
 * paints over or under the text. The view calls the painters in their priority order: those with a
 * negative priority before the text, the others after it.
 */
public interface BasicEditorPainter
{
    /**
     * The ordering priority of this painter; negative paints below the text.
     * 
     * @return the priority.
     */
    public int getPriority();

    /**
     * Paint on the editor.
     * 
     * @param g
     *            graphics of the view.
     * @param editorPane
     *            the pane being painted.
     */
    public void paint(Graphics g, BasicEditorPane editorPane);
}
