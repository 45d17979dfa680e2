/*
 * Provides Simplified Chinese text for the find and replace messages as fifteen {key, text} rows
 * returned by getContents. The constants at the end spell out the same keys for callers.
 */
package oracle.javatools.editor.find;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle selects this class for the zh_CN locale through its class-name suffix.
 * Keys absent here fall back to the parent bundle chain, such as a zh bundle if one exists.
 */
public class FindBundle_zh_CN extends ListResourceBundle
{
  /**
   * Returns the one static array shared by every call.
   */
  public Object[][] getContents()
    { 
      return contents; 
    }  

  /**
   * Button labels place & before a Latin letter in parentheses after the Chinese word, whereas the
   * Thai, Turkish, Ukrainian and Vietnamese bundles put it inside the word itself. Cancel carries
   * no &.
   */
  static final Object[][] contents = 
    {
      // LOCALIZE THIS

      { "FD_RESULT_TITLE",  
"查找结果" },

      { "FD_NOTFOUND",  
"未找到搜索文本 \"{0}\"。" },

      { "FD_UNDO_REPLACE", 
"替换" },

      { "FD_UNDO_REPLACE_ALL", 
"全部替换" },

      { "FD_REPLACE_OCCURENCE_PROMPT", 
"是否替换?" },

      { "FD_REPLACE_DIALOG_TITLE", 
"替换文本?" },

      { "FD_BUTTON_YES", 
"是(&Y)" },

      { "FD_BUTTON_NO", 
"否(&N)" },

      { "FD_BUTTON_CANCEL", 
"取消" },

      { "FD_BUTTON_GLOBAL", 
"全部(&A)" },

      { "FEEDBACK_REPLACE_PROMPT",    // 0: matchCount, 1: replaceCount, 2: ignoredCount
"找到了 {0} 个 (替换了 {1} 个, 跳过了 {2} 个)" },

      { "FEEDBACK_REPLACE_STATUS",    // 0: replaceCount
"已替换 {0} 个匹配项" },

      { "FEEDBACK_FIND_HIGHLIGHT_TOO_MANY",    // 0: limit
"找到了太多要突出显示的匹配项 (>{0})" },
      
      {"FIND_HIGHLIGHT_REPLACE", "查找匹配项 (已替换)"},
      {"FIND_HIGHLIGHT_SKIP", "查找匹配项 (已跳过)"},

      
    };
    
    
    
      /**
       * The constant values match the keys in contents one for one.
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
