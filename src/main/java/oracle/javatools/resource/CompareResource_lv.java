/*
 * Supplies the Latvian text for a file comparison and merge view through the standard
 * ListResourceBundle lookup. ResourceBundle calls getContents, which returns the shared static
 * table of key and value rows. The public String constants let callers name each key without
 * retyping the literal. Each constant holds its own name as its value, so a constant and the first
 * column of its row must match exactly. If they drift apart, a lookup by that key falls back to a
 * parent bundle or throws MissingResourceException.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * The _lv suffix follows the ResourceBundle naming convention, so getBundle picks this class for a
 * locale whose language is Latvian when the base name is CompareResource.
 */
public class CompareResource_lv extends ListResourceBundle {
  /**
   * ResourceBundle.getBundle creates bundle classes by reflection through a public no-argument
   * constructor, so this constructor must stay public and take no arguments.
   */
  public CompareResource_lv() {
  }

  /**
   * Returns the static array itself rather than a copy, and ListResourceBundle builds its key map
   * from it. Each key therefore needs to appear only once, and the order of the rows has no effect
   * on lookups.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Each row is a key followed by its Latvian value. Values containing {0}, {1} and so on are
   * java.text.MessageFormat style patterns, and the caller fills in the arguments. For example,
   * TIP_FORMAT_PLURAL with the arguments "Papildinājums", 12 and 3 gives "Papildinājums: rindiņa
   * 12 (3 rindiņas)". The SINGULAR variant differs only in the noun form, so the caller picks the
   * key by line count. The DESCRIPTION values embed <br>, which breaks lines only where the text
   * is rendered as HTML.
   */
  static final Object[][] contents = {
  { "WEDGE_SPLITTER_OFFCENTER_TOOLTIP", "Velciet, lai mainītu izmērus, veiciet dubultklikšķi, lai atiestatītu sākotnējo lielumu" },
  { "WEDGE_SPLITTER_CENTERED_TOOLTIP", "Velciet, lai mainītu izmērus" },
  { "REPLACE_ACTION_NAME", "Aizstāt blakusesošo atšķirību" },
  { "INSERT_ACTION_NAME", "Ievietot aiz blakusesošās atšķirības" },
  { "REMOVE_ACTION_NAME", "Dzēst atšķirību" },
  { "RESOLVE_ACTION_NAME", "Atzīmēt kā atrisinātu" },
  { "RESOLVE_ALL_ACTION_NAME", "Atzīmēt visu kā atrisinātu" },
  { "INSERT_AT_ACTION_NAME", "Ievietot blakusesošajā pozīcijā" },
  { "ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME", "Apstiprināt kreiso, tad labo pusi" },
  { "ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME", "Apstiprināt labo, tad kreiso pusi" },
  { "APPLY_ALL_DIFFERENCES_ACTION_NAME", "Lietot visas izmaiņas šajā pusē" },
  { "CONFIRM_APPLY_ALL_CHANGES", "Vai lietot visas izmaiņas no šīs puses, zaudējot jau sapludinātās manuālās izmaiņas?" },
  { "CONFIRM_APPLY_ALL_CHANGES_TITLE", "Apstiprināt izmaiņu lietošanu" },
  // first format parameter is base title
  { "TITLE_READ_ONLY", "{0} (tikai skatīt)"},
  // format parameter is base title
  { "TOOLTIP_READ_ONLY", "{0} (tikai skatīt)"},
  { "TOOLTIP_MODIFIED", "{0} (modificēts)"},
  { "TITLE_EDITABLE", "{0} (rediģējams)"},
  { "TOOLTIP_EDITABLE", "{0} (rediģējams)"},
  { "ADDITION_DESCRIPTION", "Papildinājums<br>Rindiņa {0} no {1}<br>{2} rindiņas" },
  { "CHANGE_DESCRIPTION", "Mainīšana<br>Rindiņa {0}–{1} no {2}<br>Rindiņa {3}–{4} no {5}" },
  { "REMOVAL_DESCRIPTION", "Noņemšana<br>Rindiņa {0} no {1}<br>{2} rindiņas" },
  { "ADDITION", "Papildinājums" },
  { "CHANGE", "Mainīt" },
  { "DELETION", "Dzēšana" },
  // format args are: type, line number
  { "TIP_FORMAT_BASIC", "{0}: rindiņa {1}" },
  // format args are: type, line number, number of lines
  { "TIP_FORMAT_PLURAL", "{0}: rindiņa {1} ({2} rindiņas)" },
  // format args are: type, line number, number of lines
  { "TIP_FORMAT_SINGULAR", "{0}: rindiņa {1} ({2} rindiņa)" },
  { "NAV_FIRST", "Doties uz pirmo atšķirību" },
  { "NAV_NEXT", "Doties uz nākamo atšķirību" },
  { "NAV_PREV", "Doties uz iepriekšējo atšķirību" },
  { "NAV_LAST", "Doties uz pēdējo atšķirību" },
  { "INACCESSIBLE_FILE_WARNING", "Brīdinājums: fails nav pieejams"},
  { "HIGHLIGHT_ADDED", "Salīdzināt pēc pievienotajām rakstzīmēm"},
  { "HIGHLIGHT_DELETED", "Salīdzināt pēc dzēstajām rakstzīmēm"},
  { "HIGHLIGHT_CHANGED", "Salīdzināt pēc mainītajām rakstzīmēm"},
  { "HIGHLIGHT_CHARACTER_ADDED", "Salīdzināt pēc pievienotajām iekļautajām rakstzīmēm"},
  { "HIGHLIGHT_CHARACTER_DELETED", "Salīdzināt pēc dzēstajām iekļautajām rakstzīmēm"},
  { "HIGHLIGHT_CHARACTER_CHANGED", "Salīdzināt pēc mainītajām iekļautajām rakstzīmēm"},
  { "HIGHLIGHT_MERGED", "Salīdzināt pēc sapludinātajām rakstzīmēm"},
  { "HIGHLIGHT_UNCHOSEN", "Salīdzināt pēc nesapludinātajām rakstzīmēm"},
  { "HIGHLIGHT_CONFLICT", "Salīdzināt pēc neatrisinātās sapludināšanas rakstzīmēm"},
  { "HIGHLIGHT_DELETION_MARKER", "Salīdzināt pēc noņemto rakstzīmju marķiera"},
  { "HIGHLIGHT_ADDED_MARKER", "Salīdzināt pēc pievienoto rakstzīmju marķiera"},
  { "HIGHLIGHT_BLOCK_SEPARATOR", "Salīdzināt pēc bloku atdalītāja (atlasīts)"},
  { "HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED", "Salīdzināt pēc bloku atdalītāja (nav atlasīts)"},
  { "ACC_OVERVIEW_LEFT", "Salīdzinājuma kreisās puses pārskats"},
  { "ACC_OVERVIEW_RIGHT", "Salīdzinājuma labās puses pārskats"},
  { "ACC_OVERVIEW_NO_DIFF_SELECTED", "Nav atlasīta neviena atšķirība"},
  { "LOCATE_IN_OVERVIEW_ACTION_NAME", "Atrast atšķirību pārskatā" },
  { "LOCK_SCROLLING_ACTION_NAME", "Bloķēt ritināšanu" },
  // format parameter is an explanation of the action
  { "CLICK_TO", "Noklikšķināt, lai {0}"},
  { "RIGHT_CLICK_FOR_OPTIONS", "Noklikšķiniet ar peles labo pogu, lai skatītu citas rediģēšanas opcijas"},
  // used as the description of the color that indicates a row is selected
  { "HIGHLIGHT_SELECTION_STYLE", "Rinda atlasīta"}
  };

