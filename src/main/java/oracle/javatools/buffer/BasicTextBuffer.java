package oracle.javatools.buffer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.text.Segment;
import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoableEdit;

/**
 * The text buffer made by <code>TextBufferFactory</code>: the text in one
 * char array, the line starts in a sorted int array and the marks in a
 * list.
 */
class BasicTextBuffer implements TextBuffer
{
  /** The text, in chars[0, length). */
  private char[] chars = new char[16];
  private int length;

  /** lineStarts[0, lineCount) holds the start offset of each line. */
  private int[] lineStarts = new int[16];
  private int lineCount = 1;

  private final LineMap lineMap = new BufferLineMap();

  private final List<Mark> marks = new ArrayList<Mark>();

  private final CopyOnWriteArrayList<TextBufferListener> listeners =
    new CopyOnWriteArrayList<TextBufferListener>();

  private volatile int changeId;
  private volatile boolean readOnly;
  private final String eolType = System.getProperty("line.separator", "\n");

  /** Nesting depth of beginEdit, and the changes gathered meanwhile. */
  private int editDepth;
  private BufferEdit compoundEdit;

  // Lock state, guarded by the lock object.
  private final Object lock = new Object();
  private Thread writer;
  private int writeCount;
  private int waitingWriters;
  private final Map<Thread, int[]> readers = new HashMap<Thread, int[]>();
  private final CopyOnWriteArrayList<WriteLockRequestListener> writeRequestListeners =
    new CopyOnWriteArrayList<WriteLockRequestListener>();

  //------------------------------------------------------------------------
  //  READING
  //------------------------------------------------------------------------

  public int getLength()
  {
    return length;
  }

  public char getChar(int offset)
  {
    if (offset < 0 || offset >= length)
    {
      throw new IndexOutOfBoundsException("offset " + offset + ", length " + length);
    }
    return chars[offset];
  }

  public String getString(int offset, int count)
  {
    checkRange(offset, count);
    return new String(chars, offset, count);
  }

  public void getText(int offset, int count, Segment segment)
  {
    checkRange(offset, count);
    segment.array = chars;
    segment.offset = offset;
    segment.count = count;
  }

  public LineMap getLineMap()
  {
    return lineMap;
  }

  public int getChangeId()
  {
    return changeId;
  }

  //------------------------------------------------------------------------
  //  CHANGING
  //------------------------------------------------------------------------

  public UndoableEdit insert(int offset, char[] data)
  {
    writeLock();
    try
    {
      if (offset < 0 || offset > length)
      {
        throw new IndexOutOfBoundsException("offset " + offset + ", length " + length);
      }
      if (data == null || data.length == 0)
      {
        return null;
      }
      checkInsert(offset);
      char[] inserted = data.clone();
      doInsert(offset, inserted);
      return record(new Change(offset, inserted, true));
    }
    finally
    {
      writeUnlock();
    }
  }

  public UndoableEdit remove(int offset, int count)
  {
    writeLock();
    try
    {
      checkRange(offset, count);
      if (count == 0)
      {
        return null;
      }
      checkRemove(offset, count);
      char[] removed = doRemove(offset, count);
      return record(new Change(offset, removed, false));
    }
    finally
    {
      writeUnlock();
    }
  }

  /**
   * Refuses an insert at the offset by throwing GuardedException. This
   * buffer refuses none.
   */
  void checkInsert(int offset)
  {
  }

  /**
   * Refuses a removal of the range by throwing GuardedException. This
   * buffer refuses none.
   */
  void checkRemove(int offset, int count)
  {
  }

  /**
   * Called after text was removed and the marks moved, before the listeners
   * are told.
   */
  void removed(int offset, int count)
  {
  }

