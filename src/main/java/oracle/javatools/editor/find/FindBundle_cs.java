package oracle.javatools.editor.find;

import java.util.ListResourceBundle;

@SuppressWarnings("serial")
public class FindBundle_cs extends ListResourceBundle
{
  /**
   * The patterns in this table go through MessageFormat in FindBundle.format, where a single quote
   * starts quoted text. An apostrophe added to a translation must therefore be doubled, or the
   * placeholders after it stay literal.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * The raw resource contents.
   */

  static final Object[][] contents = { { FindBundle.FD_RESULT_TITLE, "Naj\u00edt v\u00fdsledek" },
                { FindBundle.FD_NOTFOUND, "Vyhled\u00e1van\u00fd text \"{0}\" nebyl nalezen." },
                { FindBundle.FD_UNDO_REPLACE, "Nahradit" },
                { FindBundle.FD_UNDO_REPLACE_ALL, "Nahradit v\u0161e" },
                { FindBundle.FD_REPLACE_OCCURENCE_PROMPT, "Nahradit?" },
                { FindBundle.FD_REPLACE_DIALOG_TITLE, "Nahradit text?" },
                { FindBundle.FD_BUTTON_YES, "&Ano" },
                { FindBundle.FD_BUTTON_NO, "&Ne" },
                { FindBundle.FD_BUTTON_CANCEL, "Storno" },
                { FindBundle.FD_BUTTON_GLOBAL, "&V\u0161e" },
                { FindBundle.FEEDBACK_REPLACE_PROMPT, "Nalezeno {0} (Nahrazeno {1}, Vynech\u00e1no {2})" },
                { FindBundle.FEEDBACK_REPLACE_STATUS, "Nahrazeno {0} v\u00fdskyt\u016f" },
                { FindBundle.FEEDBACK_FIND_HIGHLIGHT_TOO_MANY, "Bylo nalezeno p\u0159\u00edli\u0161 mnoho v\u00fdskyt\u016f - tolik v\u00fdskyt\u016f nelze zv\u00fdraznit (>{0})" },
                { FindBundle.FIND_HIGHLIGHT_REPLACE, "Hledat v\u00fdskyt (nahrazen\u00fd)" },
                { FindBundle.FIND_HIGHLIGHT_SKIP, "Hledat v\u00fdskyt (vynechan\u00fd)" },
  };

  // Keys

  public static final String FD_RESULT_TITLE = "FD_RESULT_TITLE";
  /**
   * These are copies of FindBundle's key names with the same values; the table is keyed by
   * FindBundle's constants, not by these.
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
