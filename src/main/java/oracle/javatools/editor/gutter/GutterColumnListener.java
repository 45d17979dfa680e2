package oracle.javatools.editor.gutter;

import java.awt.event.MouseEvent;

/**
 * Told of what happens to the marks of a {@link GutterColumn}.
 */
public interface GutterColumnListener
{
    /**
     * Called when a clickable mark is clicked.
     *
     * @param mark the mark clicked
     * @param line the line of the mark, starting at 1
     * @param event the mouse event of the click
     */
    public void markClicked(GutterMark mark, int line, MouseEvent event);

    /**
     * Called when a mark moved with its line after an edit.
     *
     * @param mark the mark moved
     * @param oldLine the line it was on
     * @param newLine the line it is on now
     */
    public void markMoved(GutterMark mark, int oldLine, int newLine);

    /**
     * Called when a mark went away with the text of its line.
     *
     * @param mark the mark removed
     * @param line the line it was on
     */
    public void markRemoved(GutterMark mark, int line);

    /**
     * Returns the tooltip of a mark.
     *
     * @param mark the mark under the mouse
     * @param event the mouse event, or null
     * @return the tooltip text, or null for none
     */
    public String getMarkToolTip(GutterMark mark, MouseEvent event);
}