  /**
   * Key constants, in the same order as the table rows. Adding a message means adding both a row
   * and a constant with the identical string.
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
  // first format parameter is base title
  public static final String TITLE_READ_ONLY = "TITLE_READ_ONLY";
  // format parameter is base title
  public static final String TOOLTIP_READ_ONLY = "TOOLTIP_READ_ONLY";
  /**
   * TOOLTIP_MODIFIED, TITLE_EDITABLE and TOOLTIP_EDITABLE take the base title as {0}, just like
   * the read-only keys above.
   */
  public static final String TOOLTIP_MODIFIED = "TOOLTIP_MODIFIED";
  public static final String TITLE_EDITABLE = "TITLE_EDITABLE";
  public static final String TOOLTIP_EDITABLE = "TOOLTIP_EDITABLE";
  /**
   * ADDITION_DESCRIPTION and REMOVAL_DESCRIPTION each take three arguments, while
   * CHANGE_DESCRIPTION takes six (a start, end and total for each side). A caller that passes too
   * few arguments leaves the extra placeholders unformatted in the output.
   */
  public static final String ADDITION_DESCRIPTION = "ADDITION_DESCRIPTION";
  public static final String CHANGE_DESCRIPTION = "CHANGE_DESCRIPTION";
  public static final String REMOVAL_DESCRIPTION = "REMOVAL_DESCRIPTION";
  /**
   * These three values are bare words without placeholders, unlike the DESCRIPTION patterns above
   * them.
   */
  public static final String ADDITION = "ADDITION";
  public static final String CHANGE = "CHANGE";
  public static final String DELETION = "DELETION";
  // format args are: type, line number
  public static final String TIP_FORMAT_BASIC = "TIP_FORMAT_BASIC";
  // format args are: type, line number, number of lines
  public static final String TIP_FORMAT_PLURAL = "TIP_FORMAT_PLURAL";
  // format args are: type, line number, number of lines
  public static final String TIP_FORMAT_SINGULAR = "TIP_FORMAT_SINGULAR";
  /**
   * The four navigation labels carry no arguments and can be used as they are.
   */
  public static final String NAV_FIRST = "NAV_FIRST";
  public static final String NAV_NEXT = "NAV_NEXT";
  public static final String NAV_PREV = "NAV_PREV";
  public static final String NAV_LAST = "NAV_LAST";
  public static final String INACCESSIBLE_FILE_WARNING = "INACCESSIBLE_FILE_WARNING";
  /**
   * The HIGHLIGHT_ keys name the highlight styles in the Latvian "Salīdzināt pēc …" form.
   * HIGHLIGHT_SELECTION_STYLE, at the end of the class, belongs to the same group.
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
   * The ACC_ keys hold text for the left and right overview areas and for the case where no
   * difference is selected.
   */
  public static final String ACC_OVERVIEW_LEFT = "ACC_OVERVIEW_LEFT";
  public static final String ACC_OVERVIEW_RIGHT = "ACC_OVERVIEW_RIGHT";
  public static final String ACC_OVERVIEW_NO_DIFF_SELECTED = "ACC_OVERVIEW_NO_DIFF_SELECTED"; 
  public static final String LOCATE_IN_OVERVIEW_ACTION_NAME = "LOCATE_IN_OVERVIEW_ACTION_NAME";
  public static final String LOCK_SCROLLING_ACTION_NAME = "LOCK_SCROLLING_ACTION_NAME";
  // format parameter is an explanation of the action
  public static final String CLICK_TO = "CLICK_TO";
  /**
   * RIGHT_CLICK_FOR_OPTIONS is a complete sentence with no placeholder, unlike CLICK_TO just
   * above, which needs its {0} filled.
   */
  public static final String RIGHT_CLICK_FOR_OPTIONS = "RIGHT_CLICK_FOR_OPTIONS";
  // used as the description of the color that indicates a row is selected
  public static final String HIGHLIGHT_SELECTION_STYLE = "HIGHLIGHT_SELECTION_STYLE";

}
