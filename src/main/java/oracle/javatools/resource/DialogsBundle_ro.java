/*
 * Supplies Romanian texts for dialog buttons, titles, error messages, clipboard captions and a
 * loading notice, each found by a fixed string key. ResourceBundle.getBundle picks this class for
 * a Romanian locale through its _ro suffix. It then reads the table through getContents and builds
 * its lookup map from it on first use. The public constants repeat the keys, so callers need not
 * spell them by hand.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

public class DialogsBundle_ro extends ListResourceBundle {

    /**
     * Hands back the static table itself, not a copy. ListResourceBundle turns each pair into a
     * map entry, and a null key or value there fails with NullPointerException.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each row is a key followed by its text. The ED_TRACE_MULTIPLE text keeps {0} and {1} for the
     * caller to fill, so any edit must keep both placeholders.
     */
    static final Object[][] contents = {        

        { "DD_DETAILS_COLLAPSED", "&Detalii >>" },
        { "DD_DETAILS_EXPANDED", "&Detalii <<" },
         
        { "ED_DEFAULT_MESSAGE",      
          "A survenit o eroare. Faceţi clic pe Detalii pentru informaţii care pot fi folositoare la diagnosticarea sau raportarea problemei." },
        { "ED_PREVIOUS", "< &Precedent" },
        { "ED_NEXT", "Î&nainte >" },
        { "ED_TRACE_SINGLE", "Urmărire stivă de excepţii:" },
        { "ED_TRACE_MULTIPLE", "Urmărire stivă de excepţii {0} din {1}:" },
        { "ED_DEFAULT_TITLE", "Eroare" },
        
        { "MD_YES", "&Da" },
        { "MD_YES_MNEMONIC", "Y" },
        { "MD_NO", "&Nu" },
        { "MD_NO_MNEMONIC", "N" },
        { "MD_DEFAULT_INFORMATION", "Informaţii" },
        { "MD_DEFAULT_ERROR", "Eroare" },
        { "MD_DEFAULT_CONFIRM", "Confirmare" },
        { "MD_DEFAULT_CRITICAL", "Critic" },
        { "MD_SKIP", "Se omite acest mesaj data viitoare" },
        { "MD_SKIP_MNEMONIC", "S" },
        { "CS_BUFFERS", "Elemente &clipboard:" },
        { "CS_CONTENT", "Conţ&inut element" },
        { "CS_PASTE", "Lipire" },                
        { "CS_WHITESPACE", "<spaţiu liber>" },
        { "LOADING", "Se încarcă..." }
    };

    /**
     * Each value must match a key in contents letter for letter. If it does not, getString finds
     * nothing here and falls back to a parent bundle or throws MissingResourceException.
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
