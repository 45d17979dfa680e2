package oracle.javatools.editor.highlight;

import java.awt.Color;

/**
 * How a highlight changes the look of its text: the foreground and background colours, the
 * font style and a line along the text, each used only when set. Where highlights overlap,
 * the one of higher priority decides each of these.
 */
public class HighlightStyle {
  /** Font style value of a style that leaves the font style alone. */
  public static final int NO_FONT_STYLE = -1;

  private final String name;
  private final int priority;
  private final Color foregroundColor;
  private final Color backgroundColor;
  private final int fontStyle;
  private final Color underlineColor;
  private final UnderlinePainter underlinePainter;

  /**
   * @param name the name under which the style is registered
   * @param displayName the name shown to the user
   * @param priority the priority over overlapping highlights; higher wins
   * @param foregroundColor the text colour, or null to keep it
   * @param backgroundColor the background colour, or null to keep it
   * @param fontStyle a <code>Font</code> style, or {@link #NO_FONT_STYLE} to keep it
   * @param underlineColor the colour of the line along the text, or null for none
   * @param underlinePainter the painter of that line, or null for none
   */
  public HighlightStyle(String name, String displayName, int priority, Color foregroundColor,
                        Color backgroundColor, int fontStyle, Color underlineColor,
                        UnderlinePainter underlinePainter) {
    this.name = name;
    this.priority = priority;
    this.foregroundColor = foregroundColor;
    this.backgroundColor = backgroundColor;
    this.fontStyle = fontStyle;
    this.underlineColor = underlineColor;
    this.underlinePainter = underlinePainter;
  }

  public String getName() {
    return name;
  }

  public int getPriority() {
    return priority;
  }

  public Color getForegroundColor() {
    return foregroundColor;
  }

  public boolean getUseForegroundColor() {
    return foregroundColor != null;
  }

  public Color getBackgroundColor() {
    return backgroundColor;
  }

  public boolean getUseBackgroundColor() {
    return backgroundColor != null;
  }

  public int getFontStyle() {
    return fontStyle;
  }

  public boolean getUseFontStyle() {
    return fontStyle != NO_FONT_STYLE;
  }

  public Color getUnderlineColor() {
    return underlineColor;
  }

  public UnderlinePainter getUnderlinePainter() {
    return underlinePainter;
  }

  public boolean getUseUnderline() {
    return underlineColor != null && underlinePainter != null;
  }
}
