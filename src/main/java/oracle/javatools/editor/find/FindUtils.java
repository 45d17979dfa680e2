package oracle.javatools.editor.find;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Helpers for turning find criteria into a search.
 */
final class FindUtils
{
    private FindUtils()
    {
    }

    /**
     * Get the pattern that matches the text of the criteria. Plain text is matched literally, a
     * regular expression as written, with ^ and $ matching at line ends; without match case the
     * pattern ignores (Unicode) case. Whole
     * words are not part of the pattern: the finder tests each match against the word bounds.
     * 
     * @param criteria
     *            the find criteria.
     * @return the compiled pattern.
     * @throws PatternSyntaxException
     *             when the criteria hold an invalid regular expression.
     */
    static Pattern getRegExPattern(FindCriteria criteria)
        throws PatternSyntaxException
    {
        String text = criteria.getText();
        String regex = criteria.isRegEx() ? text : Pattern.quote(text);
        int flags = criteria.isMatchCase() ? 0 : (Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        if (criteria.isRegEx())
            flags |= Pattern.MULTILINE;
        return Pattern.compile(regex, flags);
    }
}
