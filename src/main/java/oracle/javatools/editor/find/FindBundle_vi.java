/*
 * Supplies Vietnamese text for the find and replace messages to ListResourceBundle. getContents
 * returns fifteen {key, text} rows, and the constants at the end restate each key as a string. The
 * texts are written as Unicode escape sequences, which Java turns into characters before
 * compiling, so the source file stays ASCII.
 */
package oracle.javatools.editor.find;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle loads this class for Vietnamese locales via the _vi suffix, and keys
 * not listed here come from the parent bundle.
 */
public class FindBundle_vi extends ListResourceBundle
{
  /**
   * Returns the static array itself rather than a copy.
   */
  public Object[][] getContents()
    { 
      return contents; 
    }  

  /**
   * Escape sequences and {n} slots can sit side by side in one value, and only the braced numbers
   * are argument slots. In FEEDBACK_REPLACE_PROMPT the three slots stay in index order, so 9, 6
   * and 3 appear as 9, then 6, then 3.
   */
  static final Object[][] contents = 
    {
      // LOCALIZE THIS

      { "FD_RESULT_TITLE",  
"K\u00ea\u0301t qua\u0309 ti\u0300m" },

      { "FD_NOTFOUND",  
"Kh\u00f4ng ti\u0300m th\u00e2\u0301y v\u0103n ba\u0309n ti\u0300m ki\u00ea\u0301m \"{0}\"." },

      { "FD_UNDO_REPLACE", 
"Thay th\u00ea\u0301" },

      { "FD_UNDO_REPLACE_ALL", 
"Thay th\u00ea\u0301 toa\u0300n b\u00f4\u0323" },

      { "FD_REPLACE_OCCURENCE_PROMPT", 
"Thay th\u00ea\u0301?" },

      { "FD_REPLACE_DIALOG_TITLE", 
"Thay th\u00ea\u0301 v\u0103n ba\u0309n?" },

      { "FD_BUTTON_YES", 
"&C\u00f3" },

      { "FD_BUTTON_NO", 
"&Kh\u00f4ng" },

      { "FD_BUTTON_CANCEL", 
"Hu\u0309y" },

      { "FD_BUTTON_GLOBAL", 
"&T\u00e2\u0301t ca\u0309" },

      { "FEEDBACK_REPLACE_PROMPT",    // 0: matchCount, 1: replaceCount, 2: ignoredCount
"\u0110a\u0303 ti\u0300m th\u00e2\u0301y {0} (\u0110a\u0303 thay th\u00ea\u0301 {1}, \u0110a\u0303 bo\u0309 qua {2})" },

      { "FEEDBACK_REPLACE_STATUS",    // 0: replaceCount
"\u0110a\u0303 thay th\u00ea\u0301 {0} l\u00e2\u0300n xu\u00e2\u0301t hi\u00ea\u0323n" },

      { "FEEDBACK_FIND_HIGHLIGHT_TOO_MANY",    // 0: limit
"\u0110a\u0303 ti\u0300m th\u00e2\u0301y qua\u0301 nhi\u00ea\u0300u l\u00e2\u0300n xu\u00e2\u0301t hi\u00ea\u0323n \u0111\u00ea\u0309 \u0111a\u0301nh d\u00e2\u0301u (>{0})" },        
                        
      {"FIND_HIGHLIGHT_REPLACE", "Ti\u0300m l\u00e2\u0300n xu\u00e2\u0301t hi\u00ea\u0323n (\u0110a\u0303 thay th\u00ea\u0301)"},
      {"FIND_HIGHLIGHT_SKIP", "Ti\u0300m l\u00e2\u0300n xu\u00e2\u0301t hi\u00ea\u0323n (\u0110a\u0303 bo\u0309 qua)"},

      
    };
    
    
    
      /**
       * Each constant's value is the matching key string from contents, so edit both when a key
       * changes.
       */
      public static final String FD_RESULT_TITLE = "FD_RESULT_TITLE";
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
