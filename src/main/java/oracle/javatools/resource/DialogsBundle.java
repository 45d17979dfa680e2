/*
 * Serves the dialog texts as a ListResourceBundle: the static contents table pairs each key with
 * its English text, and the string constants below name those keys. Callers can then look texts up
 * through ResourceBundle.getString without typing key strings by hand. A locale bundle for the
 * same base name falls back to this one for any key it lacks, so every key a dialog uses needs a
 * row here.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * English texts for the dialog keys, the base of the DialogsBundle locales: a key missing from a
 * locale's bundle is looked up here.
 */
public class DialogsBundle extends ListResourceBundle {

    /**
     * ListResourceBundle calls this to build its key table on the first lookup. It hands back the
     * shared static array itself, not a copy, so every instance reads the same rows.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each row is {key, text}. A null key or text makes the first lookup throw
     * NullPointerException. A repeated key keeps only the later text. ED_TRACE_MULTIPLE holds the
     * placeholders {0} and {1}, which every translation keeps.
     */
    static final Object[][] contents = {
        { "DD_DETAILS_COLLAPSED", "&Details >>" },
        { "DD_DETAILS_EXPANDED", "&Details <<" },

        { "ED_DEFAULT_MESSAGE",
          "An error has occurred. Click Details for information that may be useful in diagnosing or reporting the problem." },
        { "ED_PREVIOUS", "< &Previous" },
        { "ED_NEXT", "&Next >" },
        { "ED_TRACE_SINGLE", "Exception stack trace:" },
        { "ED_TRACE_MULTIPLE", "Exception stack trace {0} of {1}:" },
        { "ED_DEFAULT_TITLE", "Error" },

        { "MD_YES", "&Yes" },
        { "MD_YES_MNEMONIC", "Y" },
        { "MD_NO", "&No" },
        { "MD_NO_MNEMONIC", "N" },
        { "MD_DEFAULT_INFORMATION", "Information" },
        { "MD_DEFAULT_ERROR", "Error" },
        { "MD_DEFAULT_CONFIRM", "Confirm" },
        { "MD_DEFAULT_CRITICAL", "Critical" },
        { "MD_SKIP", "Skip This Message Next Time" },
        { "MD_SKIP_MNEMONIC", "S" },
        { "CS_BUFFERS", "&Clipboard items:" },
        { "CS_CONTENT", "Item &content" },
        { "CS_PASTE", "Paste" },
        { "CS_WHITESPACE", "<whitespace>" },
        { "LOADING", "Loading..." }
    };

    /**
     * Each constant's value is the exact key of one row in contents. Renaming only one side makes
     * getString throw MissingResourceException for that key.
     */
    public static final String DD_DETAILS_COLLAPSED = "DD_DETAILS_COLLAPSED";
    public static final String DD_DETAILS_EXPANDED = "DD_DETAILS_EXPANDED";
    public static final String ED_DEFAULT_MESSAGE = "ED_DEFAULT_MESSAGE";
    public static final String ED_PREVIOUS = "ED_PREVIOUS";
    public static final String ED_NEXT = "ED_NEXT";
    public static final String ED_TRACE_SINGLE = "ED_TRACE_SINGLE";
    /**
     * Formatted with java.text.MessageFormat and the arguments 2 and 3, the English text reads
     * "Exception stack trace 2 of 3:".
     */
    public static final String ED_TRACE_MULTIPLE = "ED_TRACE_MULTIPLE";
    public static final String ED_DEFAULT_TITLE = "ED_DEFAULT_TITLE";
    public static final String MD_YES = "MD_YES";
    public static final String MD_YES_MNEMONIC = "MD_YES_MNEMONIC";
    public static final String MD_NO = "MD_NO";
    public static final String MD_NO_MNEMONIC = "MD_NO_MNEMONIC";
    public static final String MD_DEFAULT_INFORMATION = "MD_DEFAULT_INFORMATION";
    public static final String MD_DEFAULT_ERROR = "MD_DEFAULT_ERROR";
    public static final String MD_DEFAULT_CONFIRM = "MD_DEFAULT_CONFIRM";
    public static final String MD_DEFAULT_CRITICAL = "MD_DEFAULT_CRITICAL";
    public static final String MD_SKIP = "MD_SKIP";
    public static final String MD_SKIP_MNEMONIC = "MD_SKIP_MNEMONIC";
    public static final String CS_BUFFERS = "CS_BUFFERS";
    public static final String CS_CONTENT = "CS_CONTENT";    
    public static final String CS_PASTE = "CS_PASTE";
    public static final String CS_WHITESPACE = "CS_WHITESPACE";
    public static final String LOADING = "LOADING";
}
