package oracle.javatools.editor.folding;

import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;

/**
 * Fades a block of an editor out of view while it is expanded or collapsed: the rows of the
 * block are captured as they look before the change and laid over the editor, growing
 * transparent until the new look shows.
 */
final class FoldingFader {
  /** Length of the fade. */
  private static final int FADE_MILLIS = 250;

  /** Time between two steps of the fade. */
  private static final int STEP_MILLIS = 25;

  private FoldingFader() {
  }

  /**
   * Starts the fade of a block that is about to be expanded or collapsed. Nothing happens for
   * an editor that is not shown or a block that is out of view.
   *
   * @param model the model of the block, which still holds the state before the change
   * @param block the block
   * @param offsets the start and end offsets of the block
   * @param editor the editor that shows the block
   */
  static <B> void fadeBlock(CodeFoldingModel<B> model, B block, int[] offsets,
                            JTextComponent editor) {
    JRootPane rootPane = SwingUtilities.getRootPane(editor);
    if (rootPane == null || !editor.isShowing()) {
      return;
    }

    Rectangle area;
    try {
      Rectangle startRect = editor.modelToView(offsets[0]);
      // A collapsed block shows on the row where it starts.
      Rectangle endRect = model.isExpanded(block) ? editor.modelToView(offsets[1]) : startRect;
      if (startRect == null || endRect == null) {
        return;
      }
      area = new Rectangle(0, startRect.y, editor.getWidth(),
                           endRect.y + endRect.height - startRect.y);
    } catch (BadLocationException e) {
      return;
    }
    area = area.intersection(editor.getVisibleRect());
    if (area.isEmpty()) {
      return;
    }

    final BufferedImage image =
      new BufferedImage(area.width, area.height, BufferedImage.TYPE_INT_ARGB);
    Graphics2D imageGraphics = image.createGraphics();
    imageGraphics.translate(-area.x, -area.y);
    imageGraphics.setClip(area);
    editor.paint(imageGraphics);
    imageGraphics.dispose();

    final JLayeredPane layeredPane = rootPane.getLayeredPane();
    final Overlay overlay = new Overlay(image);
    overlay.setBounds(SwingUtilities.convertRectangle(editor, area, layeredPane));
    layeredPane.add(overlay, JLayeredPane.POPUP_LAYER);

    final long start = System.currentTimeMillis();
    final Timer timer = new Timer(STEP_MILLIS, null);
    timer.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed >= FADE_MILLIS) {
          timer.stop();
          Rectangle bounds = overlay.getBounds();
          layeredPane.remove(overlay);
          layeredPane.repaint(bounds);
        } else {
          overlay.alpha = 1f - (float)elapsed / FADE_MILLIS;
          overlay.repaint();
        }
      }
    });
    timer.start();
  }

  /**
   * Paints the captured rows with the current opacity.
   */
  private static final class Overlay
    extends JComponent {
    private final BufferedImage image;
    private float alpha = 1f;

    private Overlay(BufferedImage image) {
      this.image = image;
    }

    protected void paintComponent(Graphics g) {
      Graphics2D g2 = (Graphics2D)g.create();
      g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
      g2.drawImage(image, 0, 0, null);
      g2.dispose();
    }
  }
}
