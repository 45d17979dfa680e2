/*
 * Supplies the Dutch text for a compare-and-merge view as a fixed table of key/value pairs, which
 * java.util.ResourceBundle serves for the nl locale under the base name
 * oracle.javatools.resource.CompareResource. The contents array holds the translations, and
 * getContents hands that array to ListResourceBundle. The string constants name the same keys, so
 * callers can look them up without writing literals. Keys absent here fall through to the parent
 * bundle in the usual ResourceBundle chain.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle creates this class by reflection, which relies on the implicit public
 * no-argument constructor; adding only a constructor with parameters would stop the bundle from
 * loading.
 */
public class CompareResource_nl extends ListResourceBundle {
  /**
   * ListResourceBundle calls this on the first key lookup, copies the pairs into its own map and
   * answers later lookups from that map, so changes made to the returned array after that first
   * lookup do not reach getString.
   */
  @Override
  public Object[][] getContents() {
    return contents;
  }
  
  /**
   * Each row is a key followed by its Dutch text. A null in either slot makes ListResourceBundle
   * throw NullPointerException when it builds its map, and when a key appears twice the later row
   * wins. Values containing {n} are MessageFormat-style patterns, so their indices must stay as
   * they are because the argument order comes from the caller; <br> breaks lines when the text is
   * rendered as HTML. MessageFormat treats a single quote as the start of literal text, so an
   * apostrophe added to such a value has to be written twice.
   */
  static final Object[][] contents = {
    { "WEDGE_SPLITTER_OFFCENTER_TOOLTIP", "Slepen om grootte te wijzigen, dubbelklikken om terug te brengen naar de oorspronkelijke grootte" },
    { "WEDGE_SPLITTER_CENTERED_TOOLTIP", "Slepen om grootte te wijzigen" },
    { "REPLACE_ACTION_NAME", "Aangrenzend verschil vervangen" },
    { "INSERT_ACTION_NAME", "Invoegen na aangrenzend verschil" },
    { "REMOVE_ACTION_NAME", "Verschil verwijderen" },
    { "RESOLVE_ACTION_NAME", "Markeren als opgelost" },
    { "RESOLVE_ALL_ACTION_NAME", "Alles markeren als opgelost" },
    { "INSERT_AT_ACTION_NAME", "Invoegen op aangrenzende positie" },
    { "ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME", "Eerst linker- en vervolgens rechterzijde accepteren" },
    { "ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME", "Eerst rechter- en vervolgens linkerzijde accepteren" },
    { "APPLY_ALL_DIFFERENCES_ACTION_NAME", "Alle wijzigingen op deze zijde toepassen" },
    { "CONFIRM_APPLY_ALL_CHANGES", "Wilt u alle wijzigingen op deze zijde toepassen? Alle handmatige wijzigingen die al zijn samengevoegd, gaan hierbij verloren gaan." },
    { "CONFIRM_APPLY_ALL_CHANGES_TITLE", "Toepassen van wijzigingen bevestigen" },
     
    { "TITLE_READ_ONLY", "{0} (Alleen bekijken)" },
    { "TOOLTIP_READ_ONLY", "{0} (Alleen bekijken)" },
    { "TOOLTIP_MODIFIED", "{0} (Gewijzigd)" },
    { "TITLE_EDITABLE", "{0} (Bewerkbaar)" },
    { "TOOLTIP_EDITABLE", "{0} (Bewerkbaar)" },
    
    { "ADDITION_DESCRIPTION", "Toevoeging<br>Regel {0} van {1}<br>{2} regels" },
    { "CHANGE_DESCRIPTION", "Wijziging<br>Regels {0} t/m {1} van {2}<br>Regels {3} t/m {4} van {5}" },
    { "REMOVAL_DESCRIPTION", "Verwijderen<br>Regel {0} van {1}<br>{2} regels" },
    { "ADDITION", "Optelling" },
    { "CHANGE", "Wijzigen" },
    { "DELETION", "Verwijdering" },
    
    { "TIP_FORMAT_BASIC", "{0}: regel {1}" },
    { "TIP_FORMAT_PLURAL", "{0}: regel {1} ({2} regels)" },
    { "TIP_FORMAT_SINGULAR", "{0}: regel {1} ({2} regel)" },
    
    { "NAV_FIRST", "Naar eerste verschil" },
    { "NAV_NEXT", "Naar volgende verschil" },
    { "NAV_PREV", "Naar vorige verschil" },
    { "NAV_LAST", "Naar laatste verschil" },
    
    { "INACCESSIBLE_FILE_WARNING", "Waarschuwing: kan bestand niet benaderen." },
    
    { "HIGHLIGHT_ADDED", "Toegevoegde tekens vergelijken" },
    { "HIGHLIGHT_DELETED", "Verwijderde tekens vergelijken" },
    { "HIGHLIGHT_CHANGED", "Gewijzigde tekens vergelijken" },
    { "HIGHLIGHT_CHARACTER_ADDED", "Toegevoegde inline-tekens vergelijken" },
    { "HIGHLIGHT_CHARACTER_DELETED", "Verwijderde inline-tekens vergelijken" },
    { "HIGHLIGHT_CHARACTER_CHANGED", "Gewijzigde inline-tekens vergelijken" },
    { "HIGHLIGHT_MERGED", "Samengevoegde tekens vergelijken" },
    { "HIGHLIGHT_UNCHOSEN", "Niet-samengevoegde tekens vergelijken" },
    { "HIGHLIGHT_CONFLICT", "Tekens van niet-herleide samenvoeging vergelijken" },
    { "HIGHLIGHT_DELETION_MARKER", "Markering voor vergelijken verwijderde tekens" },
    { "HIGHLIGHT_ADDED_MARKER", "Markering voor vergelijken toegevoegde tekens" },
    { "HIGHLIGHT_BLOCK_SEPARATOR", "Scheidingsteken voor vergelijkingen blok (geselecteerd)" },
    { "HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED", "Scheidingsteken voor vergelijkingen blok (niet-geselecteerd)" },
    
    { "ACC_OVERVIEW_LEFT", "Overzicht links vergelijken" },
    { "ACC_OVERVIEW_RIGHT", "Overzicht rechts vergelijken" },
    { "ACC_OVERVIEW_NO_DIFF_SELECTED", "Geen verschillen geselecteerd" },
    { "LOCATE_IN_OVERVIEW_ACTION_NAME", "Verschil in overzicht lokaliseren" },
    { "LOCK_SCROLLING_ACTION_NAME", "Schuiven blokkeren" },
    { "CLICK_TO", "Klikken voor {0}" },

    { "RIGHT_CLICK_FOR_OPTIONS", "Klikken met de rechtermuisknop voor meer bewerkingsopties" },
    { "HIGHLIGHT_SELECTION_STYLE", "Regel geselecteerd" }
  };
  
