/*
 * Provides the Slovak wording for the shared dialog keys: detail toggles, error-dialog messages
 * and navigation, yes/no buttons with their mnemonics, message titles, clipboard captions and a
 * loading notice. ResourceBundle.getBundle selects it for a Slovak locale by its _sk suffix. It
 * reads the rows from getContents once and keeps them in a map. The public constants mirror the
 * keys so callers can refer to them by name.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

public class DialogsBundle_sk extends ListResourceBundle {

    /**
     * Gives ListResourceBundle the static table directly. Every row must have a non-null key and
     * text, or building the lookup map throws NullPointerException.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each row pairs a key with its Slovak text. The ED_TRACE_MULTIPLE text must keep {0} and {1},
     * which the caller fills in when it formats the message.
     */
    static final Object[][] contents = {

        { "DD_DETAILS_COLLAPSED", "&Podrobnosti >>" },
        { "DD_DETAILS_EXPANDED", "&Podrobnosti <<" },
         
        { "ED_DEFAULT_MESSAGE",      
          "Nastala chyba. Kliknite na tlačidlo Podrobnosti a získate informácie, ktoré vám môžu pomôcť pri diagnostikovaní alebo hlásení tohto problému." },
        { "ED_PREVIOUS", "< &Predchádzajúce" },
        { "ED_NEXT", "&Nasledujúce >" },
        { "ED_TRACE_SINGLE", "Trasovanie zásobníka výnimiek:" },
        { "ED_TRACE_MULTIPLE", "Trasovanie zásobníka výnimiek {0} z {1}:" },
        { "ED_DEFAULT_TITLE", "Chyba" },
        
        { "MD_YES", "Án&o" },
        { "MD_YES_MNEMONIC", "Y" },
        { "MD_NO", "&Nie" },
        { "MD_NO_MNEMONIC", "N" },
        { "MD_DEFAULT_INFORMATION", "Informácie" },
        { "MD_DEFAULT_ERROR", "Chyba" },
        { "MD_DEFAULT_CONFIRM", "Potvrdiť" },
        { "MD_DEFAULT_CRITICAL", "Kritické" },
        { "MD_SKIP", "Toto hlásenie nabudúce preskočiť" },
        { "MD_SKIP_MNEMONIC", "S" },
        
        { "CS_BUFFERS", "&Položky schránky:" },
        { "CS_CONTENT", "&Obsah položky:" },
        { "CS_PASTE", "Prilepiť" },
        { "CS_WHITESPACE", "<Prázdny znak>" },
        { "LOADING", "Prebieha zavedenie..." }
    };

    /**
     * Key names for callers. Each one must equal a key string in contents; a mismatch sends the
     * lookup to the parent bundle or ends in MissingResourceException.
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
