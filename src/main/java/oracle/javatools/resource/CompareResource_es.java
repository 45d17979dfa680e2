/*
 * Supplies the Spanish text for a compare and merge view, keyed by stable identifiers. The text
 * covers difference actions, navigation, highlight styles, accessibility names and tooltips. As a
 * ListResourceBundle, it lets ResourceBundle build a key-to-text map from the array that
 * getContents returns, then answer lookups from that map. Callers pass a key, which each String
 * constant below spells out, and get the Spanish value back. Values with numbered braces hold
 * argument slots that the caller fills before the text is shown.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle reaches this class by adding the language suffix es to the base name
 * oracle.javatools.resource.CompareResource. The package and class name must stay exactly as they
 * are, or Spanish locales no longer resolve to it.
 */
public class CompareResource_es extends ListResourceBundle {
  @Override
  public Object[][] getContents() {
    // Returns the static array itself, not a copy. ListResourceBundle reads it when it first
    // builds its lookup, and a row whose key or value is null makes that build fail with a
    // NullPointerException.
    return contents;
  }
  
  /**
   * Each row is a pair with the key first and the Spanish text second. Keys must be unique,
   * because the lookup map keeps one value per key. The text holds non-ASCII characters such as á,
   * ñ and ¿, so the source must be compiled with the encoding it is saved in, or those letters
   * come out garbled. The trailing comma after the last row is legal in a Java array initializer
   * and adds no element.
   */
  final static Object[][] contents = { 
      {"WEDGE_SPLITTER_OFFCENTER_TOOLTIP" , "Arrastre para cambiar el tamaño, haga clic dos veces para restablecer a tamaño original"},
      {"WEDGE_SPLITTER_CENTERED_TOOLTIP"  , "Arrastre para cambiar el tamaño"},
      {"REPLACE_ACTION_NAME"                  , "Sustituir Diferencia Adyacente"},
      {"INSERT_ACTION_NAME"                   , "Insertar después de Diferencia Adyacente"},
      {"REMOVE_ACTION_NAME"                   , "Suprimir Diferencia"},
      {"RESOLVE_ACTION_NAME"                  , "Marcar como Resuelto"},
      {"RESOLVE_ALL_ACTION_NAME"              , "Marcar Todo como Resuelto"},
      {"INSERT_AT_ACTION_NAME"                , "Insertar en Posición Adyacente"},
      {"ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME"   , "Aceptar Parte Izquierda, Luego Parte Derecha"},
      {"ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME"   , "Aceptar Parte Derecha, Luego Parte Izquierda"},
      {"APPLY_ALL_DIFFERENCES_ACTION_NAME"    , "Aplicar Todos los Cambios de esta Parte"},
      {"CONFIRM_APPLY_ALL_CHANGES"            , "¿Desea aplicar todos los cambios de esta parte a pesar de perder los cambios manuales ya fusionados?"},
      {"CONFIRM_APPLY_ALL_CHANGES_TITLE"      , "Confirmar la Aplicación de Cambios"},
      {"TITLE_READ_ONLY"                      , "{0} (Sólo Visualización)"},
      {"TOOLTIP_READ_ONLY"                    , "{0} (Sólo Visualización)"},
      {"TOOLTIP_MODIFIED"                     , "{0} (Modificado)"},
      {"TITLE_EDITABLE"                       , "{0} (Editable)"},
      {"TOOLTIP_EDITABLE"                     , "{0} (Editable)"},
      {"ADDITION_DESCRIPTION"                 , "Suma<br>Línea {0} de {1}<br>{2} líneas"},
      {"CHANGE_DESCRIPTION"                   , "Cambio<br>Línea {0} a {1} de {2}<br>Línea {3} a {4} de {5}"},
      {"REMOVAL_DESCRIPTION"                  , "Eliminación<br>Línea {0} de {1}<br>{2} líneas"},
      {"ADDITION"                             , "Suma"},
      {"CHANGE"                               , "Cambio"},
      {"DELETION"                             , "Supresión"},
      {"TIP_FORMAT_BASIC"                     , "{0}: Línea {1}"},
      {"TIP_FORMAT_PLURAL"                    , "{0}: Línea {1} ({2} líneas)"},
      {"TIP_FORMAT_SINGULAR"                  , "{0}: Línea {1} ({2} línea)"},
      {"NAV_FIRST"                            , "Ir a la Primera Diferencia"},
      {"NAV_NEXT"                             , "Ir a la Diferencia Siguiente"},
      {"NAV_PREV"                             , "Ir a la Diferencia Anterior"},
      {"NAV_LAST"                             , "Ir a la Última Diferencia"},
      {"INACCESSIBLE_FILE_WARNING"            , "Advertencia: No se puede acceder al archivo"},
      {"HIGHLIGHT_ADDED"                      , "Comparar Caracteres Agregados"},
      {"HIGHLIGHT_DELETED"                    , "Comparar Caracteres Suprimidos"},
      {"HIGHLIGHT_CHANGED"                    , "Comparar Caracteres Cambiados"},
      {"HIGHLIGHT_CHARACTER_ADDED"            , "Comparar Caracteres en Línea Agregados"},
      {"HIGHLIGHT_CHARACTER_DELETED"          , "Comparar Caracteres en Línea Suprimidos"},
      {"HIGHLIGHT_CHARACTER_CHANGED"          , "Comparar Caracteres en Línea Cambiados"},
      {"HIGHLIGHT_MERGED"                     , "Comparar Caracteres Fusionados"},
      {"HIGHLIGHT_UNCHOSEN"                   , "Comparar Caracteres No Fusionados"},
      {"HIGHLIGHT_CONFLICT"                   , "Comparar Fusión No Resuelta de Caracteres"},
      {"HIGHLIGHT_DELETION_MARKER"            , "Comparar Marcador Eliminado de Caracteres"},
      {"HIGHLIGHT_ADDED_MARKER"               , "Comparar Marcador Agregado de Caracteres"},
      {"HIGHLIGHT_BLOCK_SEPARATOR"            , "Comparar Separador de Bloque (Seleccionado)"},
      {"HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED" , "Comparar Separador de Bloque (No Seleccionado)"},
      {"ACC_OVERVIEW_LEFT"                    , "Comparación de Visión General Izquierda"},
      {"ACC_OVERVIEW_RIGHT"                   , "Comparación de Visión General Derecha"},
      {"ACC_OVERVIEW_NO_DIFF_SELECTED"        , "Ninguna diferencia seleccionada"},
      {"LOCATE_IN_OVERVIEW_ACTION_NAME"       , "Buscar Diferencia en Visión General"},
      {"LOCK_SCROLLING_ACTION_NAME"           , "Bloquear Desplazamiento"},           
      {"CLICK_TO"                             , "Hacer clic en {0}"},
      {"RIGHT_CLICK_FOR_OPTIONS"              , "Hacer clic en el botón derecho para ver otras opciones de edición"},
      {"HIGHLIGHT_SELECTION_STYLE"            , "Línea Seleccionada"},
      
  };

