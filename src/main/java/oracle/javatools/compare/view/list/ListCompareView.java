/*
 * Shows a list comparison as two side-by-side JLists, or three in three-way merge mode, with one
 * list per contributor, and lets the user navigate and edit it. Every list row is one virtual
 * entry from getDiffBlockIterator, which splits unchanged blocks into one-row entries and passes
 * change blocks through whole, so row N means the same entry in every list and in the gutters.
 * Cell renders each row and ListDiffGutter paints the strips between lists, both coloured through
 * getDiffStateForDifference and getColorForDiffState. initializeView builds the panes and installs
 * the listeners. AutoScrollChangeListener keeps the viewports at the same y, guarded by the shared
 * _verticalScrollLock flag, and UniqueSelectionListener keeps the selection in the focused list
 * (_currentList). Navigation and the replace, insert and delete edits map between row indices and
 * blocks by walking the iterator again, then fire an undoable view event and reselect the row on
 * the event queue.
 */
package oracle.javatools.compare.view.list;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.undo.UndoableEdit;

import oracle.javatools.compare.CompareDifference;
import oracle.javatools.compare.CompareMode;
import oracle.javatools.compare.CompareModel;
import oracle.javatools.compare.ContributorKind;
import oracle.javatools.compare.algorithm.BaseCompareDifference;
import oracle.javatools.compare.algorithm.directory.DirectoryFile;
import oracle.javatools.compare.algorithm.list.CompareListItem;
import oracle.javatools.compare.algorithm.list.ListCompareContributor;
import oracle.javatools.compare.algorithm.sequence.SequenceCompareDifference;
import oracle.javatools.compare.view.BaseCompareView;
import oracle.javatools.compare.view.ColorConstants;
import oracle.javatools.compare.view.ComparePopupManager;
import oracle.javatools.compare.view.CompareViewUtil;
import oracle.javatools.compare.view.DiffGutter;
import oracle.javatools.compare.view.SequenceCompareView;
import oracle.javatools.compare.view.ViewEdit;
import oracle.javatools.compare.view.ViewEditEvent;
import oracle.javatools.compare.view.ViewMemento;
import oracle.javatools.icons.OracleIcons;

/**
 * Basic implementation of a compare view operating on a list consisting of 
 * zero to n entries.
 *
 */

public class ListCompareView extends SequenceCompareView {    
    /**
     * Read from the look-and-feel list background when the class loads. It colours UNCHANGED cells
     * and the gutter area below the last row.
     */
    private static final Color COLOR_UNCHANGED = UIManager.getColor("List.background");
    
    /**
     * One wrapper per contributor. All rows line up because each model is filled from the same
     * entry iteration in updateListModel.
     */
    private CompareList _leftCompareList;
    private CompareList _rightCompareList;
    /**
     * Created only by the constructor that takes a mode, and only in three-way merge mode;
     * otherwise it stays null. Uses of it are guarded by a three-way mode check or a null check.
     */
    private CompareList _centerCompareList;
    
    /**
     * Set while the view moves viewports or rebuilds list models itself. While it is set,
     * verticalScrollTo and the viewport listener return early instead of moving the other panes
     * again, which would otherwise trigger each other in a loop.
     */
    private boolean _verticalScrollLock;
    /**
     * The list that last gained focus. Its selected index is the view's current position for
     * navigation, outlines and the popup. It is null until initializeView sets it to the left
     * list.
     */
    private JList _currentList;
    private ComparePopupManager _popupManager;
    /**
     * Notified by fireDefaultAction when the user double-clicks with the first button in the
     * current list.
     */
    private Collection<ActionListener> _defaultActionListeners = new ArrayList<ActionListener>();
    
    /**
     * Fixed row height in pixels shared by all lists, the gutters and all scroll arithmetic. It is
     * measured once from a sample Cell and converts between pixel offsets and virtual row indices.
     */
    private final int _cellHeight;
    private AutoScrollChangeListener _autoScrollChangeListener;
    private UniqueSelectionListener _uniqueSelectionListener;
    private PositionListenerImpl _positionListener;
    private BaseCompareView.CentralGutterMouseHandler _gutterHandler;
    private ListMouseHandler _listMouseHandler;

    /**
     * Per-cell compare state, set by getDiffStateForDifference and turned into a background colour
     * by getColorForDiffState. ABSENT marks a side with no element in the block, and UNCHOSEN
     * marks a resolved three-way block whose side differs from the ancestor.
     */
    private enum DiffState {CHANGED, REMOVED, ADDED, ABSENT, CONFLICT, RESOLVED, UNCHANGED, UNCHOSEN};
    
    /**
     * JComponent that renders a single list entry as sourced from a {@link ListCompareContributor}.
     *
     * The renderers of the JList used to display the list contributors are configured for the
     * cell dimensions. Therefor the Cell shall not exceed the cell dimensions of the
     * {@code ListCompareView} when being rendered.
     */

    class Cell extends JComponent {
        /**
         * Never added as a child. paintComponent stamps it onto the cell's graphics through
         * SwingUtilities.paintComponent, using _container as a throwaway parent.
         */
        private final JLabel _label = new JLabel();
        private Icon _entryIcon;
        private Font _entryFont;
        private boolean _selected;
        private boolean _outlined;
        /**
         * Chooses the background fill in paintComponent. It stays null until setState is called.
         */
        private DiffState _state;
        private Icon _rightIcon;
        /**
         * Scratch parent that SwingUtilities.paintComponent needs in order to paint the label
         * without inserting it into the visible hierarchy.
         */
        private Container _container;

        /**
         * The label is transparent by default so the state colour filled in paintComponent shows
         * through. It becomes opaque only when the cell is selected.
         */
        Cell() {
            _label.setOpaque(false);
            _label.setBorder(BorderFactory.createEmptyBorder(1,1,1,1));
            _entryIcon = null;
            _container = new Container();
        }
        
        /**
         * Width and height are a function of the cell label plus border and
         * the entry icon size.
         */

        @Override
        public Dimension getPreferredSize() {
            // The height is the taller of the visible label and the entry icon, plus 4 pixels; for
            // example a 16-pixel label with a 16-pixel icon gives 20. The width is the icon width,
            // a 2-pixel gap and the label width, so a hidden label leaves only the icon and the
            // gap.
            int height = 0;
            height += (_label.isVisible() ? _label.getPreferredSize().height : 0);
            height = Math.max(height, _entryIcon != null ? _entryIcon.getIconHeight() : 0);
            height += 2;
            height += 2;
            int width = 0;
            width += (_entryIcon != null ? _entryIcon.getIconWidth() : 0);
            width += 2;
            width += (_label.isVisible() ? _label.getPreferredSize().width : 0);
            return new Dimension(width, height);
        }

        /**
         * @return the component acting as the primary UI element representing a Java 
         * compare list cell.
         */

        Component getGUI() {
            return this;
        }

        /**
         * @return the label that represents the text portion of the list entry.
         */

        JLabel getLabel() {
            return _label;           
        }

        /**
         * Sets the icon to display. No icon indicates a blank cell.
         */   

        void setEntryIcon(Icon icon) {
           // A null icon removes the leading image and its 2-pixel gap from both layout and
           // painting.
           _entryIcon = icon;
        }

        /**
         * Optionally sets the font of the text portion of the compare list entry.
         */   

        void setEntryFont(Font font) {
           _entryFont = font;
        }

        /**
         * Indicates a compare list selection scenario where the cell is the primary selection. 
         * A primary selection is either a selection of a single diff block or the selection
         * of a literal range.
         */

        void setSelected(boolean selected) {
            _selected = selected;
        }

        /**
         * Indicates the selection active state for the cell, meaning the mode where only a diff
         * block is selected providing a focus outline of the cell.
         */

        void setOutlined(boolean outlined) {
            _outlined = outlined;
        }

        /**
         * Visually represents a compare state of the compare list entry in the context of a
         * particular diff block.
         */

        void setState(DiffState state) {
            _state = state;
        }

        /**
         * Drawn flush right, 2 pixels from the edge. The renderer uses it for the warning icon on
         * unreadable items.
         */
        void setRightIcon(Icon icon) {
            _rightIcon = icon;
        }