  /**
   * Inserts without checks or undo recording; the caller holds the write
   * lock.
   */
  private void doInsert(int offset, char[] data)
  {
    int count = data.length;

    // The text.
    if (length + count > chars.length)
    {
      char[] grown = new char[Math.max(chars.length * 2, length + count)];
      System.arraycopy(chars, 0, grown, 0, length);
      chars = grown;
    }
    System.arraycopy(chars, offset, chars, offset + count, length - offset);
    System.arraycopy(data, 0, chars, offset, count);
    length += count;

    // The line map: the starts after the line of the offset move on, and
    // each inserted newline starts a line.
    int line = findLine(offset);
    int newLines = 0;
    for (char c : data)
    {
      if (c == '\n')
      {
        newLines++;
      }
    }
    if (lineCount + newLines > lineStarts.length)
    {
      int[] grown = new int[Math.max(lineStarts.length * 2, lineCount + newLines)];
      System.arraycopy(lineStarts, 0, grown, 0, lineCount);
      lineStarts = grown;
    }
    System.arraycopy(lineStarts, line + 1, lineStarts, line + 1 + newLines,
                     lineCount - line - 1);
    for (int i = line + 1 + newLines; i < lineCount + newLines; i++)
    {
      lineStarts[i] += count;
    }
    int next = line + 1;
    for (int i = 0; i < count; i++)
    {
      if (data[i] == '\n')
      {
        lineStarts[next++] = offset + i + 1;
      }
    }
    lineCount += newLines;

    // The marks.
    synchronized (marks)
    {
      for (Mark mark : marks)
      {
        if (mark.offset > offset || (mark.offset == offset && mark.bias))
        {
          mark.offset += count;
        }
      }
    }

    nextChangeId();
    for (TextBufferListener listener : listeners)
    {
      listener.insertUpdate(this, offset, count, data);
    }
  }

  /**
   * Removes without checks or undo recording; the caller holds the write
   * lock. Answers the removed characters.
   */
  private char[] doRemove(int offset, int count)
  {
    int end = offset + count;

    // The text.
    char[] removed = new char[count];
    System.arraycopy(chars, offset, removed, 0, count);
    System.arraycopy(chars, end, chars, offset, length - end);
    length -= count;

    // The line map: the lines whose newline was removed go, and the later
    // starts move back.
    int first = findLine(offset) + 1;
    int last = first;
    while (last < lineCount && lineStarts[last] <= end)
    {
      last++;
    }
    System.arraycopy(lineStarts, last, lineStarts, first, lineCount - last);
    lineCount -= last - first;
    for (int i = first; i < lineCount; i++)
    {
      lineStarts[i] -= count;
    }

    // The marks.
    synchronized (marks)
    {
      for (Mark mark : marks)
      {
        if (mark.offset >= end)
        {
          mark.offset -= count;
        }
        else if (mark.offset > offset)
        {
          mark.offset = offset;
        }
      }
    }

    nextChangeId();
    removed(offset, count);
    for (TextBufferListener listener : listeners)
    {
      listener.removeUpdate(this, offset, count, removed);
    }
    return removed;
  }

  /**
   * Moves the change id on; it stays non-negative.
   */
  private void nextChangeId()
  {
    changeId = (changeId + 1) & Integer.MAX_VALUE;
  }

  /**
   * Answers the edit of one change, or gathers the change into the
   * compound edit and answers null.
   */
  private UndoableEdit record(Change change)
  {
    if (editDepth > 0)
    {
      compoundEdit.changes.add(change);
      return null;
    }
    BufferEdit edit = new BufferEdit(false);
    edit.changes.add(change);
    return edit;
  }

  private void checkRange(int offset, int count)
  {
    if (offset < 0 || count < 0 || offset + count > length)
    {
      throw new IndexOutOfBoundsException("range " + offset + "+" + count +
                                          ", length " + length);
    }
  }

  /**
   * Answers the line holding the offset, which is within [0, length].
   */
  private int findLine(int offset)
  {
    int low = 0;
    int high = lineCount - 1;
    while (low < high)
    {
      int middle = (low + high + 1) >>> 1;
      if (lineStarts[middle] <= offset)
      {
        low = middle;
      }
      else
      {
        high = middle - 1;
      }
    }
    return low;
  }

  public void beginEdit()
  {
    writeLock();
    try
    {
      if (editDepth++ > 0)
      {
        return;
      }
      compoundEdit = new BufferEdit(true);
    }
    finally
    {
      writeUnlock();
    }
    fireAttributeUpdate(TextBufferListener.ATTR_COMPOUND_EDIT_BEGIN);
  }

