/*
 * Estonian values for the ControlsBundle keys, picked by ResourceBundle.getBundle when the
 * locale's language is Estonian. A key not found here is served by the base ControlsBundle
 * instead.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

public class ControlsBundle_et extends ListResourceBundle {
    public Object[][] getContents() {
        return contents;
    }

    /**
     * The pairs are indexed once when this bundle is first queried. The icon values repeat the
     * base bundle's resource paths unchanged, and a null entry would make that indexing throw.
     */
    static final Object[][] contents = {
        {"CUT", "&Lõika"},
        {"COPY", "K&opeeri"},
        {"PASTE", "Klee&bi"},
        {"SELECT_ALL", "&Vali kõik"},
        {"CUT_ICON", "/oracle/javatools/icons/images/cut.gif"},
        {"COPY_ICON", "/oracle/javatools/icons/images/copy.gif"},
        {"PASTE_ICON", "/oracle/javatools/icons/images/paste.gif"},
        {"SELECT_ALL_ICON", "/oracle/javatools/icons/images/selectall.gif"},
        {"SEARCH_DEFAULT_PROMPT", "Otsimiseks trüki"},
        {"LOADING", "Laadimine..."},
        {"CHECKED_STATE", "märgitud"},
        {"UNCHECKED_STATE", "pole märgitud "}
    };

    /**
     * Key constants identical to those in the base bundle. Changing one without changing the
     * matching contents key breaks its lookup here.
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
