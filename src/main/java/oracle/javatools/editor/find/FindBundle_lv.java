package oracle.javatools.editor.find;

import java.util.ListResourceBundle;

/**
 * Bundle for the "lv" locale, picked by ResourceBundle.getBundle from the "_lv" suffix of the
 * class name. A key not found here is taken from the parent bundle.
 */
public class FindBundle_lv extends ListResourceBundle
{
  /**
   * Needs to stay public with no parameters, because ResourceBundle instantiates it reflectively.
   */
  public FindBundle_lv()
  {
    super();
  }
  
  /**
   * ListResourceBundle loads this array once into its lookup map. A null key or value throws
   * NullPointerException, and a duplicated key keeps the last row.
   */
  public Object[][] getContents(){
    return contents;
  }
  
  /**
   * First-column keys must match the constants below. For example, FEEDBACK_REPLACE_PROMPT with
   * found 3, replaced 2, skipped 1 yields "Atrasts 3 (aizvietots 2, izlaists 1)". In
   * FEEDBACK_FIND_HIGHLIGHT_TOO_MANY, {0} appears after ">", so 100 shows as "(>100)".
   */
  static final Object[][] contents = {
                                            {"FD_RESULT_TITLE","Atrast rezult\u0101tu"},
                                            {"FD_NOTFOUND","Mekl\u0113tais teksts \"{0}\" netika atrasts."},
                                            {"FD_UNDO_REPLACE","Aizvietot"},
                                            {"FD_UNDO_REPLACE_ALL","Aizvietot visu"},
                                            {"FD_REPLACE_OCCURENCE_PROMPT","Vai aizvietot?"},
                                            {"FD_REPLACE_DIALOG_TITLE","Vai aizvietot tekstu?"},
                                            {"FD_BUTTON_YES","&J\u0101"},
                                            {"FD_BUTTON_NO","&N\u0113"},
                                            {"FD_BUTTON_CANCEL","Atcelt"},
                                            {"FD_BUTTON_GLOBAL","&Viss"},
                                            {"FEEDBACK_REPLACE_PROMPT","Atrasts {0} (aizvietots {1}, izlaists {2})"},
                                            {"FEEDBACK_REPLACE_STATUS","Aizvietoja {0} gad\u012bjumus"},
                                            {"FEEDBACK_FIND_HIGHLIGHT_TOO_MANY","Atrasts p\u0101r\u0101k daudz gad\u012bjumu, lai iez\u012bm\u0113tu (>{0})"},
                                            {"FIND_HIGHLIGHT_REPLACE","Atrasts gad\u012bjums (aizvietots)"},
                                            {"FIND_HIGHLIGHT_SKIP","Atrasts gad\u012bjums (izlaists)"},
  };
  
  /**
   * Context String for Find acknowledgement.
   * FD_RESULT_TITLE "Atrast rezult\u0101tu"
   */
  public static final String FD_RESULT_TITLE = "FD_RESULT_TITLE";
  /**
   * Error message for Find Result.
   * FD_NOTFOUND "Mekl\u0113tais teksts \"{0}\" netika atrasts."
   */
  public static final String FD_NOTFOUND = "FD_NOTFOUND";
  /**
   * Each key equals its constant name and must match a contents row exactly, including
   * FD_REPLACE_OCCURENCE_PROMPT as spelled.
   */
  public static final String FD_UNDO_REPLACE = "FD_UNDO_REPLACE";
  public static final String FD_UNDO_REPLACE_ALL = "FD_UNDO_REPLACE_ALL";
  public static final String FD_REPLACE_OCCURENCE_PROMPT = "FD_REPLACE_OCCURENCE_PROMPT";
  public static final String FD_REPLACE_DIALOG_TITLE = "FD_REPLACE_DIALOG_TITLE";
  /**
   * Keep the leading "&" in these three labels when editing.
   */
  public static final String FD_BUTTON_YES = "FD_BUTTON_YES";
  public static final String FD_BUTTON_NO = "FD_BUTTON_NO";
  public static final String FD_BUTTON_CANCEL = "FD_BUTTON_CANCEL";
  public static final String FD_BUTTON_GLOBAL = "FD_BUTTON_GLOBAL";
  /**
   * FEEDBACK_REPLACE_PROMPT allows replace feedback to present the number
   * of occurrences found, replaced and skipped as the user is replacing
   * strings.
   * FEEDBACK_REPLACE_PROMPT "Atrasts {0} (aizvietots {1}, izlaists {2})"
   */
  public static final String FEEDBACK_REPLACE_PROMPT = "FEEDBACK_REPLACE_PROMPT";
  /**
   * Replace feedback number of replacements during "Replace All."
   * FEEDBACK_REPLACE_STATUS "Aizvietoja {0} gad\u012bjumus"
   */
  public static final String FEEDBACK_REPLACE_STATUS = "FEEDBACK_REPLACE_STATUS";
  /**
   * FEEDBACK_FIND_HIGHLIGHT_TOO_MANY if too many occurrences are
   * found to set the highlight indicator.
   * FEEDBACK_FIND_HIGHLIGHT_TOO_MANY "Atrasts p\u0101r\u0101k daudz gad\u012bjumu, lai iez\u012bm\u0113tu (>{0})"
   */
  public static final String FEEDBACK_FIND_HIGHLIGHT_TOO_MANY = "FEEDBACK_FIND_HIGHLIGHT_TOO_MANY";
  /**
   * FIND_HIGHLIGHT_REPLACE text for replacement highlighting.
   * FIND_HIGHLIGHT_REPLACE "Atrasts gad\u012bjums (aizvietots)"
   */
  public static final String FIND_HIGHLIGHT_REPLACE = "FIND_HIGHLIGHT_REPLACE";
  /**
   * FIND_HIGHLIGHT_SKIP text for skip highlighting.
   * FIND_HIGHLIGHT_SKIP "Atrasts gad\u012bjums (izlaists)"
   */
  public static final String FIND_HIGHLIGHT_SKIP = "FIND_HIGHLIGHT_SKIP";
}
