package oracle.javatools.editor.find;

import java.util.ListResourceBundle;

/**
 * Bundle for the "lt" locale, chosen by ResourceBundle.getBundle from the "_lt" class-name suffix.
 * A key absent here is resolved from the parent bundle.
 */
public class FindBundle_lt extends ListResourceBundle
{
  /**
   * Must remain public and parameterless, because ResourceBundle creates bundles reflectively.
   */
  public FindBundle_lt()
  {
    super();
  }
  
  /**
   * Read once by ListResourceBundle into its lookup map. A null key or text throws
   * NullPointerException, and for a repeated key the later row wins.
   */
  public Object[][] getContents(){
    return contents;
  }
  
  /**
   * The first column must match the constants below. As a worked example, FEEDBACK_REPLACE_PROMPT
   * with found 7, replaced 4, skipped 3 gives "Rasta 7 (pakeista 4, praleista 3)".
   * FEEDBACK_FIND_HIGHLIGHT_TOO_MANY with {0} = 100 ends in "(>100)".
   */
  static final Object[][] contents = {
                                            {"FD_RESULT_TITLE","Ie\u0161kojimo rezultatas"},
                                            {"FD_NOTFOUND","Nerastas paie\u0161kos tekstas {0}."},
                                            {"FD_UNDO_REPLACE","Pakeisti"},
                                            {"FD_UNDO_REPLACE_ALL","Pakeisti visk\u0105"},
                                            {"FD_REPLACE_OCCURENCE_PROMPT","Pakeisti?"},
                                            {"FD_REPLACE_DIALOG_TITLE","Pakeisti tekst\u0105?"},
                                            {"FD_BUTTON_YES","&Taip"},
                                            {"FD_BUTTON_NO","&Ne"},
                                            {"FD_BUTTON_CANCEL","At\u0161aukti"},
                                            {"FD_BUTTON_GLOBAL","&Viskas"},
                                            {"FEEDBACK_REPLACE_PROMPT","Rasta {0} (pakeista {1}, praleista {2})"},
                                            {"FEEDBACK_REPLACE_STATUS","Pakeista atvej\u0173: {0}"},
                                            {"FEEDBACK_FIND_HIGHLIGHT_TOO_MANY","Rasta per daug pary\u0161kintin\u0173 atvej\u0173 (>{0})"},
                                            {"FIND_HIGHLIGHT_REPLACE","Rasti atvej\u012f (pakeistas)"},
                                            {"FIND_HIGHLIGHT_SKIP","Rasti atvej\u012f (praleistas)"}
  };
  
  /**
   * Context String for Find acknowledgement.
   * FD_RESULT_TITLE "Ie\u0161kojimo rezultatas"
   */
  public static final String FD_RESULT_TITLE = "FD_RESULT_TITLE";
  /**
   * Error message for Find Result.
   * FD_NOTFOUND "Nerastas paie\u0161kos tekstas {0}."
   */
  public static final String FD_NOTFOUND = "FD_NOTFOUND";
  /**
   * Each key string equals its constant name and must match a contents row exactly, keeping the
   * spelling FD_REPLACE_OCCURENCE_PROMPT.
   */
  public static final String FD_UNDO_REPLACE = "FD_UNDO_REPLACE";
  public static final String FD_UNDO_REPLACE_ALL = "FD_UNDO_REPLACE_ALL";
  public static final String FD_REPLACE_OCCURENCE_PROMPT = "FD_REPLACE_OCCURENCE_PROMPT";
  public static final String FD_REPLACE_DIALOG_TITLE = "FD_REPLACE_DIALOG_TITLE";
  /**
   * The "&" in these three labels must be kept when the text changes.
   */
  public static final String FD_BUTTON_YES = "FD_BUTTON_YES";
  public static final String FD_BUTTON_NO = "FD_BUTTON_NO";
  public static final String FD_BUTTON_CANCEL = "FD_BUTTON_CANCEL";
  public static final String FD_BUTTON_GLOBAL = "FD_BUTTON_GLOBAL";
  /**
   * FEEDBACK_REPLACE_PROMPT allows replace feedback to present the number
   * of occurrences found, replaced and skipped as the user is replacing
   * strings.
   * FEEDBACK_REPLACE_PROMPT "Rasta {0} (pakeista {1}, praleista {2})"
   */
  public static final String FEEDBACK_REPLACE_PROMPT = "FEEDBACK_REPLACE_PROMPT";
  /**
   * Replace feedback number of replacements during "Replace All."
   * FEEDBACK_REPLACE_STATUS "Pakeista atvej\u0173: {0}"
   */
  public static final String FEEDBACK_REPLACE_STATUS = "FEEDBACK_REPLACE_STATUS";
  /**
   * FEEDBACK_FIND_HIGHLIGHT_TOO_MANY if too many occurrences are
   * found to set the highlight indicator.
   * FEEDBACK_FIND_HIGHLIGHT_TOO_MANY "Rasta per daug pary\u0161kintin\u0173 atvej\u0173 (>{0})"
   */
  public static final String FEEDBACK_FIND_HIGHLIGHT_TOO_MANY = "FEEDBACK_FIND_HIGHLIGHT_TOO_MANY";
  /**
   * FIND_HIGHLIGHT_REPLACE text for replacement highlighting.
   * FIND_HIGHLIGHT_REPLACE "Rasti atvej\u012f (pakeistas)"
   */
  public static final String FIND_HIGHLIGHT_REPLACE = "FIND_HIGHLIGHT_REPLACE";
  /**
   * FIND_HIGHLIGHT_SKIP text for skip highlighting.
   * FIND_HIGHLIGHT_SKIP "Rasti atvej\u012f (praleistas)"
   */
  public static final String FIND_HIGHLIGHT_SKIP = "FIND_HIGHLIGHT_SKIP";
}
