package oracle.javatools.compare.algorithm.text;

import javax.swing.event.ChangeListener;

import oracle.javatools.compare.CompareContributor;

/**
 * A contributor of text. Each change of the text is reported to the change listeners, so that a
 * view can compare again.
 */
public interface TextCompareContributor extends CompareContributor {

  void addChangeListener(ChangeListener l);

  void removeChangeListener(ChangeListener l);
}
