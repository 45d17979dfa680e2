package oracle.javatools.compare.view;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.ToolTipManager;

import oracle.javatools.compare.CompareDifference;
import oracle.javatools.compare.ContributorKind;

/**
 * The gutter between two panes of a compare view. It marks the differences of the two
 * contributors beside it, and a click on a difference runs the view's default edit action
 * there (see {@link BaseCompareView.CentralGutterMouseHandler}). Subclasses paint the marks and
 * map points to differences.
 */
public abstract class DiffGutter extends JComponent {

  /** The view the gutter belongs to. */
  protected final BaseCompareView _view;

  /** The contributor of the pane left of the gutter. */
  protected final ContributorKind _leftContributorKind;

  /** The contributor of the pane right of the gutter. */
  protected final ContributorKind _rightContributorKind;

  protected DiffGutter(BaseCompareView view, ContributorKind leftContributorKind,
                       ContributorKind rightContributorKind) {
    _view = view;
    _leftContributorKind = leftContributorKind;
    _rightContributorKind = rightContributorKind;
    setPreferredSize(new Dimension(SplitPanel.SPLITTER_WIDTH, 10));
    ToolTipManager.sharedInstance().registerComponent(this);
  }

  /**
   * @return the difference at the point, or null
   */
  protected abstract CompareDifference getBlockAtPoint(Point p);

  /**
   * @return the contributor whose side of the gutter holds the point
   */
  protected abstract ContributorKind getContributorAtPoint(Point p);

  /**
   * @return the contributor on the other side of the gutter
   */
  protected ContributorKind getOtherContributorKind(ContributorKind contributorKind) {
    return contributorKind == _leftContributorKind ? _rightContributorKind : _leftContributorKind;
  }

  /**
   * Names the action that a click runs on the difference under the mouse.
   */
  @Override
  public String getToolTipText(MouseEvent me) {
    CompareDifference difference = getBlockAtPoint(me.getPoint());
    if (difference == null) {
      return null;
    }
    ContributorKind contributor = getContributorAtPoint(me.getPoint());
    Action action = _view.getDefaultEditAction(difference, contributor,
                                               getOtherContributorKind(contributor));
    if (action == null) {
      return null;
    }
    return "<html>" +
           MessageFormat.format(_view.getBundle().getString("CLICK_TO"), action.getValue(Action.NAME)) +
           "<br>" + _view.getBundle().getString("RIGHT_CLICK_FOR_OPTIONS") + "</html>";
  }
}
