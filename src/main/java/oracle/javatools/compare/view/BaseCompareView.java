/*
 * Abstract Swing view that shows two or three compare contributors side by side, with optional
 * overviews, diff gutters, title labels and one shared vertical scroll bar, and lets the user
 * navigate and edit the differences between them. The constructor builds the scroll and title
 * widgets, asks subclasses for overviews and creates one instance of every registered decoration
 * and annotation class. setModel clones the caller's differences into a subclass-built model,
 * initialises the view, installs a focus order and attaches a ContributorListener to the
 * contributors. Contributor edits are coalesced by a 500 ms timer, recomputed on a single
 * background thread and applied on the event thread through updateModel, which repaints and
 * notifies decorations and status listeners. Edit actions (replace, insert, delete, resolve, apply
 * all) call abstract block operations and then schedule that same recompute through updateOnEdit.
 */
package oracle.javatools.compare.view;

import java.awt.Adjustable;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.DefaultFocusTraversalPolicy;
import java.awt.EventQueue;
import java.awt.FocusTraversalPolicy;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import oracle.bali.ewt.util.MenuUtils;
import oracle.javatools.buffer.ExpiredTextBufferException;
import oracle.javatools.compare.CompareContributor;
import oracle.javatools.compare.CompareDifference;
import oracle.javatools.compare.CompareFailedException;
import oracle.javatools.compare.CompareMode;
import oracle.javatools.compare.CompareModel;
import oracle.javatools.compare.CompareModelFactory;
import oracle.javatools.compare.CompareType;
import oracle.javatools.compare.CompareView;
import oracle.javatools.compare.CompareViewBias;
import oracle.javatools.compare.ContributorCache;
import oracle.javatools.compare.ContributorKind;
import oracle.javatools.compare.algorithm.BaseCompareDifference;
import oracle.javatools.compare.algorithm.BaseCompareModel;
import oracle.javatools.compare.algorithm.EditableContributor;
import oracle.javatools.compare.algorithm.ExpirableContributor;
import oracle.javatools.compare.algorithm.text.TextCompareContributor;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.resource.CompareResource;
import oracle.javatools.util.deferred.Thunk;

/**
 * Base compare view implementation. It provides support for a left and a right overview and for diff gutters.<p>
 * 
 * The framework is created in the following order:
 * <ol>
 * <li> Overviews ({@link #createOverviews()})
 * <li> Initialise overviews ({@link #initializeOverview(oracle.javatools.compare.view.BaseOverview)})
 * <li> Model ({@link #createModel(CompareModel, CompareDifference[])})
 * <li> View ({@link #initializeView(CompareModel)})
 * <li> Focus traversal ({@link #createFocusTraversalPolicy()})
 * <li> Create the GUI with decorations ({@link #getGUI()}).
 * </ol>
 *
 */
