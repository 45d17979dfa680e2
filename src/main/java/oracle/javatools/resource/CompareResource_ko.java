/*
 * Supplies localized user-facing text through the standard ResourceBundle mechanism, keyed by
 * names such as action names, tooltips, navigation labels and highlight descriptions.
 * ResourceBundle.getBundle picks this class when the requested locale's language is Korean,
 * because of the _ko suffix on the base name. A key missing here falls back to a less specific
 * bundle of the same base name, if one exists. Callers look entries up by the public String
 * constants, and some values hold numbered {n} placeholders that the caller fills before display.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * Holds no state beyond the static table. One instance can serve every lookup, and getBundle
 * caches the instance it loads.
 */
public class CompareResource_ko extends ListResourceBundle {
  /**
   * ListResourceBundle calls this lazily, on the first lookup, and copies each pair into its own
   * map. Every inner array must be exactly a String key followed by its value, or loading fails
   * with an exception. If a key were repeated, the later pair would stay in force.
   */
  public Object[][] getContents() {
    return contents;
  }

  static final Object[][] contents =
    {
      {"WEDGE_SPLITTER_OFFCENTER_TOOLTIP",
       "\uD06C\uAE30\uB97C \uBCC0\uACBD\uD558\uB824\uBA74 \uB9C8\uC6B0\uC2A4\uB97C \uB04C\uACE0, \uC6D0\uB798 \uD06C\uAE30\uB85C \uC7AC\uC124\uC815\uD558\uB824\uBA74 \uB450 \uBC88 \uB204\uB974\uC2ED\uC2DC\uC624."},
      {"WEDGE_SPLITTER_CENTERED_TOOLTIP",
       "\uD06C\uAE30\uB97C \uBCC0\uACBD\uD558\uB824\uBA74 \uB9C8\uC6B0\uC2A4\uB97C \uB044\uC2ED\uC2DC\uC624."},
      {"REPLACE_ACTION_NAME", "\uC778\uC811\uD55C \uCC28\uC774 \uBC14\uAFB8\uAE30"},
      {"INSERT_ACTION_NAME", "\uC778\uC811\uD55C \uCC28\uC774 \uB4A4\uC5D0 \uC0BD\uC785"},
      {"REMOVE_ACTION_NAME", "\uCC28\uC774 \uC0AD\uC81C"},
      {"RESOLVE_ACTION_NAME", "\uD574\uACB0\uB428\uC73C\uB85C \uD45C\uC2DC"},
      {"RESOLVE_ALL_ACTION_NAME", "\uBAA8\uB450 \uD574\uACB0\uB428\uC73C\uB85C \uD45C\uC2DC"},
      {"INSERT_AT_ACTION_NAME", "\uC778\uC811 \uC704\uCE58\uC5D0 \uC0BD\uC785"},
      {"ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME", "\uC67C\uCABD \uC218\uB77D \uD6C4 \uC624\uB978\uCABD \uC218\uB77D"},
      {"ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME", "\uC624\uB978\uCABD \uC218\uB77D \uD6C4 \uC67C\uCABD \uC218\uB77D"},
      {"APPLY_ALL_DIFFERENCES_ACTION_NAME",
       "\uC774\uCABD\uC758 \uBAA8\uB4E0 \uBCC0\uACBD\uC0AC\uD56D \uC801\uC6A9"},
      {"CONFIRM_APPLY_ALL_CHANGES",
       "\uC774\uCABD\uC758 \uBAA8\uB4E0 \uBCC0\uACBD\uC0AC\uD56D\uC744 \uC801\uC6A9\uD558\uBA74 \uC774\uBBF8 \uBCD1\uD569\uB41C \uC218\uB3D9 \uBCC0\uACBD\uC0AC\uD56D\uC774 \uC190\uC2E4\uB429\uB2C8\uB2E4."},
      {"CONFIRM_APPLY_ALL_CHANGES_TITLE", "\uC801\uC6A9 \uBCC0\uACBD\uC0AC\uD56D \uD655\uC778"},
      {"TITLE_READ_ONLY", "{0}(\uBCF4\uAE30 \uC804\uC6A9)"},
      {"TOOLTIP_READ_ONLY", "{0}(\uBCF4\uAE30 \uC804\uC6A9)"},
      {"TOOLTIP_MODIFIED", "{0}(\uC218\uC815\uB428)"},
      {"TITLE_EDITABLE", "{0}(\uD3B8\uC9D1 \uAC00\uB2A5)"},
      {"TOOLTIP_EDITABLE", "{0}(\uD3B8\uC9D1 \uAC00\uB2A5)"},
      {"ADDITION_DESCRIPTION", "\uCD94\uAC00<br>{0}\uD589/{1}<br>{2}\uD589"},
      {"CHANGE_DESCRIPTION",
       "\uBCC0\uACBD<br>{0}\uD589\uC744 {1}/{2}(\uC73C)\uB85C<br>{3}\uD589\uC744 {4}/{5}(\uC73C)\uB85C"},
      {"REMOVAL_DESCRIPTION", "\uC81C\uAC70<br>{0}\uD589/{1}<br>{2}\uD589"},
      {"ADDITION", "\uCD94\uAC00"},
      {"CHANGE", "\uBCC0\uACBD"},
      {"DELETION", "\uC0AD\uC81C"},
      {"TIP_FORMAT_BASIC", "{0}: {1}\uD589"},
      {"TIP_FORMAT_PLURAL", "{0}: {1}\uD589({2}\uAC1C\uC758 \uD589)"},
      {"TIP_FORMAT_SINGULAR", "{0}: {1}\uD589({2}\uAC1C\uC758 \uD589)"},
      {"NAV_FIRST", "\uCCAB\uBC88\uC9F8 \uCC28\uC774\uB85C \uC774\uB3D9"},
      {"NAV_NEXT", "\uB2E4\uC74C \uCC28\uC774\uB85C \uC774\uB3D9"},
      {"NAV_PREV", "\uC774\uC804 \uCC28\uC774\uB85C \uC774\uB3D9"},
      {"NAV_LAST", "\uB9C8\uC9C0\uB9C9 \uCC28\uC774\uB85C \uC774\uB3D9"},
      {"INACCESSIBLE_FILE_WARNING", "\uACBD\uACE0: \uD30C\uC77C\uC5D0 \uC561\uC138\uC2A4\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."},
      {"HIGHLIGHT_ADDED", "\uCD94\uAC00\uB41C \uBB38\uC790 \uBE44\uAD50"},
      {"HIGHLIGHT_DELETED", "\uC0AD\uC81C\uB41C \uBB38\uC790 \uBE44\uAD50"},
      {"HIGHLIGHT_CHANGED", "\uBCC0\uACBD\uB41C \uBB38\uC790 \uBE44\uAD50"},
      {"HIGHLIGHT_CHARACTER_ADDED", "\uCD94\uAC00\uB41C \uC778\uB77C\uC778 \uBB38\uC790 \uBE44\uAD50"},
      {"HIGHLIGHT_CHARACTER_DELETED", "\uC0AD\uC81C\uB41C \uC778\uB77C\uC778 \uBB38\uC790 \uBE44\uAD50"},
      {"HIGHLIGHT_CHARACTER_CHANGED", "\uBCC0\uACBD\uB41C \uC778\uB77C\uC778 \uBB38\uC790 \uBE44\uAD50"},
      {"HIGHLIGHT_MERGED", "\uBCD1\uD569\uB41C \uBB38\uC790 \uBE44\uAD50"},
      {"HIGHLIGHT_UNCHOSEN", "\uBCD1\uD569\uB418\uC9C0 \uC54A\uC740 \uBB38\uC790 \uBE44\uAD50"},
      {"HIGHLIGHT_CONFLICT", "\uBCD1\uD569\uC774 \uD574\uACB0\uB418\uC9C0 \uC54A\uC740 \uBB38\uC790 \uBE44\uAD50"},
      {"HIGHLIGHT_DELETION_MARKER", "\uD45C\uC2DC\uC790\uAC00 \uC81C\uAC70\uB41C \uBB38\uC790 \uBE44\uAD50"},
      {"HIGHLIGHT_ADDED_MARKER", "\uD45C\uC2DC\uC790\uAC00 \uCD94\uAC00\uB41C \uBB38\uC790 \uBE44\uAD50"},
      {"HIGHLIGHT_BLOCK_SEPARATOR", "\uBE14\uB85D \uAD6C\uBD84 \uAE30\uD638 \uBE44\uAD50(\uC120\uD0DD\uB428)"},
      {"HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED", "\uBE14\uB85D \uAD6C\uBD84 \uAE30\uD638 \uBE44\uAD50(\uC120\uD0DD \uCDE8\uC18C\uB428)"},
      {"ACC_OVERVIEW_LEFT", "\uC67C\uCABD \uBE44\uAD50 \uAC1C\uC694"},
      {"ACC_OVERVIEW_RIGHT", "\uC624\uB978\uCABD \uBE44\uAD50 \uAC1C\uC694"},
      {"ACC_OVERVIEW_NO_DIFF_SELECTED", "\uC120\uD0DD\uB41C \uCC28\uC774\uAC00 \uC5C6\uC2B5\uB2C8\uB2E4."},
      {"LOCATE_IN_OVERVIEW_ACTION_NAME", "\uAC1C\uC694\uC5D0\uC11C \uCC28\uC774 \uCC3E\uAE30"},
      {"LOCK_SCROLLING_ACTION_NAME", "\uC2A4\uD06C\uB864 \uC7A0\uAE08"},
      {"CLICK_TO", "{0} \uC791\uC5C5\uC744 \uC218\uD589\uD558\uB824\uBA74 \uB204\uB974\uC2ED\uC2DC\uC624."},
      {"RIGHT_CLICK_FOR_OPTIONS", "\uB2E4\uB978 \uD3B8\uC9D1 \uC635\uC158\uC744 \uBCF4\uB824\uBA74 \uB9C8\uC6B0\uC2A4 \uC624\uB978\uCABD \uB2E8\uCD94\uB97C \uB204\uB974\uC2ED\uC2DC\uC624."},
      {"HIGHLIGHT_SELECTION_STYLE", "\uD589\uC774 \uC120\uD0DD\uB428"}
    };

