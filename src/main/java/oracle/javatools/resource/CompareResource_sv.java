/*
 * Supplies the Swedish text for a file compare and merge view: tooltips, action names, change
 * descriptions, navigation labels, highlight style names and accessibility labels.
 * ResourceBundle's locale lookup matches the _sv suffix to Swedish, and ListResourceBundle builds
 * its key-to-text map from the pairs returned by getContents. The public String constants repeat
 * each key so callers can pass a name instead of a literal. Keys not found here go to the bundle's
 * parent chain, if one is set.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * Each value is plain text or a pattern with numbered placeholders such as {0}; the caller fills
 * in the arguments.
 */
public class CompareResource_sv extends ListResourceBundle {
    /**
     * Returns the static array itself, not a copy; ListResourceBundle reads it when the first
     * lookup happens and keeps its own map built from it.
     */
    public Object[][] getContents() {
        return contents;
    }
    
    static final Object[][] contents = {
        {"WEDGE_SPLITTER_OFFCENTER_TOOLTIP", "Dra f\u00f6r att \u00e4ndra storlek, dubbelklicka f\u00f6r att \u00e5terst\u00e4lla till originalstorlek"},
        {"WEDGE_SPLITTER_CENTERED_TOOLTIP", "Dra f\u00f6r att \u00e4ndra storlek"},

        {"REPLACE_ACTION_NAME", "Ers\u00e4tt n\u00e4rliggande skillnad"},
        {"INSERT_ACTION_NAME", "Infoga efter n\u00e4rliggande skillnad"},
        {"REMOVE_ACTION_NAME", "Ta bort skillnad"},
        {"RESOLVE_ACTION_NAME", "Markera som l\u00f6st"},        
        {"RESOLVE_ALL_ACTION_NAME", "Markera alla som l\u00f6sta"},
        {"INSERT_AT_ACTION_NAME", "Infoga p\u00e5 n\u00e4rliggande position"},
        {"ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME", "Acceptera v\u00e4nster och sedan h\u00f6ger sida"},
        {"ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME", "Acceptera h\u00f6ger och sedan v\u00e4nster sida"},
        {"APPLY_ALL_DIFFERENCES_ACTION_NAME", "Till\u00e4mpa alla \u00e4ndringar p\u00e5 denna sida"},

        {"CONFIRM_APPLY_ALL_CHANGES", "Vill du till\u00e4mpa alla \u00e4ndringar fr\u00e5n denna sida och f\u00f6rlora manuella \u00e4ndringar som redan sammanslagits?"},
        {"CONFIRM_APPLY_ALL_CHANGES_TITLE", "Bekr\u00e4fta till\u00e4mpning av \u00e4ndringar"},
        
        {"TITLE_READ_ONLY", "{0} (skrivskyddad)"},
        {"TOOLTIP_READ_ONLY", "{0} (skrivskyddad)"},
        {"TOOLTIP_MODIFIED", "{0} (\u00e4ndrad)"},
        {"TITLE_EDITABLE", "{0} (redigerbar)"},
        {"TOOLTIP_EDITABLE", "{0} (redigerbar)"},
        
        {"ADDITION_DESCRIPTION", "Till\u00e4gg:<br>Rad {0} av {1}<br>{2} rader"},
        {"CHANGE_DESCRIPTION", "\u00c4ndring:<br>Rad {0} till {1} av {2}<br>Rad {3} till {4} av {5}"},
        {"REMOVAL_DESCRIPTION", "Borttagning:<br>Rad {0} av {1}<br>{2} rader"},
        
        {"ADDITION", "Till\u00e4gg"},
        {"CHANGE", "\u00c4ndra"},
        {"DELETION", "Borttagning"},
        
        {"TIP_FORMAT_BASIC", "{0}: Rad {1}"},
        {"TIP_FORMAT_PLURAL", "{0}: Rad {1} ({2} rader)"},
        {"TIP_FORMAT_SINGULAR", "{0}: Rad {1} ({2} rad)"},
        
        {"NAV_FIRST", "G\u00e5 till f\u00f6rsta skillnaden"},
        {"NAV_NEXT", "G\u00e5 till n\u00e4sta skillnad"},
        {"NAV_PREV", "G\u00e5 till f\u00f6reg\u00e5ende skillnad"},
        {"NAV_LAST", "G\u00e5 till sista skillnad"},
        
        {"INACCESSIBLE_FILE_WARNING", "Varning: ingen \u00e5tkomst till filen"},
        
        {"HIGHLIGHT_ADDED", "J\u00e4mf\u00f6r tecken som lagts till"},
        {"HIGHLIGHT_DELETED", "J\u00e4mf\u00f6r tecken som tagits bort"},
        {"HIGHLIGHT_CHANGED", "J\u00e4mf\u00f6r tecken som \u00e4ndrats"},
        
        {"HIGHLIGHT_CHARACTER_ADDED", "J\u00e4mf\u00f6r infogade tecken som lagts till"},
        {"HIGHLIGHT_CHARACTER_DELETED", "J\u00e4mf\u00f6r infogade tecken som tagits bort"},
        {"HIGHLIGHT_CHARACTER_CHANGED", "J\u00e4mf\u00f6r infogade tecken som \u00e4ndrats"},
        
        {"HIGHLIGHT_MERGED", "J\u00e4mf\u00f6r tecken som slagits samman"},
        {"HIGHLIGHT_UNCHOSEN", "J\u00e4mf\u00f6r tecken som inte slagits samman"},
        {"HIGHLIGHT_CONFLICT", "J\u00e4mf\u00f6r tecken med ol\u00f6st sammanslagning"},
        
        {"HIGHLIGHT_DELETION_MARKER", "J\u00e4mf\u00f6r tecken med borttagen mark\u00f6r"},
        {"HIGHLIGHT_ADDED_MARKER", "J\u00e4mf\u00f6r tecken med tillagd mark\u00f6r"},
        {"HIGHLIGHT_BLOCK_SEPARATOR", "J\u00e4mf\u00f6r blockavgr\u00e4nsare (markerade)"},
        {"HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED", "J\u00e4mf\u00f6r blockavgr\u00e4nsare (ej markerade)"},

        {"ACC_OVERVIEW_LEFT", "V\u00e4nster j\u00e4mf\u00f6relse\u00f6versikt"},
        {"ACC_OVERVIEW_RIGHT", "H\u00f6ger j\u00e4mf\u00f6relse\u00f6versikt"},
        {"ACC_OVERVIEW_NO_DIFF_SELECTED", "Inga skillnader har valts"},
        
        {"LOCATE_IN_OVERVIEW_ACTION_NAME", "Hitta skillnader i \u00f6versikt"},
        {"LOCK_SCROLLING_ACTION_NAME", "L\u00e5s rullning"},
                
        {"CLICK_TO", "Klicka f\u00f6r att {0}"},
        {"RIGHT_CLICK_FOR_OPTIONS", "H\u00f6gerklicka om du vill se andra redigeringsalternativ"},
        
        {"HIGHLIGHT_SELECTION_STYLE", "Linje vald"},
    };
    