       @Override
        public void paintComponent(Graphics g) {
            // Fills the whole cell with the state colour first, so anything painted afterwards
            // sits on top of it. The entry and right icons are cast to ImageIcon to draw their
            // images, so only ImageIcon instances can be passed to the setters.
            g.setColor(getColorForDiffState(_state));
            g.fillRect(0, 0, getWidth(), getHeight());
            int x = 0;
            if (_entryIcon != null) {
                // Centres the icon vertically: a 20-pixel preferred height and a 16-pixel icon
                // give yDelta 4, so it is drawn at y 2.
                int yDelta = getPreferredSize().height - _entryIcon.getIconHeight();
                g.drawImage(((ImageIcon) _entryIcon).getImage(), x, yDelta / 2, this);
                x += _entryIcon.getIconWidth();
                x += 2;
            }
            // Font and colours are set again on every paint because one Cell instance renders many
            // rows with different selection and font settings.
            _label.setFont(_entryFont != null ? _entryFont : UIManager.getFont("Label.font"));
            _label.setOpaque(_selected);
            _label.setForeground(UIManager.getColor(_selected ? "List.selectionForeground" : "List.foreground"));
            _label.setBackground(UIManager.getColor(_selected ? "List.selectionBackground" : "List.background"));
            // Without an outline the graphics still hold the state fill colour, so the two
            // horizontal lines below blend into the background. Only outlined cells show a visible
            // top and bottom frame.
            if (_outlined) {
                g.setColor(ColorConstants.COLOR_SEPARATOR);
            } 
            g.drawLine(0, 0, getWidth(), 0);
            g.drawLine(0, getHeight() - 1, getWidth(), getHeight() - 1);
            // The label is painted at its own preferred size starting after the icon, not
            // stretched to the cell width, and it is centred vertically the same way as the icon.
            if (_label.isVisible()) {
                // text label for list entry is rendered in full size, not as a function
                // of the hardcoded cell dimension.

                int yDelta = getPreferredSize().height - _label.getPreferredSize().height;
                Dimension d = _label.getPreferredSize();
                SwingUtilities.paintComponent(g, _label, _container, new Rectangle(x, yDelta / 2, (int) d.getWidth(), (int) d.getHeight()));
            }
            if (_rightIcon != null) {
                int yDelta = getPreferredSize().height - _rightIcon.getIconHeight();
                // The x position is taken from the right edge of the cell, so the icon can overlap
                // long label text.
                x = getWidth() - _rightIcon.getIconWidth() - 2;
                g.drawImage(((ImageIcon) _rightIcon).getImage(), x, yDelta / 2, this);
            }
        }
    }

    /**
     * Does not create a center list, whatever getCompareMode returns.
     */
    public ListCompareView() {
        // The sample cell fixes _cellHeight before any CompareList exists. The CompareList
        // constructor passes _cellHeight to setFixedCellHeight and would read 0 if this ran later.
        Cell dummyCell = new Cell();
        dummyCell.getLabel().setText("this is a dummy cell");
        dummyCell.setEntryIcon(OracleIcons.getIcon("spacer.png"));
        _cellHeight = dummyCell.getPreferredSize().height;
        _leftCompareList = new CompareList(ContributorKind.FIRST);
        _rightCompareList = new CompareList(ContributorKind.SECOND);
        
        getSplitPanel().setThreePaneMode(getCompareMode() == CompareMode.THREE_WAY_MERGE);
    }

    /**
     * Constructs a compare view compatible with the specified compare mode.
     */

