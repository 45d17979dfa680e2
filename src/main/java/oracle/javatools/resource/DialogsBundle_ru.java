/*
 * Holds the Russian texts behind the same keys as the other DialogsBundle locales: dialog labels,
 * error-dialog strings, yes/no buttons, message titles, clipboard captions and a loading notice.
 * ResourceBundle.getBundle picks this class for a Russian locale because of its _ru suffix. It
 * reads the table through getContents and builds a key-to-text map from it once. The constants
 * below name those keys for callers.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

public class DialogsBundle_ru extends ListResourceBundle {

    /**
     * Returns the shared static table itself. ListResourceBundle copies the pairs into its own
     * map, where a repeated key keeps the later text.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Key/text rows. The mnemonic entries are single-character strings kept apart from their
     * labels, so editing a label does not change them. ED_TRACE_MULTIPLE still needs its {0} and
     * {1} placeholders.
     */
    static final Object[][] contents = {

        { "DD_DETAILS_COLLAPSED", "По&дробно >>" },
        { "DD_DETAILS_EXPANDED", "По&дробно <<" },
         
        { "ED_DEFAULT_MESSAGE",      
          "Возникла ошибка. Выберите \"Сведения\" для получения информации, которая может быть полезной при выполнении диагностики или создании отчета по этой неполадке." },
        { "ED_PREVIOUS", "< &Назад" },
        { "ED_NEXT", "&Далее >" },
        { "ED_TRACE_SINGLE", "Трассировка стека исключений:" },
        { "ED_TRACE_MULTIPLE", "Трассировка стека исключений {0} из {1}:" },
        { "ED_DEFAULT_TITLE", "Ошибка" },
        
        { "MD_YES", "Д&а" },
        { "MD_YES_MNEMONIC", "Д" },
        { "MD_NO", "&Нет" },
        { "MD_NO_MNEMONIC", "Н" },
        { "MD_DEFAULT_INFORMATION", "Информация" },
        { "MD_DEFAULT_ERROR", "Ошибка" },
        { "MD_DEFAULT_CONFIRM", "Подтвердить" },
        { "MD_DEFAULT_CRITICAL", "Критическая" },
        { "MD_SKIP", "В следующий раз не отображать это сообщение" },
        { "MD_SKIP_MNEMONIC", "Н" },
        
        { "CS_BUFFERS", "Элементы &буфера обмена:" },
        { "CS_CONTENT", "Содерж&имое элемента:" },
        { "CS_PASTE", "Вставить" },
        { "CS_WHITESPACE", "<Символ пробела>" },
        { "LOADING", "Загрузка..." }
    };

    /**
     * These values are the exact keys used in contents. A constant with no matching row makes a
     * lookup fall through to the parent bundle, or fail with MissingResourceException if no parent
     * has it.
     */
    public static final String DD_DETAILS_COLLAPSED = "DD_DETAILS_COLLAPSED";
    public static final String DD_DETAILS_EXPANDED = "DD_DETAILS_EXPANDED";
    public static final String ED_DEFAULT_MESSAGE = "ED_DEFAULT_MESSAGE";
    public static final String ED_PREVIOUS = "ED_PREVIOUS";
    public static final String ED_NEXT = "ED_NEXT";
    public static final String ED_TRACE_SINGLE = "ED_TRACE_SINGLE";
    public static final String ED_TRACE_MULTIPLE = "ED_TRACE_MULTIPLE";
    public static final String ED_DEFAULT_TITLE = "ED_DEFAULT_TITLE";
    public static final String MD_YES = "MD_YES";
    public static final String MD_YES_MNEMONIC = "MD_YES_MNEMONIC";
    public static final String MD_NO = "MD_NO";
    public static final String MD_NO_MNEMONIC = "MD_NO_MNEMONIC";
    public static final String MD_DEFAULT_INFORMATION = "MD_DEFAULT_INFORMATION";
    public static final String MD_DEFAULT_ERROR = "MD_DEFAULT_ERROR";
    public static final String MD_DEFAULT_CONFIRM = "MD_DEFAULT_CONFIRM";
    public static final String MD_DEFAULT_CRITICAL = "MD_DEFAULT_CRITICAL";
    public static final String MD_SKIP = "MD_SKIP";
    public static final String MD_SKIP_MNEMONIC = "MD_SKIP_MNEMONIC";
    public static final String CS_BUFFERS = "CS_BUFFERS";
    public static final String CS_CONTENT = "CS_CONTENT";
    public static final String CS_PASTE = "CS_PASTE";
    public static final String CS_WHITESPACE = "CS_WHITESPACE";
    public static final String LOADING = "LOADING";
}
