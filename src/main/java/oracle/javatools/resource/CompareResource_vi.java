/*
 * Supplies localized display text for a compare and merge view as a list resource bundle. The text
 * is held in a two-column table of keys and values, followed by one public string constant per
 * row, in the same order. ListResourceBundle calls getContents to load that table, and code that
 * fetches text can pass the constants instead of spelling the keys out. Several values are
 * patterns with numbered placeholders such as {0}, and the caller must supply the arguments.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * The _vi suffix follows the ResourceBundle naming rule, so a lookup of the base name
 * CompareResource for a vi locale resolves to this class. A key missing here falls through to the
 * parent bundle chain that ResourceBundle builds.
 */
public class CompareResource_vi extends ListResourceBundle
{
    /**
     * Each row must be exactly {String key, value}. ListResourceBundle throws NullPointerException
     * when it loads a null key or value. If two rows share a key, the later one overwrites the
     * earlier in the loaded map, so every key should appear once. Row order has no effect on
     * lookup.
     */
    final static Object[][] contents = {

        {"WEDGE_SPLITTER_OFFCENTER_TOOLTIP", "Ke\u0301o \u0111\u00ea\u0309 \u0111\u00f4\u0309i ki\u0301ch th\u01b0\u01a1\u0301c, nh\u00e2\u0301p \u0111u\u0301p \u0111\u00ea\u0309 \u0111\u0103\u0323t la\u0323i v\u00ea\u0300 ki\u0301ch th\u01b0\u01a1\u0301c g\u00f4\u0301c"},
        {"WEDGE_SPLITTER_CENTERED_TOOLTIP", "Ke\u0301o \u0111\u00ea\u0309 \u0111\u00f4\u0309i ki\u0301ch th\u01b0\u01a1\u0301c"},
        {"REPLACE_ACTION_NAME", "Thay th\u00ea\u0301 \u0111i\u00ea\u0309m kha\u0301c bi\u00ea\u0323t li\u00ea\u0300n k\u00ea\u0300"},
        {"INSERT_ACTION_NAME", "Che\u0300n sau \u0111i\u00ea\u0309m kha\u0301c bi\u00ea\u0323t li\u00ea\u0300n k\u00ea\u0300"},
        {"REMOVE_ACTION_NAME", "Xo\u0301a \u0111i\u00ea\u0309m kha\u0301c bi\u00ea\u0323t"},
        {"RESOLVE_ACTION_NAME", "\u0110a\u0301nh d\u00e2\u0301u la\u0300 \u0111a\u0303 gia\u0309i quy\u00ea\u0301t"},
        {"RESOLVE_ALL_ACTION_NAME", "\u0110a\u0301nh d\u00e2\u0301u t\u00e2\u0301t ca\u0309 la\u0300 \u0111a\u0303 gia\u0309i quy\u00ea\u0301t"},
        {"INSERT_AT_ACTION_NAME", "Che\u0300n ta\u0323i vi\u0323 tri\u0301 li\u00ea\u0300n k\u00ea\u0300"},
        {"ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME", "Ch\u00e2\u0301p nh\u00e2\u0323n phi\u0301a b\u00ean tra\u0301i r\u00f4\u0300i \u0111\u00ea\u0301n b\u00ean pha\u0309i"},
        {"ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME", "Ch\u00e2\u0301p nh\u00e2\u0323n phi\u0301a b\u00ean pha\u0309i r\u00f4\u0300i \u0111\u00ea\u0301n b\u00ean tra\u0301i"},
        {"APPLY_ALL_DIFFERENCES_ACTION_NAME", "A\u0301p du\u0323ng t\u00e2\u0301t ca\u0309 ca\u0301c thay \u0111\u00f4\u0309i \u01a1\u0309 phi\u0301a b\u00ean na\u0300y"},
        {"CONFIRM_APPLY_ALL_CHANGES", "A\u0301p du\u0323ng t\u00e2\u0301t ca\u0309 ca\u0301c thay \u0111\u00f4\u0309i t\u01b0\u0300 phi\u0301a b\u00ean na\u0300y, ch\u00e2\u0301p nh\u00e2\u0323n m\u00e2\u0301t mo\u0323i thay \u0111\u00f4\u0309i thu\u0309 c\u00f4ng \u0111a\u0303 h\u01a1\u0323p nh\u00e2\u0301t?"},
        {"CONFIRM_APPLY_ALL_CHANGES_TITLE", "Xa\u0301c nh\u00e2\u0323n a\u0301p du\u0323ng ca\u0301c thay \u0111\u00f4\u0309i"},
        {"TITLE_READ_ONLY", "{0} (Chi\u0309 xem)"},
        {"TOOLTIP_READ_ONLY", "{0} (Chi\u0309 xem)"},
        {"TOOLTIP_MODIFIED", "{0} (\u0110a\u0303 s\u01b0\u0309a \u0111\u00f4\u0309i)"},
        {"TITLE_EDITABLE", "{0} (Co\u0301 th\u00ea\u0309 chi\u0309nh s\u01b0\u0309a)"},
        {"TOOLTIP_EDITABLE", "{0} (Co\u0301 th\u00ea\u0309 chi\u0309nh s\u01b0\u0309a)"},
        {"ADDITION_DESCRIPTION", "Th\u00eam<br>Do\u0300ng {0} cu\u0309a {1}<br>{2} do\u0300ng"},
        {"CHANGE_DESCRIPTION",
         "Thay \u0111\u00f4\u0309i<br>Do\u0300ng {0} \u0111\u00ea\u0301n {1} cu\u0309a {2}<br>Do\u0300ng {3} \u0111\u00ea\u0301n {4} cu\u0309a {5}"},
        {"REMOVAL_DESCRIPTION", "Xo\u0301a<br>Do\u0300ng {0} cu\u0309a {1}<br>{2} do\u0300ng"},
        {"ADDITION", "Th\u00eam"},
        {"CHANGE", "Thay \u0111\u00f4\u0309i"},
        {"DELETION", "Xo\u0301a"},
        
        {"TIP_FORMAT_BASIC", "{0}: Do\u0300ng {1}"},
        {"TIP_FORMAT_PLURAL", "{0}: Do\u0300ng {1} ({2} do\u0300ng)"},
        {"TIP_FORMAT_SINGULAR", "{0}: Do\u0300ng {1} ({2} do\u0300ng)"},
        {"NAV_FIRST", "Chuy\u00ea\u0309n \u0111\u00ea\u0301n \u0111i\u00ea\u0309m kha\u0301c bi\u00ea\u0323t \u0111\u00e2\u0300u ti\u00ean"},
        {"NAV_NEXT", "Chuy\u00ea\u0309n \u0111\u00ea\u0301n \u0111i\u00ea\u0309m kha\u0301c bi\u00ea\u0323t ti\u00ea\u0301p theo"},
        {"NAV_PREV", "Chuy\u00ea\u0309n \u0111\u00ea\u0301n \u0111i\u00ea\u0309m kha\u0301c bi\u00ea\u0323t tr\u01b0\u01a1\u0301c \u0111o\u0301"},
        {"NAV_LAST", "Chuy\u00ea\u0309n \u0111\u00ea\u0301n \u0111i\u00ea\u0309m kha\u0301c bi\u00ea\u0323t cu\u00f4\u0301i cu\u0300ng"},
        {"INACCESSIBLE_FILE_WARNING",
         "Ca\u0309nh ba\u0301o: kh\u00f4ng truy c\u00e2\u0323p \u0111\u01b0\u01a1\u0323c t\u00e2\u0323p tin"},
        {"HIGHLIGHT_ADDED", "So sa\u0301nh ca\u0301c ky\u0301 t\u01b0\u0323 - \u0110a\u0303 th\u00eam"},
        {"HIGHLIGHT_DELETED", "So sa\u0301nh ca\u0301c ky\u0301 t\u01b0\u0323 - \u0110a\u0303 xo\u0301a"},
        {"HIGHLIGHT_CHANGED", "So sa\u0301nh ca\u0301c ky\u0301 t\u01b0\u0323 - \u0110a\u0303 thay \u0111\u00f4\u0309i"},
        {"HIGHLIGHT_CHARACTER_ADDED", "So sa\u0301nh ca\u0301c ky\u0301 t\u01b0\u0323 n\u00f4\u0323i tuy\u00ea\u0301n - \u0110a\u0303 th\u00eam"},
        {"HIGHLIGHT_CHARACTER_DELETED", "So sa\u0301nh ca\u0301c ky\u0301 t\u01b0\u0323 n\u00f4\u0323i tuy\u00ea\u0301n - \u0110a\u0303 xo\u0301a"},
        {"HIGHLIGHT_CHARACTER_CHANGED", "So sa\u0301nh ca\u0301c ky\u0301 t\u01b0\u0323 n\u00f4\u0323i tuy\u00ea\u0301n - \u0110a\u0303 thay \u0111\u00f4\u0309i"},
        {"HIGHLIGHT_MERGED", "So sa\u0301nh ca\u0301c ky\u0301 t\u01b0\u0323 - \u0110a\u0303 h\u01a1\u0323p nh\u00e2\u0301t"},
        {"HIGHLIGHT_UNCHOSEN", "So sa\u0301nh ca\u0301c ky\u0301 t\u01b0\u0323 - Ch\u01b0a h\u01a1\u0323p nh\u00e2\u0301t"},
        {"HIGHLIGHT_CONFLICT", "So sa\u0301nh ca\u0301c ky\u0301 t\u01b0\u0323 - Ch\u01b0a gia\u0309i quy\u00ea\u0301t h\u01a1\u0323p nh\u00e2\u0301t"},
        {"HIGHLIGHT_DELETION_MARKER", "So sa\u0301nh ca\u0301c ky\u0301 t\u01b0\u0323 - \u0110a\u0301nh d\u00e2\u0301u \u0111a\u0303 xo\u0301a"},
        {"HIGHLIGHT_ADDED_MARKER", "So sa\u0301nh ca\u0301c ky\u0301 t\u01b0\u0323 - \u0110a\u0301nh d\u00e2\u0301u \u0111a\u0303 th\u00eam"},
        {"HIGHLIGHT_BLOCK_SEPARATOR", "So sa\u0301nh kh\u00f4\u0301i - \u0110a\u0301nh d\u00e2\u0301u ta\u0301ch kh\u00f4\u0301i (\u0110a\u0303 cho\u0323n)"},
        {"HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED", "So sa\u0301nh kh\u00f4\u0301i - \u0110a\u0301nh d\u00e2\u0301u ta\u0301ch kh\u00f4\u0301i (Bo\u0309 cho\u0323n)"},
        {"ACC_OVERVIEW_LEFT", "T\u00f4\u0309ng quan so sa\u0301nh b\u00ean tra\u0301i"},
        {"ACC_OVERVIEW_RIGHT", "T\u00f4\u0309ng quan so sa\u0301nh b\u00ean pha\u0309i"},
        {"ACC_OVERVIEW_NO_DIFF_SELECTED", "Kh\u00f4ng co\u0301 \u0111i\u00ea\u0309m kha\u0301c bi\u00ea\u0323t na\u0300o \u0111\u01b0\u01a1\u0323c cho\u0323n"},
        {"LOCATE_IN_OVERVIEW_ACTION_NAME","Ti\u0300m \u0111i\u00ea\u0309m kha\u0301c bi\u00ea\u0323t trong ph\u00e2\u0300n t\u00f4\u0309ng quan"},
        {"LOCK_SCROLLING_ACTION_NAME", "Kho\u0301a thao ta\u0301c cu\u00f4\u0323n"},
        {"CLICK_TO", "Nh\u00e2\u0301p va\u0300o {0}"},
        {"RIGHT_CLICK_FOR_OPTIONS", "Nh\u00e2\u0301p pha\u0309i \u0111\u00ea\u0309 co\u0301 ca\u0301c tu\u0300y cho\u0323n chi\u0309nh s\u01b0\u0309a kha\u0301c"},
        {"HIGHLIGHT_SELECTION_STYLE", "Do\u0300ng \u0111a\u0303 cho\u0323n"},
    };

