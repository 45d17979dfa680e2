package oracle.javatools.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Default English strings for the compare view. The class is both the base bundle and the static
 * accessor that callers use to look keys up.
 */
public class CompareResource extends ListResourceBundle {

  /**
   * Holds the bundle resolved on the first call to getBundle. It is never reset, so later lookups
   * keep that first locale.
   */
  private static ResourceBundle instance; 

  /**
   * Access the bundle which is loaded for the current locale.
   * 
   * @return Resource bundle.
   */
  public static final ResourceBundle getBundle() {
    // The bundle is resolved for the default locale in effect at the first call. A later change to
    // the default locale is not picked up.
    if (instance == null) {
      // The base name must match this class's fully qualified name. ResourceBundle then prefers a
      // locale-suffixed variant and falls back to this class when none exists.
      instance =
          ResourceBundle.getBundle("oracle.javatools.resource.CompareResource");
    }
    return instance;
  }

  /**
   * Stands for ResourceBundle.getString(key).
   *  
   * @param key A string to look up in the resource bundle.
   * @return String from the resource bundle.
   */
  public static String get(String key)
  {
    // An unknown key throws MissingResourceException, and a null key throws NullPointerException.
    // Callers get no fallback text.
    return getBundle().getString(key);
  }

  /**
   * Stands for ResourceBundle.getString(key).
   *  
   * @param key A string to look up in the resource bundle.
   * @return String from the resource bundle.
   */
  public static String res(String key)
  {
    // This is an alias of get. It keeps the same lookup and the same exceptions.
    return get(key);
  }

  /**
   * Resolve the referenced string, as {@link #res} does, then format with parameters 
   * using {@link java.text.MessageFormat}.
   * 
   * @param key String for resource lookup
   * @param arguments String format parameters
   * @return Formatted String
   */
  public static String format(String key, Object... arguments)
  {
    return MessageFormat.format(get(key), arguments);
  }
  
  @Override
  public Object[][] getContents() 
  {
    // The shared static array is returned directly, and the bundle builds its lookup map from it
    // once.
    return contents;
  }
  
