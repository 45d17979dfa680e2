package oracle.javatools.editor.folding;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;

import org.junit.Test;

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
      return (parent == root) ? Arrays.asList(block).iterator() :
        Collections.<int[]>emptyList().iterator();
    }

    public int[] getParent(int[] child) {
      return (child == root) ? null : root;
    }

    protected int getStartOffset(int[] b) {
      return b[0];
    }

    protected int getEndOffset(int[] b) {
      return b[1];
    }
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
}
