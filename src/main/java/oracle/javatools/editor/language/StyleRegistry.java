package oracle.javatools.editor.language;

import java.awt.Color;
import java.awt.Font;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the text styles that renderers name in their fragments, by name. A new registry holds
 * the built-in plain style (black on white, plain font), see {@link BuiltInStyles}.
 * Views listen to the registry for style changes.
 */
public class StyleRegistry {
  private final Map<String, BaseStyle> styles = new HashMap<String, BaseStyle>();
  private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

  public StyleRegistry() {
    BaseStyle plainStyle =
      new BaseStyle(BuiltInStyles.PLAIN_STYLE, Color.black, Color.white, Font.PLAIN);
    styles.put(plainStyle.getName(), plainStyle);
  }

  /**
   * Answers the style registered under the name, or null if there is none.
   */
  public synchronized BaseStyle lookupStyle(String name) {
    return styles.get(name);
  }

  public void addPropertyChangeListener(PropertyChangeListener listener) {
    changeSupport.addPropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener) {
    changeSupport.removePropertyChangeListener(listener);
  }
}
