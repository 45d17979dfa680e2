package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * Translatable strings for compare.
 */
public class CompareResource_tr extends ListResourceBundle
{
  /**
   * Key for
   * general tooltip for splitters with a "normal" location - when valid drag
   * targets (i.e., the movable component is not easily collapsible), describes
   * how to change the sizes of the components; when invalid target, simply
   * gives information about the non target length.
   */
  public static final String WEDGE_SPLITTER_OFFCENTER_TOOLTIP = "WEDGE_SPLITTER_OFFCENTER_TOOLTIP"; 

  /**
   * Key for
   * general tooltip for centered splitters - when valid drag targets (i.e.,
   * the movable component is not easily collapsible), describes how to change
   * the sizes of the components; when invalid target, simply gives information
   * about the non target length
   */
  public static final String WEDGE_SPLITTER_CENTERED_TOOLTIP = "WEDGE_SPLITTER_CENTERED_TOOLTIP";

  /**
   * Key for
   * name of the action that causes one or more linked source differences to be
   * replaced by the contents of the opposite side
   */
  public static final String REPLACE_ACTION_NAME = "REPLACE_ACTION_NAME";

  /**
   * Key for
   * name of the action that causes one or more linked source differences to be
   * added on a line following the location of selected opposite side of
   * difference
   */
  public static final String INSERT_ACTION_NAME = "INSERT_ACTION_NAME";

  /**
   * Key for
   * name of action that causes selected linked source differences to be removed
   */
  public static final String REMOVE_ACTION_NAME = "REMOVE_ACTION_NAME";

  /**
   * Key for
   * name of the action that causes a merged difference to be marked as resolved
   */
  public static final String RESOLVE_ACTION_NAME = "RESOLVE_ACTION_NAME";

  /**
   * Key for
   * name of the action that causes all merged differences to be marked as
   * resolved
   */
  public static final String RESOLVE_ALL_ACTION_NAME = "RESOLVE_ALL_ACTION_NAME";

  /**
   * Key for
   * name of the action that caused selected linked opposite source difference
   * to be added at the location of the selected opposite side of the difference
   */
  public static final String INSERT_AT_ACTION_NAME = "INSERT_AT_ACTION_NAME";

  /**
   * Key for
   * name of the action that causes both sides of merged selections to be added
   * with left side added first
   */
  public static final String ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME = "ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME";

  /**
   * Key for
   * name of the action that causes both sides of merged selections to be added
   * with right side added first
   */
  public static final String ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME = "ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME";

  /**
   * Key for
   * name of the action that causes all differences to be applied from this
   * side.
   */
  public static final String APPLY_ALL_DIFFERENCES_ACTION_NAME = "APPLY_ALL_DIFFERENCES_ACTION_NAME";

  /**
   * Key for
   * confirmation message when some number of differences exist that would be
   * lost if all of the differences were applied to that side.
   */
  public static final String CONFIRM_APPLY_ALL_CHANGES = "CONFIRM_APPLY_ALL_CHANGES";

  /**
   * Key for
   * title for confirmation message when applying all differences to a side
   */
  public static final String CONFIRM_APPLY_ALL_CHANGES_TITLE = "CONFIRM_APPLY_ALL_CHANGES_TITLE";

  /**
   * Key for
   * title of read-only displays in editors that have editable and read-only
   * displays
   */
  public static final String TITLE_READ_ONLY = "TITLE_READ_ONLY";

  /**
   * Key for
   * tooltip for read-only displays in editors that have editable and read-only
   * displays
   */
  public static final String TOOLTIP_READ_ONLY = "TOOLTIP_READ_ONLY";

  /**
   * Key for
   * tooltip when displays are modified, typically seen when they are tabbed
   * with indications of whether the content has been changed or not
   */
  public static final String TOOLTIP_MODIFIED = "TOOLTIP_MODIFIED";

  /**
   * Key for
   * title of editable displays in editors that have editable and read-only
   * displays
   */
  public static final String TITLE_EDITABLE = "TITLE_EDITABLE";

  /**
   * Key for
   * tooltip for editable displays in editors that have editable and read-only
   * displays
   */
  public static final String TOOLTIP_EDITABLE = "TOOLTIP_EDITABLE";

