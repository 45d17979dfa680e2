package oracle.javatools.editor.find;

import java.util.List;

/**
 * The result of a find operation.
 * <p>
 * If a result is kept alive, it should be {@link FindResult#dispose} by the creator. This method should be called when
 * the find result has no further value.
 */
public final class FindResult
{
    /**
     * The list of found items
     */
    private final List<Find>   finds;
    /**
     * The found item
     */
    private final Find         find;

    /*
     * The version id of the buffer for which this result was produced
     */
    private int                changeId;

    /**
     * The criteria used in this find result.
     */
    private final FindCriteria criteria;

    /**
     * Create a new find result
     * 
     * @param finds
     *          The list of finds
     * @param find
     *          The specific find. Can be <code>null</code>
     * @param changeId
     *          The id immediately after the find
     * @param criteria
     *          The criteria used to create this result.
     */
    FindResult(List<Find> finds, Find find, int changeId, FindCriteria criteria)
    {
        // The list is stored as given, and getFinds returns the same reference, so callers share
        // it with this result.
        this.finds = finds;
        this.find = find;
        this.changeId = changeId;
        this.criteria = criteria;
        // Creating a result hands the criteria to used(), which the criteria's setter asserts
        // check.
        criteria.used();
        // Finder always passes the buffer's current change id here, which is expected to be zero
        // or more.
        assert (changeId > -1);
    }

    /**
     * Called after the find result is used. Note that disposal makes the result unuseable, and all returned items from
     * the result are un-useable.
     */
    void dispose()
    {
        // Disposes every find in the list and then the current find. After this, none of them, nor
        // the list returned by getFinds, should be used.
        for (Find f : finds)
        {
            f.dispose();
        }
        if (find != null)
        {
            find.dispose();
        }
    }

    /**
     * All the finds
     * 
     * @return A list of finds
     */
    public List<Find> getFinds()
    {
        return finds;
    }

    /**
     * The next/previous find item.
     * 
     * @return The next/previous find item
     */
    public Find getFind()
    {
        return find;
    }

    /**
     * If the document is edited, then this result becames potentially invalidated.
     * 
     * @return The changeId of the buffer for which this result is valid. If the result of the buffer for which this
     *         result has been computed has changed, then this find is invalid, and the next search should re-compute.
     */
    public int getChangeId()
    {
        // Compare this with the text buffer's current change id. If they differ, the offsets in
        // this result may no longer match the text.
        return changeId;
    }

    /**
     * Get the find result criteria. For internal use.
     * 
     * @return The criteria used to create this result
     */
    FindCriteria getFindCriteria()
    {
        return criteria;
    }

    /**
     * A debug form of the find result.
     * 
     * @return A debug form.
     */
    public String toString()
    {
        // Tolerates a null list and a null current find; only the current find's start offset is
        // printed.
        return finds == null ? "no finds" : finds.size() + " finds, next: " + (find == null ? "null" : find.getStartOffset()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    }
}
