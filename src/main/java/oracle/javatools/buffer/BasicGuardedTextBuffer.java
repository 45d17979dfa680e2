package oracle.javatools.buffer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The guarded text buffer made by <code>TextBufferFactory</code>. Each
 * region holds two offset marks, so it follows the text; the regions are
 * kept in order in a list.
 */
class BasicGuardedTextBuffer extends BasicTextBuffer implements GuardedTextBuffer
{
  /** The regions, in order; changed under the write lock. */
  private final List<Region> regions = new ArrayList<Region>();

  private final CopyOnWriteArrayList<GuardedTextBufferListener> guardedListeners =
    new CopyOnWriteArrayList<GuardedTextBufferListener>();

  public void guard(int offset, int length)
  {
    writeLock();
    try
    {
      checkGuardRange(offset, length);
      int start = offset;
      int end = offset + length;
      synchronized (regions)
      {
        // Regions that overlap or touch the range join it.
        for (Iterator<Region> i = regions.iterator(); i.hasNext(); )
        {
          Region region = i.next();
          if (region.getStartOffset() <= end && region.getEndOffset() >= start)
          {
            start = Math.min(start, region.getStartOffset());
            end = Math.max(end, region.getEndOffset());
            region.dispose();
            i.remove();
          }
        }
        addRegion(start, end);
      }
    }
    finally
    {
      writeUnlock();
    }
    for (GuardedTextBufferListener listener : guardedListeners)
    {
      listener.guarded(offset, length);
    }
  }

  public void unguard(int offset, int length)
  {
    writeLock();
    try
    {
      checkGuardRange(offset, length);
      int end = offset + length;
      synchronized (regions)
      {
        // Regions that overlap the range lose that part of it.
        List<Region> overlapping = new ArrayList<Region>();
        for (Region region : regions)
        {
          if (region.getStartOffset() < end && region.getEndOffset() > offset)
          {
            overlapping.add(region);
          }
        }
        for (Region region : overlapping)
        {
          int start = region.getStartOffset();
          int regionEnd = region.getEndOffset();
          region.dispose();
          regions.remove(region);
          if (start < offset)
          {
            addRegion(start, offset);
          }
          if (regionEnd > end)
          {
            addRegion(end, regionEnd);
          }
        }
      }
    }
    finally
    {
      writeUnlock();
    }
    for (GuardedTextBufferListener listener : guardedListeners)
    {
      listener.unguarded(offset, length);
    }
  }

  public List<OffsetRegion> getRegions()
  {
    synchronized (regions)
    {
      return new ArrayList<OffsetRegion>(regions);
    }
  }

  public void addGuardedTextBufferListener(GuardedTextBufferListener listener)
  {
    guardedListeners.add(listener);
  }

  public void removeGuardedTextBufferListener(GuardedTextBufferListener listener)
  {
    guardedListeners.remove(listener);
  }

  /**
   * Refuses an insert between two protected characters: inside a region,
   * or right before the character that ends it.
   */
  void checkInsert(int offset)
  {
    synchronized (regions)
    {
      for (Region region : regions)
      {
        if (region.getStartOffset() < offset && offset <= region.getEndOffset())
        {
          throw new GuardedException("insert at " + offset + " in " + region);
        }
      }
    }
  }

  /**
   * Refuses a removal that takes a character of a region or the one that
   * ends it.
   */
  void checkRemove(int offset, int count)
  {
    synchronized (regions)
    {
      for (Region region : regions)
      {
        if (offset <= region.getEndOffset() && offset + count > region.getStartOffset())
        {
          throw new GuardedException("remove " + offset + "+" + count + " in " + region);
        }
      }
    }
  }

  /**
   * Drops the regions whose text an undo removed altogether.
   */
  void removed(int offset, int count)
  {
    List<Region> emptied = new ArrayList<Region>();
    synchronized (regions)
    {
      for (Iterator<Region> i = regions.iterator(); i.hasNext(); )
      {
        Region region = i.next();
        if (region.getStartOffset() >= region.getEndOffset())
        {
          region.dispose();
          i.remove();
          emptied.add(region);
        }
      }
    }
    for (Region region : emptied)
    {
      for (GuardedTextBufferListener listener : guardedListeners)
      {
        listener.unguarded(region.getStartOffset(), 0);
      }
    }
  }

  private void checkGuardRange(int offset, int length)
  {
    if (offset < 0 || length < 0 || offset + length > getLength())
    {
      throw new IndexOutOfBoundsException("range " + offset + "+" + length +
                                          ", length " + getLength());
    }
  }

  /**
   * Adds a non-empty region in its place in the order; the caller holds
   * the regions' monitor.
   */
  private void addRegion(int start, int end)
  {
    if (start >= end)
    {
      return;
    }
    int index = 0;
    while (index < regions.size() && regions.get(index).getStartOffset() < start)
    {
      index++;
    }
    regions.add(index, new Region(start, end));
  }

  private final class Region implements OffsetRegion
  {
    private final OffsetMark start;
    private final OffsetMark end;

    private Region(int start, int end)
    {
      this.start = addOffsetMark(start);
      this.end = addOffsetMark(end);
    }

    public int getStartOffset()
    {
      return start.getOffset();
    }

    public int getEndOffset()
    {
      return end.getOffset();
    }

    private void dispose()
    {
      removeOffsetMark(start);
      removeOffsetMark(end);
    }
  }
}
