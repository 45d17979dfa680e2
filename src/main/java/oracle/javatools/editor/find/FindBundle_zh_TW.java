/*
 * Supplies the table of key-to-text pairs for the find and replace messages as a
 * ListResourceBundle, which ResourceBundle selects for the zh_TW locale by the class-name suffix.
 * getContents hands the static contents table to ListResourceBundle, which turns it into its key
 * lookup. The public String constants repeat each key as a literal, so code can name entries
 * without retyping strings. Several values hold {0}, {1} or {2} placeholders that a formatting
 * step fills with arguments in index order.
 */
package oracle.javatools.editor.find;

import java.util.ListResourceBundle;

/**
 * Message bundle for find and replace
 */
public class FindBundle_zh_TW extends ListResourceBundle
{
    /**
     * Retrieves contents held within this bundle.
     * 
     * @return contents of this bundle
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself, so every call sees the same rows.
        // ListResourceBundle throws NullPointerException if a row has a null key or value.
        return contents;
    }

    /**
     * Contents of the resource bundle.
     */
    static final Object[][] contents =
            {

                { "FD_RESULT_TITLE", "\u5c0b\u627e\u7d50\u679c" },
                { "FD_NOTFOUND", "\u627e\u4e0d\u5230\u641c\u5c0b\u6587\u5b57 \"{0}\"." },
                { "FD_UNDO_REPLACE", "\u53d6\u4ee3" },
                { "FD_UNDO_REPLACE_ALL", "\u5168\u90e8\u53d6\u4ee3" },
                { "FD_REPLACE_OCCURENCE_PROMPT", "\u53d6\u4ee3?" },
                { "FD_REPLACE_DIALOG_TITLE", "\u53d6\u4ee3\u6587\u5b57?" },
                { "FD_BUTTON_YES", "\u662f(&Y)" },
                { "FD_BUTTON_NO", "\u5426(&N)" },
                { "FD_BUTTON_CANCEL", "\u53d6\u6d88" },
                { "FD_BUTTON_GLOBAL", "\u5168\u90e8(&A)" },
                { "FEEDBACK_REPLACE_PROMPT", "\u627e\u5230 {0} \u500b (\u53d6\u4ee3 {1} \u500b, \u7565\u904e {2} \u500b)" },
                { "FEEDBACK_REPLACE_STATUS", "\u5df2\u53d6\u4ee3 {0} \u500b\u627e\u5230\u7684\u9805\u76ee." },
                { "FEEDBACK_FIND_HIGHLIGHT_TOO_MANY",
                  "\u627e\u5230\u7684\u9805\u76ee\u592a\u591a, \u7121\u6cd5\u6a19\u793a (>{0})" },
                { "FIND_HIGHLIGHT_REPLACE", "\u5c0b\u627e\u51fa\u73fe\u7684\u9805\u76ee (\u5df2\u53d6\u4ee3)" },
                { "FIND_HIGHLIGHT_SKIP", "\u5c0b\u627e\u51fa\u73fe\u7684\u9805\u76ee (\u5df2\u7565\u904e)" } };

    /**
     * Each constant's value must equal the first element of its row in contents. If a constant and
     * its row drift apart, lookups of that key fall back to a parent bundle or end in
     * MissingResourceException.
     */
    public static final String   FD_RESULT_TITLE                   =
            "FD_RESULT_TITLE";                                                                                    //$NON-NLS-1$
    /**
     * The text of this key has one placeholder, {0}, for the string that was searched for.
     */
    public static final String   FD_NOTFOUND                       =
            "FD_NOTFOUND";                                                                                        //$NON-NLS-1$     
    public static final String   FD_UNDO_REPLACE                   =
            "FD_UNDO_REPLACE";                                                                                    //$NON-NLS-1$     
    public static final String   FD_UNDO_REPLACE_ALL               =
            "FD_UNDO_REPLACE_ALL";                                                                                //$NON-NLS-1$     
    /**
     * The key spells OCCURENCE this way, and the constant and the table row must keep the same
     * spelling.
     */
    public static final String   FD_REPLACE_OCCURENCE_PROMPT       =
            "FD_REPLACE_OCCURENCE_PROMPT";                                                                        //$NON-NLS-1$     
    public static final String   FD_REPLACE_DIALOG_TITLE           =
            "FD_REPLACE_DIALOG_TITLE";                                                                            //$NON-NLS-1$     
    public static final String   FD_BUTTON_YES                     =
            "FD_BUTTON_YES";                                                                                      //$NON-NLS-1$     
    public static final String   FD_BUTTON_NO                      =
            "FD_BUTTON_NO";                                                                                       //$NON-NLS-1$     
    public static final String   FD_BUTTON_CANCEL                  =
            "FD_BUTTON_CANCEL";                                                                                   //$NON-NLS-1$     
    public static final String   FD_BUTTON_GLOBAL                  =
            "FD_BUTTON_GLOBAL";                                                                                   //$NON-NLS-1$     

    /**
     * This text takes three arguments in order, {0}, {1} and {2}, so a caller that passes fewer
     * leaves the later placeholders unfilled.
     */
    public static final String   FEEDBACK_REPLACE_PROMPT           =
            "FEEDBACK_REPLACE_PROMPT";                                                                            //$NON-NLS-1$
    /**
     * This text takes one argument, {0}.
     */
    public static final String   FEEDBACK_REPLACE_STATUS           =
            "FEEDBACK_REPLACE_STATUS";                                                                            //$NON-NLS-1$
    /**
     * This text takes one argument, {0}, shown after a greater-than sign, so the caller passes the
     * limit that was exceeded.
     */
    public static final String   FEEDBACK_FIND_HIGHLIGHT_TOO_MANY  =
            "FEEDBACK_FIND_HIGHLIGHT_TOO_MANY";                                                                   //$NON-NLS-1$

    /**
     * This text and FIND_HIGHLIGHT_SKIP below have no placeholders, so they can be read directly
     * without formatting.
     */
    public static final String   FIND_HIGHLIGHT_REPLACE            =
            "FIND_HIGHLIGHT_REPLACE";                                                                             //$NON-NLS-1$
    public static final String   FIND_HIGHLIGHT_SKIP               =
            "FIND_HIGHLIGHT_SKIP";                                                                                //$NON-NLS-1$

}