  /**
   * Every key must equal an ID constant below. Values are passed through format, so a literal
   * apostrophe must be written as two single quotes, or MessageFormat treats it as a quote and
   * drops it. CHANGE_DESCRIPTION expects six arguments, {0} to {5}. The three descriptions contain
   * <br> tags. Callers choose between TIP_FORMAT_SINGULAR and TIP_FORMAT_PLURAL by line count.
   */
  static final Object[][] contents = 
   {
     { "WEDGE_SPLITTER_OFFCENTER_TOOLTIP", "Drag to resize, double click to reset to original size" },
     { "WEDGE_SPLITTER_CENTERED_TOOLTIP", "Drag to resize" },
     //CompareAction name strings
     { "REPLACE_ACTION_NAME", "Replace Adjacent Difference" },
     { "INSERT_ACTION_NAME", "Insert after Adjacent Difference" },
     { "REMOVE_ACTION_NAME", "Delete Difference" },
     { "RESOLVE_ACTION_NAME", "Mark as Resolved" },
     { "RESOLVE_ALL_ACTION_NAME", "Mark All as Resolved" },
     { "INSERT_AT_ACTION_NAME", "Insert at Adjacent Position" },
     { "ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME", "Accept Left then Right Side" },
     { "ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME", "Accept Right then Left Side" },
     { "APPLY_ALL_DIFFERENCES_ACTION_NAME", "Apply All Changes on This Side" },
     { "CONFIRM_APPLY_ALL_CHANGES", "Apply all changes from this side, losing any manual changes already merged?" },
     { "CONFIRM_APPLY_ALL_CHANGES_TITLE", "Confirm Apply Changes" },
     
     //Editor panel title strings
     { "TITLE_READ_ONLY", "{0} (View-Only)" },
     { "TOOLTIP_READ_ONLY", "{0} (View-Only)" },
     { "TOOLTIP_MODIFIED", "{0} (Modified)" },
     { "TITLE_EDITABLE", "{0} (Editable)" },
     { "TOOLTIP_EDITABLE", "{0} (Editable)" },

     //Compare block tooltip description strings
     { "ADDITION_DESCRIPTION", "Addition<br>Line {0} of {1}<br>{2} lines"},
     { "CHANGE_DESCRIPTION", "Change<br>Line {0} to {1} of {2}<br>Line {3} to {4} of {5}"},
     { "REMOVAL_DESCRIPTION", "Removal<br>Line {0} of {1}<br>{2} lines"},

     // Difference type strings
     { "ADDITION", "Addition" },
     { "CHANGE", "Change" },
     { "DELETION", "Deletion" },

     { "TIP_FORMAT_BASIC", "{0}: Line {1}"},
     { "TIP_FORMAT_PLURAL", "{0}: Line {1} ({2} lines)"},
     { "TIP_FORMAT_SINGULAR", "{0}: Line {1} ({2} line)"},

     // Navigation Strings
     { "NAV_FIRST", "Go to First Difference"},
     { "NAV_NEXT", "Go to Next Difference"},
     { "NAV_PREV", "Go to Previous Difference"},
     { "NAV_LAST", "Go to Last Difference"},

     // Warning strings
     { "INACCESSIBLE_FILE_WARNING", "Warning: file is inaccessible"},
     
     // Highlighting names
     { "HIGHLIGHT_ADDED", "Compare Characters Added" },
     { "HIGHLIGHT_DELETED", "Compare Characters Deleted" },
     { "HIGHLIGHT_CHANGED", "Compare Characters Changed" },
     { "HIGHLIGHT_CHARACTER_ADDED", "Compare Inline Characters Added" },
     { "HIGHLIGHT_CHARACTER_DELETED", "Compare Inline Characters Deleted" },
     { "HIGHLIGHT_CHARACTER_CHANGED", "Compare Inline Characters Changed" },
     { "HIGHLIGHT_MERGED", "Compare Characters Merged" },
     { "HIGHLIGHT_UNCHOSEN", "Compare Characters Not Merged" },
     { "HIGHLIGHT_CONFLICT", "Compare Characters Unresolved Merge" },
     { "HIGHLIGHT_DELETION_MARKER", "Compare Characters Removed Marker" },
     { "HIGHLIGHT_ADDED_MARKER", "Compare Characters Added Marker" },
     { "HIGHLIGHT_BLOCK_SEPARATOR", "Compare Block Separator (Selected)" },
     { "HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED", "Compare Block Separator (Unselected)" },

     { "ACC_OVERVIEW_LEFT", "Left Compare Overview" },
     { "ACC_OVERVIEW_RIGHT", "Right Compare Overview" },
     { "ACC_OVERVIEW_NO_DIFF_SELECTED", "No differences selected" },

     { "LOCATE_IN_OVERVIEW_ACTION_NAME", "Locate Difference in Overview" },
     { "LOCK_SCROLLING_ACTION_NAME", "Lock Scrolling" },
     { "CLICK_TO", "Click to {0}" },
     { "RIGHT_CLICK_FOR_OPTIONS", "Right click for other editing options" },
     { "HIGHLIGHT_SELECTION_STYLE", "Line Selected" },
       
   }; 

