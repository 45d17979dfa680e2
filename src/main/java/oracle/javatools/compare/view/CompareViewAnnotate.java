package oracle.javatools.compare.view;

/**
 * Adds annotations to a compare view. Classes registered with
 * {@link BaseCompareView#registerViewAnnotate} are made (with their public no-argument
 * constructor) for each new view and are given the view each time it gets a model.
 */
public interface CompareViewAnnotate {

  void setView(BaseCompareView view);
}
