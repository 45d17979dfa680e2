/*
 * Supplies the French texts for the find and replace messages as a ListResourceBundle. getContents
 * hands over the static key/value table, and the public String constants name the same keys so
 * callers need not spell them out. ResourceBundle loads the table into its lookup map the first
 * time any key is asked for.
 */
package oracle.javatools.editor.find;

import java.util.ListResourceBundle;

public class FindBundle_fr extends ListResourceBundle
{
  /**
   * Returns the shared static array itself on every call; a null key or value in it would make the
   * lookup load fail with a NullPointerException.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  /**
   * Each row is a key and its text, and a key appearing twice would keep only its later row. The
   * {n} placeholders and the doubled apostrophe follow MessageFormat syntax:
   * FEEDBACK_REPLACE_PROMPT formatted with 5, 3 and 1 gives "5 trouvé (3 remplacé, 1 ignoré)", and
   * '' becomes one apostrophe only after such formatting.
   */
  static final Object[][] contents = new Object[][]  {
        { "FD_RESULT_TITLE", "Résultat de la recherche" },
        { "FD_NOTFOUND", "Le texte recherché \"{0}\" est introuvable." },
        { "FD_UNDO_REPLACE" , "Remplacer" },
        { "FD_UNDO_REPLACE_ALL" , "Tout remplacer" },
        { "FD_REPLACE_OCCURENCE_PROMPT", "Remplacer ?" },
        { "FD_REPLACE_DIALOG_TITLE", "Remplacer le texte ?" },
        { "FD_BUTTON_YES", "&Oui" },
        { "FD_BUTTON_NO", "&Non" },
        { "FD_BUTTON_CANCEL", "Annuler" },
        { "FD_BUTTON_GLOBAL", "&Tout" },
        { "FEEDBACK_REPLACE_PROMPT", "{0} trouvé ({1} remplacé, {2} ignoré)" },
        { "FEEDBACK_REPLACE_STATUS", "{0} occurrences remplacées" },
        { "FEEDBACK_FIND_HIGHLIGHT_TOO_MANY", "Nombre d''occurrences à sélectionner trop nombreuses (> {0})" },
        { "FIND_HIGHLIGHT_REPLACE" , "Trouver une occurrence (remplacée)" },
        { "FIND_HIGHLIGHT_SKIP" , "Trouver une occurrence (ignorée)" }
    };

  /**
   * Each constant's value equals its own name and one key in contents, so renaming a key means
   * changing both places.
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
