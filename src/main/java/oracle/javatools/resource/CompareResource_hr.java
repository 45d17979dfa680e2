/*
 * Supplies the Croatian text for the compare and merge views as a table of key and message pairs
 * served by ListResourceBundle. The class name carries only a language suffix, so
 * ResourceBundle.getBundle can use it for any Croatian locale when no more specific bundle is
 * found. Lookups go through getContents, whose rows ListResourceBundle loads into a map on first
 * use, and the public constants repeat each key string for callers.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * Needs to stay public with its implicit no-argument constructor, because ResourceBundle.getBundle
 * locates the class by the name CompareResource_hr and instantiates it reflectively.
 */
public class CompareResource_hr extends ListResourceBundle
{
   /**
    * ListResourceBundle reads the returned rows into its own map when the first key is requested;
    * any row with a null key or value makes that load throw NullPointerException, and a repeated
    * key keeps the later row's value.
    */
   @Override
   public Object[][] getContents()
   {
      // Returns the one static table, so edits to the rows below are the whole change needed for
      // new or altered text.
      return contents;
   }
   
   static final Object[][] contents =
   {
      { "WEDGE_SPLITTER_OFFCENTER_TOOLTIP", "Povuci za promjenu veli\u010dine, dvaput pritisni za ponovno postavljanje na izvornu veli\u010dinu" },
      { "WEDGE_SPLITTER_CENTERED_TOOLTIP", "Povuci za promjenu veli\u010dine" },

      { "REPLACE_ACTION_NAME", "Zamijeni obli\u017enju razliku" },

      { "INSERT_ACTION_NAME", "Umetni nakon obli\u017enje razlike" },

      { "REMOVE_ACTION_NAME", "Izbri\u0161i razliku" },
      { "RESOLVE_ACTION_NAME", "Ozna\u010di kao rije\u0161eno" },
      { "RESOLVE_ALL_ACTION_NAME", "Ozna\u010di sve kao rije\u0161eno" },
      { "INSERT_AT_ACTION_NAME", "Umetni na polo\u017eaj do" },

      { "ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME", "Prihvati lijevu pa desnu stranu" },
      { "ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME", "Prihvati desnu pa lijevu stranu" },
      { "APPLY_ALL_DIFFERENCES_ACTION_NAME", "Primijeni sve promjene na ovoj strani" },
      { "CONFIRM_APPLY_ALL_CHANGES", "Primjena svih promjena s ove strane, mogu se izgubiti sve ru\u010dne promjene koje su ve\u0107 spojene?" },
      { "CONFIRM_APPLY_ALL_CHANGES_TITLE", "Potvrdi primjenu promjena" },

      { "TITLE_READ_ONLY", "{0} (samo prikaz)" },
      { "TOOLTIP_READ_ONLY", "{0} (samo prikaz)" },
      { "TOOLTIP_MODIFIED", "{0} (izmijenjeno)" },
      { "TITLE_EDITABLE", "{0} (mo\u017ee se urediti)" },
      { "TOOLTIP_EDITABLE", "{0} (mo\u017ee se urediti)" },

      { "ADDITION_DESCRIPTION", "Dodavanje<br>redak {0} od {1}<br>{2} redaka" },
      { "CHANGE_DESCRIPTION", "Promjena<br>redak {0} do {1} od {2}<br>redaka {3} u {4} od {5}" },
      { "REMOVAL_DESCRIPTION", "Uklanjanje<br>redak {0} od {1}<br>{2} redaka" },
      { "ADDITION", "Dodavanje" },
      { "CHANGE", "Promjena" },
      { "DELETION", "Brisanje" },

      { "TIP_FORMAT_BASIC", "{0}: redak {1}" },
      { "TIP_FORMAT_PLURAL", "{0}: redak {1} (broj redaka: {2})" },
      { "TIP_FORMAT_SINGULAR", "{0}: redak {1} (broj redaka: {2})" },

      { "NAV_FIRST", "Idi na prvu razliku" },
      { "NAV_NEXT", "Idi na sljede\u0107u razliku" },
      { "NAV_PREV", "Idi na prethodnu razliku" },
      { "NAV_LAST", "Idi na zadnju razliku" },
      { "INACCESSIBLE_FILE_WARNING", "Upozorenje: datoteci se ne mo\u017ee pristupiti" },
      
      { "HIGHLIGHT_ADDED", "Usporedi dodane znakove" },
      { "HIGHLIGHT_DELETED", "Usporedi izbrisane znakove" },
      { "HIGHLIGHT_CHANGED", "Usporedi promijenjene znakove" },
      { "HIGHLIGHT_CHARACTER_ADDED", "Usporedi znakove dodane u retku" },
      { "HIGHLIGHT_CHARACTER_DELETED", "Usporedi znakove izbrisane u retku" },
      { "HIGHLIGHT_CHARACTER_CHANGED", "Usporedi promijenjene znakove u retku" },
      { "HIGHLIGHT_MERGED", "Usporedi spojene znakove" },
      { "HIGHLIGHT_UNCHOSEN", "Usporedi znakove koji nisu spojeni" },
      { "HIGHLIGHT_CONFLICT", "Usporedi znakove s nerije\u0161enim spajanjem" },
      { "HIGHLIGHT_DELETION_MARKER", "Usporedi ozna\u010diva\u010d Uklonjeno za znakove" },
      { "HIGHLIGHT_ADDED_MARKER", "Usporedi ozna\u010diva\u010d Dodano za znakove" },

      { "HIGHLIGHT_BLOCK_SEPARATOR", "Usporedi razdjelnik bloka (odabrano)" },
      { "HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED", "Usporedi razdjelnik bloka (nije odabrano)" },

      { "ACC_OVERVIEW_LEFT", "Pregled lijeve usporedbe" },
      { "ACC_OVERVIEW_RIGHT", "Pregled desne usporedbe" },
      { "ACC_OVERVIEW_NO_DIFF_SELECTED", "Nijedna razlika nije odabrana" },    

      { "LOCATE_IN_OVERVIEW_ACTION_NAME", "Prona\u0111i razliku u pregledu" },
      { "LOCK_SCROLLING_ACTION_NAME", "Zaklju\u010daj pomicanje" },

      // Single-click action text.
      { "CLICK_TO", "Pritisni za {0}" },
      // Right-click text.
      { "RIGHT_CLICK_FOR_OPTIONS", "Pritisni desnu tipku mi\u0161a za ostale opcije ure\u0111ivanja" },
      { "HIGHLIGHT_SELECTION_STYLE", "Odabrane stavke" },

   };
      
