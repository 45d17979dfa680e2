/*
 * Holds the Russian texts for find-and-replace messages as a ListResourceBundle. The static
 * contents table maps keys to texts, getContents gives that table to the base class for lookup,
 * and the String constants spell the keys for callers.
 */
package oracle.javatools.editor.find;

import java.util.ListResourceBundle;

public class FindBundle_ru extends ListResourceBundle
{
    /**
     * Returns the shared static array without copying it. The base class builds its lookup from it
     * on first use.
     */
    public Object[][] getContents()
    {
        return contents;
    }
    /**
     * The Cyrillic text is written literally, so the file must be compiled with its actual
     * encoding. The '&' mark may fall on any letter, as in Д&а. FEEDBACK_REPLACE_PROMPT keeps {0},
     * {1} and {2} in their roles even though the wording around them changes.
     */
    static final Object[][] contents = new Object[][]
    {
        { "FD_RESULT_TITLE", "Результат поиска" },
        { "FD_NOTFOUND", "Искомый текст \"{0}\" не найден." },
        { "FD_UNDO_REPLACE", "Заменить" },
        { "FD_UNDO_REPLACE_ALL", "Заменить все" },
        { "FD_REPLACE_OCCURENCE_PROMPT", "Заменить?" },
        { "FD_REPLACE_DIALOG_TITLE", "Заменить текст?" },
        { "FD_BUTTON_YES", "Д&а" },
        { "FD_BUTTON_NO", "&Нет" },
        { "FD_BUTTON_CANCEL", "Отмена" },
        { "FD_BUTTON_GLOBAL", "&Все" },
        { "FEEDBACK_REPLACE_PROMPT", "Найдено {0} (заменено: {1}, пропущено: {2})" },
        { "FEEDBACK_REPLACE_STATUS", "Заменено вхождений: {0}" },
        { "FEEDBACK_FIND_HIGHLIGHT_TOO_MANY", "Найдено слишком много вхождений (>{0})" },
        { "FIND_HIGHLIGHT_REPLACE", "Найти вхождение (замена)" },
        { "FIND_HIGHLIGHT_SKIP", "Найти вхождение (пропуск)" },
    };
    /**
     * Constants whose values equal their names and the keys above; callers pass them to getString.
     */
    public static final String FD_RESULT_TITLE = "FD_RESULT_TITLE";
    public static final String FD_NOTFOUND = "FD_NOTFOUND";
    public static final String FD_UNDO_REPLACE = "FD_UNDO_REPLACE";
    public static final String FD_UNDO_REPLACE_ALL = "FD_UNDO_REPLACE_ALL";
    public static final String FD_REPLACE_OCCURENCE_PROMPT = "FD_REPLACE_OCCURENCE_PROMPT";
    public static final String FD_REPLACE_DIALOG_TITLE = "FD_REPLACE_DIALOG_TITLE";
    public static final String FD_BUTTON_YES = "FD_BUTTON_YES";
    public static final String FD_BUTTON_NO = "FD_BUTTON_NO";
    public static final String FD_BUTTON_CANCEL = "FD_BUTTON_CANCEL";
    public static final String FD_BUTTON_GLOBAL = "FD_BUTTON_GLOBAL";
    public static final String FEEDBACK_REPLACE_PROMPT = "FEEDBACK_REPLACE_PROMPT";
    public static final String FEEDBACK_REPLACE_STATUS = "FEEDBACK_REPLACE_STATUS";
    public static final String FEEDBACK_FIND_HIGHLIGHT_TOO_MANY = "FEEDBACK_FIND_HIGHLIGHT_TOO_MANY";
    public static final String FIND_HIGHLIGHT_REPLACE = "FIND_HIGHLIGHT_REPLACE";
    public static final String FIND_HIGHLIGHT_SKIP = "FIND_HIGHLIGHT_SKIP";
}
