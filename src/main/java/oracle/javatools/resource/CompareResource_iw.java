/*
 * Supplies the iw-locale Hebrew texts for the compare and merge views as a Java
 * ListResourceBundle, so ResourceBundle lookups pick this class by its _iw suffix. The static
 * contents table pairs each key with its translated text, getContents hands that table to
 * ListResourceBundle, and the String constants at the end let callers name the keys without typing
 * raw literals. Several texts carry numbered {n} placeholders, which a caller must fill with
 * arguments in the same order.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * Compare resources for the iw locale.
 */
public class CompareResource_iw extends ListResourceBundle 
{
  /**
   * ListResourceBundle calls this to build its key lookup, normally once, on the first key
   * request, so later edits to the array are not picked up; a null key or value in the table
   * raises NullPointerException at that point.
   */
  public Object[][] getContents()
  {
      // Returns the shared static table itself rather than building a new array on each call.
      return contents;
  }


  /**
   * Each row is {key, text}, and the key must be a String. If a key appears twice, the later row
   * replaces the earlier one in the lookup. The trailing comma after the last row is legal in a
   * Java array initializer. Placeholder indices such as {0} to {5} must stay matched to what the
   * caller passes, even where the Hebrew word order moves them.
   */
  static final Object[][] contents = 
  {
    { "WEDGE_SPLITTER_OFFCENTER_TOOLTIP",
      "גרור לשינוי גודל, לחץ לחיצה כפולה לאיפוס לגודל המקורי"},
    { "WEDGE_SPLITTER_CENTERED_TOOLTIP",
      "גרור לשינוי גודל"},
    { "REPLACE_ACTION_NAME",
      "החלף הפרש סמוך"},
    { "INSERT_ACTION_NAME",
      "הוסף אחרי הפרש סמוך"},
    { "REMOVE_ACTION_NAME",
      "מחק הפרש"},
    { "RESOLVE_ACTION_NAME",
      "סמן כנפתר"},
    { "RESOLVE_ALL_ACTION_NAME",
      "סמן הכל כנפתר"},
    { "INSERT_AT_ACTION_NAME",
      "הוסף במיקום סמוך"},
    { "ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME",
      "קבל את צד שמאל ולאחר מכן את צד ימין"},
    { "ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME",
      "קבל את צד ימין ולאחר מכן את צד שמאל"},
    { "APPLY_ALL_DIFFERENCES_ACTION_NAME",
      "החל את כל השינויים בצד הזה"},
    { "CONFIRM_APPLY_ALL_CHANGES",
      "האם להחיל את כל השינויים מהצד הזה, תוך איבוד כל השינויים הידניים שכבר מוזגו?"},
    { "CONFIRM_APPLY_ALL_CHANGES_TITLE",
      "אשר את החלת השינויים"},

    { "TITLE_READ_ONLY",
      "{0} - לתצוגה בלבד"},
    { "TOOLTIP_READ_ONLY",
      "{0} - לתצוגה בלבד"},
    { "TOOLTIP_MODIFIED",
      "{0} - שונה"},
    { "TITLE_EDITABLE",
      "{0} - ניתן לעריכה"},
    { "TOOLTIP_EDITABLE",
      "{0} - ניתן לעריכה"},
    { "ADDITION_DESCRIPTION",
      "הוספת<br>שורה {0} מתוך {1}<br>{2} שורות"},
    { "CHANGE_DESCRIPTION",
      "שנה<br>שורה {0} עד {1} של {2}<br>שורה {3} עד {4} של {5}"},
    { "REMOVAL_DESCRIPTION",
      "הסרה<br>שורה {0} מ-{1}<br>{2} שורות"},
    { "ADDITION",
      "חיבור"},
    { "CHANGE",
      "שנה"},
    { "DELETION",
      "מחק"},
    { "TIP_FORMAT_BASIC",
      "{0}: שורה {1}"},
    { "TIP_FORMAT_PLURAL",
      "{0}: שורה {1} - {2} שורות"},
    { "TIP_FORMAT_SINGULAR",
      "{0}: שורה {1} - {2} שורה"},
    { "NAV_FIRST",
      "עבור אל ההפרש הראשון"},
    { "NAV_NEXT",
      "עבור אל ההפרש הבא"},
    { "NAV_PREV",
      "עבור אל ההפרש הקודם"},
    { "NAV_LAST",
      "עבור אל ההפרש האחרון"},
    { "INACCESSIBLE_FILE_WARNING",
      "אזהרה: הקובץ אינו נגיש"},
    { "HIGHLIGHT_ADDED",
      "השווה תווים שנוספו"},
    { "HIGHLIGHT_DELETED",
      "השווה תווים שנמחקו"},
    { "HIGHLIGHT_CHANGED",
      "השווה תווים ששונו"},
    { "HIGHLIGHT_CHARACTER_ADDED",
      "השווה תווים כלולים שנוספו"},
    { "HIGHLIGHT_CHARACTER_DELETED",
      "השווה תווים כלולים שנמחקו"},
    { "HIGHLIGHT_CHARACTER_CHANGED",
      "השווה תווים כלולים ששונו"},
    { "HIGHLIGHT_MERGED",
      "השווה תווים שמוזגו"},
    { "HIGHLIGHT_UNCHOSEN",
      "השווה תווים שלא מוזגו"},
    { "HIGHLIGHT_CONFLICT",
      "השווה תווים עם מיזוג לא פתור"},
    { "HIGHLIGHT_DELETION_MARKER",
      "השווה תווים עם סמן שהוסר"},
    { "HIGHLIGHT_ADDED_MARKER",
      "השווה תווים עם סמן שנוסף"},
    { "HIGHLIGHT_BLOCK_SEPARATOR",
      "השווה מפריד בלוקים - נבחר"},
    { "HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED",
      "השווה מפריד בלוקים - לא נבחר"},
    { "ACC_OVERVIEW_LEFT",
      "מבט כולל על השוואת שמאל"},
    { "ACC_OVERVIEW_RIGHT",
      "מבט כולל על השוואת ימין"},
    { "ACC_OVERVIEW_NO_DIFF_SELECTED",
      "לא נבחרו הפרשים"},
    { "LOCATE_IN_OVERVIEW_ACTION_NAME",
      "אתר הפרש במבט כולל"},
    { "LOCK_SCROLLING_ACTION_NAME",
      "נעל גלילה"},
    { "CLICK_TO",
      "לחץ כדי ל-{0}"},
    { "RIGHT_CLICK_FOR_OPTIONS",
      "לחץ לחיצה ימנית לאפשרויות עריכה נוספות"},
    { "HIGHLIGHT_SELECTION_STYLE",
      "שורה שנבחרה"},
  };


