/*
 * Lays out up to sixteen named components of a side-by-side comparison view: a title row above an
 * editor row. The width left over after the fixed-width strips (overviews, gutters, splitters,
 * scrollbar) is shared among the left, center and right editors by fractional weights. Components
 * register under constraint strings through addLayoutComponent. Each layout pass reads their
 * preferred sizes afresh through Sizes, places them left to right, and then fires a property
 * change carrying the center x of each top splitter. Dragging a splitter calls a moveSplitter
 * variant, which turns a target x into new weights for the two editors beside it; the next
 * layoutContainer applies them. Three-pane mode shows the center column with weights of a third
 * each, while two-pane mode hides it and gives the outer editors half each.
 */
package oracle.javatools.compare.view;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Point;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

// <p>This class is a LayoutManager that lays out a three panel split
// editor view.</p>
//
// <p>It also provides a notification mechanism for splitters
// to know where they are, and how to move themselves.</p>
//
public final class SplitPanelLayout implements LayoutManager
{
  public static final String LEFT_OVERVIEW       = "leftOverview";
  public static final String LEFT_GUTTER         = "leftGutter";
  public static final String LEFT_TITLE          = "leftTitle";
  public static final String LEFT_EDITOR         = "leftEditor";
  public static final String LEFT_SPLIT_TOP      = "leftSplitTop";
  public static final String LEFT_SPLIT          = "leftSplit";
  public static final String CENTER_GUTTER       = "centerGutter";
  public static final String CENTER_TITLE        = "centerTitle";
  public static final String CENTER_EDITOR       = "centerEditor";
  public static final String CENTER_SPLIT_TOP    = "centerSplitTop";
  public static final String CENTER_SPLIT        = "centerSplit";
  public static final String RIGHT_TITLE         = "rightTitle";
  public static final String RIGHT_EDITOR        = "rightEditor";
  public static final String RIGHT_GUTTER        = "rightGutter";
  public static final String RIGHT_SCROLLBAR     = "rightScrollbar";
  public static final String RIGHT_OVERVIEW      = "rightOverview";

  /**
   * The name of the client property on components displaying the last notified location value.
   */
  public static final String SPLITTER_LOCATION_PROPERTY = "lastSplitterLocation";

  /**
   * getSize and getPreferredSize return this one shared instance for missing or hidden components,
   * so any caller that changed its fields would change it for all later calls.
   */
  private static final Dimension DIM_ZERO = new Dimension(0,0);

  /**
   * Maps a constraint string to its component; adding a second component under the same name
   * replaces the first in the map.
   */
  private final Map _componentMap = new HashMap();
  /**
   * Each weight is a fraction of the total editor width; layoutContainer multiplies it by that
   * width and truncates to whole pixels, and moveSplitter rewrites two of them at a time.
   */
  private float     _leftEditorWeight;
  private float     _centerEditorWeight;
  private float     _rightEditorWeight;
  /**
   * Holds only SwingConstants.LEFT or RIGHT, as the setter enforces; it decides whether the right
   * gutter is placed before or after the right editor.
   */
  private int       _rightGutterAlignment = SwingConstants.RIGHT;

  private boolean   _isThreePaneMode;

  //
  // Create a new 2-pane split layout.
  //
  public SplitPanelLayout()
  {
    // The component map is still empty here, so nothing is hidden yet; center components added
    // later keep their own visibility until the mode is set again.
    setThreePaneMode(false);
  }

  void resetSplitters()
  {
    // Re-applying the current mode discards any dragged weights, restoring the even split for that
    // mode, and re-syncs the center components' visibility.
    setThreePaneMode(isThreePaneMode());
  }

  boolean isThreePaneMode()
  {
    return _isThreePaneMode;
  }