  /**
   *  String ID for "Drag to resize, double click to reset to original size".
   */
  public final static String WEDGE_SPLITTER_OFFCENTER_TOOLTIP = "WEDGE_SPLITTER_OFFCENTER_TOOLTIP";
  /**
   *  String ID for "Drag to resize".
   */
  public final static String WEDGE_SPLITTER_CENTERED_TOOLTIP = "WEDGE_SPLITTER_CENTERED_TOOLTIP";
  /**
   *  String ID for "Replace Adjacent Difference".
   */
  public final static String REPLACE_ACTION_NAME = "REPLACE_ACTION_NAME";
  /**
   *  String ID for "Insert after Adjacent Difference".
   */
  public final static String INSERT_ACTION_NAME = "INSERT_ACTION_NAME";
  /**
   *  String ID for "Delete Difference".
   */
  public final static String REMOVE_ACTION_NAME = "REMOVE_ACTION_NAME";
  /**
   *  String ID for "Mark as Resolved".
   */
  public final static String RESOLVE_ACTION_NAME = "RESOLVE_ACTION_NAME";
  /**
   *  String ID for "Mark All as Resolved".
   */
  public final static String RESOLVE_ALL_ACTION_NAME = "RESOLVE_ALL_ACTION_NAME";
  /**
   *  String ID for "Insert at Adjacent Position".
   */
  public final static String INSERT_AT_ACTION_NAME = "INSERT_AT_ACTION_NAME";
  /**
   *  String ID for "Accept Left then Right Side".
   */
  public final static String ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME = "ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME";
  /**
   *  String ID for "Accept Right then Left Side".
   */
  public final static String ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME = "ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME";
  /**
   *  String ID for "Apply All Changes on This Side".
   */
  public final static String APPLY_ALL_DIFFERENCES_ACTION_NAME = "APPLY_ALL_DIFFERENCES_ACTION_NAME";
  /**
   *  String ID for "Apply all changes from this side, losing any manual changes already merged?".
   */
  public final static String CONFIRM_APPLY_ALL_CHANGES = "CONFIRM_APPLY_ALL_CHANGES";
  /**
   *  String ID for "Confirm Apply Changes".
   */
  public final static String CONFIRM_APPLY_ALL_CHANGES_TITLE = "CONFIRM_APPLY_ALL_CHANGES_TITLE";
  /**
   *  String ID for "{0} (View-Only)".
   */
  public final static String TITLE_READ_ONLY = "TITLE_READ_ONLY";
  /**
   *  String ID for "{0} (View-Only)".
   */
  public final static String TOOLTIP_READ_ONLY = "TOOLTIP_READ_ONLY";
  /**
   *  String ID for "{0} (Modified)".
   */
  public final static String TOOLTIP_MODIFIED = "TOOLTIP_MODIFIED";
  /**
   *  String ID for "{0} (Editable)".
   */
  public final static String TITLE_EDITABLE = "TITLE_EDITABLE";
  /**
   *  String ID for "{0} (Editable)".
   */
  public final static String TOOLTIP_EDITABLE = "TOOLTIP_EDITABLE";
  /**
   *  String ID for "Addition<br>Line {0} of {1}<br>{2} lines".
   */
  public final static String ADDITION_DESCRIPTION = "ADDITION_DESCRIPTION";
  /**
   *  String ID for "Change<br>Line {0} to {1} of {2}<br>Line {3} to {4} of {5}".
   */
  public final static String CHANGE_DESCRIPTION = "CHANGE_DESCRIPTION";
  /**
   *  String ID for "Removal<br>Line {0} of {1}<br>{2} lines".
   */
  public final static String REMOVAL_DESCRIPTION = "REMOVAL_DESCRIPTION";
  /**
   *  String ID for "Addition".
   */
  public final static String ADDITION = "ADDITION";
  /**
   *  String ID for "Change".
   */
  public final static String CHANGE = "CHANGE";
  /**
   *  String ID for "Deletion".
   */
  public final static String DELETION = "DELETION";
  /**
   *  String ID for "{0}: Line {1}".
   */
  public final static String TIP_FORMAT_BASIC = "TIP_FORMAT_BASIC";
  /**
   *  String ID for "{0}: Line {1} ({2} lines)".
   */
  public final static String TIP_FORMAT_PLURAL = "TIP_FORMAT_PLURAL";
  /**
   *  String ID for "{0}: Line {1} ({2} line)".
   */
  public final static String TIP_FORMAT_SINGULAR = "TIP_FORMAT_SINGULAR";
  /**
   *  String ID for "Go to First Difference".
   */
  public final static String NAV_FIRST = "NAV_FIRST";
  /**
   *  String ID for "Go to Next Difference".
   */
  public final static String NAV_NEXT = "NAV_NEXT";
  /**
   *  String ID for "Go to Previous Difference".
   */
  public final static String NAV_PREV = "NAV_PREV";
  /**
   *  String ID for "Go to Last Difference".
   */
  public final static String NAV_LAST = "NAV_LAST";
  /**
   *  String ID for "Warning: file is inaccessible".
   */
  public final static String INACCESSIBLE_FILE_WARNING = "INACCESSIBLE_FILE_WARNING";
  /**
   *  String ID for "Compare Characters Added".
   */
  public final static String HIGHLIGHT_ADDED = "HIGHLIGHT_ADDED";
  /**
   *  String ID for "Compare Characters Deleted".
   */
  public final static String HIGHLIGHT_DELETED = "HIGHLIGHT_DELETED";
  /**
   *  String ID for "Compare Characters Changed".
   */
  public final static String HIGHLIGHT_CHANGED = "HIGHLIGHT_CHANGED";
  /**
   *  String ID for "Compare Inline Characters Added".
   */
  public final static String HIGHLIGHT_CHARACTER_ADDED = "HIGHLIGHT_CHARACTER_ADDED";
  /**
   *  String ID for "Compare Inline Characters Deleted".
   */
  public final static String HIGHLIGHT_CHARACTER_DELETED = "HIGHLIGHT_CHARACTER_DELETED";
  /**
   *  String ID for "Compare Inline Characters Changed".
   */
  public final static String HIGHLIGHT_CHARACTER_CHANGED = "HIGHLIGHT_CHARACTER_CHANGED";
  /**
   *  String ID for "Compare Characters Merged".
   */
  public final static String HIGHLIGHT_MERGED = "HIGHLIGHT_MERGED";
  /**
   *  String ID for "Compare Characters Not Merged".
   */
  public final static String HIGHLIGHT_UNCHOSEN = "HIGHLIGHT_UNCHOSEN";
  /**
   *  String ID for "Compare Characters Unresolved Merge".
   */
  public final static String HIGHLIGHT_CONFLICT = "HIGHLIGHT_CONFLICT";
  /**
   *  String ID for "Compare Characters Removed Marker".
   */
  public final static String HIGHLIGHT_DELETION_MARKER = "HIGHLIGHT_DELETION_MARKER";
  /**
   *  String ID for "Compare Characters Added Marker".
   */
  public final static String HIGHLIGHT_ADDED_MARKER = "HIGHLIGHT_ADDED_MARKER";
  /**
   *  String ID for "Compare Block Separator (Selected)".
   */
  public final static String HIGHLIGHT_BLOCK_SEPARATOR = "HIGHLIGHT_BLOCK_SEPARATOR";
  /**
   *  String ID for "Compare Block Separator (Unselected)".
   */
  public final static String HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED = "HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED";
  /**
   *  String ID for "Left Compare Overview".
   */
  public final static String ACC_OVERVIEW_LEFT = "ACC_OVERVIEW_LEFT";
  /**
   *  String ID for "Right Compare Overview".
   */
  public final static String ACC_OVERVIEW_RIGHT = "ACC_OVERVIEW_RIGHT";
  /**
   *  String ID for "No differences selected".
   */
  public final static String ACC_OVERVIEW_NO_DIFF_SELECTED = "ACC_OVERVIEW_NO_DIFF_SELECTED";
  /**
   *  String ID for "Locate Difference in Overview".
   */
  public final static String LOCATE_IN_OVERVIEW_ACTION_NAME = "LOCATE_IN_OVERVIEW_ACTION_NAME";
  /**
   *  String ID for "Lock Scrolling".
   */
  public final static String LOCK_SCROLLING_ACTION_NAME = "LOCK_SCROLLING_ACTION_NAME";
  /**
   *  String ID for "Click to {0}".
   */
  public final static String CLICK_TO = "CLICK_TO";
  /**
   *  String ID for "Right click for other editing options".
   */
  public final static String RIGHT_CLICK_FOR_OPTIONS = "RIGHT_CLICK_FOR_OPTIONS";
  /**
   *  String ID for "Line Selected".
   */
  public final static String HIGHLIGHT_SELECTION_STYLE = "HIGHLIGHT_SELECTION_STYLE";
  
}
