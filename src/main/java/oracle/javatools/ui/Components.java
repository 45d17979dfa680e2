package oracle.javatools.ui;

import java.awt.Rectangle;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

/**
 * Helpers for positioning within Swing components.
 */
public final class Components {
  private Components() {
  }

  /**
   * Moves the caret of a text component to a position, extending the selection from the mark as
   * {@link JTextComponent#moveCaretPosition} does. When the position is out of view, the view
   * is first scrolled so that its line is centered vertically. The position is clamped to the
   * document.
   *
   * @param component the text component
   * @param position the offset to move to
   */
  public static void moveCaretPositionCenter(JTextComponent component, int position) {
    Document document = component.getDocument();
    if (document == null) {
      return;
    }
    position = Math.max(0, Math.min(position, document.getLength()));
    try {
      Rectangle target = component.modelToView(position);
      Rectangle visible = component.getVisibleRect();
      if (target != null && !visible.isEmpty() &&
          (target.y < visible.y || target.y + target.height > visible.y + visible.height)) {
        // Scroll so the target line sits in the middle of the visible height.
        int y = target.y - (visible.height - target.height) / 2;
        component.scrollRectToVisible(new Rectangle(visible.x, Math.max(0, y),
                                                    visible.width, visible.height));
      }
    }
    catch (BadLocationException e) {
      // The position was clamped to the document, so this does not happen; move without scrolling.
    }
    component.moveCaretPosition(position);
  }
}
