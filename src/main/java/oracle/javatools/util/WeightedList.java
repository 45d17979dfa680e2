package oracle.javatools.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * A list whose items are kept in order of a weight given with each item: the lowest weight
 * comes first. Items of equal weight keep the order set by the way they were added. The list
 * is not synchronized.
 *
 * @param <T> the type of the items
 */
public class WeightedList<T> extends AbstractList<T> {
  private final List<Entry<T>> entries = new ArrayList<Entry<T>>();

  /**
   * Adds the item before every item whose weight is the same or higher.
   *
   * @param item the item to add
   * @param weight its weight
   */
  public void addFirst(T item, double weight) {
    int index = 0;
    int count = entries.size();
    while (index < count && entries.get(index).weight < weight) {
      index++;
    }
    entries.add(index, new Entry<T>(item, weight));
    modCount++;
  }

  /**
   * Removes the first entry that holds this item with this weight.
   *
   * @param item the item to remove
   * @param weight the weight it was added with
   * @return true if an entry was removed
   */
  public boolean remove(Object item, double weight) {
    int count = entries.size();
    for (int i = 0; i < count; i++) {
      Entry<T> entry = entries.get(i);
      if (entry.weight == weight && (entry.item == null ? item == null : entry.item.equals(item))) {
        entries.remove(i);
        modCount++;
        return true;
      }
    }
    return false;
  }

  public T get(int index) {
    return entries.get(index).item;
  }

  public int size() {
    return entries.size();
  }

  private static final class Entry<T> {
    final T item;
    final double weight;

    Entry(T item, double weight) {
      this.item = item;
      this.weight = weight;
    }
  }
}