  public void copyWeightsFromLayout(SplitPanelLayout layout)
  {
    // Weights are copied only between layouts in the same mode; otherwise this layout's weights
    // stay as they were, and visibility and gutter alignment are never copied.
    if (_isThreePaneMode != layout._isThreePaneMode)
    {
      // don't bother - layouts are out of sync
      return;
    }

    _leftEditorWeight = layout._leftEditorWeight;
    _centerEditorWeight = layout._centerEditorWeight;
    _rightEditorWeight = layout._rightEditorWeight;
  }

  public void setRightGutterAlignment(int alignment)
  {
    // Any other value, such as SwingConstants.CENTER, throws and leaves the current alignment
    // unchanged.
    if ((alignment != SwingConstants.LEFT) && (alignment != SwingConstants.RIGHT))
    {
      throw new IllegalArgumentException("setRightGutterAlignment requires" +
        " SwingConstants.LEFT, or SwingConstants.RIGHT,"+
        " recieved: "+alignment);
    }
    _rightGutterAlignment = alignment;
  }

  public int getRightGutterAlignment()
  {
    return _rightGutterAlignment;
  }

  public void setThreePaneMode(boolean isThreePaneMode)
  {
    if (isThreePaneMode)
    {
      // Each editor gets a third, so a total editor width of 300 gives 100 pixels apiece in
      // layoutContainer.
      _leftEditorWeight = _centerEditorWeight = _rightEditorWeight = (1f / 3f);
    }
    else
    {
      _leftEditorWeight = _rightEditorWeight = .5f;
      // With a zero weight the center editor is laid out zero pixels wide even if it is still
      // visible.
      _centerEditorWeight = 0;
    }
    // Only components already registered are affected; hidden ones are skipped by setBounds and
    // count as zero size in Sizes.
    setComponentVisible(CENTER_GUTTER  , isThreePaneMode);
    setComponentVisible(CENTER_EDITOR  , isThreePaneMode);
    setComponentVisible(CENTER_TITLE   , isThreePaneMode);
    setComponentVisible(CENTER_SPLIT_TOP    , isThreePaneMode);
    setComponentVisible(CENTER_SPLIT   , isThreePaneMode);
    _isThreePaneMode = isThreePaneMode;
  }

  boolean isEven()
  {
    // Uses exact float equality, so weights produced by a drag rarely count as even; the center
    // weight is compared only in three-pane mode.
    return (_leftEditorWeight == _rightEditorWeight) && (!_isThreePaneMode || (_rightEditorWeight == _centerEditorWeight));
  }

  private void setComponentVisible(String constraint, boolean isVisible)
  {
    Component c = getComponent(constraint);
    if (c != null)
    {
      c.setVisible(isVisible);
    }
  }

  //
  // Move the splitter such that the splitCenter is
  // aligned to a given x pos. The x pos given is in the
  // CENTER of the splitter.
  //
  void moveSplitter(Component splitter, Point splitCenter, boolean center)
  {
    // splitCenter is relative to the splitter, so it is turned into screen space, moved left by
    // half the splitter width and then made relative to the parent. Example: splitter at screen x
    // 400, width 6, splitCenter.x 10 gives 410, then 407; with the parent at screen x 100 the left
    // edge is 307. getLocationOnScreen requires both components to be showing.
    int screenXCenter = splitter.getLocationOnScreen().x + splitCenter.x;
    int screenX =  screenXCenter - (splitter.getWidth() / 2);
    int x =  screenX - splitter.getParent().getLocationOnScreen().x;
    _moveSplitter(splitter, x, center, null);

  }

  void moveSplitter(Component splitter, int x, boolean center)
  {
    moveSplitter(splitter, x, center, null);
  }

  //
  // Move the splitter such that the splitter is
  // centered at a given x pos.
  //
  void moveSplitter(Component splitter, int x, boolean center, Component parent)
  {
    // Converts a center x to a left edge: x 200 with a splitter 6 wide becomes 197.
    x -= (splitter.getWidth() / 2);
    _moveSplitter(splitter, x, center, parent);
  }

