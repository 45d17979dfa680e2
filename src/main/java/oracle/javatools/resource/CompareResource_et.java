/*
 * Supplies the Estonian text for the same compare and merge keys, as a ListResourceBundle whose
 * lookup map is built from getContents. It covers action names, navigation, highlight styles,
 * accessibility names and tooltips. Every key here has a String constant of the same name, and
 * values with numbered braces take arguments from the caller. Word order follows Estonian, so a
 * slot may sit in a different place in the sentence than in other languages.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * getBundle resolves Estonian locales to this class through the et suffix on the base name
 * CompareResource in this package. Renaming the class or moving it breaks that match.
 */
public class CompareResource_et extends ListResourceBundle {
  @Override
  public Object[][] getContents() {
    // Hands ListResourceBundle the shared static array directly. A null key or value in any row
    // makes the first lookup fail with a NullPointerException instead of returning text.
    return contents;
  }
  
  /**
   * Rows pair a key with its Estonian text, and no key may appear twice, since the built map holds
   * one value per key. Letters such as õ, ä and ü need the source compiled in the encoding it was
   * saved in. The closing comma after the last row adds nothing.
   */
  final static Object[][] contents = { 
      {"WEDGE_SPLITTER_OFFCENTER_TOOLTIP" , "Suuruse muutmiseks lohistage, originaalsuuruse taastamiseks topeltklõpsake"},
      {"WEDGE_SPLITTER_CENTERED_TOOLTIP"  , "Suuruse muutmiseks lohistage"},
      {"REPLACE_ACTION_NAME"                  , "Asenda külgnev erinevus"},
      {"INSERT_ACTION_NAME"                   , "Sisesta pärast külgnevat erinevust"},
      {"REMOVE_ACTION_NAME"                   , "Kustuta erinevus"},
      {"RESOLVE_ACTION_NAME"                  , "Märgi lahendatuks"},
      {"RESOLVE_ALL_ACTION_NAME"              , "Märgi kõik lahendatuks"},
      {"INSERT_AT_ACTION_NAME"                , "Sisesta kõrvalasuvale kohale"},
      {"ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME"   , "Aktsepteeri esmalt vasak ja siis parem pool"},
      {"ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME"   , "Aktsepteeri esmalt parem ja siis vasak pool"},
      {"APPLY_ALL_DIFFERENCES_ACTION_NAME"    , "Rakenda kõik muudatused sellel poolel"},
      {"CONFIRM_APPLY_ALL_CHANGES"            , "Kas soovite rakendada kõik muudatused sellel poolel, nii et kõik juba ühendatud käsitsi tehtud muudatused lähevad kaotsi?"},
      {"CONFIRM_APPLY_ALL_CHANGES_TITLE"      , "Muudatuste rakendamise kinnitus"},
      {"TITLE_READ_ONLY"                      , "{0} (Kirjutuskaitstud)"},
      {"TOOLTIP_READ_ONLY"                    , "{0} (Kirjutuskaitstud)"},
      {"TOOLTIP_MODIFIED"                     , "{0} (Muudetud)"},
      {"TITLE_EDITABLE"                       , "{0} (Redigeeritav)"},
      {"TOOLTIP_EDITABLE"                     , "{0} (Redigeeritav)"},
      {"ADDITION_DESCRIPTION"                 , "Lisatud<br>Rida {0} üksusest {1}<br>{2} rida"},
      {"CHANGE_DESCRIPTION"                   , "Muudetud<br>Rida {0} kuni rida {1} üksusest {2}<br>Rida {3} kuni {4} üksusest {5}"},
      {"REMOVAL_DESCRIPTION"                  , "Eemaldatud<br>Rida {0} üksusest {1}<br>{2} rida"},
      {"ADDITION"                             , "Lisa"},
      {"CHANGE"                               , "Muuda"},
      {"DELETION"                             , "Kustuta"},
      {"TIP_FORMAT_BASIC"                     , "{0}: Rida {1}"},
      {"TIP_FORMAT_PLURAL"                    , "{0}: Rida {1} ({2} rida)"},
      {"TIP_FORMAT_SINGULAR"                  , "{0}: Rida {1} ({2} rida)"},
      {"NAV_FIRST"                            , "Mine esimese erinevuse juurde"},
      {"NAV_NEXT"                             , "Mine järgmise erinevuse juurde"},
      {"NAV_PREV"                             , "Mine eelmise erinevuse juurde"},
      {"NAV_LAST"                             , "Mine viimase erinevuse juurde"},
      {"INACCESSIBLE_FILE_WARNING"            , "Hoiatus. Failile ei pääse juurde"},
      {"HIGHLIGHT_ADDED"                      , "Võrdle lisatud märke"},
      {"HIGHLIGHT_DELETED"                    , "Võrdle kustutatud märke"},
      {"HIGHLIGHT_CHANGED"                    , "Võrdle muudetud märke"},
      {"HIGHLIGHT_CHARACTER_ADDED"            , "Võrdle lisatud reasiseseid märke"},
      {"HIGHLIGHT_CHARACTER_DELETED"          , "Võrdle kustutatud reasiseseid märke"},
      {"HIGHLIGHT_CHARACTER_CHANGED"          , "Võrdle muudetud reasiseseid märke"},
      {"HIGHLIGHT_MERGED"                     , "Võrdle ühendatud märke"},
      {"HIGHLIGHT_UNCHOSEN"                   , "Võrdle ühendamata märke"},
      {"HIGHLIGHT_CONFLICT"                   , "Võrdle lahendamata ühendamisega märke"},
      {"HIGHLIGHT_DELETION_MARKER"            , "Võrdle eemaldatud markeriga märke"},
      {"HIGHLIGHT_ADDED_MARKER"               , "Võrdle lisatud markeriga märke"},
      {"HIGHLIGHT_BLOCK_SEPARATOR"            , "Võrdle ploki eraldajat (valitud)"},
      {"HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED" , "Võrdle ploki eraldajat (valimata)"},
      {"ACC_OVERVIEW_LEFT"                    , "Vasaku võrdluse ülevaade"},
      {"ACC_OVERVIEW_RIGHT"                   , "Parema võrdluse ülevaade"},
      {"ACC_OVERVIEW_NO_DIFF_SELECTED"        , "Erinevusi pole valitud"},
      {"LOCATE_IN_OVERVIEW_ACTION_NAME"       , "Otsi erinevusi ülevaates"},
      {"LOCK_SCROLLING_ACTION_NAME"           , "Lukusta kerimine"},           
      {"CLICK_TO"                             , "Toimingu ({0}) tegemiseks klõpsake"},
      {"RIGHT_CLICK_FOR_OPTIONS"              , "Paremklõpsake muude redigeerimisvalikute kuvamiseks"},
      {"HIGHLIGHT_SELECTION_STYLE"            , "Valitud rida"},
      
  };

