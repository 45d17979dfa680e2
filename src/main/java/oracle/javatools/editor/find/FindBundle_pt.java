/*
 * Holds the Portuguese texts for find-and-replace messages as a ListResourceBundle. The static
 * contents table pairs each key with its text, and getContents hands that table to the base class,
 * which indexes it on the first lookup. The String constants let callers name keys without writing
 * literals.
 */
package oracle.javatools.editor.find;

import java.util.ListResourceBundle;

public class FindBundle_pt extends ListResourceBundle
{
    /**
     * Returns the shared array itself, not a copy, so writing into it would change the texts for
     * every later lookup.
     */
    public Object[][] getContents()
    {
        return contents;
    }
    /**
     * Rows are {key, text} with unique String keys, and the {0}-style slots are positional
     * arguments. The accented letters are written literally, so the compiler must read this file
     * in its real encoding or they come out garbled.
     */
    static final Object[][] contents = new Object[][]
    {
        { "FD_RESULT_TITLE", "Encontrar Resultado" },
        { "FD_NOTFOUND", "O texto de pesquisa \"{0}\" não foi encontrado." },
        { "FD_UNDO_REPLACE", "Substituir" },
        { "FD_UNDO_REPLACE_ALL", "Substituir Todos" },
        { "FD_REPLACE_OCCURENCE_PROMPT", "Substituir?" },
        { "FD_REPLACE_DIALOG_TITLE", "Substituir Texto?" },
        { "FD_BUTTON_YES", "&Sim" },
        { "FD_BUTTON_NO", "&Não" },
        { "FD_BUTTON_CANCEL", "Cancelar" },
        { "FD_BUTTON_GLOBAL", "&Todos" },
        { "FEEDBACK_REPLACE_PROMPT", "Foram Encontrados {0} ({1} Substituídos, {2} Ignorados)" },
        { "FEEDBACK_REPLACE_STATUS", "Foram Substituídas {0} Ocorrências" },
        { "FEEDBACK_FIND_HIGHLIGHT_TOO_MANY", "Foram encontradas demasiadas ocorrências para destacar (>{0})" },
        { "FIND_HIGHLIGHT_REPLACE", "Encontrar Ocorrência (Substituído)" },
        { "FIND_HIGHLIGHT_SKIP", "Encontrar Ocorrência (Ignorado)" },
    };
    /**
     * Each constant's value equals its own name and a key in contents. Changing one without the
     * other makes getString throw MissingResourceException.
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
