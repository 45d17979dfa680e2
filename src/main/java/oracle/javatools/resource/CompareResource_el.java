/*
 * Supplies the Greek text for a file comparison and merge view: tooltips, action names, a
 * confirmation prompt, difference descriptions, navigation labels, highlight style names and
 * accessibility labels. The inherited ResourceBundle machinery calls getContents to read the
 * key/value table. Callers look entries up with the String constants declared below, each of which
 * equals the key it names.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * The _el suffix follows the ResourceBundle naming convention, so ResourceBundle.getBundle picks
 * this class for a Greek locale. A key missing here is searched for in the parent bundles of the
 * chain.
 */
public class CompareResource_el extends ListResourceBundle {
    /**
     * ListResourceBundle calls this when it first needs the table and copies the pairs into its
     * own lookup map, so the array is read once per bundle instance rather than on every
     * getString.
     */
    @Override
    public Object[][] getContents() {
        // Returns the static array itself rather than a copy, so all instances share one table.
        return contents;
    }
    /**
     * Each row is a {key, value} pair. ListResourceBundle throws NullPointerException if either
     * element is null, and a key appearing twice would leave only the later row in its map.
     * TOOLTIP_MODIFIED, for example, holds a single {0} placeholder.
     */
    static final Object[][] contents = {

{"WEDGE_SPLITTER_OFFCENTER_TOOLTIP", "Σύρετε για αλλαγή μεγέθους, κάντε διπλό κλικ για επαναφορά στο αρχικό μέγεθος" },

{"WEDGE_SPLITTER_CENTERED_TOOLTIP", "Σύρετε για αλλαγή μεγέθους" },


{"REPLACE_ACTION_NAME", "Αντικατάσταση γειτονικής διαφοράς" },

{"INSERT_ACTION_NAME", "Εισαγωγή μετά από γειτονική διαφορά" },

{"REMOVE_ACTION_NAME", "Διαγραφή διαφοράς" },

{"RESOLVE_ACTION_NAME", "Σημείωση ως επιλυμένο" },

{"RESOLVE_ALL_ACTION_NAME", "Σημείωση όλων ως επιλυμένα" },

{"INSERT_AT_ACTION_NAME", "Εισαγωγή στη γειτονική θέση" },

{"ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME", "Αποδοχή αριστερής και έπειτα δεξιάς πλευράς" },

{"ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME", "Αποδοχή δεξιάς και έπειτα αριστερής πλευράς" },

{"APPLY_ALL_DIFFERENCES_ACTION_NAME", "Εφαρμογή όλων των αλλαγών σε αυτήν την πλευρά" },

{"CONFIRM_APPLY_ALL_CHANGES", "Εφαρμογή όλων των αλλαγών από αυτήν την πλευρά, θα χαθούν τυχόν μη αυτόματες αλλαγές που έχουν ήδη συγχωνευθεί;" },

{"CONFIRM_APPLY_ALL_CHANGES_TITLE", "Επιβεβαίωση εφαρμογής αλλαγών" },

{"TITLE_READ_ONLY", "{0} (Μόνο εμφάνιση)" },

{"TOOLTIP_READ_ONLY", "{0} (Μόνο εμφάνιση)" },
{"TOOLTIP_MODIFIED", "{0} (Τροποποιημένο)" },
{"TITLE_EDITABLE", "{0} (Με δυνατότητα επεξεργασίας)" },
{"TOOLTIP_EDITABLE", "{0} (Με δυνατότητα επεξεργασίας)" },

{"ADDITION_DESCRIPTION", "Addition<br>Line {0} of {1}<br>{2} lines" },
{"CHANGE_DESCRIPTION", "Change<br>Line {0} to {1} of {2}<br>Line {3} to {4} of {5}" },
{"REMOVAL_DESCRIPTION", "Removal<br>Line {0} of {1}<br>{2} lines" },

{"ADDITION", "Προσθήκη"},
{"CHANGE", "Μεταβολή"},
{"DELETION", "Διαγραφή"},

{"TIP_FORMAT_BASIC", "{0}: Γραμμή {1}" },
{"TIP_FORMAT_PLURAL", "{0}: Γραμμή {1} ({2} γραμμές)" },
{"TIP_FORMAT_SINGULAR", "{0}: Γραμμή {1} ({2} γραμμή)" },

{"NAV_FIRST", "Μετάβαση στην πρώτη διαφορά" },
{"NAV_NEXT", "Μετάβαση στην επόμενη διαφορά" },
{"NAV_PREV", "Μετάβαση στην προηγούμενη διαφορά" },
{"NAV_LAST", "Μετάβαση στην τελευταία διαφορά" },

{"INACCESSIBLE_FILE_WARNING", "Προειδοποίηση: δεν είναι δυνατή η πρόσβαση στο αρχείο" },

{"HIGHLIGHT_ADDED", "Σύγκριση χαρακτήρων που προστέθηκαν" },
{"HIGHLIGHT_DELETED", "Σύγκριση χαρακτήρων που διαγράφηκαν" },
{"HIGHLIGHT_CHANGED", "Σύγκριση χαρακτήρων που μεταβλήθηκαν" },
{"HIGHLIGHT_CHARACTER_ADDED", "Σύγκριση ενσωματωμένων χαρακτήρων που προστέθηκαν" },
{"HIGHLIGHT_CHARACTER_DELETED", "Σύγκριση ενσωματωμένων χαρακτήρων που διαγράφηκαν" },
{"HIGHLIGHT_CHARACTER_CHANGED", "Σύγκριση ενσωματωμένων χαρακτήρων που μεταβλήθηκαν" },
{"HIGHLIGHT_MERGED", "Σύγκριση χαρακτήρων που συγχωνεύτηκαν" },
{"HIGHLIGHT_UNCHOSEN", "Σύγκριση χαρακτήρων που δεν συγχωνεύτηκαν" },
{"HIGHLIGHT_CONFLICT", "Σύγκριση χαρακτήρων μη επιλυμένης συγχώνευσης" },
{"HIGHLIGHT_DELETION_MARKER", "Σύγκριση χαρακτήρων με ενδείκτη διαγραφής" },
{"HIGHLIGHT_ADDED_MARKER", "Σύγκριση χαρακτήρων με ενδείκτη προσθήκης" },
{"HIGHLIGHT_BLOCK_SEPARATOR", "Σύγκριση διαχωριστικού μπλοκ (επιλεγμένου)" },
{"HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED", "Σύγκριση διαχωριστικού μπλοκ (μη επιλεγμένου)" },

{"ACC_OVERVIEW_LEFT", "Επισκόπηση σύγκρισης αριστερά" },
{"ACC_OVERVIEW_RIGHT", "Επισκόπηση σύγκρισης δεξιά" },
{"ACC_OVERVIEW_NO_DIFF_SELECTED", "Δεν επιλέχθηκαν διαφορές" },

{"LOCATE_IN_OVERVIEW_ACTION_NAME", "Εντοπισμός διαφοράς στην επισκόπηση" },
{"LOCK_SCROLLING_ACTION_NAME", "Κλείδωμα κύλισης" },
{"CLICK_TO", "Κάντε κλικ στο {0}" },
{"RIGHT_CLICK_FOR_OPTIONS", "Κάντε δεξί κλικ για άλλες επιλογές επεξεργασίας" },

{"HIGHLIGHT_SELECTION_STYLE", "Επιλεγμένη γραμμή" }

    };

