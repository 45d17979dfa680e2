/*
 * Czech translations for the compare and merge views, supplied as a ListResourceBundle. The
 * contents table pairs each key string with its Czech text, and the String constants below repeat
 * those keys so callers can look text up without typing the literals. ResourceBundle.getBundle
 * picks this class by its _cs suffix when the requested locale is Czech. Lookup then goes through
 * getContents, and any key missing here falls back to the parent bundle chain.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

public class CompareResource_cs extends ListResourceBundle {

    /**
     * ResourceBundle.getBundle creates the bundle by reflection, so the class must stay public and
     * keep this public no-argument constructor.
     */
    public CompareResource_cs() {
    }

    /**
     * Returns the shared static array itself, not a copy. ListResourceBundle reads it on first
     * lookup to build its key-to-value table, and answers later lookups from that table.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each row is a key followed by its Czech text, and every key needs a matching row in the
     * other language bundles. Texts with numbered placeholders are returned exactly as written,
     * and the calling code supplies the arguments. For example, TIP_FORMAT_PLURAL with the
     * arguments Změna, 12 and 3 reads "Změna: Řádka 12 (3 řádky)". The <br> markup stays in the
     * text and becomes a line break only where the caller shows the string as HTML.
     */
    static final Object[][] contents =
    {
        {"WEDGE_SPLITTER_OFFCENTER_TOOLTIP",
         "Tažením změníte velikost, dvojím kliknutím obnovíte původní velikost"},
        {"WEDGE_SPLITTER_CENTERED_TOOLTIP", "Tažením změníte velikost"},
        {"REPLACE_ACTION_NAME", "Zaměnit sousedící rozdíl"},
        {"INSERT_ACTION_NAME", "Vložit za sousedící rozdíl"},
        {"REMOVE_ACTION_NAME", "Smazat rozdíl"},
        {"RESOLVE_ACTION_NAME", "Označit jako vyřešené"},
        {"RESOLVE_ALL_ACTION_NAME", "Označit vše jako vyřešené"},
        {"INSERT_AT_ACTION_NAME", "Vložit na sousedící pozici"},
        {"ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME", "Přijmout levou a poté pravou stranu"},
        {"ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME", "Přijmout pravou a poté levou stranu"},
        {"APPLY_ALL_DIFFERENCES_ACTION_NAME",
         "Použít všechny změny na této straně"},
        {"CONFIRM_APPLY_ALL_CHANGES",
         "Použít všechny změny z této strany, se ztrátou jakýchkoliv již sloučených, ručně provedených změn?"},
        {"CONFIRM_APPLY_ALL_CHANGES_TITLE", "Potvrďte Použít změny"},
        {"TITLE_READ_ONLY", "{0} (jen u pohledu)"},
        {"TOOLTIP_READ_ONLY", "{0} (jen u pohledu)"},
        {"TOOLTIP_MODIFIED", "{0} (upraveno)"},
        {"TITLE_EDITABLE", "{0} (upravitelné)"},
        {"TOOLTIP_EDITABLE", "{0} (upravitelné)"},
        {"ADDITION_DESCRIPTION", "Přidá<br>Řádek {0} ze {1}<br>{2} řádků"},
        {"CHANGE_DESCRIPTION", "Změní<br>Řádek {0} až {1} ze {2}<br>Řádek {3} až {4} ze {5}"},
        {"REMOVAL_DESCRIPTION", "Odebere<br>Řádek {0} ze {1}<br>{2} řádků"},
        {"ADDITION", "Přidání"},
        {"CHANGE", "Změna"},
        {"DELETION", "Odstranění"},
        {"TIP_FORMAT_BASIC", "{0}: Řádka {1}"},
        {"TIP_FORMAT_PLURAL", "{0}: Řádka {1} ({2} řádky)"},
        {"TIP_FORMAT_SINGULAR", "{0}: Řádka {1} ({2} řádka)"},
        {"NAV_FIRST", "Přejít na první rozdíl"},
        {"NAV_NEXT", "Přejít na další rozdíl"},
        {"NAV_PREV", "Přejít na předchozí rozdíl"},
        {"NAV_LAST", "Přejít na poslední rozdíl"},
        {"INACCESSIBLE_FILE_WARNING", "Varování: soubor není přístupný"},
        {"HIGHLIGHT_ADDED","Porovnat přidané znaky"},
        {"HIGHLIGHT_DELETED", "Porovnat odstraněné znaky"},
        {"HIGHLIGHT_CHANGED", "Porovnat změněné znaky"},
        {"HIGHLIGHT_CHARACTER_ADDED","Porovnat přidané inline znaky"},
        {"HIGHLIGHT_CHARACTER_DELETED", "Porovnat odstraněné inline znaky"},
        {"HIGHLIGHT_CHARACTER_CHANGED", "Porovnat změněné inline znaky"},
        {"HIGHLIGHT_MERGED", "Porovnat sloučené znaky"},
        {"HIGHLIGHT_UNCHOSEN", "Porovnat nesloučené znaky"},
        {"HIGHLIGHT_CONFLICT", "Porovnat znaky s nevyřešeným sloučením"},
        {"HIGHLIGHT_DELETION_MARKER", "Porovnat znaky s odstraněnými značkami"},
        {"HIGHLIGHT_ADDED_MARKER", "Porovnat znaky s přidanými značkami"},
        {"HIGHLIGHT_BLOCK_SEPARATOR", "Porovnat oddělovač bloků (vybraný)"},
        {"HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED", "Porovnat oddělovač bloků (nevybraný)"},
        {"ACC_OVERVIEW_LEFT", "Přehled porovnání zleva"},
        {"ACC_OVERVIEW_RIGHT", "Přehled porovnání zprava"},
        {"ACC_OVERVIEW_NO_DIFF_SELECTED", "Nejsou vybrány žádné rozdíly"},
        {"LOCATE_IN_OVERVIEW_ACTION_NAME", "Vyhledat umístění rozdílu v přehledu"},
        {"LOCK_SCROLLING_ACTION_NAME", "Zamknout posun"},
        {"CLICK_TO", "Klikněte na {0}"},
        {"RIGHT_CLICK_FOR_OPTIONS", "Další volby úprav získáte kliknutím pravým tlačítkem."},
        {"HIGHLIGHT_SELECTION_STYLE", "Řádek vybrán"},
    };
    /**
     * Each constant's value is exactly its own name, and that value is the key used in the
     * contents table. A key added to only one of the two places either cannot be referenced
     * through a constant or has no Czech text, in which case lookup falls back to the parent
     * bundle.
     */
    public static final String WEDGE_SPLITTER_OFFCENTER_TOOLTIP =
        "WEDGE_SPLITTER_OFFCENTER_TOOLTIP";
    public static final String WEDGE_SPLITTER_CENTERED_TOOLTIP =
        "WEDGE_SPLITTER_CENTERED_TOOLTIP";
    public static final String REPLACE_ACTION_NAME = "REPLACE_ACTION_NAME";
    public static final String INSERT_ACTION_NAME = "INSERT_ACTION_NAME";
    public static final String REMOVE_ACTION_NAME = "REMOVE_ACTION_NAME";
    public static final String RESOLVE_ACTION_NAME = "RESOLVE_ACTION_NAME";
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
     * The read-only title and tooltip keys map to the same Czech text but stay separate keys, so
     * each one can be translated on its own.
     */
    public static final String TITLE_READ_ONLY = "TITLE_READ_ONLY";
    public static final String TOOLTIP_READ_ONLY = "TOOLTIP_READ_ONLY";
    public static final String TOOLTIP_MODIFIED = "TOOLTIP_MODIFIED";
    public static final String TITLE_EDITABLE = "TITLE_EDITABLE";
    public static final String TOOLTIP_EDITABLE = "TOOLTIP_EDITABLE";
    public static final String ADDITION_DESCRIPTION = "ADDITION_DESCRIPTION";
    /**
     * The change description takes six arguments, read as two line ranges, each followed by its
     * total. Callers must pass them in the order {0} through {5}.
     */
    public static final String CHANGE_DESCRIPTION = "CHANGE_DESCRIPTION";
    public static final String REMOVAL_DESCRIPTION = "REMOVAL_DESCRIPTION";
    public static final String ADDITION = "ADDITION";
    public static final String CHANGE = "CHANGE";
    public static final String DELETION = "DELETION";
    /**
     * The basic, plural and singular tip formats differ only in the trailing line count. The
     * calling code chooses which key to use, because the bundle does not select a grammatical form
     * itself.
     */
    public static final String TIP_FORMAT_BASIC = "TIP_FORMAT_BASIC";
    public static final String TIP_FORMAT_PLURAL = "TIP_FORMAT_PLURAL";
    public static final String TIP_FORMAT_SINGULAR = "TIP_FORMAT_SINGULAR";
    public static final String NAV_FIRST = "NAV_FIRST";
    public static final String NAV_NEXT = "NAV_NEXT";
    public static final String NAV_PREV = "NAV_PREV";
    public static final String NAV_LAST = "NAV_LAST";
    public static final String INACCESSIBLE_FILE_WARNING = "INACCESSIBLE_FILE_WARNING";
    // highlight names
    public static final String HIGHLIGHT_ADDED = "HIGHLIGHT_ADDED";
    /**
     * These keys name highlight styles, and each one is paired in the contents table with a Czech
     * label.
     */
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
     * These keys hold the texts for the left and right overview panes and for the case where no
     * difference is selected.
     */
    public static final String ACC_OVERVIEW_LEFT = "ACC_OVERVIEW_LEFT";
    public static final String ACC_OVERVIEW_RIGHT = "ACC_OVERVIEW_RIGHT";
    public static final String ACC_OVERVIEW_NO_DIFF_SELECTED = "ACC_OVERVIEW_NO_DIFF_SELECTED";

    public static final String LOCATE_IN_OVERVIEW_ACTION_NAME = "LOCATE_IN_OVERVIEW_ACTION_NAME";

    public static final String LOCK_SCROLLING_ACTION_NAME = "LOCK_SCROLLING_ACTION_NAME";

    /**
     * CLICK_TO takes one argument, which is placed after the Czech verb for "click".
     */
    public static final String CLICK_TO = "CLICK_TO";
    public static final String RIGHT_CLICK_FOR_OPTIONS = "RIGHT_CLICK_FOR_OPTIONS";

    /**
     * This is the last key, and it must stay in step with the final row of the contents table.
     */
    public static final String HIGHLIGHT_SELECTION_STYLE = "HIGHLIGHT_SELECTION_STYLE";

}
