/*
 * Holds the Swedish texts for find-and-replace messages as a ListResourceBundle. The static
 * contents table pairs keys with texts, and getContents hands it to the base class for lookup. The
 * String constants give callers the key names.
 */
package oracle.javatools.editor.find;

import java.util.ListResourceBundle;

public class FindBundle_sv extends ListResourceBundle
{
    /**
     * Returns the shared static array, not a copy, so the base class and any other caller see the
     * same rows.
     */
    public Object[][] getContents()
    {
        return contents;
    }
    /**
     * Placeholders can move within a text: here {0} opens FEEDBACK_REPLACE_PROMPT and
     * FEEDBACK_REPLACE_STATUS, while the argument indexes keep their meaning. The literal letters
     * ö and ä require the file to be compiled in its true encoding.
     */
    static final Object[][] contents = new Object[][]
    {
        { "FD_RESULT_TITLE", "Sökresultat" },
        { "FD_NOTFOUND", "Söktexten \"{0}\" hittades inte." },
        { "FD_UNDO_REPLACE", "Ersätt" },
        { "FD_UNDO_REPLACE_ALL", "Ersätt alla" },
        { "FD_REPLACE_OCCURENCE_PROMPT", "Ersätt?" },
        { "FD_REPLACE_DIALOG_TITLE", "Ersätt text?" },
        { "FD_BUTTON_YES", "&Ja" },
        { "FD_BUTTON_NO", "&Nej" },
        { "FD_BUTTON_CANCEL", "Avbryt" },
        { "FD_BUTTON_GLOBAL", "&Alla" },
        { "FEEDBACK_REPLACE_PROMPT", "{0} hittades ({1} ersattes. {2} hoppades över)" },
        { "FEEDBACK_REPLACE_STATUS", "{0} förekomster ersattes" },
        { "FEEDBACK_FIND_HIGHLIGHT_TOO_MANY", "För många förekomster hittades för markering (> {0})" },
        { "FIND_HIGHLIGHT_REPLACE", "Sök efter förekomst (ersattes)" },
        { "FIND_HIGHLIGHT_SKIP", "Sök efter förekomst (hoppades över)" },
    };
    /**
     * Key constants, each equal to its own name and to a row key above; callers pass them to
     * getString.
     */
    public static final String FD_RESULT_TITLE = "FD_RESULT_TITLE";
    public static final String FD_NOTFOUND = "FD_NOTFOUND";
    public static final String FD_UNDO_REPLACE = "FD_UNDO_REPLACE";
    public static final String FD_UNDO_REPLACE_ALL = "FD_UNDO_REPLACE_ALL";
    public static final String FD_REPLACE_OCCURENCE_PROMPT = "FD_REPLACE_OCCURENCE_PROMPT";
    public static final String FD_REPLACE_DIALOG_TITLE = "FD_REPLACE_DIALOG_TITLE";
    public static final String FD_BUTTON_YES = "FD_BUTTON_YES";
    public static final String FD_BUTTON_NO = "FD_BUTTON_NO";
    public static final String FD_BUTTON_CANCEL = "FD_BUTTON_CANCEL";
    public static final String FD_BUTTON_GLOBAL = "FD_BUTTON_GLOBAL";
    public static final String FEEDBACK_REPLACE_PROMPT = "FEEDBACK_REPLACE_PROMPT";
    public static final String FEEDBACK_REPLACE_STATUS = "FEEDBACK_REPLACE_STATUS";
    public static final String FEEDBACK_FIND_HIGHLIGHT_TOO_MANY = "FEEDBACK_FIND_HIGHLIGHT_TOO_MANY";
    public static final String FIND_HIGHLIGHT_REPLACE = "FIND_HIGHLIGHT_REPLACE";
    public static final String FIND_HIGHLIGHT_SKIP = "FIND_HIGHLIGHT_SKIP";
}
