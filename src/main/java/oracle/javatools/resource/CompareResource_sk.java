/*
 * Supplies Slovak text for a file comparison and merge view through the standard ResourceBundle
 * lookup. Each key is a public string constant whose value equals its own name, and the contents
 * table pairs each key with its Slovak message. ListResourceBundle calls getContents to build its
 * key map and then answers getString requests from that map. Several messages are MessageFormat
 * patterns with numbered placeholders that callers fill in, so a translator must keep the same
 * placeholder indices.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class by its _sk suffix when the requested locale's language
 * is Slovak, so the class name must keep that suffix.
 */
public class CompareResource_sk extends ListResourceBundle
{
  // This specifies the Strings in the Bundle.
  //
  static final Object[][] contents =
    {
      {CompareResource_sk.WEDGE_SPLITTER_OFFCENTER_TOOLTIP,
       "Myšou presuňte, ak chcete zmeniť veľkosť. Dvakrát kliknite, ak chcete nastaviť pôvodnú veľkosť."},
      {CompareResource_sk.WEDGE_SPLITTER_CENTERED_TOOLTIP,
       "Myšou presuňte, ak chcete zmeniť veľkosť."},
      {CompareResource_sk.REPLACE_ACTION_NAME,
       "Nahradiť susedný rozdiel"},
      {CompareResource_sk.INSERT_ACTION_NAME,
       "Vložiť po susednom rozdiele"},
      {CompareResource_sk.REMOVE_ACTION_NAME,
       "Odstrániť rozdiel"},
      {CompareResource_sk.RESOLVE_ACTION_NAME,
       "Označiť ako vyriešené"},
      {CompareResource_sk.RESOLVE_ALL_ACTION_NAME,
       "Všetko označiť ako vyriešené"},
      {CompareResource_sk.INSERT_AT_ACTION_NAME,
       "Vložiť na susednú pozíciu"},
      {CompareResource_sk.ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME,
       "Akceptovať ľavú, potom pravú stranu"},
      {CompareResource_sk.ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME,
       "Akceptovať pravú, potom ľavú stranu"},
      {CompareResource_sk.APPLY_ALL_DIFFERENCES_ACTION_NAME,
       "Použiť všetky zmeny na tejto strane"},
      {CompareResource_sk.CONFIRM_APPLY_ALL_CHANGES,
       "Použiť všetky zmeny na tejto strane, pričom sa stratia manuálne vykonané zmeny, ktoré už boli zlúčené?"},
      {CompareResource_sk.CONFIRM_APPLY_ALL_CHANGES_TITLE,
       "Potvrdiť použitie zmien"},
      {CompareResource_sk.TITLE_READ_ONLY,
       "{0} (Len na zobrazenie)"},
      {CompareResource_sk.TOOLTIP_READ_ONLY,
       "{0} (Len na zobrazenie)"},
      {CompareResource_sk.TOOLTIP_MODIFIED,
       "{0} (Modifikované)"},
      {CompareResource_sk.TITLE_EDITABLE,
       "{0} (Upraviteľné)"},
      {CompareResource_sk.TOOLTIP_EDITABLE,
       "{0} (Upraviteľné)"},
      {CompareResource_sk.ADDITION_DESCRIPTION,
       "Pridanie<br>riadok {0} z {1}<br>{2} riadky"},
      {CompareResource_sk.CHANGE_DESCRIPTION,
       "Zmena<br>riadok {0} až {1} z {2}<br>riadok {3} až {4} z {5}"},
      {CompareResource_sk.REMOVAL_DESCRIPTION,
       "Odstránenie<br>riadok {0} z {1}<br>{2} riadky"},
      {CompareResource_sk.ADDITION,
       "Pridanie"},
      {CompareResource_sk.CHANGE,
       "Zmena"},
      {CompareResource_sk.DELETION,
       "Odstránenie"},
      {CompareResource_sk.TIP_FORMAT_BASIC,
       "{0}: Riadok {1}"},
      {CompareResource_sk.TIP_FORMAT_PLURAL,
       "{0}: Riadok {1} ({2} riadkov)"},
      {CompareResource_sk.TIP_FORMAT_SINGULAR,
       "{0}: Riadok {1} ({2} riadok)"},
      {CompareResource_sk.NAV_FIRST,
       "Prejsť na prvý rozdiel"},
      {CompareResource_sk.NAV_NEXT,
       "Prejsť na nasledujúci rozdiel"},
      {CompareResource_sk.NAV_PREV,
       "Prejsť na predchádzajúci rozdiel"},
      {CompareResource_sk.NAV_LAST,
       "Prejsť na posledný rozdiel"},
      {CompareResource_sk.INACCESSIBLE_FILE_WARNING,
       "Upozornenie: súbor nie je prístupný"},
      {CompareResource_sk.HIGHLIGHT_ADDED,
       "Porovnať pridané znaky"},
      {CompareResource_sk.HIGHLIGHT_DELETED,
       "Porovnať odstránené znaky"},
      {CompareResource_sk.HIGHLIGHT_CHANGED,
       "Porovnať zmenené znaky"},
      {CompareResource_sk.HIGHLIGHT_CHARACTER_ADDED,
       "Porovnať pridané vložené znaky"},
      {CompareResource_sk.HIGHLIGHT_CHARACTER_DELETED,
       "Porovnať odstránené vložené znaky"},
      {CompareResource_sk.HIGHLIGHT_CHARACTER_CHANGED,
       "Porovnať zmenené vložené znaky"},
      {CompareResource_sk.HIGHLIGHT_MERGED,
       "Porovnať zlúčené znaky"},
      {CompareResource_sk.HIGHLIGHT_UNCHOSEN,
       "Porovnať znaky, ktoré nie sú zlúčené"},
      {CompareResource_sk.HIGHLIGHT_CONFLICT,
       "Porovnať znaky s nevyriešeným zlúčením"},
      {CompareResource_sk.HIGHLIGHT_DELETION_MARKER,
       "Porovnať znaky, odstránená značka"},
      {CompareResource_sk.HIGHLIGHT_ADDED_MARKER,
       "Porovnať znaky, pridaná značka"},
      {CompareResource_sk.HIGHLIGHT_BLOCK_SEPARATOR,
       "Porovnať oddeľovač blokov (vybrané)"},
      {CompareResource_sk.HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED,
       "Porovnať oddeľovač blokov (nevybrané)"},
      {CompareResource_sk.ACC_OVERVIEW_LEFT,
       "Prehľad porovnania vľavo"},
      {CompareResource_sk.ACC_OVERVIEW_RIGHT,
       "Prehľad porovnania vpravo"},
      {CompareResource_sk.ACC_OVERVIEW_NO_DIFF_SELECTED,
       "Nie sú vybrané žiadne rozdiely"},
      {CompareResource_sk.LOCATE_IN_OVERVIEW_ACTION_NAME,
       "Vyhľadať rozdiel v prehľade"},
      {CompareResource_sk.LOCK_SCROLLING_ACTION_NAME,
       "Uzamknúť posúvanie"},
      {CompareResource_sk.CLICK_TO,
       "Kliknite, ak chcete {0}"},
      {CompareResource_sk.RIGHT_CLICK_FOR_OPTIONS,
       "Kliknutím pravým tlačidlom myši zobrazíte ďalšie voľby úprav"},
      {CompareResource_sk.HIGHLIGHT_SELECTION_STYLE,
       "Vybraný riadok"},
    };
  
