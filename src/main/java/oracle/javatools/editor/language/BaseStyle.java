package oracle.javatools.editor.language;

import java.awt.Color;

/**
 * A named text style: the foreground and background colours and the font style
 * (a combination of <code>Font.PLAIN</code>, <code>Font.BOLD</code> and
 * <code>Font.ITALIC</code>) that a {@link DocumentRenderer} gives to a fragment of text.
 * Styles are looked up by name in a {@link StyleRegistry}.
 */
public class BaseStyle {
  private final String name;
  private final Color foregroundColor;
  private final Color backgroundColor;
  private final int fontStyle;

  public BaseStyle(String name, Color foregroundColor, Color backgroundColor, int fontStyle) {
    this.name = name;
    this.foregroundColor = foregroundColor;
    this.backgroundColor = backgroundColor;
    this.fontStyle = fontStyle;
  }

  /**
   * Answers the name under which this style is registered.
   */
  public String getName() {
    return name;
  }

  public Color getForegroundColor() {
    return foregroundColor;
  }

  public Color getBackgroundColor() {
    return backgroundColor;
  }

  public int getFontStyle() {
    return fontStyle;
  }
}
