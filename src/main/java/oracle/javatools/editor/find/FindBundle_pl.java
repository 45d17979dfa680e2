package oracle.javatools.editor.find;

import java.util.ListResourceBundle;

/**
 * Bundle for the "pl" locale, selected by ResourceBundle.getBundle from the "_pl" suffix of the
 * class name. Keys not found here are resolved from the parent bundle.
 */
public class FindBundle_pl extends ListResourceBundle
{
  /**
   * Must stay public and parameterless, because ResourceBundle instantiates bundles reflectively.
   */
  public FindBundle_pl()
  {
    super();
  }
  
  /**
   * ListResourceBundle reads this array once into its lookup map. A null key or text throws
   * NullPointerException, and for a repeated key the later row wins.
   */
  public Object[][] getContents(){
    return contents;
  }
  
  /**
   * The first column must match the constants below. For FEEDBACK_REPLACE_PROMPT, the arguments 6,
   * 4, 2 read as found 6, replaced 4, skipped 2. In FEEDBACK_FIND_HIGHLIGHT_TOO_MANY, {0} sits
   * mid-sentence as ">{0}", so 50 shows as "(>50)".
   */
  static final Object[][] contents = {
                                            {"FD_RESULT_TITLE","Wynik wyszukiwania"},
                                            {"FD_NOTFOUND","Nie znaleziono szukanego tekstu \"{0}\"."},
                                            {"FD_UNDO_REPLACE","Zamie\u0144"},
                                            {"FD_UNDO_REPLACE_ALL","Zamie\u0144 wszystkie"},
                                            {"FD_REPLACE_OCCURENCE_PROMPT","Zamieni\u0107?"},
                                            {"FD_REPLACE_DIALOG_TITLE","Zamieni\u0107 tekst?"},
                                            {"FD_BUTTON_YES","&Tak"},
                                            {"FD_BUTTON_NO","&Nie"},
                                            {"FD_BUTTON_CANCEL","Anuluj"},
                                            {"FD_BUTTON_GLOBAL","&Wszystko"},
                                            {"FEEDBACK_REPLACE_PROMPT","Znaleziono: {0} (zamieniono: {1}, pomini\u0119to: {2})"},
                                            {"FEEDBACK_REPLACE_STATUS","Zamieniono wyst\u0105pienia: {0}"},
                                            {"FEEDBACK_FIND_HIGHLIGHT_TOO_MANY","Znaleziono zbyt wiele wyst\u0105pie\u0144 (>{0}); nie mo\u017cna wyr\u00f3\u017cni\u0107"},
                                            {"FIND_HIGHLIGHT_REPLACE","Znajd\u017a wyst\u0105pienie (zamieniane)"},
                                            {"FIND_HIGHLIGHT_SKIP","Znajd\u017a wyst\u0105pienia (pomijane)"},
  };
  
  /**
   * Context String for Find acknowledgement.
   * FD_RESULT_TITLE "Wynik wyszukiwania"
   */
  public static final String FD_RESULT_TITLE = "FD_RESULT_TITLE";
  /**
   * Error message for Find Result.
   * FD_NOTFOUND "Nie znaleziono szukanego tekstu \"{0}\"."
   */
  public static final String FD_NOTFOUND = "FD_NOTFOUND";
  /**
   * Each key equals its constant name and must match a contents row exactly, keeping
   * FD_REPLACE_OCCURENCE_PROMPT as spelled.
   */
  public static final String FD_UNDO_REPLACE = "FD_UNDO_REPLACE";
  public static final String FD_UNDO_REPLACE_ALL = "FD_UNDO_REPLACE_ALL";
  public static final String FD_REPLACE_OCCURENCE_PROMPT = "FD_REPLACE_OCCURENCE_PROMPT";
  public static final String FD_REPLACE_DIALOG_TITLE = "FD_REPLACE_DIALOG_TITLE";
  /**
   * The leading "&" in these three labels must be kept when the text changes.
   */
  public static final String FD_BUTTON_YES = "FD_BUTTON_YES";
  public static final String FD_BUTTON_NO = "FD_BUTTON_NO";
  public static final String FD_BUTTON_CANCEL = "FD_BUTTON_CANCEL";
  public static final String FD_BUTTON_GLOBAL = "FD_BUTTON_GLOBAL";
  /**
   * FEEDBACK_REPLACE_PROMPT allows replace feedback to present the number
   * of occurrences found, replaced and skipped as the user is replacing
   * strings.
   * FEEDBACK_REPLACE_PROMPT "Znaleziono: {0} (zamieniono: {1}, pomini\u0119to: {2})"
   */
  public static final String FEEDBACK_REPLACE_PROMPT = "FEEDBACK_REPLACE_PROMPT";
  /**
   * Replace feedback number of replacements during "Replace All."
   * FEEDBACK_REPLACE_STATUS "Zamieniono wyst\u0105pienia: {0}"
   */
  public static final String FEEDBACK_REPLACE_STATUS = "FEEDBACK_REPLACE_STATUS";
  /**
   * FEEDBACK_FIND_HIGHLIGHT_TOO_MANY if too many occurrences are
   * found to set the highlight indicator.
   * FEEDBACK_FIND_HIGHLIGHT_TOO_MANY "Znaleziono zbyt wiele wyst\u0105pie\u0144 (>{0}); nie mo\u017cna wyr\u00f3\u017cni\u0107"
   */
  public static final String FEEDBACK_FIND_HIGHLIGHT_TOO_MANY = "FEEDBACK_FIND_HIGHLIGHT_TOO_MANY";
  /**
   * FIND_HIGHLIGHT_REPLACE text for replacement highlighting.
   * FIND_HIGHLIGHT_REPLACE "Znajd\u017a wyst\u0105pienie (zamieniane)"
   */
  public static final String FIND_HIGHLIGHT_REPLACE = "FIND_HIGHLIGHT_REPLACE";
  /**
   * FIND_HIGHLIGHT_SKIP text for skip highlighting.
   * FIND_HIGHLIGHT_SKIP "Znajd\u017a wyst\u0105pienia (pomijane)"
   */
  public static final String FIND_HIGHLIGHT_SKIP = "FIND_HIGHLIGHT_SKIP";
}