    /**
     * ListResourceBundle calls this lazily, on the first lookup, and copies the rows into its own
     * map. Editing the array after that point changes nothing that lookups return.
     */
    @Override
    public Object[][] getContents()
    {
        // Hands back the shared static array itself rather than building a new one on each call.
        return contents;
    }

    /**
     * Each constant's value is identical to its own name and to a key in contents. If a key here
     * and the table drift apart, getString with that constant throws MissingResourceException,
     * unless a parent bundle defines the key.
     */
    public static final String WEDGE_SPLITTER_OFFCENTER_TOOLTIP =
        "WEDGE_SPLITTER_OFFCENTER_TOOLTIP";
    public static final String WEDGE_SPLITTER_CENTERED_TOOLTIP =
        "WEDGE_SPLITTER_CENTERED_TOOLTIP";
    public static final String REPLACE_ACTION_NAME =
        "REPLACE_ACTION_NAME";
    public static final String INSERT_ACTION_NAME =
        "INSERT_ACTION_NAME";
    public static final String REMOVE_ACTION_NAME =
        "REMOVE_ACTION_NAME";
    public static final String RESOLVE_ACTION_NAME =
        "RESOLVE_ACTION_NAME";
    public static final String RESOLVE_ALL_ACTION_NAME =
        "RESOLVE_ALL_ACTION_NAME";
    public static final String INSERT_AT_ACTION_NAME =
        "INSERT_AT_ACTION_NAME";
    public static final String ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME =
        "ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME";
    public static final String ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME =
        "ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME";
    public static final String APPLY_ALL_DIFFERENCES_ACTION_NAME =
        "APPLY_ALL_DIFFERENCES_ACTION_NAME";
    public static final String CONFIRM_APPLY_ALL_CHANGES =
        "CONFIRM_APPLY_ALL_CHANGES";
    public static final String CONFIRM_APPLY_ALL_CHANGES_TITLE =
        "CONFIRM_APPLY_ALL_CHANGES_TITLE";
    /**
     * Its value takes one argument, {0}, which is the only dynamic part of the text. The value is
     * character-for-character the same as the one for TOOLTIP_READ_ONLY.
     */
    public static final String TITLE_READ_ONLY =
        "TITLE_READ_ONLY";
    public static final String TOOLTIP_READ_ONLY =
        "TOOLTIP_READ_ONLY";
    /**
     * This value also takes a single {0} argument, like the other title and tooltip entries around
     * it.
     */
    public static final String TOOLTIP_MODIFIED =
        "TOOLTIP_MODIFIED";
    /**
     * Its value takes one argument, {0}, and is identical to the TOOLTIP_EDITABLE value in this
     * bundle.
     */
    public static final String TITLE_EDITABLE =
        "TITLE_EDITABLE";
    public static final String TOOLTIP_EDITABLE =
        "TOOLTIP_EDITABLE";
    /**
     * The value uses three placeholders, {0} to {2}, and splits into three parts with <br> tags. A
     * caller must pass arguments in that order, and the <br> tags only act as line breaks in a
     * component that renders HTML.
     */
    public static final String ADDITION_DESCRIPTION =
        "ADDITION_DESCRIPTION";
    /**
     * This pattern takes six placeholders, {0} to {5}, in two groups of three separated by <br>.
     * With arguments 3, 7, 40, 5, 9 and 42, the second part is filled with 3, 7, 40 and the third
     * with 5, 9, 42.
     */
    public static final String CHANGE_DESCRIPTION =
        "CHANGE_DESCRIPTION";
    /**
     * Has the same shape as ADDITION_DESCRIPTION: three placeholders, {0} to {2}, and the same
     * <br> layout.
     */
    public static final String REMOVAL_DESCRIPTION =
        "REMOVAL_DESCRIPTION";
    public static final String ADDITION =
        "ADDITION";
    public static final String CHANGE =
        "CHANGE";
    public static final String DELETION =
        "DELETION";
    /**
     * Takes two arguments: {0} comes first, followed by {1}.
     */
    public static final String TIP_FORMAT_BASIC =
        "TIP_FORMAT_BASIC";
    /**
     * Takes three arguments, {0} to {2}, with {2} inside the parentheses. In this bundle the value
     * is exactly the same as the one for TIP_FORMAT_SINGULAR, so choosing one key over the other
     * changes nothing for vi.
     */
    public static final String TIP_FORMAT_PLURAL =
        "TIP_FORMAT_PLURAL";
    /**
     * Uses the same three placeholders and the same text as TIP_FORMAT_PLURAL.
     */
    public static final String TIP_FORMAT_SINGULAR =
        "TIP_FORMAT_SINGULAR";
    public static final String NAV_FIRST =
        "NAV_FIRST";
    public static final String NAV_NEXT =
        "NAV_NEXT";
    public static final String NAV_PREV =
        "NAV_PREV";
    public static final String NAV_LAST =
        "NAV_LAST";
    /**
     * This value has no placeholders and is used as given.
     */
    public static final String INACCESSIBLE_FILE_WARNING =
        "INACCESSIBLE_FILE_WARNING";
    /**
     * The HIGHLIGHT_ keys down to HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED all have plain values with
     * no placeholders.
     */
    public static final String HIGHLIGHT_ADDED =
        "HIGHLIGHT_ADDED";
    public static final String HIGHLIGHT_DELETED =
        "HIGHLIGHT_DELETED";
    public static final String HIGHLIGHT_CHANGED =
        "HIGHLIGHT_CHANGED";
    public static final String HIGHLIGHT_CHARACTER_ADDED =
        "HIGHLIGHT_CHARACTER_ADDED";
    public static final String HIGHLIGHT_CHARACTER_DELETED =
        "HIGHLIGHT_CHARACTER_DELETED";
    public static final String HIGHLIGHT_CHARACTER_CHANGED =
        "HIGHLIGHT_CHARACTER_CHANGED";
    public static final String HIGHLIGHT_MERGED =
        "HIGHLIGHT_MERGED";
    public static final String HIGHLIGHT_UNCHOSEN =
        "HIGHLIGHT_UNCHOSEN";
    public static final String HIGHLIGHT_CONFLICT =
        "HIGHLIGHT_CONFLICT";
    public static final String HIGHLIGHT_DELETION_MARKER =
        "HIGHLIGHT_DELETION_MARKER";
    public static final String HIGHLIGHT_ADDED_MARKER =
        "HIGHLIGHT_ADDED_MARKER";
    public static final String HIGHLIGHT_BLOCK_SEPARATOR =
        "HIGHLIGHT_BLOCK_SEPARATOR";
    public static final String HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED =
        "HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED";
    /**
     * ACC_OVERVIEW_LEFT, ACC_OVERVIEW_RIGHT and ACC_OVERVIEW_NO_DIFF_SELECTED have fixed values
     * that take no arguments.
     */
    public static final String ACC_OVERVIEW_LEFT =
        "ACC_OVERVIEW_LEFT";
    public static final String ACC_OVERVIEW_RIGHT =
        "ACC_OVERVIEW_RIGHT";
    public static final String ACC_OVERVIEW_NO_DIFF_SELECTED =
        "ACC_OVERVIEW_NO_DIFF_SELECTED";
    public static final String LOCATE_IN_OVERVIEW_ACTION_NAME =
        "LOCATE_IN_OVERVIEW_ACTION_NAME";
    public static final String LOCK_SCROLLING_ACTION_NAME =
        "LOCK_SCROLLING_ACTION_NAME";
    /**
     * Takes one argument, {0}, which is inserted into fixed surrounding text.
     */
    public static final String CLICK_TO =
        "CLICK_TO";
    /**
     * The value is fixed text and needs no arguments.
     */
    public static final String RIGHT_CLICK_FOR_OPTIONS =
        "RIGHT_CLICK_FOR_OPTIONS";
    /**
     * Matches the last row of contents, which keeps the constants and the table in the same order
     * from first to last.
     */
    public static final String HIGHLIGHT_SELECTION_STYLE =
        "HIGHLIGHT_SELECTION_STYLE";
}
