package oracle.javatools.editor.find;

import java.util.ListResourceBundle;

/**
 * Bundle for the "nl" locale, found by ResourceBundle.getBundle through the "_nl" class-name
 * suffix. Keys missing here fall back to the parent bundle.
 */
public class FindBundle_nl extends ListResourceBundle
{
  /**
   * Must stay public and parameterless, because ResourceBundle instantiates it reflectively.
   */
  public FindBundle_nl()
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
   * Keys in the first column must match the constants below. For example, FEEDBACK_REPLACE_PROMPT
   * with found 5, replaced 3, skipped 2 gives "Gevonden: 5 (vervangen: 3, overgeslagen: 2)".
   * FEEDBACK_FIND_HIGHLIGHT_TOO_MANY with {0} = 200 reads "meer dan 200".
   */
  static final Object[][] contents = {
                                            {"FD_RESULT_TITLE","Zoekresultaat"},
                                            {"FD_NOTFOUND","De zoektekst \"{0}\" is niet gevonden."},
                                            {"FD_UNDO_REPLACE","Vervangen"},
                                            {"FD_UNDO_REPLACE_ALL","Alles vervangen"},
                                            {"FD_REPLACE_OCCURENCE_PROMPT","Vervangen?"},
                                            {"FD_REPLACE_DIALOG_TITLE","Tekst vervangen?"},
                                            {"FD_BUTTON_YES","&Ja"},
                                            {"FD_BUTTON_NO","&Nee"},
                                            {"FD_BUTTON_CANCEL","Annuleren"},
                                            {"FD_BUTTON_GLOBAL","&Alles"},
                                            {"FEEDBACK_REPLACE_PROMPT","Gevonden: {0} (vervangen: {1}, overgeslagen: {2})"},
                                            {"FEEDBACK_REPLACE_STATUS","{0} voorkomens zijn vervangen."},
                                            {"FEEDBACK_FIND_HIGHLIGHT_TOO_MANY","Er zijn te veel voorkomens gevonden om te markeren (meer dan {0})."},
                                            {"FIND_HIGHLIGHT_REPLACE","Voorkomen zoeken (vervangen)"},
                                            {"FIND_HIGHLIGHT_SKIP","Voorkomen zoeken (overgeslagen)"},
  };
  
  /**
   * Context String for Find acknowledgement.
   * FD_RESULT_TITLE "Zoekresultaat"
   */
  public static final String FD_RESULT_TITLE = "FD_RESULT_TITLE";
  /**
   * Error message for Find Result.
   * FD_NOTFOUND "De zoektekst \"{0}\" is niet gevonden."
   */
  public static final String FD_NOTFOUND = "FD_NOTFOUND";
  /**
   * Each key equals its constant name and must match a contents row exactly, keeping the spelling
   * FD_REPLACE_OCCURENCE_PROMPT.
   */
  public static final String FD_UNDO_REPLACE = "FD_UNDO_REPLACE";
  public static final String FD_UNDO_REPLACE_ALL = "FD_UNDO_REPLACE_ALL";
  public static final String FD_REPLACE_OCCURENCE_PROMPT = "FD_REPLACE_OCCURENCE_PROMPT";
  public static final String FD_REPLACE_DIALOG_TITLE = "FD_REPLACE_DIALOG_TITLE";
  /**
   * Keep the leading "&" in these three labels when changing the text.
   */
  public static final String FD_BUTTON_YES = "FD_BUTTON_YES";
  public static final String FD_BUTTON_NO = "FD_BUTTON_NO";
  public static final String FD_BUTTON_CANCEL = "FD_BUTTON_CANCEL";
  public static final String FD_BUTTON_GLOBAL = "FD_BUTTON_GLOBAL";
  /**
   * FEEDBACK_REPLACE_PROMPT allows replace feedback to present the number
   * of occurrences found, replaced and skipped as the user is replacing
   * strings.
   * FEEDBACK_REPLACE_PROMPT "Gevonden: {0} (vervangen: {1}, overgeslagen: {2})"
   */
  public static final String FEEDBACK_REPLACE_PROMPT = "FEEDBACK_REPLACE_PROMPT";
  /**
   * Replace feedback number of replacements during "Replace All."
   * FEEDBACK_REPLACE_STATUS "{0} voorkomens zijn vervangen."
   */
  public static final String FEEDBACK_REPLACE_STATUS = "FEEDBACK_REPLACE_STATUS";
  /**
   * FEEDBACK_FIND_HIGHLIGHT_TOO_MANY if too many occurrences are
   * found to set the highlight indicator.
   * FEEDBACK_FIND_HIGHLIGHT_TOO_MANY "Er zijn te veel voorkomens gevonden om te markeren (meer dan {0})."
   */
  public static final String FEEDBACK_FIND_HIGHLIGHT_TOO_MANY = "FEEDBACK_FIND_HIGHLIGHT_TOO_MANY";
  /**
   * FIND_HIGHLIGHT_REPLACE text for replacement highlighting.
   * FIND_HIGHLIGHT_REPLACE "Voorkomen zoeken (vervangen)"
   */
  public static final String FIND_HIGHLIGHT_REPLACE = "FIND_HIGHLIGHT_REPLACE";
  /**
   * FIND_HIGHLIGHT_SKIP text for skip highlighting.
   * FIND_HIGHLIGHT_SKIP "Voorkomen zoeken (overgeslagen)"
   */
  public static final String FIND_HIGHLIGHT_SKIP = "FIND_HIGHLIGHT_SKIP";
}
