/*
 * Supplies the Japanese text for the compare component's titles, tooltips, action names,
 * difference descriptions, navigation labels and highlighter descriptions as a ListResourceBundle.
 * The contents table pairs each key with its text, and the string constants below repeat those
 * keys so callers need no literal strings. ResourceBundle lookup for a Japanese locale selects
 * this class by its _ja suffix and calls getContents to build its key table. Keys absent here are
 * resolved through the bundle's parent chain. Several values hold MessageFormat-style indexed
 * placeholders that are filled by position.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * <code>ListResourceBundle</code> containing the Japanese localized
 * strings for the compare component.
 */
public class CompareResource_ja extends ListResourceBundle
{

  /**
   * ResourceBundle.getBundle instantiates bundles reflectively, so this public no-argument
   * constructor must stay; it does nothing beyond the superclass setup.
   */
  public CompareResource_ja()
  {
    super();
  }

  /**
   * Returns the shared static table itself rather than a copy. ListResourceBundle reads it on the
   * first lookup to build its key map, so every row must be in place before any key is requested.
   * If a key appeared twice, only one of its texts would stay reachable.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a key followed by its localized text, and lookup matches keys by exact string
   * equality. A misspelled key here leaves the matching constant resolved only through the parent
   * chain, or raises MissingResourceException if no bundle has it. Values with {n} markers must
   * keep each index's meaning, though a translation may reorder the markers. Some values embed
   * HTML line-break tags between their parts.
   */
  static final Object[][] contents = new Object[][] {
    { "WEDGE_SPLITTER_OFFCENTER_TOOLTIP", "サイズを変更するにはドラッグしてください。元のサイズに再設定するにはダブル・クリックしてください" },
    { "WEDGE_SPLITTER_CENTERED_TOOLTIP", "サイズを変更するにはドラッグしてください" },
    { "REPLACE_ACTION_NAME", "隣接差分の置換" },
    { "INSERT_ACTION_NAME", "隣接差分の後に挿入" },
    { "REMOVE_ACTION_NAME", "差分の削除" },
    { "RESOLVE_ACTION_NAME", "解決済としてマーク" },
    { "RESOLVE_ALL_ACTION_NAME", "解決済としてすべてマーク" },
    { "INSERT_AT_ACTION_NAME", "隣接位置に挿入" },
    { "ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME", "左側の次に右側を受入れ" },
    { "ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME", "右側の次に左側を受入れ" },
    { "APPLY_ALL_DIFFERENCES_ACTION_NAME", "この側の変更をすべて適用" },
    { "CONFIRM_APPLY_ALL_CHANGES", "すでにマージした手動変更を破棄して、この側の変更をすべて適用しますか。"},
    { "CONFIRM_APPLY_ALL_CHANGES_TITLE", "変更の適用の確認"},
    { "TITLE_READ_ONLY", "{0}(表示専用)" },
    { "TOOLTIP_READ_ONLY", "{0}(表示専用)" },
    { "TOOLTIP_MODIFIED", "{0}(変更済)" },
    { "TITLE_EDITABLE", "{0}(編集可能)" },
    { "TOOLTIP_EDITABLE", "{0}(編集可能)" },
    { "ADDITION_DESCRIPTION", "追加<br>{1}の行{0}<br>{2}行" },
    { "CHANGE_DESCRIPTION", "変更<br>行{0}を{2}の{1}へ<br>行{3}を{5}の{4}へ" },
    { "REMOVAL_DESCRIPTION", "削除<br>{1}の行{0}<br>{2}行" },
    { "ADDITION", "追加" },
    { "CHANGE", "変更" },
    { "DELETION", "削除" },
    { "TIP_FORMAT_BASIC", "{0}: 行{1}" },
    { "TIP_FORMAT_PLURAL", "{0}: 行{1} ({2}行)" },
    { "TIP_FORMAT_SINGULAR", "{0}: 行{1} ({2}行)" },
    { "NAV_FIRST", "最初の差分に移動" },
    { "NAV_NEXT", "次の差分に移動" },
    { "NAV_PREV", "前の差分に移動" },
    { "NAV_LAST", "最後の差分に移動" },
    { "INACCESSIBLE_FILE_WARNING", "警告: ファイルにアクセスできません" },
    { "HIGHLIGHT_ADDED", "追加された文字の比較" },
    { "HIGHLIGHT_DELETED", "削除された文字の比較" },
    { "HIGHLIGHT_CHANGED", "変更された文字の比較" },
    { "HIGHLIGHT_CHARACTER_ADDED", "追加されたインライン文字の比較" },
    { "HIGHLIGHT_CHARACTER_DELETED", "削除されたインライン文字の比較" },
    { "HIGHLIGHT_CHARACTER_CHANGED", "変更されたインライン文字の比較" },
    { "HIGHLIGHT_MERGED", "マージされた文字の比較" },
    { "HIGHLIGHT_UNCHOSEN", "マージされていない文字の比較" },
    { "HIGHLIGHT_CONFLICT", "マージが未解決の文字の比較" },
    { "HIGHLIGHT_DELETION_MARKER", "マーカーが削除された文字の比較" },
    { "HIGHLIGHT_ADDED_MARKER", "マーカーが追加された文字の比較" },
    { "HIGHLIGHT_BLOCK_SEPARATOR", "ブロック・セパレータの比較(選択済)" },
    { "HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED", "ブロック・セパレータの比較(未選択)" },
    { "ACC_OVERVIEW_LEFT", "左比較の概要" },
    { "ACC_OVERVIEW_RIGHT", "右比較の概要" },
    { "ACC_OVERVIEW_NO_DIFF_SELECTED", "相違が選択されていません" },
    { "LOCATE_IN_OVERVIEW_ACTION_NAME", "概要での相違の検索" },
    { "LOCK_SCROLLING_ACTION_NAME", "スクロールのロック" },
    { "CLICK_TO", "クリックして{0}" },
    { "RIGHT_CLICK_FOR_OPTIONS", "右クリックして他の編集オプションを表示" },
    { "HIGHLIGHT_SELECTION_STYLE", "行選択済" }
  };