public abstract class BaseCompareView implements CompareView,
        NavigableView,
        NavigableConflictsView,
        StatusView,
        EditableView,
        ToolTipView,
        SplitPanelView,
        CustomHorizontalScrollView,
        ActionMenuView {
  
  /** The executor has up to 1 thread and a 10 seconds timeout with all the threads */
  private ThreadPoolExecutor _executor;

  /**
   * Lazily builds the pool that recomputes models after edits: core size 0, at most one thread, an
   * unbounded queue and a 10 second idle timeout. Tasks therefore run one at a time in submission
   * order, and the worker thread ends after 10 idle seconds. shutdownExecutor sets the field back
   * to null, so the next call builds a fresh pool.
   */
  private final ThreadPoolExecutor getExecutor() {
    if (_executor == null) {
      _executor = new ThreadPoolExecutor(0, 1, 10, TimeUnit.SECONDS,
                                         new LinkedBlockingQueue(), new ThreadFactory() {
            // Delegates to the default factory so that new threads keep its group, priority and
            // daemon settings; only the thread name is changed.
            private final ThreadFactory _delegate = Executors.defaultThreadFactory();

            public final Thread newThread(Runnable r) {
              Thread t = _delegate.newThread(r);
              t.setName("BaseCompareView");
              return t;
            }
          });
    }
    return _executor;
  }

  /**
   * Returns null until getGUI has built the decorated component at least once.
   */
  public Component getFocusComponent() {
    return _gui;
  }

  /**
   * Set by dispose; updateOnEdit and the event-thread half of each background task check it, so
   * results that arrive after disposal are dropped.
   */
  private boolean _disposed;
  
  /**
   * Defaults to true; this class only stores the flag, and subclasses read it through
   * isSyncVerticalScroll.
   */
  private boolean _syncVerticalScroll = true;
  
  public void setSyncVerticalScroll(boolean sync) {
    _syncVerticalScroll = sync;
  }

  protected boolean isSyncVerticalScroll() {
    return _syncVerticalScroll;
  }
  
  protected BaseOverview getLeftOverview() {
    return _leftOverview;
  }

  protected BaseOverview getRightOverview() {
    return _rightOverview;
  }

  /**
   * Hook that returns null here; when overridden, the result follows the left overview in the
   * focus order and decides whether getEditActions offers a locate action.
   */
  protected Component getOverviewLeftEditor() {
    return null;
  }

  protected Component getOverviewRightEditor() {
    return null;
  }
  
  /**
   * Hook that returns null here; a non-null result is placed after both overviews and their
   * editors in the custom focus order.
   */
  protected Component getFocusableCenterEditor() {
    return null;
  }

  /**
   * Either overview may be null, because createOverviews does nothing unless a subclass overrides
   * it.
   */
  private void repaintOverviews() {
    if (_leftOverview != null) {
      _leftOverview.repaint();
    }
    if (_rightOverview != null) {
      _rightOverview.repaint();
    }
  }

  /**
   * Refreshes the accessible text before repainting, so screen readers and the painted overview
   * describe the same model; called after setModel and on every PositionListener focus change.
   */
  private void updateOverviews() {
    if (_leftOverview != null) {
      _leftOverview.updateAccessibleText();
    }
    if (_rightOverview != null) {
      _rightOverview.updateAccessibleText();
    }
    repaintOverviews();
  }

  /**
   * Assigned by a subclass's createOverviews, which runs inside this class's constructor.
   */
  protected BaseOverview _leftOverview;

  protected BaseOverview _rightOverview;

  /**
   * Called from the constructor before any subclass field initializer has run, so overrides must
   * not rely on subclass fields.
   */
  protected void createOverviews() {
  }
  
  /**
   * Called only for overviews that are non-null, and only after their accessible description has
   * been set.
   */
  protected void initializeOverview(BaseOverview overview) {
  }

  /**
   * Static registry shared by every view; each view creates one instance of every registered class
   * in its constructor, so a registration only affects views constructed after it.
   */
  private static final Collection<Thunk<Class<? extends CompareViewDecoration>>> _decorationClasses =
    new ArrayList<Thunk<Class<? extends CompareViewDecoration>>>();

  private static final Collection<Thunk<Class<? extends CompareViewAnnotate>>> _annotateClasses =
    new ArrayList<Thunk<Class<? extends CompareViewAnnotate>>>();
  
  /**
   * Per-view instances created from the static registries; getGUI wraps the split panel with the
   * decorations in this order.
   */
  private final Collection<CompareViewDecoration> _decorations = new ArrayList<CompareViewDecoration>();  
  private final Collection<CompareViewAnnotate> _annotations = new ArrayList<CompareViewAnnotate>();  

  /**
   * Wraps the class in a Thunk that returns it directly, so both overloads end up in the same
   * registry.
   */
  public static final void registerViewDecoration(final Class<? extends CompareViewDecoration> decorationClass) {
    registerViewDecoration(Thunk.<Class<? extends CompareViewDecoration>>directReference(decorationClass));
  }

  /**
   * There is no duplicate check, so registering a class twice gives each later view two instances;
   * null thunks are accepted here and skipped in the constructor.
   */
  public static final void registerViewDecoration(final Thunk<Class<? extends CompareViewDecoration>> decorationClass) {
      _decorationClasses.add(decorationClass);
  }
  
  public static final void registerViewAnnotate(final Thunk<Class<? extends CompareViewAnnotate>> annotateClass) {
    _annotateClasses.add(annotateClass);
  }
  
  /**
   * A vertical scroll bar that is never shown; it exists only to measure its preferred width, so
   * an overview is as wide as a vertical scroll bar in the current look and feel.
   */
  private static JScrollBar _overviewScroll;  
  protected static int getOverviewWidth() {
    if (_overviewScroll == null) {
      _overviewScroll = new JScrollBar(Adjustable.VERTICAL);
    }
    return _overviewScroll.getPreferredSize().width;
  }

  /**
   * list of position change listeners
   */
  private final Collection _positionChangeListeners = new ArrayList();
  /**
   * Holds the ChangeListeners that fireStatusChanged notifies after model changes and edits.
   */
  private final Collection _statusListeners = new ArrayList();

  protected JScrollPane _leftScrollPane;
  protected JScrollPane _rightScrollPane;
  protected JScrollPane _centerScrollPane;
  
  /**
   * The one vertical scroll bar for all panes; its adjustment listener forwards every new value to
   * verticalScrollTo, and mouse-wheel events in the scroll panes move it as well.
   */
  private final JScrollBar _verticalScrollbar = new JScrollBar(JScrollBar.VERTICAL);
  
  protected JScrollBar getVerticalScrollBar() {
    return _verticalScrollbar;
  }

  /**
   * Switches the vertical scroll area between the scroll bar and a plain spacer, using the names
   * GUI_VERTICAL_SCROLLBAR and GUI_VERTICAL_SPACER.
   */
  private final CardLayout _verticalScrollCardLayout;
  private final JPanel _verticalScrollPanel; 

  protected CardLayout getVerticalScrollCardLayout() {
    return _verticalScrollCardLayout;
  }

  protected JPanel getVerticalScrollPanel() {
    return _verticalScrollPanel;
  }

  /**
   * Filled in by updateTitles from the FIRST, SECOND and ANCESTOR contributors, in that order.
   */
  protected final JLabel _leftTitle = new JLabel();
  protected final JLabel _rightTitle = new JLabel();
  protected final JLabel _centerTitle = new JLabel();
  
  /**
   * When true, isEditable returns false for every contributor and the titles are shown as
   * read-only, whatever the contributors report.
   */
  private boolean _editLocked = false;

  /**
   * Holds the ViewEditListeners added through addViewEditListener, despite the field name.
   */
  private final Collection _undoableEditListeners = new ArrayList();

  private CompareToolTipProvider _toolTipProvider;

  /**
   * Created lazily by getSplitPanel unless a subclass supplies one through setSplitPanel.
   */
  private SplitPanel _panel;

  protected DiffGutter _leftDiffGutter;

  protected DiffGutter _rightDiffGutter;

  protected JScrollPane getLeftScrollPane() {
    return _leftScrollPane;
  }

  protected void setLeftScrollPane(JScrollPane leftScrollPane) {
    _leftScrollPane = leftScrollPane;
  }

  protected JScrollPane getRightScrollPane() {
    return _rightScrollPane;
  }

  protected void setRightScrollPane(JScrollPane rightScrollPane) {
    _rightScrollPane = rightScrollPane;
  }

  protected JScrollPane getCenterScrollPane() {
    return _centerScrollPane;
  }

  protected void setCenterScrollPane(JScrollPane centerScrollPane) {
    _centerScrollPane = centerScrollPane;
  }

  protected JLabel getLeftTitle() {
    return _leftTitle;
  }

  protected JLabel getRightTitle() {
    return _rightTitle;
  }

  protected JLabel getCenterTitle() {
    return _centerTitle;
  }

  protected boolean isEditLocked() {
    return _editLocked;
  }

  protected void setEditLocked(boolean editLocked) {
    _editLocked = editLocked;
  }

  protected Collection getUndoableEditListeners() {
    return _undoableEditListeners;
  }

  public DiffGutter getLeftDiffGutter() {
    return _leftDiffGutter;
  }

  protected void setLeftDiffGutter(DiffGutter leftDiffGutter) {
    _leftDiffGutter = leftDiffGutter;
  }

  protected DiffGutter getRightDiffGutter() {
    return _rightDiffGutter;
  }

  protected void setRightDiffGutter(DiffGutter rightDiffGutter) {
    _rightDiffGutter = rightDiffGutter;
  }

  /**
   * Adds the overview width to the preferred width of a fresh vertical scroll bar; both are
   * vertical scroll bar widths, so a look and feel with 17 pixel scroll bars gives 17 + 17 = 34.
   */
  public static final int calculateRightEditorInset() {
    int inset = 0;
    inset += getOverviewWidth();
    inset += new JScrollBar(Adjustable.VERTICAL).getPreferredSize().width;
    return inset;
  }

  /**
   * Sets new model, re-initializes the GUI.
   * The differences of {@code compareModel} are cloned into a new model created by
   * {@link #createModel(CompareModel, CompareDifference[])}.
   *
   */
  public void setModel(CompareModel compareModel) {
    // Stops and waits for any background recompute first, so that a model computed from the old
    // contributors cannot be applied after the switch.
    shutdownExecutor(true);
    if (getCompareModel() != null) {
      // A model that is present with no listener was installed without going through this method
      // (for example by setCompareModel), and in that case the call returns without installing the
      // new model.
      if (_contributorListener == null) {
        return;
      }
      // Listeners are removed from the old contributors while the old model is still installed,
      // because getContributor looks them up through it.
      getContributor(ContributorKind.FIRST).removePropertyChangeListener(_contributorListener);
      getContributor(ContributorKind.SECOND).removePropertyChangeListener(_contributorListener);
      if (getCompareMode() == CompareMode.THREE_WAY_MERGE) {
        getContributor(ContributorKind.ANCESTOR).removePropertyChangeListener(_contributorListener);
      }
      detachContributorChangeListeners();
      _contributorListener = null;
    }
    
    if (compareModel != null) {
      try {
        // Cloning lets this view mark differences resolved without touching the caller's model; if
        // cloning is not supported, the caller's model is used as it is.
        CompareDifference[] differences = CompareDifference.cloneDifferences(compareModel.getDifferences());
        compareModel = createModel(compareModel, differences);
      } catch (CloneNotSupportedException ignore) {
      }
    }

    // createMutableModel returns its argument here, and compareModel may be null, in which case
    // the view is initialised without a model.
    setCompareModel(createMutableModel(compareModel));
    // initializeView runs before the decorations receive the model and before the annotations
    // receive the view.
    initializeView(getCompareModel());
    updateViewDecorations(getCompareModel());
    updateViewAnnotations();
    
    // The policy is null when there are no overviews, and the split panel then keeps its default
    // traversal.
    FocusTraversalPolicy policy = createFocusTraversalPolicy();
    if (policy != null) {
      _panel.setFocusTraversalPolicy(policy);
      _panel.setFocusCycleRoot(true);
    }
      
      
    if (getCompareModel() != null) {
      // A new listener is created for each model; property changes refresh the titles, text
      // changes schedule a recompute, and being added to a window triggers one at once.
      _contributorListener = new ContributorListener();
      getContributor(ContributorKind.FIRST).addPropertyChangeListener(_contributorListener);
      getContributor(ContributorKind.SECOND).addPropertyChangeListener(_contributorListener);
      if (getCompareMode() == CompareMode.THREE_WAY_MERGE) {
        getContributor(ContributorKind.ANCESTOR).addPropertyChangeListener(_contributorListener);
      }
      attachContributorChangeListeners();    
      updateTitles();
      updateOverviews();
    }

      
    // Status listeners are told even when the new model is null.
    fireStatusChanged();
  }

  /**
   * Only TextCompareContributors accept change listeners; the ancestor contributor is included
   * only in three-way merge mode.
   */
  protected void attachContributorChangeListeners() {
    if (getContributor(ContributorKind.FIRST) instanceof TextCompareContributor) {
      ((TextCompareContributor)getContributor(ContributorKind.FIRST)).addChangeListener(_contributorListener);
    }
    if (getContributor(ContributorKind.SECOND) instanceof TextCompareContributor) {
      ((TextCompareContributor)getContributor(ContributorKind.SECOND)).addChangeListener(_contributorListener);
    }
    if (getCompareMode() == CompareMode.THREE_WAY_MERGE && getContributor(ContributorKind.ANCESTOR) instanceof TextCompareContributor) {
      ((TextCompareContributor)getContributor(ContributorKind.ANCESTOR)).addChangeListener(_contributorListener);
    }

    ((JComponent)getGUI()).addAncestorListener(_contributorListener);
  }

  /**
   * Mirrors attachContributorChangeListeners, so it must run while the same contributors are still
   * in the model.
   */
  protected void detachContributorChangeListeners() {
    if (getContributor(ContributorKind.FIRST) instanceof TextCompareContributor) {
      ((TextCompareContributor)getContributor(ContributorKind.FIRST)).removeChangeListener(_contributorListener);
    }
    if (getContributor(ContributorKind.SECOND) instanceof TextCompareContributor) {
      ((TextCompareContributor)getContributor(ContributorKind.SECOND)).removeChangeListener(_contributorListener);
    }
    if (getCompareMode() == CompareMode.THREE_WAY_MERGE && getContributor(ContributorKind.ANCESTOR) instanceof TextCompareContributor) {
      ((TextCompareContributor)getContributor(ContributorKind.ANCESTOR)).removeChangeListener(_contributorListener);
    }
    
    ((JComponent)getGUI()).removeAncestorListener(_contributorListener);
  }


  
  /**
   * Hook called from setModel with the new, possibly null, model before decorations and the focus
   * policy are set up.
   */
  protected void initializeView(CompareModel compareModel) {
  }

    
  public SplitPanel getSplitPanel() {
    if (_panel == null) {
      _panel = new SplitPanel();
    }
    return _panel;
  }
  
  /**
   * Creates default focus traversal order for the view:
   * left overview
   * right overview
   * center editor
   * split panel components.
   * @return focus traversal policy
   */
  protected FocusTraversalPolicy createFocusTraversalPolicy() {
    // Returns null when neither overview exists, leaving the split panel's default focus order in
    // place.
    if (getLeftOverview() == null && getRightOverview() == null) {
      return null;
    }
      
    // The order is left overview, its editor, right overview, its editor, center editor, then
    // every other focusable child of the split panel in container order, skipping any already
    // listed.
    ArrayList<Component> components = new ArrayList<Component>();
    if (getLeftOverview() != null) {
      components.add(getLeftOverview());            
      components.add(getOverviewLeftEditor());        
    }
    if (getRightOverview() != null) {
      components.add(getRightOverview());      
      components.add(getOverviewRightEditor());      
    }
    if (getFocusableCenterEditor() != null) {
      components.add(getFocusableCenterEditor());      
    }
      
    for (Component c : getSplitPanel().getComponents()) {
      if (!components.contains(c) && c.isFocusable()) {
        components.add(c);
      }
    }
      
    return new CustomFocusTraversalPolicy(components);
  }
  
  /**
   * Overrides only the next and previous lookups; the first, last and default components still
   * come from DefaultFocusTraversalPolicy. For a list [A, B, C], after B gives C, after C gives
   * null, before A gives null, and any component not in the list gives null.
   */
  protected class CustomFocusTraversalPolicy extends DefaultFocusTraversalPolicy {

    private final List<Component> _components;
    
    public CustomFocusTraversalPolicy(List<Component> components) {
      _components = components;
    }
    
    public Component getComponentAfter(Container aContainer, Component aComponent) {
      int i = _components.indexOf(aComponent);
      return (i >= 0 && i < _components.size() - 1)?_components.get(i + 1):null;
    }

    public Component getComponentBefore(Container aContainer, Component aComponent) {
      int i = _components.indexOf(aComponent);
      return (i > 0 && i < _components.size())?_components.get(i - 1):null;
    }
    
  }
  
  protected void setSplitPanel(SplitPanel splitPanel) {
    _panel = splitPanel;
  }

  private Component _gui;

  /**
   * Built once: each decoration that can decorate at that moment wraps the previous result, so the
   * last registered decoration is outermost, e.g. panel, then D1(panel), then D2(D1(panel)).
   * Decorations skipped here are never added later.
   */
  public Component getGUI() {
    if (_gui == null) {
      Component gui = getSplitPanel();
      for (CompareViewDecoration decoration : _decorations) {
        if (!decoration.canDecorate()) {
          continue;
        }
        gui = decoration.decorate(this, gui);
        decoration.update();
      }
      _gui = gui;
    }
      
    return _gui;
  }

  public Component getLeftOrCenterSplitter() {
    // Looks up the component placed under the constraint name leftSplitTop, so the split panel's
    // layout must be a SplitPanelLayout.
    return ((SplitPanelLayout)getSplitPanel().getLayout()).getComponent("leftSplitTop");
  }


  public Component getRightSplitter() {
    return ((SplitPanelLayout)getSplitPanel().getLayout()).getComponent("centerSplitTop");
  }

  /**
   * Move the specified splitter component to the specified location.  
   * The <code>splitter</code> parameter must be the result of a call
   * to {@link #getLeftOrCenterSplitter} or {@link #getRightSplitter}.
   * 
   * @param splitter
   * @param location
   * 
   */
  public void setSplitterLocation(Component splitter, int location) {
    setSplitterLocation(splitter, location, null);
  }
  
  public void setSplitterLocation(Component splitter, int location, Component parent) {
    // The flag tells moveSplitter whether it is moving the right splitter or the left (or center)
    // one.
    getSplitPanel().moveSplitter(splitter, location, (splitter == getRightSplitter()), parent);
  }

  /**
   * Get the location of the specified splitter component
   * @param splitter
   * @return the location of the specified splitter component
   */
  public int getSplitterLocation(Component splitter) {
    // Adds a fixed 25 to the splitter's x coordinate, so a splitter at x = 300 reports 325.
    return splitter.getLocation().x + 25; // XXX This assumes a horizontal split
  }

  /**
   * Defaults to a two-way compare with a right bias.
   */
  protected BaseCompareView() {
    this(CompareMode.TWO_WAY_COMPARE);
  }
  
  protected BaseCompareView(CompareMode compareMode) {
    this(compareMode, CompareViewBias.RIGHT);
  }
  
  /**
   * Builds the scroll and title widgets before calling the overview hooks, then instantiates the
   * registered decorations and annotations.
   */
  protected BaseCompareView(CompareMode compareMode, CompareViewBias compareViewBias) {
    _compareMode = compareMode;
    _compareViewBias = compareViewBias;
    
    _verticalScrollbar.addAdjustmentListener(new AdjustmentListener() {
        public void adjustmentValueChanged(AdjustmentEvent ae) {
          // Called for every change in value, whether the user drags the bar or the mouse-wheel
          // handler calls setValue.
          verticalScrollTo(ae.getValue());
        }
      });

    // The spacer is styled with the look and feel's control colours and replaces the scroll bar
    // when the card layout shows GUI_VERTICAL_SPACER.
    JPanel verticalSpacer = new JPanel();
    verticalSpacer.setBackground(UIManager.getColor("control"));
    verticalSpacer.setBorder(BorderFactory.createLineBorder(UIManager.getColor("controlDkShadow")));

    _verticalScrollCardLayout = new CardLayout();
    _verticalScrollPanel = new JPanel(_verticalScrollCardLayout);
    _verticalScrollPanel.add(_verticalScrollbar, GUI_VERTICAL_SCROLLBAR);
    _verticalScrollPanel.add(verticalSpacer, GUI_VERTICAL_SPACER);

    Color borderColor = UIManager.getColor("controlShadow");
    // A one pixel bottom line in the shadow colour, plus 2 pixels of vertical and 5 pixels of
    // horizontal padding, shared by all three titles.
    Border titleBorder =
      BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, borderColor),
                                         BorderFactory.createEmptyBorder(2, 5, 2, 5));
    _leftTitle.setBorder(titleBorder);
    _centerTitle.setBorder(titleBorder);
    _rightTitle.setBorder(titleBorder);
    
    // createOverviews is overridable and runs here, inside the constructor; each overview it
    // creates gets a localised accessible description before initializeOverview.
    createOverviews();
    if (_leftOverview != null) {
      _leftOverview.getAccessibleContext().setAccessibleDescription(getBundle().getString("ACC_OVERVIEW_LEFT"));
      initializeOverview(_leftOverview);
    }

    if (_rightOverview != null) {      
      _rightOverview.getAccessibleContext().setAccessibleDescription(getBundle().getString("ACC_OVERVIEW_RIGHT"));
      initializeOverview(_rightOverview);
    }

    // A single try covers the whole loop, so the first class that cannot be instantiated stops it
    // and later registered classes get no instance in this view; the error is only printed.
    try {
      for (Thunk<Class<? extends CompareViewDecoration>> decorationClass : _decorationClasses) {
        if (decorationClass != null) {
          CompareViewDecoration decoration = decorationClass.get().newInstance();
          _decorations.add(decoration);
        }        
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    
    try {
      for (Thunk<Class<? extends CompareViewAnnotate>> annotateClass : _annotateClasses) {
        if (annotateClass != null) {
          CompareViewAnnotate annotate = annotateClass.get().newInstance();
          _annotations.add(annotate);
        }        
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Update the titles with the contributors labels.
   * 
   * The title and its tooltip reflect whether the contributor is read-only,
   * editable or modified. A modified title is shown in italics unless it
   * contains multi-byte characters.
   */
  protected void updateTitles() {
    // updateTitle ignores a null contributor, so in two-way mode the center title is left as it
    // is; an expired buffer skips any titles not yet updated.
    try {
      updateTitle(getCompareModel().getContributor(ContributorKind.FIRST), getLeftTitle());
      updateTitle(getCompareModel().getContributor(ContributorKind.SECOND), getRightTitle());
      updateTitle(getCompareModel().getContributor(ContributorKind.ANCESTOR), getCenterTitle());
    } catch (ExpiredTextBufferException ignore) {
      // do nothing
    }
  }
  
  /**
   * Read-only wins over modified: a title counts as editable only for an EditableContributor that
   * reports itself editable while the view is not edit-locked, and isModified is still read when
   * the view is locked.
   */
  private void updateTitle(CompareContributor contributor, JLabel title) {
    if (contributor == null) {
      return;
    }
    
    boolean isReadOnly = true;
    boolean isModified = false;
    if (contributor instanceof EditableContributor) {
      if (isEditLocked() == false) { 
        isReadOnly = !((EditableContributor)contributor).isEditable();
      }
      isModified = ((EditableContributor)contributor).isModified();
    }
    
    String shortLabel = null;
    String longLabel = null;
    // Read-only and editable titles and tooltips use bundle patterns with the label as argument 0;
    // a modified title shows the plain short label.
    if (isReadOnly) {
      shortLabel = MessageFormat.format(getBundle().getString("TITLE_READ_ONLY"), 
          new String[] {contributor.getShortLabel()});
      longLabel = MessageFormat.format(getBundle().getString("TOOLTIP_READ_ONLY"), 
          new String[] {contributor.getLongLabel()});
    } else if (isModified) {
      shortLabel = contributor.getShortLabel();
      longLabel = MessageFormat.format(getBundle().getString("TOOLTIP_MODIFIED"), 
          new String[] {contributor.getLongLabel()});
    } else {
      shortLabel = MessageFormat.format(getBundle().getString("TITLE_EDITABLE"), 
          new String[] {contributor.getShortLabel()});
      longLabel = MessageFormat.format(getBundle().getString("TOOLTIP_EDITABLE"), 
          new String[] {contributor.getLongLabel()});
    }
    
    title.setText(shortLabel);
    title.setToolTipText(longLabel);
    
    Font labelFont = UIManager.getFont("Label.font");
    // Italics are skipped when any character needs more than one UTF-8 byte; "café" has é, which
    // takes two bytes, so it stays in the plain font.
    if (isModified && !isMultByte(shortLabel)) {
      title.setFont(new Font(labelFont.getName(), Font.ITALIC, labelFont.getSize()));
    } else {
      title.setFont(labelFont);
    }
  }
  
  /**
   * @return CompareMode of this view
   */
  public CompareMode getCompareMode() {
    return _compareMode;
  }

  /**
   * Hook that returns its argument unchanged here; setModel passes its result to setCompareModel.
   */
  protected CompareModel createMutableModel(CompareModel compareModel) {
    return compareModel;
  }

  public void addViewEditListener(ViewEditListener l) {
    _undoableEditListeners.add(l);
  }

  public void removeViewEditListener(ViewEditListener l) {
    _undoableEditListeners.remove(l);
  }

  protected ViewEditListener[] getViewEditListeners() {
    return (ViewEditListener[])_undoableEditListeners.toArray(new ViewEditListener[0]);
  }

  /**
   * Listeners are called from a snapshot in reverse registration order, and status listeners are
   * notified afterwards.
   */
  protected void fireViewEditEvent(ViewEditEvent vee) {
    ViewEditListener[] l = getViewEditListeners();

    for (int i = l.length - 1; i >= 0; i--)
      l[i].viewEditHappened(vee);
    fireStatusChanged();
  }

  public void setToolTipProvider(CompareToolTipProvider toolTipProvider) {
    _toolTipProvider = toolTipProvider;
  }

  protected CompareToolTipProvider getToolTipProvider() {
    return _toolTipProvider;
  }

  /**
   * Order: install the model, repaint gutters and overviews, let the subclass refresh through
   * updateModelImpl, hand the model to decorations, then notify status listeners; it runs on the
   * event thread for background results and for resolve, undo and redo.
   */
  protected void updateModel(CompareModel model) {
    setCompareModel(model);
    repaintDiffGutters();
    repaintOverviews();
    updateModelImpl();

    updateViewDecorations(model);

    fireStatusChanged();
  }

  /**
   * Encodes each char on its own; any char above U+007F takes two or three UTF-8 bytes. UTF-8 is a
   * charset every Java platform must support, so the catch is not reached in practice.
   */
  private boolean isMultByte(String str) {
    char[] cArray = str.toCharArray();
    for (char c : cArray) {
      String cString = Character.toString(c);
      try {
        byte[] bArray = cString.getBytes("UTF-8");
        if (bArray.length > 1) {
          return true;
        }
      } catch (UnsupportedEncodingException ueex) {
        continue;
      }
    }
    return false;
  }
  
  /**
   * Models that are not BaseCompareModels, including null, are skipped; every decoration receives
   * the model, but update is called only after getGUI has run and only for decorations that can
   * decorate.
   */
  private final void updateViewDecorations(CompareModel model) {
    if (!(model instanceof BaseCompareModel)) {
      return;
    }
    for (CompareViewDecoration decoration : _decorations) {
      decoration.setModel((BaseCompareModel)model);
      if (!decoration.canDecorate() || _gui == null) {
        continue;
      }
      decoration.update();      
    }
  }

  /**
   * Each annotation is handed this view again on every setModel call.
   */
  private final void updateViewAnnotations() {
    for (CompareViewAnnotate annotate : _annotations) {
      annotate.setView(this);
    }
  }

  protected void repaintDiffGutters() {
    if (_leftDiffGutter != null) {
      _leftDiffGutter.repaint();
    }
    if (_rightDiffGutter != null) {
      _rightDiffGutter.repaint();
    }
  }

  /**
   * Called by updateModel after the gutters and overviews have been repainted and before
   * decorations are updated.
   */
  protected abstract void updateModelImpl();

  /**
   * @return memento with a cloned differences list, or null when not merging
   */
  protected ViewMemento createMemento() {
    // Only three-way merges keep undo state; two-way views return null, so their resolve edits
    // carry null mementos.
    if (getCompareMode() != CompareMode.THREE_WAY_MERGE) {
      return null;
    }

    ViewMemento memento = new ViewMemento();

    try {
      // The differences are cloned so that later setResolved calls on the live model do not change
      // this snapshot.
      memento.setDifferences(CompareDifference.cloneDifferences(getCompareModel().getDifferences()));
    } catch (CloneNotSupportedException cnse) {
      cnse.printStackTrace();
    }

    return memento;
  }

  /**
   * @param memento its differences list is cloned
   */
  public void setMemento(ViewMemento memento) {
    // Ignored outside three-way merge; the memento's differences are cloned again so the same
    // memento can be applied more than once, e.g. undo, redo, then undo again.
    if (getCompareMode() != CompareMode.THREE_WAY_MERGE) {
      return;
    }

    try {
      CompareDifference[] differences =
        CompareDifference.cloneDifferences(memento.getDifferences());
      // The new model is built from the current one by createModel, then installed and repainted
      // through updateModel.
      updateModel(createModel(differences));
    } catch (CloneNotSupportedException cnse) {
      cnse.printStackTrace();
    }
  }

  /**
   * Creates a model from the current model with the specified differences.
   * @param differences differences of the new model
   * @return model
   */
  protected CompareModel createModel(CompareDifference[] differences) {
    // Uses the currently installed model as the base.
    return createModel(getCompareModel(), differences);
  }

  /**
   * Creates a model from the specified model with the specified differences.
   */
  protected abstract CompareModel createModel(CompareModel compareModel,
                                              CompareDifference[] differences);

  public ResourceBundle getBundle() {
    return CompareResource.getBundle();
  }

  /**
   * Never shows a vertical bar, because vertical scrolling goes through the shared scroll bar.
   */
  protected JScrollPane createHorizontalScrollPane(Component view) {
    JScrollPane scrollPane = new JScrollPane(view,
                                             JScrollPane.VERTICAL_SCROLLBAR_NEVER,
                                             JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    initScrollPane(scrollPane);
    return scrollPane;
  }

  /**
   * Wheel scrolling is turned off so the pane does not scroll on its own; the listener added below
   * redirects the wheel to the shared vertical bar.
   */
  protected void initScrollPane(JScrollPane scrollPane) {
      scrollPane.setAutoscrolls(true);
    scrollPane.setWheelScrollingEnabled(false);
    scrollPane.setBorder(null);
    
    // Keeps every horizontal scroll bar of the view at the same offset as the one the user moved.
    scrollPane.getHorizontalScrollBar().addAdjustmentListener(new AdjustmentListener() {
        public void adjustmentValueChanged(AdjustmentEvent ae) {
          JScrollBar source = (JScrollBar)ae.getSource();
          horizontalScrollTo(source, source.getValue());
        }
      });

    // Make sure the editor receives vertical mouse wheel events
    scrollPane.addMouseWheelListener(new MouseWheelListener() {
        public void mouseWheelMoved(MouseWheelEvent mwe) {
          // Only unit scrolls are forwarded, and block scrolls are ignored; e.g. 3 units with a
          // unit increment of 16 adds 48 to the shared bar, whose model keeps the value inside its
          // range.
          if (mwe.getScrollType() == MouseWheelEvent.WHEEL_UNIT_SCROLL) {
            int totalScroll =
              mwe.getUnitsToScroll() * BaseCompareView.this._verticalScrollbar.getUnitIncrement();
            BaseCompareView.this._verticalScrollbar.setValue(BaseCompareView.this._verticalScrollbar.getValue() + totalScroll);
          }
        }
      });
  }

  /**
   * Return a Collection of all of the horizontal scroll bars in the view
   * @return a Collection of JScrollBars
   */
  @SuppressWarnings("unchecked")
  protected Collection getHorizontalScrollBars() {
    // Includes only the scroll panes that have been set, so a two-way view returns two bars.
    Collection c = new ArrayList();

    if (_leftScrollPane != null)
      c.add(_leftScrollPane.getHorizontalScrollBar());
    if (_rightScrollPane != null)
      c.add(_rightScrollPane.getHorizontalScrollBar());
    if (_centerScrollPane != null)
      c.add(_centerScrollPane.getHorizontalScrollBar());

    return c;
  }
  
  public JScrollBar getVerticalScrollbar() {
    return _verticalScrollbar;
  }

  /**
   * Every bar except the source is set to the value, limited by its own maximum, so a value of 500
   * on a bar whose maximum is 300 gives 300.
   */
  protected void horizontalScrollTo(Object source, int value) {
    Collection scrollBars = getHorizontalScrollBars();
    Iterator itr = scrollBars.iterator();

    while (itr.hasNext()) {
      JScrollBar scrollBar = (JScrollBar)itr.next();

      if (scrollBar != source)
        scrollBar.setValue(Math.min(scrollBar.getMaximum(), value));
    }
  }

  /**
   * Receives the value of the shared vertical scroll bar; subclasses move their editors to it.
   */
  protected abstract void verticalScrollTo(int position);

  /**
   * Card names used with the vertical scroll card layout.
   */
  public static final String GUI_VERTICAL_SCROLLBAR = "verticalScrollbar";

  public static final String GUI_VERTICAL_SPACER = "verticalSpacer";

  private CompareModel _compareModel;
  private CompareMode _compareMode;
  private CompareViewBias _compareViewBias;

  /**
   * Delegates to CompareViewUtil with this view's bias, so the same difference can count as an
   * addition or a removal depending on the bias.
   */
  protected boolean isAddition(BaseCompareDifference difference,
                               ContributorKind firstContributor,
                               ContributorKind secondContributor) {
    return CompareViewUtil.isAddition(difference, firstContributor, secondContributor, _compareViewBias);
  }

  protected boolean isRemoval(BaseCompareDifference difference,
                              ContributorKind firstContributor,
                              ContributorKind secondContributor) {
    return CompareViewUtil.isRemoval(difference, firstContributor, secondContributor, _compareViewBias);
  }

  protected CompareViewBias getBias() {
    return _compareViewBias;
  }

  /**
   * Returns the same field as getCompareModel.
   */
  public CompareModel getModel() {
    return _compareModel;
  }

  protected void setCompareModel(CompareModel compareModel) {
    _compareModel = compareModel;
  }

  public CompareModel getCompareModel() {
    return _compareModel;
  }

  public void addPositionListener(ChangeListener l) {
    _positionChangeListeners.add(l);
  }

  public void removePositionListener(ChangeListener l) {
    _positionChangeListeners.remove(l);
  }

  /**
   * Like the edit events, position listeners run from a snapshot in reverse registration order.
   */
  protected void firePositionChanged() {
    ChangeEvent ce = new ChangeEvent(this);
    ChangeListener[] l = (ChangeListener[])_positionChangeListeners.toArray(new ChangeListener[0]);
    for (int i = l.length - 1; i >= 0; i--)
      l[i].stateChanged(ce);
  }

  /**
   * Returns whether there are differences in the underlying CompareModel.
   * @return true if there are differences, false if not.
   */
  public boolean hasNavigableDifferences() {
    // Requires an installed model.
    return (getModel().getDifferenceCount() > 0);
  }

  /**
   * Returns whether the underlying CompareModel has at least one unresolved conflict
   */
  public boolean hasNavigableConflicts() {
    // Only unresolved conflicts count; a model whose conflicts are all resolved returns false.
    for (CompareDifference compareDifference : getModel().getDifferences()) {
      if (compareDifference.isConflict() && compareDifference.isResolved() == false) {
        return true;
      }
    }
    return false;
  }

  public void addStatusListener(ChangeListener l) {
    _statusListeners.add(l);
  }

  public void removeStatusListener(ChangeListener l) {
    _statusListeners.remove(l);
  }

  /**
   * Unlike the position and edit events, status listeners run in registration order on the live
   * collection.
   */
  protected void fireStatusChanged() {
    ChangeEvent ce = new ChangeEvent(this);
    Iterator itr = _statusListeners.iterator();
    while (itr.hasNext())
      ((ChangeListener)(itr.next())).stateChanged(ce);
  }

  /**
   * Subclasses attach this as a focus listener; each focus change restarts a 250 ms one-shot
   * timer, so focus changes at 0 and 100 ms give a single position event at 350 ms, while the
   * overviews refresh at once.
   */
  public abstract class PositionListener implements FocusListener {

    private final Timer _positionTimer =
      new Timer(250,
                new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
              // Both the timer action and resetTimer lock this listener, so a restart cannot
              // interleave with the stop that follows firing.
              synchronized (PositionListener.this) {
                firePositionChanged();
                _positionTimer.stop();
              }
            }
          });

    public PositionListener() {
      _positionTimer.setRepeats(false);
    }

    public void focusGained(FocusEvent e) {
      resetTimer();
    }

    public void focusLost(FocusEvent e) {
      resetTimer();
    }

    /**
     * Protected so that subclasses can restart the same delay from their own events.
     */
    protected void resetTimer() {
      synchronized (this) {
        _positionTimer.restart();
      }
      updateOverviews();
    }
  }

  /**
   * Return true if the compare view is visually the focus owner.
   * @return true when the view is visually the focus owner
   */
  protected boolean isViewFocusOwner() {
    // Defaults to true; when it returns false, getEditActions and getLowPriorityEditActions get no
    // actions from the subclass.
    return true;
  }

  /**
   * Names the side on which getAdjacentContributorKind should report no neighbour.
   */
  public enum ContributorBias { LEFT, RIGHT }

  /**
   * Build edit actions that operate on the current difference (retrieved from
   * the <CODE>getCurrentDifference</CODE> method) and the current contributor
   * (retrieved from the <CODE>getCurrentContributorKind</CODE> method). This
   * implementation returns edit actions as returned from the subclass
   * implementation and adds a 'Locate In Overview' action when the editor
   * next to an overview has the focus.
   *
   * @see #_getEditActions
   */
  public javax.swing.Action[] getEditActions() {
    // The subclass actions come first; a locate action is added only when there is a current
    // difference and the editor next to an overview owns the focus.
    javax.swing.Action[] actions = _getEditActions();
    Collection<javax.swing.Action> c = new ArrayList<javax.swing.Action>();
    if (actions != null) {
      c.addAll(Arrays.asList(actions));
    }

    javax.swing.Action locateInOverviewAction = null;
    if (getCurrentDifference() != null) {
      if (getLeftOverview() != null && getOverviewLeftEditor() != null && getOverviewLeftEditor().isFocusOwner()) {
        locateInOverviewAction = new LocateInOverviewAction(getCurrentDifference(), getLeftOverview());
      }
      if (getRightOverview() != null && getOverviewRightEditor() != null && getOverviewRightEditor().isFocusOwner()) {
        locateInOverviewAction = new LocateInOverviewAction(getCurrentDifference(), getRightOverview());
      }
    }
    if (locateInOverviewAction != null) {
      // A null entry serves as a divider, and it is added only when other actions come before it.
      if (!c.isEmpty()) {
        c.add(null);
      }
      c.add(locateInOverviewAction);
    }

    return c.toArray(new javax.swing.Action[0]);
  }
  
  public javax.swing.Action[] getLowPriorityEditActions() {
    javax.swing.Action[] actions = _getLowPriorityEditActions();
    Collection<javax.swing.Action> c = new ArrayList<javax.swing.Action>();
    if (actions != null) {
      c.addAll(Arrays.asList(actions));
    }

    return c.toArray(new javax.swing.Action[0]);
  }

  /**
   * Actual implementation, the edit action are retrieved with the current
   * difference and contributor. 
   *
   * @see #getCurrentDifference
   * @see #getCurrentContributorKind
   * @see #getAdjacentContributorKind(ContributorKind)
   * @see #getEditActions(CompareDifference, ContributorKind, ContributorKind)
   */
  private javax.swing.Action[] _getEditActions() {
    // The adjacent contributor is found without a bias, so the ancestor's neighbour is FIRST in
    // three-way mode.
    if (isViewFocusOwner() == false) {
      return null;
    }
    ContributorKind contributor = getCurrentContributorKind();
    return getEditActions(getCurrentDifference(),
                          contributor,
                          getAdjacentContributorKind(contributor));
  }
  
  private javax.swing.Action[] _getLowPriorityEditActions() {
    if (isViewFocusOwner() == false) {
      return null;
    }
    ContributorKind contributor = getCurrentContributorKind();
    return getLowPriorityEditActions(getCurrentDifference(),
                          contributor,
                          getAdjacentContributorKind(contributor));
  }

  /**
   * @return the current difference or null if none
   */
  protected abstract CompareDifference getCurrentDifference();

  /**
   * @return the current contributor kind
   */
  protected abstract ContributorKind getCurrentContributorKind();

  /**
   * goToDifference runs while the editor still has focus, so it passes focus true; the overview's
   * focus request is queued with invokeLater so that it runs after the focus change that
   * goToDifference causes, leaving the overview focused.
   */
  private class LocateInOverviewAction extends AbstractAction {

    private final CompareDifference _difference;

    private final Component _overviewComponent;

    public LocateInOverviewAction(CompareDifference difference, Component overviewComponent) {
      super(getBundle().getString("LOCATE_IN_OVERVIEW_ACTION_NAME"));
      _difference = difference;
      _overviewComponent = overviewComponent;
    }

    public void actionPerformed(ActionEvent ae) {
      goToDifference(_difference);
      EventQueue.invokeLater(new Runnable() {
          public void run() {
            _overviewComponent.requestFocusInWindow();
          }
        });
    }
  }
  
  /**
   * A null bias lets every contributor report its neighbour.
   */
  protected ContributorKind getAdjacentContributorKind(ContributorKind contributorKind) {
    return getAdjacentContributorKind(contributorKind, null);
  }
  
  /**
   * Retrieve the contributor kind of the contributor adjacent to the
   * specified contributor value.
   * @param contributorKind the contributor to use
   * @param bias which bias to use if two contributors are available
   * @return the adjacent contributor kind, possibly null
   */
  protected ContributorKind getAdjacentContributorKind(ContributorKind contributorKind,
                                                                   ContributorBias bias) {
    // Two-way: FIRST pairs with SECOND and SECOND with FIRST. Three-way: both sides pair with
    // ANCESTOR, and ANCESTOR pairs with SECOND under a RIGHT bias, otherwise with FIRST. A LEFT
    // bias blanks FIRST's neighbour and a RIGHT bias blanks SECOND's.
    if (getCompareMode() == CompareMode.TWO_WAY_COMPARE) {
      if (contributorKind == ContributorKind.FIRST) {
        return bias == ContributorBias.LEFT ? null : ContributorKind.SECOND;
      } else if (contributorKind == ContributorKind.SECOND) {
        return bias == ContributorBias.RIGHT ? null : ContributorKind.FIRST;
      }
    } else {
      if (contributorKind == ContributorKind.FIRST) {
        return bias == ContributorBias.LEFT ? null : ContributorKind.ANCESTOR;
      } else if (contributorKind == ContributorKind.SECOND) {
        return bias == ContributorBias.RIGHT ? null : ContributorKind.ANCESTOR;
      } else if (contributorKind == ContributorKind.ANCESTOR) {
        return bias == ContributorBias.RIGHT ? ContributorKind.SECOND : ContributorKind.FIRST;
      }
    }
    // Reached for an ANCESTOR kind in two-way mode or a null kind; with assertions enabled it
    // throws AssertionError, otherwise null is returned.
    assert(false);
    return null;
  }

  /**
   * One instance serves three roles: contributor property changes, text change events and the view
   * being added to a window.
   */
  private class ContributorListener implements PropertyChangeListener, ChangeListener, AncestorListener {
    private Timer _editTimer;

    public void propertyChange(PropertyChangeEvent pce) {
      String propName = pce.getPropertyName();
      // Only the modified and editable properties affect the titles; other properties are ignored.
      if ("modified".equals(propName) || "editable".equals(propName)) {
        updateTitles();
      }
    }

    public void stateChanged(ChangeEvent ce) {
      updateOnEditLater();
    }

    /**
     * The timer is created once per listener; restarting it while it is running moves the
     * deadline, so edits at 0, 200 and 400 ms produce one update at 900 ms.
     */
    private void updateOnEditLater() {
      if (_editTimer == null) {
        // Coalesce changes to the document in 500ms
        _editTimer =
          new Timer(EDIT_UPDATE_DELAY, new ActionListener() {
              public void actionPerformed(ActionEvent ae) {
                updateOnEditImmediately();
                _editTimer.stop();
              }
            });
        _editTimer.setRepeats(false);
        _editTimer.setCoalesce(true);
      }
      if (_editTimer.isRunning()) {
        _editTimer.restart();
      }
      else {
        _editTimer.start();
      }
    }
      
    /**
     * Recomputes only while the GUI is displayable; ancestorAdded catches up once the view is
     * shown again.
     */
    private void updateOnEditImmediately() {
      if (getGUI().isDisplayable()) {
        updateOnEdit();
      }
    }

    public void ancestorAdded(AncestorEvent event) {
      updateOnEditImmediately();
    }

    public void ancestorMoved(AncestorEvent event) {      
    }

    public void ancestorRemoved(AncestorEvent event) {
    }
  }

  /**
   * Requires an installed model; in two-way mode the ANCESTOR lookup gives whatever the model
   * holds for it.
   */
  protected CompareContributor getContributor(ContributorKind contributorKind) {
    return getCompareModel().getContributor(contributorKind);
  }

  public CompareContributor getFocusContributor() {
    return getContributor(getCurrentContributorKind());
  }

  /**
   * Delay in milliseconds that ContributorListener waits after the last edit before recomputing.
   */
  private final static int EDIT_UPDATE_DELAY = 500;

  /**
   * Update the Swing thread model on editing. This method uses a background
   * thread to compute a new model and then applies it on the Swing thread with
   * the view.
   *
   * @see #updateModel(CompareModel)
   */
  protected void updateOnEdit() {
    if (_disposed) {
      return;
    }
    
    // The queue holds only waiting tasks, not the running one, so at most one task runs and one
    // waits; the waiting task reads the contributors' content when it runs, so it covers later
    // edits.
    if (getExecutor().getQueue().size() >= 1) {
      return;
    }
    
    getExecutor().submit(new Runnable() {
      private boolean _expired;
      // These fields are filled in when the task is created on the calling thread, so they fix the
      // contributors and compare type that were current at submission.
      private CompareContributor _first = getContributor(ContributorKind.FIRST);
      private CompareContributor _second = getContributor(ContributorKind.SECOND);
      private CompareType _type = getCompareModel().getType();
  
      public final void run() {        
        // The model is computed on the worker thread, and the result is applied only on the event
        // thread.
        final CompareModel compareModel = doInBackground();

        EventQueue.invokeLater(new Runnable() {
          public final void run() {
            // _expired is set by doInBackground when a buffer expired during the compare; the
            // result is then null and must not be applied.
            if (_disposed || _expired) {
              return;
            }
            // Make sure we update with the correct model
            if (getContributor(ContributorKind.FIRST) != _first ||
                getContributor(ContributorKind.SECOND) != _second) {
              return;
            }
            try {
              updateModel(compareModel);
            } catch (ExpiredTextBufferException etbe) {
              // Between the check in doInBackground() and the access to the
              // buffers on the EDT, the buffer may have expired.
            }
          }
        });
      }  
      
      // Only two-way compares are recomputed; in three-way mode the current model comes back
      // unchanged, so updateModel only refreshes the view. Expirable contributors are reset before
      // the compare, and a failed compare is printed and falls back to the current model.
      private final CompareModel doInBackground() {
        CompareModel newModel = getCompareModel();
        try {
          if (getCompareMode() == CompareMode.TWO_WAY_COMPARE) {
            if (_first instanceof ExpirableContributor) {
              ((ExpirableContributor)_first).reset();
            }
            if (_second instanceof ExpirableContributor) {
              ((ExpirableContributor)_second).reset();
            }
            newModel = CompareModelFactory.createCompareModel(_first, _second, _type);
          }
          return newModel;
        } catch (ExpiredTextBufferException etbe) {
          // Buffer has just expired.                        
          _expired = true;
          return null;
        } catch (CompareFailedException cfe) {
          cfe.printStackTrace();
        }
        return newModel;
      }
    });
  }

  /**
   * Undo and redo mementos are taken before and after the change and sent in one ViewEdit, so undo
   * and redo go through setMemento; in two-way mode both mementos are null.
   */
  protected void markResolved(CompareDifference difference) {
    ViewMemento undoMemento = createMemento();
    difference.setResolved(true);
    updateModel(getCompareModel());

    ViewMemento redoMemento = createMemento();
    
    fireViewEditEvent(
        new ViewEditEvent(this,
                          1, null,
                          new ViewEdit(null,
                                       getBundle().getString("RESOLVE_ACTION_NAME"),
                                       this, 
                                       undoMemento, 
                                       redoMemento)));
    
    
  }

  /**
   * Marks every difference of the given model, not only conflicts, but refreshes through the
   * currently installed model.
   */
  protected void markAllResolved(CompareModel compareModel) {
    ViewMemento undoMemento = createMemento();
    CompareDifference[] differences = compareModel.getDifferences();
    for (int i=0; i < differences.length; i++) {
        differences[i].setResolved(true);
    }
    updateModel(getCompareModel());

    ViewMemento redoMemento = createMemento();
    
    fireViewEditEvent(
        new ViewEditEvent(this,
                          1,
                          null,
                          new ViewEdit(null,
                                       getBundle().getString("RESOLVE_ALL_ACTION_NAME"),
                              this,
                              undoMemento,
                              redoMemento)));
    
  }

  private class MarkResolvedAction extends AbstractAction {
    private final CompareDifference _difference;
    
    public MarkResolvedAction(CompareDifference difference) {
      super(getBundle().getString("RESOLVE_ACTION_NAME"));
      _difference = difference;
    }

    public void actionPerformed(ActionEvent ae) {
      // Re-running the action on a resolved difference does nothing, so no empty undo step is
      // recorded.
      if (_difference.isResolved()) {
        return;
      }
      markResolved(_difference);
      updateOnEdit();
    }
  }
  
  protected Action createMarkResolvedAction(CompareDifference difference) {
    return new MarkResolvedAction(difference);
  }

  protected Action createMarkAllResolvedAction(CompareModel compareModel) {
      return new MarkAllResolvedAction(compareModel);
  }

  private class MarkAllResolvedAction extends AbstractAction {
      private final CompareModel _compareModel;

      public MarkAllResolvedAction(CompareModel compareModel) {
          super(getBundle().getString("RESOLVE_ALL_ACTION_NAME"));
          _compareModel = compareModel;
        }

        public void actionPerformed(ActionEvent ae) {
            // Does nothing once every conflict is resolved; e.g. 3 conflicts with 3 resolved
            // returns at once.
            if (_compareModel.getResolvedCount() >= _compareModel.getConflictCount()) {
                return;
          }
            markAllResolved(_compareModel);
            updateOnEdit();
        }
    }

  
  /**
   * Show edit popup with the specified difference, contributor and adjacent
   * contributor.
   * @param db
   * @param invoker
   * @param contributor
   * @param adjacentContributor
   * @param mousePos
   * @see #getEditActions(CompareDifference, ContributorKind, ContributorKind)
   */
  private void _showEditPopup(CompareDifference db,
                              final Component invoker,
                              ContributorKind contributor,
                              ContributorKind adjacentContributor,
                              Point mousePos) {
    // Null entries in the returned actions become separators.
    Action[] editActions = getEditActions(db, contributor, adjacentContributor);
    if (editActions == null || editActions.length == 0) {
      return;
    }

    final JPopupMenu popupMenu = new JPopupMenu();
    for (int i = 0; i < editActions.length; i++) {
      if (editActions[i] == null) {
        popupMenu.addSeparator();
        continue;
      }
      popupMenu.add(editActions[i]);
    }

    PopupMenuListener pmListener =
      new PopupMenuListener() {
        public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
        }

        // The menu is emptied and this listener removed once the menu hides, so the actions are
        // released after each use.
        public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
          popupMenu.removePopupMenuListener(this);
          popupMenu.removeAll();
        }

        public void popupMenuCanceled(PopupMenuEvent e) {
        }
      };

    popupMenu.addPopupMenuListener(pmListener);
    MenuUtils.showPopupMenu(popupMenu, invoker, mousePos.x, mousePos.y);
  }

  /**
   * Installed on DiffGutters; every event source is cast to DiffGutter.
   */
  protected class CentralGutterMouseHandler extends MouseAdapter {

    public CentralGutterMouseHandler() {
    }

    /**
     * Invoked when the default edit action is requested, for example when
     * clicking with the left mouse button.
     * @param gutter
     * @param mousePos
     */
    private void performDefaultEditAction(DiffGutter gutter,
                                          final Point mousePos) {
      // The gutter maps the point to a difference and to the side that was clicked; the adjacent
      // side comes from the same gutter.
      CompareDifference db = gutter.getBlockAtPoint(mousePos);
      if (db == null) {
        return;
      }
      ContributorKind contributor = gutter.getContributorAtPoint(mousePos);
      ContributorKind adjacentContributor =
        gutter.getOtherContributorKind(contributor);
      Action action =
        getDefaultEditAction(db, contributor, adjacentContributor);
      if (action != null) {
        // The action is called directly, with this handler as the event source and its action
        // command, rather than through a button.
        action.actionPerformed(new ActionEvent(this,
                                               ActionEvent.ACTION_PERFORMED,
                                               (String)action.getValue(Action.ACTION_COMMAND_KEY)));
      }
    }

    /**
     * Invoked when the edit popup is requested.
     * @param gutter
     * @param mousePos
     * @see #_showEditPopup(CompareDifference, Component, ContributorKind, ContributorKind, Point)
     */
    private void showEditPopup(DiffGutter gutter, final Point mousePos) {
      CompareDifference db = gutter.getBlockAtPoint(mousePos);
      if (db == null) {
        return;
      }
      ContributorKind contributor = gutter.getContributorAtPoint(mousePos);
      ContributorKind adjacentContributor =
        gutter.getOtherContributorKind(contributor);
      _showEditPopup(db, gutter, contributor, adjacentContributor,
                     mousePos);
    }

    public void mousePressed(MouseEvent me) {
      DiffGutter gutter = (DiffGutter)me.getSource();
      // Popup triggers come on press on some platforms and on release on others, so both handlers
      // check for them.
      if (me.isPopupTrigger()) {
        showEditPopup(gutter, me.getPoint());
      }
    }

    public void mouseReleased(MouseEvent me) {
      DiffGutter gutter = (DiffGutter)me.getSource();
      // Only interested in single click
      if (me.getClickCount() != 1) {
        return;
      }
      if (me.isPopupTrigger()) {
        showEditPopup(gutter, me.getPoint());
      } else if (me.getButton() == MouseEvent.BUTTON1) {
        performDefaultEditAction(gutter, me.getPoint());
      }
    }
  }

  public void moveTo(ContributorKind kind, int startPos, int endPos) {
  }

  public void moveToLine(ContributorKind kind, int line, boolean highLight) {
  }

  /**
   * Returns bounds in screen coordinates; getLocationOnScreen needs the pane to be showing. Null
   * is returned when the matching pane is not set.
   */
  public Rectangle getPanelBounds(ContributorKind kind) {
    Point pt;
    if (kind == ContributorKind.FIRST && _leftScrollPane != null) {
      pt = _leftScrollPane.getLocationOnScreen();
      return new Rectangle(pt, _leftScrollPane.getSize());
    } else if (kind == ContributorKind.SECOND && _rightScrollPane != null) {
      pt = _rightScrollPane.getLocationOnScreen();
      return new Rectangle(pt, _rightScrollPane.getSize());
    } else if (kind == ContributorKind.ANCESTOR && _centerScrollPane != null) {
      pt = _centerScrollPane.getLocationOnScreen();
      return new Rectangle(pt, _centerScrollPane.getSize());
    }
    return null;
  }
  
  public boolean hasCurrentDifference() {
    return getCurrentDifference() != null;
  }
  
  /**
   * Requires a current difference that is a BaseCompareDifference; the ancestor block is replaced
   * with FIRST's content, then SECOND's content is inserted, and one recompute follows.
   */
  public void acceptLeftThenRightSide() {
    BaseCompareDifference difference = (BaseCompareDifference)getCurrentDifference();
    replaceBlock(difference, ContributorKind.FIRST, ContributorKind.ANCESTOR);
    insertBlockCopy(difference, ContributorKind.SECOND, ContributorKind.ANCESTOR);
    updateOnEdit();    
  }

  public void acceptRightThenLeftSide() {
    BaseCompareDifference difference = (BaseCompareDifference)getCurrentDifference();
    replaceBlock(difference, ContributorKind.SECOND, ContributorKind.ANCESTOR);
    insertBlockCopy(difference, ContributorKind.FIRST, ContributorKind.ANCESTOR);
    updateOnEdit();        
  }

  /**
   * Unlike goToFirstDifference, this never gives focus to the editor.
   */
  public boolean goToInitialDifference() {
    if (getCompareModel().getDifferences().length == 0) {
      return false;
    }
    goToDifference(getCompareModel().getDifferences()[0], false);
    return true;
  }
  
  public boolean hasPreviousDifference() {
    return getPreviousDifference() != null;
  }

  public boolean hasNextDifference() {
    return getNextDifference() != null;
  }

  public boolean goToFirstDifference() {
    if (getCompareModel().getDifferences().length == 0) {
      return false;
    }
    goToDifference(getCompareModel().getDifferences()[0]);
    return true;
  }

  public boolean goToLastDifference() {
    if (getCompareModel().getDifferences().length == 0) {
      return false;
    }

    // Jumps to the last element of the model's difference array.
    goToDifference(getCompareModel().getDifferences()[getCompareModel().getDifferences().length - 1]);
    return true;
  }

  public boolean goToPreviousDifference() {
    CompareDifference block = getPreviousDifference();
    
    if (block != null) {
      goToDifference(block);
      return true;
    }
    
    return false;
  }

  public boolean goToNextDifference() {
    CompareDifference block = getNextDifference();
    
    if (block != null) {
      goToDifference(block);
      return true;
    }
    
    return false;
  }

  protected void goToDifference(CompareDifference block) {
    // Focus goes to the editor unless an overview owns it, so navigating from an overview keeps
    // focus there.
    goToDifference(block, !isOverviewFocusOwner());
  }

  /**
   * @return true if and only if any overview has the focus
   */
  protected boolean isOverviewFocusOwner() {
    boolean overviewHasFocus = false;
    if (getLeftOverview() != null && getLeftOverview().isFocusOwner()) {
      overviewHasFocus = true;
    }
    if (getRightOverview() != null && getRightOverview().isFocusOwner()) {
      overviewHasFocus = true;
    }
    return overviewHasFocus;
  }

  /**
   * @return previous difference or null if none
   */
  abstract protected CompareDifference getPreviousDifference();

  /**
   * @return next difference or null if none
   */
  abstract protected CompareDifference getNextDifference();

  /**
   * Goto the specified difference, similar to
   * {@link #goToDifference(oracle.javatools.compare.CompareDifference)}.
   * If the positioning the text at the difference is important, the editing
   * component should get the focus and when no focus should be given, the focus
   * should be moved to the previous focused component (if any) after the
   * setFocus method has returned. This method should return very quickly.
   * @param difference difference to go to
   * @param focus whether to give the focus to the editing component or not
   */
  abstract protected void goToDifference(CompareDifference difference,
                                         boolean focus);
  
  public boolean hasPreviousConflict() {
    return getPreviousConflict() != null;
  }

  public boolean hasNextConflict() {
    return getNextConflict() != null;
  }

  public boolean goToFirstConflict() {
    // Scans forward for the first unresolved conflict; resolved conflicts and plain differences
    // are skipped.
    for (CompareDifference compareDifference : getCompareModel().getDifferences()) {
      if (compareDifference.isConflict() && compareDifference.isResolved() == false) {
        goToDifference(compareDifference);
        return true;
      }
    }
    return false;
  }

  public boolean goToLastConflict() {
    CompareDifference[] compareDifferences = getCompareModel().getDifferences();
    // Scans backward from the end for the last unresolved conflict.
    for (int i = compareDifferences.length - 1; i >= 0; i--) {
      if (compareDifferences[i].isConflict() && compareDifferences[i].isResolved() == false) {
        goToDifference(compareDifferences[i]);
        return true;
      }
    }
    return false;
  }

  public boolean goToPreviousConflict() {
    CompareDifference block = getPreviousConflict();
    
    if (block != null) {
      goToDifference(block);
      return true;
    }
    
    return false;
  }

  public boolean goToNextConflict() {
    CompareDifference block = getNextConflict();
    
    if (block != null) {
      goToDifference(block);
      return true;
    }
    
    return false;
  }

  /**
   * @return previous conflict or null if none
   */
  abstract protected CompareDifference getPreviousConflict();

  /**
   * @return next conflict or null if none
   */
  abstract protected CompareDifference getNextConflict();

  protected boolean isEditable(ContributorKind contributor) {
    // The edit lock overrides everything, contributors that are not EditableContributors are never
    // editable, and an expired buffer counts as not editable.
    try {
      return isEditLocked() ? false :
             getContributor(contributor) instanceof EditableContributor &&
        ((EditableContributor)getContributor(contributor)).isEditable();
    } catch (ExpiredTextBufferException etbe) {
      return false;
    }
  }

  /**
   * This method is called to decide whether the difference can be read for the
   * specified contributor. This method can be used to hide spurious content
   * where there isn't anything more to display that the user should care about.
   * @param difference difference to check
   * @param contributorKind the contributor to check on
   * @return true if the content can be read
   */
  protected boolean canReadElement(CompareDifference difference,
                                   ContributorKind contributorKind) {
    // Hook that returns true here; subclasses return false to hide a contributor's part of a
    // difference.
    return true;
  }
  
  /**
   * This method is called to decide whether the difference can be written for the
   * specified contributor. This method can be used in conjunction with {@link #canReadElement}
   * to only display a part of the difference that needs to be displayed.
   * @param difference difference to check
   * @param contributorKind the contributor to check on
   * @return true if the content can be written
   */
  protected boolean canWriteElement(CompareDifference difference,
                                   ContributorKind contributorKind) {
    return true;
  }

  /**
   * Does the difference support the default edit action for the specified contributor
   * and the adjacent contributor.
   * @param difference
   * @param contributor
   * @param adjacentContributor
   * @return true when default edit action is supported
   */
  protected boolean hasDefaultEditAction(CompareDifference difference,
                                         ContributorKind contributor,
                                         ContributorKind adjacentContributor) {
    // A null difference or contributor means no default action.
    if (difference == null || contributor == null) {
      return false;
    }

    // No default edit action is available for a difference of kind 0.
    if (((BaseCompareDifference)difference).getKind() == 0) {
      return false;
    }
    // Do not modify the center contributor when the overview to the second contributor is used.
    if (contributor == ContributorKind.ANCESTOR && // the declaration of contributor is checked above
        adjacentContributor == ContributorKind.FIRST) {
      return false;
    }
      // The action is available when either the clicked side or its neighbour is editable.
      return isEditable(adjacentContributor) || isEditable(contributor);
  }
  
  /**
   * Retrieve the default edit action (if any) that should be invoked when
   * a user clicks with the left mouse on the specified difference block at
   * the specified contributor. 
   * @param difference that was clicked on
   * @param contributor that was clicked on
   * @param adjacentContributor contributor adjacent to the clicked contributor
   * @return the default edit action, possibly null
   */
  protected Action getDefaultEditAction(CompareDifference difference, 
                                        ContributorKind contributor, 
                                        ContributorKind adjacentContributor) 
  {
    // The cast runs before the null check, which is fine because casting null does not throw.
    BaseCompareDifference baseDifference = (BaseCompareDifference)difference;
    
    if (!hasDefaultEditAction(difference, contributor, adjacentContributor)) {
        return null;
    }

    // Writing into the neighbour comes first: replace when the blocks differ, otherwise insert
    // when the clicked side has content and the neighbour has none, or the compare is TEXT. E.g.
    // clicking a changed FIRST block with SECOND editable returns a replace of SECOND with FIRST.
    if (canReadElement(difference, contributor) &&
          canWriteElement(difference, adjacentContributor) &&
          isEditable(adjacentContributor)) {
      if (baseDifference.isChange(contributor, adjacentContributor)) {
        // If there is a change between contributor and adjacentContributor, then
        // the default action to take is to replace one block with another
        return createReplaceBlockAction(baseDifference, contributor, adjacentContributor);
      } else if (baseDifference.hasContribution(contributor) &&
                     (!baseDifference.hasContribution(adjacentContributor) ||
                      getCompareModel() != null && getCompareModel().getType() == CompareType.TEXT)) {
        // Otherwise if there is a contribution in the side we're clicking on,
        // but not in the corresponding other side, then the default action to
        // take is to insert a block.
        return createInsertBlockAction(baseDifference, contributor, adjacentContributor);
      }
    }

    // Otherwise the clicked side is edited: delete its content if it has any, or mark an
    // unresolved conflict resolved if it has none.
    if (canWriteElement(difference, contributor) && isEditable(contributor)) {
      if (baseDifference.hasContribution(contributor)) {
        return createDeleteBlockAction(baseDifference, contributor, adjacentContributor);
      } else if (!baseDifference.hasContribution(contributor) &&
                 difference.isConflict() && !difference.isResolved()) {
        // resolve
        return createMarkResolvedAction(difference);
      }
    }

    return null;
  }
  
  /**
   * Create the replace block action
   * @param difference
   * @param contributor
   * @param adjacentContributor
   */
  protected Action createReplaceBlockAction(BaseCompareDifference difference, 
                                            ContributorKind contributor, 
                                            ContributorKind adjacentContributor) {
    // The clicked contributor is the source and its neighbour the destination.
    return new ReplaceBlockAction(difference, contributor, adjacentContributor);
  }
  
  /**
   * Create the insert block action
   * @param difference
   * @param contributor
   * @param adjacentContributor
   */
  protected Action createInsertBlockAction(BaseCompareDifference difference, 
                                           ContributorKind contributor, 
                                           ContributorKind adjacentContributor) {
        return new InsertBlockAction(difference, contributor, adjacentContributor);
      }
  
  /**
   * Create the delete block action
   * @param difference
   * @param contributor
   * @param adjacentContributor
   */
  protected Action createDeleteBlockAction(BaseCompareDifference difference, 
                                           ContributorKind contributor, 
                                           ContributorKind adjacentContributor) {
    // The adjacent contributor is not used; only the clicked side is deleted from.
    return new DeleteBlockAction(contributor, difference);
  }
  
  /**
   * Replace the contributions represented by the difference on the destination contributor
   * with the contributions represented by the difference on the source contributor.
   * @param difference     the {@link BaseCompareDifference} representing the contributions to edit
   * @param sourceContributor the source contributor where the contributions to copy exist
   * @param destContributor   the destination contributor where the contributions will be replaced
   */
  protected abstract void replaceBlock(BaseCompareDifference difference, ContributorKind sourceContributor,
                                       ContributorKind destContributor);

  /**
   * Insert a copy of the contributions represented by the difference on the destination contributor
   * with the contributions represented by the difference on the source contributor.
   * @param difference        the {@link BaseCompareDifference} representing the contributions to edit
   * @param sourceContributor the source contributor where the contributions to copy exist
   * @param destContributor   the destination contributor where the contributions will be inserted
   */
  protected abstract void insertBlockCopy(BaseCompareDifference difference, ContributorKind sourceContributor,
                                          ContributorKind destContributor);
  
  /**
   * Delete the contributions represented by the difference on the specified contributor.
   * @param difference 
   * @param contributor
   */
  protected abstract void deleteBlock(BaseCompareDifference difference, ContributorKind contributor);

  private class ReplaceBlockAction extends AbstractAction {
    private final BaseCompareDifference _difference;
    private final ContributorKind _sourceContributor;
    private final ContributorKind _destContributor;
    public ReplaceBlockAction(BaseCompareDifference difference,
                              ContributorKind sourceContributor,
                              ContributorKind destContributor) {
      super(getBundle().getString("REPLACE_ACTION_NAME"));
      _difference = difference;
      _sourceContributor = sourceContributor;
      _destContributor = destContributor;
    }

    public void actionPerformed(ActionEvent ae) {
      // Each block action makes its edit, then schedules a recompute through the edit timer path.
      replaceBlock(_difference, _sourceContributor, _destContributor);
      updateOnEdit();
    }
  }

  private class InsertBlockAction extends AbstractAction {
    private final BaseCompareDifference _difference;
    private final ContributorKind _sourceContributor;
    private final ContributorKind _destContributor;
    public InsertBlockAction(BaseCompareDifference difference,
                             ContributorKind sourceContributor,
                             ContributorKind destContributor) {
      super(getBundle().getString("INSERT_ACTION_NAME"));
      _difference = difference;
      _sourceContributor = sourceContributor;
      _destContributor = destContributor;
    }

    public void actionPerformed(ActionEvent ae) {
      insertBlockCopy(_difference, _sourceContributor, _destContributor);
      updateOnEdit();
    }
  }

  private class DeleteBlockAction extends AbstractAction {
    private final BaseCompareDifference _difference;
    private final ContributorKind _contributor;

    public DeleteBlockAction(ContributorKind contributor,
                             BaseCompareDifference difference) {
      super(getBundle().getString("REMOVE_ACTION_NAME"));
      _contributor = contributor;
      _difference = difference;
    }

    public void actionPerformed(ActionEvent ae) {
      deleteBlock(_difference, _contributor);
      updateOnEdit();
    }
  }
  
  private class ApplyAllChangesAction extends AbstractAction {
    private final ContributorKind _fromContributor;

    public ApplyAllChangesAction(ContributorKind fromContributor) {
      super(getBundle().getString("APPLY_ALL_DIFFERENCES_ACTION_NAME"));
      _fromContributor = fromContributor;
    }

    public void actionPerformed(ActionEvent ae) {
      // The user must confirm first; cancelling changes nothing.
      if (MessageDialog.confirm(getGUI(), CompareResource.get("CONFIRM_APPLY_ALL_CHANGES"), 
            CompareResource.get("CONFIRM_APPLY_ALL_CHANGES_TITLE"), null) == false) {
        return;
      }
      
      for (CompareDifference difference : getCompareModel().getDifferences()) {
        BaseCompareDifference baseDifference = (BaseCompareDifference)difference;
        // Only kind 2 differences are copied into the ancestor, and a single recompute follows the
        // loop.
        if (baseDifference.getKind() == 2) {
          // Only differences of kind 2 are replaced in the ancestor from the source contributor
          replaceBlock(baseDifference, _fromContributor, ContributorKind.ANCESTOR);
        }
      }
      updateOnEdit();
    }
  }

  /**
   * Null entries in the returned actions are used as dividers.
   */
  protected Action[] getEditActions(CompareDifference difference,
                                                   ContributorKind contributor,
                                                   ContributorKind adjacentContributor) {
    // Builds up to three groups, separated by null dividers: delete on the clicked side, replace
    // or insert into the neighbour, then resolve and resolve-all.
    ArrayList actions = new ArrayList();
    BaseCompareDifference baseDifference = (BaseCompareDifference)difference;
    // No difference, or kind 0, gives an empty array.
    if (baseDifference == null || baseDifference.getKind() == 0) {
      return (Action[]) actions.toArray(new Action[0]);
    }
    
    // Edit current contributor
    if (canWriteElement(difference, contributor) && isEditable(contributor)) {
      if (baseDifference.hasContribution(contributor)) {
        // Remove block in current contributor
        actions.add(createDeleteBlockAction(baseDifference, contributor, adjacentContributor));
      }
    }

    // Edit adjacent contributor
    if (canReadElement(difference, contributor) &&
          canWriteElement(difference, adjacentContributor) &&
          adjacentContributor != null &&
          isEditable(adjacentContributor) &&
          baseDifference.hasContribution(contributor)) {
      // The divider goes in before the neighbour group; if the first group is empty,
      // sanitizeActionDividers removes it, so [null, replace] becomes [replace].
      actions.add(null);
      if (baseDifference.isChange(contributor, adjacentContributor)) {
        // Replace block in adjacent contributor
        actions.add(createReplaceBlockAction(baseDifference, contributor, adjacentContributor));
      }
      // Insert is offered when the neighbour has no content, and always for TEXT compares, even
      // next to a replace.
      if (!baseDifference.hasContribution(adjacentContributor) || 
          (getCompareModel() != null  && getCompareModel().getType() == CompareType.TEXT)) {
        // Insert block into adjacent contributor
        actions.add(createInsertBlockAction(baseDifference, contributor, adjacentContributor));
      }
    }

    sanitizeActionDividers(actions);

    // Resolve actions need a neighbour and at least one editable side.
    if (adjacentContributor != null && (isEditable(contributor) || isEditable(adjacentContributor))) {
      actions.add(null);
    
      // Conflicts
      if (difference.isConflict() && !difference.isResolved()) {
        actions.add(createMarkResolvedAction(difference));
      }

      // Resolve-all stays available while fewer conflicts are resolved than exist, e.g. 1 of 4.
      int conflicts = getCompareModel().getConflictCount();
      if (conflicts > 0 && getCompareModel().getResolvedCount() < conflicts) {
        actions.add(createMarkAllResolvedAction(getCompareModel()));
      }
    }
    
    sanitizeActionDividers(actions);

    return (Action[]) actions.toArray(new Action[0]);
  }
  
  protected Action[] getLowPriorityEditActions(CompareDifference difference,
                                  ContributorKind contributor,
                                  ContributorKind adjacentContributor) {
    ArrayList actions = new ArrayList();
    // In three-way mode, clicking FIRST or SECOND offers applying all kind 2 differences from that
    // side to the ancestor.
    if (getCompareMode() == CompareMode.THREE_WAY_MERGE && contributor != ContributorKind.ANCESTOR) {
      actions.add(null);
      actions.add(new ApplyAllChangesAction(contributor));
    }

    sanitizeActionDividers(actions);

    return (Action[]) actions.toArray(new Action[0]);
  }
  
  /**
   * Removes at most one null at each end; e.g. [null, a, null] becomes [a].
   */
  private final void sanitizeActionDividers(List actions) {
    // sanitize dividers
    if (actions.size() > 0 && actions.get(actions.size() - 1) == null) {
      actions.remove(actions.size() - 1);
    }
    if (actions.size() > 0 && actions.get(0) == null) {
      actions.remove(0);
    }
  }

  static {
    // Creating an instance forces ColorConstants to be initialised when this class loads.
    new ColorConstants();
  }

  /**
   * Icon for removing content from a diff block.
   */
  private Icon _editRemoveIcon = null;

  /**
   * Icon for replacing or inserting content when isAncestor is set.
   */
  private Icon _editLeftIcon = null;

  /**
   * Icon for replacing or inserting content when isAncestor is not set.
   */
  private Icon _editRightIcon = null;

  /**
   * Icon for accepting the content of a conflict block.
   */
  private Icon _editAcceptIcon = null;

  /**
   * Follows the same choice as getDefaultEditAction, so the gutter icon matches what a click would
   * do: an arrow for replace or insert, a remove icon for delete, or a checkmark for resolve.
   * Icons are loaded once per view.
   */
  public Icon getDefaultEditActionIcon(BaseCompareDifference difference,
                                   ContributorKind contributor,
                                   ContributorKind adjacentContributor,
                                   boolean isAncestor) {
    if (!hasDefaultEditAction(difference, contributor, adjacentContributor)) {
      return null;
    }

    // The arrow applies only when the clicked side has content and the neighbour is readable,
    // writable and editable; isAncestor selects which arrow image is used.
    if (canReadElement(difference, contributor) &&
          canWriteElement(difference, adjacentContributor) &&
          isEditable(adjacentContributor) &&
          (difference.isChange(contributor, adjacentContributor) ||
           !difference.hasContribution(adjacentContributor) ||
           (getCompareModel() != null && getCompareModel().getType() == CompareType.TEXT)) &&
          difference.hasContribution(contributor)) {
          // replace and insert
        if (isAncestor) {
          if (_editLeftIcon == null) {
            _editLeftIcon =
                new ImageIcon(CompareResource.class.getResource("/oracle/javatools/icons/images/editright.gif"));
          }
          return _editLeftIcon;
        }
        if (_editRightIcon == null) {
          _editRightIcon =
              new ImageIcon(CompareResource.class.getResource("/oracle/javatools/icons/images/editleft.gif"));
        }
        return _editRightIcon;
    }
    
      if (canWriteElement(difference, contributor) && isEditable(contributor)) {
        if (difference.hasContribution(contributor)) {
        // remove
        if (_editRemoveIcon == null) {
          _editRemoveIcon =
              new ImageIcon(CompareResource.class.getResource("/oracle/javatools/icons/images/editremove.gif"));
        }
        return _editRemoveIcon;
      } else if (!difference.hasContribution(contributor) &&
                 difference.isConflict() && !difference.isResolved()) {
          // resolve
          if (_editAcceptIcon == null) {
              // The checkmark comes from the shared icon set, not from the image resources above.
              _editAcceptIcon = OracleIcons.getIcon("gutter/checkmark_status.png");
        }
        return _editAcceptIcon;
      }
    }

    return null;
  }

  private JPanel _horizontalScrollPanel;
  
  @Override
  public Component getHorizontalScrollComponent() {
    // Created lazily as an empty panel; subclasses may fill it.
    if (_horizontalScrollPanel == null) {
      _horizontalScrollPanel = new JPanel();
    }    
    return _horizontalScrollPanel;
  }

  /**
   * The contributors are looked up while the model is still installed, then removed from the cache
   * and detached; the executor stops without waiting, and _disposed makes already queued
   * event-thread callbacks return.
   */
  public void dispose() {
    if (getCompareModel() != null) {
      removeContributor();
      getContributor(ContributorKind.FIRST).removePropertyChangeListener(_contributorListener);
      getContributor(ContributorKind.SECOND).removePropertyChangeListener(_contributorListener);
      if (getCompareMode() == CompareMode.THREE_WAY_MERGE) {
        getContributor(ContributorKind.ANCESTOR).removePropertyChangeListener(_contributorListener);
      }
      detachContributorChangeListeners();
    }
    shutdownExecutor(false);
    _disposed = true;
  }

  private void removeContributor() {
    // Remove the contributors from the contributor cache
    ContributorCache.getInstance().remove(getModel().getContributor(ContributorKind.FIRST));
    ContributorCache.getInstance().remove(getModel().getContributor(ContributorKind.SECOND));
    ContributorCache.getInstance().remove(getModel().getContributor(ContributorKind.ANCESTOR));
  }
  
  /**
   * shutdownNow interrupts the running task and drops queued ones; with wait set, the call blocks
   * for up to Integer.MAX_VALUE milliseconds, about 24.8 days, or until the calling thread is
   * interrupted.
   */
  private final void shutdownExecutor(boolean wait) {
    if (_executor == null) {
      return;
    }
    
      _executor.shutdownNow();
    if (wait) {
      try {
        _executor.awaitTermination(Integer.MAX_VALUE, TimeUnit.MILLISECONDS);
      } catch (InterruptedException ignore) {
          // wait until interrupted
        }
    }
    // Clearing the field lets getExecutor build a fresh pool; callbacks the old task already
    // posted still run, which is why they check the contributors and _disposed.
    _executor = null;      
  }  

  /**
   * Null before the first setModel; setModel replaces it each time it installs a non-null model.
   */
  private ContributorListener _contributorListener;
  
  private ComparePopupManager _popupManager;
  
  public void addPopupManager(ComparePopupManager popupManager) {
    _popupManager = popupManager;
  }

  public void removePopupManager(ComparePopupManager popupManager) {
    // The argument is ignored; whichever manager is current is cleared.
    _popupManager = null;
  }
  
  protected final ComparePopupManager getPopupManager() {
    return _popupManager;
  }
  
  public CompareViewDecoration[] getDecorations() {
    // Returns a new array, so callers cannot change the view's own list.
    return _decorations.toArray(new CompareViewDecoration[0]);
  }

  public CompareViewAnnotate[] getAnnotations() {
    return _annotations.toArray(new CompareViewAnnotate[0]);
  }
}