   /**
    * Every constant's value equals its name and equals the key of one row in contents; if the two
    * drift apart, getString finds no match and ResourceBundle throws MissingResourceException
    * unless a less specific bundle supplies the key.
    */
   public static final String WEDGE_SPLITTER_OFFCENTER_TOOLTIP = "WEDGE_SPLITTER_OFFCENTER_TOOLTIP";
   public static final String WEDGE_SPLITTER_CENTERED_TOOLTIP = "WEDGE_SPLITTER_CENTERED_TOOLTIP";
   public static final String REPLACE_ACTION_NAME = "REPLACE_ACTION_NAME";
   public static final String INSERT_ACTION_NAME = "INSERT_ACTION_NAME";
   public static final String REMOVE_ACTION_NAME = "REMOVE_ACTION_NAME";
   public static final String RESOLVE_ACTION_NAME = "RESOLVE_ACTION_NAME";
   public static final String RESOLVE_ALL_ACTION_NAME = "RESOLVE_ALL_ACTION_NAME";
   public static final String INSERT_AT_ACTION_NAME = "INSERT_AT_ACTION_NAME";
   public static final String ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME = "ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME";
   public static final String ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME = "ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME";

   public static final String APPLY_ALL_DIFFERENCES_ACTION_NAME = "APPLY_ALL_DIFFERENCES_ACTION_NAME";
   public static final String CONFIRM_APPLY_ALL_CHANGES = "CONFIRM_APPLY_ALL_CHANGES";
   public static final String CONFIRM_APPLY_ALL_CHANGES_TITLE = "CONFIRM_APPLY_ALL_CHANGES_TITLE";

   /**
    * Each of these texts wraps a single argument with a state suffix; with {0} set to Main.java,
    * TITLE_READ_ONLY yields Main.java (samo prikaz).
    */
   public static final String TITLE_READ_ONLY = "TITLE_READ_ONLY";
   public static final String TOOLTIP_READ_ONLY = "TOOLTIP_READ_ONLY";
   public static final String TOOLTIP_MODIFIED = "TOOLTIP_MODIFIED";
   public static final String TITLE_EDITABLE = "TITLE_EDITABLE";
   public static final String TOOLTIP_EDITABLE = "TOOLTIP_EDITABLE";

