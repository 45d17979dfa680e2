/*
 * Provides the Hungarian find and replace texts as a ListResourceBundle. getContents returns the
 * static table, and the String constants carry the same keys for callers. The class is chosen for
 * Hungarian locales by its _hu suffix, and its table is read on the first key request.
 */
package oracle.javatools.editor.find;

import java.util.ListResourceBundle;

public class FindBundle_hu extends ListResourceBundle
{
  /**
   * Hands back the static array directly; the bundle turns it into a lookup map only once.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  /**
   * FEEDBACK_REPLACE_STATUS takes one argument: with 12 it reads "12 előfordulás cserélve".
   * FEEDBACK_REPLACE_PROMPT takes three, so 3, 2 and 1 give "Talált: 3 (cserélve: 2, kihagyva:
   * 1)". The accented letters are written directly, so the compiler's source encoding must match
   * the file's.
   */
  static final Object[][] contents = new Object[][]  {
        { "FD_RESULT_TITLE", "Keresési eredmény" },
        { "FD_NOTFOUND", "A keresett \"{0}\" szöveg nem található." },
        { "FD_UNDO_REPLACE", "Csere" },
        { "FD_UNDO_REPLACE_ALL", "Mindet cseréli" },
        { "FD_REPLACE_OCCURENCE_PROMPT", "Lecseréli?" },
        { "FD_REPLACE_DIALOG_TITLE", "Szöveg cseréje?" },
        { "FD_BUTTON_YES", "&Igen" },
        { "FD_BUTTON_NO", "&Nem" },
        { "FD_BUTTON_CANCEL", "Mégse" },
        { "FD_BUTTON_GLOBAL", "&Mind" },
        { "FEEDBACK_REPLACE_PROMPT", "Talált: {0} (cserélve: {1}, kihagyva: {2})" },
        { "FEEDBACK_REPLACE_STATUS", "{0} előfordulás cserélve" },
        { "FEEDBACK_FIND_HIGHLIGHT_TOO_MANY", "Túl sok kijelölendő előfordulás található (>{0})" },
        { "FIND_HIGHLIGHT_REPLACE", "Előfordulás keresése (cserélve)" },
        { "FIND_HIGHLIGHT_SKIP", "Előfordulás keresése (kihagyva)" }
    };

  /**
   * Each constant holds its own name, which is also its key in contents; a constant with no
   * matching row fails lookup unless a parent bundle supplies it.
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
