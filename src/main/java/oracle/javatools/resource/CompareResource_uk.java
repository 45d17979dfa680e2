/*
 * Supplies Ukrainian text for a file comparison and merge view through Java's ResourceBundle
 * mechanism. Public String constants name the keys, the static contents table pairs each key with
 * its translated text, and getContents hands that table to ListResourceBundle, which builds its
 * lookup map from it on first use. Callers fetch a value with getString or getObject using one of
 * the constants. Several values carry numbered placeholders such as {0} that the caller fills in,
 * and a few embed HTML line breaks.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle loads this bundle when the requested locale's language is uk. A key
 * missing here falls back to a parent bundle of the same base name, if one exists.
 */
public class CompareResource_uk extends ListResourceBundle {

    /**
     * ListResourceBundle calls this once, lazily, to fill its key map. A null key or value in the
     * table would throw NullPointerException at that point, and a repeated key would let the later
     * row overwrite the earlier one.
     */
    @Override
    public Object[][] getContents() {
        // Returns the same static array on every call, not a copy.
        return contents;
    }

    /**
     * Each key constant holds its own name as its text, so a lookup works the same with the
     * constant or the literal. The off-centre splitter tooltip adds a double-click hint to restore
     * the original size, which the centred one omits.
     */
    public static final String WEDGE_SPLITTER_OFFCENTER_TOOLTIP = "WEDGE_SPLITTER_OFFCENTER_TOOLTIP";
    public static final String WEDGE_SPLITTER_CENTERED_TOOLTIP = "WEDGE_SPLITTER_CENTERED_TOOLTIP";
    /**
     * Menu and action labels for replacing, inserting, removing and resolving differences, and for
     * choosing which side is accepted first.
     */
    public static final String REPLACE_ACTION_NAME = "REPLACE_ACTION_NAME";
    public static final String INSERT_ACTION_NAME = "INSERT_ACTION_NAME";
    public static final String REMOVE_ACTION_NAME = "REMOVE_ACTION_NAME";
    public static final String RESOLVE_ACTION_NAME = "RESOLVE_ACTION_NAME";
    public static final String RESOLVE_ALL_ACTION_NAME = "RESOLVE_ALL_ACTION_NAME";
    public static final String INSERT_AT_ACTION_NAME = "INSERT_AT_ACTION_NAME";
    public static final String ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME = "ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME";
    public static final String ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME = "ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME";
    public static final String APPLY_ALL_DIFFERENCES_ACTION_NAME = "APPLY_ALL_DIFFERENCES_ACTION_NAME";
    /**
     * Message and title for a confirmation dialog. The message warns that manual edits already
     * merged will be lost.
     */
    public static final String CONFIRM_APPLY_ALL_CHANGES = "CONFIRM_APPLY_ALL_CHANGES";
    public static final String CONFIRM_APPLY_ALL_CHANGES_TITLE = "CONFIRM_APPLY_ALL_CHANGES_TITLE";
    /**
     * Each of these five takes one caller-supplied argument as {0} and appends a read-only,
     * modified or editable marker. The title and tooltip variants currently carry identical text.
     */
    public static final String TITLE_READ_ONLY = "TITLE_READ_ONLY";
    public static final String TOOLTIP_READ_ONLY = "TOOLTIP_READ_ONLY";
    public static final String TOOLTIP_MODIFIED = "TOOLTIP_MODIFIED";
    public static final String TITLE_EDITABLE = "TITLE_EDITABLE";
    public static final String TOOLTIP_EDITABLE = "TOOLTIP_EDITABLE";
    public static final String ADDITION_DESCRIPTION = "ADDITION_DESCRIPTION";
    public static final String CHANGE_DESCRIPTION = "CHANGE_DESCRIPTION";
    public static final String REMOVAL_DESCRIPTION = "REMOVAL_DESCRIPTION";
    /**
     * Short labels for the three kinds of difference, suitable as the {0} argument of the
     * TIP_FORMAT patterns.
     */
    public static final String ADDITION = "ADDITION";
    public static final String CHANGE = "CHANGE";
    public static final String DELETION = "DELETION";
    public static final String TIP_FORMAT_BASIC = "TIP_FORMAT_BASIC";
    public static final String TIP_FORMAT_PLURAL = "TIP_FORMAT_PLURAL";
    public static final String TIP_FORMAT_SINGULAR = "TIP_FORMAT_SINGULAR";
    /**
     * Tooltips for moving to the first, next, previous or last difference.
     */
    public static final String NAV_FIRST = "NAV_FIRST";
    public static final String NAV_NEXT = "NAV_NEXT";
    public static final String NAV_PREV = "NAV_PREV";
    public static final String NAV_LAST = "NAV_LAST";
    public static final String INACCESSIBLE_FILE_WARNING = "INACCESSIBLE_FILE_WARNING";
    /**
     * Display names for the view's highlight styles, covering whole-line and inline character
     * changes, merge states, markers and block separators.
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
     * Accessible names for the left and right overview panes, plus the text used when no
     * difference is selected.
     */
    public static final String ACC_OVERVIEW_LEFT = "ACC_OVERVIEW_LEFT";
    public static final String ACC_OVERVIEW_RIGHT = "ACC_OVERVIEW_RIGHT";
    public static final String ACC_OVERVIEW_NO_DIFF_SELECTED = "ACC_OVERVIEW_NO_DIFF_SELECTED";
    public static final String LOCATE_IN_OVERVIEW_ACTION_NAME = "LOCATE_IN_OVERVIEW_ACTION_NAME";
    public static final String LOCK_SCROLLING_ACTION_NAME = "LOCK_SCROLLING_ACTION_NAME";
    /**
     * CLICK_TO inserts an action name as {0} into a click-to-run prompt.
     */
    public static final String CLICK_TO = "CLICK_TO";
    public static final String RIGHT_CLICK_FOR_OPTIONS = "RIGHT_CLICK_FOR_OPTIONS";
    /**
     * Last key, the label for the selected-line highlight style.
     */
    public static final String HIGHLIGHT_SELECTION_STYLE = "HIGHLIGHT_SELECTION_STYLE";

