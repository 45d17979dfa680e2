/*
 * Provides the Croatian find and replace texts. The table lives in a static array handed out by
 * getContents, and the constants below give callers the same key strings. ResourceBundle picks
 * this class for Croatian locales by its _hr suffix and reads the table lazily.
 */
package oracle.javatools.editor.find;

import java.util.ListResourceBundle;

public class FindBundle_hr extends ListResourceBundle
{
  /**
   * Returns the same array each time with no copy, so its rows are exactly what ListResourceBundle
   * loads.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  /**
   * Row order does not matter for lookup, since the rows go into a map keyed by the first column.
   * In FEEDBACK_REPLACE_PROMPT the indexes pick arguments by position, so with 7, 6 and 1 it reads
   * "Pronađeno 7 (zamijenjeno 6, preskočeno 1)"; a translation may move each {n} freely.
   */
  static final Object[][] contents = new Object[][]  {
        { "FD_RESULT_TITLE", "Pronađi rezultat" },
        { "FD_NOTFOUND", "Tekst pretraživanja \"{0}\" nije pronađen." },
        { "FD_UNDO_REPLACE" , "Zamijeni" },
        { "FD_UNDO_REPLACE_ALL" , "Zamijeni sve" },
        { "FD_REPLACE_OCCURENCE_PROMPT", "Zamijeniti?" },
        { "FD_REPLACE_DIALOG_TITLE", "Zamijeniti tekst?" },
        { "FD_BUTTON_YES", "&Da" },
        { "FD_BUTTON_NO", "&Ne" },
        { "FD_BUTTON_CANCEL", "Poništi" },
        { "FD_BUTTON_GLOBAL", "&Sve" },
        { "FEEDBACK_REPLACE_PROMPT", "Pronađeno {0} (zamijenjeno {1}, preskočeno {2})" },
        { "FEEDBACK_REPLACE_STATUS", "Zamijenjen sljedeći broj pojava: {0}" },
        { "FEEDBACK_FIND_HIGHLIGHT_TOO_MANY", "Pronađeno je previše pojava za isticanje (>{0})" },
        { "FIND_HIGHLIGHT_REPLACE" , "Pronađi pojavu (zamijenjeno)" },
        { "FIND_HIGHLIGHT_SKIP" , "Pronađi pojavu (preskočeno)" }
    };

  /**
   * These values must match the keys in contents character for character, because lookup compares
   * the strings exactly.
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
