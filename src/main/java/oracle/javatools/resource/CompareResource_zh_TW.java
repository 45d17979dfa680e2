/*
 * Traditional Chinese text for the compare and merge views, served through the standard
 * ListResourceBundle lookup. The JDK calls getContents, indexes the returned key/value pairs, and
 * answers getString for those keys. Callers name a key through one of the public String constants,
 * each equal to its own key, so a misspelled constant fails at compile time rather than at lookup.
 * Several values are MessageFormat patterns whose numbered placeholders the caller must fill in
 * the order each pattern expects.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for the Taiwan Traditional Chinese locale when the
 * base name is this class name without the _zh_TW suffix. Keys not listed here are looked up in
 * the less specific bundles of that base name.
 */
public class CompareResource_zh_TW
  extends ListResourceBundle
{
  /**
   * Returns the shared static array itself, not a copy; ListResourceBundle reads it to build its
   * lookup table on first use.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * Each inner pair is a key, then its value. If a key repeats, the later pair replaces the
   * earlier one, and a null key or value makes the table build throw. Placeholder order is not
   * always positional: ADDITION_DESCRIPTION with arguments 3, "A", 10 formats to 新增<br>A 之 3
   * 行<br>共 10 行, because {1} comes before {0}. CHANGE_DESCRIPTION takes six arguments, {0} through
   * {5}.
   */
  static final Object[][] contents = { { "WEDGE_SPLITTER_OFFCENTER_TOOLTIP", "拖曳可重新調整大小, 按兩下可重設成原始大小" }, { "WEDGE_SPLITTER_CENTERED_TOOLTIP", "拖曳來重新調整大小" }, { "REPLACE_ACTION_NAME", "取代相鄰的差異" }, { "INSERT_ACTION_NAME", "插入在相鄰的差異之後" }, { "REMOVE_ACTION_NAME", "刪除差異" }, { "RESOLVE_ACTION_NAME", "標示為已解決" }, { "RESOLVE_ALL_ACTION_NAME", "全部標示為已解決" }, { "INSERT_AT_ACTION_NAME", "插入在相鄰的位置" }, { "ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME", "先接受左側, 再右側" }, { "ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME", "先接受右側, 再左側" }, { "APPLY_ALL_DIFFERENCES_ACTION_NAME", "套用這一端的所有變更" }, { "CONFIRM_APPLY_ALL_CHANGES", "是否要套用這一端的所有變更, 這將會失去已合併的所有手動變更?" }, { "CONFIRM_APPLY_ALL_CHANGES_TITLE", "確認套用變更" }, { "TITLE_READ_ONLY", "{0} (僅供檢視)" }, { "TOOLTIP_READ_ONLY", "{0} (僅供檢視)" }, { "TOOLTIP_MODIFIED", "{0} (已修改)" }, { "TITLE_EDITABLE", "{0} (可編輯)" }, { "TOOLTIP_EDITABLE", "{0} (可編輯)" }, { "ADDITION_DESCRIPTION", "新增<br>{1} 之 {0} 行<br>共 {2} 行" }, { "CHANGE_DESCRIPTION", "變更<br>{0} 行為 {2} 的 {1} 行<br>{3} 行為 {5} 的 {4} 行" }, { "REMOVAL_DESCRIPTION", "移除<br>{1} 之 {0} 行<br>共 {2} 行" }, { "ADDITION", "新增" }, { "CHANGE", "變更" }, { "DELETION", "刪除" }, { "TIP_FORMAT_BASIC", "{0}: 第 {1} 行" }, { "TIP_FORMAT_PLURAL", "{0}: 第 {1} 行 ({2} 行)" }, { "TIP_FORMAT_SINGULAR", "{0}: 第 {1} 行 ({2} 行)" }, { "NAV_FIRST", "前往第一個差異" }, { "NAV_NEXT", "前往下一個差異" }, { "NAV_PREV", "前往上一個差異" }, { "NAV_LAST", "前往最後一個差異" }, { "INACCESSIBLE_FILE_WARNING", "警告: 無法存取檔案" }, { "HIGHLIGHT_ADDED", "比較新增的字元" }, { "HIGHLIGHT_DELETED", "比較刪除的字元" }, { "HIGHLIGHT_CHANGED", "比較變更的字元" }, { "HIGHLIGHT_CHARACTER_ADDED", "比較新增的內嵌字元" }, { "HIGHLIGHT_CHARACTER_DELETED", "比較刪除的內嵌字元" }, { "HIGHLIGHT_CHARACTER_CHANGED", "比較變更的內嵌字元" }, { "HIGHLIGHT_MERGED", "比較合併的字元" }, { "HIGHLIGHT_UNCHOSEN", "比較未合併的字元" }, { "HIGHLIGHT_CONFLICT", "比較未解決合併的字元" }, { "HIGHLIGHT_DELETION_MARKER", "比較已移除標記的字元" }, { "HIGHLIGHT_ADDED_MARKER", "比較已新增標記的字元" }, { "HIGHLIGHT_BLOCK_SEPARATOR", "比較區塊區隔符號 (已選取)" }, { "HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED", "比較區塊區隔符號 (未選取)" }, { "ACC_OVERVIEW_LEFT", "左方比較總覽" }, { "ACC_OVERVIEW_RIGHT", "右方比較總覽" }, { "ACC_OVERVIEW_NO_DIFF_SELECTED", "未選取任何差異" }, { "LOCATE_IN_OVERVIEW_ACTION_NAME", "找出總覽中的差異" }, { "LOCK_SCROLLING_ACTION_NAME", "鎖定捲動功能" }, { "CLICK_TO", "按一下來 {0}" }, { "RIGHT_CLICK_FOR_OPTIONS", "按一下滑鼠右鍵以存取其他編輯選項" }, { "HIGHLIGHT_SELECTION_STYLE", "選取的行" } };
  /**
   * Key constants. Adding a message means adding both a pair to contents and a matching constant
   * here.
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
   * The title and tooltip keys each take one argument, {0}, and the text follows it with a state
   * note in parentheses.
   */
  public static final String TITLE_READ_ONLY = "TITLE_READ_ONLY";
  public static final String TOOLTIP_READ_ONLY = "TOOLTIP_READ_ONLY";
  public static final String TOOLTIP_MODIFIED = "TOOLTIP_MODIFIED";
  public static final String TITLE_EDITABLE = "TITLE_EDITABLE";
  public static final String TOOLTIP_EDITABLE = "TOOLTIP_EDITABLE";
  public static final String ADDITION_DESCRIPTION = "ADDITION_DESCRIPTION";
  public static final String CHANGE_DESCRIPTION = "CHANGE_DESCRIPTION";
  public static final String REMOVAL_DESCRIPTION = "REMOVAL_DESCRIPTION";
  public static final String ADDITION = "ADDITION";
  public static final String CHANGE = "CHANGE";
  public static final String DELETION = "DELETION";
  /**
   * TIP_FORMAT_BASIC takes two arguments. The plural and singular forms take three and carry the
   * same text here, so choosing between them changes nothing in this locale.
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
  /**
   * The one argument of CLICK_TO is inserted as {0} after the fixed prompt text.
   */
  public static final String CLICK_TO = "CLICK_TO";
  public static final String RIGHT_CLICK_FOR_OPTIONS = "RIGHT_CLICK_FOR_OPTIONS";
  public static final String HIGHLIGHT_SELECTION_STYLE = "HIGHLIGHT_SELECTION_STYLE";
}