    /**
     * Each row is a two-element {key, text} pair, and row order does not affect lookup. Because
     * the field is package-private, other classes in oracle.javatools.resource can also read the
     * table directly.
     */
    static final Object[][] contents =
    {
      { WEDGE_SPLITTER_OFFCENTER_TOOLTIP, "Перетягніть, щоб змінити розмір, або клацніть двічі, щоб відновити початковий розмір" }
      ,{ WEDGE_SPLITTER_CENTERED_TOOLTIP, "Перетягніть, щоб змінити розмір" }
      ,{ REPLACE_ACTION_NAME, "Замінити різницю між сусідніми елементами" }
      ,{ INSERT_ACTION_NAME, "Вставити після різниці між сусідніми елементами" }
      ,{ REMOVE_ACTION_NAME, "Видалити різницю" }
      ,{ RESOLVE_ACTION_NAME, "Позначити як вирішене" }
      ,{ RESOLVE_ALL_ACTION_NAME, "Позначити всі як вирішені" }
      ,{ INSERT_AT_ACTION_NAME, "Вставити в сусідньому положенні" }
      ,{ ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME, "Приймати спочатку ліву, потім праву сторону" }
      ,{ ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME, "Приймати спочатку праву, потім ліву сторону" }
      ,{ APPLY_ALL_DIFFERENCES_ACTION_NAME, "Застосувати всі зміни на цій стороні" }
      ,{ CONFIRM_APPLY_ALL_CHANGES, "Застосувати всі зміни на цій стороні (усі внесені вручну зміни, які вже об'єднано, буде втрачено)?" }
      ,{ CONFIRM_APPLY_ALL_CHANGES_TITLE, "Підтвердити застосування змін" }
      ,{ TITLE_READ_ONLY, "{0} (тільки перегляд)" }
      ,{ TOOLTIP_READ_ONLY, "{0} (тільки перегляд)" }
      ,{ TOOLTIP_MODIFIED, "{0} (змінено)" }
      ,{ TITLE_EDITABLE, "{0} (з можливістю редагування)" }
      ,{ TOOLTIP_EDITABLE, "{0} (з можливістю редагування)" }
      ,{ ADDITION_DESCRIPTION, "Додавання<br>Рядок {0} в ресурсі \"{1}\"<br>Рядків: {2}" }
      ,{ CHANGE_DESCRIPTION, "Змінення<br>Рядок {0}-{1} в ресурсі \"{2}\"<br>Рядок {3}-{4} в ресурсі \"{5}\"" }
      ,{ REMOVAL_DESCRIPTION, "Вилучення<br>Рядок {0} в ресурсі \"{1}\"<br>Рядків: {2}" }
      ,{ ADDITION, "Додавання" }
      ,{ CHANGE, "Змінення" }
      ,{ DELETION, "Видалення" }
      ,{ TIP_FORMAT_BASIC, "{0}: рядок {1}" }
      ,{ TIP_FORMAT_PLURAL, "{0}: рядок {1} (рядків: {2})" }
      ,{ TIP_FORMAT_SINGULAR, "{0}: рядок {1} ({2} рядок)" }
      ,{ NAV_FIRST, "Перейти до першої різниці" }
      ,{ NAV_NEXT, "Перейти до наступної різниці" }
      ,{ NAV_PREV, "Перейти до попередньої різниці" }
      ,{ NAV_LAST, "Перейти до останньої різниці" }
      ,{ INACCESSIBLE_FILE_WARNING, "Попередження. Файл недоступний." }
      ,{ HIGHLIGHT_ADDED, "Порівняння доданих символів" }
      ,{ HIGHLIGHT_DELETED, "Порівняння видалених символів" }
      ,{ HIGHLIGHT_CHANGED, "Порівняння змінених символів" }
      ,{ HIGHLIGHT_CHARACTER_ADDED, "Порівняння доданих вбудованих символів" }
      ,{ HIGHLIGHT_CHARACTER_DELETED, "Порівняння видалених вбудованих символів" }
      ,{ HIGHLIGHT_CHARACTER_CHANGED, "Порівняння змінених вбудованих символів" }
      ,{ HIGHLIGHT_MERGED, "Порівняння об'єднаних символів" }
      ,{ HIGHLIGHT_UNCHOSEN, "Порівняння необ'єднаних символів" }
      ,{ HIGHLIGHT_CONFLICT, "Порівняння символів із нерозв'язаним об'єднанням" }
      ,{ HIGHLIGHT_DELETION_MARKER, "Порівняння маркера вилучених символів" }
      ,{ HIGHLIGHT_ADDED_MARKER, "Порівняння маркера доданих символів" }
      ,{ HIGHLIGHT_BLOCK_SEPARATOR, "Порівняння роздільника блоків (вибраних)" }
      ,{ HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED, "Порівняння роздільника блоків (невибраних)" }
      ,{ ACC_OVERVIEW_LEFT, "Огляд порівняння ліворуч" }
      ,{ ACC_OVERVIEW_RIGHT, "Огляд порівняння праворуч" }
      ,{ ACC_OVERVIEW_NO_DIFF_SELECTED, "Не вибрано різниці" }
      ,{ LOCATE_IN_OVERVIEW_ACTION_NAME, "Знайти різницю в огляді" }
      ,{ LOCK_SCROLLING_ACTION_NAME, "Блокувати прокручування" }
      ,{ CLICK_TO, "Клацніть виконання команди \"{0}\"" }
      ,{ RIGHT_CLICK_FOR_OPTIONS, "Клацніть правою кнопкою, щоб скористатись іншими параметрами редагування" }
      ,{ HIGHLIGHT_SELECTION_STYLE, "Вибраний рядок" }
    };
}
