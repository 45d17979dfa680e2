package oracle.javatools.editor.highlight;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Paints the line that a {@link HighlightStyle} draws along its text: under the text, through
 * it, or over it.
 */
public class UnderlinePainter {
  /** Type of a line under the text. */
  public static final int UNDERLINE = 1;

  /** Type of a line through the text. */
  public static final int STRIKETHROUGH = 2;

  /** Type of a line over the text. */
  public static final int OVERLINE = 4;

  private final int type;

  /**
   * @param type {@link #UNDERLINE}, {@link #STRIKETHROUGH} or {@link #OVERLINE}
   */
  public UnderlinePainter(int type) {
    this.type = type;
  }

  /**
   * Answers the type of the line: {@link #UNDERLINE}, {@link #STRIKETHROUGH} or
   * {@link #OVERLINE}.
   */
  public int getType() {
    return type;
  }

  /**
   * Paints the line along a row of text.
   *
   * @param x the left of the text
   * @param width the width of the text
   * @param y the top of the row
   * @param baseline the baseline of the row
   * @param descent the font descent below the baseline
   */
  public void paintUnderline(Graphics graphics, Color color, int x, int width, int y,
                             int baseline, int descent) {
    int lineY;
    switch (type) {
      case STRIKETHROUGH:
        // Through the middle of the lower-case letters, a third of the ascent up.
        lineY = baseline - (baseline - y) / 3;
        break;
      case OVERLINE:
        lineY = y;
        break;
      default:
        lineY = baseline + Math.max(1, descent / 2);
        break;
    }
    graphics.setColor(color);
    graphics.drawLine(x, lineY, x + width - 1, lineY);
  }
}