  /**
   * Every constant from here down holds exactly its own name, and each one matches one key in the
   * table above. Renaming a key in only one place makes getString throw MissingResourceException
   * for it.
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
   * The title and tooltip texts take a single argument, {0}, which is placed before the read-only,
   * modified or editable suffix.
   */
  public static final String TITLE_READ_ONLY = "TITLE_READ_ONLY";
  public static final String TOOLTIP_READ_ONLY = "TOOLTIP_READ_ONLY";
  public static final String TOOLTIP_MODIFIED = "TOOLTIP_MODIFIED";
  public static final String TITLE_EDITABLE = "TITLE_EDITABLE";
  public static final String TOOLTIP_EDITABLE = "TOOLTIP_EDITABLE";
  /**
   * ADDITION_DESCRIPTION and REMOVAL_DESCRIPTION take three arguments, while CHANGE_DESCRIPTION
   * takes six: {0} to {2} for one side and {3} to {5} for the other. The <br> breaks are kept in
   * the text exactly as written.
   */
  public static final String ADDITION_DESCRIPTION = "ADDITION_DESCRIPTION";
  public static final String CHANGE_DESCRIPTION = "CHANGE_DESCRIPTION";
  public static final String REMOVAL_DESCRIPTION = "REMOVAL_DESCRIPTION";
  public static final String ADDITION = "ADDITION";
  public static final String CHANGE = "CHANGE";
  public static final String DELETION = "DELETION";
  /**
   * All three tip formats put {0} first and the line {1} after it. The plural and singular forms
   * add a count {2}, for example arguments ("X", 12, 3) to the plural form give "X: שורה 12 - 3
   * שורות". Choosing which form to use is left to the caller.
   */
  public static final String TIP_FORMAT_BASIC = "TIP_FORMAT_BASIC";
  public static final String TIP_FORMAT_PLURAL = "TIP_FORMAT_PLURAL";
  public static final String TIP_FORMAT_SINGULAR = "TIP_FORMAT_SINGULAR";
  public static final String NAV_FIRST = "NAV_FIRST";
  public static final String NAV_NEXT = "NAV_NEXT";
  public static final String NAV_PREV = "NAV_PREV";
  public static final String NAV_LAST = "NAV_LAST";
  public static final String INACCESSIBLE_FILE_WARNING = "INACCESSIBLE_FILE_WARNING";
  /**
   * These highlight keys map to descriptive labels only; they hold no colour or style values.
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
   * The overview texts take no arguments and are used as plain labels.
   */
  public static final String ACC_OVERVIEW_LEFT = "ACC_OVERVIEW_LEFT";
  public static final String ACC_OVERVIEW_RIGHT = "ACC_OVERVIEW_RIGHT";
  public static final String ACC_OVERVIEW_NO_DIFF_SELECTED = "ACC_OVERVIEW_NO_DIFF_SELECTED";
  public static final String LOCATE_IN_OVERVIEW_ACTION_NAME = "LOCATE_IN_OVERVIEW_ACTION_NAME";
  public static final String LOCK_SCROLLING_ACTION_NAME = "LOCK_SCROLLING_ACTION_NAME";
  /**
   * CLICK_TO takes one argument {0}, the text of the action to append.
   */
  public static final String CLICK_TO = "CLICK_TO";
  public static final String RIGHT_CLICK_FOR_OPTIONS = "RIGHT_CLICK_FOR_OPTIONS";
  /**
   * This key's table row comes last, after RIGHT_CLICK_FOR_OPTIONS.
   */
  public static final String HIGHLIGHT_SELECTION_STYLE = "HIGHLIGHT_SELECTION_STYLE";
}
