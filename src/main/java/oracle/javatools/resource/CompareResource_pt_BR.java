/*
 * Supplies the Brazilian Portuguese text for a compare and merge view as key and value pairs held
 * in one static table. ResourceBundle lookup picks this class by its _pt_BR suffix.
 * ListResourceBundle calls getContents once to fill its internal map, and getString calls are then
 * answered from that map. Keys missing here fall through to the parent bundle in the locale chain.
 * The public String constants repeat the table's keys so callers can name them instead of typing
 * string literals, and several values carry numbered placeholders and <br> markup for the caller
 * to fill and render.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * Must stay public, with the implicit no-argument constructor, because ResourceBundle.getBundle
 * builds it reflectively from the base name plus the locale suffix. Renaming the class or its
 * package detaches it from that lookup, so a pt_BR request would settle on a less specific locale
 * or end in MissingResourceException.
 */
public class CompareResource_pt_BR extends ListResourceBundle
{

  /**
   * Called by ListResourceBundle, not normally by application code, when the bundle first needs
   * its lookup map. Each row becomes one map entry. A null key or value makes that loading throw
   * NullPointerException, and if a key appeared twice the later row would replace the earlier one.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself on every call rather than a copy, so a change a
    // caller made to a row would be seen by anything else reading this array.
    return contents;
  }

  /**
   * Each row is a two-element array: the key, then the value. The keys are the exact strings
   * passed to getString. Accented letters in the values are written as Unicode escapes in
   * backslash-u form, which the Java compiler turns into the real characters, so the source stays
   * ASCII. Row order does not affect lookup because the rows are copied into a map. What matters
   * is that every key a caller uses appears once.
   */
  static final Object contents[][] = {
    {
      "WEDGE_SPLITTER_OFFCENTER_TOOLTIP", "Arraste para redimensionar, clique duas vezes para redefinir para o tamanho original"
    }, {
      "WEDGE_SPLITTER_CENTERED_TOOLTIP", "Arrastar para redimensionar"
    }, {
      "REPLACE_ACTION_NAME", "Substituir Diferen\u00e7a Adjacente"
    }, {
      "INSERT_ACTION_NAME", "Inserir ap\u00f3s Diferen\u00e7a Adjacente"
    }, {
      "REMOVE_ACTION_NAME", "Excluir Diferen\u00e7a"
    }, {
      "RESOLVE_ACTION_NAME", "Marcar como Resolvidos"
    }, {
      "RESOLVE_ALL_ACTION_NAME", "Marcar Todas como Resolvidas"
    }, {
      "INSERT_AT_ACTION_NAME", "Inserir na Posi\u00e7\u00e3o Adjacente"
    }, {
      "ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME", "Aceitar Lado Esquerdo, em seguida Direito"
    }, {
      "ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME", "Aceitar Lado Direito, em seguida Esquerdo"
    }, {
      "APPLY_ALL_DIFFERENCES_ACTION_NAME", "Aplicar Todas as Altera\u00e7\u00f5es Neste Lado"
    }, {
      "CONFIRM_APPLY_ALL_CHANGES", "Aplicar todas as altera\u00e7\u00f5es deste lado, perder\u00e1 todas as altera\u00e7\u00f5es manuais j\u00e1 intercaladas?"
    }, {
      "CONFIRM_APPLY_ALL_CHANGES_TITLE", "Confirmar Aplicar Altera\u00e7\u00f5es"
    }, {
      "TITLE_READ_ONLY", "{0} (Somente View)"
    }, {
      "TOOLTIP_READ_ONLY", "{0} (Somente View)"
    }, {
      "TOOLTIP_MODIFIED", "{0} (Modificado)"
    }, {
      "TITLE_EDITABLE", "{0} (Edit\u00e1vel)"
    }, {
      "TOOLTIP_EDITABLE", "{0} (Edit\u00e1vel)"
    }, {
      "ADDITION_DESCRIPTION", "Adi\u00e7\u00e3o<br>Linha {0} de {1}<br>{2} linhas"
    }, {
      "CHANGE_DESCRIPTION", "Alterar<br>Linha {0} para {1} de {2}<br>Linha {3} para {4} de {5}"
    }, {
      "REMOVAL_DESCRIPTION", "Remo\u00e7\u00e3o<br>Linha {0} de {1}<br>{2} linhas"
    }, {
      "ADDITION", "Adi\u00e7\u00e3o"
    }, {
      "CHANGE", "Alterar"
    }, {
      "DELETION", "Exclus\u00e3o"
    }, {
      "TIP_FORMAT_BASIC", "{0}: Linha {1}"
    }, {
      "TIP_FORMAT_PLURAL", "{0}: Linha {1} ({2} linhas)"
    }, {
      "TIP_FORMAT_SINGULAR", "{0}: Linha {1} ({2} linha)"
    }, {
      "NAV_FIRST", "Ir para a Primeira Diferen\u00e7a"
    }, {
      "NAV_NEXT", "Ir para Pr\u00f3xima Diferen\u00e7a"
    }, {
      "NAV_PREV", "Ir para Diferen\u00e7a Anterior"
    }, {
      "NAV_LAST", "Ir para a \u00daltima Diferen\u00e7a"
    }, {
      "INACCESSIBLE_FILE_WARNING", "Advert\u00eancia: arquivo inacess\u00edvel"
    }, {
      "HIGHLIGHT_ADDED", "Comparar Caracteres Adicionados"
    }, {
      "HIGHLIGHT_DELETED", "Comparar Caracteres Exclu\u00eddos"
    }, {
      "HIGHLIGHT_CHANGED", "Comparar Caracteres Alterados"
    }, {
      "HIGHLIGHT_CHARACTER_ADDED", "Comparar Caracteres Alinhados Adicionados"
    }, {
      "HIGHLIGHT_CHARACTER_DELETED", "Comparar Caracteres Alinhados Exclu\u00eddos"
    }, {
      "HIGHLIGHT_CHARACTER_CHANGED", "Comparar Caracteres Alinhados Alterados"
    }, {
      "HIGHLIGHT_MERGED", "Comparar Caracteres Mesclados"
    }, {
      "HIGHLIGHT_UNCHOSEN", "Comparar Caracteres N\u00e3o Mesclados"
    }, {
      "HIGHLIGHT_CONFLICT", "Comparar Mescla N\u00e3o Resolvida de Caracteres"
    }, {
      "HIGHLIGHT_DELETION_MARKER", "Comparar Marcador Removido de Caracteres"
    }, {
      "HIGHLIGHT_ADDED_MARKER", "Comparar Marcador Adicionado de Caracteres"
    }, {
      "HIGHLIGHT_BLOCK_SEPARATOR", "Comparar Separador de Blocos (Selecionados)"
    }, {
      "HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED", "Comparar Separador de Blocos (N\u00e3o selecionados)"
    }, {
      "ACC_OVERVIEW_LEFT", "Vis\u00e3o Geral de Compara\u00e7\u00e3o Esquerda"
    }, {
      "ACC_OVERVIEW_RIGHT", "Vis\u00e3o Geral de Compara\u00e7\u00e3o Direita"
    }, {
      "ACC_OVERVIEW_NO_DIFF_SELECTED", "Nenhuma diferen\u00e7a selecionada"
    }, {
      "LOCATE_IN_OVERVIEW_ACTION_NAME", "Localizar Diferen\u00e7a na Vis\u00e3o Geral"
    }, {
      "LOCK_SCROLLING_ACTION_NAME", "Bloquear Rolagem"
    }, {
      "CLICK_TO", "Clique para {0}"
    }, {
      //Right clicking to enable other context menu items related to text-editing.
      "RIGHT_CLICK_FOR_OPTIONS", "Clique com o bot\u00e3o direito para ver outras op\u00e7\u00f5es de edi\u00e7\u00e3o"
    }, {
      "HIGHLIGHT_SELECTION_STYLE","Linha Selecionada"
    }
  };
  /**
   * Each constant's value is identical to its own name and to one key in contents, so code can
   * call getString with the constant instead of a literal. When adding a row, add the matching
   * constant here. A constant whose key had no row would reach the parent bundle or throw
   * MissingResourceException.
   */
  public static final java.lang.String WEDGE_SPLITTER_OFFCENTER_TOOLTIP = "WEDGE_SPLITTER_OFFCENTER_TOOLTIP";
  public static final java.lang.String WEDGE_SPLITTER_CENTERED_TOOLTIP = "WEDGE_SPLITTER_CENTERED_TOOLTIP";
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
  /**
   * The TITLE_ and TOOLTIP_ values take a displayed name as {0} and append a state in parentheses.
   * If a caller fills {0} with Main.java, the read-only title becomes Main.java (Somente View).
   */
  public static final String TITLE_READ_ONLY = "TITLE_READ_ONLY";
  public static final String TOOLTIP_READ_ONLY = "TOOLTIP_READ_ONLY";
  public static final String TOOLTIP_MODIFIED = "TOOLTIP_MODIFIED";
  public static final String TITLE_EDITABLE = "TITLE_EDITABLE";
  public static final String TOOLTIP_EDITABLE = "TOOLTIP_EDITABLE";
  /**
   * The three description values hold positional placeholders separated by <br> tags. The addition
   * and removal forms use {0} to {2}, while CHANGE_DESCRIPTION uses {0} to {5} for a line range on
   * each side. A translation must keep every index, or the filled text will lose values.
   */
  public static final String ADDITION_DESCRIPTION = "ADDITION_DESCRIPTION";
  public static final String CHANGE_DESCRIPTION = "CHANGE_DESCRIPTION";
  public static final String REMOVAL_DESCRIPTION = "REMOVAL_DESCRIPTION";
  public static final String ADDITION = "ADDITION";
  public static final String CHANGE = "CHANGE";
  public static final String DELETION = "DELETION";
  /**
   * The tip formats differ only in the count suffix, and which one applies depends on the count
   * passed as {2}; that choice is made outside this class. Filled with Adição, 12 and 3, the
   * plural form reads Adição: Linha 12 (3 linhas), and with a count of 1 the singular form ends in
   * (1 linha).
   */
  public static final String TIP_FORMAT_BASIC = "TIP_FORMAT_BASIC";
  public static final String TIP_FORMAT_PLURAL = "TIP_FORMAT_PLURAL";
  public static final String TIP_FORMAT_SINGULAR = "TIP_FORMAT_SINGULAR";
  public static final String NAV_FIRST = "NAV_FIRST";
  public static final String NAV_NEXT = "NAV_NEXT";
  public static final String NAV_PREV = "NAV_PREV";
  public static final String NAV_LAST = "NAV_LAST";
  public static final String INACCESSIBLE_FILE_WARNING = "INACCESSIBLE_FILE_WARNING";
  public static final java.lang.String HIGHLIGHT_ADDED = "HIGHLIGHT_ADDED";
  public static final java.lang.String HIGHLIGHT_DELETED = "HIGHLIGHT_DELETED";
  public static final java.lang.String HIGHLIGHT_CHANGED = "HIGHLIGHT_CHANGED";
  public static final java.lang.String HIGHLIGHT_CHARACTER_ADDED = "HIGHLIGHT_CHARACTER_ADDED";
  public static final java.lang.String HIGHLIGHT_CHARACTER_DELETED = "HIGHLIGHT_CHARACTER_DELETED";
  public static final java.lang.String HIGHLIGHT_CHARACTER_CHANGED = "HIGHLIGHT_CHARACTER_CHANGED";
  public static final java.lang.String HIGHLIGHT_MERGED = "HIGHLIGHT_MERGED";
  public static final java.lang.String HIGHLIGHT_UNCHOSEN = "HIGHLIGHT_UNCHOSEN";
  public static final java.lang.String HIGHLIGHT_CONFLICT = "HIGHLIGHT_CONFLICT";
  public static final java.lang.String HIGHLIGHT_DELETION_MARKER = "HIGHLIGHT_DELETION_MARKER";
  public static final java.lang.String HIGHLIGHT_ADDED_MARKER = "HIGHLIGHT_ADDED_MARKER";
  public static final java.lang.String HIGHLIGHT_BLOCK_SEPARATOR = "HIGHLIGHT_BLOCK_SEPARATOR";
  public static final java.lang.String HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED = "HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED";
  public static final java.lang.String ACC_OVERVIEW_LEFT = "ACC_OVERVIEW_LEFT";
  public static final java.lang.String ACC_OVERVIEW_RIGHT = "ACC_OVERVIEW_RIGHT";
  public static final java.lang.String ACC_OVERVIEW_NO_DIFF_SELECTED = "ACC_OVERVIEW_NO_DIFF_SELECTED";
  public static final java.lang.String LOCATE_IN_OVERVIEW_ACTION_NAME = "LOCATE_IN_OVERVIEW_ACTION_NAME";
  public static final java.lang.String LOCK_SCROLLING_ACTION_NAME = "LOCK_SCROLLING_ACTION_NAME";
  /**
   * CLICK_TO takes the rest of its sentence as {0}, so the returned value is only a frame until a
   * caller fills it.
   */
  public static final java.lang.String CLICK_TO = "CLICK_TO";
  public static final java.lang.String RIGHT_CLICK_FOR_OPTIONS = "RIGHT_CLICK_FOR_OPTIONS";
  public static final java.lang.String HIGHLIGHT_SELECTION_STYLE = "HIGHLIGHT_SELECTION_STYLE";











}
