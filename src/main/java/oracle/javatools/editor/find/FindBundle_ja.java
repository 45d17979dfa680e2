/*
 * Supplies the Japanese strings for the editor's find and replace messages through the standard
 * ResourceBundle mechanism, which chooses this class by its _ja suffix when the locale is
 * Japanese. Each key maps to one localized value in the contents table. The public String
 * constants repeat those keys so callers can look values up without typing literal key text.
 */
package oracle.javatools.editor.find;

import java.util.ListResourceBundle;

public class FindBundle_ja extends ListResourceBundle
{
  /**
   * ResourceBundle.getBundle creates locale bundles through a public no-argument constructor, so
   * this constructor must stay public and take no parameters.
   */
  public FindBundle_ja()
  {
    super();
  }
  
  /**
   * ListResourceBundle calls this to build its key lookup, so any key absent from the returned
   * table is sought in the parent bundle and otherwise ends in MissingResourceException.
   */
  public Object[][] getContents(){
    // Hands back the shared static array itself rather than a copy, so every instance sees the
    // same rows.
    return contents;
  }
  
  /**
   * Each row is a {key, value} pair, and every key must exactly match one of the constants below.
   * Values holding {0}, {1} or {2} are MessageFormat patterns: for FEEDBACK_REPLACE_PROMPT,
   * passing 5, 3 and 2 fills {0}, {1} and {2} in that order.
   */
  static final Object[][] contents = {
                                            {"FD_RESULT_TITLE","\u691c\u7d22\u7d50\u679c"},
                                            {"FD_NOTFOUND","\u691c\u7d22\u6587\u5b57\u5217\"{0}\"\u306f\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3067\u3057\u305f\u3002"},
                                            {"FD_UNDO_REPLACE","\u7f6e\u63db"},
                                            {"FD_UNDO_REPLACE_ALL","\u3059\u3079\u3066\u7f6e\u63db"},
                                            {"FD_REPLACE_OCCURENCE_PROMPT","\u7f6e\u63db"},
                                            {"FD_REPLACE_DIALOG_TITLE","\u30c6\u30ad\u30b9\u30c8\u306e\u7f6e\u63db"},
                                            {"FD_BUTTON_YES","\u306f\u3044(&Y)"},
                                            {"FD_BUTTON_NO","\u3044\u3044\u3048(&N)"},
                                            {"FD_BUTTON_CANCEL","\u53d6\u6d88"},
                                            {"FD_BUTTON_GLOBAL","\u3059\u3079\u3066(&A)"},
                                            {"FEEDBACK_REPLACE_PROMPT","\u691c\u51fa: {0} (\u7f6e\u63db: {1}\u3001\u30b9\u30ad\u30c3\u30d7: {2})"},
                                            {"FEEDBACK_REPLACE_STATUS","{0}\u500b\u304c\u7f6e\u63db\u3055\u308c\u3055\u308c\u307e\u3057\u305f"},
                                            {"FEEDBACK_FIND_HIGHLIGHT_TOO_MANY","\u691c\u51fa\u3055\u308c\u305f\u6570\u304c\u591a\u3059\u304e\u3066\u5f37\u8abf\u8868\u793a\u3067\u304d\u307e\u305b\u3093(>{0})"},
                                            {"FIND_HIGHLIGHT_REPLACE","\u691c\u7d22\u4e00\u81f4(\u7f6e\u63db)"},
                                            {"FIND_HIGHLIGHT_SKIP","\u691c\u7d22\u4e00\u81f4(\u30b9\u30ad\u30c3\u30d7)"},
  };
  
  /**
   * Context String for Find acknowledgement.
   * FD_RESULT_TITLE "\u691c\u7d22\u7d50\u679c"
   */
  public static final String FD_RESULT_TITLE = "FD_RESULT_TITLE";
  /**
   * Error message for Find Result.
   * FD_NOTFOUND "\u691c\u7d22\u6587\u5b57\u5217\"{0}\"\u306f\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3067\u3057\u305f\u3002"
   */
  public static final String FD_NOTFOUND = "FD_NOTFOUND";
  /**
   * These keys, through FD_BUTTON_GLOBAL, have no Javadoc, but each must still match a row in
   * contents; renaming one side alone breaks the lookup for that message.
   */
  public static final String FD_UNDO_REPLACE = "FD_UNDO_REPLACE";
  public static final String FD_UNDO_REPLACE_ALL = "FD_UNDO_REPLACE_ALL";
  public static final String FD_REPLACE_OCCURENCE_PROMPT = "FD_REPLACE_OCCURENCE_PROMPT";
  public static final String FD_REPLACE_DIALOG_TITLE = "FD_REPLACE_DIALOG_TITLE";
  public static final String FD_BUTTON_YES = "FD_BUTTON_YES";
  public static final String FD_BUTTON_NO = "FD_BUTTON_NO";
  public static final String FD_BUTTON_CANCEL = "FD_BUTTON_CANCEL";
  public static final String FD_BUTTON_GLOBAL = "FD_BUTTON_GLOBAL";
  /**
   * FEEDBACK_REPLACE_PROMPT allows replace feedback to present the number
   * of occurrences found, replaced and skipped as the user is replacing
   * strings.
   * FEEDBACK_REPLACE_PROMPT "\u691c\u51fa: {0} (\u7f6e\u63db: {1}\u3001\u30b9\u30ad\u30c3\u30d7: {2})"
   */
  public static final String FEEDBACK_REPLACE_PROMPT = "FEEDBACK_REPLACE_PROMPT";
  /**
   * Replace feedback number of replacements during "Replace All."
   * FEEDBACK_REPLACE_STATUS "{0}\u500b\u304c\u7f6e\u63db\u3055\u308c\u3055\u308c\u307e\u3057\u305f"
   */
  public static final String FEEDBACK_REPLACE_STATUS = "FEEDBACK_REPLACE_STATUS";
  /**
   * FEEDBACK_FIND_HIGHLIGHT_TOO_MANY if too many occurrences are
   * found to set the highlight indicator.
   * FEEDBACK_FIND_HIGHLIGHT_TOO_MANY "\u691c\u51fa\u3055\u308c\u305f\u6570\u304c\u591a\u3059\u304e\u3066\u5f37\u8abf\u8868\u793a\u3067\u304d\u307e\u305b\u3093(>{0})"
   */
  public static final String FEEDBACK_FIND_HIGHLIGHT_TOO_MANY = "FEEDBACK_FIND_HIGHLIGHT_TOO_MANY";
  /**
   * FIND_HIGHLIGHT_REPLACE text for replacement highlighting.
   * FIND_HIGHLIGHT_REPLACE "\u691c\u7d22\u4e00\u81f4(\u7f6e\u63db)"
   */
  public static final String FIND_HIGHLIGHT_REPLACE = "FIND_HIGHLIGHT_REPLACE";
  /**
   * FIND_HIGHLIGHT_SKIP text for skip highlighting.
   * FIND_HIGHLIGHT_SKIP "\u691c\u7d22\u4e00\u81f4(\u30b9\u30ad\u30c3\u30d7)"
   */
  public static final String FIND_HIGHLIGHT_SKIP = "FIND_HIGHLIGHT_SKIP";
}
