/*
 * Czech values for the ControlsBundle keys, chosen by ResourceBundle.getBundle when the locale's
 * language is Czech. A lookup for a key missing from this table continues in the base
 * ControlsBundle.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

public class ControlsBundle_cs extends ListResourceBundle {
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Key/value pairs read by ListResourceBundle on first lookup. A repeated key keeps only its
     * later value. The icon entries point to the same resource paths as every other variant shown.
     */
    static final Object[][] contents = {
        {"CUT", "&Vyjmout"},
        {"COPY", "&Kopíruj"},
        {"PASTE", "V&ložit"},
        {"SELECT_ALL", "&Vybrat vše"},
        {"CUT_ICON", "/oracle/javatools/icons/images/cut.gif"},
        {"COPY_ICON", "/oracle/javatools/icons/images/copy.gif"},
        {"PASTE_ICON", "/oracle/javatools/icons/images/paste.gif"},
        {"SELECT_ALL_ICON", "/oracle/javatools/icons/images/selectall.gif"},
        {"SEARCH_DEFAULT_PROMPT", "Zapište hledaný text"},
        {"LOADING", "Probíhá načítání..."},
        {"CHECKED_STATE", "zapnuto"},
        {"UNCHECKED_STATE", "nezaškrtnuto "}
    };

    /**
     * Constants that mirror the base bundle's keys; each value equals the constant's name, so
     * either class's constants work for lookups.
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
