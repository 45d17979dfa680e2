package oracle.javatools.editor.find;

/**
 * A class that encapsulates the configuration of a Find.
 * <p>
 * Once used as arguments to a find, the configuration of a find criteria is not meant to be altered.
 */
public final class FindCriteria
{
    /**
     * Traversal order for finds
     */
    public static enum Direction
    {
        /**
         * Search forward
         */
        FORWARD,
        /**
         * Search backward
         */
        BACKWARD
    }

    /**
     * model
     */
    private String    text               = ""; //$NON-NLS-1$
    /**
     * Lower boundary
     */
    private int       lowerBound         = 0;
    /**
     * Upper boundary
     */
    private int       upperBound         = -1;

    /**
     * Location - if not -1 overrides the caret location
     */
    private int       location           = -1;

    /**
     * Is it a match case find?
     */
    private boolean   matchCase          = false;
    /**
     * Is only whole word matches made
     */
    private boolean   wholeWord          = false;
    /**
     * Should search wrap
     */
    private boolean   wrap               = false;

    /**
     * Is this a regular expression ?
     */
    private boolean   regEx              = false;

    /**
     * Should this criteria set force a highlight
     */
    private boolean   highlight          = false;

    /**
     * Direction for finds
     */
    private Direction direction          = Direction.FORWARD;

    /**
     * Has this criteria set been used yet - and configuration changed
     */
    private boolean   used               = false;

    /**
     * Create a new instances of {@link FindCriteria}.
     * 
     * @param text
     *          String to find.
     */
    public FindCriteria(final String text)
    {
        // A null or empty text is accepted here; findAll then returns no finds rather than
        // failing.
        this.text = text;
    }

    /**
     * Set the text to search for.
     * 
     * @param text
     */
    public void setText(final String text)
    {
        // The asserts in these setters only run with assertions enabled. Without them, changing a
        // criteria after it has been passed to a find goes unnoticed.
        assert (!used);
        this.text = text;

    }

    /**
     * Get the text to search for.
     * 
     * @return The text to search for
     */
    public String getText()
    {
        return text;
    }

    /**
     * Set the regular expression flag
     * 
     * @param regEx
     *          The regular expression flag to set
     */
    public void setRegEx(boolean regEx)
    {
        // In regex mode, Finder records every capture group on each find; otherwise only the match
        // offsets are kept.
        this.regEx = regEx;
    }

    /**
     * Return the regular expression flag
     * 
     * @return The regEx flag
     */
    public boolean isRegEx()
    {
        return regEx;
    }

    /**
     * Specify if the search is case-sensistive.
     * 
     * @param matchCase
     *          <code>true</code> specifies case sensitive
     */
    public void setMatchCase(final boolean matchCase)
    {
        assert (!used);
        this.matchCase = matchCase;
    }

    /**
     * Test if the search is case-sensistive.
     * 
     * @return <code>true</code> specifies case sensitive
     */
    public boolean isMatchCase()
    {
        return matchCase;
    }

    /**
     * Specify if only whole word matches should be allowed.
     * 
     * @param wholeWord
     *          <code>true</code> to only match the whole word.
     */
    public void setWholeWord(final boolean wholeWord)
    {
        assert (!used);
        this.wholeWord = wholeWord;
    }

    /**
     * Test if only whole word matches should be allowed.
     * 
     * @return <code>true</code> to only match the whole word.
     */
    public boolean isWholeWord()
    {
        return wholeWord;
    }

    /**
     * Set the lowerBound boundary. *
     * <p>
     * The lowerBound boundary specifies the offset for which the searching begins WITHIN.
     * 
     * @param lowerBound
     *          The lowerBound boundary.
     */
    public void setLowerBound(final int lowerBound)
    {
        // Offsets are in document characters. A match is rejected when its start is before this
        // bound, even if the match ends inside the range.
        this.lowerBound = lowerBound;
    }

    /**
     * Return the lowerBound boundary.
     * 
     * @return Lowerboundary Lowerboundary.
     */
    public int getLowerBound()
    {
        return lowerBound;
    }

    /**
     * Set the upper boundary. *
     * <p>
     * The upper boundary is the offset that the search ends WITHIN.
     * 
     * @param upperBound
     *          The upper boundary.
     */
    public void setUpperBound(final int upperBound)
    {
        // -1 (the default) means no upper limit. A match is kept only when its end is at or before
        // this offset. For example, with an upper bound of 20, a match [18,22) is dropped. A
        // positive value equal to the lower bound makes Finder.find return null.
        assert (!used);
        this.upperBound = upperBound;
    }

    /**
     * Return the upper boundary.
     * 
     * @return upperBound The upper boundary.
     */
    public int getUpperBound()
    {
        return upperBound;
    }

    /**
     * Specify the current location of the find. This overrides the caret position when finding.
     * 
     * @param location
     *          The location
     */
    public void setLocation(int location)
    {
        // -1 means no location is given. Then a forward find starts from the selection end, and a
        // backward find from the selection start.
        assert (!used);
        this.location = location;
    }

    /**
     * Return the specified location, or -1 if none has been specified.
     * 
     * @return Return the specified find location.
     */
    public int getLocation()
    {
        return location;
    }

    /**
     * Specify if the search should wrap based on the {@link Direction}. If the direction is
     * {@link Direction#BACKWARD}, wrap falls back to the last find. If the direction is
     * {@link Direction#FORWARD}, wrap falls back to the first find.
     * 
     * @param wrap
     *          If search should wrap.
     */
    public void setWrap(final boolean wrap)
    {
        // Wrap only applies when nothing is found past the location. Forward then takes the first
        // find in the document, and backward takes the last.
        assert (!used);
        this.wrap = wrap;
    }

    /**
     * Return if the search should wrap.
     * 
     * @see FindCriteria#setWrap(boolean)
     * @return If wrap is enabled.
     */
    public boolean isWrap()
    {
        return wrap;
    }

    /**
     * The find direction to use.
     * 
     * @param direction
     *          The find direction to use
     */
    public void setDirection(Direction direction)
    {
        // Direction only picks which single find becomes the result's current find. findAll always
        // collects every match in document order.
        assert (!used);
        this.direction = direction;
    }

    /**
     * Return the find direction to use.
     * 
     * @return The find direction to use
     */
    public Direction getDirection()
    {
        return direction;
    }

    /**
     * Specify if this find should force a highlight
     * 
     * @param highlight
     *          If this find should force a highlight
     */
    public void setHighlight(boolean highlight)
    {
        // When set, Finder.find highlights all finds, unless there are more than its limit.
        assert (!used);
        this.highlight = highlight;
    }

    /**
     * Get if this criteria set should force a highlight
     * 
     * @return If this criteria set should force a highlight
     */
    public boolean isHighlight()
    {
        return highlight;
    }

    /**
     * The criteria set is being used by the Find api.
     */
    void used()
    {
        assert (!used);
        used = true;
    }

    /**
     * Test if the criteria has been used in a find operation.
     * 
     * @return <code>true</code> if the criteria set is locked and on longer configurable.
     */
    boolean isUsed()
    {
        // FindResult calls used() from its constructor; the setter asserts check this flag.
        return used;
    }

}
