/*
 * Supplies the Italian texts for the file comparison and merge views as a ListResourceBundle.
 * ResourceBundle lookups call getContents, which hands back the static contents table of key and
 * text pairs. Each public String constant below holds exactly its own key, so callers can look
 * texts up by constant instead of typing the literal. If a caller uses a key that has no row in
 * the table, getString throws MissingResourceException. A constant added without a matching row,
 * or with a misspelt row, therefore fails only when the lookup runs.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 <p>Contains strings required for differencing components.</p>
 */
public class CompareResource_it extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this on the first lookup and builds its own key map from the pairs,
     * so the bundle does not see changes made to the table after that point. If two rows shared a
     * key, the later row would win in that map. A null key or value in any row makes that first
     * lookup fail with a NullPointerException.
     */
    @Override
    public Object[][] getContents()
    {
        // Each call returns the same array object rather than a copy.
        return contents;
    }

    /**
     * Each row is a two-element pair: a String key first, then the Italian text. Whoever formats
     * the text fills numbered placeholders such as {0} by position. For example, TIP_FORMAT_PLURAL
     * filled with "Aggiunta", 12 and 3 reads "Aggiunta: riga 12 (3 righe)". CHANGE_DESCRIPTION
     * needs six arguments, three per side, while ADDITION_DESCRIPTION and REMOVAL_DESCRIPTION need
     * three each. The table has package access, so other classes in this package can read it
     * without going through the bundle.
     */
    static final Object[][] contents = {
            {"WEDGE_SPLITTER_OFFCENTER_TOOLTIP",
             "Trascinare per ridimensionare, fare doppio clic per ripristinare la dimensione predefinita"},
            {"WEDGE_SPLITTER_CENTERED_TOOLTIP", "Trascinare per ridimensionare"},
            {"REPLACE_ACTION_NAME", "Sostituisci differenza adiacente"},
            {"INSERT_ACTION_NAME", "Inserisci dopo differenza adiacente"},
            {"REMOVE_ACTION_NAME", "Elimina differenza"},
            {"RESOLVE_ACTION_NAME", "Contrassegna come risolto"},
            {"RESOLVE_ALL_ACTION_NAME", "Contrassegna tutto come risolto"},
            {"INSERT_AT_ACTION_NAME", "Inserisci in posizione adiacente"},
            {"ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME", "Accetta lato sinistro quindi lato destro"},
            {"ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME", "Accetta lato destro quindi lato sinistro"},
            {"APPLY_ALL_DIFFERENCES_ACTION_NAME", "Applica tutte le modifiche su questo lato"},
            {"CONFIRM_APPLY_ALL_CHANGES",
             "Applicare tutte le modifiche da questo lato, perdendo eventuali modifiche manuali già unite?"},
            {"CONFIRM_APPLY_ALL_CHANGES_TITLE", "Conferma applicazione modifiche"},
            {"TITLE_READ_ONLY", "{0} (sola lettura)"}, 
            {"TOOLTIP_READ_ONLY", "{0} (sola lettura)"},
            {"TOOLTIP_MODIFIED", "{0} (modificato)"},
            {"TITLE_EDITABLE", "{0} (modificabile)"},
            {"TOOLTIP_EDITABLE", "{0} (modificabile)"},
            // ADDITION/CHANGE/REMOVAL_DESCRIPTION are like addition/change/removal,
            // but formatted with HTML
            {"ADDITION_DESCRIPTION", "Aggiunta <br>Riga {0} di {1}<br>{2} righe"},
            {"CHANGE_DESCRIPTION", "Modifica <br>Riga {0} in {1} di {2}<br>Riga {3} in {4} di {5}"},
            {"REMOVAL_DESCRIPTION", "Rimozione <br>Riga {0} di {1}<br>{2} righe"},
            {"ADDITION", "Aggiunta"},
            {"CHANGE", "Modifica"},
            {"DELETION", "Eliminazione"},
            {"TIP_FORMAT_BASIC", "{0}: riga {1}"},
            {"TIP_FORMAT_PLURAL", "{0}: riga {1} ({2} righe)"},
            {"TIP_FORMAT_SINGULAR", "{0}: riga {1} ({2} riga)"},
            {"NAV_FIRST", "Vai alla prima differenza"},
            {"NAV_NEXT", "Vai alla differenza successiva"},
            {"NAV_PREV", "Vai alla differenza precedente"},
            {"NAV_LAST", "Vai all'ultima differenza"},
            {"INACCESSIBLE_FILE_WARNING", "Avvertenza: il file è inaccessibile"},
            {"HIGHLIGHT_ADDED", "Confronta caratteri aggiunti"},
            {"HIGHLIGHT_DELETED", "Confronta caratteri eliminati"},
            {"HIGHLIGHT_CHANGED", "Confronta caratteri modificati"},
            {"HIGHLIGHT_CHARACTER_ADDED", "Confronta caratteri in linea aggiunti"},
            {"HIGHLIGHT_CHARACTER_DELETED", "Confronta caratteri in linea eliminati"},
            {"HIGHLIGHT_CHARACTER_CHANGED", "Confronta caratteri in linea modificati"},
            {"HIGHLIGHT_MERGED", "Confronta caratteri uniti"},
            {"HIGHLIGHT_UNCHOSEN", "Confronta caratteri non uniti"},
            {"HIGHLIGHT_CONFLICT", "Confronta unione caratteri non risolti"},
            {"HIGHLIGHT_DELETION_MARKER", "Confronta indicatore caratteri rimossi"},
            {"HIGHLIGHT_ADDED_MARKER", "Confronta indicatore caratteri aggiunti"},
            {"HIGHLIGHT_BLOCK_SEPARATOR", "Confronta separatore di blocchi (selezionato)"},
            {"HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED", "Confronta separatore di blocchi (deselezionato)"},
            {"ACC_OVERVIEW_LEFT", "Panoramica confronto a sinistra"},
            {"ACC_OVERVIEW_RIGHT", "Panoramica confronto a destra"},
            {"ACC_OVERVIEW_NO_DIFF_SELECTED", "Nessuna differenza selezionata"},
            {"LOCATE_IN_OVERVIEW_ACTION_NAME", "Individua differenza nella panoramica"},
            {"LOCK_SCROLLING_ACTION_NAME", "Blocca scorrimento"},
            {"CLICK_TO", "Fare clic per {0}"},
            {"RIGHT_CLICK_FOR_OPTIONS", "Fare clic con il pulsante destro del mouse per altre opzioni di modifica"}, 

            {"HIGHLIGHT_SELECTION_STYLE", "Linea selezionata"}   
    };


    /**
     * Like every constant here, the value is the key itself. Renaming only the constant leaves
     * lookups working, but any change to its string must be matched in the table row.
     */
    public static final String WEDGE_SPLITTER_OFFCENTER_TOOLTIP =
        "WEDGE_SPLITTER_OFFCENTER_TOOLTIP";

    public static final String WEDGE_SPLITTER_CENTERED_TOOLTIP =
        "WEDGE_SPLITTER_CENTERED_TOOLTIP";

    public static final String REPLACE_ACTION_NAME = "REPLACE_ACTION_NAME";

    public static final String INSERT_ACTION_NAME = "INSERT_ACTION_NAME";

    public static final String REMOVE_ACTION_NAME = "REMOVE_ACTION_NAME";

    public static final String RESOLVE_ACTION_NAME = "RESOLVE_ACTION_NAME";

    public static final String RESOLVE_ALL_ACTION_NAME = "RESOLVE_ALL_ACTION_NAME";

    public static final String INSERT_AT_ACTION_NAME = "INSERT_AT_ACTION_NAME";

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
     * TITLE_READ_ONLY and TOOLTIP_READ_ONLY map to identical text in this table but stay separate
     * keys, each with one placeholder for a name.
     */
    public static final String TITLE_READ_ONLY = "TITLE_READ_ONLY";

    public static final String TOOLTIP_READ_ONLY = "TOOLTIP_READ_ONLY";

    public static final String TOOLTIP_MODIFIED = "TOOLTIP_MODIFIED";

    public static final String TITLE_EDITABLE = "TITLE_EDITABLE";

    public static final String TOOLTIP_EDITABLE = "TOOLTIP_EDITABLE";

    /**
     * The three description texts write their line breaks as <br> tags, so the line, position and
     * count parts appear on separate lines only in a component that interprets HTML.
     */
    public static final String ADDITION_DESCRIPTION = "ADDITION_DESCRIPTION";

    public static final String CHANGE_DESCRIPTION = "CHANGE_DESCRIPTION";

    public static final String REMOVAL_DESCRIPTION = "REMOVAL_DESCRIPTION";

    public static final String ADDITION = "ADDITION";

    public static final String CHANGE = "CHANGE";

    /**
     * The key for the removal label is DELETION, while the HTML description for the same case uses
     * REMOVAL_DESCRIPTION, so the two names must not be assumed to follow one pattern.
     */
    public static final String DELETION = "DELETION";

    public static final String TIP_FORMAT_BASIC = "TIP_FORMAT_BASIC";

    /**
     * The plural and singular forms differ only in "righe" versus "riga". This bundle does not
     * choose between them; the code that supplies the line count must pick the key.
     */
    public static final String TIP_FORMAT_PLURAL = "TIP_FORMAT_PLURAL";

    public static final String TIP_FORMAT_SINGULAR = "TIP_FORMAT_SINGULAR";

    public static final String NAV_FIRST = "NAV_FIRST";

    public static final String NAV_NEXT = "NAV_NEXT";

    public static final String NAV_PREV = "NAV_PREV";

    public static final String NAV_LAST = "NAV_LAST";

    public static final String INACCESSIBLE_FILE_WARNING = "INACCESSIBLE_FILE_WARNING";

    public static final String HIGHLIGHT_ADDED = "HIGHLIGHT_ADDED";

    public static final String HIGHLIGHT_DELETED = "HIGHLIGHT_DELETED";

    public static final String HIGHLIGHT_CHANGED = "HIGHLIGHT_CHANGED";

    public static final String HIGHLIGHT_CHARACTER_ADDED = "HIGHLIGHT_CHARACTER_ADDED";

    public static final String HIGHLIGHT_CHARACTER_DELETED =
        "HIGHLIGHT_CHARACTER_DELETED";

    public static final String HIGHLIGHT_CHARACTER_CHANGED =
        "HIGHLIGHT_CHARACTER_CHANGED";

    public static final String HIGHLIGHT_MERGED = "HIGHLIGHT_MERGED";

    public static final String HIGHLIGHT_UNCHOSEN = "HIGHLIGHT_UNCHOSEN";

    public static final String HIGHLIGHT_CONFLICT = "HIGHLIGHT_CONFLICT";

    public static final String HIGHLIGHT_DELETION_MARKER =
        "HIGHLIGHT_DELETION_MARKER";

    public static final String HIGHLIGHT_ADDED_MARKER =
        "HIGHLIGHT_ADDED_MARKER";
    
    public static final String HIGHLIGHT_BLOCK_SEPARATOR =
        "HIGHLIGHT_BLOCK_SEPARATOR";

    public static final String HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED =
        "HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED";

    public static final String ACC_OVERVIEW_LEFT = "ACC_OVERVIEW_LEFT";

    public static final String ACC_OVERVIEW_RIGHT = "ACC_OVERVIEW_RIGHT";

    public static final String ACC_OVERVIEW_NO_DIFF_SELECTED =
        "ACC_OVERVIEW_NO_DIFF_SELECTED";

    public static final String LOCATE_IN_OVERVIEW_ACTION_NAME =
        "LOCATE_IN_OVERVIEW_ACTION_NAME";

    public static final String LOCK_SCROLLING_ACTION_NAME =
        "LOCK_SCROLLING_ACTION_NAME";

    /**
     * CLICK_TO takes one argument, which completes the sentence after "per".
     */
    public static final String CLICK_TO = "CLICK_TO";

    public static final String RIGHT_CLICK_FOR_OPTIONS = "RIGHT_CLICK_FOR_OPTIONS";

    /**
     * This is the last key in the table. Any new key needs both a row in contents and a constant
     * here to be reachable by name.
     */
    public static final String HIGHLIGHT_SELECTION_STYLE = "HIGHLIGHT_SELECTION_STYLE";
}
