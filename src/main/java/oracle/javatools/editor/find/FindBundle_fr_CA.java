/*
 * Holds the Canadian French find and replace texts as a ListResourceBundle whose table comes from
 * getContents and whose String constants repeat the table's keys. In the standard lookup for
 * locale fr_CA this class is searched before FindBundle_fr. It defines the same 15 keys, so none
 * of those lookups falls through to that parent.
 */
package oracle.javatools.editor.find;

import java.util.ListResourceBundle;

public class FindBundle_fr_CA extends ListResourceBundle
{
  /**
   * Gives back the static table unchanged; ListResourceBundle builds its map from it once, on the
   * first lookup.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  /**
   * Texts with {0} to {2} are MessageFormat patterns: FEEDBACK_REPLACE_PROMPT with 4, 2 and 2
   * reads "4 trouvé(s) (remplacé(s) 2, ignoré(s) 2)". The \" escapes put literal double quotes
   * around the searched text, which MessageFormat leaves alone.
   */
  static final Object[][] contents = new Object[][]  {
        { "FD_RESULT_TITLE", "Résultat de la recherche" },
        { "FD_NOTFOUND", "Le texte de recherche \"{0}\" est introuvable." },
        { "FD_UNDO_REPLACE", "Remplacer" },
        { "FD_UNDO_REPLACE_ALL", "Tout remplacer" },
        { "FD_REPLACE_OCCURENCE_PROMPT", "Remplacer?" },
        { "FD_REPLACE_DIALOG_TITLE", "Remplacer le texte?" },
        { "FD_BUTTON_YES", "&Oui" },
        { "FD_BUTTON_NO", "&Non" },
        { "FD_BUTTON_CANCEL", "Annuler" },
        { "FD_BUTTON_GLOBAL", "T&out" },
        { "FEEDBACK_REPLACE_PROMPT", "{0} trouvé(s) (remplacé(s) {1}, ignoré(s) {2})" },
        { "FEEDBACK_REPLACE_STATUS", "{0} Occurrences remplacées" },
        { "FEEDBACK_FIND_HIGHLIGHT_TOO_MANY", "Trop d''occurrences à mettre en surbrillance (>{0})" },
        { "FIND_HIGHLIGHT_REPLACE", "Rechercher une occurrence (remplacée)" },
        { "FIND_HIGHLIGHT_SKIP", "Rechercher une occurrence (ignorée)" }
    };

  /**
   * A key dropped from contents but kept here would still resolve through the parent bundle, and
   * would throw MissingResourceException only if no bundle in the chain defines it.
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
