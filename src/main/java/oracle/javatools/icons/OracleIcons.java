package oracle.javatools.icons;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;

/**
 * The library's shared icons, loaded from the images folder beside this class.
 */
public final class OracleIcons {

  private static final Map<String, ImageIcon> _icons = new HashMap<String, ImageIcon>();

  private OracleIcons() {
  }

  /**
   * @param name the image's path below the images folder, for example "gutter/checkmark_status.png"
   * @return the icon, the same instance on each call, or null when there is no such image
   */
  public static synchronized ImageIcon getIcon(String name) {
    ImageIcon icon = _icons.get(name);
    if (icon == null) {
      URL url = OracleIcons.class.getResource("images/" + name);
      if (url == null) {
        return null;
      }
      icon = new ImageIcon(url);
      _icons.put(name, icon);
    }
    return icon;
  }
}
