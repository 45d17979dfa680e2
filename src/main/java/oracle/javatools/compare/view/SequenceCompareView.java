package oracle.javatools.compare.view;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.text.MessageFormat;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;

import oracle.javatools.compare.CompareDifference;
import oracle.javatools.compare.CompareMode;
import oracle.javatools.compare.CompareModel;
import oracle.javatools.compare.CompareViewBias;
import oracle.javatools.compare.ContributorKind;
import oracle.javatools.compare.algorithm.BaseCompareDifference;
import oracle.javatools.compare.algorithm.sequence.SequenceCompareContributor;
import oracle.javatools.compare.algorithm.sequence.SequenceCompareDifference;
import oracle.javatools.compare.algorithm.sequence.SequenceCompareModel;

/**
 * An abstract subclass of {@link BaseCompareView} for use with data compared by
 * a sequence comparison algorithm. Subclasses must take care of contributor
 * population and highlight drawing.
 *
 * @see OverviewComponent
 */
public abstract class SequenceCompareView
  extends BaseCompareView
{
  /**
   * {@inheritDoc}
   */
  protected void createOverviews()
  {
    // In a two-way compare, each side is compared with the other. Otherwise, each side is compared
    // with the ancestor.
    if (getCompareMode() == CompareMode.TWO_WAY_COMPARE) {
      _leftOverview =
        new OverviewComponent(this, ContributorKind.FIRST, ContributorKind.SECOND);
      _rightOverview =
        new OverviewComponent(this, ContributorKind.SECOND, ContributorKind.FIRST);
    } else {
      _leftOverview =
          new OverviewComponent(this, ContributorKind.FIRST, ContributorKind.ANCESTOR);
      _rightOverview =
          new OverviewComponent(this, ContributorKind.SECOND, ContributorKind.ANCESTOR);
    }
  }


  /**
   * Sets an appropriate border for the overview component
   * matching the look and feel and adds a mouse listener for tracking and
   * handling navigation on user gestures such as clicks and drags.
   *
   * @param overview    the Overview to initialize
   */
  protected void initializeOverview(BaseOverview overview)
  {
    // The top and bottom insets equal the look and feel's scroll bar width, with 3 pixels at each
    // side. Painting and hit testing both work inside these insets.
    overview.setBorder(BorderFactory.createEmptyBorder(UIManager.getInt("ScrollBar.width"), 3,
                                        UIManager.getInt("ScrollBar.width"), 3));
    // One handler serves both the click and the motion events.
    OverviewComponentMouseHandler mh = new OverviewComponentMouseHandler();
    overview.addMouseMotionListener(mh);
    overview.addMouseListener(mh);
  }

  /**
   * Creates a view using the default superclass settings.
   */
  protected SequenceCompareView()
  {
  }

  /**
   * Creates a view in the specified compare mode, using the
   * right bias.
   * @param compareMode the mode
   */
  protected SequenceCompareView(CompareMode compareMode)
  {
    this(compareMode, CompareViewBias.RIGHT);
  }

  /**
   * Creates a view in the specified compare mode and with
   * the specified diff bias.
   * @param compareMode the mode
   * @param biasKind the bias
   */
  protected SequenceCompareView(CompareMode compareMode, CompareViewBias biasKind)
  {
    super(compareMode, biasKind);
  }


  /**
   * {@inheritDoc}
   *
   * This implementation will copy the input differences array into a new array
   * of the appropriate type and pass it to an instance of a SequenceCompareModel.
   *
   * @see SequenceCompareModel
   */
  protected CompareModel createModel(CompareModel compareModel,
                                      CompareDifference[] differences)
  {
    SequenceCompareDifference[] diffs0 =
        new SequenceCompareDifference[differences.length];
    // Every element must be a SequenceCompareDifference, or System.arraycopy throws
    // ArrayStoreException.
    System.arraycopy(differences, 0, diffs0, 0, differences.length);
    // The model passed in must be a SequenceCompareModel, or the cast fails.
    return ((SequenceCompareModel)compareModel).createInstance(diffs0);
  }


  /**
   * Returns an iterator over all the {@link SequenceCompareDifference}s in
   * a compare view's model, as well as inserted "no difference" blocks for
   * the gaps between diffs and after the last diff.
   *
   * @return this iterator is NOT reentrant
   */
  protected Iterator getDiffBlockIterator() {
    // Each call builds a fresh iterator that starts from the model's current differences.
    DiffBlockIterator itr = new DiffBlockIterator();
    itr.reset();
    return itr;
  }

  /**
   * This iterator assumes a block array that is largely co-ordered.
   * Non-reentrant, reusable.
   */
  private class DiffBlockIterator implements Iterator {
    private int _index = 0;
    /**
     * A single gap block is reused for every gap this iterator returns. A returned gap block is
     * overwritten by a later next() call, so callers must read its values before advancing and
     * must not keep a reference to it.
     */
    private final SequenceCompareDifference _gapBlock = new SequenceCompareDifference(0);
    private SequenceCompareDifference _next = null;
    /**
     * Starting from an all-zero block makes the first distance equal the first difference's start.
     * For example, if the first difference starts at line 5, next() first returns a gap covering
     * lines 0 to 4.
     */
    private SequenceCompareDifference _prev = _gapBlock;

    void reset() {
      // With no differences, the index is set to -1 and one gap spanning every line of every
      // contributor is queued. hasNext() is false once that gap is consumed.
      _index =
          getCompareModel().getDifferences().length == 0 ? -1 :
          0;
      _gapBlock.setFirstStart(0);
      _gapBlock.setFirstLength(0);
      _gapBlock.setSecondStart(0);
      _gapBlock.setSecondLength(0);
      _gapBlock.setAncestorStart(0);
      _gapBlock.setAncestorLength(0);
      _next = null;
      if (_index == -1) {
        // the special "no difference" block
        _gapBlock.setFirstLength(getLineCount(ContributorKind.FIRST));
        _gapBlock.setSecondLength(getLineCount(ContributorKind.SECOND));
        _gapBlock.setAncestorLength(getLineCount(ContributorKind.ANCESTOR));
        _next = _gapBlock;
      }
    }

    public void remove() {
      throw new UnsupportedOperationException("Unsupported");
    }

    public boolean hasNext() {
      // A queued gap block is returned before the next indexed difference.
      return _next != null ||
             _index >= 0 && _index < getCompareModel().getDifferences().length;
    }

    public Object next() {
      if (_next != null) {
        SequenceCompareDifference tmp = _next;
        _next = null;
        _prev = tmp;
        return tmp;
      }
      SequenceCompareDifference curr =
          (SequenceCompareDifference)getCompareModel().getDifferences()[_index];
      int f =
          curr.getStart(ContributorKind.FIRST) -
          (_prev.getStart(ContributorKind.FIRST) +
           _prev.getLength(ContributorKind.FIRST));
      int s =
          curr.getStart(ContributorKind.SECOND) -
          (_prev.getStart(ContributorKind.SECOND) +
           _prev.getLength(ContributorKind.SECOND));
      int a =
          curr.getStart(ContributorKind.ANCESTOR) -
          (_prev.getStart(ContributorKind.ANCESTOR) +
           _prev.getLength(ContributorKind.ANCESTOR));

      // A positive distance means unchanged lines lie between the previous
      // block and this one, so a "no difference" block is returned first.
      if (f > 0 || s > 0 || a > 0) {
        _gapBlock.setFirstStart(_prev.getStart(ContributorKind.FIRST) +
                                _prev.getLength(ContributorKind.FIRST));
        _gapBlock.setFirstLength(f);
        _gapBlock.setSecondStart(_prev.getStart(ContributorKind.SECOND) +
                                 _prev.getLength(ContributorKind.SECOND));
        _gapBlock.setSecondLength(s);
        _gapBlock.setAncestorStart(_prev.getStart(ContributorKind.ANCESTOR) +
                                   _prev.getLength(ContributorKind.ANCESTOR));
        _gapBlock.setAncestorLength(a);
        // The index is not advanced, so the next call measures the same difference against this
        // gap. That distance is zero, so the difference itself is returned.
        _prev = _gapBlock;
        return _gapBlock;
      } else {
        // handle the special case for the last "no difference" block
        if (_index == getCompareModel().getDifferences().length - 1) {
          _gapBlock.setFirstStart(curr.getStart(ContributorKind.FIRST) +
                                  curr.getLength(ContributorKind.FIRST));
          _gapBlock.setFirstLength(getLineCount(ContributorKind.FIRST) -
                                   (curr.getStart(ContributorKind.FIRST) +
                                    curr.getLength(ContributorKind.FIRST)));
          _gapBlock.setSecondStart(curr.getStart(ContributorKind.SECOND) +
                                   curr.getLength(ContributorKind.SECOND));
          _gapBlock.setSecondLength(getLineCount(ContributorKind.SECOND) -
                                    (curr.getStart(ContributorKind.SECOND) +
                                     curr.getLength(ContributorKind.SECOND)));
          _gapBlock.setAncestorStart(curr.getStart(ContributorKind.ANCESTOR) +
                                     curr.getLength(ContributorKind.ANCESTOR));
          _gapBlock.setAncestorLength(getLineCount(ContributorKind.ANCESTOR) -
                                      (curr.getStart(ContributorKind.ANCESTOR) +
                                       curr.getLength(ContributorKind.ANCESTOR)));
          if (_gapBlock.getLength(ContributorKind.SECOND) > 0 ||
              _gapBlock.getLength(ContributorKind.FIRST) > 0 ||
              _gapBlock.getLength(ContributorKind.ANCESTOR) > 0
             )
          {
            _next = _gapBlock;
          }
        }
        // _prev must point at the real difference, not at the shared gap block, because the queued
        // trailing gap may reuse that block.
        _prev = curr;
        _index++;
        return curr;
      }
    }

  }

  private int getLineCount(ContributorKind contrib) {
    // An absent contributor counts as zero lines.
    final SequenceCompareContributor contributor =
      (SequenceCompareContributor)(Object)getContributor(contrib);
    return contributor != null ? contributor.getLength() : 0;
  }


  /**
   * Converts a real line of the given contributor into a virtual line,
   * where every block is as tall as its longest side.
   *
   * @param contributor specify which contributor to select. The line count on the
   * other side is assumed to be the same.
   * @return the virtual line, or -1 if the line lies beyond the last block
   */
  protected int getVirtualLineForReal(int line, ContributorKind contributor)
  {
    int vHeight = 0;
    int rHeight = 0;

    // Line 0 always maps to virtual line 0. Without this check, a first block that is empty on
    // this side would satisfy the test below and return that block's full height.
    if (line == 0) {
      return 0;
    }

    for (Iterator i = getDiffBlockIterator(); i.hasNext(); ) {
      SequenceCompareDifference thisBlock =
        (SequenceCompareDifference)i.next();
      // Each block's virtual height is its longest side, so all sides stay aligned.
      vHeight += thisBlock.getMaxLength();
      rHeight += thisBlock.getLength(contributor);
      if (rHeight >= line) {
        // The overshoot past the target line is taken back off within the current block. For
        // example, take a 3-line gap, then a difference with 1 first line and 4 second lines, then
        // a 10-line gap. For first-side line 5, the loop reaches 17 virtual and 14 real lines, so
        // the result is 17 - 9 = 8.
        int delta = rHeight - line;
        vHeight -= Math.min(delta, thisBlock.getLength(contributor));
        return vHeight;
      }
    }
    return -1;
  }

  /**
   * This method computes how many virtual lines there are in a given contributor.
   *
   * @param contributor the contributor type to query length of, or null if the virtual
   * height is to be taken.
   */
  protected int getVirtualHeightLines(final ContributorKind contributor) {
    int vHeight = 0;
    for (Iterator i = getDiffBlockIterator(); i.hasNext(); ) {
      SequenceCompareDifference block = (SequenceCompareDifference)i.next();
      // A null contributor sums the longest side of each block, which gives the full virtual
      // height.
      vHeight += contributor == null ? block.getMaxLength() :
                 block.getLength(contributor);
    }
    return vHeight;
  }

  /**
   * The lines a block takes in the overview of a contributor: its length on that side.
   */
  protected int getVirtualBlockLines(SequenceCompareDifference block, ContributorKind contributor) {
    return block.getLength(contributor);
  }

  /**
   * This method is used to determine the color which will be drawn
   * for a given line on the overview component.
   *
   * @param block    the difference that contains the line.
   * @param firstContributor if true, the "right" side is painted.  Otherwise
   *        the "left" side is painted. 
   * @return a <code>Color</code> to paint the highlight.  If null is returned,
   * a gray scale color will be used.
   */
  protected abstract Color getOverviewDifferenceColor(
    final SequenceCompareDifference block, final boolean firstContributor,
    final ContributorKind firstContributorKind, final ContributorKind secondContributorKind);

  /**
   * Overview of a sequence compare view. It paints the change blocks
   * obtained from {@link SequenceCompareView#getDiffBlockIterator()} as
   * rectangles scaled to the height of the component.
   */
  public static class OverviewComponent
    extends BaseOverview
  {
    private final int SENSITIVITY_RADIUS = 10;

    /**
     * Constructs an instance given a view that must paint itself, and that
     * will handle the user interaction for this overview.
     */
    public OverviewComponent(SequenceCompareView view,
                             ContributorKind firstContributorKind,
                             ContributorKind secondContributorKind)
    {
      super(view);
      _view = view;
      setPreferredSize(new Dimension(getOverviewWidth(), 10));
      // Registering with the tool tip manager makes Swing call getToolTipText(MouseEvent) for this
      // component.
      ToolTipManager.sharedInstance().registerComponent(this);
      _firstContributorKind = firstContributorKind;
      _secondContributorKind = secondContributorKind;
    }

    /**
     * Returns a description of this difference suitable for accessible text.
     *
     * @param    difference the difference, cast to a sequence difference
     * @return   a string, or null if none available
     */
    protected String getAccessibleDifferenceText(
      final BaseCompareDifference difference)
    {
      final SequenceCompareDifference diff =
        (SequenceCompareDifference)difference;
      // Only return the text for the changes in order to handle the number correctly.
      if (diff.getKind() != 2) {
        return null;
      }
      final int lineStart = diff.getStart(_firstContributorKind);
      final int lineEnd = lineStart + diff.getLength(_firstContributorKind);
      return getDescription(diff, lineStart + 1, lineEnd - lineStart);
    }

    /**
     * Returns a short description of the difference: its type, the line it
     * starts at and the number of lines it covers.
     */
    protected String getDescription(final SequenceCompareDifference diff,
                                    int line, int lineCount)
    {
      // Three-way merge views have no description.
      if (_view.getCompareMode() == CompareMode.THREE_WAY_MERGE) {
        return null;
      }
      String type = "";
      // The kinds are reordered so that FIRST is always passed first, whichever side this overview
      // shows.
      ContributorKind firstKind =
        _firstContributorKind == ContributorKind.FIRST ?
        _firstContributorKind : _secondContributorKind;
      ContributorKind secondKind =
        _firstContributorKind == ContributorKind.FIRST ?
        _secondContributorKind : _firstContributorKind;
      
      if (_view.isAddition(diff, firstKind, secondKind)) {
        type = _view.getBundle().getString("ADDITION");
        // For additions and removals, the reported count is the block's longest side instead of
        // the passed count.
        lineCount = diff.getMaxLength();
      } else if (_view.isRemoval(diff, firstKind, secondKind)) {
        type = _view.getBundle().getString("DELETION");
        lineCount = diff.getMaxLength();
      } else if (diff.isChange(firstKind, secondKind)) {
        type = _view.getBundle().getString("CHANGE");
      }
      
      // The plural or singular format is chosen by whether the count is greater than 1.
      final String desc =
        (lineCount > 1) ? MessageFormat.format(_view.getBundle()
                                 .getString("TIP_FORMAT_PLURAL"),
                                               type, line, lineCount)
                        : MessageFormat.format(_view.getBundle()
                                 .getString("TIP_FORMAT_SINGULAR"),
                                               type, line, lineCount);
      return desc;
    }

    /**
     * Displays a tool tip with information about the change represented
     * at this point in the overview.
     * @param me the mouse event
     * @return       the tool tip
     */
    public String getToolTipText(MouseEvent me)
    {
      // A masked overview falls back to the default tool tip.
      if (!isMasked()) {
        SequenceCompareDifference block = getDifferenceForPosition(me.getPoint());
        if (block != null) {
          if (_firstContributorKind == ContributorKind.FIRST) {
            return getDescription(block, _firstContributorKind, _secondContributorKind);
          }
          return getDescription(block, _secondContributorKind, _firstContributorKind);
        }
      }
      return super.getToolTipText(me);
    }

    protected SequenceCompareDifference getDifferenceForPosition(Point p) {
      if (_view.getCompareModel() == null) {
        return null;
      }
      final Insets insets = getInsets();
      final int overviewHeight = getHeight() - insets.top - insets.bottom;
      final int virtualHeight =
          _view.getVirtualHeightLines(_firstContributorKind);
      // Pixels per line is the overview height divided by the total length on this overview's own
      // side. For example, 200 pixels over 400 lines gives 0.5, so a block at line 100 with length
      // 6 gets y = 50 + top inset and h = 3.
      final float vPixelsPerLine = (float)overviewHeight / virtualHeight;
      int virtualYLine = 0;

      int closestRadius = Integer.MAX_VALUE;
      SequenceCompareDifference radiusDiff = null;
      for (Iterator i = _view.getDiffBlockIterator(); i.hasNext(); ) {
        SequenceCompareDifference thisBlock =
            (SequenceCompareDifference)i.next();
        final int blockHeight = _view.getVirtualBlockLines(thisBlock, _firstContributorKind);

        if (thisBlock.getKind() == 2) {

          // The point is in component coordinates, so the top inset is added here. paint()
          // translates instead.
          final int y = (int)(virtualYLine * vPixelsPerLine) + insets.top;
          // Every matching block is at least one pixel tall, so single-line blocks stay visible
          // and can be clicked.
          final int h = Math.max((int)(blockHeight * vPixelsPerLine), 1);
          if (p.y >= y && p.y <= y + h) {
            return thisBlock;
          }
          // If no block contains the point, the result is the nearest block whose nearer edge is
          // within SENSITIVITY_RADIUS pixels. closestRadius only ever shrinks, so a later, farther
          // block cannot replace a closer one.
          int currentRadius = Math.min(Math.abs(p.y - y), Math.abs(p.y - (y + h)));
          if (currentRadius < closestRadius) {
            closestRadius = currentRadius;
            if (currentRadius <= SENSITIVITY_RADIUS) {
              radiusDiff = thisBlock;
            }
          }
        }
        // The line position advances past every block, whatever its kind, so the drawn positions
        // stay in step with the file.
        virtualYLine += _view.getVirtualBlockLines(thisBlock, _firstContributorKind);
      }
      return radiusDiff;
    }


    private String getDescription(SequenceCompareDifference block,
                                  ContributorKind firstKind,
                                  ContributorKind secondKind)
    {
      // Three-way merge views have no tool tip description.
      if (_view.getCompareMode() == CompareMode.THREE_WAY_MERGE) {
        return null;
      }
      if (_view.isAddition(block, firstKind, secondKind)) {
        String[] args = new String[3];
        args[0] = String.valueOf(block.getStart(secondKind) + 1);
        args[1] = _view.getContributor(secondKind).getShortLabel();
        args[2] = String.valueOf(block.getLength(secondKind));
        // The HTML wrapper makes Swing render the tool tip as HTML.
        return "<html><p>" +
               MessageFormat.format(_view.getBundle().getString("ADDITION_DESCRIPTION"), args) +
               "</p></html>";
      } else if (block.isChange(firstKind, secondKind)) {
        String[] args = new String[6];
        args[0] = String.valueOf(block.getStart(firstKind) + 1);
        // The end is shown 1-based and inclusive. For example, start 9 with length 3 shows lines
        // 10 to 12.
        args[1] =
             String.valueOf(block.getStart(firstKind) + block.getLength(firstKind));
        args[2] = _view.getContributor(firstKind).getShortLabel();
        args[3] = String.valueOf(block.getStart(secondKind) + 1);
        args[4] =
             String.valueOf(block.getStart(secondKind) + block.getLength(secondKind));
        args[5] = _view.getContributor(secondKind).getShortLabel();
        return "<html><p>" +
               MessageFormat.format(_view.getBundle().getString("CHANGE_DESCRIPTION"), args) +
               "</p></html>";
      } else if (block.isRemoval(firstKind, secondKind)) {
        String[] args = new String[3];
        args[0] = String.valueOf(block.getStart(firstKind) + 1);
        args[1] = _view.getContributor(firstKind).getShortLabel();
        args[2] = String.valueOf(block.getLength(firstKind));
        return "<html><p>" +
               MessageFormat.format(_view.getBundle().getString("REMOVAL_DESCRIPTION"), args) +
               "</p></html>";

      }
      return null;
    }

    /**
     * Paints the background and focus, then every change block obtained from
     * {@link SequenceCompareView#getDiffBlockIterator()}, highlighting the
     * current difference when this component owns the focus.
     */
    public void paint(Graphics g)
    {
      final Insets insets = getInsets();
      final int width = getWidth() - insets.left - insets.right;
      final int height = getHeight() - insets.top - insets.bottom;

      // Nothing is painted when the insets leave no room.
      if (height <= 0) {
        return;
      }

      g.setColor(getBackground());
      g.fillRect(insets.left, insets.top, width, height);
      paintFocus(g);

      // A masked overview shows only its background and focus.
      if (isMasked()) {
        return;
      }

      // Block coordinates below start at zero inside the insets.
      g.translate(insets.left, insets.top);

      if (_view.getCompareModel() != null) {
        final int virtualHeight = _view.getVirtualHeightLines(_firstContributorKind);
        final float vPixelsPerLine = (float)height / virtualHeight;
        int virtualYLine = 0;
        for (Iterator i = _view.getDiffBlockIterator(); i.hasNext(); ) {
          final SequenceCompareDifference thisBlock =
            (SequenceCompareDifference)i.next();
          final int blockHeight = _view.getVirtualBlockLines(thisBlock, _firstContributorKind);

          if (thisBlock.getKind() == 2) {

            final int y = (int)(virtualYLine * vPixelsPerLine);
            final int h = Math.max((int)(blockHeight * vPixelsPerLine), 1);
            final Color blockColor =
              _view.getOverviewDifferenceColor(thisBlock, _firstContributorKind != ContributorKind.FIRST,
                _firstContributorKind, _secondContributorKind);
            final Color color;
            final Color darkerColor;

            if (blockColor != null) {
              color = blockColor;
              darkerColor = color.darker();
            } else {
              // If no color is provided, blocks are painted white with black outlines.
              color = Color.WHITE;
              darkerColor = Color.BLACK;
            }

            // Blocks taller than 2 pixels are filled with the color and outlined twice in the
            // darker color. Thinner blocks cannot fit the outline, so they are filled solid with
            // the darker color.
            if (h > 2) {
              g.setColor(color);
            } else {
              // Thin blocks are filled with the darker color.
              g.setColor(darkerColor);
            }

            g.fillRect(0, y, width, h);

            if (h > 2) {
              g.setColor(darkerColor);
              g.drawRect(0, y, width - 1, h);
              g.drawRect(1, y + 1, width - 3, h - 2);
            }


            // The current difference is matched by identity, so only a model difference can be
            // highlighted, never a gap block.
            if (isFocusOwner() && _view.getCurrentDifference() == thisBlock) {
              g.setColor(UIManager.getColor("textHighlight"));
              g.drawRect(0, y, width - 1, h);
              g.drawRect(1, y + 1, width - 3, h - 2);
            }

          }
          virtualYLine += _view.getVirtualBlockLines(thisBlock, _firstContributorKind);
        }
      }
    }

    /** The view this component overviews */
    private final SequenceCompareView _view;
    /**
     * Contributor kinds that help this overview component decide what contributors should be used for
     * comparison and which colors used for highlighting.
     */
    protected final ContributorKind _firstContributorKind;
    /**
     * Contributor kinds that help this overview component decide what contributors should be used for
     * comparison and which colors used for highlighting.
     */
    protected final ContributorKind _secondContributorKind;
  }

  /**
   * This class handles mouse interaction at an overview level.  It is different
   * from the source viewer.
   */
  public class OverviewComponentMouseHandler
    extends MouseAdapter
    implements MouseMotionListener
  {
    public void mouseReleased(MouseEvent me)
    {
      // Only a left-button release navigates to a difference.
      if (me.getButton() == MouseEvent.BUTTON1) {
        OverviewComponent component = (OverviewComponent)me.getSource();

        CompareDifference block = component.getDifferenceForPosition(me.getPoint());

        if (block != null) {
          goToDifference(block);
        }
      }
    }

    public void mouseDragged(MouseEvent me)
    {
    }

    public void mouseMoved(MouseEvent me)
    {
      OverviewComponent component = (OverviewComponent)me.getSource();

      CompareDifference blockUnderCursor =
        component.getDifferenceForPosition(me.getPoint());

      // The hand cursor also appears within the sensitivity radius of a block, not just directly
      // over it.
      if (blockUnderCursor == null) {
        component.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
      } else {
        component.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      }
    }
  }
}
