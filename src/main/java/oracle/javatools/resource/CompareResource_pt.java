/*
 * Supplies the Portuguese display texts for a side-by-side compare and merge view in the form
 * ResourceBundle expects. Public constants serve as keys, each holding its own name as its value.
 * A single static table maps each key to its translated text. getContents returns that table, and
 * ListResourceBundle reads it once on the first lookup and answers later requests from its own
 * map. Unlike the escaped Polish bundle, this table writes accented letters directly, so the
 * compiler's source encoding must match the encoding the file is saved in, or those letters are
 * garbled.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * The _pt suffix lets ResourceBundle.getBundle choose this class for a Portuguese locale when
 * asked for the CompareResource base name. Any key missing here is looked up in the parent bundle
 * that getBundle chains behind it.
 */
public class CompareResource_pt extends ListResourceBundle {

    /**
     * Hands ListResourceBundle the shared static array directly. A null in any key or value
     * position causes a NullPointerException on the first lookup, when ListResourceBundle builds
     * its map from these rows.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Every key constant's value equals its name. A row in contents is therefore found both
     * through the constant and through the same literal string. Both must stay identical across
     * all language bundles, so that a key missing here can fall back to the same key in the parent
     * bundle.
     */
    public final static String WEDGE_SPLITTER_OFFCENTER_TOOLTIP = "WEDGE_SPLITTER_OFFCENTER_TOOLTIP";

    public final static String WEDGE_SPLITTER_CENTERED_TOOLTIP = "WEDGE_SPLITTER_CENTERED_TOOLTIP";

    public final static String REPLACE_ACTION_NAME = "REPLACE_ACTION_NAME";

    public final static String INSERT_ACTION_NAME = "INSERT_ACTION_NAME";

    public final static String REMOVE_ACTION_NAME = "REMOVE_ACTION_NAME";

    public final static String RESOLVE_ACTION_NAME = "RESOLVE_ACTION_NAME";

    public final static String RESOLVE_ALL_ACTION_NAME =
        "RESOLVE_ALL_ACTION_NAME";

    public final static String INSERT_AT_ACTION_NAME = "INSERT_AT_ACTION_NAME";

    public final static String ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME =
        "ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME";

    public final static String ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME =
        "ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME";

    public final static String APPLY_ALL_DIFFERENCES_ACTION_NAME =
        "APPLY_ALL_DIFFERENCES_ACTION_NAME";

    public final static String CONFIRM_APPLY_ALL_CHANGES =
        "CONFIRM_APPLY_ALL_CHANGES";

    public final static String CONFIRM_APPLY_ALL_CHANGES_TITLE =
        "CONFIRM_APPLY_ALL_CHANGES_TITLE";

    /**
     * The read-only and editable entries share one pattern between the title and the tooltip, each
     * with a single argument. For example, a.txt in TITLE_EDITABLE gives "a.txt (Editável)".
     */
    public final static String TITLE_READ_ONLY = "TITLE_READ_ONLY";

    public final static String TOOLTIP_READ_ONLY = "TOOLTIP_READ_ONLY";

    public final static String TOOLTIP_MODIFIED = "TOOLTIP_MODIFIED";

    public final static String TITLE_EDITABLE = "TITLE_EDITABLE";

    public final static String TOOLTIP_EDITABLE = "TOOLTIP_EDITABLE";

    /**
     * The description patterns use <br> to separate their lines. CHANGE_DESCRIPTION takes six
     * numbered arguments: with 4, 9, 120, 4, 11 and 118 it becomes "Alteração<br>Linha 4 a 9 de
     * 120<br>Linha 4 a 11 de 118". The addition and removal patterns take three arguments each.
     */
    public final static String ADDITION_DESCRIPTION = "ADDITION_DESCRIPTION";

    public final static String CHANGE_DESCRIPTION = "CHANGE_DESCRIPTION";

    public final static String REMOVAL_DESCRIPTION = "REMOVAL_DESCRIPTION";

    public final static String ADDITION = "ADDITION";

    public final static String CHANGE = "CHANGE";

    public final static String DELETION = "DELETION";

    /**
     * TIP_FORMAT_BASIC has no count, while PLURAL and SINGULAR append the count {2} with "linhas"
     * or "linha". With the arguments Adição, 7 and 1, SINGULAR yields "Adição: Linha 7 (1 linha)".
     */
    public final static String TIP_FORMAT_BASIC = "TIP_FORMAT_BASIC";

