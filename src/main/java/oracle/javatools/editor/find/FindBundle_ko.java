package oracle.javatools.editor.find;

import java.util.ListResourceBundle;

/**
 * Bundle for the "ko" locale. ResourceBundle.getBundle selects it by the "_ko" suffix of the class
 * name. A key missing here falls back to the parent bundle, and if no bundle has it, a
 * MissingResourceException is thrown.
 */
public class FindBundle_ko extends ListResourceBundle
{
  /**
   * Must stay public with no parameters, because ResourceBundle instantiates the class
   * reflectively.
   */
  public FindBundle_ko()
  {
    super();
  }
  
  /**
   * ListResourceBundle reads this array once, lazily, into its own lookup map. A null key or value
   * throws NullPointerException, and a duplicated key keeps the last row.
   */
  public Object[][] getContents(){
    return contents;
  }
  
  /**
   * Keys in the first column must match the constants below. The placeholders follow the meanings
   * given in those constants' comments. For FEEDBACK_REPLACE_PROMPT, {0} is found, {1} replaced
   * and {2} skipped, so the argument order must not change even though the word order differs per
   * language.
   */
  static final Object[][] contents = {
                                            {"FD_RESULT_TITLE","\ucc3e\uae30 \uacb0\uacfc"},
                                            {"FD_NOTFOUND","\uac80\uc0c9 \ud14d\uc2a4\ud2b8 \"{0}\"\uc744(\ub97c) \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
                                            {"FD_UNDO_REPLACE","\ubc14\uafb8\uae30"},
                                            {"FD_UNDO_REPLACE_ALL","\ubaa8\ub450 \ubc14\uafb8\uae30"},
                                            {"FD_REPLACE_OCCURENCE_PROMPT","\ubc14\uafb8\uaca0\uc2b5\ub2c8\uae4c?"},
                                            {"FD_REPLACE_DIALOG_TITLE","\ud14d\uc2a4\ud2b8\ub97c \ubc14\uafb8\uaca0\uc2b5\ub2c8\uae4c?"},
                                            {"FD_BUTTON_YES","\uc608(&Y)"},
                                            {"FD_BUTTON_NO","\uc544\ub2c8\uc624(&N)"},
                                            {"FD_BUTTON_CANCEL","\ucde8\uc18c"},
                                            {"FD_BUTTON_GLOBAL","\ubaa8\ub450(&A)"},
                                            {"FEEDBACK_REPLACE_PROMPT","{0}\uac1c \ubc1c\uacac({1}\uac1c \ubc14\uafc8, {2}\uac1c \uac74\ub108 \ub700)"},
                                            {"FEEDBACK_REPLACE_STATUS","{0}\uac1c \ubc14\uafc8"},
                                            {"FEEDBACK_FIND_HIGHLIGHT_TOO_MANY","\uac15\uc870 \ud45c\uc2dc\ud560 \ud56d\ubaa9\uc774 \ub108\ubb34 \ub9ce\uc774 \ubc1c\uacac\ub428(>{0})"},
                                            {"FIND_HIGHLIGHT_REPLACE","\ucc3e\uae30 \ud56d\ubaa9(\ubc14\uafb8\uae30)"},
                                            {"FIND_HIGHLIGHT_SKIP","\ucc3e\uae30 \ud56d\ubaa9(\uac74\ub108\ub6f0\uae30)"},
  };
  
  /**
   * Context String for Find acknowledgement.
   * FD_RESULT_TITLE "\ucc3e\uae30 \uacb0\uacfc"
   */
  public static final String FD_RESULT_TITLE = "FD_RESULT_TITLE";
  /**
   * Error message for Find Result.
   * FD_NOTFOUND "\uac80\uc0c9 \ud14d\uc2a4\ud2b8 \"{0}\"\uc744(\ub97c) \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
   */
  public static final String FD_NOTFOUND = "FD_NOTFOUND";
  /**
   * These keys equal their names and must match the contents rows character for character,
   * FD_REPLACE_OCCURENCE_PROMPT included.
   */
  public static final String FD_UNDO_REPLACE = "FD_UNDO_REPLACE";
  public static final String FD_UNDO_REPLACE_ALL = "FD_UNDO_REPLACE_ALL";
  public static final String FD_REPLACE_OCCURENCE_PROMPT = "FD_REPLACE_OCCURENCE_PROMPT";
  public static final String FD_REPLACE_DIALOG_TITLE = "FD_REPLACE_DIALOG_TITLE";
  /**
   * These labels end in "(&Y)", "(&N)" and "(&A)". Keep those markers when editing.
   */
  public static final String FD_BUTTON_YES = "FD_BUTTON_YES";
  public static final String FD_BUTTON_NO = "FD_BUTTON_NO";
  public static final String FD_BUTTON_CANCEL = "FD_BUTTON_CANCEL";
  public static final String FD_BUTTON_GLOBAL = "FD_BUTTON_GLOBAL";
  /**
   * FEEDBACK_REPLACE_PROMPT allows replace feedback to present the number
   * of occurrences found, replaced and skipped as the user is replacing
   * strings.
   * FEEDBACK_REPLACE_PROMPT "{0}\uac1c \ubc1c\uacac({1}\uac1c \ubc14\uafc8, {2}\uac1c \uac74\ub108 \ub700)"
   */
  public static final String FEEDBACK_REPLACE_PROMPT = "FEEDBACK_REPLACE_PROMPT";
  /**
   * Replace feedback number of replacements during "Replace All."
   * FEEDBACK_REPLACE_STATUS "{0}\uac1c \ubc14\uafc8"
   */
  public static final String FEEDBACK_REPLACE_STATUS = "FEEDBACK_REPLACE_STATUS";
  /**
   * FEEDBACK_FIND_HIGHLIGHT_TOO_MANY if too many occurrences are
   * found to set the highlight indicator.
   * FEEDBACK_FIND_HIGHLIGHT_TOO_MANY "\uac15\uc870 \ud45c\uc2dc\ud560 \ud56d\ubaa9\uc774 \ub108\ubb34 \ub9ce\uc774 \ubc1c\uacac\ub428(>{0})"
   */
  public static final String FEEDBACK_FIND_HIGHLIGHT_TOO_MANY = "FEEDBACK_FIND_HIGHLIGHT_TOO_MANY";
  /**
   * FIND_HIGHLIGHT_REPLACE text for replacement highlighting.
   * FIND_HIGHLIGHT_REPLACE "\ucc3e\uae30 \ud56d\ubaa9(\ubc14\uafb8\uae30)"
   */
  public static final String FIND_HIGHLIGHT_REPLACE = "FIND_HIGHLIGHT_REPLACE";
  /**
   * FIND_HIGHLIGHT_SKIP text for skip highlighting.
   * FIND_HIGHLIGHT_SKIP "\ucc3e\uae30 \ud56d\ubaa9(\uac74\ub108\ub6f0\uae30)"
   */
  public static final String FIND_HIGHLIGHT_SKIP = "FIND_HIGHLIGHT_SKIP";
}
