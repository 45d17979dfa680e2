/*
 * Holds the Slovak texts for find-and-replace messages as a ListResourceBundle. getContents
 * returns the static contents table, which the base class indexes by key when the bundle is first
 * used. The String constants repeat each key so callers need not type literals.
 */
package oracle.javatools.editor.find;

import java.util.ListResourceBundle;

public class FindBundle_sk extends ListResourceBundle
{
    /**
     * Gives back the shared array itself, so a write into it would alter the texts for every
     * caller.
     */
    public Object[][] getContents()
    {
        return contents;
    }
    /**
     * Literal accented letters such as ľ and š need the compiler to read this file in its real
     * encoding. The mnemonic '&' sits inside a word in Án&o. Placeholders such as {0} are
     * positional, so each index must keep meaning the same argument.
     */
    static final Object[][] contents = new Object[][]
    {
        { "FD_RESULT_TITLE", "Hľadať výsledok" },
        { "FD_NOTFOUND", "Hľadaný text \"{0}\" sa nenašiel." },
        { "FD_UNDO_REPLACE", "Nahradiť" },
        { "FD_UNDO_REPLACE_ALL", "Nahradiť všetky" },
        { "FD_REPLACE_OCCURENCE_PROMPT", "Nahradiť?" },
        { "FD_REPLACE_DIALOG_TITLE", "Nahradiť text?" },
        { "FD_BUTTON_YES", "Án&o" },
        { "FD_BUTTON_NO", "&Nie" },
        { "FD_BUTTON_CANCEL", "Zrušiť" },
        { "FD_BUTTON_GLOBAL", "&Všetko" },
        { "FEEDBACK_REPLACE_PROMPT", "Našlo sa {0} (nahradené {1}, vynechané {2})" },
        { "FEEDBACK_REPLACE_STATUS", "Počet nahradených výskytov: {0}" },
        { "FEEDBACK_FIND_HIGHLIGHT_TOO_MANY", "Našlo sa príliš veľa výskytov, takže ich nemožno zvýrazniť (>{0})" },
        { "FIND_HIGHLIGHT_REPLACE", "Nájsť výskyt (nahradené)" },
        { "FIND_HIGHLIGHT_SKIP", "Nájsť výskyt (vynechané)" },
    };
    /**
     * Each value matches its constant's name and a key in contents; the two must change together
     * or getString throws MissingResourceException.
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