  //
  // Move the splitter such that the x val given is
  // the left edge of the splitter.
  //
  final void moveSplitterToExactX(Component splitter, int x, boolean center)
  {
    _moveSplitter(splitter, x, center, null);
  }


  //
  // When the splitter's container hasn't been sized yet,
  // the size of the given parent is used instead.
  //
  private void _moveSplitter(Component splitter, int x, boolean center, Component parent)
  {
    // Measures the splitter's own container, which is expected to be laid out by this layout; when
    // it has no size yet, the supplied parent's size stands in, and with no parent the move is
    // ignored.
    Dimension size = splitter.getParent().getSize();
    if ((size.height <= 0) || (size.width <= 0))
    {
      // this container isn't live yet
      if (parent == null)
      {
        return;
      }
      else
      {
        size = parent.getSize();
      }
    }

    // Fresh preferred sizes, so the fixed strips are measured the same way layoutContainer
    // measures them.
    Sizes s = new Sizes();

    //
    // The total width for the editors.
    //
    int totalEditorWidth = getTotalEditorWidth(size, s);

    //
    // The editor left of the "hole".
    //
    String leftOfSplitEditor = center ? CENTER_EDITOR : LEFT_EDITOR;

    //
    // The editor that doesn't move.
    //
    String lockedWidthEditor = center
                             ? LEFT_EDITOR
                             : isThreePaneMode() ? RIGHT_EDITOR : CENTER_EDITOR;

    //
    // The left of split editor's x+width.
    //
    Point leftOfSplitPos      = getLocation(leftOfSplitEditor);
    // When the editor left of the split is hidden or missing, its position and size both come back
    // as zero.
    Dimension leftOfSplitSize = getSize(leftOfSplitEditor);
    int leftOfSplitEditorRight = leftOfSplitPos.x + leftOfSplitSize.width;

    //
    // The x we've been passed has the right edge of the editor
    // having it's right edge at that pos.
    //
    int leftWidthDelta = x - leftOfSplitEditorRight;
    // This is the new width of the editor left of the split, the same as x minus that editor's
    // left edge. Example: editor at x 40 and 200 wide (right edge 240), target x 260, so the delta
    // is 20 and the width becomes 220.
    int leftWidth = leftOfSplitSize.width + leftWidthDelta;
    //
    // Don't let the width go negative.
    //
    leftWidth = Math.max(0, leftWidth);

    //
    // What's left over. If it's less than zero, then we were
    // moved too far to the right, and might be "eating" into
    // the locked width panel. Suck it back some.
    //
    int rightWidth = totalEditorWidth - leftWidth - getSize(lockedWidthEditor).width;
    // The locked editor keeps its current on-screen width, and rightWidth is what remains for the
    // editor right of the split. Example: total 600, leftWidth 450, locked 200 gives -50, so
    // leftWidth drops to 400 and rightWidth to 0. In two-pane mode the locked editor is
    // CENTER_EDITOR, which counts as zero width when hidden.
    if (rightWidth < 0)
    {
      leftWidth -= Math.abs(rightWidth);
      rightWidth = 0;
    }

    // Float division, so a totalEditorWidth of zero yields NaN or infinite weights rather than an
    // exception.
    float leftWeight = ((float) leftWidth) / totalEditorWidth;
    float rightWeight = ((float) rightWidth) / totalEditorWidth;

    // Only the two weights on either side of the moved splitter change; the locked editor's weight
    // is left as it was.
    if (isThreePaneMode())
    {
      if (center)
      {
        _centerEditorWeight = leftWeight;
        _rightEditorWeight = rightWeight;
      }
      else
      {
        _leftEditorWeight = leftWeight;
        _centerEditorWeight = rightWeight;
      }
    }
    else
    {
      _leftEditorWeight = leftWeight;
      _rightEditorWeight = rightWeight;
    }
  }

