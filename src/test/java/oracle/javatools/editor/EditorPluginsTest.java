/*
 * Tests the plug-ins and margins that attach to a shown BasicEditorPane: the line gutter, brace
 * matching, find highlighting, guarded highlighting, the file overview margin and the overview
 * label tip. Each step runs through onEdt on the event thread, and the step's failure is rethrown
 * on the test thread. Checks either read background style names from the pane's highlight layers
 * or paint a component into an image and count pixels. Where a plug-in reacts to a change later on
 * the event thread, the change ends one onEdt call and the check starts the next; brace matching
 * is polled until its style appears.
 */
package oracle.javatools.editor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import oracle.javatools.buffer.GuardedTextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.editor.gutter.GutterColumn;
import oracle.javatools.editor.gutter.GutterColumnListener;
import oracle.javatools.editor.gutter.GutterMark;
import oracle.javatools.editor.gutter.LineGutterPlugin;
import oracle.javatools.editor.highlight.HighlightFragmentsList;
import oracle.javatools.editor.highlight.HighlightLayer;
import oracle.javatools.editor.plugins.BraceMatchingPlugin;
import oracle.javatools.editor.plugins.FindHighlightPlugin;
import oracle.javatools.editor.plugins.GuardedHighlightPlugin;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The plug-ins and margins that install on an editor pane, on a pane shown in a window.
 */
public class EditorPluginsTest {
  /**
   * Unlike Runnable, a body may throw checked exceptions such as BadLocationException.
   */
  private interface Body {
    void run() throws Exception;
  }

  private JFrame frame;
  private BasicEditorPane pane;
  private LineGutterPlugin gutter;
  private FileOverviewMargin margin;

  @After
  public void close() throws Exception {
    onEdt(() -> frame.dispose());
  }

  /**
   * The body's failure is caught on the event thread and rethrown here as the Exception or Error
   * it was, not wrapped in InvocationTargetException, so assertion messages reach JUnit unchanged.
   */
  private static void onEdt(final Body body) throws Exception {
    final Throwable[] failure = new Throwable[1];
    SwingUtilities.invokeAndWait(() -> {
      try {
        body.run();
      } catch (Throwable t) {
        failure[0] = t;
      }
    });
    if (failure[0] instanceof Exception) throw (Exception) failure[0];
    if (failure[0] != null) throw (Error) failure[0];
  }

  /** Shows a pane, on a guarded buffer when asked, with the text, in a scrolled window. */
  private void show(String text, boolean guarded) {
    pane = new BasicEditorPane();
    // For the guarded case, the document is replaced by one on a guarded buffer before the text is
    // set.
    if (guarded) pane.setDocument(new BasicDocument(TextBufferFactory.createGuardedTextBuffer()));
    pane.setText(text);
    frame = new JFrame("plug-ins");
    frame.add(new JScrollPane(pane));
    frame.setSize(400, 400);
    frame.setVisible(true);
  }

  /** The names of the highlight styles over an offset, from every layer of the pane. */
  private static List<String> stylesAt(BasicEditorPane pane, int offset) {
    // Each layer renders its fragments for the one-character range [offset, offset + 1), and only
    // background style names are kept; the list is empty when no layer highlights that character.
    List<String> names = new ArrayList<String>();
    for (Iterator<HighlightLayer> it = pane.getHighlightLayers(); it.hasNext(); ) {
      HighlightFragmentsList list = new HighlightFragmentsList();
      it.next().renderHighlights(list, offset, offset + 1);
      for (int i = 0; i < list.size(); i++)
        if (list.get(i).backgroundStyle != null) names.add(list.get(i).backgroundStyle.getName());
    }
    return names;
  }

  private static BufferedImage paint(JComponent c) {
    BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
    Graphics g = image.getGraphics();
    g.setClip(0, 0, c.getWidth(), c.getHeight());
    c.paint(g);
    g.dispose();
    return image;
  }

