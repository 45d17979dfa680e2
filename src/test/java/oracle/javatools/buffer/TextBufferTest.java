/*
 * Exercises a TextBuffer from TextBufferFactory with JUnit: edits and change ids, the live line
 * map, offset marks, listener notification, compound undoable edits, guarded regions and locking.
 * The buffer helper inserts the starting text as an ordinary edit, and text reads the whole
 * content back. Recorder turns each callback into one string in call order, so tests can check
 * which notifications came and in what sequence. Each test builds its own buffer, so no state
 * passes between tests.
 */
package oracle.javatools.buffer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.text.Segment;
import javax.swing.undo.UndoableEdit;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class TextBufferTest
{
  /** Records each callback as one line. */
  private static final class Recorder implements TextBufferListener, GuardedTextBufferListener
  {
    final List<String> calls = new ArrayList<String>();

    public void insertUpdate(TextBuffer buffer, int offset, int count, char[] data)
    {
      calls.add("insert " + offset + " " + count + " " + new String(data));
    }

    public void removeUpdate(TextBuffer buffer, int offset, int count, char[] data)
    {
      calls.add("remove " + offset + " " + count + " " + new String(data));
    }

    public void attributeUpdate(TextBuffer buffer, int attribute)
    {
      calls.add("attribute " + attribute);
    }

    public void guarded(int offset, int length)
    {
      calls.add("guarded " + offset + " " + length);
    }

    public void unguarded(int offset, int length)
    {
      calls.add("unguarded " + offset + " " + length);
    }
  }

  private static TextBuffer buffer(String text)
  {
    TextBuffer buffer = TextBufferFactory.createTextBuffer();
    buffer.insert(0, text.toCharArray());
    return buffer;
  }

  private static String text(TextBuffer buffer)
  {
    return buffer.getString(0, buffer.getLength());
  }

  @Test
  public void editsAtStartMiddleAndEndChangeTextAndChangeId()
  {
    TextBuffer buffer = buffer("bd");
    // Read after the starting insert; each of the three inserts below adds one. Trace: "bd"
    // becomes "abd", offset 2 lies between b and d giving "abcd", and 4 is the end giving "abcde".
    int id = buffer.getChangeId();
    buffer.insert(0, "a".toCharArray());
    buffer.insert(2, "c".toCharArray());
    buffer.insert(4, "e".toCharArray());
    assertEquals("abcde", text(buffer));
    assertEquals(id + 3, buffer.getChangeId());
    buffer.remove(4, 1);
    buffer.remove(0, 1);
    buffer.remove(1, 1);
    assertEquals("bd", text(buffer));
    assertEquals('d', buffer.getChar(1));
    Segment segment = new Segment();
    buffer.getText(1, 1, segment);
    assertEquals("d", segment.toString());

    // Nothing inserted or removed: no change.
    id = buffer.getChangeId();
    assertNull(buffer.insert(1, new char[0]));
    assertNull(buffer.remove(1, 0));
    assertEquals(id, buffer.getChangeId());
    try
    {
      // In the two-character "bd" a removal of 2 from offset 1 would end at 3, past the length; it
      // throws and removes nothing.
      buffer.remove(1, 2);
      fail("range past the end");
    }
    catch (IndexOutOfBoundsException e)
    {
      assertEquals("bd", text(buffer));
    }
  }

  @Test
  public void lineMapFollowsInsertedAndRemovedLineBreaks()
  {
    TextBuffer buffer = buffer("one\ntwo");
    // The map is fetched once and queried after every edit below, so it follows the buffer rather
    // than being a snapshot.
    LineMap map = buffer.getLineMap();
    assertEquals(2, map.getLineCount());
    assertEquals(4, map.getLineEndOffset(0)); // past the newline
    assertEquals(7, map.getLineEndOffset(1)); // last line: the length
    assertEquals(0, map.getLineFromOffset(3)); // the newline ends line 0

    // Offsets become o0 X1 \n2 Y3 \n4 n5 e6 \n7 t8 w9 o10, so lines start at 0, 3, 5 and 8, and
    // offset 11, the length, is on the last line.
    buffer.insert(1, "X\nY\n".toCharArray()); // oX|Y|ne|two
    assertEquals("oX\nY\nne\ntwo", text(buffer));
    assertEquals(4, map.getLineCount());
    assertEquals(3, map.getLineStartOffset(1));
    assertEquals(5, map.getLineStartOffset(2));
    assertEquals(8, map.getLineStartOffset(3));
    assertEquals(3, map.getLineFromOffset(11));

    buffer.remove(2, 4); // takes two newlines: oXe|two
    assertEquals("oXe\ntwo", text(buffer));
    assertEquals(2, map.getLineCount());
    assertEquals(4, map.getLineStartOffset(1));
    assertEquals(1, map.getLineFromOffset(7));

    buffer.insert(7, "\n".toCharArray()); // text ending in a newline has an empty last line
    assertEquals(3, map.getLineCount());
    assertEquals(8, map.getLineStartOffset(2));
    assertEquals(8, map.getLineEndOffset(2));
    buffer.remove(0, 8);
    assertEquals(1, map.getLineCount());
    assertEquals(0, map.getLineEndOffset(0));
  }

  @Test
  public void marksFollowRemovalsAndInsertsByBias()
  {
    TextBuffer buffer = buffer("0123456789");
    OffsetMark before = buffer.addOffsetMark(2);
    OffsetMark inside = buffer.addOffsetMark(5);
    OffsetMark atEnd = buffer.addOffsetMark(7);
    OffsetMark after = buffer.addOffsetMark(9);
    // Offsets 3 to 6 go: marks inside the range (5) or at its end (7) collapse to its start 3, and
    // later marks move back by 4, so 9 becomes 5.
    buffer.remove(3, 4); // 012789
    assertEquals(2, before.getOffset());
    assertEquals(3, inside.getOffset());
    assertEquals(3, atEnd.getOffset());
    assertEquals(5, after.getOffset());

    OffsetMark stays = buffer.addOffsetMark(3, false);
    // inside and stays both sit at 3, so this insert separates them by bias alone; before, at 2,
    // lies in front of it.
    buffer.insert(3, "ab".toCharArray());
    assertEquals(5, inside.getOffset()); // forward bias: moves past the text
    assertEquals(3, stays.getOffset()); // backward bias: stays in front
    assertEquals(2, before.getOffset());

    // A removed mark is no longer updated: after keeps 7 while before moves from 2 to 3.
    buffer.removeOffsetMark(after);
    buffer.insert(0, "x".toCharArray());
    assertEquals(7, after.getOffset());
    assertEquals(3, before.getOffset());
  }

  @Test
  public void listenersAreToldOncePerEditAndOfCompoundEdits()
  {
    TextBuffer buffer = buffer("abc");
    Recorder recorder = new Recorder();
    // Added after the starting text, so the first call is this insert: "abc" becomes "aXYbc", and
    // removing two from 0 reports the removed "aX".
    buffer.addTextBufferListener(recorder);
    buffer.insert(1, "XY".toCharArray());
    buffer.remove(0, 2);
    buffer.beginEdit();
    buffer.beginEdit(); // nested: told once
    // Inside a compound edit insert returns null, as does the inner endEdit; only the outer
    // endEdit returns the collected edit.
    assertNull(buffer.insert(0, "Z".toCharArray()));
    assertNull(buffer.endEdit());
    UndoableEdit edit = buffer.endEdit();
    buffer.setReadOnly(true);
    // The repeated setReadOnly(true) sends no second event, keeping the count at six.
    buffer.setReadOnly(true);
    assertEquals(6, recorder.calls.size());
    assertEquals("insert 1 2 XY", recorder.calls.get(0));
    assertEquals("remove 0 2 aX", recorder.calls.get(1));
    assertEquals("attribute " + TextBufferListener.ATTR_COMPOUND_EDIT_BEGIN, recorder.calls.get(2));
    assertEquals("insert 0 1 Z", recorder.calls.get(3));
    assertEquals("attribute " + TextBufferListener.ATTR_COMPOUND_EDIT_END, recorder.calls.get(4));
    assertEquals("attribute " + TextBufferListener.ATTR_READ_ONLY, recorder.calls.get(5));

    assertTrue(edit.canUndo());
    edit.undo();
    assertEquals("Ybc", text(buffer));
    assertEquals("remove 0 1 Z", recorder.calls.get(6));
    try
    {
      buffer.endEdit();
      fail("endEdit without beginEdit");
    }
    catch (IllegalStateException e)
    {
      assertEquals(7, recorder.calls.size());
    }
  }

  @Test
  public void compoundEditsMergeAndUndoAsOneSingleEditsStayApart()
  {
    TextBuffer buffer = buffer("hello");
    UndoableEdit single = buffer.insert(5, "!".toCharArray());
    // An edit from insert does not absorb the next one, but one returned by endEdit absorbs the
    // next compound edit, so undo and redo of first cover both " world" and the removal of h.
    assertFalse(single.addEdit(buffer.remove(5, 1))); // an undo manager keeps these apart
    buffer.beginEdit();
    buffer.insert(5, " world".toCharArray());
    UndoableEdit first = buffer.endEdit();
    buffer.beginEdit();
    buffer.remove(0, 1);
    assertTrue(first.addEdit(buffer.endEdit())); // the editor merges these
    assertEquals("ello world", text(buffer));
    first.undo();
    assertEquals("hello", text(buffer));
    first.redo();
    assertEquals("ello world", text(buffer));

    buffer.beginEdit();
    assertNull(buffer.endEdit()); // nothing changed: no edit
  }

  @Test
  public void guardedRegionRefusesEditsInsideAndAllowsThemOutside()
  {
    // In "ab\nguard\ncd" the first newline is at 2, "guard" at 3 to 7, its newline at 8 and c at
    // 9.
    GuardedTextBuffer buffer = TextBufferFactory.createGuardedTextBuffer();
    buffer.insert(0, "ab\nguard\ncd".toCharArray());
    Recorder recorder = new Recorder();
    buffer.addGuardedTextBufferListener(recorder);
    buffer.guard(3, 5); // "guard"; its newline at 8 is protected too
    assertEquals("guarded 3 5", recorder.calls.get(0));

    // Each pair is offset and length, 0 meaning an insert of x: inserts inside (4) and at the
    // region's end (8), and removals overlapping it from the left (2,2), inside (7,1) and its
    // newline (8,1); each throws and leaves the text as it was.
    int[][] refused = { { 4, 0 }, { 8, 0 }, { 2, 2 }, { 7, 1 }, { 8, 1 } };
    for (int[] edit : refused)
    {
      try
      {
        if (edit[1] == 0)
        {
          buffer.insert(edit[0], "x".toCharArray());
        }
        else
        {
          buffer.remove(edit[0], edit[1]);
        }
        fail("edit at " + edit[0] + " allowed");
      }
      catch (GuardedException e)
      {
        assertEquals("ab\nguard\ncd", text(buffer));
      }
    }

    // Before the region and after its newline the text is free; the region moves.
    buffer.insert(3, "x".toCharArray());
    buffer.remove(0, 2);
    buffer.insert(buffer.getLength(), "!".toCharArray());
    buffer.remove(8, 1);
    assertEquals("\nxguard\nd!", text(buffer));
    OffsetRegion region = buffer.getRegions().get(0);
    assertEquals(2, region.getStartOffset());
    assertEquals(7, region.getEndOffset());

    // Guarding merges touching regions; unguarding cuts them, in order.
    buffer.guard(8, 2);
    // Guarding 8..10 and then the newline at 7 joins 2..7 and 8..10 into one region 2..10;
    // unguarding 4 and 5 cuts it into 2..4 and 6..10, and the listener gets the range as
    // requested.
    buffer.guard(7, 1);
    assertEquals(1, buffer.getRegions().size());
    buffer.unguard(4, 2);
    List<OffsetRegion> regions = buffer.getRegions();
    assertEquals(2, regions.size());
    assertEquals(2, regions.get(0).getStartOffset());
    assertEquals(4, regions.get(0).getEndOffset());
    assertEquals(6, regions.get(1).getStartOffset());
    assertEquals(10, regions.get(1).getEndOffset());
    assertEquals("unguarded 4 2", recorder.calls.get(3));
    buffer.insert(5, "y".toCharArray()); // the unguarded gap takes text
  }

  @Test(timeout = 10000)
  public void waitingWriterTellsListenersAndReadOnlyCheckRefusesLock() throws Exception
  {
    final TextBuffer buffer = buffer("text");
    final CountDownLatch told = new CountDownLatch(1);
    // With this read lock held, the writer thread's insert must wait; the listener counts down the
    // latch when that writer asks for the write lock.
    buffer.readLock();
    assertFalse(buffer.addWriteLockRequestListener(new WriteLockRequestListener()
    {
      public void writeRequested(ReadWriteLock lock)
      {
        told.countDown();
      }
    }));
    Thread writerThread = new Thread()
    {
      public void run()
      {
        buffer.insert(0, "more ".toCharArray());
      }
    };
    writerThread.start();
    assertTrue(told.await(5, TimeUnit.SECONDS));
    assertEquals("text", text(buffer)); // the writer waits for the reader
    // Both read locks must be released before the writer proceeds; join then waits for its insert
    // to finish.
    buffer.readLock(); // a reader already in may read again
    buffer.readUnlock();
    buffer.readUnlock();
    writerThread.join();
    assertEquals("more text", text(buffer));

    buffer.setReadOnly(true);
    try
    {
      // writeLock(true) checks read-only and throws GuardedException; plain writeLock() skips the
      // check, letting "more " be removed.
      buffer.writeLock(true);
      fail("read-only buffer gave the write lock");
    }
    catch (GuardedException e)
    {
      buffer.writeLock(); // without the check it may still be written
      buffer.remove(0, 5);
      buffer.writeUnlock();
    }
    assertEquals("text", text(buffer));
  }
}