    public ListCompareView(CompareMode compareMode) {
        // The mode must be set by super before getCompareMode is read below to decide whether a
        // center list is built.
        super(compareMode);
        
        Cell dummyCell = new Cell();
        dummyCell.getLabel().setText("this is a dummy cell");
        dummyCell.setEntryIcon(OracleIcons.getIcon("spacer.png"));
        _cellHeight = dummyCell.getPreferredSize().height;
            
        _leftCompareList = new CompareList(ContributorKind.FIRST);
        _rightCompareList = new CompareList(ContributorKind.SECOND);        
        // The ancestor list exists only in three-way merge, so two-way views have no center list
        // at all.
        if (getCompareMode() == CompareMode.THREE_WAY_MERGE) {        
            _centerCompareList = new CompareList(ContributorKind.ANCESTOR);
        }
        
        // Tells the split panel whether to lay out a center pane. It must agree with the presence
        // of _centerCompareList.
        getSplitPanel().setThreePaneMode(getCompareMode() == CompareMode.THREE_WAY_MERGE);
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public Component getFocusComponent() {
        return _currentList;
    }
    
    /**
     * {@inheritDoc}
     */

    @Override
    protected void initializeView(CompareModel compareModel) {
        // Without a model there are no blocks to show, so the previous layout is left untouched.
        if (compareModel == null) {
            return;
        }
                    
        // Clears earlier panes so repeated initialization rebuilds the layout instead of stacking
        // duplicate components.
        getSplitPanel().removeAllExceptSplitters();
        
        // In three-way mode the left gutter sits between the FIRST and ANCESTOR lists and a second
        // gutter later sits between ANCESTOR and SECOND. In two-way mode a single gutter joins
        // FIRST and SECOND.
        if (getCompareMode() == CompareMode.THREE_WAY_MERGE) {
            setLeftDiffGutter(new ListDiffGutter(ContributorKind.FIRST, ContributorKind.ANCESTOR));
        } else {
            setLeftDiffGutter(new ListDiffGutter(ContributorKind.FIRST, ContributorKind.SECOND));
        }
        setLeftScrollPane(createHorizontalScrollPane(_leftCompareList.getGUI()));
        setRightScrollPane(createHorizontalScrollPane(_rightCompareList.getGUI()));
        
        // The string constraints name slots in the split panel's layout, so each component lands
        // in its position.
        getSplitPanel().add(getLeftScrollPane(), "leftEditor");
        getSplitPanel().add(getRightScrollPane(), "rightEditor");        
        getSplitPanel().add(getLeftTitle(), "leftTitle");
        getSplitPanel().add(getCenterTitle(), "centerTitle");
        getSplitPanel().add(getRightTitle(), "rightTitle");
        getSplitPanel().add(getLeftDiffGutter(), "leftSplit");
        getSplitPanel().add(getLeftOverview(), "leftOverview");
        getSplitPanel().add(getRightOverview(), "rightOverview");
        
        if (getCompareMode() == CompareMode.THREE_WAY_MERGE) {
            setCenterScrollPane(createHorizontalScrollPane(_centerCompareList.getGUI()));
            
            getSplitPanel().add(getCenterScrollPane(), "centerEditor");
        } 
        
        if (getCompareMode() == CompareMode.THREE_WAY_MERGE) {
            setRightDiffGutter(new ListDiffGutter(ContributorKind.ANCESTOR, ContributorKind.SECOND));
            getSplitPanel().add(getRightDiffGutter(), "centerSplit");
        } 
        
        getSplitPanel().add(getVerticalScrollPanel(), "rightScrollbar");
        
        // Listener instances are created once and reused. Each install helper removes a listener
        // before adding it, so a later initializeView does not register the same listener twice.
        if (_autoScrollChangeListener == null) {
            _autoScrollChangeListener = new AutoScrollChangeListener();
        }
        
        installAutoScrollListener(getLeftScrollPane());
        installAutoScrollListener(getRightScrollPane());
        if (getCompareMode() == CompareMode.THREE_WAY_MERGE) {
            installAutoScrollListener(getCenterScrollPane());
        }
            
        // @todo: simplify focus handling
        if (_uniqueSelectionListener == null) {
            _uniqueSelectionListener = new UniqueSelectionListener();
        }
        
        installUniqueSelectionListener(_leftCompareList);
        installUniqueSelectionListener(_rightCompareList);
        if (getCompareMode() == CompareMode.THREE_WAY_MERGE) {
            installUniqueSelectionListener(_centerCompareList);
        }
        
        if (_positionListener == null) {
            _positionListener = new PositionListenerImpl();
        }
        
        installPositionListener(_leftCompareList);
        installPositionListener(_rightCompareList);
        if (getCompareMode() == CompareMode.THREE_WAY_MERGE) {
            installPositionListener(_centerCompareList);
        }
        
        if (_gutterHandler == null) {
            _gutterHandler = new BaseCompareView.CentralGutterMouseHandler();
        }
        
        installCentralGutterMouseHandler(getLeftDiffGutter());
        if (getCompareMode() == CompareMode.THREE_WAY_MERGE) {
            installCentralGutterMouseHandler(getRightDiffGutter());
        }
        
        if (_listMouseHandler == null){
            _listMouseHandler = new ListMouseHandler();
        }
        
        installListMouseHandler(_leftCompareList);
        installListMouseHandler(_rightCompareList);
        if (getCompareMode() == CompareMode.THREE_WAY_MERGE) {
            installListMouseHandler(_centerCompareList);
        }
        
        // Fills the list models before the scrollbar is sized and before the selection state is
        // reset.
        updateListModel();
            
        /*
         * Set up the vertical scrollbar: the minimum is zero, the maximum is the virtual
         * line count and the extent is the number of lines visible in the list view.
         */

        updateVerticalScrollbar(); // determines card layout
        // A fresh model always starts scrolled to the top.
        getVerticalScrollBar().setValue(0);
        // todo: preserve selection state for client updates
        _currentList = _leftCompareList.getList();
        
        getSplitPanel().revalidate();
    }
    
    /**
     * The same listener serves as both the change listener (scrolling) and the component listener
     * (resizing) of each viewport.
     */
    private void installAutoScrollListener(JScrollPane scrollPane) {
        scrollPane.getViewport().removeChangeListener(_autoScrollChangeListener);
        scrollPane.getViewport().removeComponentListener(_autoScrollChangeListener);
        scrollPane.getViewport().addChangeListener(_autoScrollChangeListener);
        scrollPane.getViewport().addComponentListener(_autoScrollChangeListener);
    }
    
    private void installUniqueSelectionListener(CompareList compareList) {
        compareList.getList().removeFocusListener(_uniqueSelectionListener);
        compareList.getList().addFocusListener(_uniqueSelectionListener);
    }
    
    /**
     * Registered as a focus and a selection listener so that both focus moves and selection
     * changes in any list reach it.
     */
    private void installPositionListener(CompareList compareList) {
        compareList.getList().removeFocusListener(_positionListener);
        compareList.getList().removeListSelectionListener(_positionListener);
        compareList.getList().addFocusListener(_positionListener);
        compareList.getList().addListSelectionListener(_positionListener);
    }
    
    private void installCentralGutterMouseHandler(DiffGutter diffGutter) {
        diffGutter.removeMouseListener(_gutterHandler);
        diffGutter.addMouseListener(_gutterHandler);
    }
    
    private void installListMouseHandler(CompareList compareList) {
        compareList.getList().removeMouseListener(_listMouseHandler);
        compareList.getList().addMouseListener(_listMouseHandler);
    }
    
    /**
     * {@inheritDoc}
     */

    @Override
    protected void updateModelImpl() {
        // Rebuilds all list models from the current blocks, keeping the current list's selected
        // index.
        updateListModel();
    }

    /**
     * {@inheritDoc}
     */
    
    @Override
    protected Component getOverviewLeftEditor() {
        return _leftCompareList.getList();
    }

    /**
     * {@inheritDoc}
     */

    @Override
    protected Component getOverviewRightEditor() {
        return _rightCompareList.getList();
    }

    @Override
    protected Component getFocusableCenterEditor() {
        // In two-way mode there is no center list, so null is returned.
        return _centerCompareList != null ? _centerCompareList.getList() : null;
    }

    /**
     * {@inheritDoc}
     */

    @Override
    protected JScrollPane createHorizontalScrollPane(Component view) {
        // Starts from the base pane and then turns off horizontal scrolling.
        JScrollPane scrollPane = super.createHorizontalScrollPane(view);

        // list entries are never scrolled horizontally
        scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        return scrollPane;
    }

    /**
     * {@inheritDoc}
     */

    @Override
    protected Color getOverviewDifferenceColor(SequenceCompareDifference differenceBlock, boolean isLeft, ContributorKind firstContributorKind, ContributorKind secondContributorKind) {
        // The primary kind is passed as null, so the ABSENT and UNCHOSEN cases cannot be chosen.
        // For the left ruler the two kinds are passed in swapped order, so the removal and
        // addition tests are made from that side's point of view.
        Color color = getColorForDiffState(DiffState.UNCHANGED);
        DiffState diffState = getDiffStateForDifference(differenceBlock, null, isLeft ? secondContributorKind : firstContributorKind, isLeft ? firstContributorKind : secondContributorKind);
        // States that are not overview states keep the unchanged list colour, which leaves the
        // ruler blank for that block.
        if (isOverviewState(diffState)) {
            color = getColorForDiffState(diffState);
        }       
        return color;
    }

    /**
     * Ignores the contributor; all lists share the same virtual height.
     */

    @Override
    protected int getVirtualHeightLines(ContributorKind contributor) {
        // Passing null for every contributor makes all lists report the same height, which the
        // shared scrollbar depends on.
        return super.getVirtualHeightLines(null);
    }
    
    /**
     * Every block is one shared row of all lists, whatever its length on the contributor's side.
     */
    @Override
    protected int getVirtualBlockLines(SequenceCompareDifference block, ContributorKind contributor) {
        return block.getMaxLength();
    }

    /**
     * Returns whether a diff state should be indicated at the overview ruler.
     */
    
    private boolean isOverviewState(DiffState diffState) {
        // ABSENT, UNCHANGED and UNCHOSEN return false, so those blocks leave no mark on the
        // overview rulers.
        return diffState == DiffState.ADDED ||
               diffState == DiffState.REMOVED ||
               diffState == DiffState.CHANGED ||
               diffState == DiffState.CONFLICT ||
               diffState == DiffState.RESOLVED;
    }
    
    /**
     * Rebuilds the shared scrollbar from row counts. The maximum is the virtual line count, and
     * the visible amount is the left list's visible height divided by _cellHeight, rounded down;
     * for example 205 pixels at 20 per row gives 10 rows. The scrollbar card is shown only when
     * fewer rows fit than exist; otherwise a spacer takes its place.
     */
    private void updateVerticalScrollbar() {
        getVerticalScrollBar().setMinimum(0);
        int virtualHeight = getVirtualHeightLines(null);
        getVerticalScrollBar().setMaximum(virtualHeight);
        int visibleLineCount = (int) Math.floor((float) _leftCompareList.getList().getVisibleRect().height / _cellHeight);
        getVerticalScrollBar().setVisibleAmount(visibleLineCount);
        getVerticalScrollBar().setUnitIncrement(1);
        getVerticalScrollBar().setBlockIncrement(5);
        if (visibleLineCount < getVerticalScrollBar().getMaximum()) {
            getVerticalScrollCardLayout().show(getVerticalScrollPanel(), "verticalScrollbar");
        } else {
            getVerticalScrollCardLayout().show(getVerticalScrollPanel(), "verticalSpacer");
        }
        
        // The overview rulers are masked when there are no differences or when every row already
        // fits on screen.
        boolean masked = getCompareModel().getDifferenceCount() == 0 || visibleLineCount >= virtualHeight;
        getLeftOverview().setMasked(masked);
        getRightOverview().setMasked(masked);
    }
    
    /**
     * {@inheritDoc}
     */

    @Override
    protected void verticalScrollTo(int virtualLine) {
        // Returns early while another programmatic scroll is in progress, so moving the panes here
        // does not trigger further syncing from the viewport listener.
        if (_verticalScrollLock) {
            return;
        }
        
        _verticalScrollLock = true;
        try {
            // All panes are set to the same row while the lock is held. The finally block releases
            // the lock even if one of them throws.
            setScrollPaneViewPosition(getLeftScrollPane(), virtualLine);
            setScrollPaneViewPosition(getRightScrollPane(), virtualLine);
            if (getCompareMode() == CompareMode.THREE_WAY_MERGE) {
                setScrollPaneViewPosition(getCenterScrollPane(), virtualLine);
            }
        } finally {
            _verticalScrollLock = false;
        }
    }
    
    private void setScrollPaneViewPosition(JScrollPane scrollPane, int virtualLine) {
        // Converts the row to pixels and clamps it so the viewport does not scroll past the end of
        // the list. With 30 rows of 20 pixels (600) and 200 visible pixels, row 25 gives y 500,
        // delta 100, and y becomes 400.
        int y = virtualLine * _cellHeight;
        int delta = y + scrollPane.getViewport().getVisibleRect().height - scrollPane.getViewport().getView().getHeight();
        y = Math.min(y, y - delta);
        // Keeps the viewport's current x and changes only y.
        scrollPane.getViewport().setViewPosition(new Point(scrollPane.getViewport().getViewPosition().x, y));
    }
    
    private void updateListModel() {
        // Remembers the selected row of the current list so it can be restored after the models
        // are cleared and refilled. When there is no current list the index is -1 and nothing is
        // restored.
        JList currentList = _currentList;
        int index = currentList != null ? _currentList.getSelectedIndex() : -1;
        
        // Clearing and refilling the models changes viewport sizes and positions. The lock keeps
        // those changes from spreading to the other panes and the scrollbar.
        _verticalScrollLock = true;
        updateListModel(ContributorKind.FIRST);
        updateListModel(ContributorKind.SECOND);
        if (getCompareMode() == CompareMode.THREE_WAY_MERGE) {
            updateListModel(ContributorKind.ANCESTOR);
        }
        _verticalScrollLock = false;
        
        if (currentList != null) {
            currentList.setSelectedIndex(index);
        }
        
        // Repaints every list explicitly so cell states that depend on the updated blocks are
        // redrawn.
        _leftCompareList.getList().repaint();
        _rightCompareList.getList().repaint();
        if (getCompareMode() == CompareMode.THREE_WAY_MERGE) {
            _centerCompareList.getList().repaint();
        }
    }
    
    private void updateListModel(ContributorKind contributorKind) {
        // Fills the model with one element per virtual entry, taken from the contributor for that
        // side. An element can be null where the side has nothing, and the renderer shows null as
        // an absent cell, so rows stay aligned across lists.
        getCompareList(contributorKind).getModel().clear();
        Iterator itr = getDiffBlockIterator();
        while (itr.hasNext()) {
            getCompareList(contributorKind).getModel().addElement(((ListCompareContributor) getContributor(contributorKind)).getElement((SequenceCompareDifference) itr.next(), contributorKind));
        } 
    }
    
    /**
     * {@inheritDoc}
     *
     * Maps no change blocks to virtual list entries. No change blocks
     * are broken down to no change entry blocks representing a single
     * line only. All change blocks are returned as is. 
     */

    @Override
    protected Iterator getDiffBlockIterator() {
        // Wraps the base block iterator. Change blocks pass through unchanged. An unchanged block
        // is held as pending and handed out one entry at a time, each entry taking at most one
        // element per side. For example, an unchanged block starting at 0 on FIRST and 5 on
        // SECOND, with length 3 on both, yields three entries at (0,5), (1,6) and (2,7).
        class ListEntryIterator implements Iterator {
            private final Iterator _diffBlockIterator;
            /**
             * The unchanged block still being split. Each next call moves its starts forward and
             * shrinks its lengths in place.
             */
            private SequenceCompareDifference _noChangeBlock = null;
            ListEntryIterator(Iterator diffBlockIterator) {
                _diffBlockIterator = diffBlockIterator;
            }
            @Override
            public boolean hasNext() {
                // Reports more entries while the base iterator has blocks or the pending unchanged
                // block still has length on any side.
                return _diffBlockIterator.hasNext() ||
                       _noChangeBlock != null && hasLength(_noChangeBlock);
            }

            @Override
            public void remove() {
               // Entries are derived on the fly, so removing one has no meaning here.
               throw new UnsupportedOperationException();
            }
            @Override
            public Object next() {
               // Pulls the next base block only when no unchanged block is pending.
               if (_noChangeBlock == null) {
                  SequenceCompareDifference differenceBlock = (SequenceCompareDifference) _diffBlockIterator.next();
                  // kind 2 is a change block
                  if (differenceBlock.getKind() == 2) {
                     return differenceBlock;
                  }
                  _noChangeBlock = differenceBlock;
               }
               // kind 0 is a no change block
               SequenceCompareDifference entryGapBlock = new SequenceCompareDifference(0);
               entryGapBlock.setFirstStart(_noChangeBlock.getStart(ContributorKind.FIRST));
               entryGapBlock.setSecondStart(_noChangeBlock.getStart(ContributorKind.SECOND));
               entryGapBlock.setAncestorStart(_noChangeBlock.getStart(ContributorKind.ANCESTOR));
               // A side whose remaining length is 0 gets a zero-length entry, which renders as an
               // absent cell for that side.
               int gapFirstLength = Math.min(1, _noChangeBlock.getLength(ContributorKind.FIRST));
               int gapSecondLength = Math.min(1, _noChangeBlock.getLength(ContributorKind.SECOND));
               int gapAncestorLength = Math.min(1, _noChangeBlock.getLength(ContributorKind.ANCESTOR));
               entryGapBlock.setFirstLength(gapFirstLength);
               entryGapBlock.setSecondLength(gapSecondLength);
               entryGapBlock.setAncestorLength(gapAncestorLength);
               // Advances the pending block past the emitted entry on each side, by 1 or 0.
               _noChangeBlock.setFirstStart(_noChangeBlock.getStart(ContributorKind.FIRST) + gapFirstLength);
               _noChangeBlock.setSecondStart(_noChangeBlock.getStart(ContributorKind.SECOND) + gapSecondLength);
               _noChangeBlock.setAncestorStart(_noChangeBlock.getStart(ContributorKind.ANCESTOR) + gapAncestorLength);
               _noChangeBlock.setFirstLength(_noChangeBlock.getLength(ContributorKind.FIRST) - gapFirstLength);
               _noChangeBlock.setSecondLength(_noChangeBlock.getLength(ContributorKind.SECOND) - gapSecondLength);
               _noChangeBlock.setAncestorLength(_noChangeBlock.getLength(ContributorKind.ANCESTOR) - gapAncestorLength);
               // Clearing the pending block makes the next call take a fresh block from the base
               // iterator.
               if (!hasLength(_noChangeBlock)) {
                  _noChangeBlock = null;
               }
               return entryGapBlock;
            }
            
            private boolean hasLength(SequenceCompareDifference differenceBlock) {
                return differenceBlock.getLength(ContributorKind.FIRST) > 0 ||
                       differenceBlock.getLength(ContributorKind.SECOND) > 0 ||
                       differenceBlock.getLength(ContributorKind.ANCESTOR) > 0;
            }
        }
        return new ListEntryIterator(super.getDiffBlockIterator());
    }
    
    /**
     * {@inheritDoc}
     */

    @Override
    protected CompareDifference getPreviousDifference() {
        // Walks the entries up to the selected row and remembers the last change block seen before
        // it. For entries [u, C1, u, C2, u] with row 3 selected, the walk sees C1 at row 1 and
        // returns it on reaching row 3.
        ContributorKind contributorKind = getCurrentContributorKind();
        if (contributorKind == null) {
            return null;
        }
        
        int index = getCurrentIndex(contributorKind);
        // -1 means the current list has no selection, so there is nothing to navigate from.
        if (index < 0) {
            return null;
        }
        
        SequenceCompareDifference changeDifferenceBlock = null;

        Iterator itr = getDiffBlockIterator();
        while (itr.hasNext()) {
            SequenceCompareDifference differenceBlock = (SequenceCompareDifference) itr.next();
            // Row 0 has no preceding entry, so the method returns null there. A selected row past
            // the last entry also ends in null.
            if (index == 0) {
                return changeDifferenceBlock;
            }
            if (differenceBlock.getKind() == 2) {
                changeDifferenceBlock = differenceBlock;
            }
            index--;
        }
        return null;
    }
    
    /**
     * {@inheritDoc}
     */

    @Override
    protected CompareDifference getNextDifference() {
        // Skips the entries up to and including the selected row, then returns the first change
        // block after it. With [u, C1, u, C2, u] and row 1 selected, it returns C2.
        ContributorKind contributorKind = getCurrentContributorKind();
        if (contributorKind == null) {
            return null;
        }
        
        int index = getCurrentIndex(contributorKind);
        if (index < 0) {
            return null;
        }
        
        Iterator itr = getDiffBlockIterator();
        while (itr.hasNext()) {
            itr.next();
            // Breaks after consuming the selected entry, so the search below starts with the entry
            // after it.
            if (index == 0) {
                break;
            }
            index--;
        }
                
        while (itr.hasNext()) {
            SequenceCompareDifference differenceBlock = (SequenceCompareDifference) itr.next();
            if (differenceBlock.getKind() == 2) {
                return differenceBlock;
            }
        }
        return null;
    }
    
    /**
     * {@inheritDoc}
     */

    @Override
    protected CompareDifference getPreviousConflict() {                       
        // Same walk as getPreviousDifference, but it only remembers change blocks that are
        // conflicts and not yet resolved.
        ContributorKind contributorKind = getCurrentContributorKind();
        if (contributorKind == null) {
            return null;
        }
        
        int index = getCurrentIndex(contributorKind);
        if (index < 0) {
            return null;
        }
        
        SequenceCompareDifference changeDifferenceBlock = null;

        Iterator itr = getDiffBlockIterator();
        while (itr.hasNext()) {
            SequenceCompareDifference differenceBlock = (SequenceCompareDifference) itr.next();
            if (index == 0) {
                return changeDifferenceBlock;
            }
            if (differenceBlock.getKind() == 2 &&
                    differenceBlock.isConflict() &&
                    !differenceBlock.isResolved()) {
                changeDifferenceBlock = differenceBlock;
            }
            index--;
        }
        return null;
    }
    
    /**
     * {@inheritDoc}
     */

    @Override
    protected CompareDifference getNextConflict() {        
        // Same walk as getNextDifference, stopping only at unresolved conflicting change blocks.
        ContributorKind contributorKind = getCurrentContributorKind();
        if (contributorKind == null) {
            return null;
        }
        
        int index = getCurrentIndex(contributorKind);
        if (index < 0) {
            return null;
        }
        
        Iterator itr = getDiffBlockIterator();
        while (itr.hasNext()) {
            itr.next();
            if (index == 0) {
                break;
            }
            index--;
        }
        
        while (itr.hasNext()) {
            SequenceCompareDifference differenceBlock = (SequenceCompareDifference) itr.next();
            if (differenceBlock.getKind() == 2 && 
                    differenceBlock.isConflict() &&
                    !differenceBlock.isResolved()) {
                return differenceBlock;
            }
        }
        return null;
    }
    
    /**
     * {@inheritDoc}
     */

    @Override
    protected CompareDifference getCurrentDifference() {
        // Finds a selected row by trying the current list first, then the ancestor list if it
        // exists, then FIRST and then SECOND. The first non-negative index is used.
        int index = -1;

        ContributorKind contributorKind = getCurrentContributorKind();
        if (contributorKind != null) {
           index = getCurrentIndex(contributorKind);
        }

        if (index < 0 && getCompareList(ContributorKind.ANCESTOR) != null) {
           index = getCurrentIndex(ContributorKind.ANCESTOR);
        }
        
        if (index < 0) {
            index = getCurrentIndex(ContributorKind.FIRST);
        }
        if (index < 0) {
            index = getCurrentIndex(ContributorKind.SECOND);
        }

        if (index < 0) {
            return null;
        }

        // A selected unchanged entry gives null, because only change blocks count as differences.
        SequenceCompareDifference differenceBlock = getDifferenceBlockForVirtualIndex(index);
        return differenceBlock != null && differenceBlock.getKind() == 2 ? differenceBlock : null;
    }

    /**
     * {@inheritDoc}
     */

    @Override
    protected ContributorKind getCurrentContributorKind() {     
        // There is no current contributor until a list has been made current.
        if (_currentList == null) {
            return null;
        }
         
        return getContributorForList(_currentList);        
    }
    
    /**
     * Matches by list identity. An unknown list trips the assertion, and null is returned when
     * assertions are disabled.
     */
    private ContributorKind getContributorForList(JList list) {
        if (list == _leftCompareList.getList()) {
            return ContributorKind.FIRST;
        }
        if (list == _rightCompareList.getList()) {
            return ContributorKind.SECOND;
        }
        if (getCompareMode() == CompareMode.THREE_WAY_MERGE && list == _centerCompareList.getList()) {
            return ContributorKind.ANCESTOR;
        }
        assert(false);
        return null;
    }
    
    /**
     * Returns the JList's selected index, which is -1 when nothing is selected.
     */
    private int getCurrentIndex(ContributorKind contributorKind) {
        return getCompareList(contributorKind).getList().getSelectedIndex();
    }

    /**
     * {@inheritDoc}
     */

    @Override
    protected void goToDifference(CompareDifference difference, boolean focus) {
        // Selects the block's row in the current list, or in the left list when no list is
        // current, and scrolls it into view. The row index comes from an identity search over the
        // entries.
        SequenceCompareDifference differenceBlock = (SequenceCompareDifference) difference;
        ContributorKind contributorKind = getCurrentContributorKind();
        if (contributorKind == null) {
            contributorKind = ContributorKind.FIRST;
        }
        int index = getVirtualIndexForDifferenceBlock(differenceBlock);
        getCompareList(contributorKind).getList().setSelectedIndex(index);
        getCompareList(contributorKind).getList().ensureIndexIsVisible(index);
        if (focus) {
            getCompareList(contributorKind).getGUI().requestFocus();
        }
    }
    
    /**
     * Returns null for ANCESTOR in two-way mode and for any other kind.
     */
    private CompareList getCompareList(ContributorKind contributorKind) {
        if (contributorKind == ContributorKind.FIRST) {
            return _leftCompareList;
        }
        if (contributorKind == ContributorKind.SECOND) {
            return _rightCompareList;
        }
        if (contributorKind == ContributorKind.ANCESTOR) {
            return _centerCompareList;
        }
        return null;
    }
    
    /**
     * Encapsulates a JList and renders its cells.
     */
    
    private class CompareList {
        /**
         * Fixed for the list's life. It decides which side's element and state each row renders.
         */
        private final ContributorKind _contributorKind;
        private final JList _list = new JList(new DefaultListModel());
        
        CompareList(ContributorKind contributorKind) {
            _contributorKind = contributorKind;
            // Single selection, so every list has at most one current row, matching the row-based
            // navigation.
            _list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            // Two cells are reused for every row: one for null values (absent elements) and one
            // for real items. Each call resets their state from the row's block, so no earlier
            // row's values are kept, except the entry font, which is set only for items that are
            // not directory files.
            _list.setCellRenderer(new ListCellRenderer() {
                private final Cell _cell = new Cell();
                private final Cell _nullCell = new Cell();
                {
                   // @temp: revise focus outline workaround for dummy box
                   _nullCell.getLabel().setOpaque(false);
                   // The null cell always shows the absent colour with a spacer icon and no text,
                   // keeping its height equal to the real cells.
                   _nullCell.setState(DiffState.ABSENT);

                    // @temp: revise outline workaround for dummy box
                   _nullCell.setEntryIcon(OracleIcons.getIcon("spacer.png"));
                   _nullCell.getLabel().setVisible(false);
                }
                // @todo: make thread safe by caching index independent state
                @Override
                public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                    // Looks up the block for this row by walking the entries from the start, so
                    // each rendered row costs a walk over the entries before it.
                    SequenceCompareDifference differenceBlock = getDifferenceBlockForVirtualIndex(index);
                    if (value == null) {
                        // An absent cell is outlined whenever the current list has this row
                        // selected.
                        _nullCell.setOutlined(_currentList.isSelectedIndex(index));
                        return _nullCell.getGUI();
                    }
                    CompareListItem item = (CompareListItem) value;
                    _cell.getLabel().setText(item.getLabel());
                    _cell.setSelected(isSelected);
                    // Only rows of change blocks get the focus outline; unchanged rows show just
                    // the normal selection highlight.
                    _cell.setOutlined(differenceBlock != null && differenceBlock.getKind() == 2 ? _currentList.isSelectedIndex(index) : false);
                    if (item instanceof DirectoryFile) {
                        _cell.setEntryIcon(((DirectoryFile)item).isDirectory() ? OracleIcons.getIcon("folder.png") : OracleIcons.getIcon("file.png"));
                    } else {
                        _cell.setEntryIcon(item.getIcon());
                        _cell.setEntryFont(item.getFont());
                    }
                    // The state is computed for this list's own contributor, so the same block can
                    // be ADDED on one side and ABSENT on the other.
                    _cell.setState(getDiffStateForDifference(differenceBlock, _contributorKind));
                    // @todo: overwriting the tooltip clears previous tooltips
                    if (!item.canRead())
                        _cell.setToolTipText(getBundle().getString("INACCESSIBLE_FILE_WARNING"));
                    else
                        _cell.setToolTipText(differenceBlock != null && getToolTipProvider() != null ? getToolTipProvider().getToolTipText(_contributorKind, differenceBlock) : null);
                    // The warning icon marks unreadable items and is cleared for readable ones,
                    // because the cell is reused.
                    _cell.setRightIcon(item.canRead() ? null : OracleIcons.getIcon("warning.png"));
                    return _cell.getGUI();
                }
            });
            // Every list uses the shared height, so pixel offsets map to the same row in all lists
            // and gutters.
            _list.setFixedCellHeight(_cellHeight);
        }

        Component getGUI() {
            return _list;
        }
   
        JList getList() {
            return _list;
        }

        DefaultListModel getModel() {
            return (DefaultListModel) _list.getModel();
        }
    }
       
