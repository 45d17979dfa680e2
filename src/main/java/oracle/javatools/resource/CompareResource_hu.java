/*
 * Supplies Hungarian display text for a text comparison and merge view: splitter tooltips, action
 * names, window titles, navigation labels, highlight style names, accessible names and line-range
 * descriptions. getContents hands the static key/value table to ListResourceBundle, which builds
 * its lookup map from it on first access. A ResourceBundle lookup for a Hungarian locale, under
 * this class's name without the _hu suffix, then resolves keys here. The public String constants
 * give callers compile-time key names; each constant's value equals its own name and matches the
 * first element of one pair in contents. Texts with {n} markers are returned unformatted, and
 * filling them in is left to the caller.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle loads this class by reflection when the _hu suffix matches the
 * requested locale, so it must stay public and keep a public no-argument constructor, here the
 * implicit one.
 */
public class CompareResource_hu extends ListResourceBundle {

  /**
   * Returns the shared static array itself, not a copy. ListResourceBundle reads it when it builds
   * its lookup table, so editing the array after the bundle is first used does not change what
   * getString returns.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Each row is a {key, value} pair. The keys are repeated here as string literals instead of
   * through the constants below. A key renamed in one place but not the other makes getString
   * throw MissingResourceException, unless a parent bundle supplies that key. A duplicate key
   * would not fail: the later pair replaces the earlier one in the lookup table.
   */
  static final Object[][] contents = {{"WEDGE_SPLITTER_OFFCENTER_TOOLTIP",
                                       "Átméretezés az egér húzásával, az eredeti méret visszaállítása dupla kattintással"},
                                      {"WEDGE_SPLITTER_CENTERED_TOOLTIP", "Átméretezés az egér húzásával"},
                                      {"REPLACE_ACTION_NAME", "Szomszédos eltérés felülírása"},
                                      {"INSERT_ACTION_NAME", "Beszúrás a szomszédos eltérés után"},
                                      {"REMOVE_ACTION_NAME", "Eltérés törlése"},
                                      {"RESOLVE_ACTION_NAME", "Megjelölés megoldottként"},
                                      {"RESOLVE_ALL_ACTION_NAME", "Az összes megjelölése megoldottként"},
                                      {"INSERT_AT_ACTION_NAME", "Beszúrás a szomszédos pozíciónál"},
                                      {"ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME",
                                       "A bal, majd a jobb oldal elfogadása"},
                                      {"ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME",
                                       "A jobb, majd a bal oldal elfogadása"},
                                      {"APPLY_ALL_DIFFERENCES_ACTION_NAME",
                                       "Az összes változás alkalmazása ezen az oldalon"},
                                      {"CONFIRM_APPLY_ALL_CHANGES",
                                       "Alkalmazza az összes változást erről az oldalról, elveszítve a már egyesített kézi változtatásokat?"},
                                      {"CONFIRM_APPLY_ALL_CHANGES_TITLE", "Változtatások alkalmazásának megerősítése"},
                                      {"TITLE_READ_ONLY", "{0} (csak megtekinthető)"},
                                      {"TOOLTIP_READ_ONLY", "{0} (csak megtekinthető)"}, {"TOOLTIP_MODIFIED", "{0} (módosított)"},
                                      {"TITLE_EDITABLE", "{0} (szerkeszthető)"},
                                      {"TOOLTIP_EDITABLE", "{0} (szerkeszthető)"},
                                      {"ADDITION_DESCRIPTION", "Hozzáadás<br>{0}. sor, összesen {1}<br>{2} sor"},
                                      {"CHANGE_DESCRIPTION", "Módosítás<br>{0}-{1}. sor, összesen {2}<br>{3}-{4}. sor, összesen {5}"},
                                      {"REMOVAL_DESCRIPTION", "Eltávolítás<br>{0}. sor, összesen {1}<br>{2} sor"},
                                      {"ADDITION", "Hozzáadás"}, {"CHANGE", "Módosítás"}, {"DELETION", "Törlés"},
                                      {"TIP_FORMAT_BASIC", "{0}: {1}. sor"}, {"TIP_FORMAT_PLURAL", "{0}: {1}. sor ({2} sor)"},
                                      {"TIP_FORMAT_SINGULAR", "{0}: {1}. sor ({2} sor)"},
                                      {"NAV_FIRST", "Vissza az első eltérésre"},
                                      {"NAV_NEXT", "Tovább a következő eltérésre"},
                                      {"NAV_PREV", "Vissza az előző eltérésre"},
                                      {"NAV_LAST", "Tovább az utolsó eltérésre"},
                                      {"INACCESSIBLE_FILE_WARNING",
                                       "Figyelmeztetés: A fájl nem érhető el."},
                                      {"HIGHLIGHT_ADDED", "Hozzáadott karakterek összehasonlítása"},
                                      {"HIGHLIGHT_DELETED", "Törölt karakterek összehasonlítása"},
                                      {"HIGHLIGHT_CHANGED", "Módosított karakterek összehasonlítása"},
                                      {"HIGHLIGHT_CHARACTER_ADDED",
                                       "Hozzáadott beágyazott karakterek összehasonlítása"},
                                      {"HIGHLIGHT_CHARACTER_DELETED",
                                       "Törölt beágyazott karakterek összehasonlítása"},
                                      {"HIGHLIGHT_CHARACTER_CHANGED",
                                       "Módosított beágyazott karakterek összehasonlítása"},
                                      {"HIGHLIGHT_MERGED", "Összehasonlított karakterek - egyesített"},
                                      {"HIGHLIGHT_UNCHOSEN", "Összehasonlított karakterek - nem egyesített"},
                                      {"HIGHLIGHT_CONFLICT",
                                       "Összehasonlított karakterek - feloldatlan egyesítés"},
                                      {"HIGHLIGHT_DELETION_MARKER",
                                       "Összehasonlított karakterek - eltávolított jelölő"},
                                      {"HIGHLIGHT_ADDED_MARKER",
                                       "Összehasonlított karakterek - hozzáadott jelölő"},
                                      {"HIGHLIGHT_BLOCK_SEPARATOR",
                                       "Blokkelválasztó összehasonlítása (kijelölt)"},
                                      {"HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED",
                                       "Blokkelválasztó összehasonlítása (kijelölés nélküli)"},
                                      {"ACC_OVERVIEW_LEFT", "Összehasonlítás áttekintése bal oldalon"},
                                      {"ACC_OVERVIEW_RIGHT", "Összehasonlítás áttekintése jobb oldalon"},
                                      {"ACC_OVERVIEW_NO_DIFF_SELECTED", "Nincs kijelölt eltérés."},
                                      {"LOCATE_IN_OVERVIEW_ACTION_NAME", "Eltérés keresése az áttekintésben"},
                                      {"LOCK_SCROLLING_ACTION_NAME", "Görgetés zárolása"},
                                      {"CLICK_TO", "Kattintás ide: {0}"},
                                      {"RIGHT_CLICK_FOR_OPTIONS",
                                       "A beállítások szerkesztéséhez kattintson a jobb gombbal"},
                                      {"HIGHLIGHT_SELECTION_STYLE", "A sor kiválasztva"}};