  /**
   * Key for
   * description of an insertion/addition difference. Includes (HTML) markup for line breaks
   */
  public static final String ADDITION_DESCRIPTION = "ADDITION_DESCRIPTION";

  /**
   * Key for
   * description of a change difference. Includes (HTML) markup for line breaks
   */
  public static final String CHANGE_DESCRIPTION = "CHANGE_DESCRIPTION";

  /**
   * Key for
   * description of a removal difference. Includes (HTML) markup for line breaks
   */
  public static final String REMOVAL_DESCRIPTION = "REMOVAL_DESCRIPTION";

  /**
   * Key for the basic name of an addition (the contents with
   * whitespace differences remain whitespace changes even if they have been
   * segmented around character differences)
   */
  public static final String ADDITION = "ADDITION";

  /**
   * Key for the basic name of a line change. These are changes of
   * the contents of the matching lines that have differences (excluding
   * changing whitespace alone); the portion of the line that appears on only
   * one side or the other usually marks the actual segment that has changed.
   */
  public static final String CHANGE = "CHANGE";

  /**
   * Key for the basic name of a deletion (the contents with
   * whitespace differences remain whitespace changes even if they have been
   * segmented around character differences).
   */
  public static final String DELETION = "DELETION";

  /**
   * format string where arg 0 is the basic description for the change and
   * arg 1 is the line number
   */
  public static final String TIP_FORMAT_BASIC = "TIP_FORMAT_BASIC";

  /**
   * key for formatting tooltip labels with place for the description (1st),
   * line number (2nd) and count of additional lines (3rd)
   */
  public static final String TIP_FORMAT_PLURAL = "TIP_FORMAT_PLURAL";

  /**
   * key for formatting tooltip labels with place for the description (1st),
   * line number (2nd) and count of additional lines (3rd)
   */
  public static final String TIP_FORMAT_SINGULAR = "TIP_FORMAT_SINGULAR";

  /**
   * Key for
   * action for navigating to the first difference in the text
   */
  public static final String NAV_FIRST = "NAV_FIRST";

  /**
   * Key for
   * action for navigating to the next difference in the text
   */
  public static final String NAV_NEXT = "NAV_NEXT";

  /**
   * Key for
   * action for navigating to the preceding difference in the text
   */
  public static final String NAV_PREV = "NAV_PREV";

  /**
   * Key for
   * action for navigating to the last difference
   */
  public static final String NAV_LAST = "NAV_LAST";

  /**
   * Key for
   * Prefix warning given when source inaccessible
   */
  public static final String INACCESSIBLE_FILE_WARNING = "INACCESSIBLE_FILE_WARNING";

  /**
   * Key for
   * Option label for highlighting used on added text
   */
  public static final String HIGHLIGHT_ADDED = "HIGHLIGHT_ADDED";

  /**
   * Key for
   * Option label for highlighting used when removed text is being shown
   */
  public static final String HIGHLIGHT_DELETED = "HIGHLIGHT_DELETED";

  /**
   * Key for
   * Option label for highlighting used on changed text and empty additions when 
   * character level markup is not being applied.
   */
  public static final String HIGHLIGHT_CHANGED = "HIGHLIGHT_CHANGED";

  /**
   * Key for
   * Option label for highlighting used on added characters within lines
   */
  public static final String HIGHLIGHT_CHARACTER_ADDED = "HIGHLIGHT_CHARACTER_ADDED";

  /**
   * Key for
   * Option label for highlighting used on deleted characters within lines
   */
  public static final String HIGHLIGHT_CHARACTER_DELETED = "HIGHLIGHT_CHARACTER_DELETED";

  /**
   * Key for
   * Option label for highlighting used on changed characters within lines
   */
  public static final String HIGHLIGHT_CHARACTER_CHANGED = "HIGHLIGHT_CHARACTER_CHANGED";

  /**
   * Key for
   * Option label for highlighting used on 2-way merged differences
   */
  public static final String HIGHLIGHT_MERGED = "HIGHLIGHT_MERGED";

  /**
   * Key for
   * Option label for highlighting used when differences are unchosen
   */
  public static final String HIGHLIGHT_UNCHOSEN = "HIGHLIGHT_UNCHOSEN";

  /**
   * Key for
   * Option label for highlighting used when a change conflict is present
   */
  public static final String HIGHLIGHT_CONFLICT = "HIGHLIGHT_CONFLICT";

