package oracle.javatools.editor.find;

import java.util.ListResourceBundle;

public class FindBundle_iw extends ListResourceBundle
{
  /**
   * Returns the shared static array; its rows are loaded into the bundle's map on the first
   * lookup.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  static final Object[][] contents = new Object[][]  {
        { "FD_RESULT_TITLE", "\u05EA\u05D5\u05E6\u05D0\u05EA \u05D4\u05D7\u05D9\u05E4\u05D5\u05e9" },
        { "FD_NOTFOUND", "\u05D8\u05e7\u05e1\u05d8 \u05d4\u05D7\u05D9\u05E4\u05D5\u05e9 \"{0}\" \u05dc\u05d0 \u05e0\u05de\u05e6\u05d0." },
        { "FD_UNDO_REPLACE", "\u05D4\u05d7\u05dc\u05e3" },
        { "FD_UNDO_REPLACE_ALL", "\u05D4\u05d7\u05dc\u05e3 \u05d4\u05db\u05D5\u05DC" },
        { "FD_REPLACE_OCCURENCE_PROMPT", "\u05D4\u05d0\u05dd \u05dc\u05D4\u05D7\u05dc\u05D9\u05E3?" },
        { "FD_REPLACE_DIALOG_TITLE", "\u05D4\u05d0\u05dd \u05DC\u05D4\u05D7\u05dc\u05D9\u05e3 \u05d8\u05e7\u05e1\u05d8?" },
        { "FD_BUTTON_YES", "&\u05db\u05df" },
        { "FD_BUTTON_NO", "&\u05dc\u05d0" },
        { "FD_BUTTON_CANCEL", "\u05d1\u05D9\u05D8\u05D5\u05dc" },
        { "FD_BUTTON_GLOBAL", "&\u05D4\u05db\u05D5\u05DC" },
        { "FEEDBACK_REPLACE_PROMPT", "\u05e0\u05de\u05e6\u05D0\u05D5 {0}, \u05D4\u05D5\u05d7\u05dc\u05e4\u05d5 {1}, \u05D1\u05D5\u05e6\u05E2 \u05D3\u05D9\u05DC\u05D5\u05D2 \u05E2\u05DC {2}" },
        { "FEEDBACK_REPLACE_STATUS", "\u05d4\u05D5\u05d7\u05dc\u05e4\u05d5 {0} \u05de\u05D5\u05e4\u05e2\u05d9\u05dd" },
        { "FEEDBACK_FIND_HIGHLIGHT_TOO_MANY", "\u05e0\u05de\u05e6\u05D0\u05D5 \u05D9\u05D5\u05EA\u05e8 \u05de\u05D3\u05D9 \u05de\u05D5\u05e4\u05e2\u05D9\u05dd \u05dc\u05D4\u05D3\u05D2\u05E9\u05D4 (>{0})" },
        { "FIND_HIGHLIGHT_REPLACE", "\u05d7\u05e4\u05e9 \u05de\u05D5\u05e4\u05e2 (\u05D4\u05D5\u05D7\u05dc\u05e3)" },
        { "FIND_HIGHLIGHT_SKIP", "\u05d7\u05e4\u05e9 \u05de\u05D5\u05e4\u05e2 (\u05D4\u05D9\u05D4 \u05D3\u05D9\u05DC\u05D5\u05D2)" }
    };

  /**
   * As in the other bundles, each value equals its constant's name and a key in contents, and
   * lookup matches that string exactly.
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