    public final static String TIP_FORMAT_PLURAL = "TIP_FORMAT_PLURAL";

    public final static String TIP_FORMAT_SINGULAR = "TIP_FORMAT_SINGULAR";

    public final static String NAV_FIRST = "NAV_FIRST";

    public final static String NAV_NEXT = "NAV_NEXT";

    public final static String NAV_PREV = "NAV_PREV";

    public final static String NAV_LAST = "NAV_LAST";

    public final static String INACCESSIBLE_FILE_WARNING =
        "INACCESSIBLE_FILE_WARNING";

    /**
     * The HIGHLIGHT labels describe styles for whole-line and inline character differences, merged
     * and unmerged text, unresolved merges, deletion and addition markers, and block separators
     * with and without a selection.
     */
    public final static String HIGHLIGHT_ADDED = "HIGHLIGHT_ADDED";

    public final static String HIGHLIGHT_DELETED = "HIGHLIGHT_DELETED";

    public final static String HIGHLIGHT_CHANGED = "HIGHLIGHT_CHANGED";

    public final static String HIGHLIGHT_CHARACTER_ADDED =
        "HIGHLIGHT_CHARACTER_ADDED";

    public final static String HIGHLIGHT_CHARACTER_DELETED =
        "HIGHLIGHT_CHARACTER_DELETED";

    public final static String HIGHLIGHT_CHARACTER_CHANGED =
        "HIGHLIGHT_CHARACTER_CHANGED";

    public final static String HIGHLIGHT_MERGED = "HIGHLIGHT_MERGED";

    public final static String HIGHLIGHT_UNCHOSEN = "HIGHLIGHT_UNCHOSEN";

    public final static String HIGHLIGHT_CONFLICT = "HIGHLIGHT_CONFLICT";

    public final static String HIGHLIGHT_DELETION_MARKER =
        "HIGHLIGHT_DELETION_MARKER";

    public final static String HIGHLIGHT_ADDED_MARKER =
        "HIGHLIGHT_ADDED_MARKER";

    public final static String HIGHLIGHT_BLOCK_SEPARATOR =
        "HIGHLIGHT_BLOCK_SEPARATOR";

    public final static String HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED =
        "HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED";

    /**
     * The accessibility texts for the overview panes take no arguments.
     * ACC_OVERVIEW_NO_DIFF_SELECTED covers the case in which nothing is selected.
     */
    public final static String ACC_OVERVIEW_LEFT = "ACC_OVERVIEW_LEFT";

    public final static String ACC_OVERVIEW_RIGHT = "ACC_OVERVIEW_RIGHT";

    public final static String ACC_OVERVIEW_NO_DIFF_SELECTED =
        "ACC_OVERVIEW_NO_DIFF_SELECTED";

    public final static String LOCATE_IN_OVERVIEW_ACTION_NAME =
        "LOCATE_IN_OVERVIEW_ACTION_NAME";

    public final static String LOCK_SCROLLING_ACTION_NAME =
        "LOCK_SCROLLING_ACTION_NAME";

    /**
     * CLICK_TO inserts one argument after "Clicar para". The right-click hint is fixed text.
     */
    public final static String CLICK_TO = "CLICK_TO";

    public final static String RIGHT_CLICK_FOR_OPTIONS =
        "RIGHT_CLICK_FOR_OPTIONS";

    public final static String HIGHLIGHT_SELECTION_STYLE =
        "HIGHLIGHT_SELECTION_STYLE";

