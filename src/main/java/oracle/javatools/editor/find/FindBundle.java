package oracle.javatools.editor.find;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * The resource bundle class for the search strings.
 *
 */
@SuppressWarnings("serial")
public class FindBundle extends ListResourceBundle {
  /**
   * Gets the default configured Find bundle.
   * 
   * @return the FindBundle
   */
	public static final ResourceBundle getBundle() {
		// Loaded once and reused. The check is unsynchronized, so concurrent first calls may each
		// do the lookup.
		if (instance == null) {
			// The base name is this class's name, so ResourceBundle picks a locale subclass such
			// as FindBundle_cs by its suffix. Keys that subclass lacks fall back to this class.
			instance = ResourceBundle.getBundle(FindBundle.class.getName());
		}
		return instance;
	}
	
	/**
	 * Gets the resource string for the specified key.
	 * @param key the resource key
	 * @return the string
	 */
	public static String get(String key) {
		// An unknown key throws MissingResourceException.
		return getBundle().getString(key);
	}

	/**
	 * Gets the resource string for the specified key.
	 * @param key the resource key
	 * @return the string
	 */
	public static String res(String key) {
		return get(key);
	}

	/**
	 * Gets a formatted resource string for the specified key.
	 * @param key the resource, must have format elements
	 * @param arguments the format arguments
	 * @return the string
	 */
	public static String format(String key, Object... arguments) {
		// Arguments fill {0}, {1} and so on by position. MessageFormat treats a single quote as an
		// escape, so a literal apostrophe in a template must be doubled.
		return MessageFormat.format(get(key), arguments);
	}

	@Override
	public Object[][] getContents() {
		return contents;
	}

    /**
     * The raw resource contents.
     */
    static final Object[][] contents =
	   {	   
    {FindBundle.FD_RESULT_TITLE, "Find Result"},
    {FindBundle.FD_NOTFOUND, "The search text \"{0}\" was not found."},
    {FindBundle.FD_UNDO_REPLACE, "Replace"},
    {FindBundle.FD_UNDO_REPLACE_ALL, "Replace All"},
    {FindBundle.FD_REPLACE_OCCURENCE_PROMPT, "Replace?"},
    {FindBundle.FD_REPLACE_DIALOG_TITLE, "Replace Text?"},
    {FindBundle.FD_BUTTON_YES, "&Yes"},
    {FindBundle.FD_BUTTON_NO, "&No"},
    {FindBundle.FD_BUTTON_CANCEL, "Cancel"},
    {FindBundle.FD_BUTTON_GLOBAL, "&All"},
    {FindBundle.FEEDBACK_REPLACE_PROMPT, "Found {0} (Replaced {1}, Skipped {2})"},
    {FindBundle.FEEDBACK_REPLACE_STATUS, "Replaced {0} Occurrences"},
    {FindBundle.FEEDBACK_FIND_HIGHLIGHT_TOO_MANY, "Too many found occurences to highlight (>{0})"},
    {FindBundle.FIND_HIGHLIGHT_REPLACE, "Find Occurrence (Replaced)"},    
    {FindBundle.FIND_HIGHLIGHT_SKIP, "Find Occurrence (Skipped)"},  
    };
    
    //Keys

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
    /**
     * Takes three arguments: the found, replaced and skipped counts, in that order.
     */
    public static final String FEEDBACK_REPLACE_PROMPT = "FEEDBACK_REPLACE_PROMPT";
    public static final String FEEDBACK_REPLACE_STATUS = "FEEDBACK_REPLACE_STATUS";
    public static final String FEEDBACK_FIND_HIGHLIGHT_TOO_MANY = "FEEDBACK_FIND_HIGHLIGHT_TOO_MANY";
    public static final String FIND_HIGHLIGHT_REPLACE = "FIND_HIGHLIGHT_REPLACE";
    public static final String FIND_HIGHLIGHT_SKIP = "FIND_HIGHLIGHT_SKIP";

    /**
     * The bundle instance.
     */
	private static ResourceBundle instance = null;

}