  private Point getLocation(String constraint)
  {
    Component c = getComponent(constraint);
    // Hidden or missing components report the origin, matching the zero size from getSize.
    if ((c != null) && c.isVisible())
    {
      return c.getLocation();
    }
    return new Point(0,0);
  }

  private Dimension getSize(String constraint)
  {
    Component c = getComponent(constraint);
    if ((c != null) && c.isVisible())
    {
      return c.getSize();
    }

    return DIM_ZERO;
  }

  /**
   * Returns null for a key that was never registered or has since been removed.
   */
  public Component getComponent(String key)
  {
    return (Component) _componentMap.get(key);
  }

  private Dimension getPreferredSize(String key)
  {
    Component c = getComponent(key);
    if ((c != null) && c.isVisible())
    {
      return c.getPreferredSize();
    }
    return DIM_ZERO;
  }

  @Override
  public void addLayoutComponent(String name, Component comp)
  {
    // Any name is stored, but layoutContainer only looks up the constant keys above, so a
    // component under another name is never given bounds.
    _componentMap.put(name, comp);
  }

  @Override
  public void removeLayoutComponent(Component comp)
  {
    // Compares by identity and removes only the first matching entry before returning; if one
    // component was registered under two names, the other entry stays.
    for (Iterator i = _componentMap.keySet().iterator();i.hasNext();)
    {
      String key = (String) i.next();
      Component thisComponent = (Component) _componentMap.get(key);
      if (thisComponent == comp)
      {
        i.remove();
        return;
      }
    }
  }

  @Override
  public Dimension minimumLayoutSize(Container parent)
  {
    // No minimum is imposed, so the parent may be shrunk until the editors get zero or negative
    // widths.
    return DIM_ZERO;
  }

  private static int max(int[] values)
  {
    // Starting from 0 means the result is never negative and an empty array gives 0.
    int max = 0;
    for (int i = 0;i < values.length;i++)
    {
      max = Math.max(max, values[i]);
    }
    return max;
  }

  private static final void setBounds(Component c,
                                      int x,
                                      int y,
                                      int width,
                                      int height)
  {
    // Null or hidden components are skipped and keep whatever bounds they had before.
    if ((c != null) && (c.isVisible()))
    {
      c.setBounds(x,
                y,
                width,
                height);
    }
  }

  /**
   * Snapshot of every slot's preferred size, taken when the object is built; as an inner class its
   * initializers call the outer getPreferredSize, so hidden or missing slots read as zero. Each
   * pass builds a new one so changed preferred sizes are picked up.
   */
  private class Sizes
  {
    Dimension leftOverviewSize   = getPreferredSize(LEFT_OVERVIEW);
    Dimension leftGutterSize     = getPreferredSize(LEFT_GUTTER);
    Dimension leftTitleSize      = getPreferredSize(LEFT_TITLE);
    Dimension leftEditorSize     = getPreferredSize(LEFT_EDITOR);
    Dimension leftSplitTopSize   = getPreferredSize(LEFT_SPLIT_TOP);
    Dimension leftSplitSize      = getPreferredSize(LEFT_SPLIT);
    Dimension centerTitleSize    = getPreferredSize(CENTER_TITLE);
    Dimension centerGutterSize   = getPreferredSize(CENTER_GUTTER);
    Dimension centerEditorSize   = getPreferredSize(CENTER_EDITOR);
    Dimension centerSplitTopSize = getPreferredSize(CENTER_SPLIT_TOP);
    Dimension centerSplitSize    = getPreferredSize(CENTER_SPLIT);
    Dimension rightTitleSize     = getPreferredSize(RIGHT_TITLE);
    Dimension rightEditorSize    = getPreferredSize(RIGHT_EDITOR);
    Dimension rightGutterSize    = getPreferredSize(RIGHT_GUTTER);
    Dimension rightScrollbarSize = getPreferredSize(RIGHT_SCROLLBAR);
    Dimension rightOverviewSize  = getPreferredSize(RIGHT_OVERVIEW);
  }

