package oracle.javatools.compare;

/**
 * A difference found between the contributors of a {@link CompareModel}. A difference can be
 * marked resolved once the user has dealt with it.
 */
public abstract class CompareDifference implements Cloneable {

  private boolean _resolved;

  /**
   * @return true when the contributors changed the same part of the ancestor in different ways
   */
  public abstract boolean isConflict();

  public boolean isResolved() {
    return _resolved;
  }

  public void setResolved(boolean resolved) {
    _resolved = resolved;
  }

  @Override
  public CompareDifference clone() throws CloneNotSupportedException {
    return (CompareDifference)super.clone();
  }

  /**
   * Clones each difference into a new array of the same array type, so that changing a clone
   * (for example resolving it) leaves the original untouched.
   *
   * @param differences the differences to clone
   * @return the clones, in the same order
   * @throws CloneNotSupportedException if a difference cannot be cloned
   */
  public static CompareDifference[] cloneDifferences(CompareDifference[] differences)
    throws CloneNotSupportedException {
    CompareDifference[] clones = differences.clone();
    for (int i = 0; i < clones.length; i++) {
      clones[i] = differences[i].clone();
    }
    return clones;
  }
}