  /**
   * Each key constant's value is exactly its own name and matches one row in contents. Renaming a
   * field while keeping its string leaves lookups working. Changing the string breaks them unless
   * the contents row changes with it.
   */
  public static final String WEDGE_SPLITTER_OFFCENTER_TOOLTIP =
    "WEDGE_SPLITTER_OFFCENTER_TOOLTIP";

  public static final String WEDGE_SPLITTER_CENTERED_TOOLTIP =
    "WEDGE_SPLITTER_CENTERED_TOOLTIP";

  public static final String REPLACE_ACTION_NAME =
    "REPLACE_ACTION_NAME";

  public static final String INSERT_ACTION_NAME =
    "INSERT_ACTION_NAME";

  public static final String REMOVE_ACTION_NAME =
    "REMOVE_ACTION_NAME";

  public static final String RESOLVE_ACTION_NAME =
    "RESOLVE_ACTION_NAME";

  public static final String RESOLVE_ALL_ACTION_NAME =
    "RESOLVE_ALL_ACTION_NAME";

  public static final String INSERT_AT_ACTION_NAME =
    "INSERT_AT_ACTION_NAME";

  public static final String ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME =
    "ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME";

  public static final String ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME =
    "ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME";

  public static final String APPLY_ALL_DIFFERENCES_ACTION_NAME =
    "APPLY_ALL_DIFFERENCES_ACTION_NAME";

  public static final String CONFIRM_APPLY_ALL_CHANGES=
    "CONFIRM_APPLY_ALL_CHANGES";
  public static final String CONFIRM_APPLY_ALL_CHANGES_TITLE =
    "CONFIRM_APPLY_ALL_CHANGES_TITLE";


  /**
   * TITLE_ and TOOLTIP_ entries take the displayed name as {0} and append a state marker in
   * parentheses. For example, formatting TITLE_EDITABLE with "A.java" gives that name followed by
   * the editable marker.
   */
  public static final String TITLE_READ_ONLY =
    "TITLE_READ_ONLY";

  public static final String TOOLTIP_READ_ONLY =
    "TOOLTIP_READ_ONLY";

  public static final String TOOLTIP_MODIFIED =
    "TOOLTIP_MODIFIED";

  public static final String TITLE_EDITABLE =
    "TITLE_EDITABLE";

  public static final String TOOLTIP_EDITABLE =
    "TOOLTIP_EDITABLE";

  // Strings for difference description
  public static final String ADDITION_DESCRIPTION =
    "ADDITION_DESCRIPTION";