  //
  // The height of the tallest component in the title row.
  //
  private int getTopHeight(Sizes s)
  {
    // Hidden or missing title-row components count as zero, so in two-pane mode the center title
    // and splitter top do not affect the height.
    return max(new int[] {s.leftTitleSize.height,
                          s.leftSplitTopSize.height,
                          s.centerTitleSize.height,
                          s.centerSplitTopSize.height,
                          s.rightTitleSize.height});
  }

  @Override
  public Dimension preferredLayoutSize(Container parent)
  {
    Sizes s = new Sizes();
    // Sums the row left to right, each editor column and each splitter column taking the wider of
    // its top and bottom parts; weights play no part, so preferred editor widths are used as they
    // are.
    int width =   s.leftGutterSize.width
                + s.leftOverviewSize.width
                + Math.max(s.leftTitleSize.width,
                           s.leftEditorSize.width)
                + Math.max(s.leftSplitTopSize.width,
                           s.leftSplitSize.width)
                + s.centerGutterSize.width
                + Math.max(s.centerTitleSize.width,
                           s.centerEditorSize.width)
                + Math.max(s.centerSplitTopSize.width,
                           s.centerSplitSize.width)
                + Math.max(s.rightTitleSize.width,
                           s.rightEditorSize.width)
                + s.rightGutterSize.width
                + s.rightScrollbarSize.width
                + s.rightOverviewSize.width;
    // Title row height plus the tallest component in the editor row.
    int height =   getTopHeight(s)
                 + max(new int[]{
                                                       s.leftOverviewSize.height,
                                                       s.leftGutterSize.height,
                                                       s.leftEditorSize.height,
                                                       s.leftSplitSize.height,
                                                       s.centerGutterSize.height,
                                                       s.centerEditorSize.height,
                                                       s.centerSplitSize.height,
                                                       s.rightEditorSize.height,
                                                       s.rightGutterSize.height,
                                                       s.rightScrollbarSize.height,
                                                       s.rightOverviewSize.height
                                                      });
    return new Dimension(width, height);
  }

  private int getTotalEditorWidth(Dimension parentSize, Sizes s)
  {
    // Parent width minus every fixed-width strip; for example a parent 800 wide with strips
    // summing to 120 leaves 680. The result can be negative when the parent is narrower than the
    // strips.
    return parentSize.width - ( s.leftOverviewSize.width
                              + s.leftGutterSize.width
                              + getLeftSplitWidth(s)
                              + s.centerGutterSize.width
                              + getCenterSplitWidth(s)
                              + s.rightGutterSize.width
                              + s.rightScrollbarSize.width
                              + s.rightOverviewSize.width);
  }

  private int getLeftSplitWidth(Sizes s)
  {
    return Math.max(s.leftSplitTopSize.width,
                    s.leftSplitSize.width);
  }

  private int getCenterSplitWidth(Sizes s)
  {
    return Math.max(s.centerSplitTopSize.width,
                    s.centerSplitSize.width);
  }

