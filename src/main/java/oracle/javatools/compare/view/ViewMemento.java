package oracle.javatools.compare.view;

import oracle.javatools.compare.CompareDifference;

/**
 * The state of a merge view's differences (such as which are resolved) at one moment, to return
 * to on undo or redo.
 */
public class ViewMemento {

  private CompareDifference[] _differences;

  public CompareDifference[] getDifferences() {
    return _differences;
  }

  public void setDifferences(CompareDifference[] differences) {
    _differences = differences;
  }
}