  /**
   * Counts the pixels of a color, or of any color but the background when color is null, left of
   * the border on the right.
   */
  private static int count(BufferedImage image, Rectangle band, Color color) {
    return count(image, band.y, band.height, color);
  }

  private static int count(BufferedImage image, int y, int height, Color color) {
    // The background is taken from the bottom-left pixel; columns stop two short of the width to
    // leave out the right border. Rows are clamped to the image, so a band at y = -5 with height
    // 10 scans rows 0 to 4.
    int background = image.getRGB(0, image.getHeight() - 1), n = 0;
    for (int x = 0; x < image.getWidth() - 2; x++)
      for (int row = Math.max(0, y); row < Math.min(y + height, image.getHeight()); row++) {
        int rgb = image.getRGB(x, row);
        if (color == null ? rgb != background : rgb == color.getRGB()) n++;
      }
    return n;
  }

  private static Rectangle row(BasicEditorPane pane, int line) throws Exception {
    // Lines here count from 1: row(pane, 3) is the rectangle at the start of line index 2.
    return pane.modelToView(pane.getLineStartOffset(line - 1));
  }

  private static MouseEvent mouse(Component c, int id, int x, int y) {
    return new MouseEvent(c, id, System.currentTimeMillis(), InputEvent.BUTTON1_MASK, x, y, 1, false,
                          MouseEvent.BUTTON1);
  }

  @Test(timeout = 20000)
  public void lineGutterNumbersLinesMovesMarksAndReportsClicks() throws Exception {
    // The gutter takes in each edit later on the event thread, so every edit ends a step.
    final List<String> events = new ArrayList<String>();
    final GutterMark[] mark = new GutterMark[1];
    onEdt(() -> {
      show("a\nb\nc", false);
      gutter = new LineGutterPlugin();
      pane.installPlugin(gutter);
      ((JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, pane)).setRowHeaderView(gutter);
      frame.validate();
    });
    onEdt(() -> {
      // Line 3 is the last: a number on its row, none below.
      assertTrue(count(paint(gutter), row(pane, 3), null) > 0);
      assertEquals(0, count(paint(gutter), row(pane, 3).y + row(pane, 3).height, row(pane, 3).height, null));
      // Two lines inserted at the top make a fifth line, whose number is checked in the next step.
      pane.getDocument().insertString(0, "x\ny\n", null);
    });
    onEdt(() -> {
      assertTrue(count(paint(gutter), row(pane, 5), null) > 0);
      pane.getDocument().remove(0, 4);
    });
    onEdt(() -> {
      assertEquals(0, count(paint(gutter), row(pane, 3).y + row(pane, 3).height, row(pane, 3).height, null));
      GutterColumn column = gutter.createGutterColumn("marks", new GutterColumnListener() {
        public void markClicked(GutterMark mark, int line, MouseEvent event) {}
        public void markMoved(GutterMark mark, int oldLine, int newLine) {
          events.add("moved " + oldLine + ">" + newLine);
        }
        public void markRemoved(GutterMark mark, int line) {}
        public String getMarkToolTip(GutterMark mark, MouseEvent event) { return null; }
      });
      mark[0] = column.addGutterMark(2, new Icon() {
        public void paintIcon(Component c, Graphics g, int x, int y) {
          g.setColor(Color.MAGENTA);
          g.fillRect(x, y, 8, 8);
        }
        public int getIconWidth() { return 8; }
        public int getIconHeight() { return 8; }
      }, null, 0, 0);
    });
    onEdt(() -> {
      assertTrue(count(paint(gutter), row(pane, 2), Color.MAGENTA) > 0);
      pane.getDocument().insertString(0, "new\n", null);
    });
    onEdt(() -> {
      assertEquals(3, mark[0].getLine());
      assertEquals("[moved 2>3]", events.toString());
      // The magenta moves from row 2 to row 3.
      assertEquals(0, count(paint(gutter), row(pane, 2), Color.MAGENTA));
      assertTrue(count(paint(gutter), row(pane, 3), Color.MAGENTA) > 0);

      gutter.addGutterClickListener((g, line, event) -> events.add("clicked " + line));
      int y = row(pane, 4).y + 2;
      gutter.dispatchEvent(mouse(gutter, MouseEvent.MOUSE_PRESSED, gutter.getWidth() / 2, y));
      gutter.dispatchEvent(mouse(gutter, MouseEvent.MOUSE_RELEASED, gutter.getWidth() / 2, y));
      assertEquals("[moved 2>3, clicked 4]", events.toString());
    });
  }

