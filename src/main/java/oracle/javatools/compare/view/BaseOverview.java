package oracle.javatools.compare.view;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.swing.JComponent;
import javax.swing.UIManager;

import oracle.javatools.compare.CompareDifference;
import oracle.javatools.compare.algorithm.BaseCompareDifference;

/**
 * The overview beside a pane of a compare view: the whole of the contributor scaled to the
 * component's height, with its differences marked. It can take the focus, and while masked it
 * shows no marks. Its accessible name describes the view's current difference.
 */
public abstract class BaseOverview extends JComponent {

  private final BaseCompareView _view;

  private boolean _masked;

  protected BaseOverview(BaseCompareView view) {
    _view = view;
    setFocusable(true);
    setBackground(UIManager.getColor("control"));
    addFocusListener(new FocusAdapter() {
        public void focusGained(FocusEvent e) {
          repaint();
        }

        public void focusLost(FocusEvent e) {
          repaint();
        }
      });
  }

  public boolean isMasked() {
    return _masked;
  }

  /**
   * @param masked true to hide the marks, for example when the whole contributor is in view
   */
  public void setMasked(boolean masked) {
    if (_masked != masked) {
      _masked = masked;
      repaint();
    }
  }

  /**
   * Outlines the area inside the insets while the overview has the focus.
   */
  protected void paintFocus(Graphics g) {
    if (!isFocusOwner()) {
      return;
    }
    Insets insets = getInsets();
    Color color = UIManager.getColor("Focus.color");
    g.setColor(color != null ? color : UIManager.getColor("textHighlight"));
    g.drawRect(insets.left, insets.top, getWidth() - insets.left - insets.right - 1,
               getHeight() - insets.top - insets.bottom - 1);
  }

  /**
   * Sets the accessible name to the description of the view's current difference.
   */
  public void updateAccessibleText() {
    CompareDifference difference = _view.getCompareModel() != null ? _view.getCurrentDifference() : null;
    String text = difference instanceof BaseCompareDifference ?
                  getAccessibleDifferenceText((BaseCompareDifference)difference) : null;
    getAccessibleContext().setAccessibleName(text != null ? text :
                                             _view.getBundle().getString("ACC_OVERVIEW_NO_DIFF_SELECTED"));
  }

  /**
   * @return a description of the difference for the accessible name, or null for none
   */
  protected String getAccessibleDifferenceText(BaseCompareDifference difference) {
    return null;
  }

  @Override
  public AccessibleContext getAccessibleContext() {
    if (accessibleContext == null) {
      accessibleContext = new AccessibleJComponent() {
          public AccessibleRole getAccessibleRole() {
            return AccessibleRole.PANEL;
          }
        };
    }
    return accessibleContext;
  }
}
