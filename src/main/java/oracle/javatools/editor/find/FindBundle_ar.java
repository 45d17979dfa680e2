/*
 * Supplies the find and replace strings for the ar locale as a key and value table. When
 * FindBundle.getBundle asks ResourceBundle for the base name FindBundle and the default locale's
 * language is ar, this class is the one chosen, and any key it lacks falls back to the parent
 * FindBundle table. Every entry is keyed by a FindBundle constant, so lookups through
 * FindBundle.get and FindBundle.format reach these values. Values that carry {0}, {1} or {2} are
 * patterns that FindBundle.format passes to MessageFormat, so a translation must keep each
 * placeholder, or the search text or the counts drop out of the message.
 */
package oracle.javatools.editor.find;

import java.util.ListResourceBundle;

/**
 * The resource bundle class for the search strings.
 *
 */
@SuppressWarnings("serial")
public class FindBundle_ar extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this to build its key lookup, and it gets back the static array
   * itself rather than a copy.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * The raw resource contents.
   */

  static final Object[][] contents = { { FindBundle.FD_RESULT_TITLE, "\u0627\u0644\u0628\u062d\u062b \u0639\u0646 \u0646\u062a\u064a\u062c\u0629" },
                { FindBundle.FD_NOTFOUND, "\u0644\u0645 \u064a\u062a\u0645 \u0627\u0644\u0639\u062b\u0648\u0631 \u0639\u0644\u0649 \u0646\u0635 \u0627\u0644\u0628\u062d\u062b \"{0}\"." },
                { FindBundle.FD_UNDO_REPLACE, "\u0627\u0633\u062a\u0628\u062f\u0627\u0644" },
                { FindBundle.FD_UNDO_REPLACE_ALL, "\u0627\u0633\u062a\u0628\u062f\u0627\u0644 \u0627\u0644\u0643\u0644" },
                { FindBundle.FD_REPLACE_OCCURENCE_PROMPT, "\u0647\u0644 \u062a\u0631\u064a\u062f \u0627\u0644\u0627\u0633\u062a\u0628\u062f\u0627\u0644\u061f" },
                { FindBundle.FD_REPLACE_DIALOG_TITLE, "\u0647\u0644 \u062a\u0631\u064a\u062f \u0627\u0633\u062a\u0628\u062f\u0627\u0644 \u0627\u0644\u0646\u0635\u061f" },
                { FindBundle.FD_BUTTON_YES, "&\u0646\u0639\u0645" },
                { FindBundle.FD_BUTTON_NO, "&\u0644\u0627" },
                { FindBundle.FD_BUTTON_CANCEL, "\u0625\u0644\u063a\u0627\u0621" },
                { FindBundle.FD_BUTTON_GLOBAL, "\u0627\u0644&\u0643\u0644" },
                { FindBundle.FEEDBACK_REPLACE_PROMPT, "\u062a\u0645 \u0627\u0644\u0639\u062b\u0648\u0631 \u0639\u0644\u0649 {0} (\u0627\u0633\u062a\u0628\u062f\u0627\u0644 {1}\u060c \u062a\u062c\u0627\u0648\u0632 {2})" },
                { FindBundle.FEEDBACK_REPLACE_STATUS, "\u062a\u0645 \u0627\u0633\u062a\u0628\u062f\u0627\u0644 {0} \u062a\u0643\u0631\u0627\u0631" },
                { FindBundle.FEEDBACK_FIND_HIGHLIGHT_TOO_MANY, "\u062a\u0645 \u0627\u0644\u0639\u062b\u0648\u0631 \u0639\u0644\u0649 \u0627\u0644\u0639\u062f\u064a\u062f \u0645\u0646 \u0627\u0644\u062a\u0643\u0631\u0627\u0631\u0627\u062a \u0628\u0645\u0627 \u064a\u062a\u0639\u0630\u0631 \u0645\u0639\u0647 \u062a\u0645\u064a\u064a\u0632\u0647\u0627 (>{0})" },
                { FindBundle.FIND_HIGHLIGHT_REPLACE, "\u0628\u062d\u062b \u0639\u0646 \u0627\u0644\u062d\u0627\u0644\u0629 \u0627\u0644\u0645\u0648\u062c\u0648\u062f\u0629 (\u0627\u0633\u062a\u0628\u062f\u0627\u0644)" },
                { FindBundle.FIND_HIGHLIGHT_SKIP, "\u0628\u062d\u062b \u0639\u0646 \u0627\u0644\u062d\u0627\u0644\u0629 \u0627\u0644\u0645\u0648\u062c\u0648\u062f\u0629 (\u062a\u062e\u0637\u064a)" }, };

  // Keys

  public static final String FD_RESULT_TITLE = "FD_RESULT_TITLE";
  /**
   * These constants repeat FindBundle's key names with equal values. The table above is keyed by
   * FindBundle's own constants, so lookups match FindBundle even if these are changed.
   */
  public static final String FD_NOTFOUND = "FD_NOTFOUND";
  public static final String FD_UNDO_REPLACE = "FD_UNDO_REPLACE";
  public static final String FD_UNDO_REPLACE_ALL = "FD_UNDO_REPLACE_ALL";
  public static final String FD_REPLACE_OCCURENCE_PROMPT = "FD_REPLACE_OCCURENCE_PROMPT";
  public static final String FD_REPLACE_DIALOG_TITLE = "FD_REPLACE_DIALOG_TITLE";
  public static final String FD_BUTTON_YES = "FD_BUTTON_YES";
  public static final String FD_BUTTON_NO = "FD_BUTTON_NO";
  public static final String FD_BUTTON_CANCEL = "FD_BUTTON_CANCEL";
  public static final String FD_BUTTON_GLOBAL = "FD_BUTTON_GLOBAL";
  public static final String FEEDBACK_REPLACE_PROMPT = "FEEDBACK_REPLACE_PROMPT";
  public static final String FEEDBACK_REPLACE_STATUS = "FEEDBACK_REPLACE_STATUS";
  public static final String FEEDBACK_FIND_HIGHLIGHT_TOO_MANY = "FEEDBACK_FIND_HIGHLIGHT_TOO_MANY";
  public static final String FIND_HIGHLIGHT_REPLACE = "FIND_HIGHLIGHT_REPLACE";
  public static final String FIND_HIGHLIGHT_SKIP = "FIND_HIGHLIGHT_SKIP";
}
