/*
 * Supplies the Russian texts of the compare and merge view's tooltips, action names, highlight
 * style names and difference descriptions as a ListResourceBundle. The resource bundle lookup
 * calls getContents, builds a key-to-text table from the contents array, and then answers
 * getString or getObject by key. A key absent here is looked up in the parent bundle chain, and a
 * MissingResourceException is thrown if no bundle has it. The String constants after the array
 * hold the same keys, each equal to its own name, so callers can name an entry without retyping
 * the literal.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * The _ru suffix lets ResourceBundle.getBundle pick this class for a Russian locale under the base
 * name CompareResource in this package.
 */
public class CompareResource_ru extends ListResourceBundle {

  /**
   * Returns the static array itself, not a copy. ListResourceBundle reads it when it first builds
   * its lookup table, and that build throws if a key is not a String or if a key or value is null.
   */
  @Override
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Each row is a key followed by its text, and lookup matches the key by exact string equality.
   * Texts with {n} are patterns whose arguments the caller passes in index order: TITLE_READ_ONLY
   * formatted with "a.txt" gives "a.txt (только просмотр)". If these are formatted with
   * java.text.MessageFormat, a single apostrophe in a translation would start a quoted section and
   * hide the placeholders after it, so it has to be doubled.
   */
  static final Object[][] contents = { { "WEDGE_SPLITTER_OFFCENTER_TOOLTIP",
                                         "Переместите мышью для измерения размера, выполните двойной щелчок для восстановления исходного размера" },
                                       { "WEDGE_SPLITTER_CENTERED_TOOLTIP", "Переместите мышью для изменения размера" },
                                       { "REPLACE_ACTION_NAME", "Заменить соседнее различие" },
                                       { "INSERT_ACTION_NAME", "Вставить после соседнего различия" },
                                       { "REMOVE_ACTION_NAME", "Удалить различие" },
                                       { "RESOLVE_ACTION_NAME", "Пометить как признанный" },
                                       { "RESOLVE_ALL_ACTION_NAME", "Пометить все как признанные" },
                                       { "INSERT_AT_ACTION_NAME", "Вставить в соседнюю позицию" },
                                       { "ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME",
                                         "Принять левую, затем правую сторону" },
                                       { "ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME",
                                         "Принять правую, затем левую сторону" },
                                       { "APPLY_ALL_DIFFERENCES_ACTION_NAME",
                                         "Применить все изменения на этой стороне" },
                                       { "CONFIRM_APPLY_ALL_CHANGES",
                                         "Применить все изменения с этой стороны с потерей всех изменений, внесенных вручную, к которым уже применено слияние?" },
                                       { "CONFIRM_APPLY_ALL_CHANGES_TITLE", "Подтвердить применение изменений" },
                                       { "TITLE_READ_ONLY", "{0} (только просмотр)" },
                                       { "TOOLTIP_READ_ONLY", "{0} (только просмотр)" },
                                       { "TOOLTIP_MODIFIED", "{0} (измененный)" },
                                       { "TITLE_EDITABLE", "{0} (доступный для редактирования)" },
                                       { "TOOLTIP_EDITABLE", "{0} (доступный для редактирования)" },
                                       { "ADDITION_DESCRIPTION",
                                         "Добавление<br>строки {0} в {1}<br>из {2} строк(и)" },
                                       { "CHANGE_DESCRIPTION",
                                         "Изменение<br>с {0} по {1} строку в {2}<br>с {3} по {4} строку в {5}" },
                                       { "REMOVAL_DESCRIPTION", "Удаление<br>строки {0} в {1}<br>{2} строк(и)" },
                                       { "ADDITION", "Сложение" }, { "CHANGE", "Изменить" },
                                       { "DELETION", "Удаление" },
                                       { "TIP_FORMAT_BASIC", "{0}: Строка {1}" },
                                       { "TIP_FORMAT_PLURAL", "{0}: Строка {1} (строк: {2})" },
                                       { "TIP_FORMAT_SINGULAR", "{0}: Строка {1} (строка {2})" },
                                       { "NAV_FIRST", "Перейти к первому различию" },
                                       { "NAV_NEXT", "Перейти к следующему различию" },
                                       { "NAV_PREV", "Перейти к предыдущему различию" },
                                       { "NAV_LAST", "Перейти к последнему различию" },
                                       { "INACCESSIBLE_FILE_WARNING", "Предупреждение. Файл не доступен" },
                                       { "HIGHLIGHT_ADDED", "Сравнить по добавленным символам" },
                                       { "HIGHLIGHT_DELETED", "Сравнить по удаленным символам" },
                                       { "HIGHLIGHT_CHANGED", "Сравнить по измененным символам" },
                                       { "HIGHLIGHT_CHARACTER_ADDED",
                                         "Сравнить по добавленным символам внутри строк" },
                                       { "HIGHLIGHT_CHARACTER_DELETED",
                                         "Сравнить по удаленным символам внутри строк" },
                                       { "HIGHLIGHT_CHARACTER_CHANGED",
                                         "Сравнить по измененным символам внутри строк" },
                                       { "HIGHLIGHT_MERGED", "Сравнить по объединенным символам" },
                                       { "HIGHLIGHT_UNCHOSEN", "Сравнить по необъединенным символам" },
                                       { "HIGHLIGHT_CONFLICT",
                                         "Сравнить по символам с непризнанным слиянием" },
                                       { "HIGHLIGHT_DELETION_MARKER",
                                         "Сравнить по маркерам удаленных символов" },
                                       { "HIGHLIGHT_ADDED_MARKER",
                                         "Сравнить по маркерам добавленных символов" },
                                       { "HIGHLIGHT_BLOCK_SEPARATOR",
                                         "Сравнить по разделителям блоков (выбранных)" },
                                       { "HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED",
                                         "Сравнить по разделителям блоков (не выбранных)" },
                                       { "ACC_OVERVIEW_LEFT", "Обзор левой части сравнения" },
                                       { "ACC_OVERVIEW_RIGHT", "Обзор правой части сравнения" },
                                       { "ACC_OVERVIEW_NO_DIFF_SELECTED", "Различий не выбрано" },
                                       { "LOCATE_IN_OVERVIEW_ACTION_NAME", "Найти различия в обзоре" },
                                       { "LOCK_SCROLLING_ACTION_NAME", "Блокировать прокрутку" },
    { "CLICK_TO", "Щелкните для {0}" },
    { "RIGHT_CLICK_FOR_OPTIONS", "Щелкните правой кнопкой мыши для выбора других действий редактирования" },
    { "HIGHLIGHT_SELECTION_STYLE","Выбранная линия" }
  };
  /**
   * Each value must stay equal to a key in contents. If it changes, getString with that constant
   * finds nothing here and falls to the parent chain or throws MissingResourceException.
   */
  public static final String WEDGE_SPLITTER_OFFCENTER_TOOLTIP = "WEDGE_SPLITTER_OFFCENTER_TOOLTIP";
  public static final String WEDGE_SPLITTER_CENTERED_TOOLTIP = "WEDGE_SPLITTER_CENTERED_TOOLTIP";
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
   * The question text and its short heading are separate keys, so each one is looked up on its
   * own.
   */
  public static final String CONFIRM_APPLY_ALL_CHANGES = "CONFIRM_APPLY_ALL_CHANGES";
  public static final String CONFIRM_APPLY_ALL_CHANGES_TITLE = "CONFIRM_APPLY_ALL_CHANGES_TITLE";
  /**
   * The TITLE_ and TOOLTIP_ texts each take one argument, {0}, followed by a state in parentheses.
   * The read-only title and tooltip texts are identical here but remain separate keys, so either
   * can change alone.
   */
  public static final String TITLE_READ_ONLY = "TITLE_READ_ONLY";
  public static final String TOOLTIP_READ_ONLY = "TOOLTIP_READ_ONLY";
  public static final String TOOLTIP_MODIFIED = "TOOLTIP_MODIFIED";
  public static final String TITLE_EDITABLE = "TITLE_EDITABLE";
  public static final String TOOLTIP_EDITABLE = "TOOLTIP_EDITABLE";
  /**
   * The addition and removal descriptions take three arguments. Their <br> tags act as line breaks
   * only when the result is rendered as HTML; a Swing component shows them literally unless the
   * text begins with "<html>".
   */
  public static final String ADDITION_DESCRIPTION = "ADDITION_DESCRIPTION";
  public static final String CHANGE_DESCRIPTION = "CHANGE_DESCRIPTION";
  public static final String REMOVAL_DESCRIPTION = "REMOVAL_DESCRIPTION";
  /**
   * These three labels take no arguments.
   */
  public static final String ADDITION = "ADDITION";
  public static final String CHANGE = "CHANGE";
  public static final String DELETION = "DELETION";
  /**
   * The basic form takes two arguments, and the plural and singular forms take three. For example,
   * the plural form with "Удаление", 12 and 4 gives "Удаление: Строка 12 (строк: 4)". The bundle
   * never chooses between singular and plural; the caller picks the key.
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
  /**
   * The CHARACTER variants differ from the plain added, deleted and changed texts only by the
   * words meaning "within lines", so each pair must keep two distinct keys.
   */
  public static final String HIGHLIGHT_CHARACTER_ADDED = "HIGHLIGHT_CHARACTER_ADDED";
  public static final String HIGHLIGHT_CHARACTER_DELETED = "HIGHLIGHT_CHARACTER_DELETED";
  public static final String HIGHLIGHT_CHARACTER_CHANGED = "HIGHLIGHT_CHARACTER_CHANGED";
  public static final String HIGHLIGHT_MERGED = "HIGHLIGHT_MERGED";
  public static final String HIGHLIGHT_UNCHOSEN = "HIGHLIGHT_UNCHOSEN";
  public static final String HIGHLIGHT_CONFLICT = "HIGHLIGHT_CONFLICT";
  public static final String HIGHLIGHT_DELETION_MARKER = "HIGHLIGHT_DELETION_MARKER";
  public static final String HIGHLIGHT_ADDED_MARKER = "HIGHLIGHT_ADDED_MARKER";
  public static final String HIGHLIGHT_BLOCK_SEPARATOR = "HIGHLIGHT_BLOCK_SEPARATOR";
  public static final String HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED =
    "HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED";
  public static final String ACC_OVERVIEW_LEFT = "ACC_OVERVIEW_LEFT";
  public static final String ACC_OVERVIEW_RIGHT = "ACC_OVERVIEW_RIGHT";
  public static final String ACC_OVERVIEW_NO_DIFF_SELECTED = "ACC_OVERVIEW_NO_DIFF_SELECTED";
  public static final String LOCATE_IN_OVERVIEW_ACTION_NAME = "LOCATE_IN_OVERVIEW_ACTION_NAME";
  public static final String LOCK_SCROLLING_ACTION_NAME = "LOCK_SCROLLING_ACTION_NAME";
  /**
   * CLICK_TO takes one argument, placed at the end of its text; the two keys after it take none.
   */
  public static final String CLICK_TO = "CLICK_TO";
  public static final String RIGHT_CLICK_FOR_OPTIONS = "RIGHT_CLICK_FOR_OPTIONS";
  /**
   * HIGHLIGHT_SELECTION_STYLE matches the last row of contents. A row added there needs a constant
   * here only if callers refer to its key through a constant.
   */
  public static final String HIGHLIGHT_SELECTION_STYLE = "HIGHLIGHT_SELECTION_STYLE";  
}