  /**
   * Key for
   * Option label for highlighting used when marking removed text
   */
  public static final String HIGHLIGHT_DELETION_MARKER = "HIGHLIGHT_DELETION_MARKER";

  /**
   * Key for
   * Option label for highlighting used when marking added text
   */
  public static final String HIGHLIGHT_ADDED_MARKER = "HIGHLIGHT_ADDED_MARKER";

  /**
   * Key for
   * Option label for highlighting used on the block/line separator in the 
   * difference gutter between resolved blocks
   */
  public static final String HIGHLIGHT_BLOCK_SEPARATOR = "HIGHLIGHT_BLOCK_SEPARATOR";

  /**
   * Key for
   * Option label for highlighting used on the block/line separator in the 
   * difference gutter between blocks while the right side line has not been
   * selected.
   */
  public static final String HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED = "HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED";

  /**
   * key for a brief, translated label for the left overview used for comparator pane,
   * such as "Left match overview"
   */
  public static final String ACC_OVERVIEW_LEFT = "ACC_OVERVIEW_LEFT";

  /**
   * key for a brief, translated label for the right overview used for comparator pane,
   * such as "Right match overview"
   */
  public static final String ACC_OVERVIEW_RIGHT = "ACC_OVERVIEW_RIGHT";

  /**
   * Key for the accessibility-oriented text to describe the "null" case of
   * selection within a difference overview when none of the differences is shown
   * as selected. Intended to be generic in order to cover selecting lines
   * both outside and within a selected difference.
   */
  public static final String ACC_OVERVIEW_NO_DIFF_SELECTED = "ACC_OVERVIEW_NO_DIFF_SELECTED";

  /**
   * key for layout action name for locating a difference in the overview that 
   * goes along the left and right sides of comparisons. Assumed to only be used 
   * when a difference is visible or selected.
   */
  public static final String LOCATE_IN_OVERVIEW_ACTION_NAME = "LOCATE_IN_OVERVIEW_ACTION_NAME";

  /**
   * key for layout action name for linking the scrolling of two
   * panels
   */
  public static final String LOCK_SCROLLING_ACTION_NAME = "LOCK_SCROLLING_ACTION_NAME";

  /** 
   * key for text format for locating a change in an overview from left to right,
   * requires value to use as "type" for the target
   */
  public static final String CLICK_TO = "CLICK_TO";

  /** 
   * key for text of label pointing to a second option when pointing to the right
   * mouse button
   */
  public static final String RIGHT_CLICK_FOR_OPTIONS = "RIGHT_CLICK_FOR_OPTIONS";

  /** 
   * name of highlight style used to provide a graphical overview of the selection
   * of the current character-level alignment
   */
  public static final String HIGHLIGHT_SELECTION_STYLE = "HIGHLIGHT_SELECTION_STYLE";

  /**
   * ListResourceBundle calls this on the first lookup and copies the pairs into its own map, so
   * the table is read once per bundle instance. ResourceBundle.getBundle also caches bundle
   * instances, so changes made to the array after loading are not seen through an already loaded
   * bundle.
   */
  @Override
  public Object[][] getContents()
  {
    // The shared static array is returned as is rather than copied, so every call yields the same
    // object.
    return contents;
  }

