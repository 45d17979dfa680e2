/*
 * Holds the Romanian texts for find-and-replace messages as a ListResourceBundle. getContents
 * returns the static contents table, which the base class turns into a key lookup. The String
 * constants give callers the key names, so each constant must match a row in the table.
 */
package oracle.javatools.editor.find;

import java.util.ListResourceBundle;

public class FindBundle_ro extends ListResourceBundle
{
    /**
     * Returns the shared array, not a copy, so changes to it would reach every lookup.
     */
    public Object[][] getContents()
    {
        return contents;
    }
    /**
     * Non-ASCII letters here are written as Unicode escapes, which the compiler converts before
     * parsing, so these strings do not depend on the source file's encoding. The '&' in each
     * button label comes before its chosen letter; To&ate places it mid-word. Placeholders {0} to
     * {2} stay as positional slots.
     */
    static final Object[][] contents = new Object[][]
    {
        { "FD_RESULT_TITLE", "Rezultate c\u0103utare" },
        { "FD_NOTFOUND", "Textul de c\u0103utat \"{0}\" nu a fost g\u0103sit." },
        { "FD_UNDO_REPLACE", "\u00cenlocuire" },
        { "FD_UNDO_REPLACE_ALL", "\u00cenlocuire global\u0103" },
        { "FD_REPLACE_OCCURENCE_PROMPT", "\u00cenlocui\u0163i?" },
        { "FD_REPLACE_DIALOG_TITLE", "\u00cenlocui\u0163i textul?" },
        { "FD_BUTTON_YES", "&Da" },
        { "FD_BUTTON_NO", "&Nu" },
        { "FD_BUTTON_CANCEL", "Anulare" },
        { "FD_BUTTON_GLOBAL", "To&ate" },
        { "FEEDBACK_REPLACE_PROMPT", "S-au g\u0103sit {0} (S-au \u00eenlocuit {1}, s-au omis {2})" },
        { "FEEDBACK_REPLACE_STATUS", "S-au \u00eenlocuit {0} rezultate" },
        { "FEEDBACK_FIND_HIGHLIGHT_TOO_MANY", "Prea multe rezultate g\u0103site de eviden\u0163iat (>{0})" },
        { "FIND_HIGHLIGHT_REPLACE", "C\u0103utare apari\u0163ie (\u00cenlocuit\u0103)" },
        { "FIND_HIGHLIGHT_SKIP", "C\u0103utare apari\u0163ie (Omis\u0103)" },
    };
    /**
     * Key names for getString, each identical to its own name and to a key in contents; a mismatch
     * makes lookups throw MissingResourceException.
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