    /**
     * Renderers and gutters judge the change direction from FIRST to SECOND, with only the primary
     * side varying.
     */
    private DiffState getDiffStateForDifference(SequenceCompareDifference differenceBlock, ContributorKind contributorKind) {
        return getDiffStateForDifference(differenceBlock, contributorKind, ContributorKind.FIRST, ContributorKind.SECOND);
    }
    
    /**
     * Maps block state to cell background coloring.
     */
    
    private DiffState getDiffStateForDifference(SequenceCompareDifference differenceBlock, ContributorKind primaryContributorKind, ContributorKind firstContributorKind, ContributorKind secondContributorKind) {
        // Decides the cell state in order. Null blocks and unchanged entries are UNCHANGED. A
        // primary side with no elements is ABSENT. In two-way mode the block is CHANGED, REMOVED
        // or ADDED. Otherwise the block is CONFLICT until it is resolved, and then RESOLVED. On a
        // resolved block, a FIRST or SECOND side whose content differs from the ancestor shows
        // UNCHOSEN; for example, if the left matches the ancestor and the right does not, left is
        // RESOLVED and right UNCHOSEN.
        if (differenceBlock == null || differenceBlock.getKind() == 0) {
            return DiffState.UNCHANGED;
        }
        
        if (primaryContributorKind != null && differenceBlock.getLength(primaryContributorKind) <= 0) {
            return DiffState.ABSENT;
        }
        
        if (getCompareMode() == CompareMode.TWO_WAY_COMPARE) {
            if (differenceBlock.isChange(firstContributorKind, secondContributorKind)) {
                return DiffState.CHANGED;
            }
            if (isRemoval(differenceBlock, firstContributorKind, secondContributorKind)) {
                return DiffState.REMOVED;
            }
            if (isAddition(differenceBlock, firstContributorKind, secondContributorKind)) {
                return DiffState.ADDED;
            }
            assert(false);
        }

        if (differenceBlock.isResolved()) {   
            if (primaryContributorKind != null && primaryContributorKind != ContributorKind.ANCESTOR) {
                if (!CompareViewUtil.equal(getCompareModel(), differenceBlock, primaryContributorKind, ContributorKind.ANCESTOR)) {
                    return DiffState.UNCHOSEN;
                }
            }
            return DiffState.RESOLVED;
        } else {
            return DiffState.CONFLICT;
        }
    }
    