  public UndoableEdit endEdit()
  {
    BufferEdit edit;
    writeLock();
    try
    {
      if (editDepth == 0)
      {
        throw new IllegalStateException("endEdit without beginEdit");
      }
      if (--editDepth > 0)
      {
        return null;
      }
      edit = compoundEdit;
      compoundEdit = null;
    }
    finally
    {
      writeUnlock();
    }
    fireAttributeUpdate(TextBufferListener.ATTR_COMPOUND_EDIT_END);
    return edit.changes.isEmpty() ? null : edit;
  }

  //------------------------------------------------------------------------
  //  ATTRIBUTES
  //------------------------------------------------------------------------

  public boolean isReadOnly()
  {
    return readOnly;
  }

  public void setReadOnly(boolean readOnly)
  {
    if (this.readOnly != readOnly)
    {
      this.readOnly = readOnly;
      fireAttributeUpdate(TextBufferListener.ATTR_READ_ONLY);
    }
  }

  public String getEOLType()
  {
    return eolType;
  }

  private void fireAttributeUpdate(int attribute)
  {
    for (TextBufferListener listener : listeners)
    {
      listener.attributeUpdate(this, attribute);
    }
  }

  public void addTextBufferListener(TextBufferListener listener)
  {
    listeners.add(listener);
  }

  public void removeTextBufferListener(TextBufferListener listener)
  {
    listeners.remove(listener);
  }

  //------------------------------------------------------------------------
  //  MARKS
  //------------------------------------------------------------------------

  public OffsetMark addOffsetMark(int offset)
  {
    return addOffsetMark(offset, true);
  }

  public OffsetMark addOffsetMark(int offset, boolean bias)
  {
    Mark mark = new Mark(offset, bias);
    synchronized (marks)
    {
      marks.add(mark);
    }
    return mark;
  }

  public void removeOffsetMark(OffsetMark mark)
  {
    synchronized (marks)
    {
      // By identity: a mark is only ever equal to itself.
      marks.remove(mark);
    }
  }

  //------------------------------------------------------------------------
  //  LOCKING
  //------------------------------------------------------------------------

  public void readLock()
  {
    Thread thread = Thread.currentThread();
    boolean interrupted = false;
    synchronized (lock)
    {
      int[] held = readers.get(thread);
      if (held == null)
      {
        // A thread that holds no lock waits for the writer, and lets a
        // waiting writer go first.
        while (writer != thread && (writer != null || waitingWriters > 0))
        {
          try
          {
            lock.wait();
          }
          catch (InterruptedException e)
          {
            interrupted = true;
          }
        }
        held = new int[1];
        readers.put(thread, held);
      }
      held[0]++;
    }
    if (interrupted)
    {
      thread.interrupt();
    }
  }

  public void readUnlock()
  {
    Thread thread = Thread.currentThread();
    synchronized (lock)
    {
      int[] held = readers.get(thread);
      if (held == null)
      {
        throw new IllegalStateException("read lock not held");
      }
      if (--held[0] == 0)
      {
        readers.remove(thread);
        lock.notifyAll();
      }
    }
  }

  public void writeLock()
  {
    Thread thread = Thread.currentThread();
    synchronized (lock)
    {
      if (writer == thread)
      {
        writeCount++;
        return;
      }
      if (writer == null && otherReaders(thread) == 0)
      {
        writer = thread;
        writeCount = 1;
        return;
      }
      waitingWriters++;
    }

    // The listeners are told outside the monitor, so that they may use the
    // lock themselves.
    for (WriteLockRequestListener listener : writeRequestListeners)
    {
      listener.writeRequested(this);
    }

    boolean interrupted = false;
    synchronized (lock)
    {
      while (writer != null || otherReaders(thread) > 0)
      {
        try
        {
          lock.wait();
        }
        catch (InterruptedException e)
        {
          interrupted = true;
        }
      }
      waitingWriters--;
      writer = thread;
      writeCount = 1;
    }
    if (interrupted)
    {
      thread.interrupt();
    }
  }

  public void writeLock(boolean checkIfReadOnly)
  {
    writeLock();
    if (checkIfReadOnly && readOnly)
    {
      writeUnlock();
      throw new GuardedException("read-only");
    }
  }

