/*
 * Carries the Swedish strings for the dialog keys shared by every DialogsBundle locale: detail
 * toggles, error-dialog text and paging, yes/no buttons and mnemonics, message titles, clipboard
 * captions and a loading notice. ResourceBundle.getBundle chooses it for a Swedish locale by the
 * _sv suffix. It reads the table through getContents and caches it as a map. The constants restate
 * the keys for callers.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

public class DialogsBundle_sv extends ListResourceBundle {

    /**
     * Returns the static array unchanged. ListResourceBundle reads it once, and a null key or text
     * in any row makes that read throw NullPointerException.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Rows of key and Swedish text. The ED_TRACE_MULTIPLE text must keep both {0} and {1} so the
     * caller can fill them in.
     */
    static final Object[][] contents = {

        { "DD_DETAILS_COLLAPSED", "&Detaljer >>" },
        { "DD_DETAILS_EXPANDED", "&Detaljer <<" },
         
        { "ED_DEFAULT_MESSAGE",      
          "Ett fel har inträffat. Klicka på Detaljer för information som kan vara användbar vid felsökning eller rapportering av detta problem." },
        { "ED_PREVIOUS", "< &Föregående" },
        { "ED_NEXT", "&Nästa >" },
        { "ED_TRACE_SINGLE", "Undantagsstackspårning:" },
        { "ED_TRACE_MULTIPLE", "Undantagsstackspårning {0} av {1}:" },
        { "ED_DEFAULT_TITLE", "Fel" },
        
        { "MD_YES", "&Ja" },
        { "MD_YES_MNEMONIC", "J" },
        { "MD_NO", "&Nej" },
        { "MD_NO_MNEMONIC", "N" },
        { "MD_DEFAULT_INFORMATION", "Information" },
        { "MD_DEFAULT_ERROR", "Fel" },
        { "MD_DEFAULT_CONFIRM", "Bekräfta" },
        { "MD_DEFAULT_CRITICAL", "Viktigt" },
        { "MD_SKIP", "Hoppa över detta meddelande nästa gång" },
        { "MD_SKIP_MNEMONIC", "S" },
        
        { "CS_BUFFERS", "&Urklippsobjekt:" },
        { "CS_CONTENT", "&Objektinnehåll:" },
        { "CS_PASTE", "Klistra in" },
        { "CS_WHITESPACE", "<Whitespace>" },
        { "LOADING", "Laddar..." }
    };

    /**
     * Each constant's value is a key from contents, spelled exactly. A value with no matching row
     * is looked up in the parent bundle, and a miss there throws MissingResourceException.
     */
    public static final String DD_DETAILS_COLLAPSED = "DD_DETAILS_COLLAPSED";
    public static final String DD_DETAILS_EXPANDED = "DD_DETAILS_EXPANDED";
    public static final String ED_DEFAULT_MESSAGE = "ED_DEFAULT_MESSAGE";
    public static final String ED_PREVIOUS = "ED_PREVIOUS";
    public static final String ED_NEXT = "ED_NEXT";
    public static final String ED_TRACE_SINGLE = "ED_TRACE_SINGLE";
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