  /**
   * Each constant's value equals its own name and appears as a key in contents. Referring to a
   * misspelt constant fails to compile, whereas a misspelt literal would only fail at lookup time
   * with MissingResourceException.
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
   * The title and tooltip patterns put a state in parentheses after argument {0}; for example, a
   * name such as "A.java" with TITLE_READ_ONLY becomes "A.java (Alleen bekijken)".
   */
  public static final String TITLE_READ_ONLY = "TITLE_READ_ONLY";
  public static final String TOOLTIP_READ_ONLY = "TOOLTIP_READ_ONLY";
  public static final String TOOLTIP_MODIFIED = "TOOLTIP_MODIFIED";
  public static final String TITLE_EDITABLE = "TITLE_EDITABLE";
  public static final String TOOLTIP_EDITABLE = "TOOLTIP_EDITABLE";
  /**
   * ADDITION_DESCRIPTION and REMOVAL_DESCRIPTION each take three arguments; with 8, 200 and 2, the
   * addition text becomes "Toevoeging<br>Regel 8 van 200<br>2 regels".
   */
  public static final String ADDITION_DESCRIPTION = "ADDITION_DESCRIPTION";
  /**
   * Takes six arguments: a first line, a last line and a total for one side, then the same three
   * for the other side. For example, 3, 5, 120, 4, 7, 130 yields "Wijziging<br>Regels 3 t/m 5 van
   * 120<br>Regels 4 t/m 7 van 130".
   */
  public static final String CHANGE_DESCRIPTION = "CHANGE_DESCRIPTION";
  public static final String REMOVAL_DESCRIPTION = "REMOVAL_DESCRIPTION";
  public static final String ADDITION = "ADDITION";
  public static final String CHANGE = "CHANGE";
  public static final String DELETION = "DELETION";
  /**
   * TIP_FORMAT_BASIC takes a label and a line number. The plural and singular forms add a count in
   * {2} and differ only in the noun after it, regels versus regel, so "Wijzigen", 12 and 1 give
   * "Wijzigen: regel 12 (1 regel)" through the singular form.
   */
  public static final String TIP_FORMAT_BASIC = "TIP_FORMAT_BASIC";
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
  public static final String HIGHLIGHT_CHARACTER_DELETED = "HIGHLIGHT_CHARACTER_DELETED";
  public static final String HIGHLIGHT_CHARACTER_CHANGED = "HIGHLIGHT_CHARACTER_CHANGED";
  public static final String HIGHLIGHT_MERGED = "HIGHLIGHT_MERGED";
  public static final String HIGHLIGHT_UNCHOSEN = "HIGHLIGHT_UNCHOSEN";
  public static final String HIGHLIGHT_CONFLICT = "HIGHLIGHT_CONFLICT";
  public static final String HIGHLIGHT_DELETION_MARKER = "HIGHLIGHT_DELETION_MARKER";
  public static final String HIGHLIGHT_ADDED_MARKER = "HIGHLIGHT_ADDED_MARKER";
  public static final String HIGHLIGHT_BLOCK_SEPARATOR = "HIGHLIGHT_BLOCK_SEPARATOR";
  public static final String HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED = "HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED";
  public static final String ACC_OVERVIEW_LEFT = "ACC_OVERVIEW_LEFT";
  public static final String ACC_OVERVIEW_RIGHT = "ACC_OVERVIEW_RIGHT";
  public static final String ACC_OVERVIEW_NO_DIFF_SELECTED = "ACC_OVERVIEW_NO_DIFF_SELECTED";
  public static final String LOCATE_IN_OVERVIEW_ACTION_NAME = "LOCATE_IN_OVERVIEW_ACTION_NAME";
  public static final String LOCK_SCROLLING_ACTION_NAME = "LOCK_SCROLLING_ACTION_NAME";
  public static final String CLICK_TO = "CLICK_TO";
  public static final String RIGHT_CLICK_FOR_OPTIONS = "RIGHT_CLICK_FOR_OPTIONS";
  public static final String HIGHLIGHT_SELECTION_STYLE = "HIGHLIGHT_SELECTION_STYLE";
}
