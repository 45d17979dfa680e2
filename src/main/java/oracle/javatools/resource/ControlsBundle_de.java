/*
 * German values for the ControlsBundle keys, used by ResourceBundle.getBundle when the locale's
 * language is German. Keys absent here resolve through the parent chain to the base
 * ControlsBundle.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

public class ControlsBundle_de extends ListResourceBundle {
    public Object[][] getContents() {
        return contents;
    }

    /**
     * The keys must be spelled exactly as in the base bundle, or lookups skip this entry and use
     * the base text. The '&' in each label is stored as is and is not interpreted by this class.
     */
    static final Object[][] contents = {
        {"CUT", "Aus&schneiden"},
        {"COPY", "&Kopieren"},
        {"PASTE", "&Einfügen"},
        {"SELECT_ALL", "&Alles wählen"},
        {"CUT_ICON", "/oracle/javatools/icons/images/cut.gif"},
        {"COPY_ICON", "/oracle/javatools/icons/images/copy.gif"},
        {"PASTE_ICON", "/oracle/javatools/icons/images/paste.gif"},
        {"SELECT_ALL_ICON", "/oracle/javatools/icons/images/selectall.gif"},
        {"SEARCH_DEFAULT_PROMPT", "Zu suchender Typ"},
        {"LOADING", "Wird geladen..."},
        {"CHECKED_STATE", "aktiviert"},
        {"UNCHECKED_STATE", "Nicht ausgewählt"}
    };

    /**
     * These duplicates of the base key constants each hold their own name as the key string.
     */
    public static final String CUT                            = "CUT";
    public static final String COPY                           = "COPY";
    public static final String PASTE                          = "PASTE";
    public static final String SELECT_ALL                     = "SELECT_ALL";
    public static final String CUT_ICON                       = "CUT_ICON";
    public static final String COPY_ICON                      = "COPY_ICON";
    public static final String PASTE_ICON                     = "PASTE_ICON";
    public static final String SELECT_ALL_ICON                = "SELECT_ALL_ICON";
    public static final String SEARCH_DEFAULT_PROMPT          = "SEARCH_DEFAULT_PROMPT";
    public static final String LOADING                        = "LOADING";
    public static final String CHECKED_STATE                  = "CHECKED_STATE";
    public static final String UNCHECKED_STATE                = "UNCHECKED_STATE";
}