  @Test(timeout = 20000)
  public void braceMatchingHighlightsThePairAtTheCaretAndAMismatch() throws Exception {
    onEdt(() -> {
      show("x(y)z\n(w", false);
      pane.installPlugin(new BraceMatchingPlugin());
      // The caret sits just after the "(" at offset 1, so the pair at 1 and 3 should be marked as
      // a match.
      pane.setCaretPosition(2);
    });
    awaitStyle(3, BraceMatchingPlugin.HIGHLIGHT_BRACE_MATCH1);
    onEdt(() -> assertTrue(stylesAt(pane, 1).contains(BraceMatchingPlugin.HIGHLIGHT_BRACE_MATCH1)));
    // The caret goes just after the "(" at 6, which has no closing brace; that gives a mismatch at
    // 6 and clears the earlier highlight at 3.
    onEdt(() -> pane.setCaretPosition(7));
    awaitStyle(6, BraceMatchingPlugin.HIGHLIGHT_BRACE_MISMATCH);
    onEdt(() -> assertTrue(stylesAt(pane, 3).isEmpty()));
  }

  /** Waits until the brace matching task, which runs after a delay, has highlighted. */
  private void awaitStyle(final int offset, final String style) throws Exception {
    final boolean[] found = new boolean[1];
    // Polls every 50 ms with no limit of its own; only the test timeout ends a wait for a style
    // that never appears.
    while (!found[0]) {
      Thread.sleep(50);
      onEdt(() -> found[0] = stylesAt(pane, offset).contains(style));
    }
  }

  @Test(timeout = 20000)
  public void findHighlightsEveryOccurrenceAndClears() throws Exception {
    onEdt(() -> {
      show("ab xab Ab ab", false);
      FindHighlightPlugin find = new FindHighlightPlugin();
      pane.installPlugin(find);
      assertEquals(4, find.findText("ab", 1, true, true, true, true));
      String style = FindHighlightPlugin.getFindHighlightStyle().getName();
      // The offsets checked cover both characters of the matches at 0, 4 and 10.
      for (int offset : new int[] { 0, 1, 4, 5, 10, 11 })
        assertTrue("at " + offset, stylesAt(pane, offset).contains(style));
      for (int offset : new int[] { 2, 3, 7 })
        assertFalse("at " + offset, stylesAt(pane, offset).contains(style));
      // After clearing, no layer has any background style at offset 0.
      find.clearFindHighlighting();
      assertTrue(stylesAt(pane, 0).isEmpty());
    });
  }

  @Test(timeout = 20000)
  public void guardedRegionsAreHighlightedAndRefuseEdits() throws Exception {
    onEdt(() -> {
      show("one\ntwo\nthree", true);
      pane.installPlugin(new GuardedHighlightPlugin());
      ((GuardedTextBuffer) ((BasicDocument) pane.getDocument()).getTextBuffer()).guard(4, 3);
      // Offset 5 lies in the guarded range and gets the guarded style; offset 1 gets no style.
      assertTrue(stylesAt(pane, 5).contains(GuardedHighlightPlugin.GUARDED_HIGHLIGHT_NAME));
      assertTrue(stylesAt(pane, 1).isEmpty());
      pane.setCaretPosition(5);
      ((BasicEditorKit) pane.getEditorKit()).findAction("default-typed")
        .actionPerformed(new ActionEvent(pane, ActionEvent.ACTION_PERFORMED, "!"));
      assertEquals("one\ntwo\nthree", pane.getText());
    });
  }

