package oracle.javatools.icons;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;

/**
 * Shrinks icons to fit a given height, for instance gutter icons on rows of a small font.
 */
public final class IconScaler {
  private IconScaler() {
  }

  /**
   * Returns an icon that fits the given height. An icon no taller than the height is returned as
   * it is; a taller one is scaled down to that height, keeping its proportions.
   *
   * @param icon the icon; may be null
   * @param height the greatest height wanted, in pixels
   * @return the icon that fits, or null if the icon is null
   */
  public static Icon scaleIcon(Icon icon, int height) {
    if (icon == null || height <= 0 || icon.getIconHeight() <= height) {
      return icon;
    }
    return new ScaledIcon(icon, (double)height / icon.getIconHeight());
  }

  /**
   * Paints another icon through a scaled graphics.
   */
  private static final class ScaledIcon implements Icon {
    private final Icon icon;
    private final double scale;
    private final int width;
    private final int height;

    ScaledIcon(Icon icon, double scale) {
      this.icon = icon;
      this.scale = scale;
      this.width = Math.max(1, (int)Math.round(icon.getIconWidth() * scale));
      this.height = Math.max(1, (int)Math.round(icon.getIconHeight() * scale));
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
      Graphics2D g2 = (Graphics2D)g.create();
      try {
        g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
                            RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.translate(x, y);
        g2.scale(scale, scale);
        icon.paintIcon(c, g2, 0, 0);
      }
      finally {
        g2.dispose();
      }
    }

    public int getIconWidth() {
      return width;
    }

    public int getIconHeight() {
      return height;
    }
  }
}