    /**
     * Each constant below holds its own name as its value, so passing one to getString finds the
     * row with the same key in contents. If a value stops matching its row, lookups throw
     * MissingResourceException unless a parent bundle supplies the key.
     */
    public static final String WEDGE_SPLITTER_OFFCENTER_TOOLTIP="WEDGE_SPLITTER_OFFCENTER_TOOLTIP";
    public static final String WEDGE_SPLITTER_CENTERED_TOOLTIP="WEDGE_SPLITTER_CENTERED_TOOLTIP";

    public static final String REPLACE_ACTION_NAME="REPLACE_ACTION_NAME";
    public static final String INSERT_ACTION_NAME="INSERT_ACTION_NAME";
    public static final String REMOVE_ACTION_NAME="REMOVE_ACTION_NAME";
    public static final String RESOLVE_ACTION_NAME="RESOLVE_ACTION_NAME";
    public static final String RESOLVE_ALL_ACTION_NAME="RESOLVE_ALL_ACTION_NAME";

    public static final String INSERT_AT_ACTION_NAME="INSERT_AT_ACTION_NAME";

    public static final String ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME="ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME";
    public static final String ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME="ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME";
    public static final String APPLY_ALL_DIFFERENCES_ACTION_NAME="APPLY_ALL_DIFFERENCES_ACTION_NAME";

    public static final String CONFIRM_APPLY_ALL_CHANGES="CONFIRM_APPLY_ALL_CHANGES";
    public static final String CONFIRM_APPLY_ALL_CHANGES_TITLE="CONFIRM_APPLY_ALL_CHANGES_TITLE";

