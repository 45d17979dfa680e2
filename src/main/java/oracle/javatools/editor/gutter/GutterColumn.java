package oracle.javatools.editor.gutter;

import javax.swing.Icon;

import oracle.javatools.editor.highlight.HighlightStyle;

/**
 * A named column of marks in a {@link Gutter}.
 */
public interface GutterColumn
{
    /**
     * Returns the gutter holding this column.
     *
     * @return the gutter
     */
    public Gutter getGutter();

    /**
     * Returns the name of this column, unique within its gutter.
     *
     * @return the column name
     */
    public String getColumnName();

    /**
     * Adds a mark on a line.  The mark follows its line as text is inserted
     * or removed above it, unless it is stationary.
     *
     * @param line the line of the mark, starting at 1
     * @param icon the icon shown in the gutter, or null for none
     * @param highlightStyle the style with which the line is highlighted in
     *        the editor, or null for none
     * @param markOrder the order of the mark among the marks of its line,
     *        lower first
     * @param markOptions the mark's option flags: 1 clickable, 2 stationary,
     *        4 shown in the overview margin
     * @return the new mark, or null if the line is outside the document
     */
    public GutterMark addGutterMark(int line, Icon icon,
                                    HighlightStyle highlightStyle,
                                    int markOrder, int markOptions);

    /**
     * Returns the marks of this column on a line.
     *
     * @param line the line, starting at 1
     * @return the marks on the line, possibly none
     */
    public GutterMark[] lookupGutterMarks(int line);

    /**
     * Removes a mark from this column.
     *
     * @param mark the mark to remove
     */
    public void removeGutterMark(GutterMark mark);

    /**
     * Removes every mark of this column.
     */
    public void removeAllGutterMarks();

    /**
     * Starts adding many marks at once; the gutter lays out only once, at
     * {@link #endBlockAdd}.
     */
    public void beginBlockAdd();

    /**
     * Ends a block started by {@link #beginBlockAdd}.
     */
    public void endBlockAdd();
}