  @Override
  public void layoutContainer(Container parent)
  {
    // Holds the AWT tree lock so the component tree cannot change while bounds are being set.
    synchronized (parent.getTreeLock())
    {
      Sizes s = new Sizes();

      //
      // If we get a 0,0 size then don't bother
      // we may just be being prodded.
      //
      Dimension size = parent.getSize();
      // A parent with no area yet gets no layout and no splitter notifications.
      if ((size.height <= 0) || (size.width <= 0))
      {
        return;
      }

      //
      // Cache these 2, as they're used a lot.
      //
      int leftSplitWidth = getLeftSplitWidth(s);
      int centerSplitWidth = getCenterSplitWidth(s);

      int totalEditorWidth = getTotalEditorWidth(size, s);
      float fTotalEditorWidth = (float) totalEditorWidth;
      // Each width is truncated: 601 * 0.5 gives 300 for both outer editors, leaving one pixel
      // unused.
      int leftEditorWidth     = (int) (_leftEditorWeight * fTotalEditorWidth);
      int centerEditorWidth   = (int) (_centerEditorWeight * fTotalEditorWidth);
      int rightEditorWidth    = (int) (_rightEditorWeight * fTotalEditorWidth);

      int titleHeight  = getTopHeight(s);
      int editorHeight = size.height - titleHeight;

      int x = 0;

      setBounds(getComponent(LEFT_OVERVIEW),
                x, titleHeight,
                s.leftOverviewSize.width, editorHeight);
      x += s.leftOverviewSize.width;

      setBounds(getComponent(LEFT_GUTTER),
                x, titleHeight,
                s.leftGutterSize.width, editorHeight);
      //
      // Widen the left editor by one pixel only if there is
      // room to spare.
      //
      int adjust = 0;
      // When truncation left the row short of the parent width, the left editor is widened by one
      // pixel; in the example above it becomes 301. Only one pixel is added even if truncation
      // lost more, as it can with three weights.
      if (size.width >   s.leftOverviewSize.width
                       + s.leftGutterSize.width
                       + leftEditorWidth
                       + leftSplitWidth
                       + s.centerGutterSize.width
                       + centerEditorWidth
                       + centerSplitWidth
                       + rightEditorWidth
                       + s.rightGutterSize.width
                       + s.rightScrollbarSize.width
                       + s.rightOverviewSize.width)
      {
        adjust = 1;
      }

      x += s.leftGutterSize.width;
      // The title keeps the unadjusted width, so it can be one pixel narrower than the editor
      // below it.
      setBounds(getComponent(LEFT_TITLE),
                x, 0,
                leftEditorWidth, titleHeight);

      setBounds(getComponent(LEFT_EDITOR),
                x, titleHeight,
                leftEditorWidth + adjust, editorHeight);
      x += (leftEditorWidth + adjust);

      // The x used here already includes the adjust pixel, so the splitter sits right after the
      // widened editor.
      setBounds(getComponent(LEFT_SPLIT_TOP),
                x, 0,
                leftSplitWidth, titleHeight);

      setBounds(getComponent(LEFT_SPLIT),
                x, titleHeight,
                leftSplitWidth, editorHeight);

      x += leftSplitWidth;

      setBounds(getComponent(CENTER_GUTTER),
                x, titleHeight,
                s.centerGutterSize.width, editorHeight);

      x += s.centerGutterSize.width;
      setBounds(getComponent(CENTER_TITLE),
                x, 0,
                centerEditorWidth, titleHeight);

      setBounds(getComponent(CENTER_EDITOR),
                x, titleHeight,
                centerEditorWidth, editorHeight);
      x += centerEditorWidth;

      setBounds(getComponent(CENTER_SPLIT_TOP),
                x, 0,
                centerSplitWidth, titleHeight);

      setBounds(getComponent(CENTER_SPLIT),
                x, titleHeight,
                centerSplitWidth, editorHeight);
      x += centerSplitWidth;

      // With LEFT alignment the right gutter sits between the center splitter and the right
      // editor; otherwise it follows the right editor.
      if (_rightGutterAlignment == SwingConstants.LEFT)
      {
        setBounds(getComponent(RIGHT_GUTTER),
                  x, titleHeight,
                  s.rightGutterSize.width, editorHeight);
        x += s.rightGutterSize.width;

        setBounds(getComponent(RIGHT_EDITOR),
                  x, titleHeight,
                  rightEditorWidth, editorHeight);
        setBounds(getComponent(RIGHT_TITLE),
                  x, 0,
                  rightEditorWidth, titleHeight);
        x += rightEditorWidth;
      }
      else
      {
        setBounds(getComponent(RIGHT_EDITOR),
                  x, titleHeight,
                  rightEditorWidth, editorHeight);
        setBounds(getComponent(RIGHT_TITLE),
                  x, 0,
                  rightEditorWidth, titleHeight);
        x += rightEditorWidth;

        setBounds(getComponent(RIGHT_GUTTER),
                  x, titleHeight,
                  s.rightGutterSize.width, editorHeight);
        x += s.rightGutterSize.width;
      }

      // The scrollbar and the right overview are always the two rightmost strips, whichever gutter
      // alignment is used.
      setBounds(getComponent(RIGHT_SCROLLBAR),
                x, titleHeight,
                s.rightScrollbarSize.width, editorHeight);
      x += s.rightScrollbarSize.width;

      setBounds(getComponent(RIGHT_OVERVIEW),
                x, titleHeight,
                s.rightOverviewSize.width, editorHeight);
      // Fired only after all bounds are set, so each splitter reports its new position.
      fireSplitterLocationChanged(getComponent(LEFT_SPLIT_TOP));
      fireSplitterLocationChanged(getComponent(CENTER_SPLIT_TOP));
    }
  }

