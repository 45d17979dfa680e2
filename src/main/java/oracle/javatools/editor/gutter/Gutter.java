package oracle.javatools.editor.gutter;

/**
 * A gutter beside an editor that shows marks, in named columns, on the
 * lines of the document.  Lines are numbered from 1.
 */
public interface Gutter
{
    /**
     * Creates a column of marks in this gutter.  Column names are unique
     * within a gutter.
     *
     * @param columnName the name of the new column
     * @param listener the listener told of the column's marks
     * @return the new column, or null if a column of that name exists
     */
    public GutterColumn createGutterColumn(String columnName,
                                           GutterColumnListener listener);

    /**
     * Returns the column of the given name.
     *
     * @param columnName the name of the column
     * @return the column, or null if there is none of that name
     */
    public GutterColumn lookupGutterColumn(String columnName);

    /**
     * Removes a column and all of its marks from this gutter.
     *
     * @param column the column to remove
     */
    public void removeGutterColumn(GutterColumn column);

    /**
     * Removes every column, with its marks, from this gutter.
     */
    public void removeAllGutterColumns();

    /**
     * Adds a listener told when a line without a mark is clicked.
     *
     * @param listener the listener to add
     */
    public void addGutterClickListener(GutterClickListener listener);

    /**
     * Removes a listener added by addGutterClickListener.
     *
     * @param listener the listener to remove
     */
    public void removeGutterClickListener(GutterClickListener listener);
}
