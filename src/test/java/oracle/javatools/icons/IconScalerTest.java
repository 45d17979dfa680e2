package oracle.javatools.icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.junit.Test;

public class IconScalerTest {
  /** Icons taller than the row shrink in proportion; smaller ones are left as they are. */
  @Test
  public void shrinksOnlyIconsTallerThanTheHeight() {
    Icon tall = new ImageIcon(new BufferedImage(40, 32, BufferedImage.TYPE_INT_ARGB));
    Icon scaled = IconScaler.scaleIcon(tall, 16);
    assertEquals(16, scaled.getIconHeight());
    assertEquals(20, scaled.getIconWidth());

    Icon small = new ImageIcon(new BufferedImage(12, 12, BufferedImage.TYPE_INT_ARGB));
    assertSame(small, IconScaler.scaleIcon(small, 16));
  }
}