    /**
     * The constants repeat the row keys word for word, so code can name a key by constant and
     * catch a misspelling when compiling. Changing a row key without changing its constant leaves
     * the constant pointing at no text in this bundle.
     */
    public final static String WEDGE_SPLITTER_OFFCENTER_TOOLTIP = "WEDGE_SPLITTER_OFFCENTER_TOOLTIP";
    public final static String WEDGE_SPLITTER_CENTERED_TOOLTIP = "WEDGE_SPLITTER_CENTERED_TOOLTIP";
    public final static String REPLACE_ACTION_NAME = "REPLACE_ACTION_NAME";
    public final static String INSERT_ACTION_NAME = "INSERT_ACTION_NAME";
    public final static String REMOVE_ACTION_NAME = "REMOVE_ACTION_NAME";
    public final static String RESOLVE_ACTION_NAME = "RESOLVE_ACTION_NAME";
    public final static String RESOLVE_ALL_ACTION_NAME = "RESOLVE_ALL_ACTION_NAME";
    public final static String INSERT_AT_ACTION_NAME = "INSERT_AT_ACTION_NAME";
    public final static String ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME = "ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME";
    public final static String ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME = "ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME";
    public final static String APPLY_ALL_DIFFERENCES_ACTION_NAME = "APPLY_ALL_DIFFERENCES_ACTION_NAME";
    public final static String CONFIRM_APPLY_ALL_CHANGES = "CONFIRM_APPLY_ALL_CHANGES";
    public final static String CONFIRM_APPLY_ALL_CHANGES_TITLE = "CONFIRM_APPLY_ALL_CHANGES_TITLE";
    /**
     * The title and tooltip keys for the read-only state share the text "{0} (Kirjutuskaitstud)"
     * but can be changed apart. With aruanne.txt as the argument the title reads "aruanne.txt
     * (Kirjutuskaitstud)".
     */
    public final static String TITLE_READ_ONLY = "TITLE_READ_ONLY";
    public final static String TOOLTIP_READ_ONLY = "TOOLTIP_READ_ONLY";
    public final static String TOOLTIP_MODIFIED = "TOOLTIP_MODIFIED";
    public final static String TITLE_EDITABLE = "TITLE_EDITABLE";
    public final static String TOOLTIP_EDITABLE = "TOOLTIP_EDITABLE";
    /**
     * ADDITION_DESCRIPTION keeps the {0}, {1}, {2} order of the other languages. Arguments 5, 40
     * and 3 give "Lisatud<br>Rida 5 üksusest 40<br>3 rida", and the <br> tags break lines only
     * when the text is shown as HTML.
     */
    public final static String ADDITION_DESCRIPTION = "ADDITION_DESCRIPTION";
    /**
     * CHANGE_DESCRIPTION must keep all six slots. Arguments 3, 7, 120, 4, 9, 118 produce
     * "Muudetud<br>Rida 3 kuni rida 7 üksusest 120<br>Rida 4 kuni 9 üksusest 118".
     */
    public final static String CHANGE_DESCRIPTION = "CHANGE_DESCRIPTION";
    public final static String REMOVAL_DESCRIPTION = "REMOVAL_DESCRIPTION";
    public final static String ADDITION = "ADDITION";
    public final static String CHANGE = "CHANGE";
    public final static String DELETION = "DELETION";
    public final static String TIP_FORMAT_BASIC = "TIP_FORMAT_BASIC";
    /**
     * In Estonian, TIP_FORMAT_PLURAL and TIP_FORMAT_SINGULAR hold the same text, so the choice
     * between them does not change the output. "Lisa", 12 and 4 give "Lisa: Rida 12 (4 rida)", and
     * a count of 1 gives "Lisa: Rida 12 (1 rida)".
     */
    public final static String TIP_FORMAT_PLURAL = "TIP_FORMAT_PLURAL";
    public final static String TIP_FORMAT_SINGULAR = "TIP_FORMAT_SINGULAR";
    public final static String NAV_FIRST = "NAV_FIRST";
    public final static String NAV_NEXT = "NAV_NEXT";
    public final static String NAV_PREV = "NAV_PREV";
    public final static String NAV_LAST = "NAV_LAST";
    public final static String INACCESSIBLE_FILE_WARNING = "INACCESSIBLE_FILE_WARNING";
    public final static String HIGHLIGHT_ADDED = "HIGHLIGHT_ADDED";
    public final static String HIGHLIGHT_DELETED = "HIGHLIGHT_DELETED";
    public final static String HIGHLIGHT_CHANGED = "HIGHLIGHT_CHANGED";
    public final static String HIGHLIGHT_CHARACTER_ADDED = "HIGHLIGHT_CHARACTER_ADDED";
    public final static String HIGHLIGHT_CHARACTER_DELETED = "HIGHLIGHT_CHARACTER_DELETED";
    public final static String HIGHLIGHT_CHARACTER_CHANGED = "HIGHLIGHT_CHARACTER_CHANGED";
    public final static String HIGHLIGHT_MERGED = "HIGHLIGHT_MERGED";
    public final static String HIGHLIGHT_UNCHOSEN = "HIGHLIGHT_UNCHOSEN";
    public final static String HIGHLIGHT_CONFLICT = "HIGHLIGHT_CONFLICT";
    public final static String HIGHLIGHT_DELETION_MARKER = "HIGHLIGHT_DELETION_MARKER";
    public final static String HIGHLIGHT_ADDED_MARKER = "HIGHLIGHT_ADDED_MARKER";
    public final static String HIGHLIGHT_BLOCK_SEPARATOR = "HIGHLIGHT_BLOCK_SEPARATOR";
    public final static String HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED = "HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED";
    public final static String ACC_OVERVIEW_LEFT = "ACC_OVERVIEW_LEFT";
    public final static String ACC_OVERVIEW_RIGHT = "ACC_OVERVIEW_RIGHT";
    public final static String ACC_OVERVIEW_NO_DIFF_SELECTED = "ACC_OVERVIEW_NO_DIFF_SELECTED";
    public final static String LOCATE_IN_OVERVIEW_ACTION_NAME = "LOCATE_IN_OVERVIEW_ACTION_NAME";
    public final static String LOCK_SCROLLING_ACTION_NAME = "LOCK_SCROLLING_ACTION_NAME";
    /**
     * CLICK_TO places {0} in parentheses in the middle of the sentence, so the slot need not come
     * at the end. With "Lukusta kerimine" the text is "Toimingu (Lukusta kerimine) tegemiseks
     * klõpsake".
     */
    public final static String CLICK_TO = "CLICK_TO";
    public final static String RIGHT_CLICK_FOR_OPTIONS = "RIGHT_CLICK_FOR_OPTIONS";
    /**
     * The constants follow the same order as the rows in contents, which makes a key missing from
     * either list easy to spot. Lookup itself goes through the map and does not depend on that
     * order.
     */
    public final static String HIGHLIGHT_SELECTION_STYLE = "HIGHLIGHT_SELECTION_STYLE";
}
