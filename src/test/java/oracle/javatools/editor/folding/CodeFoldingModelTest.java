package oracle.javatools.editor.folding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The expansion state of a folding model over a tree of blocks.
 */
public class CodeFoldingModelTest {
  /** Blocks are offset pairs; the children of each block are listed in a map. */
  private static final class Model
    extends CodeFoldingModel<int[]> {
    final int[] root = {0, 33};
    final int[] outer = {0, 20};
    final int[] inner = {6, 12};
    final int[] last = {21, 33};
    List<int[]> rootChildren = new ArrayList<int[]>(Arrays.asList(outer, last));

    Model(TextBuffer buffer) {
      super(buffer);
    }

    public int[] getRoot() {
      return root;
    }

    public Iterator<int[]> getChildren(int[] block) {
      List<int[]> children = (block == root) ? rootChildren :
        (block == outer) ? Arrays.asList(inner) : new ArrayList<int[]>();
      return children.iterator();
    }

    public int[] getParent(int[] block) {
      return (block == inner) ? outer : (block == root) ? null : root;
    }

    protected int getStartOffset(int[] block) {
      return block[0];
    }

    protected int getEndOffset(int[] block) {
      return block[1];
    }

    void dropLast() {
      rootChildren.remove(last);
      fireStructureChanged();
    }
  }

  @Test
  public void collapsedBlocksAndLookups() {
    TextBuffer buffer = TextBufferFactory.createTextBuffer();
    // Lines start at 0, 6, 21 and 30.
    buffer.insert(0, "line0\nline1 ... end.\nlast end\nend".toCharArray());
    Model model = new Model(buffer);

    model.setExpanded(model.inner, false);
    model.setExpanded(model.outer, false);
    model.setExpanded(model.last, false);
    // A collapsed block inside a collapsed one hides no more text, so only outer ones count.
    assertEquals(Arrays.asList(model.outer, model.last), model.getCollapsedBlocks());
    model.setExpanded(model.outer, true);
    assertEquals(Arrays.asList(model.inner, model.last), model.getCollapsedBlocks());

    assertSame(model.inner, model.getSmallestEnclosingBlock(6));
    assertSame(model.outer, model.getSmallestEnclosingBlock(12));
    assertSame(model.inner, model.getFirstBlockAtLine(1));
    assertSame(model.last, model.getFirstBlockAtLine(2));
    assertNull(model.getFirstBlockAtLine(3));

    // A block that is gone loses its collapsed state.
    model.dropLast();
    assertTrue(model.isExpanded(model.last));
  }
}
