package oracle.javatools.compare.view;

import java.awt.Color;

/**
 * The colors of differences shared by the compare views, their overviews and diff gutters.
 */
public class ColorConstants {

  /** Content that the other side replaces. */
  public static final Color COLOR_CHANGED = new Color(0xCC, 0xDD, 0xFF);

  /** Content that the newer side lacks. */
  public static final Color COLOR_REMOVED = new Color(0xFF, 0xCC, 0xCC);

  /** Content that only the newer side has. */
  public static final Color COLOR_ADDED = new Color(0xCC, 0xF2, 0xCC);

  /** The empty place of content that only the other side has. */
  public static final Color COLOR_ABSENT = new Color(0xEE, 0xEE, 0xEE);

  /** An unresolved merge conflict. */
  public static final Color COLOR_CONFLICT = new Color(0xFF, 0xD9, 0xA6);

  /** A merged (resolved) difference. */
  public static final Color COLOR_RESOLVED = new Color(0xE0, 0xF0, 0xE0);

  /** Content that was not taken into the merge. */
  public static final Color COLOR_UNCHOSEN = new Color(0xE4, 0xE4, 0xE4);

  /** The outline of the selected difference. */
  public static final Color COLOR_SEPARATOR = new Color(0x70, 0x70, 0x70);
}