    /**
     * Each constant's value is the same as its name, so getString(CompareResource_sv.NAV_NEXT) and
     * getString("NAV_NEXT") find the same entry. If a key is renamed in one place but not the
     * other, the lookup fails with MissingResourceException unless a parent bundle has the old
     * key.
     */
    public static final String WEDGE_SPLITTER_OFFCENTER_TOOLTIP = "WEDGE_SPLITTER_OFFCENTER_TOOLTIP";
    public static final String WEDGE_SPLITTER_CENTERED_TOOLTIP = "WEDGE_SPLITTER_CENTERED_TOOLTIP";
    public static final String REPLACE_ACTION_NAME = "REPLACE_ACTION_NAME";
    public static final String INSERT_ACTION_NAME = "INSERT_ACTION_NAME";
    public static final String REMOVE_ACTION_NAME = "REMOVE_ACTION_NAME";
    public static final String RESOLVE_ACTION_NAME = "RESOLVE_ACTION_NAME";
    public static final String RESOLVE_ALL_ACTION_NAME = "RESOLVE_ALL_ACTION_NAME";
    public static final String INSERT_AT_ACTION_NAME = "INSERT_AT_ACTION_NAME";
    public static final String ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME = "ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME";
    public static final String ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME = "ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME";
    public static final String APPLY_ALL_DIFFERENCES_ACTION_NAME = "APPLY_ALL_DIFFERENCES_ACTION_NAME";
    public static final String CONFIRM_APPLY_ALL_CHANGES = "CONFIRM_APPLY_ALL_CHANGES";
    public static final String CONFIRM_APPLY_ALL_CHANGES_TITLE = "CONFIRM_APPLY_ALL_CHANGES_TITLE";
    /**
     * Each of these patterns takes one argument, a name that goes before the state word;
     * "Foo.java" with TITLE_READ_ONLY gives "Foo.java (skrivskyddad)".
     */
    public static final String TITLE_READ_ONLY = "TITLE_READ_ONLY";
    public static final String TOOLTIP_READ_ONLY = "TOOLTIP_READ_ONLY";
    public static final String TOOLTIP_MODIFIED = "TOOLTIP_MODIFIED";
    public static final String TITLE_EDITABLE = "TITLE_EDITABLE";
    public static final String TOOLTIP_EDITABLE = "TOOLTIP_EDITABLE";
    /**
     * These patterns contain <br> tags, so the line breaks only appear if the text is shown as
     * HTML. CHANGE_DESCRIPTION takes six arguments; for example 3, 5, 100, 4, 7, 120 gives
     * "Ändring:<br>Rad 3 till 5 av 100<br>Rad 4 till 7 av 120". The addition and removal forms
     * take three arguments each.
     */
    public static final String ADDITION_DESCRIPTION = "ADDITION_DESCRIPTION";
    public static final String CHANGE_DESCRIPTION = "CHANGE_DESCRIPTION";
    public static final String REMOVAL_DESCRIPTION = "REMOVAL_DESCRIPTION";
    public static final String ADDITION = "ADDITION";
    public static final String CHANGE = "CHANGE";
    public static final String DELETION = "DELETION";
    /**
     * The bundle holds both the singular and the plural form, and the caller picks one: a count of
     * 1 fits TIP_FORMAT_SINGULAR ("rad"), while other counts fit TIP_FORMAT_PLURAL ("rader").
     * TIP_FORMAT_BASIC has no count placeholder.
     */
    public static final String TIP_FORMAT_BASIC = "TIP_FORMAT_BASIC";
    public static final String TIP_FORMAT_PLURAL = "TIP_FORMAT_PLURAL";
    public static final String TIP_FORMAT_SINGULAR = "TIP_FORMAT_SINGULAR";
    /**
     * These keys hold the labels for moving to the first, next, previous and last difference.
     */
    public static final String NAV_FIRST = "NAV_FIRST";
    public static final String NAV_NEXT = "NAV_NEXT";
    public static final String NAV_PREV = "NAV_PREV";
    public static final String NAV_LAST = "NAV_LAST";
    public static final String INACCESSIBLE_FILE_WARNING = "INACCESSIBLE_FILE_WARNING";
    /**
     * These keys name highlight styles. Their values are display names, not colours or style data.
     */
    public static final String HIGHLIGHT_ADDED = "HIGHLIGHT_ADDED";
    public static final String HIGHLIGHT_DELETED = "HIGHLIGHT_DELETED";
    public static final String HIGHLIGHT_CHANGED = "HIGHLIGHT_CHANGED";
    public static final String HIGHLIGHT_CHARACTER_ADDED = "HIGHLIGHT_CHARACTER_ADDED";
    public static final String HIGHLIGHT_CHARACTER_DELETED = "HIGHLIGHT_CHARACTER_DELETED";
    public static final String HIGHLIGHT_CHARACTER_CHANGED = "HIGHLIGHT_CHARACTER_CHANGED";
    public static final String HIGHLIGHT_MERGED = "HIGHLIGHT_MERGED";
    public static final String HIGHLIGHT_UNCHOSEN = "HIGHLIGHT_UNCHOSEN";
    public static final String HIGHLIGHT_CONFLICT = "HIGHLIGHT_CONFLICT";
    public static final String HIGHLIGHT_DELETION_MARKER = "HIGHLIGHT_DELETION_MARKER";
    public static final String HIGHLIGHT_ADDED_MARKER = "HIGHLIGHT_ADDED_MARKER";
    public static final String HIGHLIGHT_BLOCK_SEPARATOR = "HIGHLIGHT_BLOCK_SEPARATOR";
    public static final String HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED = "HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED";
    
