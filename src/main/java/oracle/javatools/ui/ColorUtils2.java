package oracle.javatools.ui;

import java.awt.Color;

/**
 * Color arithmetic: the distance between two colors, and conversion to and from hue, saturation
 * and brightness on the scales that people use (hue in degrees 0-360, saturation and brightness
 * in percent 0-100).
 */
public final class ColorUtils2 {
  private ColorUtils2() {
  }

  /**
   * Returns the squared distance of two colors in RGB space: 0 for the same color, 195075 for
   * black against white.
   *
   * @param a one color
   * @param b the other color
   * @return the sum of the squared differences of the red, green and blue components
   */
  public static double colorDistance(Color a, Color b) {
    double red = a.getRed() - b.getRed();
    double green = a.getGreen() - b.getGreen();
    double blue = a.getBlue() - b.getBlue();
    return red * red + green * green + blue * blue;
  }

  /**
   * Converts a color to hue, saturation and brightness.
   *
   * @param color the color
   * @return a new array of hue (0-360), saturation (0-100) and brightness (0-100)
   */
  public static double[] colorToHSB(Color color) {
    float[] hsb = Color.RGBtoHSB(color.getRed(), color.getGreen(), color.getBlue(), null);
    return new double[] { hsb[0] * 360.0, hsb[1] * 100.0, hsb[2] * 100.0 };
  }

  /**
   * Converts hue, saturation and brightness to an opaque color. Saturation and brightness
   * outside 0-100 are clamped; the hue wraps around.
   *
   * @param hue the hue in degrees
   * @param saturation the saturation in percent
   * @param brightness the brightness in percent
   * @return the color
   */
  public static Color hsbToColor(double hue, double saturation, double brightness) {
    float h = (float)(hue / 360.0);
    float s = (float)(Math.max(0.0, Math.min(100.0, saturation)) / 100.0);
    float b = (float)(Math.max(0.0, Math.min(100.0, brightness)) / 100.0);
    return new Color(Color.HSBtoRGB(h, s, b));
  }
}
