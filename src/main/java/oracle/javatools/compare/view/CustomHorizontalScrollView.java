package oracle.javatools.compare.view;

import java.awt.Component;

/**
 * A view that supplies a component to show beside its horizontal scroll bars.
 */
public interface CustomHorizontalScrollView {

  Component getHorizontalScrollComponent();
}