  /**
   * The off-centre text also mentions restoring the original size with a double-click, while the
   * centred text only mentions dragging.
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
  /**
   * The first key holds the question text and the second its dialog title. The question warns that
   * manual changes already merged will be lost.
   */
  public static final String CONFIRM_APPLY_ALL_CHANGES = "CONFIRM_APPLY_ALL_CHANGES";
  public static final String CONFIRM_APPLY_ALL_CHANGES_TITLE =
    "CONFIRM_APPLY_ALL_CHANGES_TITLE";
  /**
   * The TITLE_ and TOOLTIP_ values wrap one argument, {0}, with a state suffix in parentheses. For
   * example, a {0} of Foo.java under TITLE_READ_ONLY formats to Foo.java (csak megtekinthető).
   */
  public static final String TITLE_READ_ONLY = "TITLE_READ_ONLY";
  public static final String TOOLTIP_READ_ONLY = "TOOLTIP_READ_ONLY";
  public static final String TOOLTIP_MODIFIED = "TOOLTIP_MODIFIED";
  public static final String TITLE_EDITABLE = "TITLE_EDITABLE";
  public static final String TOOLTIP_EDITABLE = "TOOLTIP_EDITABLE";
  /**
   * ADDITION_DESCRIPTION and REMOVAL_DESCRIPTION take three arguments and CHANGE_DESCRIPTION takes
   * six, written in java.text.MessageFormat pattern syntax. If fewer arguments are passed,
   * MessageFormat leaves the unmatched {n} markers in the output as literal text. The <br>
   * separators show up as literal text unless the caller renders the string as HTML.
   */
  public static final String ADDITION_DESCRIPTION = "ADDITION_DESCRIPTION";
  public static final String CHANGE_DESCRIPTION = "CHANGE_DESCRIPTION";
  public static final String REMOVAL_DESCRIPTION = "REMOVAL_DESCRIPTION";
  public static final String ADDITION = "ADDITION";
  public static final String CHANGE = "CHANGE";
  public static final String DELETION = "DELETION";
  /**
   * The three TIP_FORMAT patterns all put the label first and the line number second. With
   * MessageFormat and the arguments Hozzáadás, 12 and 3, TIP_FORMAT_PLURAL gives Hozzáadás: 12.
   * sor (3 sor). The singular and plural texts are identical here, because Hungarian keeps the
   * noun singular after a number.
   */
  public static final String TIP_FORMAT_BASIC = "TIP_FORMAT_BASIC";
  public static final String TIP_FORMAT_PLURAL = "TIP_FORMAT_PLURAL";
  public static final String TIP_FORMAT_SINGULAR = "TIP_FORMAT_SINGULAR";
  /**
   * The four navigation labels cover moving to the first, next, previous and last difference.
   */
  public static final String NAV_FIRST = "NAV_FIRST";
  public static final String NAV_NEXT = "NAV_NEXT";
  public static final String NAV_PREV = "NAV_PREV";
  public static final String NAV_LAST = "NAV_LAST";
  public static final String INACCESSIBLE_FILE_WARNING = "INACCESSIBLE_FILE_WARNING";
  /**
   * The HIGHLIGHT_ keys name colour or style entries. The CHARACTER_ variants describe embedded
   * characters, as a separate set from the plain added, deleted and changed entries.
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
  /**
   * MERGED, UNCHOSEN and CONFLICT describe merge states of compared characters: merged, not
   * merged, and unresolved.
   */
  public static final String HIGHLIGHT_MERGED = "HIGHLIGHT_MERGED";
  public static final String HIGHLIGHT_UNCHOSEN = "HIGHLIGHT_UNCHOSEN";
  public static final String HIGHLIGHT_CONFLICT = "HIGHLIGHT_CONFLICT";
  public static final String HIGHLIGHT_DELETION_MARKER =
    "HIGHLIGHT_DELETION_MARKER";
  public static final String HIGHLIGHT_ADDED_MARKER =
    "HIGHLIGHT_ADDED_MARKER";
  /**
   * Two keys name the block separator, one for its selected state and one for its unselected
   * state.
   */
  public static final String HIGHLIGHT_BLOCK_SEPARATOR =
    "HIGHLIGHT_BLOCK_SEPARATOR";
  public static final String HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED =
    "HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED";
  /**
   * These are the accessible names for the left and right overview panes, and the text for when no
   * difference is selected.
   */
  public static final String ACC_OVERVIEW_LEFT = "ACC_OVERVIEW_LEFT";
  public static final String ACC_OVERVIEW_RIGHT = "ACC_OVERVIEW_RIGHT";
  public static final String ACC_OVERVIEW_NO_DIFF_SELECTED =
    "ACC_OVERVIEW_NO_DIFF_SELECTED";
  public static final String LOCATE_IN_OVERVIEW_ACTION_NAME =
    "LOCATE_IN_OVERVIEW_ACTION_NAME";
  public static final String LOCK_SCROLLING_ACTION_NAME = "LOCK_SCROLLING_ACTION_NAME";
  /**
   * CLICK_TO wraps one argument, {0}, after the Hungarian for "click here:", so the caller
   * supplies the action text.
   */
  public static final String CLICK_TO = "CLICK_TO";
  public static final String RIGHT_CLICK_FOR_OPTIONS = "RIGHT_CLICK_FOR_OPTIONS";
  /**
   * This is the last key. A new message needs a pair in contents and, if callers should use a
   * named key, a constant here with the same text.
   */
  public static final String HIGHLIGHT_SELECTION_STYLE = "HIGHLIGHT_SELECTION_STYLE";
}