    /**
     * Maps cell state to cell background coloring.
     */
    
    private Color getColorForDiffState(DiffState state) {
        // Maps each state to its colour constant. UNCHANGED uses the look-and-feel list
        // background.
        if (state == DiffState.CHANGED) {
            return ColorConstants.COLOR_CHANGED;
        } else if (state == DiffState.REMOVED) {
            return ColorConstants.COLOR_REMOVED;
        }  else if (state == DiffState.ADDED) {
            return ColorConstants.COLOR_ADDED;
        }  else if (state == DiffState.ABSENT) {
            return ColorConstants.COLOR_ABSENT;
        } else if (state == DiffState.CONFLICT) {
            return ColorConstants.COLOR_CONFLICT;
        } else if (state == DiffState.RESOLVED) {
            return ColorConstants.COLOR_RESOLVED;
        }  else if (state == DiffState.UNCHANGED) {
            return COLOR_UNCHANGED;
        } else if (state == DiffState.UNCHOSEN) {
            return ColorConstants.COLOR_UNCHOSEN;
        } else {
            assert(false);
            return null;
        }
    }

    /**
     * Walks the entries to the given row, so row 2 is the third entry. An index past the end, or a
     * negative index, never reaches 0 and returns null.
     */
    private SequenceCompareDifference getDifferenceBlockForVirtualIndex(int index) {
        Iterator itr = getDiffBlockIterator();
        while (itr.hasNext()) {
            if (index == 0) {
                return (SequenceCompareDifference) itr.next();
            }
            itr.next();
            index--;
        }
        return null;
    }
    
