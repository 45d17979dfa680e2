package oracle.javatools.compare.view;

import java.util.EventListener;

/**
 * Told of each edit made in a compare view, for example to put it on an undo stack.
 */
public interface ViewEditListener extends EventListener {

  void viewEditHappened(ViewEditEvent event);
}