  private void fireSplitterLocationChanged(Component splitter)
  {
    if (! (splitter instanceof JComponent))
    {
      return;
    }

    JComponent jSplitter = (JComponent) splitter;
    // The old value falls back to 0 when the client property is absent.
    Object lastLocation = jSplitter.getClientProperty(SPLITTER_LOCATION_PROPERTY);
    // the reported location is the splitter's center
    int newDividerLocation = jSplitter.getLocation().x + (jSplitter.getWidth()/2);
    int oldDividerLocation = lastLocation != null
                           ? ((Integer) lastLocation).intValue()
                           : 0;
    // Component.firePropertyChange does nothing when the old and new ints are equal, so listeners
    // hear only of an actual change.
    jSplitter.firePropertyChange(SPLITTER_LOCATION_PROPERTY, oldDividerLocation, newDividerLocation);
  }

  public static void main(String[] args)
  {
    // Demo frame in which every slot is a labelled, colored JLabel; pack sizes the frame from
    // preferredLayoutSize.
    JPanel p = new JPanel();
    SplitPanelLayout layout = new SplitPanelLayout();
    p.setLayout(layout);
    addLabel(p, LEFT_OVERVIEW      , Color.MAGENTA);
    addLabel(p, LEFT_GUTTER        , Color.RED);
    addLabel(p, LEFT_TITLE         , Color.GREEN);
    addLabel(p, LEFT_EDITOR        , Color.BLUE);
    addLabel(p, LEFT_SPLIT_TOP     , Color.CYAN);
    addLabel(p, LEFT_SPLIT         , Color.MAGENTA);
    addLabel(p, CENTER_TITLE       , Color.YELLOW);
    addLabel(p, CENTER_GUTTER      , Color.RED);
    addLabel(p, CENTER_EDITOR      , Color.GRAY);
    addLabel(p, CENTER_SPLIT_TOP   , Color.ORANGE);
    addLabel(p, CENTER_SPLIT       , Color.PINK);
    addLabel(p, RIGHT_TITLE        , Color.RED);
    addLabel(p, RIGHT_EDITOR       , Color.GREEN);
    addLabel(p, RIGHT_GUTTER       , Color.BLUE);
    addLabel(p, RIGHT_SCROLLBAR    , Color.CYAN);
    addLabel(p, RIGHT_OVERVIEW     , Color.MAGENTA);

    JFrame f = new JFrame();
    f.setContentPane(p);
    f.pack();
    f.setVisible(true);
  }

  private static void addLabel(Container c, String constraint, Color color)
  {
    // Opaque so the background color is painted; adding with the constraint string registers the
    // label through addLayoutComponent.
    JLabel l = new JLabel();
    l.setOpaque(true);
    l.setBackground(color);
    l.setText(constraint);
    c.add(l, constraint);
  }
}