    /**
     * Compares by identity, so only a block object the iterator hands out again, such as a
     * passed-through change block, can be found. Otherwise the result is -1.
     */
    private int getVirtualIndexForDifferenceBlock(SequenceCompareDifference difference) {
        int index = 0;
        Iterator itr = getDiffBlockIterator();
        while (itr.hasNext()) {
            if (itr.next() == difference) {
                return index;
            }
            index++;
        }
        return -1;
    }
    
    /**
     * {@inheritDoc}
     */
    
    @Override
    protected boolean isViewFocusOwner() {
        // True when any of the lists holds keyboard focus. The center list is checked only in
        // three-way mode.
        if (_leftCompareList.getList().isFocusOwner()) {
            return true;
        }
        if (_rightCompareList.getList().isFocusOwner()) {
            return true;
        }
        if (getCompareMode() == CompareMode.THREE_WAY_MERGE && _centerCompareList.getList().isFocusOwner()) {
            return true;
        }
        return false;
    }

    // @temp: create subclass of SequenceCompareView that supports insert at

    @Override
    protected Action createInsertBlockAction(BaseCompareDifference difference, ContributorKind contributor, ContributorKind adjacentContributor) {
        // Keeps the base action's behaviour and changes only its display name, taken from the
        // bundle.
        Action insertBlockAction = super.createInsertBlockAction(difference, contributor, adjacentContributor);
        insertBlockAction.putValue(Action.NAME, getBundle().getString("INSERT_AT_ACTION_NAME"));
        return insertBlockAction;
    }

    /**
     * {@inheritDoc}
     */

    @Override
    protected void replaceBlock(final BaseCompareDifference difference, ContributorKind fromContributorKind, ContributorKind toContributorKind) {
        // The row is recorded before the edit so the same row can be reselected afterwards. The
        // target side's range start to start + length - 1 is replaced with the source side's
        // element; for example start 4 and length 2 replace 4 to 5. The target length then becomes
        // the source length, later starts shift, and the block is marked resolved.
        final SequenceCompareDifference differenceBlock  = (SequenceCompareDifference) difference;
        final int line = getVirtualIndexForDifferenceBlock(differenceBlock);
        
        UndoableEdit undoableEdit = null;
        ViewMemento undoMemento = null;
        ViewMemento redoMemento = null;
        
        try {
            // The undo memento is captured before any change and the redo memento after the block
            // is updated, so the view edit can restore either state.
            undoMemento = createMemento();
            undoableEdit = ((ListCompareContributor) getContributor(toContributorKind)).replaceElement(differenceBlock.getStart(toContributorKind),  
                                                                            differenceBlock.getStart(toContributorKind) + differenceBlock.getLength(toContributorKind) - 1, 
                                                                            ((ListCompareContributor) getContributor(fromContributorKind)).getElement(differenceBlock, fromContributorKind));
            adjustDifferenceLength(differenceBlock, toContributorKind, differenceBlock.getLength(fromContributorKind));
            differenceBlock.setResolved(true);
            redoMemento = createMemento();
        } finally {
            // The event is fired and the row reselected only when the contributor returned an
            // edit, including when an exception is leaving the method.
            if (undoableEdit != null) { // @todo: reset state on error
                fireViewEditEvent(new ViewEditEvent(this, 1, toContributorKind, new ViewEdit(undoableEdit, getBundle().getString("REPLACE_ACTION_NAME"), this, undoMemento, redoMemento)));
                goToVirtualIndex(line, toContributorKind);
            }
        }
    }

    /**
     * {@inheritDoc}
     */

    @Override
    protected void insertBlockCopy(BaseCompareDifference difference, ContributorKind fromContributorKind, ContributorKind toContributorKind) {
        // Copies the source side's element into the target side. When the target side is empty, it
        // is inserted before the target start; otherwise it goes after the last target element.
        // For example, start 4 and length 0 give index 4 with after false, and start 4 and length
        // 2 give index 5 with after true.
        final SequenceCompareDifference differenceBlock = (SequenceCompareDifference) difference;
        final int line = getVirtualIndexForDifferenceBlock(differenceBlock);

        UndoableEdit undoableEdit = null;
        ViewMemento undoMemento = null;
        ViewMemento redoMemento = null;
        
        try {
            undoMemento = createMemento();
            int index;
            boolean after;
            if (differenceBlock.getLength(toContributorKind) == 0) {
                index = differenceBlock.getStart(toContributorKind) ;
                after  = false;
            } else {
                index = differenceBlock.getStart(toContributorKind) + differenceBlock.getLength(toContributorKind) - 1;
                after  = true;
            }
            undoableEdit = ((ListCompareContributor) getContributor(toContributorKind)).insertElement(index, after, ((ListCompareContributor) getContributor(fromContributorKind)).getElement(differenceBlock, fromContributorKind));
            // The target length grows by the source length and later blocks on that side shift by
            // the same amount.
            adjustDifferenceLength(differenceBlock, toContributorKind, differenceBlock.getLength(toContributorKind) + differenceBlock.getLength(fromContributorKind));
            differenceBlock.setResolved(true);
            redoMemento = createMemento();
        } finally {
            if (undoableEdit != null) {
                fireViewEditEvent(new ViewEditEvent(this, 1, toContributorKind, new ViewEdit(undoableEdit, getBundle().getString("INSERT_AT_ACTION_NAME"), this, undoMemento, redoMemento)));
                goToVirtualIndex(line, toContributorKind);
            }
        }
    }

    /**
     * {@inheritDoc}
     */

    @Override
    // @todo: disallow removal in three-way merge mode where not all three of three-way ancestor, left and right exist
    protected void deleteBlock(BaseCompareDifference difference, ContributorKind contributorKind) {
        // Deletes the block's range on one side, sets that side's length to 0 and marks the block
        // resolved.
        final SequenceCompareDifference differenceBlock = (SequenceCompareDifference) difference;
        
        UndoableEdit undoableEdit = null;
        ViewMemento undoMemento = null;
        ViewMemento redoMemento = null;
        
        try {
            undoMemento = createMemento();
            undoableEdit = ((ListCompareContributor) getContributor(contributorKind)).deleteElement(differenceBlock.getStart(contributorKind),  
                                                                         differenceBlock.getStart(contributorKind) + differenceBlock.getLength(contributorKind) - 1);
            adjustDifferenceLength(differenceBlock, contributorKind, 0);
            differenceBlock.setResolved(true);
            redoMemento = createMemento();
        } finally {
            if (undoableEdit != null) { // @todo: reset state on error
                fireViewEditEvent(new ViewEditEvent(this, 1, contributorKind, new ViewEdit(undoableEdit, getBundle().getString("REMOVE_ACTION_NAME"), this, undoMemento, redoMemento)));
                // The row is looked up again after the edit, rather than recorded before it as in
                // the other edits.
                goToVirtualIndex(getVirtualIndexForDifferenceBlock(differenceBlock), contributorKind);
            }
        }        
    }

    /**
     * Sets a new length for one side of the block, then shifts that side's start in every later
     * change block by the length difference. For example, growing from 2 to 5 gives a delta of 3,
     * so a later block starting at 10 moves to 13. The first walk finds the block by identity and
     * leaves the iterator just after it; if the block is not found, the walk ends and only the
     * block's own length is changed.
     */
    private void adjustDifferenceLength(SequenceCompareDifference difference, ContributorKind contributorKind, int length) {
        // adjust the contributor kind specific start for all blocks after the diff block
        Iterator itr = getDiffBlockIterator();
        while (itr.hasNext() && itr.next() != difference) continue;

        // the diff block is now at the current iterator position and the start of
        // all following blocks needs to be adjusted accordingly:

        // assign new length to difference block

        int delta = length - difference.getLength(contributorKind);

        if (contributorKind == ContributorKind.FIRST) {
           difference.setFirstLength(length);
        }
        if (contributorKind == ContributorKind.SECOND) {
           difference.setSecondLength(length);
        }
        if (contributorKind == ContributorKind.ANCESTOR) {
           difference.setAncestorLength(length);
        }

        // adjust all subsequent offsets

        while (itr.hasNext()) {
           SequenceCompareDifference currentDifference = (SequenceCompareDifference) itr.next();
           if (currentDifference.getKind() == 0) {
              // no change blocks encode virtual list entries; their start is not adjusted
              continue;
           }
           if (contributorKind == ContributorKind.FIRST) {
              currentDifference.setFirstStart(currentDifference.getStart(contributorKind) + delta);
           }
             if (contributorKind == ContributorKind.SECOND) {
              currentDifference.setSecondStart(currentDifference.getStart(contributorKind) + delta);
             }
             if (contributorKind == ContributorKind.ANCESTOR) {
              currentDifference.setAncestorStart(currentDifference.getStart(contributorKind) + delta);
             }
          }
    }
    
