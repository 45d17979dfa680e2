/*
 * Holds the Romanian strings for the compare and merge view in a static key and value table, which
 * ListResourceBundle turns into a map the first time a string is requested.
 * ResourceBundle.getBundle finds the class through its _ro suffix. getString then reads that map
 * and goes to the parent bundle for any key not listed here. Beside the table sit public String
 * constants whose values equal the keys, giving callers names the compiler can check. Many values
 * contain numbered placeholders and <br> markup that callers fill and render.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * Found by class name during bundle lookup and instantiated through its implicit public
 * no-argument constructor. The class name, its _ro suffix and the package must match the base name
 * callers use; otherwise a lookup for a Romanian locale would settle on a more general bundle.
 */
public class CompareResource_ro extends ListResourceBundle
{

  /**
   * ListResourceBundle invokes this when building its lookup and copies each row into a map. Rows
   * with a null key or value make that loading throw NullPointerException, and a repeated key
   * keeps only the value of its last row.
   */
  public Object[][] getContents()
  {
    // Hands back the static array without copying, so every call sees the same array object and
    // the same rows.
    return contents;
  }

  /**
   * Rows pair a key with its Romanian text. Accented letters are written as Unicode escapes in
   * backslash-u form, which the compiler decodes before anything else, so these values reach
   * callers as ordinary characters. The keys here match, one for one and in the same order, those
   * of CompareResource_pt_BR in this package, so both locales answer the same set of lookups.
   */
  static final Object contents[][] = {
    {
      "WEDGE_SPLITTER_OFFCENTER_TOOLTIP", "Glisa\u0163i pentru redimensionare, clic dublu pentru resetare la dimensiunea original\u0103"
    }, 
    {
      "WEDGE_SPLITTER_CENTERED_TOOLTIP", "Glisa\u0163i pentru redimensionare"
    }, 
    {
      "REPLACE_ACTION_NAME", "\u00cenlocuire diferen\u0163\u0103 adiacent\u0103"
    }, 
    {
      "INSERT_ACTION_NAME", "Inserare dup\u0103 diferen\u0163\u0103 adiacent\u0103"
    }, 
    {
      "REMOVE_ACTION_NAME", "\u015etergere diferen\u0163\u0103"
    }, 
    {
      "RESOLVE_ACTION_NAME", "Marcare ca rezolvat(\u0103)"
    }, 
    {
      "RESOLVE_ALL_ACTION_NAME", "Marcare global\u0103 ca rezolvat(\u0103)"
    }, 
    {
      "INSERT_AT_ACTION_NAME", "Inserare la pozi\u0163ia adiacent\u0103"
    }, 
    {
      "ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME", "Acceptare partea st\u00e2ng\u0103, apoi dreapta"
    }, 
    {
      "ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME", "Acceptare partea dreapt\u0103, apoi st\u00e2nga"
    }, 
    {
      "APPLY_ALL_DIFFERENCES_ACTION_NAME", "Aplicare toate modific\u0103rile pe aceast\u0103 parte"
    }, 
    {
      "CONFIRM_APPLY_ALL_CHANGES", "Aplica\u0163i toate modific\u0103rile pe aceast\u0103 parte, pierz\u00e2nd astfel toate modific\u0103rile manuale deja fuzionate?"
    }, 
    {
      "CONFIRM_APPLY_ALL_CHANGES_TITLE", "Confirmare aplicare modific\u0103ri"
    }, 
    {
      "TITLE_READ_ONLY", "{0} (View-only)"
    }, 
    {
      "TOOLTIP_READ_ONLY", "{0} (View-only)"
    }, 
    {
      "TOOLTIP_MODIFIED", "{0} (Modificat)"
    }, 
    {
      "TITLE_EDITABLE", "{0} (Editabil)"
    }, 
    {
      "TOOLTIP_EDITABLE", "{0} (Editabil)"
    }, 
    {
      "ADDITION_DESCRIPTION", "Ad\u0103ugare<br>Linia {0} din {1}<br>{2} linii"
    }, 
    {
      "CHANGE_DESCRIPTION", "Modificare<br>Linia {0} la {1} din {2}<br>Linia {3} la {4} din {5}"
    }, 
    {
      "REMOVAL_DESCRIPTION", "Eliminare<br>Linia {0} din {1}<br>{2} linii"
    }, 
    {
      "ADDITION", "Ad\u0103ugare"
    }, 
    {
      "CHANGE", "Modificare"
    }, 
    {
      "DELETION", "\u015etergere"
    }, 
    {
      "TIP_FORMAT_BASIC", "{0}: Linia {1}"
    }, 
    {
      "TIP_FORMAT_PLURAL", "{0}: Linia {1} ({2} linii)"
    }, 
    {
      "TIP_FORMAT_SINGULAR", "{0}: Linia {1} ({2} linie)"
    }, 
    {
      "NAV_FIRST", "Deplasare la prima diferen\u0163\u0103"
    }, 
    {
      "NAV_NEXT", "Deplasare la diferen\u0163a urm\u0103toare"
    }, 
    {
      "NAV_PREV", "Deplasare la diferen\u0163a precedent\u0103"
    }, 
    {
      "NAV_LAST", "Deplasare la ultima diferen\u0163\u0103"
    }, 
    {
      "INACCESSIBLE_FILE_WARNING", "Avertisment: Fi\u015fierul este inaccesibil"
    }, 
    {
      "HIGHLIGHT_ADDED", "Comparare caractere ad\u0103ugate"
    }, 
    {
      "HIGHLIGHT_DELETED", "Comparare caractere \u015fterse"
    }, 
    {
      "HIGHLIGHT_CHANGED", "Comparare caractere modificate"
    }, 
    {
      "HIGHLIGHT_CHARACTER_ADDED", "Comparare caractere in-line ad\u0103ugate"
    }, 
    {
      "HIGHLIGHT_CHARACTER_DELETED", "Comparare caractere in-line \u015fterse"
    }, 
    {
      "HIGHLIGHT_CHARACTER_CHANGED", "Comparare caractere in-line modificate"
    }, 
    {
      "HIGHLIGHT_MERGED", "Comparare caractere fuzionate"
    }, 
    {
      "HIGHLIGHT_UNCHOSEN", "Comparare caractere nefuzionate"
    }, 
    {
      "HIGHLIGHT_CONFLICT", "Comparare caractere - Fuzionare nerezolvat\u0103"
    }, 
    {
      "HIGHLIGHT_DELETION_MARKER", "Comparare caractere - Marker eliminat"
    }, 
    {
      "HIGHLIGHT_ADDED_MARKER", "Comparare caractere - Marker ad\u0103ugat"
    }, 
    {
      "HIGHLIGHT_BLOCK_SEPARATOR", "Comparare separator blocuri (Selectat)"
    }, 
    {
      "HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED", "Comparare separator blocuri (Neselectat)"
    }, 
    {
      "ACC_OVERVIEW_LEFT", "Comparare st\u00e2nga - Trecere \u00een revist\u0103"
    }, 
    {
      "ACC_OVERVIEW_RIGHT", "Comparare dreapta - Trecere \u00een revist\u0103"
    }, 
    {
      "ACC_OVERVIEW_NO_DIFF_SELECTED", "Nu au fost selectate diferen\u0163e"
    }, 
    {
      "LOCATE_IN_OVERVIEW_ACTION_NAME", "Localizare diferen\u0163e \u00een trecerea \u00een revist\u0103"
    }, 
    {
      "LOCK_SCROLLING_ACTION_NAME", "Blocare derulare"
    },
    {
      "CLICK_TO", "Face\u0163i clic pentru {0}"
    },
    {
      "RIGHT_CLICK_FOR_OPTIONS","Face\u0163i clic dreapta pentru alte op\u0163iuni de editare"
    },
    {
      "HIGHLIGHT_SELECTION_STYLE", "Linie selectat\u0103"
    }
  };
  /**
   * Every constant here names a row of contents whose key has the same text.
   * getString(WEDGE_SPLITTER_OFFCENTER_TOOLTIP) therefore returns the first row's value. Keep this
   * list and the rows in step when adding or renaming a key, because a misspelt key only shows up
   * at lookup time as a parent-bundle value or a MissingResourceException.
   */
  public static final java.lang.String WEDGE_SPLITTER_OFFCENTER_TOOLTIP = "WEDGE_SPLITTER_OFFCENTER_TOOLTIP";
  public static final java.lang.String WEDGE_SPLITTER_CENTERED_TOOLTIP = "WEDGE_SPLITTER_CENTERED_TOOLTIP";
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
   * The title and tooltip values wrap a name given as {0} with a state in parentheses. Filled with
   * Main.java, TOOLTIP_MODIFIED yields Main.java (Modificat).
   */
  public static final String TITLE_READ_ONLY = "TITLE_READ_ONLY";
  public static final String TOOLTIP_READ_ONLY = "TOOLTIP_READ_ONLY";
  public static final String TOOLTIP_MODIFIED = "TOOLTIP_MODIFIED";
  public static final String TITLE_EDITABLE = "TITLE_EDITABLE";
  public static final String TOOLTIP_EDITABLE = "TOOLTIP_EDITABLE";
  /**
   * ADDITION_DESCRIPTION and REMOVAL_DESCRIPTION expect three arguments and CHANGE_DESCRIPTION
   * expects six, with <br> tags between their lines. For CHANGE_DESCRIPTION, the arguments 10, 14,
   * 200, 11, 15 and 210 give Modificare, then Linia 10 la 14 din 200, then Linia 11 la 15 din 210.
   */
  public static final String ADDITION_DESCRIPTION = "ADDITION_DESCRIPTION";
  public static final String CHANGE_DESCRIPTION = "CHANGE_DESCRIPTION";
  public static final String REMOVAL_DESCRIPTION = "REMOVAL_DESCRIPTION";
  public static final String ADDITION = "ADDITION";
  public static final String CHANGE = "CHANGE";
  public static final String DELETION = "DELETION";
  /**
   * The three tip formats share {0} and {1}, and only SINGULAR and PLURAL add a count as {2}.
   * Filling the plural form with Modificare, 40 and 2 gives Modificare: Linia 40 (2 linii), and
   * the basic form simply leaves the count out.
   */
  public static final String TIP_FORMAT_BASIC = "TIP_FORMAT_BASIC";
  public static final String TIP_FORMAT_PLURAL = "TIP_FORMAT_PLURAL";
  public static final String TIP_FORMAT_SINGULAR = "TIP_FORMAT_SINGULAR";
  public static final String NAV_FIRST = "NAV_FIRST";
  public static final String NAV_NEXT = "NAV_NEXT";
  public static final String NAV_PREV = "NAV_PREV";
  public static final String NAV_LAST = "NAV_LAST";
  public static final String INACCESSIBLE_FILE_WARNING = "INACCESSIBLE_FILE_WARNING";
  public static final java.lang.String HIGHLIGHT_ADDED = "HIGHLIGHT_ADDED";
  public static final java.lang.String HIGHLIGHT_DELETED = "HIGHLIGHT_DELETED";
  public static final java.lang.String HIGHLIGHT_CHANGED = "HIGHLIGHT_CHANGED";
  public static final java.lang.String HIGHLIGHT_CHARACTER_ADDED = "HIGHLIGHT_CHARACTER_ADDED";
  public static final java.lang.String HIGHLIGHT_CHARACTER_DELETED = "HIGHLIGHT_CHARACTER_DELETED";
  public static final java.lang.String HIGHLIGHT_CHARACTER_CHANGED = "HIGHLIGHT_CHARACTER_CHANGED";
  public static final java.lang.String HIGHLIGHT_MERGED = "HIGHLIGHT_MERGED";
  public static final java.lang.String HIGHLIGHT_UNCHOSEN = "HIGHLIGHT_UNCHOSEN";
  public static final java.lang.String HIGHLIGHT_CONFLICT = "HIGHLIGHT_CONFLICT";
  public static final java.lang.String HIGHLIGHT_DELETION_MARKER = "HIGHLIGHT_DELETION_MARKER";
  public static final java.lang.String HIGHLIGHT_ADDED_MARKER = "HIGHLIGHT_ADDED_MARKER";
  public static final java.lang.String HIGHLIGHT_BLOCK_SEPARATOR = "HIGHLIGHT_BLOCK_SEPARATOR";
  public static final java.lang.String HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED = "HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED";
  public static final java.lang.String ACC_OVERVIEW_LEFT = "ACC_OVERVIEW_LEFT";
  public static final java.lang.String ACC_OVERVIEW_RIGHT = "ACC_OVERVIEW_RIGHT";
  public static final java.lang.String ACC_OVERVIEW_NO_DIFF_SELECTED = "ACC_OVERVIEW_NO_DIFF_SELECTED";
  public static final java.lang.String LOCATE_IN_OVERVIEW_ACTION_NAME = "LOCATE_IN_OVERVIEW_ACTION_NAME";
  /**
   * These last constants are written without spaces around the equals sign, which changes nothing:
   * each still equals its key exactly.
   */
  public static final java.lang.String LOCK_SCROLLING_ACTION_NAME="LOCK_SCROLLING_ACTION_NAME";
  /**
   * CLICK_TO takes the rest of its sentence as {0}, so the value reads as Faceţi clic pentru
   * followed by whatever text the caller supplies.
   */
  public static final java.lang.String CLICK_TO="CLICK_TO";
  public static final java.lang.String RIGHT_CLICK_FOR_OPTIONS="RIGHT_CLICK_FOR_OPTIONS";
  public static final java.lang.String HIGHLIGHT_SELECTION_STYLE = "HIGHLIGHT_SELECTION_STYLE";






}
