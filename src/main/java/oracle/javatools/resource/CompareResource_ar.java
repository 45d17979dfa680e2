/*
 * Supplies the Arabic text for the compare and merge view: tooltips, action names, confirmation
 * prompts, difference descriptions, highlight style names and accessibility labels. The text lives
 * in one static key/value table that getContents hands to ListResourceBundle, which builds its
 * lookup from it. The string constants at the bottom repeat the table's keys, so callers can pass
 * a named constant to the bundle's getString instead of a literal. Some values are patterns with
 * numbered placeholders such as {0}, which callers fill in after lookup.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * The _ar suffix is the ResourceBundle naming convention for the Arabic language, so getBundle
 * finds this class for Arabic locales under the base name without the suffix; keys missing here
 * fall back to the parent bundle found by that lookup.
 */
public class CompareResource_ar extends ListResourceBundle {

    /**
     * ListResourceBundle calls this when it builds its key lookup, and each row must be a
     * two-element array whose first element is a String key and whose second is a non-null value.
     */
    public Object[][] getContents() {
		return contents;
	}

	/**
	 * Rows are grouped by feature only for readability; lookup order does not depend on their
	 * position. Placeholder indices in a translation must keep their meaning even where the Arabic
	 * word order moves them. For example, TITLE_READ_ONLY with {0} set to a file name yields that
	 * name followed by the parenthesized read-only note. In ADDITION_DESCRIPTION and its siblings
	 * the <br> tags split the text into lines only where it is rendered as HTML.
	 */
	static final Object[][] contents = new Object[][] {
	{ "WEDGE_SPLITTER_OFFCENTER_TOOLTIP", "قم بالسحب لإعادة التحجيم، أو انقر نقرًا مزدوجًا لإعادة التعيين إلى الحجم الأصلي" },
	{ "WEDGE_SPLITTER_CENTERED_TOOLTIP", "سحب لأعادة التحجيم" },

	{ "REPLACE_ACTION_NAME", "استبدال الاختلاف المجاور" },
	{ "INSERT_ACTION_NAME", "إدراج بعد الاختلاف المجاور" },
	{ "REMOVE_ACTION_NAME", "حذف الاختلاف" },
	{ "RESOLVE_ACTION_NAME", "وضع علامة تم الحل" },
	{ "RESOLVE_ALL_ACTION_NAME", "وضع علامة تم حل الكل" },
	{ "INSERT_AT_ACTION_NAME", "إدراج في موضع مجاور" },
	{ "ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME", "قبول الجانب الأيسر ثم الأيمن" },
	{ "ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME", "قبول الجانب الأيمن ثم الأيسر" },
	{ "APPLY_ALL_DIFFERENCES_ACTION_NAME", "تطبيق جميع التغييرات على هذا الجانب" },

	{ "CONFIRM_APPLY_ALL_CHANGES", "هل تريد تطبيق جميع التغييرات على هذا الجانب، علمًا بأنه سيتم فقد أي تغييرات يدوية تم دمجها بالفعل؟" },	
	{ "CONFIRM_APPLY_ALL_CHANGES_TITLE", "تأكيد تطبيق التغييرات" },

	{ "TITLE_READ_ONLY", "{0} (للعرض فقط)" },
	{ "TOOLTIP_READ_ONLY", "{0} (للعرض فقط)" },
	{ "TOOLTIP_MODIFIED", "{0} (معدل)" },
	{ "TITLE_EDITABLE", "{0} (قابل للتحرير)" },
	{ "TOOLTIP_EDITABLE", "{0} (قابل للتحرير)" },

	{ "ADDITION_DESCRIPTION", "إضافة<br>السطر {0} من {1}<br>{2} سطر (سطور)" },
	{ "CHANGE_DESCRIPTION", "تغيير<br>السطر {0} إلى {1} من {2}<br>السطر {3} إلى {4} من {5}" },
	{ "REMOVAL_DESCRIPTION", "إزالة<br>السطر {0} من {1}<br>{2} سطر (سطور)" },
	{ "ADDITION", "إضافة" },
	{ "CHANGE", "تغيير" },
	{ "DELETION", "حذف" },
	{ "TIP_FORMAT_BASIC", "{0}: السطر {1}" },
	{ "TIP_FORMAT_PLURAL", "{0}: السطر {1} ({2} أسطر)" },
	{ "TIP_FORMAT_SINGULAR", "{0}: السطر {1} ({2} سطر)" },
	
	{ "NAV_FIRST", "انتقال إلى الاختلاف الأول" },
	{ "NAV_NEXT", "انتقال إلى الاختلاف التالي" },
	{ "NAV_PREV", "انتقال إلى الاختلاف السابق" },
	{ "NAV_LAST", "انتقال إلى آخر اختلاف" },
	{ "INACCESSIBLE_FILE_WARNING", "تحذير: لا يمكن الوصول إلى الملف" },
	{ "HIGHLIGHT_ADDED", "مقارنة الأحرف المضافة" },
	{ "HIGHLIGHT_DELETED", "مقارنة الأحرف المحذوفة" },
	{ "HIGHLIGHT_CHANGED", "مقارنة الأحرف المتغيرة" },
	{ "HIGHLIGHT_CHARACTER_ADDED", "مقارنة الأحرف المضمنة المضافة" },
	{ "HIGHLIGHT_CHARACTER_DELETED", "مقارنة الأحرف المضمنة المحذوفة" },
	{ "HIGHLIGHT_CHARACTER_CHANGED", "مقارنة الأحرف المضمنة المتغيرة" },	
	{ "HIGHLIGHT_MERGED", "مقارنة الأحرف المدمجة" },
	{ "HIGHLIGHT_UNCHOSEN", "مقارنة الأحرف غير المدمجة" },
	{ "HIGHLIGHT_CONFLICT", "مقارنة الأحرف التي لم يتم حل دمجها" },
	{ "HIGHLIGHT_DELETION_MARKER", "مقارنة الأحرف التي تحمل علامة إزالة" },
	{ "HIGHLIGHT_ADDED_MARKER", "مقارنة الأحرف التي تحمل علامة إضافة" },
	{ "HIGHLIGHT_BLOCK_SEPARATOR", "مقارنة فاصل القطع (محدد)" },
	{ "HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED", "مقارنة فاصل القطع (غير محدد)" },

	{ "ACC_OVERVIEW_LEFT", "عرض إجمالي للمقارنة من الجانب الأيسر" },
	{ "ACC_OVERVIEW_RIGHT", "عرض إجمالي للمقارنة من الجانب الأيمن" },
	{ "ACC_OVERVIEW_NO_DIFF_SELECTED", "لم يتم تحديد اختلافات" },
	
	{ "LOCATE_IN_OVERVIEW_ACTION_NAME", "تحديد الاختلافات في العرض الإجمالي" },
	{ "LOCK_SCROLLING_ACTION_NAME", "قفل التمرير" },
	
	{ "CLICK_TO", "انقر بغرض {0}" },
	{ "RIGHT_CLICK_FOR_OPTIONS", "انقر بزر الماوس الأيمن للحصول على خيارات تحرير أخرى" },
	
	{ "HIGHLIGHT_SELECTION_STYLE", "الخط محدد" },
	};


