package oracle.javatools.editor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Property change support that holds its listeners weakly: a listener that is no longer
 * referenced anywhere else is dropped, so registering on a long-lived object (the global editor
 * properties, a shared document) does not keep the listener alive. As with
 * {@link java.beans.PropertyChangeSupport}, no event is fired when the old and the new value are
 * equal and not null.
 */
public class WeakPropertyChangeSupport {
  private final Object source;
  private final List<WeakReference<PropertyChangeListener>> listeners =
    new ArrayList<WeakReference<PropertyChangeListener>>();

  /**
   * @param source the object given as the source of the events fired by name
   */
  public WeakPropertyChangeSupport(Object source) {
    this.source = source;
  }

  /**
   * Adds a listener, held weakly. Adding a listener twice makes it notified twice.
   */
  public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
    if (listener != null) {
      purge();
      listeners.add(new WeakReference<PropertyChangeListener>(listener));
    }
  }

  /**
   * Removes one registration of the listener.
   */
  public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
    for (Iterator<WeakReference<PropertyChangeListener>> it = listeners.iterator(); it.hasNext(); ) {
      PropertyChangeListener registered = it.next().get();
      if (registered == null) {
        it.remove();
      }
      else if (registered == listener) {
        it.remove();
        return;
      }
    }
  }

  /**
   * Fires a change of the named property from this support's source.
   */
  public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
    if (oldValue != null && newValue != null && oldValue.equals(newValue)) {
      return;
    }
    firePropertyChange(new PropertyChangeEvent(source, propertyName, oldValue, newValue));
  }

  /**
   * Passes the event as it is to every listener still alive, in the order they were added.
   */
  public void firePropertyChange(PropertyChangeEvent event) {
    Object oldValue = event.getOldValue();
    Object newValue = event.getNewValue();
    if (oldValue != null && newValue != null && oldValue.equals(newValue)) {
      return;
    }
    List<PropertyChangeListener> targets = new ArrayList<PropertyChangeListener>();
    synchronized (this) {
      purge();
      for (WeakReference<PropertyChangeListener> reference : listeners) {
        PropertyChangeListener listener = reference.get();
        if (listener != null) {
          targets.add(listener);
        }
      }
    }
    // Listeners run outside the lock, so they may add or remove listeners.
    for (PropertyChangeListener listener : targets) {
      listener.propertyChange(event);
    }
  }

  private void purge() {
    for (Iterator<WeakReference<PropertyChangeListener>> it = listeners.iterator(); it.hasNext(); ) {
      if (it.next().get() == null) {
        it.remove();
      }
    }
  }
}
