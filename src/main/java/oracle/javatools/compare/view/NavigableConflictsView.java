package oracle.javatools.compare.view;

/**
 * A view whose unresolved conflicts can be stepped through. Each go-to method returns false when
 * there is no such conflict.
 */
public interface NavigableConflictsView {

  boolean hasNavigableConflicts();

  boolean hasPreviousConflict();

  boolean hasNextConflict();

  boolean goToFirstConflict();

  boolean goToLastConflict();

  boolean goToPreviousConflict();

  boolean goToNextConflict();
}
