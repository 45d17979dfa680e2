/*
 * Holds the Thai text for the editor's find and replace messages as fifteen key/value rows.
 * getContents hands the contents array to ListResourceBundle. The constants at the end repeat each
 * key, so callers can name a key without writing the literal.
 */
package oracle.javatools.editor.find;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle chooses this class by its _th suffix for Thai locales, and a key absent
 * here is looked up in the parent bundle.
 */
public class FindBundle_th extends ListResourceBundle
{
  /**
   * Returns the shared static array, not a copy.
   */
  public Object[][] getContents()
    { 
      return contents; 
    }  

  /**
   * Rows are {key, text}, and the numbered slots are filled by argument position:
   * FEEDBACK_REPLACE_PROMPT with 5, 3 and 2 shows 5 after the first word, then 3 and 2 inside the
   * brackets.
   */
  static final Object[][] contents = 
    {
      // LOCALIZE THIS

      { "FD_RESULT_TITLE",  
"ผลลัพธ์การค้นหา" },

      { "FD_NOTFOUND",  
"ไม่พบข้อความที่ค้นหา \"{0}\"" },

      { "FD_UNDO_REPLACE", 
"แทนที่" },

      { "FD_UNDO_REPLACE_ALL", 
"แทนที่ทั้งหมด" },

      { "FD_REPLACE_OCCURENCE_PROMPT", 
"แทนที่หรือไม่" },

      { "FD_REPLACE_DIALOG_TITLE", 
"แทนที่ข้อความหรือไม่" },

      { "FD_BUTTON_YES", 
"ใ&ช่" },

      { "FD_BUTTON_NO", 
"ไ&ม่" },

      { "FD_BUTTON_CANCEL", 
"ยกเลิก" },

      { "FD_BUTTON_GLOBAL", 
"ทั้&งหมด" },

      { "FEEDBACK_REPLACE_PROMPT",    // 0: matchCount, 1: replaceCount, 2: ignoredCount
"พบ {0} (แทนที่ {1}, ข้าม {2})" },

      { "FEEDBACK_REPLACE_STATUS",    // 0: replaceCount
"แทนที่ {0} รายการ" },

      { "FEEDBACK_FIND_HIGHLIGHT_TOO_MANY",    // 0: limit
"พบรายการที่จะไฮไลต์มากเกินไป (>{0})" },        
                        
      {"FIND_HIGHLIGHT_REPLACE", "ค้นหารายการ (แทนที่)"},
      {"FIND_HIGHLIGHT_SKIP", "ค้นหารายการ (ข้าม)"},

      
    };
    
    
    
      /**
       * Each value equals its own name and a key in contents, so renaming only one side breaks the
       * lookup.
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