  /**
   * ResourceBundle.getBundle creates the class reflectively, and that needs this public
   * no-argument constructor; if it is removed or made non-public, the bundle cannot be loaded.
   */
  public CompareResource_sk()
  {
    super();
  }
  
  /**
   * Returns the contents of Localized Resources - Strings
   *
   * @return the contents of Localized Resources
   */
  @Override
  public Object[][] getContents()
  {
    // ListResourceBundle reads this array when it builds its lookup map. A null key or null value
    // in any row makes that load throw NullPointerException. If a key appears twice, the later row
    // replaces the earlier one in the map.
    return CompareResource_sk.contents;
  } // getContents
  
  /**
   * These fields are compile-time string constants, so the contents table sees their values rather
   * than null, even though the table is declared and initialized first. If any of them became a
   * non-constant expression, that row would get a null key and the bundle load would fail.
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
   * The title and tooltip patterns take one argument, {0}, which appears before the parenthesized
   * state label. For example, formatting TOOLTIP_MODIFIED with a name puts that name first,
   * followed by the Slovak word for modified in parentheses.
   */
  public static final String TITLE_READ_ONLY = "TITLE_READ_ONLY";
  public static final String TOOLTIP_READ_ONLY = "TOOLTIP_READ_ONLY";
  public static final String TOOLTIP_MODIFIED = "TOOLTIP_MODIFIED";
  public static final String TITLE_EDITABLE = "TITLE_EDITABLE";
  public static final String TOOLTIP_EDITABLE = "TOOLTIP_EDITABLE";
  /**
   * The three description patterns use <br> tags to separate their parts. The addition and removal
   * patterns take three arguments, {0} to {2}, ending with a count of lines. The change pattern
   * takes six arguments, {0} to {5}: a start line, an end line and a total for one side, then the
   * same three for the other side.
   */
  public static final String ADDITION_DESCRIPTION = "ADDITION_DESCRIPTION";
  public static final String CHANGE_DESCRIPTION = "CHANGE_DESCRIPTION";
  public static final String REMOVAL_DESCRIPTION = "REMOVAL_DESCRIPTION";
  public static final String ADDITION = "ADDITION";
  public static final String CHANGE = "CHANGE";
  public static final String DELETION = "DELETION";
  /**
   * TIP_FORMAT_BASIC takes a label {0} and a line number {1}. The plural and singular forms add a
   * line count {2}, and they differ only in the form of the noun that follows that count.
   */
  public static final String TIP_FORMAT_BASIC = "TIP_FORMAT_BASIC";
  public static final String TIP_FORMAT_PLURAL = "TIP_FORMAT_PLURAL";
  public static final String TIP_FORMAT_SINGULAR = "TIP_FORMAT_SINGULAR";
  /**
   * The four navigation keys name moves to the first, next, previous and last difference. They are
   * plain text with no placeholders.
   */
  public static final String NAV_FIRST = "NAV_FIRST";
  public static final String NAV_NEXT = "NAV_NEXT";
  public static final String NAV_PREV = "NAV_PREV";
  public static final String NAV_LAST = "NAV_LAST";
  public static final String INACCESSIBLE_FILE_WARNING =
    "INACCESSIBLE_FILE_WARNING";
  /**
   * The HIGHLIGHT_ keys have no placeholders, so getString returns their values verbatim and
   * MessageFormat is not needed.
   */
  public static final String HIGHLIGHT_ADDED = "HIGHLIGHT_ADDED";
  public static final String HIGHLIGHT_DELETED = "HIGHLIGHT_DELETED";
  public static final String HIGHLIGHT_CHANGED = "HIGHLIGHT_CHANGED";
  public static final String HIGHLIGHT_CHARACTER_ADDED =
    "HIGHLIGHT_CHARACTER_ADDED";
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
   * CLICK_TO wraps another message. Its single placeholder {0} takes the wording of the action,
   * which is inserted after the Slovak phrase for "click if you want to".
   */
  public static final String CLICK_TO = "CLICK_TO";
  public static final String RIGHT_CLICK_FOR_OPTIONS =
    "RIGHT_CLICK_FOR_OPTIONS";
  /**
   * A new key needs both a constant here and a row in contents. A constant with no matching row
   * makes getString throw MissingResourceException, unless a parent bundle supplies that key.
   */
  public static final String HIGHLIGHT_SELECTION_STYLE =
    "HIGHLIGHT_SELECTION_STYLE";
} // class
