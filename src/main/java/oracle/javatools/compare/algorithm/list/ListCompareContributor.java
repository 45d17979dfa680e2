package oracle.javatools.compare.algorithm.list;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.UndoableEdit;

import oracle.javatools.compare.ContributorCache;
import oracle.javatools.compare.ContributorKind;
import oracle.javatools.compare.algorithm.EditableContributor;
import oracle.javatools.compare.algorithm.ExpirableContributor;
import oracle.javatools.compare.algorithm.sequence.SequenceCompareContributor;
import oracle.javatools.compare.algorithm.sequence.SequenceCompareDifference;

/**
 * A contributor of a list of {@link CompareListItem}s. When editable, entries can be replaced,
 * inserted and deleted; each such edit returns an undoable edit of the list.
 */
public class ListCompareContributor implements SequenceCompareContributor,
                                               EditableContributor,
                                               ExpirableContributor {

  private final List<Object> _elements;

  private final String _shortLabel;

  private final String _longLabel;

  private final boolean _editable;

  private boolean _modified;

  private final PropertyChangeSupport _propertyChangeSupport = new PropertyChangeSupport(this);

  /**
   * @param shortLabel the title of the list
   * @param longLabel the tooltip of the title
   * @param elements the entries; the list is copied
   * @param editable whether a view may change the entries
   */
  public ListCompareContributor(String shortLabel, String longLabel,
                                List<? extends CompareListItem> elements, boolean editable) {
    _shortLabel = shortLabel;
    _longLabel = longLabel;
    _elements = new ArrayList<Object>(elements);
    _editable = editable;
  }

  public String getShortLabel() {
    return _shortLabel;
  }

  public String getLongLabel() {
    return _longLabel;
  }

  public boolean isEditable() {
    return _editable;
  }

  public boolean isModified() {
    return _modified;
  }

  public synchronized int getLength() {
    return _elements.size();
  }

  public synchronized Object getElementAt(int index) {
    return _elements.get(index);
  }

  /**
   * @param difference a block of at most one entry of each side
   * @param contributorKind the kind of this contributor in the block's model
   * @return the entry of this contributor in the block, or null when it holds none
   */
  public synchronized Object getElement(SequenceCompareDifference difference,
                                        ContributorKind contributorKind) {
    return difference.getLength(contributorKind) > 0 ?
           _elements.get(difference.getStart(contributorKind)) : null;
  }

  /**
   * Replaces the entries from start to end, both included, with the element. An end before start
   * replaces nothing and inserts the element at start.
   * @return the edit, for undo
   */
  public UndoableEdit replaceElement(int start, int end, Object element) {
    return edit(start, end - start + 1, element);
  }

  /**
   * Inserts the element before the entry at index, or after it.
   * @return the edit, for undo
   */
  public UndoableEdit insertElement(int index, boolean after, Object element) {
    return edit(after ? index + 1 : index, 0, element);
  }

  /**
   * Deletes the entries from start to end, both included.
   * @return the edit, for undo
   */
  public UndoableEdit deleteElement(int start, int end) {
    return edit(start, end - start + 1, null);
  }

  private UndoableEdit edit(int index, int removeCount, Object element) {
    List<Object> removed;
    synchronized (this) {
      removed = new ArrayList<Object>(_elements.subList(index, index + Math.max(0, removeCount)));
    }
    List<Object> inserted = element != null ? Collections.singletonList(element) :
                            Collections.emptyList();
    ListEdit edit = new ListEdit(index, removed, inserted);
    edit.apply(removed, inserted);
    return edit;
  }

  /**
   * Puts the inserted entries in place of the removed ones at the edit's index; undo swaps the
   * two.
   */
  private class ListEdit extends AbstractUndoableEdit {
    private final int _index;
    private final List<Object> _removed;
    private final List<Object> _inserted;

    ListEdit(int index, List<Object> removed, List<Object> inserted) {
      _index = index;
      _removed = removed;
      _inserted = inserted;
    }

    void apply(List<Object> oldElements, List<Object> newElements) {
      synchronized (ListCompareContributor.this) {
        List<Object> range = _elements.subList(_index, _index + oldElements.size());
        range.clear();
        range.addAll(newElements);
      }
      changed();
    }

    public void undo() {
      super.undo();
      apply(_inserted, _removed);
    }

    public void redo() {
      super.redo();
      apply(_removed, _inserted);
    }
  }

  private void changed() {
    reset();
    if (!_modified) {
      _modified = true;
      _propertyChangeSupport.firePropertyChange("modified", false, true);
    }
  }

  /**
   * Drops the entries read for the last compare, so that the next compare reads the current ones.
   */
  public void reset() {
    ContributorCache.getInstance().remove(this);
  }

  public void addPropertyChangeListener(PropertyChangeListener l) {
    _propertyChangeSupport.addPropertyChangeListener(l);
  }

  public void removePropertyChangeListener(PropertyChangeListener l) {
    _propertyChangeSupport.removePropertyChangeListener(l);
  }
}
