package oracle.javatools.editor.gutter;

import java.awt.event.MouseEvent;

/**
 * Told when a line of a {@link Gutter} is clicked where there is no mark.
 */
public interface GutterClickListener
{
    /**
     * Called when a line of the gutter is clicked.
     *
     * @param gutter the gutter clicked
     * @param line the line clicked, starting at 1
     * @param event the mouse event of the click
     */
    public void lineClicked(Gutter gutter, int line, MouseEvent event);
}
