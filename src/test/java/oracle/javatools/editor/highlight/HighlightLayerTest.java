/*
 * Builds a document and editor pane on the Swing event thread, then adds one range highlight and
 * two line highlights to the pane's highlight layer. It checks the fragments renderHighlights
 * produces for an offset span, including the sentinel background for the empty last line. Next it
 * edits the document to show the range moving with inserts, renders only range highlights, and
 * removes everything.
 */
package oracle.javatools.editor.highlight;

import java.awt.Color;

import javax.swing.SwingUtilities;

import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/**
 * The highlights of an editor's layer, rendered into fragments as the view paints them.
 */
public class HighlightLayerTest {
  @Test(timeout = 20000)
  public void layerRangesRenderedIntoFragments() throws Exception {
    // The check runs inside invokeAndWait so the Swing objects are touched on the event thread. A
    // failure thrown there reaches the test thread as an InvocationTargetException and fails the
    // test.
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        try {
          check();
        } catch (Exception e) {
          throw new RuntimeException(e);
        }
      }
    });
  }

  private static void check() throws Exception {
    BasicDocument document = new BasicDocument();
    document.insertString(0, "abc\ndef\n", null);
    BasicEditorPane editor = new BasicEditorPane();
    editor.setDocument(document);
    HighlightLayer layer = editor.createHighlightLayer();
    HighlightStyle range = style("range", 10, Color.yellow);
    HighlightStyle line = style("line", 20, Color.blue);
    HighlightedText text = layer.addHighlight(range, 1, 6);
    layer.addLineHighlight(line, 1);
    layer.addLineHighlight(line, 2);

    // Line 1 covers 4 to 8 with its line end; the empty last line is the sentinel.
    HighlightFragmentsList list = new HighlightFragmentsList();
    layer.renderHighlights(list, 0, 8);
    assertEquals(3, list.size());
    assertFragment(list.get(0), 1, 4, range);
    assertFragment(list.get(1), 4, 6, line);
    assertFragment(list.get(2), 6, 8, line);
    // The highlighted empty last line yields no fragment and is reported as the sentinel
    // background instead.
    assertSame(line, list.getSentinelBackground());

    // The range follows an insert before it; text typed at its end stays outside.
    document.insertString(0, "xx", null);
    document.insertString(8, "y", null);
    // Inserting two characters at 0 moves 1-6 to 3-8; the "y" inserted at 8, the range's end,
    // leaves the end at 8.
    assertEquals(3, text.getStartOffset());
    assertEquals(8, text.getEndOffset());

    // Only ranges, cut to the rendered text.
    list.clear();
    // The RANGE_HIGHLIGHTS mask excludes the line highlights. The range, now 3-8, is cut to the
    // requested 4-6, and there is no sentinel.
    layer.renderHighlights(list, HighlightLayer.RANGE_HIGHLIGHTS, 4, 6);
    assertEquals(1, list.size());
    assertFragment(list.get(0), 4, 6, range);
    assertNull(list.getSentinelBackground());

    layer.removeHighlight(text);
    layer.removeAllHighlights();
    // After the single range is removed, removeAllHighlights also clears the two line highlights,
    // leaving the layer empty.
    assertFalse(layer.hasHighlights());
  }

  private static HighlightStyle style(String name, int priority, Color background) {
    // Only a background colour is set; the foreground stays null.
    return new HighlightStyle(name, name, priority, null, background,
                              HighlightStyle.NO_FONT_STYLE, null, null);
  }

  private static void assertFragment(HighlightFragment fragment, int start, int end,
                                     HighlightStyle background) {
    assertEquals(start, fragment.startOffset);
    assertEquals(end, fragment.endOffset);
    assertSame(background, fragment.backgroundStyle);
  }
}