    /**
     * Each constant's value equals its own name and matches one row key in contents, so a mistyped
     * constant fails at compile time. If a row key is renamed without its constant, a lookup
     * through the constant no longer finds that row.
     */
    public final static String WEDGE_SPLITTER_OFFCENTER_TOOLTIP = "WEDGE_SPLITTER_OFFCENTER_TOOLTIP";
    public final static String WEDGE_SPLITTER_CENTERED_TOOLTIP = "WEDGE_SPLITTER_CENTERED_TOOLTIP";
    public final static String REPLACE_ACTION_NAME = "REPLACE_ACTION_NAME";
    public final static String INSERT_ACTION_NAME = "INSERT_ACTION_NAME";
    public final static String REMOVE_ACTION_NAME = "REMOVE_ACTION_NAME";
    public final static String RESOLVE_ACTION_NAME = "RESOLVE_ACTION_NAME";
    public final static String RESOLVE_ALL_ACTION_NAME = "RESOLVE_ALL_ACTION_NAME";
    public final static String INSERT_AT_ACTION_NAME = "INSERT_AT_ACTION_NAME";
    public final static String ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME = "ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME";
    public final static String ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME = "ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME";
    public final static String APPLY_ALL_DIFFERENCES_ACTION_NAME = "APPLY_ALL_DIFFERENCES_ACTION_NAME";
    public final static String CONFIRM_APPLY_ALL_CHANGES = "CONFIRM_APPLY_ALL_CHANGES";
    public final static String CONFIRM_APPLY_ALL_CHANGES_TITLE = "CONFIRM_APPLY_ALL_CHANGES_TITLE";
    /**
     * TITLE_READ_ONLY and TOOLTIP_READ_ONLY carry the same text but are separate keys, so each can
     * be reworded alone. Their single argument goes before the suffix: informe.txt gives
     * "informe.txt (Sólo Visualización)".
     */
    public final static String TITLE_READ_ONLY = "TITLE_READ_ONLY";
    public final static String TOOLTIP_READ_ONLY = "TOOLTIP_READ_ONLY";
    public final static String TOOLTIP_MODIFIED = "TOOLTIP_MODIFIED";
    public final static String TITLE_EDITABLE = "TITLE_EDITABLE";
    public final static String TOOLTIP_EDITABLE = "TOOLTIP_EDITABLE";
    /**
     * ADDITION_DESCRIPTION reads as line {0} of {1}, then {2} lines. With 5, 40 and 3 it gives
     * "Suma<br>Línea 5 de 40<br>3 líneas", and each <br> becomes a line break only where the text
     * is rendered as HTML.
     */
    public final static String ADDITION_DESCRIPTION = "ADDITION_DESCRIPTION";
    /**
     * CHANGE_DESCRIPTION fills six slots, as two ranges of three. Arguments 3, 7, 120, 4, 9, 118
     * give "Cambio<br>Línea 3 a 7 de 120<br>Línea 4 a 9 de 118", so a reworded value must keep all
     * six indices for every argument to appear.
     */
    public final static String CHANGE_DESCRIPTION = "CHANGE_DESCRIPTION";
    public final static String REMOVAL_DESCRIPTION = "REMOVAL_DESCRIPTION";
    public final static String ADDITION = "ADDITION";
    public final static String CHANGE = "CHANGE";
    public final static String DELETION = "DELETION";
    public final static String TIP_FORMAT_BASIC = "TIP_FORMAT_BASIC";
    /**
     * TIP_FORMAT_PLURAL and TIP_FORMAT_SINGULAR differ only in líneas versus línea after {2}. With
     * "Suma", 12 and 4 the plural key gives "Suma: Línea 12 (4 líneas)", and with a count of 1 the
     * singular key gives "Suma: Línea 12 (1 línea)".
     */
    public final static String TIP_FORMAT_PLURAL = "TIP_FORMAT_PLURAL";
    public final static String TIP_FORMAT_SINGULAR = "TIP_FORMAT_SINGULAR";
    public final static String NAV_FIRST = "NAV_FIRST";
    public final static String NAV_NEXT = "NAV_NEXT";
    public final static String NAV_PREV = "NAV_PREV";
    public final static String NAV_LAST = "NAV_LAST";
    public final static String INACCESSIBLE_FILE_WARNING = "INACCESSIBLE_FILE_WARNING";
    public final static String HIGHLIGHT_ADDED = "HIGHLIGHT_ADDED";
    public final static String HIGHLIGHT_DELETED = "HIGHLIGHT_DELETED";
    public final static String HIGHLIGHT_CHANGED = "HIGHLIGHT_CHANGED";
    public final static String HIGHLIGHT_CHARACTER_ADDED = "HIGHLIGHT_CHARACTER_ADDED";
    public final static String HIGHLIGHT_CHARACTER_DELETED = "HIGHLIGHT_CHARACTER_DELETED";
    public final static String HIGHLIGHT_CHARACTER_CHANGED = "HIGHLIGHT_CHARACTER_CHANGED";
    public final static String HIGHLIGHT_MERGED = "HIGHLIGHT_MERGED";
    public final static String HIGHLIGHT_UNCHOSEN = "HIGHLIGHT_UNCHOSEN";
    public final static String HIGHLIGHT_CONFLICT = "HIGHLIGHT_CONFLICT";
    public final static String HIGHLIGHT_DELETION_MARKER = "HIGHLIGHT_DELETION_MARKER";
    public final static String HIGHLIGHT_ADDED_MARKER = "HIGHLIGHT_ADDED_MARKER";
    public final static String HIGHLIGHT_BLOCK_SEPARATOR = "HIGHLIGHT_BLOCK_SEPARATOR";
    public final static String HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED = "HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED";
    public final static String ACC_OVERVIEW_LEFT = "ACC_OVERVIEW_LEFT";
    public final static String ACC_OVERVIEW_RIGHT = "ACC_OVERVIEW_RIGHT";
    public final static String ACC_OVERVIEW_NO_DIFF_SELECTED = "ACC_OVERVIEW_NO_DIFF_SELECTED";
    public final static String LOCATE_IN_OVERVIEW_ACTION_NAME = "LOCATE_IN_OVERVIEW_ACTION_NAME";
    public final static String LOCK_SCROLLING_ACTION_NAME = "LOCK_SCROLLING_ACTION_NAME";
    /**
     * CLICK_TO puts its one argument into a sentence, so {0} must stay in the value even if the
     * word order changes. With "Bloquear Desplazamiento" it reads "Hacer clic en Bloquear
     * Desplazamiento".
     */
    public final static String CLICK_TO = "CLICK_TO";
    public final static String RIGHT_CLICK_FOR_OPTIONS = "RIGHT_CLICK_FOR_OPTIONS";
    public final static String HIGHLIGHT_SELECTION_STYLE = "HIGHLIGHT_SELECTION_STYLE";
}
