/*
 * Maps the find and replace message keys to Ukrainian text for ListResourceBundle, which reads the
 * rows from getContents. The string constants after the array name those same keys, and four of
 * the texts carry numbered {n} slots.
 */
package oracle.javatools.editor.find;

import java.util.ListResourceBundle;

/**
 * The _uk suffix makes ResourceBundle.getBundle pick this class for Ukrainian locales, and missing
 * keys fall back to the parent bundle.
 */
public class FindBundle_uk extends ListResourceBundle
{
  /**
   * Gives ListResourceBundle the same static array on every call.
   */
  public Object[][] getContents()
    { 
      return contents; 
    }  

  /**
   * Each row pairs a key with its text. FEEDBACK_REPLACE_STATUS puts {0} at the end, so a count of
   * 4 ends the message with 4. FEEDBACK_FIND_HIGHLIGHT_TOO_MANY wraps {0} as >{0} in parentheses,
   * so a limit of 500 shows (>500).
   */
  static final Object[][] contents = 
    {
      // LOCALIZE THIS

      { "FD_RESULT_TITLE",  
"Пошук результатів" },

      { "FD_NOTFOUND",  
"Шуканий текст \"{0}\" не знайдено." },

      { "FD_UNDO_REPLACE", 
"Замінити" },

      { "FD_UNDO_REPLACE_ALL", 
"Замінити все" },

      { "FD_REPLACE_OCCURENCE_PROMPT", 
"Замінити?" },

      { "FD_REPLACE_DIALOG_TITLE", 
"Замінити текст?" },

      { "FD_BUTTON_YES", 
"&Так" },

      { "FD_BUTTON_NO", 
"&Ні" },

      { "FD_BUTTON_CANCEL", 
"Скасувати" },

      { "FD_BUTTON_GLOBAL", 
"&Усі" },

      { "FEEDBACK_REPLACE_PROMPT",    // 0: matchCount, 1: replaceCount, 2: ignoredCount
"Знайдено {0} (замінено {1}, пропущено {2})" },

      { "FEEDBACK_REPLACE_STATUS",    // 0: replaceCount
"Замінено стільки разів: {0}" },

      { "FEEDBACK_FIND_HIGHLIGHT_TOO_MANY",    // 0: limit
"Знайдено забагато збігів для виділення (>{0})" },        
                        
                        
      {"FIND_HIGHLIGHT_REPLACE", "Пошук збігів (замінено)"},
      {"FIND_HIGHLIGHT_SKIP", "Пошук збігів (пропущено)"},

      
    };
    
    
    
      /**
       * These constants equal the keys in contents, one per row, and must change together with
       * them.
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
