package oracle.javatools.editor.highlight;

import java.awt.Color;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the highlight styles of the editors, by name. Highlights are painted in the style
 * that the editor's registry holds under their style's name, so replacing a style changes the
 * look of the highlights made with the old one. Each new or replaced style fires the property
 * <code>"highlight-changed"</code>, with the old and new style, to the registry's listeners.
 */
public class HighlightRegistry {
  /** Name of the property fired when a style is created or replaced. */
  public static final String PROPERTY_HIGHLIGHT_CHANGED = "highlight-changed";

  private final Map<String, HighlightStyle> styles = new HashMap<String, HighlightStyle>();
  private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

  /**
   * Creates a style that colours text, unless a style of the name is registered already, in
   * which case that style is answered.
   *
   * @see #createStyle(String, String, boolean, int, Color, Color)
   */
  public HighlightStyle createStyle(String name, String displayName, int priority,
                                    Color foregroundColor, Color backgroundColor) {
    return createStyle(name, displayName, false, priority, foregroundColor, backgroundColor);
  }

  /**
   * Creates and registers a style that colours text.
   *
   * @param name the name to register the style under
   * @param displayName the name shown to the user
   * @param replace whether a style already registered under the name is replaced by the new
   *        one; if not, that style is kept and answered
   * @param priority the priority over overlapping highlights; higher wins
   * @param foregroundColor the text colour, or null to keep it
   * @param backgroundColor the background colour, or null to keep it
   * @return the style registered under the name
   */
  public HighlightStyle createStyle(String name, String displayName, boolean replace,
                                    int priority, Color foregroundColor,
                                    Color backgroundColor) {
    HighlightStyle oldStyle;
    HighlightStyle newStyle;
    synchronized (styles) {
      oldStyle = styles.get(name);
      if (oldStyle != null && !replace) {
        return oldStyle;
      }
      newStyle = new HighlightStyle(name, displayName, priority, foregroundColor,
                                    backgroundColor, HighlightStyle.NO_FONT_STYLE, null, null);
      styles.put(name, newStyle);
    }
    changeSupport.firePropertyChange(PROPERTY_HIGHLIGHT_CHANGED, oldStyle, newStyle);
    return newStyle;
  }

  /**
   * Answers the style registered under the name, or null if there is none.
   */
  public HighlightStyle lookupStyle(String name) {
    synchronized (styles) {
      return styles.get(name);
    }
  }

  public void addPropertyChangeListener(PropertyChangeListener listener) {
    changeSupport.addPropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener) {
    changeSupport.removePropertyChangeListener(listener);
  }
}
