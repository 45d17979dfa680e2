package oracle.javatools.editor.find;

import java.util.ArrayList;
import java.util.List;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.TextRange;

/**
 * One match of a find. Its offsets follow the text as it is edited. A regular expression find
 * also holds the groups of the match, group 0 being the whole match.
 */
public final class Find extends TextRange
{
    /**
     * Creates a find over [startOffset, endOffset) of the buffer.
     */
    Find(TextBuffer textBuffer, int startOffset, int endOffset)
    {
        super(textBuffer, startOffset, endOffset);
    }

    /**
     * Add the next group of the match.
     * 
     * @param text
     *            the text of the group, null when the group took no part in the match.
     * @param startOffset
     *            start of the group, -1 when it took no part.
     * @param endOffset
     *            end of the group, -1 when it took no part.
     */
    void addGroup(String text, int startOffset, int endOffset)
    {
        groups.add(text);
    }

    /**
     * @return the number of groups recorded, 0 for a find that is not a regular expression.
     */
    public int getGroupCount()
    {
        return groups.size();
    }

    /**
     * Get the text of a group as it was matched.
     * 
     * @param index
     *            the group index, 0 for the whole match.
     * @return the text, or null when the group took no part in the match.
     */
    public String getGroup(int index)
    {
        return groups.get(index);
    }

    private final List<String> groups = new ArrayList<String>();
}
