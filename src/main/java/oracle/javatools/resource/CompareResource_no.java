/*
 * Holds the Norwegian text of the compare-and-merge view as key/value pairs, which ResourceBundle
 * returns for the no locale under the base name oracle.javatools.resource.CompareResource.
 * ListResourceBundle reads contents through getContents, and the constants below give callers
 * compile-checked names for the same keys. Lookups for keys this table lacks continue in the
 * parent bundle.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * The class must stay public with a usable no-argument constructor, because getBundle instantiates
 * it reflectively when the no locale is requested.
 */
public class CompareResource_no extends ListResourceBundle {
  /**
   * Returns the static table itself. ListResourceBundle fetches it once, on the first lookup, and
   * from then on answers from the map it built, so row order has no effect on which text a key
   * returns.
   */
  @Override
  public Object[][] getContents() {
    return contents;
  }
  
  /**
   * Every row pairs a key with its Norwegian text. A null in a row causes NullPointerException
   * while the map is built, and of two rows with the same key the later one wins. The {n} markers
   * are argument slots in MessageFormat syntax, and their numbers have to be kept when rewording;
   * <br> is an HTML line break for multi-line displays. A lone single quote in a MessageFormat
   * pattern starts quoted text, so any new apostrophe must be doubled.
   */
  static final Object[][] contents = {
    { "WEDGE_SPLITTER_OFFCENTER_TOOLTIP", "Dra for å endre størrelse, dobbeltklikk for å tilbakestille til opprinnelig størrelse" },
    { "WEDGE_SPLITTER_CENTERED_TOOLTIP", "Dra for å endre størrelse" },
    { "REPLACE_ACTION_NAME", "Erstatt tilstøtende forskjell" },
    { "INSERT_ACTION_NAME", "Sett inn etter tilstøtende forskjell" },
    { "REMOVE_ACTION_NAME", "Slett forskjell" },
    { "RESOLVE_ACTION_NAME", "Merk som løst" },
    { "RESOLVE_ALL_ACTION_NAME", "Merk alle som løst" },
    { "INSERT_AT_ACTION_NAME", "Sett inn ved tilstøtende posisjon" },
    { "ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME", "Godta venstre og deretter høyre side" },
    { "ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME", "Godta høyre og deretter venstre side" },
    { "APPLY_ALL_DIFFERENCES_ACTION_NAME", "Bruk alle endringer på denne siden" },
    { "CONFIRM_APPLY_ALL_CHANGES", "Bruke alle endringer fra denne siden, slik at eventuelle manuelle endringer som allerede er slått sammen, går tapt?" },
    { "CONFIRM_APPLY_ALL_CHANGES_TITLE", "Bekreft bruk av endringer" },
     
    { "TITLE_READ_ONLY", "{0} (Skrivebeskyttet)" },
    { "TOOLTIP_READ_ONLY", "{0} (Skrivebeskyttet)" },
    { "TOOLTIP_MODIFIED", "{0} (Endret)" },
    { "TITLE_EDITABLE", "{0} (Kan redigeres)" },
    { "TOOLTIP_EDITABLE", "{0} (Kan redigeres)" },
    
    { "ADDITION_DESCRIPTION", "Tillegg<br>Linje {0} av {1}<br>{2} linjer" },
    { "CHANGE_DESCRIPTION", "Endring<br>Linje {0} til {1} av {2}<br>Linje {3} til {4} av {5}" },
    { "REMOVAL_DESCRIPTION", "Fjerning<br>Linje {0} av {1}<br>{2} linjer" },
    { "ADDITION", "Tillegg" },
    { "CHANGE", "Endring" },
    { "DELETION", "Sletting" },
    
    { "TIP_FORMAT_BASIC", "{0}: Linje {1}" },
    { "TIP_FORMAT_PLURAL", "{0}: Linje {1} ({2} linjer)" },
    { "TIP_FORMAT_SINGULAR", "{0}: Linje {1} ({2} linje)" },
    
    { "NAV_FIRST", "Gå til første forskjell" },
    { "NAV_NEXT", "Gå til neste forskjell" },
    { "NAV_PREV", "Gå til forrige forskjell" },
    { "NAV_LAST", "Gå til siste forskjell" },
    
    { "INACCESSIBLE_FILE_WARNING", "Advarsel: Filen er ikke tilgjengelig" },
    
    { "HIGHLIGHT_ADDED", "Sammenlign tegn som er lagt til" },
    { "HIGHLIGHT_DELETED", "Sammenlign tegn som er slettet" },
    { "HIGHLIGHT_CHANGED", "Sammenlign tegn som er endret" },
    { "HIGHLIGHT_CHARACTER_ADDED", "Sammenlign linjebundne tegn som er lagt til" },
    { "HIGHLIGHT_CHARACTER_DELETED", "Sammenlign linjebundne tegn som er slettet" },
    { "HIGHLIGHT_CHARACTER_CHANGED", "Sammenlign linjebundne tegn som er endret" },
    { "HIGHLIGHT_MERGED", "Sammenlign tegn som er slått sammen" },
    { "HIGHLIGHT_UNCHOSEN", "Sammenlign tegn som ikke er slått sammen" },
    { "HIGHLIGHT_CONFLICT", "Sammenlign tegn, ikke løst sammenslåing" },
    { "HIGHLIGHT_DELETION_MARKER", "Sammenlign tegn, fjernet markør" },
    { "HIGHLIGHT_ADDED_MARKER", "Sammenlign tegn, markør lagt til" },
    { "HIGHLIGHT_BLOCK_SEPARATOR", "Sammenlign blokkskilletegn (valgt)" },
    { "HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED", "Sammenlign blokkskilletegn (ikke valgt)" },
    
    { "ACC_OVERVIEW_LEFT", "Sammenlign venstre - oversikt" },
    { "ACC_OVERVIEW_RIGHT", "Sammenlign høyre - oversikt" },
    { "ACC_OVERVIEW_NO_DIFF_SELECTED", "Ingen forskjeller er valgt" },
    { "LOCATE_IN_OVERVIEW_ACTION_NAME", "Finn forskjeller i oversikten" },
    { "LOCK_SCROLLING_ACTION_NAME", "Lås rulling" },
    { "CLICK_TO", "Klikk for å {0}" },

    { "RIGHT_CLICK_FOR_OPTIONS", "Høyreklikk for andre redigeringsvalg" },
    { "HIGHLIGHT_SELECTION_STYLE", "Linjen er valgt" }
  };
  
