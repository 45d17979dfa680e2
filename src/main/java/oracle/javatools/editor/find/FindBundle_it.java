/*
 * Provides the Italian find and replace texts as a ListResourceBundle. The static table is
 * returned by getContents, and the constants repeat its keys so callers can pass them to
 * getString. ResourceBundle selects the class for Italian locales by its _it suffix and loads the
 * rows lazily.
 */
package oracle.javatools.editor.find;

import java.util.ListResourceBundle;

public class FindBundle_it extends ListResourceBundle
{
  /**
   * Returns the one static array; ListResourceBundle copies its rows into a map on first use.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  /**
   * Characters such as the ì in "&Sì" appear literally, so the file must be compiled with the
   * encoding it was saved in. A MessageFormat argument of 200 in FEEDBACK_FIND_HIGHLIGHT_TOO_MANY
   * gives "Trovate troppo ricorrenze da evidenziare (>200)".
   */
  static final Object[][] contents = new Object[][]  {
        { "FD_RESULT_TITLE", "Risultato Trova" },
        { "FD_NOTFOUND", "Il testo di ricerca \"{0}\" non è stato trovato." },
        { "FD_UNDO_REPLACE", "Sostituisci" },
        { "FD_UNDO_REPLACE_ALL", "Sostituisci tutto" },
        { "FD_REPLACE_OCCURENCE_PROMPT", "Sostituire?" },
        { "FD_REPLACE_DIALOG_TITLE", "Sostituire il testo?" },
        { "FD_BUTTON_YES", "&Sì" },
        { "FD_BUTTON_NO", "&No" },
        { "FD_BUTTON_CANCEL", "Annulla" },
        { "FD_BUTTON_GLOBAL", "&Tutto" },
        { "FEEDBACK_REPLACE_PROMPT", "Trovati {0} (sostituiti {1}, saltati {2})" },
        { "FEEDBACK_REPLACE_STATUS", "{0} ricorrenze sostituite" },
        { "FEEDBACK_FIND_HIGHLIGHT_TOO_MANY", "Trovate troppo ricorrenze da evidenziare (>{0})" },
        { "FIND_HIGHLIGHT_REPLACE", "Trova ricorrenza (sostituita)" },
        { "FIND_HIGHLIGHT_SKIP", "Trova ricorrenza (saltata)" }
    };

  /**
   * Keys and constant values are identical strings; changing one without the other makes getString
   * throw MissingResourceException if no parent bundle defines the key.
   */
  public static final String FD_RESULT_TITLE ="FD_RESULT_TITLE";
  public static final String FD_NOTFOUND ="FD_NOTFOUND";
  public static final String FD_UNDO_REPLACE ="FD_UNDO_REPLACE";
  public static final String FD_UNDO_REPLACE_ALL ="FD_UNDO_REPLACE_ALL";
  public static final String FD_REPLACE_OCCURENCE_PROMPT ="FD_REPLACE_OCCURENCE_PROMPT";
  public static final String FD_REPLACE_DIALOG_TITLE ="FD_REPLACE_DIALOG_TITLE";
  public static final String FD_BUTTON_YES ="FD_BUTTON_YES";
  public static final String FD_BUTTON_NO ="FD_BUTTON_NO";
  public static final String FD_BUTTON_CANCEL ="FD_BUTTON_CANCEL";
  public static final String FD_BUTTON_GLOBAL ="FD_BUTTON_GLOBAL";
  public static final String FEEDBACK_REPLACE_PROMPT ="FEEDBACK_REPLACE_PROMPT";
  public static final String FEEDBACK_REPLACE_STATUS ="FEEDBACK_REPLACE_STATUS";
  public static final String FEEDBACK_FIND_HIGHLIGHT_TOO_MANY ="FEEDBACK_FIND_HIGHLIGHT_TOO_MANY";
  public static final String FIND_HIGHLIGHT_REPLACE ="FIND_HIGHLIGHT_REPLACE";
  public static final String FIND_HIGHLIGHT_SKIP ="FIND_HIGHLIGHT_SKIP";

}
