package oracle.javatools.controls;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.PointerInfo;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;

import oracle.javatools.editor.BasicEditorPane;

/**
 * The peek: a small window, beside a margin of an editor, that shows some lines of the editor as
 * the editor draws them, under the messages of the marks that the mouse is on. One peek is shown
 * at a time.
 */
public final class EditorPeekPopup {
  /**
   * Whether margins offer peeks. Off by default; a margin reads it when it is installed.
   */
  public static boolean editorPeek = false;

  private static JWindow window;
  private static Object shownKey;

  private EditorPeekPopup() {
  }

  /**
   * Tells whether a peek is showing.
   *
   * @return true while a peek is on screen
   */
  public static boolean isShowing() {
    return window != null && window.isVisible();
  }

  /**
   * Shows a peek of lines with no messages, framed in a color.
   *
   * @see #showPopup(Integer, BasicEditorPane, String[], Rectangle, int, int, int, Color[], int, int)
   */
  public static void showPopup(Integer key, BasicEditorPane editor, String[] messages,
                               Rectangle sourceRect, int startLine, int endLine, int lineHeight,
                               Color color, int gap, int width) {
    showPopup(key, editor, messages, sourceRect, startLine, endLine, lineHeight,
              new Color[] { color }, gap, width);
  }

  /**
   * Shows a peek, replacing the one showing unless that one was shown for the same key.
   *
   * @param key what the peek is for; asking again with an equal key keeps the peek showing
   * @param editor the editor whose lines are shown
   * @param messages the messages shown above the lines, or null for none
   * @param sourceRect the rectangle, in screen coordinates, that the peek is for; the peek is
   *   shown to its left, at its height
   * @param startLine the first line shown, from 0 (lower values count as 0)
   * @param endLine the last line shown, from 0
   * @param lineHeight the height of a line of the editor
   * @param colors the color of each message, drawn as a box before it; the first also frames the
   *   peek
   * @param gap the space, in pixels, around and between the parts of the peek
   * @param width the width of the peek, in pixels
   */
  public static void showPopup(Integer key, BasicEditorPane editor, String[] messages,
                               Rectangle sourceRect, int startLine, int endLine, int lineHeight,
                               Color[] colors, int gap, int width) {
    if (isShowing() && key != null && key.equals(shownKey)) {
      return;
    }
    hidePopup(true);

    startLine = Math.max(0, startLine);
    endLine = Math.max(startLine, Math.min(endLine, editor.getLineCount() - 1));
    Color frame = (colors != null && colors.length > 0 && colors[0] != null) ? colors[0]
                                                                              : Color.GRAY;

    JPanel content = new JPanel(new BorderLayout(0, gap));
    content.setBackground(editor.getBackground());
    content.setBorder(BorderFactory.createCompoundBorder(
        BorderFactory.createLineBorder(frame.darker()),
        BorderFactory.createEmptyBorder(gap, gap, gap, gap)));
    if (messages != null && messages.length > 0) {
      JPanel messagePanel = new JPanel();
      messagePanel.setLayout(new BoxLayout(messagePanel, BoxLayout.Y_AXIS));
      messagePanel.setOpaque(false);
      for (int i = 0; i < messages.length; i++) {
        Color color = (colors != null && i < colors.length) ? colors[i] : null;
        JLabel label = new JLabel(toLines(messages[i]), new ColorBox(color, lineHeight / 2),
                                  JLabel.LEADING);
        label.setIconTextGap(gap + 2);
        messagePanel.add(label);
      }
      content.add(messagePanel, BorderLayout.NORTH);
    }
    content.add(new LinesView(editor, startLine, endLine, lineHeight, width - 2 * gap - 2),
                BorderLayout.CENTER);

    window = new JWindow(SwingUtilities.getWindowAncestor(editor));
    window.setFocusableWindowState(false);
    window.getContentPane().add(content);
    window.pack();
    window.getRootPane().addMouseListener(new MouseAdapter() {
      @Override
      public void mouseExited(MouseEvent e) {
        hidePopup(false);
      }
    });
    window.setLocation(locate(window.getSize(), sourceRect, gap, editor));
    shownKey = key;
    window.setVisible(true);
  }

  /**
   * Hides the peek, if one is showing.
   *
   * @param force false to keep the peek while the mouse is on it, so that the mouse can move onto
   *   it; true to hide it in any case
   */
  public static void hidePopup(boolean force) {
    if (window == null) {
      return;
    }
    if (!force && window.isVisible()) {
      PointerInfo pointer = MouseInfo.getPointerInfo();
      if (pointer != null && window.getBounds().contains(pointer.getLocation())) {
        return;
      }
    }
    window.setVisible(false);
    window.dispose();
    window = null;
    shownKey = null;
  }

  /**
   * Returns a message with more than one line as HTML that shows each of them.
   */
  private static String toLines(String message) {
    if (message == null || message.indexOf('\n') < 0) {
      return message;
    }
    String html = message.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    return "<html>" + html.replace("\n", "<br>");
  }

  /**
   * Places a peek of the given size left of the source rectangle, top aligned with it, and moved
   * back onto the screen where it would cross an edge.
   */
  private static Point locate(Dimension size, Rectangle sourceRect, int gap, JComponent editor) {
    Point p = new Point(sourceRect.x - size.width - gap, sourceRect.y);
    GraphicsConfiguration config = editor.getGraphicsConfiguration();
    if (config != null) {
      Rectangle screen = config.getBounds();
      p.x = Math.max(screen.x, Math.min(p.x, screen.x + screen.width - size.width));
      p.y = Math.max(screen.y, Math.min(p.y, screen.y + screen.height - size.height));
    }
    return p;
  }

  /**
   * Draws a range of the editor's lines, as the editor itself draws them.
   */
  private static final class LinesView extends JComponent {
    private final BasicEditorPane editor;
    private final int top;
    private final int height;

    LinesView(BasicEditorPane editor, int startLine, int endLine, int lineHeight, int width) {
      this.editor = editor;
      int top = 0;
      int bottom = lineHeight;
      try {
        Rectangle first = editor.modelToView(editor.getLineStartOffset(startLine));
        Rectangle last = editor.modelToView(editor.getLineStartOffset(endLine));
        if (first != null && last != null) {
          top = first.y;
          bottom = last.y + lineHeight;
        }
      }
      catch (BadLocationException e) {
        // The lines were clamped to the document; keep one line from the top.
      }
      this.top = top;
      this.height = Math.max(lineHeight, bottom - top);
      setPreferredSize(new Dimension(Math.max(width, 1), height));
    }

    @Override
    protected void paintComponent(Graphics g) {
      Graphics2D g2 = (Graphics2D) g.create();
      try {
        g2.clipRect(0, 0, getWidth(), height);
        g2.translate(0, -top);
        editor.print(g2);
      }
      finally {
        g2.dispose();
      }
    }
  }

  /**
   * A square of a message's color, outlined a shade darker.
   */
  private static final class ColorBox implements Icon {
    private final Color color;
    private final int size;

    ColorBox(Color color, int size) {
      this.color = color;
      this.size = Math.max(size, 6);
    }

    public int getIconWidth() {
      return size;
    }

    public int getIconHeight() {
      return size;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
      if (color == null) {
        return;
      }
      g.setColor(color);
      g.fillRect(x, y, size, size);
      g.setColor(color.darker());
      g.drawRect(x, y, size - 1, size - 1);
    }
  }
}