  /**
   * Each value repeats its constant's name and matches a key in contents. Using these constants
   * instead of literals turns a spelling slip into a compile error rather than a
   * MissingResourceException at runtime.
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
   * The read-only, modified and editable patterns put a state in parentheses after argument {0};
   * for a name such as "A.java", TITLE_READ_ONLY gives "A.java (Skrivebeskyttet)".
   */
  public static final String TITLE_READ_ONLY = "TITLE_READ_ONLY";
  public static final String TOOLTIP_READ_ONLY = "TOOLTIP_READ_ONLY";
  public static final String TOOLTIP_MODIFIED = "TOOLTIP_MODIFIED";
  public static final String TITLE_EDITABLE = "TITLE_EDITABLE";
  public static final String TOOLTIP_EDITABLE = "TOOLTIP_EDITABLE";
  /**
   * The addition and removal descriptions take three arguments; with 8, 200 and 2, the addition
   * text reads "Tillegg<br>Linje 8 av 200<br>2 linjer".
   */
  public static final String ADDITION_DESCRIPTION = "ADDITION_DESCRIPTION";
  /**
   * Expects six arguments: a first line, a last line and a total for each side in turn. For
   * example, 3, 5, 120, 4, 7, 130 yields "Endring<br>Linje 3 til 5 av 120<br>Linje 4 til 7 av
   * 130".
   */
  public static final String CHANGE_DESCRIPTION = "CHANGE_DESCRIPTION";
  public static final String REMOVAL_DESCRIPTION = "REMOVAL_DESCRIPTION";
  public static final String ADDITION = "ADDITION";
  public static final String CHANGE = "CHANGE";
  public static final String DELETION = "DELETION";
  /**
   * The basic tip holds a label and a line number. The plural and singular variants append a count
   * {2} followed by linjer or linje, so "Endring", 12 and 1 through TIP_FORMAT_SINGULAR produce
   * "Endring: Linje 12 (1 linje)".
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
