/*
 * Arabic values for the ControlsBundle keys, which ResourceBundle.getBundle finds when the
 * locale's language is Arabic. Any key not listed here falls back to the base ControlsBundle.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

public class ControlsBundle_ar extends ListResourceBundle {
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each key must match the base bundle's key exactly, since lookup compares whole key strings.
     * The icon paths are the same as in the base bundle, and the '&' inside each label is kept as
     * part of the stored text.
     */
    static final Object[][] contents = {
        {"CUT", "&قص"},
        {"COPY", "ن&سخ"},
        {"PASTE", "&لصق"},
        {"SELECT_ALL", "ت&حديد الكل"},
        {"CUT_ICON", "/oracle/javatools/icons/images/cut.gif"},
        {"COPY_ICON", "/oracle/javatools/icons/images/copy.gif"},
        {"PASTE_ICON", "/oracle/javatools/icons/images/paste.gif"},
        {"SELECT_ALL_ICON", "/oracle/javatools/icons/images/selectall.gif"},
        {"SEARCH_DEFAULT_PROMPT", "كتابة موضوع البحث"},
        {"LOADING", "جارٍ التحميل..."},
        {"CHECKED_STATE", "محدد"},
        {"UNCHECKED_STATE", "غير محدد "}
    };

    /**
     * The same key constants as the base bundle, each equal to its own name.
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
