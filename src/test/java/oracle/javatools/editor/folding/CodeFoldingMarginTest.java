package oracle.javatools.editor.folding;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A block collapsed through the folding margin hides its lines in the editor's view.
 */
public class CodeFoldingMarginTest {
  /** One block, from the end of line 0 to the end of line 2. */
  private static final class Model
    extends CodeFoldingModel<int[]> {
    final int[] root = {0, 12};
    final int[] block = {3, 11};

    Model(ReadTextBuffer buffer) {
      super(buffer);
    }

    public int[] getRoot() {
      return root;
    }

    public Iterator<int[]> getChildren(int[] parent) {
      // Compared by identity, so only the root's own array has a child.
      return (parent == root) ? Arrays.asList(block).iterator() :
        Collections.<int[]>emptyList().iterator();
    }

    public int[] getParent(int[] child) {
      // The root has no parent; every other block is a child of the root.
      return (child == root) ? null : root;
    }

    protected int getStartOffset(int[] b) {
      return b[0];
    }

    protected int getEndOffset(int[] b) {
      return b[1];
    }
  }

  /**
   * The provider returns no popup menu; `getModel` is later cast to Model because this provider is
   * where the model is created.
   */
  private static CodeFoldingMargin<int[]> margin(BasicEditorPane editor) {
    CodeFoldingMargin<int[]> margin =
      new CodeFoldingMargin<int[]>(new CodeFoldingProvider<int[]>() {
        public CodeFoldingModel<int[]> createModel(BasicEditorPane pane) {
          return new Model(((BasicDocument)pane.getDocument()).getTextBuffer());
        }

        public JPopupMenu getPopupMenu() {
          return null;
        }
      });
    margin.attach(editor);
    return margin;
  }

  @Test(timeout = 20000)
  public void collapsedBlockHidesLines() throws Exception {
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        try {
          BasicEditorPane editor = new BasicEditorPane();
          editor.getDocument().insertString(0, "a {\n  b\n}\nc\n", null);
          // The view measures the text before the margin comes, as in a shown editor.
          editor.getPreferredSize();
          CodeFoldingMargin<int[]> margin = margin(editor);
          Model model = (Model)margin.getModel();

          margin.setExpansionState(model.block, false);
          assertTrue(editor.isLineCollapsed(1));
          margin.setExpansionState(model.block, true);
          assertFalse(editor.isLineCollapsed(1));
        } catch (Exception e) {
          throw new RuntimeException(e);
        }
      }
    });
  }

  @Test(timeout = 20000)
  public void movingOntoACollapsedLineShowsTheBlocksText() throws Exception {
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        JFrame frame = new JFrame();
        try {
          BasicEditorPane editor = new BasicEditorPane();
          editor.setText("a {\n  b\n}\nc\n");
          editor.putProperty("code-folding-enabled", Boolean.TRUE);
          CodeFoldingMargin<int[]> margin = margin(editor);
          // The margin is placed in the frame's west area and the editor fills the centre.
          frame.add(margin, "West");
          frame.add(editor);
          frame.setSize(300, 200);
          frame.setVisible(true);
          Model model = (Model)margin.getModel();
          margin.setExpansionState(model.block, false);

          // From the line of "c" onto the collapsed line: the margin shows the block at once.
          for (int offset : new int[] { 10, 0 }) {
            int y = margin.getYCoordinateFromOffset(offset) + 2;
            margin.dispatchEvent(new MouseEvent(margin, MouseEvent.MOUSE_MOVED, 0L, 0, 2, y, 0, false));
          }
          // The hover is the only window the frame owns; its first content component is an editor
          // pane holding the block's tooltip text.
          Window[] hovers = frame.getOwnedWindows();
          assertEquals(1, hovers.length);
          assertTrue(hovers[0].isVisible());
          assertEquals(model.getToolTipText(model.block),
                       ((BasicEditorPane)((JWindow)hovers[0]).getContentPane().getComponent(0)).getText());
        } catch (Exception e) {
          throw new RuntimeException(e);
        } finally {
          // Disposes the frame even when an assertion fails, so no window is left open.
          frame.dispose();
        }
      }
    });
  }
}
