/*
 * Holds the Brazilian Portuguese texts for find-and-replace messages as a ListResourceBundle.
 * getContents passes the static contents table to the base class, and the String constants name
 * its keys. With ResourceBundle.getBundle, the pt bundle is the next candidate for a pt_BR locale,
 * so a key dropped here would be answered with the European Portuguese text.
 */
package oracle.javatools.editor.find;

import java.util.ListResourceBundle;

public class FindBundle_pt_BR extends ListResourceBundle
{
    /**
     * Hands out the static array directly. The base class reads it when the bundle is first
     * queried.
     */
    public Object[][] getContents()
    {
        return contents;
    }
    static final Object[][] contents = new Object[][]
    {
        { "FD_RESULT_TITLE", "Resultado da Localização" },
        { "FD_NOTFOUND", "O texto de pesquisa \"{0}\" não foi encontrado." },
        { "FD_UNDO_REPLACE", "Substituir" },
        { "FD_UNDO_REPLACE_ALL", "Substituir Tudo" },
        { "FD_REPLACE_OCCURENCE_PROMPT", "Substituir?" },
        { "FD_REPLACE_DIALOG_TITLE", "Substituir Texto?" },
        { "FD_BUTTON_YES", "&Sim" },
        { "FD_BUTTON_NO", "&Não" },
        { "FD_BUTTON_CANCEL", "Cancelar" },
        { "FD_BUTTON_GLOBAL", "&Tudo" },
        { "FEEDBACK_REPLACE_PROMPT", "Encontrado {0} (Substituído {1}, Ignorado {2})" },
        { "FEEDBACK_REPLACE_STATUS", "Substituídas {0} Ocorrências" },
        { "FEEDBACK_FIND_HIGHLIGHT_TOO_MANY", "Muitas ocorrências a realçar (>{0})" },
        { "FIND_HIGHLIGHT_REPLACE", "Localizar Ocorrência (Substituída)" },
        { "FIND_HIGHLIGHT_SKIP", "Localizar Ocorrência (Ignorada)" },
    };
    /**
     * Key names for getString, each equal to its own name and to a row key above.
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
