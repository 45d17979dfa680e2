package oracle.javatools.editor.gutter;

import javax.swing.Icon;

import oracle.javatools.editor.highlight.HighlightStyle;

/**
 * A mark on a line of a {@link Gutter}, in one of its columns.
 */
public interface GutterMark
{
    /**
     * Returns the gutter showing this mark.
     *
     * @return the gutter
     */
    public Gutter getGutter();

    /**
     * Returns the column holding this mark.
     *
     * @return the column
     */
    public GutterColumn getGutterColumn();

    /**
     * Returns the line of this mark, starting at 1.
     *
     * @return the line
     */
    public int getLine();

    /**
     * Returns the icon shown for this mark.
     *
     * @return the icon, or null for none
     */
    public Icon getIcon();

    /**
     * Sets the icon shown for this mark.
     *
     * @param icon the icon, or null for none
     */
    public void setIcon(Icon icon);

    /**
     * Returns the style with which the mark's line is highlighted.
     *
     * @return the style, or null for none
     */
    public HighlightStyle getHighlightStyle();

    /**
     * Returns the order of this mark among the marks of its line; lower
     * orders come first.
     *
     * @return the order
     */
    public int getOrder();

    /**
     * Tells whether this mark is shown.
     *
     * @return true if the mark is shown
     */
    public boolean isVisible();

    /**
     * Shows or hides this mark.
     *
     * @param visible true to show the mark
     */
    public void setVisible(boolean visible);

    /**
     * Returns the object the mark's owner keeps with it.
     *
     * @return the user data, or null
     */
    public Object getUserData();

    /**
     * Keeps an object with this mark for its owner.
     *
     * @param userData the user data, or null
     */
    public void setUserData(Object userData);
}