    /**
     * Lookup is by key, so the row order is free. If a key were repeated, the later row would
     * replace the earlier one. The table has package access, so classes in the same package can
     * read it without going through a bundle.
     */
    static final Object[][] contents = {
        { WEDGE_SPLITTER_OFFCENTER_TOOLTIP,
          "Arrastar para redimensionar; clicar duas vezes para redefinir para a dimensão original" },
        { WEDGE_SPLITTER_CENTERED_TOOLTIP, "Arrastar para redimensionar" },
        { REPLACE_ACTION_NAME, "Substituir Diferença Adjacente" },
        { INSERT_ACTION_NAME, "Inserir após Diferença Adjacente" },
        { REMOVE_ACTION_NAME, "Apagar Diferença" },
        { RESOLVE_ACTION_NAME, "Marcar como Decifrado" },
        { RESOLVE_ALL_ACTION_NAME, "Marcar Todos como Decifrados" },
        { INSERT_AT_ACTION_NAME, "Inserir na Posição Adjacente" },
        { ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME,
          "Aceitar Lado Esquerdo e depois Direito" },
        { ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME,
          "Aceitar Lado Direito e depois Esquerdo" },
        { APPLY_ALL_DIFFERENCES_ACTION_NAME,
          "Aplicar Todas as Alterações neste Lado" },
        { CONFIRM_APPLY_ALL_CHANGES,
          "Aplicar todas as alterações deste lado e perder as alterações manuais já fundidas?" },
        { CONFIRM_APPLY_ALL_CHANGES_TITLE,
          "Confirmar Aplicação de Alterações" },
        { TITLE_READ_ONLY, "{0} (Só de Visualização)" },
        { TOOLTIP_READ_ONLY, "{0} (Só de Visualização)" },
        { TOOLTIP_MODIFIED, "{0} (Modificado)" },
        { TITLE_EDITABLE, "{0} (Editável)" },
        { TOOLTIP_EDITABLE, "{0} (Editável)" },
        { ADDITION_DESCRIPTION,
          "Adição<br>Linha {0} de {1}<br>{2} linhas" },
        { CHANGE_DESCRIPTION,
          "Alteração<br>Linha {0} a {1} de {2}<br>Linha {3} a {4} de {5}" },
        { REMOVAL_DESCRIPTION,
          "Remoção<br>Linha {0} de {1}<br>{2} linhas" },
        { ADDITION, "Adição" }, { CHANGE, "Alteração" },
        { DELETION, "Apagamento" }, { TIP_FORMAT_BASIC, "{0}: Linha {1}" },
        { TIP_FORMAT_PLURAL, "{0}: Linha {1} ({2} linhas)" },
        { TIP_FORMAT_SINGULAR, "{0}: Linha {1} ({2} linha)" },
        { NAV_FIRST, "Ir para a Primeira Diferença" },
        { NAV_NEXT, "Ir para a Diferença Seguinte" },
        { NAV_PREV, "Ir para a Diferença Anterior" },
        { NAV_LAST, "Ir para a Última Diferença" },
        { INACCESSIBLE_FILE_WARNING,
          "Aviso: o ficheiro está inacessível" },
        { HIGHLIGHT_ADDED, "Comparar Caracteres: Acrescentados" },
        { HIGHLIGHT_DELETED, "Comparar Caracteres: Apagados" },
        { HIGHLIGHT_CHANGED, "Comparar Caracteres: Alterados" },
        { HIGHLIGHT_CHARACTER_ADDED,
          "Comparar Caracteres Inline: Acrescentados" },
        { HIGHLIGHT_CHARACTER_DELETED,
          "Comparar Caracteres Inline: Apagados" },
        { HIGHLIGHT_CHARACTER_CHANGED,
          "Comparar Caracteres Inline: Alterados" },
        { HIGHLIGHT_MERGED, "Comparar Caracteres: Fundidos" },
        { HIGHLIGHT_UNCHOSEN, "Comparar Caracteres: Não Fundidos" },
        { HIGHLIGHT_CONFLICT,
          "Comparar Caracteres: Não Decifrados/Fundidos" },
        { HIGHLIGHT_DELETION_MARKER,
          "Comparar Caracteres: Marcador Retirado" },
        { HIGHLIGHT_ADDED_MARKER,
          "Comparar Caracteres: Marcador Acrescentado" },
        { HIGHLIGHT_BLOCK_SEPARATOR,
          "Comparar Separador de Blocos (Selecionados)" },
        { HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED,
          "Comparar Separador de Blocos (Não Selecionados)" },
        { ACC_OVERVIEW_LEFT, "Perspetiva Geral da Comparação à Esquerda" },
        { ACC_OVERVIEW_RIGHT, "Perspetiva Geral da Comparação à Direita" },
        { ACC_OVERVIEW_NO_DIFF_SELECTED,
          "Não foram selecionadas diferenças" },
        { LOCATE_IN_OVERVIEW_ACTION_NAME,
          "Localizar Diferença na Perspetiva Geral" },
        { LOCK_SCROLLING_ACTION_NAME, "Bloquear Deslocação" },
        { CLICK_TO, "Clicar para {0}" },
        { RIGHT_CLICK_FOR_OPTIONS,
          "Clicar com o botão direito do rato para obter outras opções de edição" },
        { HIGHLIGHT_SELECTION_STYLE, "Linha Selecionada" } };

}
