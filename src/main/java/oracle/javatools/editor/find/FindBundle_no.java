package oracle.javatools.editor.find;

import java.util.ListResourceBundle;

/**
 * Bundle for the "no" locale, selected by ResourceBundle.getBundle through the "_no" class-name
 * suffix. Missing keys resolve from the parent bundle.
 */
public class FindBundle_no extends ListResourceBundle
{
  /**
   * Must remain public with no parameters, because ResourceBundle creates the bundle reflectively.
   */
  public FindBundle_no()
  {
    super();
  }
  
  /**
   * ListResourceBundle loads this array once into its own map. A null key or value throws
   * NullPointerException, and a duplicated key keeps the last row.
   */
  public Object[][] getContents(){
    return contents;
  }

  /**
   * First-column keys must match the constants below. For example, FEEDBACK_REPLACE_PROMPT with
   * found 4, replaced 3, skipped 1 gives "Fant 4 (erstattet 3, hoppet over 1)".
   * FEEDBACK_FIND_HIGHLIGHT_TOO_MANY puts a space after ">", so 100 shows as "(> 100)".
   */
  static final Object[][] contents = {
                                            {"FD_RESULT_TITLE","S\u00f8keresultat"},
                                            {"FD_NOTFOUND","Finner ikke s\u00f8keteksten {0}."},
                                            {"FD_UNDO_REPLACE","Erstatt"},
                                            {"FD_UNDO_REPLACE_ALL","Erstatt alle"},
                                            {"FD_REPLACE_OCCURENCE_PROMPT","Erstatte?"},
                                            {"FD_REPLACE_DIALOG_TITLE","Erstatte tekst?"},
                                            {"FD_BUTTON_YES","&Ja"},
                                            {"FD_BUTTON_NO","&Nei"},
                                            {"FD_BUTTON_CANCEL","Avbryt"},
                                            {"FD_BUTTON_GLOBAL","&Alle"},
                                            {"FEEDBACK_REPLACE_PROMPT","Fant {0} (erstattet {1}, hoppet over {2})"},
                                            {"FEEDBACK_REPLACE_STATUS","Erstattet {0} forekomster"},
                                            {"FEEDBACK_FIND_HIGHLIGHT_TOO_MANY","Fant for mange forekomster \u00e5 utheve (> {0})"},
                                            {"FIND_HIGHLIGHT_REPLACE","S\u00f8k etter forekomst (erstattet)"},
                                            {"FIND_HIGHLIGHT_SKIP","S\u00f8k etter forekomst (hoppet over)"},
  };
  
  /**
   * Context String for Find acknowledgement.
   * FD_RESULT_TITLE "S\u00f8keresultat"
   */
  public static final String FD_RESULT_TITLE = "FD_RESULT_TITLE";
  /**
   * Error message for Find Result.
   * FD_NOTFOUND "Finner ikke s\u00f8keteksten {0}."
   */
  public static final String FD_NOTFOUND = "FD_NOTFOUND";
  /**
   * Each key equals its constant name and must match a contents row exactly,
   * FD_REPLACE_OCCURENCE_PROMPT included as spelled.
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
   * FEEDBACK_REPLACE_PROMPT "Fant {0} (erstattet {1}, hoppet over {2})"
   */
  public static final String FEEDBACK_REPLACE_PROMPT = "FEEDBACK_REPLACE_PROMPT";
  /**
   * Replace feedback number of replacements during "Replace All."
   * FEEDBACK_REPLACE_STATUS "Erstattet {0} forekomster"
   */
  public static final String FEEDBACK_REPLACE_STATUS = "FEEDBACK_REPLACE_STATUS";
  /**
   * FEEDBACK_FIND_HIGHLIGHT_TOO_MANY if too many occurrences are
   * found to set the highlight indicator.
   * FEEDBACK_FIND_HIGHLIGHT_TOO_MANY "Fant for mange forekomster \u00e5 utheve (> {0})"
   */
  public static final String FEEDBACK_FIND_HIGHLIGHT_TOO_MANY = "FEEDBACK_FIND_HIGHLIGHT_TOO_MANY";
  /**
   * FIND_HIGHLIGHT_REPLACE text for replacement highlighting.
   * FIND_HIGHLIGHT_REPLACE "S\u00f8k etter forekomst (erstattet)"
   */
  public static final String FIND_HIGHLIGHT_REPLACE = "FIND_HIGHLIGHT_REPLACE";
  /**
   * FIND_HIGHLIGHT_SKIP text for skip highlighting.
   * FIND_HIGHLIGHT_SKIP "S\u00f8k etter forekomst (hoppet over)"
   */
  public static final String FIND_HIGHLIGHT_SKIP = "FIND_HIGHLIGHT_SKIP";
}