  public void writeUnlock()
  {
    synchronized (lock)
    {
      if (writer != Thread.currentThread())
      {
        throw new IllegalStateException("write lock not held");
      }
      if (--writeCount == 0)
      {
        writer = null;
        lock.notifyAll();
      }
    }
  }

  /**
   * Answers the number of threads other than the given one that read.
   */
  private int otherReaders(Thread thread)
  {
    return readers.size() - (readers.containsKey(thread) ? 1 : 0);
  }

  public boolean addWriteLockRequestListener(WriteLockRequestListener listener)
  {
    writeRequestListeners.add(listener);
    synchronized (lock)
    {
      return waitingWriters > 0;
    }
  }

  public void removeWriteLockRequestListener(WriteLockRequestListener listener)
  {
    writeRequestListeners.remove(listener);
  }

  //------------------------------------------------------------------------
  //  INNER CLASSES
  //------------------------------------------------------------------------

  private final class BufferLineMap implements LineMap
  {
    public int getLineCount()
    {
      return lineCount;
    }

    public int getLineFromOffset(int offset)
    {
      return findLine(Math.max(0, Math.min(offset, length)));
    }

    public int getLineStartOffset(int line)
    {
      checkLine(line);
      return lineStarts[line];
    }

    public int getLineEndOffset(int line)
    {
      checkLine(line);
      return (line == lineCount - 1) ? length : lineStarts[line + 1];
    }

    private void checkLine(int line)
    {
      if (line < 0 || line >= lineCount)
      {
        throw new IndexOutOfBoundsException("line " + line + ", line count " + lineCount);
      }
    }
  }

  private static final class Mark implements OffsetMark
  {
    private volatile int offset;
    private final boolean bias;

    private Mark(int offset, boolean bias)
    {
      this.offset = offset;
      this.bias = bias;
    }

    public int getOffset()
    {
      return offset;
    }

    public void setOffset(int offset)
    {
      this.offset = offset;
    }
  }

  /**
   * One insert or removal: where, what, and which.
   */
  private static final class Change
  {
    private final int offset;
    private final char[] data;
    private final boolean isInsert;

    private Change(int offset, char[] data, boolean isInsert)
    {
      this.offset = offset;
      this.data = data;
      this.isInsert = isInsert;
    }
  }

  /**
   * The undoable edit of one or more changes. Undo applies the inverse
   * changes in reverse order, redo the changes again; neither is checked
   * against guarded regions nor recorded. A compound edit (from endEdit)
   * takes in a later compound edit of the same buffer with addEdit, so that
   * the editor can merge its edits; the edit of a single insert or removal
   * takes in none, so that an undo manager keeps those apart.
   */
  private final class BufferEdit extends AbstractUndoableEdit
  {
    private final List<Change> changes = new ArrayList<Change>();
    private final boolean compound;

    private BufferEdit(boolean compound)
    {
      this.compound = compound;
    }

    public void undo() throws CannotUndoException
    {
      super.undo();
      writeLock();
      try
      {
        for (int i = changes.size() - 1; i >= 0; i--)
        {
          Change change = changes.get(i);
          if (change.isInsert)
          {
            doRemove(change.offset, change.data.length);
          }
          else
          {
            doInsert(change.offset, change.data);
          }
        }
      }
      finally
      {
        writeUnlock();
      }
    }

    public void redo() throws CannotRedoException
    {
      super.redo();
      writeLock();
      try
      {
        for (Change change : changes)
        {
          if (change.isInsert)
          {
            doInsert(change.offset, change.data);
          }
          else
          {
            doRemove(change.offset, change.data.length);
          }
        }
      }
      finally
      {
        writeUnlock();
      }
    }

    public boolean addEdit(UndoableEdit edit)
    {
      if (!compound || !(edit instanceof BufferEdit) || !canUndo() || !edit.canUndo())
      {
        return false;
      }
      BufferEdit other = (BufferEdit) edit;
      if (!other.compound || other.owner() != owner())
      {
        return false;
      }
      changes.addAll(other.changes);
      return true;
    }

    private BasicTextBuffer owner()
    {
      return BasicTextBuffer.this;
    }
  }
}