   /**
    * The addition and removal descriptions use three arguments and CHANGE_DESCRIPTION uses six,
    * three for each side; the <br> markers divide each description into three parts.
    */
   public static final String ADDITION_DESCRIPTION = "ADDITION_DESCRIPTION";
   public static final String CHANGE_DESCRIPTION = "CHANGE_DESCRIPTION";
   public static final String REMOVAL_DESCRIPTION = "REMOVAL_DESCRIPTION";
   public static final String ADDITION = "ADDITION";
   public static final String CHANGE = "CHANGE";
   public static final String DELETION = "DELETION";

   /**
    * In this bundle the plural and singular tip texts are identical, so with {0} = Promjena, {1} =
    * 40 and {2} = 5 either key gives Promjena: redak 40 (broj redaka: 5), and with {2} = 1 either
    * gives Promjena: redak 40 (broj redaka: 1); the caller's choice between them changes nothing
    * in Croatian output.
    */
   public static final String TIP_FORMAT_BASIC = "TIP_FORMAT_BASIC";
   public static final String TIP_FORMAT_PLURAL = "TIP_FORMAT_PLURAL";
   public static final String TIP_FORMAT_SINGULAR = "TIP_FORMAT_SINGULAR";
   
   public static final String NAV_FIRST = "NAV_FIRST";
   public static final String NAV_NEXT = "NAV_NEXT";
   public static final String NAV_PREV = "NAV_PREV";
   public static final String NAV_LAST = "NAV_LAST";
   public static final String INACCESSIBLE_FILE_WARNING = "INACCESSIBLE_FILE_WARNING";
   
   /**
    * Thirteen HIGHLIGHT keys are listed here and HIGHLIGHT_SELECTION_STYLE sits at the end of the
    * class, each backed by a row of the same key in contents.
    */
   public static final String HIGHLIGHT_ADDED = "HIGHLIGHT_ADDED";
   public static final String HIGHLIGHT_DELETED = "HIGHLIGHT_DELETED";
   public static final String HIGHLIGHT_CHANGED = "HIGHLIGHT_CHANGED";
   public static final String HIGHLIGHT_CHARACTER_ADDED = "HIGHLIGHT_CHARACTER_ADDED";
   public static final String HIGHLIGHT_CHARACTER_DELETED = "HIGHLIGHT_CHARACTER_DELETED";
   public static final String HIGHLIGHT_CHARACTER_CHANGED = "HIGHLIGHT_CHARACTER_CHANGED";
   public static final String HIGHLIGHT_MERGED = "HIGHLIGHT_MERGED";
   public static final String HIGHLIGHT_UNCHOSEN = "HIGHLIGHT_UNCHOSEN";
   public static final String HIGHLIGHT_CONFLICT = "HIGHLIGHT_CONFLICT";
   public static final String HIGHLIGHT_DELETION_MARKER = "HIGHLIGHT_DELETION_MARKER";
   public static final String HIGHLIGHT_ADDED_MARKER = "HIGHLIGHT_ADDED_MARKER";
   public static final String HIGHLIGHT_BLOCK_SEPARATOR = "HIGHLIGHT_BLOCK_SEPARATOR";
   public static final String HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED = "HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED";

   public static final String ACC_OVERVIEW_LEFT = "ACC_OVERVIEW_LEFT";
   public static final String ACC_OVERVIEW_RIGHT = "ACC_OVERVIEW_RIGHT";
   public static final String ACC_OVERVIEW_NO_DIFF_SELECTED = "ACC_OVERVIEW_NO_DIFF_SELECTED";
   
   public static final String LOCATE_IN_OVERVIEW_ACTION_NAME = "LOCATE_IN_OVERVIEW_ACTION_NAME";
   public static final String LOCK_SCROLLING_ACTION_NAME = "LOCK_SCROLLING_ACTION_NAME";

   // Single-click action text.
   public static final String CLICK_TO = "CLICK_TO";
   // Right-click text.
   public static final String RIGHT_CLICK_FOR_OPTIONS = "RIGHT_CLICK_FOR_OPTIONS";
   
   /**
    * Pairs with the final row of contents; neither the position of a constant nor that of a row
    * affects how keys are found.
    */
   public static final String HIGHLIGHT_SELECTION_STYLE = "HIGHLIGHT_SELECTION_STYLE";
}