  /**
   * Each constant's value is its own name, so passing it to getString fetches the pair with that
   * key. Renaming a key means changing both the table entry and the constant value. Otherwise
   * lookups here miss and fall through to a parent bundle, or throw MissingResourceException when
   * none has the key.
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
   * In this bundle, TITLE_READ_ONLY and TOOLTIP_READ_ONLY map to identical text, and so do
   * TITLE_EDITABLE and TOOLTIP_EDITABLE. Each of these, and TOOLTIP_MODIFIED, takes one argument
   * in {0}, placed first and followed by a parenthesized suffix. A caller formatting with a name
   * argument therefore gets that name followed directly by the suffix.
   */
  public static final String TITLE_READ_ONLY = "TITLE_READ_ONLY";
  public static final String TOOLTIP_READ_ONLY = "TOOLTIP_READ_ONLY";
  public static final String TOOLTIP_MODIFIED = "TOOLTIP_MODIFIED";
  public static final String TITLE_EDITABLE = "TITLE_EDITABLE";
  public static final String TOOLTIP_EDITABLE = "TOOLTIP_EDITABLE";
  /**
   * ADDITION_DESCRIPTION and REMOVAL_DESCRIPTION expect three arguments, {0} to {2}, and
   * CHANGE_DESCRIPTION expects six, {0} to {5}. Formatting with java.text.MessageFormat and too
   * few arguments leaves the unmatched placeholder as literal {n} text. The embedded <br> tags
   * split the text into lines only where it is rendered as HTML.
   */
  public static final String ADDITION_DESCRIPTION = "ADDITION_DESCRIPTION";
  public static final String CHANGE_DESCRIPTION = "CHANGE_DESCRIPTION";
  public static final String REMOVAL_DESCRIPTION = "REMOVAL_DESCRIPTION";
  public static final String ADDITION = "ADDITION";
  public static final String CHANGE = "CHANGE";
  public static final String DELETION = "DELETION";
  /**
   * TIP_FORMAT_BASIC takes two arguments and the PLURAL and SINGULAR forms take three. In this
   * bundle the PLURAL and SINGULAR texts are identical, so choosing between them by a count such
   * as 1 versus 5 yields the same wording.
   */
  public static final String TIP_FORMAT_BASIC = "TIP_FORMAT_BASIC";
  public static final String TIP_FORMAT_PLURAL = "TIP_FORMAT_PLURAL";
  public static final String TIP_FORMAT_SINGULAR = "TIP_FORMAT_SINGULAR";
  public static final String NAV_FIRST = "NAV_FIRST";

  public static final String NAV_NEXT = "NAV_NEXT";
  public static final String NAV_PREV = "NAV_PREV";
  public static final String NAV_LAST = "NAV_LAST";
  public static final String INACCESSIBLE_FILE_WARNING =
    "INACCESSIBLE_FILE_WARNING";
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
   * CLICK_TO wraps a single argument, {0}, inside a fixed sentence, so the caller supplies the
   * text that goes into that slot. RIGHT_CLICK_FOR_OPTIONS has no placeholder and can be shown as
   * fetched.
   */
  public static final String CLICK_TO = "CLICK_TO";
  public static final String RIGHT_CLICK_FOR_OPTIONS =
    "RIGHT_CLICK_FOR_OPTIONS";
  /**
   * HIGHLIGHT_SELECTION_STYLE, like every other HIGHLIGHT_ key, has a plain value with no
   * placeholders and needs no formatting step.
   */
  public static final String HIGHLIGHT_SELECTION_STYLE =
    "HIGHLIGHT_SELECTION_STYLE";
}
