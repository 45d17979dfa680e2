/*
 * Gives Turkish text to the editor's find and replace dialogs and status feedback through
 * ListResourceBundle. getContents returns the fifteen {key, text} rows, and the public constants
 * below carry the same key strings for lookups.
 */
package oracle.javatools.editor.find;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle chooses this class for Turkish locales through the _tr suffix, and keys
 * left out fall back to the parent bundle.
 */
public class FindBundle_tr extends ListResourceBundle
{
  /**
   * Hands back the static contents array directly, so all callers share one array.
   */
  public Object[][] getContents()
    { 
      return contents; 
    }  

  /**
   * Slot order follows the argument index, not word order: FEEDBACK_REPLACE_STATUS with 7 gives a
   * message that starts with 7. FD_NOTFOUND puts its {0} inside escaped double quotes.
   */
  static final Object[][] contents = 
    {
      // LOCALIZE THIS

      { "FD_RESULT_TITLE",  
"Sonucu Bul" },

      { "FD_NOTFOUND",  
"Arama metni \"{0}\" bulunamadı." },

      { "FD_UNDO_REPLACE", 
"Değiştir" },

      { "FD_UNDO_REPLACE_ALL", 
"Tümünü Değiştir" },

      { "FD_REPLACE_OCCURENCE_PROMPT", 
"Değiştirilsin mi?" },

      { "FD_REPLACE_DIALOG_TITLE", 
"Metin değiştirilsin mi?" },

      { "FD_BUTTON_YES", 
"&Evet" },

      { "FD_BUTTON_NO", 
"&Hayır" },

      { "FD_BUTTON_CANCEL", 
"İptal" },

      { "FD_BUTTON_GLOBAL", 
"&Tümü" },

      { "FEEDBACK_REPLACE_PROMPT",    // 0: matchCount, 1: replaceCount, 2: ignoredCount
"Bulunan {0} (Değiştirilen {1}, Atlanan {2})" },

      { "FEEDBACK_REPLACE_STATUS",    // 0: replaceCount
"{0} Değişiklik Yapıldı" },

      { "FEEDBACK_FIND_HIGHLIGHT_TOO_MANY",    // 0: limit
"Vurgulanacak bulunan örnek sayısı çok fazla (>{0})" },        
                        

      {"FIND_HIGHLIGHT_REPLACE", "Örnek Bul (Değiştirilen)"},
      {"FIND_HIGHLIGHT_SKIP", "Örnek Bul (Atlanan)"},

      
    };
    
    
    
      /**
       * The values mirror the keys in contents one for one, so a key changed in the array needs
       * its constant changed too.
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