    /**
     * These title and tooltip values each take one {0} argument before a bracketed state label.
     * For example, an argument of X gives "X (Μόνο εμφάνιση)" for TITLE_READ_ONLY.
     */
    public static final String TITLE_READ_ONLY="TITLE_READ_ONLY";
    public static final String TOOLTIP_READ_ONLY="TOOLTIP_READ_ONLY";
    public static final String TOOLTIP_MODIFIED="TOOLTIP_MODIFIED";
    public static final String TITLE_EDITABLE="TITLE_EDITABLE";
    public static final String TOOLTIP_EDITABLE="TOOLTIP_EDITABLE";

    /**
     * These values separate their parts with <br> tags. ADDITION_DESCRIPTION and
     * REMOVAL_DESCRIPTION use placeholders {0} to {2}, while CHANGE_DESCRIPTION uses {0} through
     * {5}.
     */
    public static final String ADDITION_DESCRIPTION="ADDITION_DESCRIPTION";
    public static final String CHANGE_DESCRIPTION="CHANGE_DESCRIPTION";
    public static final String REMOVAL_DESCRIPTION="REMOVAL_DESCRIPTION";

    public static final String ADDITION="ADDITION";
    public static final String CHANGE="CHANGE";
    public static final String DELETION="DELETION";

    /**
     * The plural and singular formats differ only in the noun after {2}: γραμμές versus γραμμή.
     * With arguments Προσθήκη, 12 and 1, the singular form reads "Προσθήκη: Γραμμή 12 (1 γραμμή)".
     */
    public static final String TIP_FORMAT_BASIC="TIP_FORMAT_BASIC";
    public static final String TIP_FORMAT_PLURAL="TIP_FORMAT_PLURAL";
    public static final String TIP_FORMAT_SINGULAR="TIP_FORMAT_SINGULAR";

    public static final String NAV_FIRST="NAV_FIRST";
    public static final String NAV_NEXT="NAV_NEXT";
    public static final String NAV_PREV="NAV_PREV";
    public static final String NAV_LAST="NAV_LAST";

    public static final String INACCESSIBLE_FILE_WARNING="INACCESSIBLE_FILE_WARNING";

    /**
     * HIGHLIGHT_ keys name styles for whole changes, for in-line CHARACTER_ changes, for merge
     * states and markers, and for the block separator in selected and unselected forms.
     */
    public static final String HIGHLIGHT_ADDED="HIGHLIGHT_ADDED";
    public static final String HIGHLIGHT_DELETED="HIGHLIGHT_DELETED";
    public static final String HIGHLIGHT_CHANGED="HIGHLIGHT_CHANGED";
    public static final String HIGHLIGHT_CHARACTER_ADDED="HIGHLIGHT_CHARACTER_ADDED";
    public static final String HIGHLIGHT_CHARACTER_DELETED="HIGHLIGHT_CHARACTER_DELETED";
    public static final String HIGHLIGHT_CHARACTER_CHANGED="HIGHLIGHT_CHARACTER_CHANGED";
    public static final String HIGHLIGHT_MERGED="HIGHLIGHT_MERGED";
    public static final String HIGHLIGHT_UNCHOSEN="HIGHLIGHT_UNCHOSEN";
    public static final String HIGHLIGHT_CONFLICT="HIGHLIGHT_CONFLICT";
    public static final String HIGHLIGHT_DELETION_MARKER="HIGHLIGHT_DELETION_MARKER";
    public static final String HIGHLIGHT_ADDED_MARKER="HIGHLIGHT_ADDED_MARKER";
    public static final String HIGHLIGHT_BLOCK_SEPARATOR="HIGHLIGHT_BLOCK_SEPARATOR";
    public static final String HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED="HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED";


    /**
     * ACC_ values label the left and right overview panes, plus the text for when no difference is
     * selected.
     */
    public static final String ACC_OVERVIEW_LEFT="ACC_OVERVIEW_LEFT";
    public static final String ACC_OVERVIEW_RIGHT="ACC_OVERVIEW_RIGHT";
    public static final String ACC_OVERVIEW_NO_DIFF_SELECTED="ACC_OVERVIEW_NO_DIFF_SELECTED";
    public static final String LOCATE_IN_OVERVIEW_ACTION_NAME="LOCATE_IN_OVERVIEW_ACTION_NAME";
    public static final String LOCK_SCROLLING_ACTION_NAME="LOCK_SCROLLING_ACTION_NAME";
    /**
     * CLICK_TO has one {0} slot, which completes the phrase "Κάντε κλικ στο".
     */
    public static final String CLICK_TO="CLICK_TO";
    public static final String RIGHT_CLICK_FOR_OPTIONS="RIGHT_CLICK_FOR_OPTIONS";

    /**
     * To add a key, add a row to contents and a matching constant here. Nothing checks the two
     * against each other at compile time.
     */
    public static final String HIGHLIGHT_SELECTION_STYLE="HIGHLIGHT_SELECTION_STYLE";


}
