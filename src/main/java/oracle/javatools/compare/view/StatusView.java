package oracle.javatools.compare.view;

import javax.swing.event.ChangeListener;

/**
 * A view that tells when its status (its model's difference, conflict and resolved counts)
 * changes.
 */
public interface StatusView {

  void addStatusListener(ChangeListener l);

  void removeStatusListener(ChangeListener l);
}
