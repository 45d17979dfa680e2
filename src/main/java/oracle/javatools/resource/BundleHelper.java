package oracle.javatools.resource;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Looks up texts in a resource bundle that is loaded once, by name, for the default locale.
 */
public class BundleHelper {
  private final ResourceBundle bundle;

  /**
   * Loads the bundle.
   *
   * @param baseName the full name of the bundle, for instance
   *   <code>oracle.javatools.editor.resource.EditorBundle</code>
   * @throws MissingResourceException if no bundle of that name can be found
   */
  public BundleHelper(String baseName) {
    bundle = ResourceBundle.getBundle(baseName);
  }

  /**
   * Returns the text for a key.
   *
   * @param key the key
   * @return the text
   * @throws MissingResourceException if the bundle has no text for the key
   */
  public String getString(String key) {
    return bundle.getString(key);
  }
}
