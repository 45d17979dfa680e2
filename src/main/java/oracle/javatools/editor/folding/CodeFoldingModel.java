package oracle.javatools.editor.folding;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.swing.event.EventListenerList;

import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.ReadTextBuffer;

/**
 * The foldable blocks of a text and which of them are collapsed. The blocks, of type B, form
 * a tree under a root that stands for the whole text; a subclass, made by a
 * {@link CodeFoldingProvider}, says what the blocks are and where they lie. This class keeps
 * the expansion state (blocks start expanded), the listeners and the lock.
 * <p>
 * Readers hold the read lock while they walk the blocks. A subclass changes its blocks under
 * the write lock and then calls {@link #fireStructureChanged()}.
 *
 * @param <B> the type of the blocks
 */
public abstract class CodeFoldingModel<B> {
  private final ReadTextBuffer textBuffer;
  private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
  private final Set<B> collapsedBlocks = new HashSet<B>();
  private final EventListenerList listenerList = new EventListenerList();

  /**
   * @param textBuffer the text whose blocks this model holds
   */
  protected CodeFoldingModel(ReadTextBuffer textBuffer) {
    this.textBuffer = textBuffer;
  }

  /**
   * Answers the root block, which stands for the whole text and is never folded, or null if
   * the text has no blocks.
   */
  public abstract B getRoot();

  /**
   * Answers the blocks directly inside a block, in text order.
   */
  public abstract Iterator<B> getChildren(B block);

  /**
   * Answers the block directly around a block, or null for the root.
   */
  public abstract B getParent(B block);

  /**
   * Answers the offset where the block starts.
   */
  protected abstract int getStartOffset(B block);

  /**
   * Answers the offset where the block ends.
   */
  protected abstract int getEndOffset(B block);

  /**
   * Answers the start and end offsets of a block in an array, the one given or, if that is
   * null, a new one.
   */
  public int[] getTextOffsets(B block, int[] offsets) {
    if (offsets == null) {
      offsets = new int[2];
    }
    offsets[0] = getStartOffset(block);
    offsets[1] = getEndOffset(block);
    return offsets;
  }

  public boolean isExpanded(B block) {
    synchronized (collapsedBlocks) {
      return !collapsedBlocks.contains(block);
    }
  }

  /**
   * Expands or collapses a block. Listeners are not told; the folding margin tells its own.
   */
  public void setExpanded(B block, boolean expanded) {
    synchronized (collapsedBlocks) {
      if (expanded) {
        collapsedBlocks.remove(block);
      } else {
        collapsedBlocks.add(block);
      }
    }
  }

  /**
   * Answers the collapsed blocks that no collapsed block encloses, in text order. These are
   * the blocks that hide text.
   */
  public List<B> getCollapsedBlocks() {
    List<B> blocks = new ArrayList<B>();
    B root = getRoot();
    if (root != null) {
      addCollapsedBlocks(root, blocks);
    }
    return blocks;
  }

  /**
   * Answers the innermost block that contains the offset, from its start up to its end, or
   * null if no block below the root does.
   */
  public B getSmallestEnclosingBlock(int offset) {
    B root = getRoot();
    B enclosing = null;
    B parent = root;
    while (parent != null) {
      B found = null;
      for (Iterator<B> it = getChildren(parent); it.hasNext(); ) {
        B child = it.next();
        if (getStartOffset(child) <= offset && offset < getEndOffset(child)) {
          found = child;
          break;
        }
      }
      if (found != null) {
        enclosing = found;
      }
      parent = found;
    }
    return enclosing;
  }

  /**
   * Answers the first block, in text order and outer blocks first, that starts on the line,
   * or null if none does.
   */
  public B getFirstBlockAtLine(int line) {
    B root = getRoot();
    return (root == null) ? null : findFirstBlockAtLine(root, line, textBuffer.getLineMap());
  }

  /**
   * Answers the text of a block, to show for it while it is collapsed.
   */
  public String getToolTipText(B block) {
    textBuffer.readLock();
    try {
      int start = getStartOffset(block);
      int end = Math.min(getEndOffset(block), textBuffer.getLength());
      return textBuffer.getString(start, Math.max(0, end - start));
    } finally {
      textBuffer.readUnlock();
    }
  }

  public void readLock() {
    lock.readLock().lock();
  }

  public void readUnlock() {
    lock.readLock().unlock();
  }

  /**
   * Locks the model for a change of its blocks.
   */
  protected void writeLock() {
    lock.writeLock().lock();
  }

  protected void writeUnlock() {
    lock.writeLock().unlock();
  }

  public void addCodeFoldingModelListener(CodeFoldingModelListener listener) {
    listenerList.add(CodeFoldingModelListener.class, listener);
  }

  public void removeCodeFoldingModelListener(CodeFoldingModelListener listener) {
    listenerList.remove(CodeFoldingModelListener.class, listener);
  }

  /**
   * Tells the listeners that the blocks have changed. Blocks that are gone lose their
   * collapsed state.
   */
  protected void fireStructureChanged() {
    readLock();
    try {
      Set<B> blocks = new HashSet<B>();
      B root = getRoot();
      if (root != null) {
        addAllBlocks(root, blocks);
      }
      synchronized (collapsedBlocks) {
        collapsedBlocks.retainAll(blocks);
      }
    } finally {
      readUnlock();
    }

    CodeFoldingModelEvent event = new CodeFoldingModelEvent(this);
    Object[] listeners = listenerList.getListenerList();
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == CodeFoldingModelListener.class) {
        ((CodeFoldingModelListener)listeners[i + 1]).structureChanged(event);
      }
    }
  }

  private void addCollapsedBlocks(B parent, List<B> blocks) {
    for (Iterator<B> it = getChildren(parent); it.hasNext(); ) {
      B child = it.next();
      if (isExpanded(child)) {
        addCollapsedBlocks(child, blocks);
      } else {
        blocks.add(child);
      }
    }
  }

  private void addAllBlocks(B parent, Set<B> blocks) {
    for (Iterator<B> it = getChildren(parent); it.hasNext(); ) {
      B child = it.next();
      blocks.add(child);
      addAllBlocks(child, blocks);
    }
  }

  private B findFirstBlockAtLine(B parent, int line, LineMap lineMap) {
    for (Iterator<B> it = getChildren(parent); it.hasNext(); ) {
      B child = it.next();
      int startLine = lineMap.getLineFromOffset(getStartOffset(child));
      if (startLine == line) {
        return child;
      }
      if (startLine > line) {
        // Later blocks start further down.
        return null;
      }
      if (lineMap.getLineFromOffset(getEndOffset(child)) >= line) {
        // A block inside may start on the line; if none does, one that follows this block on
        // its last line may.
        B found = findFirstBlockAtLine(child, line, lineMap);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