  /**
   * CHANGE_DESCRIPTION takes six arguments. In the Japanese text the first half reads {0}, then
   * {2}, then {1}, and the second half reads {3}, then {5}, then {4}. The caller's argument order
   * is fixed by index even though the sentence order differs. ADDITION_DESCRIPTION and
   * REMOVAL_DESCRIPTION take three arguments, {0} to {2}.
   */
  public static final String CHANGE_DESCRIPTION =
    "CHANGE_DESCRIPTION";

  public static final String REMOVAL_DESCRIPTION =
    "REMOVAL_DESCRIPTION";

  public static final String ADDITION =
    "ADDITION";

  public static final String CHANGE =
    "CHANGE";

  public static final String DELETION =
    "DELETION";

  public static final String TIP_FORMAT_BASIC =
    "TIP_FORMAT_BASIC";

  /**
   * TIP_FORMAT_PLURAL and TIP_FORMAT_SINGULAR hold identical text here, so in this locale either
   * key yields the same tooltip. Both take {0} to {2}, while TIP_FORMAT_BASIC takes only {0} and
   * {1}.
   */
  public static final String TIP_FORMAT_PLURAL =
    "TIP_FORMAT_PLURAL";

  public static final String TIP_FORMAT_SINGULAR =
    "TIP_FORMAT_SINGULAR";

  // Navigation related
  public static final String NAV_FIRST =
    "NAV_FIRST";

  public static final String NAV_NEXT =
    "NAV_NEXT";

  public static final String NAV_PREV =
    "NAV_PREV";

  public static final String NAV_LAST =
    "NAV_LAST";

  // Warning for inaccessible file
  public static final String INACCESSIBLE_FILE_WARNING =
    "INACCESSIBLE_FILE_WARNING";

  // Highlighter descriptions
  public static final String HIGHLIGHT_ADDED =
    "HIGHLIGHT_ADDED";

  public static final String HIGHLIGHT_DELETED =
    "HIGHLIGHT_DELETED";

  public static final String HIGHLIGHT_CHANGED =
    "HIGHLIGHT_CHANGED";

  public static final String HIGHLIGHT_CHARACTER_ADDED =
    "HIGHLIGHT_CHARACTER_ADDED";

  public static final String HIGHLIGHT_CHARACTER_DELETED =
    "HIGHLIGHT_CHARACTER_DELETED";

  public static final String HIGHLIGHT_CHARACTER_CHANGED =
    "HIGHLIGHT_CHARACTER_CHANGED";

  public static final String HIGHLIGHT_MERGED =
    "HIGHLIGHT_MERGED";

  public static final String HIGHLIGHT_UNCHOSEN =
    "HIGHLIGHT_UNCHOSEN";

  public static final String HIGHLIGHT_CONFLICT =
    "HIGHLIGHT_CONFLICT";

  public static final String HIGHLIGHT_DELETION_MARKER =
    "HIGHLIGHT_DELETION_MARKER";

  public static final String HIGHLIGHT_ADDED_MARKER =
    "HIGHLIGHT_ADDED_MARKER";

  public static final String HIGHLIGHT_BLOCK_SEPARATOR =
    "HIGHLIGHT_BLOCK_SEPARATOR";

  public static final String HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED =
    "HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED";

  // Overview panel accessible names
  public static final String ACC_OVERVIEW_LEFT =
    "ACC_OVERVIEW_LEFT";

  public static final String ACC_OVERVIEW_RIGHT =
    "ACC_OVERVIEW_RIGHT";

  public static final String ACC_OVERVIEW_NO_DIFF_SELECTED =
    "ACC_OVERVIEW_NO_DIFF_SELECTED";

  // Really generic strings
  public static final String LOCATE_IN_OVERVIEW_ACTION_NAME =
    "LOCATE_IN_OVERVIEW_ACTION_NAME";

  public static final String LOCK_SCROLLING_ACTION_NAME =
    "LOCK_SCROLLING_ACTION_NAME";

  // General string for "Click to do something"
  public static final String CLICK_TO =
    "CLICK_TO";

  /**
   * CLICK_TO wraps a phrase supplied as {0}, whereas RIGHT_CLICK_FOR_OPTIONS is a complete
   * sentence with no placeholders.
   */
  public static final String RIGHT_CLICK_FOR_OPTIONS =
    "RIGHT_CLICK_FOR_OPTIONS";

  // Painter style for a special presentation of text highlighters.
  public static final String HIGHLIGHT_SELECTION_STYLE =
    "HIGHLIGHT_SELECTION_STYLE";

}