  /**
   * Each row is a pair of key then value. ListResourceBundle requires the key to be a String and
   * throws NullPointerException if a key or value is null. If a key appears twice, the later row
   * wins, because the rows are copied into a map in order.
   */
  static final Object[][] contents =
  {
      {
          /*
           * general tooltip for splitters with a "normal" location - when
           * valid drag targets (i.e., the movable component is not easily
           * collapsible), describes how to change the sizes of the components;
           * when invalid target, simply gives information about the non target
           * length
           */
          WEDGE_SPLITTER_OFFCENTER_TOOLTIP,
          "Yeniden boyutland\u0131rmak i\u00e7in s\u00fcr\u00fckleyin, orijinal boyutuna geri d\u00f6nd\u00fcrmek i\u00e7in \u00e7ift t\u0131klay\u0131n"},
      {
          /*
           * general tooltip for centered splitters - when valid drag targets
           * (i.e., the movable component is not easily collapsible), describes
           * how to change the sizes of the components; when invalid target,
           * simply gives information about the non target length
           */
          WEDGE_SPLITTER_CENTERED_TOOLTIP, "Yeniden boyutland\u0131rmak i\u00e7in s\u00fcr\u00fckleyin"},

      {
          /*
           * name of the action that causes one or more linked source
           * differences to be replaced by the contents of the opposite side
           */
          REPLACE_ACTION_NAME, "Biti\u015fik Fark\u0131 De\u011fi\u015ftir"},

      {
          /*
           * name of the action that causes one or more linked source
           * differences to be added on a line following the location of
           * selected opposite side of difference
           */
          INSERT_ACTION_NAME, "Biti\u015fik Farktan Sonra Ekle"},

      {
          /*
           * name of action that causes selected linked source differences to
           * be removed
           */
          REMOVE_ACTION_NAME, "Fark\u0131 Sil"},
      {
          /*
           * name of the action that causes a merged difference or set of 
           * merged differences to be marked as resolved
           */
          RESOLVE_ACTION_NAME, "\u00c7\u00f6z\u00fcld\u00fc Olarak \u0130\u015faretle"},
      {
          /*
           * name of the action that causes all merged differences to be marked as
           * resolved
           */
          RESOLVE_ALL_ACTION_NAME, "T\u00fcm\u00fcn\u00fc \u00c7\u00f6z\u00fcld\u00fc Olarak \u0130\u015faretle"},

      {
          /*
           * name of the action that caused selected linked opposite source
           * difference to be added at the location of the selected opposite
           * side of the difference
           */
          INSERT_AT_ACTION_NAME, "Biti\u015fik Konumda Ekle"},

      {
          /*
           * name of the action that causes both sides of merged selections to be
           * added with left side added first
           */
          ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME, "\u00d6nce Sol sonra Sa\u011f Taraf\u0131 Kabul Et"},

      {
          /*
           * name of the action that causes both sides of merged selections to be
           * added with right side added first
           */
          ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME, "\u00d6nce Sa\u011f sonra Sol Taraf\u0131 Kabul Et"},
      {
          /*
           * name of the action that causes all differences to be applied from
           * this side.
           */
          APPLY_ALL_DIFFERENCES_ACTION_NAME, "Bu Taraftaki T\u00fcm De\u011fi\u015fiklikleri Uygula"},
      {
          /*
           * confirmation message when some number of differences exist that
           * would be lost if all of the differences were applied to that side.
           */
          CONFIRM_APPLY_ALL_CHANGES,
          "T\u00fcm de\u011fi\u015fiklikler bu taraftan uygulans\u0131n m\u0131 (zaten birle\u015ftirilen manuel de\u011fi\u015fiklikler kaybolur)?"},
      {
          /*
           * title for confirmation message when applying all differences to a
           * side
           */
          CONFIRM_APPLY_ALL_CHANGES_TITLE, "De\u011fi\u015fiklikleri Uygulama Teyidi"},
      {
          /*
           * title of read-only displays in editors that have editable and
           * read-only displays
           */
          TITLE_READ_ONLY, "{0} (Sadece G\u00f6r\u00fcnt\u00fcleme)"},
      {
          /*
           * tooltip for read-only displays in editors that have editable and
           * read-only displays
           */
          TOOLTIP_READ_ONLY, "{0} (Sadece G\u00f6r\u00fcnt\u00fcleme)"},
      {
          /*
           * tooltip when displays are modified, typically seen when they are
           * tabbed with indications of whether the content has been changed or
           * not
           */
          TOOLTIP_MODIFIED, "{0} (De\u011fi\u015ftirildi)"},
      {
          /*
           * title of editable displays in editors that have editable and
           * read-only displays
           */
          TITLE_EDITABLE, "{0} (D\u00fczenlenebilir)"},
      {
          /*
           * tooltip for editable displays in editors that have editable and
           * read-only displays
           */
          TOOLTIP_EDITABLE, "{0} (D\u00fczenlenebilir)"},
      {
          /*
           * description of an insertion/addition difference. Includes (HTML)
           * markup for line breaks
           */
          ADDITION_DESCRIPTION, "Ekleme<br> {1} konumunda sat\u0131r {0}<br>{2} sat\u0131r"},
      {
          /*
           * description of a change difference. Includes (HTML)
           * markup for line breaks
           */
          CHANGE_DESCRIPTION,
          "De\u011fi\u015fiklik<br>{2} konumunda sat\u0131r {0} - {1} of<br>{5} konumunda sat\u0131r {3} - {4}"},
      {
          /*
           * description of a removal difference. Includes (HTML)
           * markup for line breaks
           */
          REMOVAL_DESCRIPTION, "Kald\u0131rma<br>{1} konumunda sat\u0131r {0}<br>{2} sat\u0131r"},
      {
          /*
           * the basic name of an addition (the contents with
           * whitespace differences remain whitespace changes even if they have
           * been segmented around character differences)
           */
          ADDITION, "Ekleme"},
      {
          /*
           * the basic name of a line change. These are changes of
           * the contents of the matching lines that have differences (excluding
           * changing whitespace alone); the portion of the line that appears on
           * only one side or the other usually marks the actual segment that
           * has changed.
           */
          CHANGE, "De\u011fi\u015fiklik"},
      {
          /*
           * the basic name of a deletion (the contents with
           * whitespace differences remain whitespace changes even if they have
           * been segmented around character differences).
           */
          DELETION, "Silme"},
      {
          /*
           * format string where arg 0 is the basic description for the change
           * and arg 1 is the line number
           */
          TIP_FORMAT_BASIC, "{0}: Sat\u0131r {1}"},
      {
          /*
           * formatting tooltip labels with place for the description (1st),
           * line number (2nd) and count of additional lines (3rd)
           */
          TIP_FORMAT_PLURAL, "{0}: Sat\u0131r {1} ({2} sat\u0131r)"},
      {
          /*
           * formatting tooltip labels with place for the description (1st),
           * line number (2nd) and count of additional lines (3rd)
           */
          TIP_FORMAT_SINGULAR, "{0}: Sat\u0131r {1} ({2} sat\u0131r)"},
      {
          /**
           * action for navigating to the first difference in the text
           */
          NAV_FIRST, "\u0130lk Farka Git"},
      {
          /**
           * action for navigating to the next difference in the text
           */
          NAV_NEXT, "Sonraki Farka Git"},
      {
          /**
           * action for navigating to the preceding difference in the text
           */
          NAV_PREV, "\u00d6nceki Farka Git"},
      {
          /**
           * action for navigating to the last difference in the text
           */
          NAV_LAST, "Son Farka Git"},
      {
          /**
           * prefix warning given when source inaccessible
           */
          INACCESSIBLE_FILE_WARNING, "Uyar\u0131: Dosyaya eri\u015filemiyor"},
      {
          /**
           * Option label for highlighting used on added text
           */
          HIGHLIGHT_ADDED, "Eklenen Karakterleri Kar\u015f\u0131la\u015ft\u0131r"},
      {
          /**
           * Option label for highlighting used when removed text is being shown
           */
          HIGHLIGHT_DELETED, "Silinen Karakterleri Kar\u015f\u0131la\u015ft\u0131r"},
      {
          /**
           * Option label for highlighting used on changed text and empty additions when 
           * character level markup is not being applied.
           */
          HIGHLIGHT_CHANGED, "De\u011fi\u015ftirilen Karakterleri Kar\u015f\u0131la\u015ft\u0131r"},
      {
          /**
           * Option label for highlighting used on added characters within lines
           */
          HIGHLIGHT_CHARACTER_ADDED, "Eklenen Sat\u0131r \u0130\u00e7i Karakterleri Kar\u015f\u0131la\u015ft\u0131r"},
      {
          /**
           * Option label for highlighting used on deleted characters within lines
           */
          HIGHLIGHT_CHARACTER_DELETED, "Silinen Sat\u0131r \u0130\u00e7i Karakterleri Kar\u015f\u0131la\u015ft\u0131r"},
      {
          /**
           * Option label for highlighting used on changed characters within lines
           */
          HIGHLIGHT_CHARACTER_CHANGED, "De\u011fi\u015ftirilen Sat\u0131r \u0130\u00e7i Karakterleri Kar\u015f\u0131la\u015ft\u0131r"},
      {
          /**
           * Option label for highlighting used on 2-way merged differences
           */
          HIGHLIGHT_MERGED, "Birle\u015ftirilen Karakterleri Kar\u015f\u0131la\u015ft\u0131r"},
      {
          /**
           * Option label for highlighting used when differences are unchosen
           */
          HIGHLIGHT_UNCHOSEN, "Birle\u015ftirilmeyen Karakterleri Kar\u015f\u0131la\u015ft\u0131r"},
      {
          /**
           * Option label for highlighting used when a change conflict is present
           */
          HIGHLIGHT_CONFLICT, "\u00c7\u00f6z\u00fclmeden Birle\u015ftirilen Karakterleri Kar\u015f\u0131la\u015ft\u0131r"},
      {
          /**
           * Option label for highlighting used when marking removed text
           */
          HIGHLIGHT_DELETION_MARKER, "Kald\u0131r\u0131lan Karakterleri Kar\u015f\u0131la\u015ft\u0131r \u0130\u015faret\u00e7isi"},
      {
          /**
           * Option label for highlighting used when marking added text
           */
          HIGHLIGHT_ADDED_MARKER, "Eklenen Karakterleri Kar\u015f\u0131la\u015ft\u0131r \u0130\u015faret\u00e7isi"},
      {
          /**
           * Option label for highlighting used when marking the block/line separators in the
           * difference gutter between fully resolved (e.g., merged) differences, a line which
           * has both left and right sides selected.
           */
          HIGHLIGHT_BLOCK_SEPARATOR, "Blok Kar\u015f\u0131la\u015ft\u0131rma Ay\u0131r\u0131c\u0131s\u0131 (Se\u00e7ili)"},
      {
          /**
           * Option label for highlighting used when marking the block/line separators in the
           * difference gutter between fully resolved (e.g., merged) differences, but only the
           * left hand side has been selected.
           */
          HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED, "Blok Kar\u015f\u0131la\u015ft\u0131rma Ay\u0131r\u0131c\u0131s\u0131 (Se\u00e7ili De\u011fil)"},
      {
          /*
           * key for a brief, translated label for the left overview used for comparator pane,
           * such as "Left match overview"
           */
          ACC_OVERVIEW_LEFT,
          "Sol Kar\u015f\u0131la\u015ft\u0131rma Genel G\u00f6r\u00fcn\u00fcm\u00fc"},
      {
          /*
           * key for a brief, translated label for the right overview used for comparator pane,
           * such as "Right match overview"
           */
          ACC_OVERVIEW_RIGHT,
          "Sa\u011f Kar\u015f\u0131la\u015ft\u0131rma Genel G\u00f6r\u00fcn\u00fcm\u00fc"},
      {
          /*
           * key for the accessibility-oriented text to describe the "null" case of
           * selection within a difference overview when none of the differences is shown
           * as selected. Intended to be generic in order to cover selecting lines
           * both outside and within a selected difference.
           */
          ACC_OVERVIEW_NO_DIFF_SELECTED, "Hi\u00e7bir fark se\u00e7ilmedi"},
      {
          /*
           * key for layout action name for locating a difference in the overview that 
           * goes along the left and right sides of comparisons. Assumed to only be used 
           * when a difference is visible or selected.
           */
          LOCATE_IN_OVERVIEW_ACTION_NAME,
          "Fark\u0131 Genel G\u00f6r\u00fcn\u00fcmde Bul"},
      { 
          /*
           * key for layout action name for linking the scrolling of two
           * panels
           */
          LOCK_SCROLLING_ACTION_NAME, "Kayd\u0131rmay\u0131 Kilitle" },
      { 
          /*
           * key for text format for locating a change in an overview from left to right,
           * requires value to use as "type" for the target
           */
          CLICK_TO, "{0} \u00f6\u011fesine t\u0131klay\u0131n" },
      { 
          /*
           * key for text of label pointing to a second option when pointing to the right
           * mouse button
           */
          RIGHT_CLICK_FOR_OPTIONS,
          "Di\u011fer d\u00fczenleme se\u00e7enekleri i\u00e7in sa\u011f t\u0131klay\u0131n" },
      {
          /* 
           * name of highlight style used to provide a graphical overview of the selection
           * of the current character-level alignment
           */
          HIGHLIGHT_SELECTION_STYLE, "Sat\u0131r Se\u00e7ildi" }
  };

}