    /**
     * Runs after the current event has finished. It focuses the list for that side, selects the
     * row and scrolls it into view.
     */
    private void goToVirtualIndex(final int index, final ContributorKind contributorKind) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                // @todo: wrong pane in rtl and vice versa
                getCompareList(contributorKind).getGUI().requestFocus();
                getCompareList(contributorKind).getList().setSelectedIndex(index);
                getCompareList(contributorKind).getList().ensureIndexIsVisible(index);
            }
        });

    }
    
    /**
     * {@inheritDoc}
     */

    @Override
    public void addPopupManager(ComparePopupManager popupManager) {
        // Holds a single manager, and adding one replaces the previous one.
        _popupManager = popupManager;        
    }
    
    /**
     * {@inheritDoc}
     */

    @Override
    public void removePopupManager(ComparePopupManager popupManager) {
        // Clears the manager whatever argument is passed.
        _popupManager = null;        
    }
       
    /**
     * {@inheritDoc}
     */

    @Override
    protected boolean canReadElement(CompareDifference difference, ContributorKind contributorKind) {
        // A missing element counts as readable, so empty sides do not block edit actions.
        CompareListItem item = (CompareListItem) ((ListCompareContributor) getContributor(contributorKind)).getElement((SequenceCompareDifference) difference , contributorKind);
        // @todo: @temp: distinguish between insertion intent and missing element
        return item == null || item.canRead();
    }
    
    /**
     * {@inheritDoc}
     */

    @Override
    protected boolean canWriteElement(CompareDifference difference, ContributorKind contributorKind) {
        // A missing element counts as writable, so copying into an empty side is allowed.
        CompareListItem item = (CompareListItem) ((ListCompareContributor) getContributor(contributorKind)).getElement((SequenceCompareDifference) difference , contributorKind);
        // @todo: @temp: cannot distinguish between insertion intent and missing element
        return item == null || item.canWrite();
    }
    
    /* 
     * @todo: needs revisit for mid-range selection support, for now, only a
     * difference area can be a valid selection
     */
    
    public boolean isSelectionComparable() {
        // Comparable only in two-way mode, and only when the current change block differs between
        // FIRST and SECOND.
        if (getCompareMode() != CompareMode.TWO_WAY_COMPARE) {
            // TODO: not supported in 3-way mode
            return false;
        }
        
        SequenceCompareDifference currentDifference = (SequenceCompareDifference) getCurrentDifference();
        return currentDifference != null && currentDifference.isChange(ContributorKind.FIRST, ContributorKind.SECOND);
    }
    
    public Object[] getSelectionForCompare() {
        
        if (!isSelectionComparable()) {
            return null;
        }

        // Uses the selected row of the current list, then takes the element at that row from both
        // the left and right models, which line up row for row.
        int index = getCurrentIndex(getCurrentContributorKind());
        if (index < 0) {
            return null;
        }
        
        return new Object[]{_leftCompareList.getList().getModel().getElementAt(index),
                            _rightCompareList.getList().getModel().getElementAt(index)};
    }
    
    public void addDefaultActionListener(ActionListener listener) {
        _defaultActionListeners.add(listener);
    }
    
    public void removeDefaultActionListener(ActionListener listener) {
        _defaultActionListeners.remove(listener);
    }
    
    private void fireDefaultAction() {
        // Copies the listeners to an array first, so a listener may add or remove listeners during
        // dispatch. Listeners are called in reverse order of registration, with a null command.
        ActionListener[] listeners = _defaultActionListeners.toArray(new ActionListener[0]);
        ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_FIRST, null);
        for (int i = listeners.length - 1; i >= 0; i--) {
            listeners[i].actionPerformed(event);
        }
    }
    
    private class ListDiffGutter extends DiffGutter {
        /**
         * The lists' vertical scroll offset, pushed in by AutoScrollChangeListener, so gutter rows
         * are drawn and hit-tested at the same y as list rows.
         */
        private int _viewportY;
        
        ListDiffGutter(ContributorKind leftContributorKind, ContributorKind rightContributorKind) {
            super(ListCompareView.this, leftContributorKind, rightContributorKind);
        }
        
        @Override
        protected ContributorKind getContributorAtPoint(Point p) {
            // The left half of the gutter belongs to the left contributor and the right half to
            // the right.
            return p.x < getWidth() / 2 ? _leftContributorKind : _rightContributorKind;
        }
        
        @Override
        protected CompareDifference getBlockAtPoint(Point p) {
            // Converts a gutter point to a row by adding the scroll offset. With an offset of 100,
            // y 35 and a 20-pixel row height, 135 / 20 gives row 6.
            return getDifferenceBlockForVirtualIndex((_viewportY + p.y) / _cellHeight);
        }
        
        void setViewportY(int viewportY) {
            _viewportY = viewportY;
        }
        
        @Override
        public void paint(Graphics g) {
            // Without a model there are no blocks to paint.
            if (getCompareModel() == null) {
                return;
            }
            
            // Walks the entries with two half-width row rectangles shifted up by the scroll
            // offset. Each half gets its side's state colour and a centred edit icon. Rows outside
            // the clip are skipped.
            Rectangle clipRect = g.getClipBounds();
            
            int halfWidth = getWidth() / 2;
            Rectangle lRect = new Rectangle(0, 0, halfWidth, _cellHeight);
            Rectangle rRect = new Rectangle(halfWidth, 0, getWidth() - halfWidth, _cellHeight);
            
            lRect.translate(0, 0 - _viewportY);
            rRect.translate(0, 0 - _viewportY);
            
            int index = 0;
            Iterator itr = getDiffBlockIterator();
            while (itr.hasNext()) {
                SequenceCompareDifference differenceBlock = (SequenceCompareDifference) itr.next();
                
                if (clipRect.intersects(lRect)) {
                    g.setColor(getColorForDiffState(getDiffStateForDifference(differenceBlock, _leftContributorKind)));
                    g.fillRect(lRect.x, lRect.y, lRect.width, lRect.height);
                    Icon editIcon = getDefaultEditActionIcon(differenceBlock, _leftContributorKind, _rightContributorKind, true);
                    if (editIcon != null) {
                        editIcon.paintIcon(this, g, 
                            (lRect.width - editIcon.getIconWidth()) / 2, lRect.y + (_cellHeight - editIcon.getIconHeight()) / 2);
                    }
                }
                
                if (clipRect.intersects(rRect)) {
                    g.setColor(getColorForDiffState(getDiffStateForDifference(differenceBlock, _rightContributorKind)));
                    g.fillRect(rRect.x, rRect.y, rRect.width, rRect.height);  
                    Icon editIcon = getDefaultEditActionIcon(differenceBlock, _rightContributorKind, _leftContributorKind, false);
                    if (editIcon != null) {
                        editIcon.paintIcon(this, g, rRect.x + (rRect.width - editIcon.getIconWidth()) / 2, 
                            rRect.y + (_cellHeight - editIcon.getIconHeight()) / 2);
                    }

                }
                
                // A selected change row gets separator lines across the whole gutter, continuing
                // the list cells' outline.
                if (_currentList.isSelectedIndex(index) && differenceBlock.getKind() == 2) {
                    g.setColor(ColorConstants.COLOR_SEPARATOR);
                    g.drawLine(lRect.x, lRect.y, rRect.x + rRect.width, lRect.y);
                    g.drawLine(lRect.x, lRect.y + lRect.height - 1, rRect.x + rRect.width, lRect.y + lRect.height - 1);
                }
                
                lRect.translate(0, _cellHeight);
                rRect.translate(0, _cellHeight);
                index++;
            }
            
            // After the last row, the rest of the gutter is filled with the unchanged colour so
            // nothing from earlier paints remains.
            lRect.width = getWidth();
            lRect.height = getHeight() - lRect.y;
            if (clipRect.intersects(lRect)) {
                g.setColor(COLOR_UNCHANGED);
                g.fillRect(lRect.x, lRect.y, lRect.width, lRect.height);  
            }
        }
    }

    // @todo: move this logic into BaseCompareView so single class
    private class AutoScrollChangeListener extends ComponentAdapter implements ChangeListener {
        
        @Override
        public void stateChanged(ChangeEvent ce) {
            // Even while the lock is set, the gutters take the new offset and repaint so they stay
            // aligned with the list being scrolled.
            JViewport viewport = (JViewport) ce.getSource();
            
            // update the gutter for visibility of icons
            ((ListDiffGutter) getLeftDiffGutter()).setViewportY(viewport.getViewPosition().y);
            if (getCompareMode() == CompareMode.THREE_WAY_MERGE) {
                ((ListDiffGutter) getRightDiffGutter()).setViewportY(viewport.getViewPosition().y);
            }
            
            // repaint gutters
            repaintDiffGutters();

            // Programmatic moves stop here, so only user scrolling is passed on to the other
            // panes.
            if (_verticalScrollLock) {
                return;
            }

            // Rounds up to whole rows for the scrollbar value; for example y 45 with 20-pixel rows
            // gives row 3.
            int topLine = (int)Math.ceil((float)viewport.getViewPosition().y / _cellHeight);
            ContributorKind contributorKind = getContributorForViewPort(viewport);

            // Detaches from the source viewport and sets the lock while the other viewports are
            // moved, so their change events do not start another round of syncing.
            viewport.removeChangeListener(this);
            _verticalScrollLock = true;
            try {
                // Every pane except the source one gets the same y, keeping its own x.
                if (contributorKind != ContributorKind.FIRST) {
                    getLeftScrollPane().getViewport().setViewPosition(new Point(getLeftScrollPane().getViewport().getViewPosition().x, viewport.getViewPosition().y));
                }
                if (contributorKind != ContributorKind.SECOND) {
                    getRightScrollPane().getViewport().setViewPosition(new Point(getRightScrollPane().getViewport().getViewPosition().x, viewport.getViewPosition().y));
                }
                if (getCompareMode() == CompareMode.THREE_WAY_MERGE) {
                    if (contributorKind != ContributorKind.ANCESTOR) {
                        getCenterScrollPane().getViewport().setViewPosition(new Point(getCenterScrollPane().getViewport().getViewPosition().x, viewport.getViewPosition().y));
                    }
                }
            } finally {
                _verticalScrollLock = false;
            }
            viewport.addChangeListener(this);
            // The scrollbar is resized and set to the top row only after syncing, once all
            // viewports agree.
            updateVerticalScrollbar();
            getVerticalScrollBar().setValue(topLine);
        }
        
        /**
         * Matches by the viewport's view component. An unknown viewport gives null, so every pane
         * is then moved.
         */
        private ContributorKind getContributorForViewPort(JViewport viewport) {
            if (viewport.getView() == _leftCompareList.getList()) {
                return ContributorKind.FIRST;
            }
            if (viewport.getView() == _rightCompareList.getList()) {
                return ContributorKind.SECOND;
            }
            if (getCompareMode() == CompareMode.THREE_WAY_MERGE && viewport.getView() == _centerCompareList.getList()) {
                return ContributorKind.ANCESTOR;
            }
            return null;
        }
        
        @Override
        public void componentResized(ComponentEvent ce) {
            // The scrollbar is recomputed later, after the resize has been laid out. It is skipped
            // if a programmatic scroll is running at that moment.
            EventQueue.invokeLater(new Runnable() {
                public void run() {
                    if (_verticalScrollLock) {
                        return;
                    }
                    updateVerticalScrollbar();
                }
            });            
        }
    }

	@Override
	protected void createOverviews() {
		// Focusing an overview ruler makes its side's list the current list, just as focusing the
		// list itself does.
		super.createOverviews();
		
        UniqueSelectionListener uniqueSelectionListener = new UniqueSelectionListener();		
        _leftOverview.addFocusListener(uniqueSelectionListener);
        _rightOverview.addFocusListener(uniqueSelectionListener);
	}

    /**
     * Keeps the selection in a single list. When focus moves to a different list or ruler, the
     * current row is carried over and the other lists are cleared.
     */
    private class UniqueSelectionListener extends FocusAdapter {
        @Override
        public void focusGained(FocusEvent e) {
            JList nextList = null;

            // A ruler source replaces the JList check below, mapping to the list on its side.
            if (e.getSource() instanceof JList) {
               nextList = (JList) e.getSource();
            }

            if (e.getSource() == _leftOverview) {
                nextList = _leftCompareList.getList();
            }
            if (e.getSource() == _rightOverview) {
                nextList = _rightCompareList.getList();
            }

            assert(nextList != null);
           
            // Focus returning to the list that is already current changes nothing.
            boolean clearSelection = nextList != _currentList;
            
            JList lastList = _currentList;
            _currentList = nextList;
            
            if (!clearSelection) {
                // todo: coming from a popup?
                return;
            }

            // The selection is transferred before the other lists are cleared, because the
            // transfer may read the previous list's selection.
            transferSelection(lastList, nextList);
            
            if (_currentList != _leftCompareList.getList()) {
                clearSelection(_leftCompareList);
            }
            if (_currentList != _rightCompareList.getList()) {
                clearSelection(_rightCompareList);
            }
            if (getCompareMode() == CompareMode.THREE_WAY_MERGE && _currentList != _centerCompareList.getList()) {
                clearSelection(_centerCompareList);
            }
        }
        
    
        /**
         * Transfers the block selection or list cell selection index to the newly 
         * focused list. If no selection exists on the redirected component, this
         * method preserves any previous anchored selection on any other JList.
         */
        
        private void transferSelection(JList currentList, JList nextList) {
            // The newly focused list keeps an existing selection. Otherwise it takes the current
            // change block's row, and failing that, the previous list's selected row.
            if (nextList.getSelectedIndex() >= 0) {
                return;
            }
            
            SequenceCompareDifference difference = (SequenceCompareDifference) getCurrentDifference();
            if (difference != null) {
                int virtualIndex = getVirtualIndexForDifferenceBlock(difference);
                if (virtualIndex >= 0) {
                    nextList.setSelectedIndex(virtualIndex);
                }
                return;
            }
            
            if (currentList == null) {
                return;
            }
            
            int selectedIndex = currentList.getSelectedIndex();
            if (selectedIndex >= 0) {
                nextList.setSelectedIndex(selectedIndex);
            }
        }

        private void clearSelection(CompareList compareList) {
            compareList.getList().clearSelection();
        }
    }
    
    /**
     * Reacts to selection changes in any list by repainting the affected rows in all lists and the
     * gutters, because outlines depend on the current list's selection.
     */
    private class PositionListenerImpl extends BaseCompareView.PositionListener implements ListSelectionListener {        
        private PositionListenerImpl() {
            super();
        }

        @Override
        public void valueChanged(ListSelectionEvent lse) {
            resetTimer();
            
            int first = lse.getFirstIndex();
            int last = lse.getLastIndex();
            
            // The event's first and last indices cover the rows whose selection changed;
            // getCellBounds gives null when they fall outside a list.
            Rectangle bounds = _leftCompareList.getList().getCellBounds(first, last);
            if (bounds != null) {
                _leftCompareList.getList().repaint(bounds);
            }
            bounds = _rightCompareList.getList().getCellBounds(first, last);
            if (bounds != null) {
                _rightCompareList.getList().repaint(bounds);
            }
            if (getCompareMode() == CompareMode.THREE_WAY_MERGE) {
                bounds = _centerCompareList.getList().getCellBounds(first, last);
                if (bounds != null) {
                    _centerCompareList.getList().repaint(bounds);
                }
            }
            
            repaintDiffGutters();
        }
    }        
    
    /**
     * A first-button double-click in the current list fires the default action. Popups are handled
     * on both press and release, because platforms differ in which of the two is the popup
     * trigger.
     */
    private class ListMouseHandler extends MouseAdapter {
        @Override
        public void mousePressed(MouseEvent me) {
            if (me.getSource() == _currentList && me.getButton() == MouseEvent.BUTTON1 && me.getClickCount() == 2) {
                fireDefaultAction();
            }
            handleMouseEvent(me);
        }

        @Override
        public void mouseReleased(MouseEvent me) {
            handleMouseEvent(me);
        }
        
        private void handleMouseEvent(final MouseEvent me) {
            if (!me.isPopupTrigger()) {
                return;
            }
            
            if (_popupManager == null) {
                return;
            }

            final JList list = (JList) me.getSource();

            // The row under the pointer comes from y / _cellHeight. It is selected and focused
            // only when it exists in the model.
            int index = me.getPoint().y / _cellHeight;
            if (index < list.getModel().getSize()) {
                list.requestFocus();
                list.setSelectedIndex(index);
                // Position listeners are told later, so actions update for the newly selected
                // block.
                EventQueue.invokeLater(new Runnable() {
                    public void run() {
                        // select block before opening popup menu
                        firePositionChanged(); // update compare view actions
                    }
                });
            }
            // return to the event loop as the selected block
            // is currently the previous block to be unselected.
            EventQueue.invokeLater(new Runnable() {
                public void run() {
                    _popupManager.showPopup(me);
                }
            });
        }
    }
}