	/**
	 * Each constant's value is exactly its own name and matches a key in contents, so a renamed or
	 * added key has to change both here and in the table or lookups through the constant will not
	 * find the text.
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
	public static final String TITLE_READ_ONLY = "TITLE_READ_ONLY";
	public static final String TOOLTIP_READ_ONLY = "TOOLTIP_READ_ONLY";
	public static final String TOOLTIP_MODIFIED = "TOOLTIP_MODIFIED";
	public static final String TITLE_EDITABLE = "TITLE_EDITABLE";
	public static final String TOOLTIP_EDITABLE = "TOOLTIP_EDITABLE";
	/**
	 * This pattern expects three arguments, {0} to {2}, and REMOVAL_DESCRIPTION uses the same
	 * three indices, so callers can share one argument array between them.
	 */
	public static final String ADDITION_DESCRIPTION = "ADDITION_DESCRIPTION";
	/**
	 * This pattern expects six arguments, {0} to {5}: the first three describe the range on one
	 * side and the last three the range on the other.
	 */
	public static final String CHANGE_DESCRIPTION = "CHANGE_DESCRIPTION";
	public static final String REMOVAL_DESCRIPTION = "REMOVAL_DESCRIPTION";
	public static final String ADDITION = "ADDITION";
	public static final String CHANGE = "CHANGE";
	public static final String DELETION = "DELETION";
	/**
	 * The three TIP_FORMAT patterns share {0} and {1}, and only the plural and singular forms read
	 * {2}, so a caller chooses among them by the line count it passes as that argument.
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
	 * CLICK_TO takes one argument, which is placed after the fixed prompt text.
	 */
	public static final String CLICK_TO = "CLICK_TO";
	public static final String RIGHT_CLICK_FOR_OPTIONS = "RIGHT_CLICK_FOR_OPTIONS";
	/**
	 * The last key's constant closes the list; a key added to the table needs a matching constant
	 * here before callers can refer to it by name.
	 */
	public static final String HIGHLIGHT_SELECTION_STYLE = "HIGHLIGHT_SELECTION_STYLE";
}