    /**
     * ACC_OVERVIEW_NO_DIFF_SELECTED is plain text with no placeholder, unlike the left and right
     * overview labels around it.
     */
    public static final String ACC_OVERVIEW_LEFT = "ACC_OVERVIEW_LEFT";
    public static final String ACC_OVERVIEW_RIGHT = "ACC_OVERVIEW_RIGHT";
    public static final String ACC_OVERVIEW_NO_DIFF_SELECTED = "ACC_OVERVIEW_NO_DIFF_SELECTED";
    
    /**
     * These keys hold the action names for locating a difference in the overview and for locking
     * scrolling.
     */
    public static final String LOCATE_IN_OVERVIEW_ACTION_NAME = "LOCATE_IN_OVERVIEW_ACTION_NAME";
    public static final String LOCK_SCROLLING_ACTION_NAME = "LOCK_SCROLLING_ACTION_NAME";
    
    /**
     * CLICK_TO places another phrase in its single {0} slot. That phrase has to be supplied
     * already translated, because only the surrounding words come from this entry.
     */
    public static final String CLICK_TO = "CLICK_TO";
    public static final String RIGHT_CLICK_FOR_OPTIONS = "RIGHT_CLICK_FOR_OPTIONS";
    /**
     * This key is the last entry in the contents array; a new key needs both a row there and a
     * constant here so the two lists stay in step.
     */
    public static final String HIGHLIGHT_SELECTION_STYLE = "HIGHLIGHT_SELECTION_STYLE";
    
}
