/*
 * English text and icon resource paths for common edit controls, plus static helpers that resolve
 * keys against the locale-chosen variant of this bundle. getBundle loads the bundle on first use
 * and caches it. get, res and format all go through that cached bundle, and format passes the
 * looked-up text to MessageFormat.
 */
package oracle.javatools.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Bundle for misc controls. 
 */
public class ControlsBundle extends ListResourceBundle {
    /**
     * Filled on the first getBundle call, using the default locale of that moment; later locale
     * changes do not replace it.
     */
    private static ResourceBundle instance;

    public static final ResourceBundle getBundle() {
        if (instance == null) {
            instance = ResourceBundle.getBundle("oracle.javatools.resource.ControlsBundle");
        }

        return instance;
    }

    /**
     * Throws MissingResourceException when the key is absent from both the chosen variant and this
     * base bundle.
     */
    public static String get(String resKey) {
        return getBundle().getString(resKey);
    }

    public static String res(String resKey) {
        return get(resKey);
    }    

    /**
     * The looked-up text is treated as a MessageFormat pattern, so a single quote in it starts
     * quoted text. When the pattern has no placeholders, the params are ignored.
     */
    public static String format(String key, Object... params) {
        return MessageFormat.format(get(key), params);
    }

    public Object[][] getContents() {
        return contents;
    }

    static final Object[][] contents = {
        {"CUT", "&Cut"},
        {"COPY", "C&opy"},
        {"PASTE", "&Paste"},
        {"SELECT_ALL", "&Select All"},
        {"CUT_ICON", "/oracle/javatools/icons/images/cut.gif"},
        {"COPY_ICON", "/oracle/javatools/icons/images/copy.gif"},
        {"PASTE_ICON", "/oracle/javatools/icons/images/paste.gif"},
        {"SELECT_ALL_ICON", "/oracle/javatools/icons/images/selectall.gif"},
        {"SEARCH_DEFAULT_PROMPT", "Type to search"},
        {"LOADING", "Loading..."},
        {"CHECKED_STATE", "checked"},
        {"UNCHECKED_STATE", "not checked "}
    };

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
