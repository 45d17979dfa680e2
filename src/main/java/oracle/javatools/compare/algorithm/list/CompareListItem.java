package oracle.javatools.compare.algorithm.list;

import java.awt.Font;

import javax.swing.Icon;

/**
 * An entry of a list compared by a {@link ListCompareContributor}. Entries are matched with
 * {@link Object#equals(Object)}.
 */
public interface CompareListItem {

  /**
   * @return the text shown for the entry
   */
  String getLabel();

  /**
   * @return the icon shown before the label, or null for none
   */
  Icon getIcon();

  /**
   * @return the font of the label, or null for the list's font
   */
  Font getFont();

  /**
   * @return false when what the entry stands for cannot be read; the entry is then marked with a
   * warning and not copied to the other side
   */
  boolean canRead();

  /**
   * @return false when what the entry stands for cannot be written; the entry is then not
   * replaced or removed
   */
  boolean canWrite();
}
