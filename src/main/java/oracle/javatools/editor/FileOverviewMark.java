package oracle.javatools.editor;

import java.awt.event.MouseEvent;

/**
 * A mark shown by a {@link FileOverviewMargin}, such as an error or a
 * warning found in a file.
 */
public interface FileOverviewMark
{
  /**
   * Returns the severity of this mark: 2 for an error, 1 for a warning, 0
   * for neither.  The margin's summary block reports the highest.
   *
   * @return the severity
   */
  public int getSeverity();

  /**
   * Returns the offset of the text this mark is about, which a click on the
   * mark selects.
   *
   * @return the start offset, or -1 to move the caret to the mark's line
   */
  public int getSelectionStart();

  /**
   * Returns the length of the text this mark is about.
   *
   * @return the length, 0 for none
   */
  public int getSelectionLength();

  /**
   * Returns the message of this mark, shown in the margin's tooltip.
   *
   * @param event the mouse event over the margin, or null
   * @return the message, or null for none
   */
  public String getToolTipText(MouseEvent event);
}