  @Test(timeout = 20000)
  public void fileOverviewMarginShowsMarksSummarizesAndNavigates() throws Exception {
    onEdt(() -> {
      StringBuilder text = new StringBuilder();
      for (int i = 1; i <= 20; i++) text.append("line ").append(i).append('\n');
      show(text.toString(), false);
      margin = new FileOverviewMargin();
      pane.installPlugin(margin);
      frame.add(margin, BorderLayout.EAST);
      frame.validate();
    });
    // The margin takes its height from the resize event, once it has been dispatched.
    onEdt(() -> {
      // Registers a color per mark type, the error type red at high priority, so each mark can be
      // found by color in the painted margin.
      FileOverviewMargin.setMarkColor("test-error", FileOverviewMargin.PRIORITY_HIGH, Color.RED);
      FileOverviewMargin.setMarkColor("test-warning", Color.ORANGE);
      margin.startAnalysis("check", "Checking");
      // Marks are given here by line number counted from 1; the click below lands on line index 4
      // for the 5 passed here.
      margin.addMark("test-error", 5, mark(2, "Missing semicolon"));
      margin.addMark("test-warning", 12, mark(1, "Unused variable"));
      margin.stopAnalysis("check");

      BufferedImage image = paint(margin);
      int x = margin.getWidth() / 2, errorY = -1;
      // Below the summary block, the first red row is the error mark.
      for (int y = 16; y < image.getHeight() && errorY < 0; y++)
        if (image.getRGB(x, y) == Color.RED.getRGB()) errorY = y;
      assertTrue(errorY > 0);
      assertTrue(count(image, 16, image.getHeight(), Color.ORANGE) > 0);
      // The tooltip over the summary block at the top reports that the analysis is done and that
      // the file has errors.
      assertEquals("Analysis completed.\nThere are errors in this file.",
                   margin.getToolTipText(mouse(margin, MouseEvent.MOUSE_MOVED, x, 6)));
      assertEquals("Missing semicolon", margin.getToolTipText(mouse(margin, MouseEvent.MOUSE_MOVED, x, errorY)));
      // Clicking the red error row moves the caret to the start of line index 4, the line of the
      // error mark.
      margin.dispatchEvent(mouse(margin, MouseEvent.MOUSE_CLICKED, x, errorY));
      assertEquals(pane.getLineStartOffset(4), pane.getCaretPosition());
    });
  }

  @Test(timeout = 20000)
  public void overviewLabelMarkTipShowsItsText() throws Exception {
    onEdt(() -> {
      show("one\ntwo\n", false);
      BasicEditorOverview overview = new BasicEditorOverview(pane);
      BasicEditorOverviewLabelMark mark = new BasicEditorOverviewLabelMark(pane, 4, 7, 1f, Color.RED);
      mark.setText("Label");
      overview.addMark(mark);
      // Given the label mark at offset 4, the tip provider returns a JLabel that shows the mark's
      // text.
      JComponent tip = new BasicEditorOverviewTipProvider(pane)
        .getInfoTip(overview, 4, Collections.singletonList((BasicEditorOverviewMark) mark));
      assertEquals("Label", ((JLabel) tip).getText());
    });
  }

  /**
   * Marks made here report selection start -1 and length 0; their tooltip is the given message.
   */
  private static FileOverviewMark mark(final int severity, final String message) {
    return new FileOverviewMark() {
      public int getSeverity() { return severity; }
      public int getSelectionStart() { return -1; }
      public int getSelectionLength() { return 0; }
      public String getToolTipText(MouseEvent event) { return message; }
    };
  }
}
