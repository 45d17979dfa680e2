package oracle.javatools.editor.folding;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;
import javax.swing.border.Border;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

import oracle.ide.hover.AbstractHover;
import oracle.ide.hover.Hover;
import oracle.ide.hover.HoverFlavor;
import oracle.ide.hover.Hoverable;
import oracle.ide.hover.HoverableRegistry;
import oracle.javatools.buffer.ExpiredTextBufferException;
import oracle.javatools.buffer.LineMap;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.language.LanguageModule;
import oracle.javatools.editor.language.LanguageSupport;

/**
 * A pane that displays annotations about the text of a
 * {@link oracle.javatools.editor.BasicEditorPane BasicEditorPane}. It displays
 * code folding icons.
 *
 * @param <B>  The type of block structure that this model represents. See
 *             {@link CodeFoldingProvider}.
 */
public class CodeFoldingMargin<B> extends JComponent {
  protected BasicEditorPane editorPane; // the editor
  // the factory that made this margin's folding model
  protected CodeFoldingProvider<B> provider;
  // the model, a mapping of text positions to blocks of type B
  protected CodeFoldingModel<B> model;

  /**
   * Shared scratch buffer for model.getTextOffsets: index 0 receives a block's start offset and
   * index 1 its end. Every user fills and reads it inside synchronized (TEMP_OFFSETS) and copies
   * the values out before leaving, so callers never see each other's offsets.
   */
  protected final int[] TEMP_OFFSETS = new int[2]; // start and end offsets
  private static final HoverFlavor HOVER_FLAVOR_INFO =
    HoverFlavor.getFlavor("info");

  // code for compound folds
  private boolean inCompound = false;
  private final List<CodeExpansionEvent> compoundEvents =
    new ArrayList<CodeExpansionEvent>();

  /**
   * Creates a margin that will attach to an editor pane.
   *
   * @param provider  A provider that will manufacture the folding models that
   *                  this margin will accept, and the instances of block
   *                  type B within the encapsulated model.
   */
  public CodeFoldingMargin(CodeFoldingProvider<B> provider) {
    this.provider = provider;
    setOpaque(true);
    Border border = createBorder();
    setBorder(border);
  }

  /**
   * Signals that operations will be performed on the model that will
   * result in multiple CodeExpansionEvents.
   * See {@link CompoundCodeExpansionListener}
   *
   * @see #endCompoundFold
   */
  public void beginCompoundFold() {
    if (inCompound) {
      throw new IllegalStateException("Already in compound fold");
    }
    inCompound = true;
  }

  /**
   * Signals that compound events are done. See the notes at
   * {@link CompoundCodeExpansionListener}.
   *
   * @see #beginCompoundFold
   */
  public void endCompoundFold() {
    if (!inCompound) {
      throw new IllegalStateException("Not in compound fold");
    }

    // Swing's listener list alternates class and listener entries, so the loop walks pairs from
    // last to first. Each expansion listener gets the whole batch once: compound-aware listeners
    // as a list, others as one call per event.
    Object[] listeners = listenerList.getListenerList();
    // go through listeners only once
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == CodeExpansionListener.class) {
        CodeExpansionListener listener = (CodeExpansionListener)listeners[i + 1];
        if (listener instanceof CompoundCodeExpansionListener) {
          ((CompoundCodeExpansionListener)listener).compoundCodeFolds(compoundEvents);
        } else {
          // not a compound-enabled listener, so fire one at a time
          for (CodeExpansionEvent e : compoundEvents) {
            if (e.getType() == CodeExpansionEvent.Type.EXPANSION) {
              listener.codeExpanded(e);
            } else if (e.getType() == CodeExpansionEvent.Type.COLLAPSE) {
              listener.codeCollapsed(e);
            } else {
              throw new IllegalStateException("Unknown folded block type");
            }
          }
        }
      }
    }

    // The flag is reset and the batch cleared only after every listener has been notified.
    inCompound = false;
    compoundEvents.clear();
  }

  /**
   * Returns the folding model of this margin.
   *
   * @return  The code folding model that this margin is using. May be {@code
   *          null}, if code folding is disabled.
   */
  public CodeFoldingModel<B> getModel() {
    return model;
  }

  /**
   * Returns the provider.
   *
   * @return  provider.
   */
  public CodeFoldingProvider<B> getProvider() {
    return provider;
  }

  /**
   * Sets the model,  and it sets the "code-folding-model" property
   * of the editor to the same value.
   *
   * @param model The model to set.
   */
  public void setModel(CodeFoldingModel<B> model) {
    CodeFoldingModel<B> oldModel = getModel();
    if (model != oldModel) {
      if (oldModel != null) {
        // The old model is released before the new one is stored, so a given model never notifies
        // eventHandler after it is replaced.
        oldModel.removeCodeFoldingModelListener(eventHandler);
      }

      this.model = model;
      editorPane.putProperty("code-folding-model", model);

      if (model != null) {
        model.addCodeFoldingModelListener(eventHandler);
      }
    }
  }

  /**
   * Expands or collapses the specified block.
   *
   * <p>If the expansion value is the same as the current value, then it has
   * no effect.
   *
   * <p>This is the same as a call to
   * <pre>    setExpansionState(block, expand, false)</pre>.
   *
   * @param block  The block to set the expansion state for.
   * @param expand If {@code true}, then expand the block. Otherwise, collapse
   *               it.
   */
  public void setExpansionState(B block, boolean expand) {
    this.setExpansionState(block, expand, false);
  }

  /**
   * Expands or collapses the specified block.
   *
   * <p>If the expansion value is the same as the current value, then it has
   * no effect.
   *
   * @param block  The block to set the expansion state for.
   * @param expand If {@code true}, then expand the block. Otherwise, collapse
   *               it.
   * @param fade   If {@code true}, then this operation will show a
   *               fade-animation while expanding or collapsing.
   *
   */
  public void setExpansionState(B block, boolean expand, boolean fade) {
    // only proceed if there's an actual expansion change
    CodeFoldingModel<B> model = getModel();
    // Returning early when the state already matches means neither the will-expand/collapse events
    // nor the veto check run.
    if (expand == model.isExpanded(block)) {
      return; // no change
    }

    if (expand) {
      // if the parent block is not visible, then make it visible
      // before allowing the child block to become visible
      B parent = null;
      model.readLock();
      try {
        parent = model.getParent(block);
      } finally {
        model.readUnlock();
      }
      if (parent != null) {
        if (!model.isExpanded(parent)) {
          // Ancestors are opened first, recursively, through the two-argument form, so they expand
          // without a fade. If this block is then vetoed, the ancestors stay expanded.
          setExpansionState(parent, expand);
        }
      }

      try {
        fireCodeWillExpand(block);
      } catch (CodeExpansionVetoException ex) {
        return;
      }

      if (fade) {
        // The fade is started before the model's expansion state changes.
        _fadeBlock(block);
      }

      model.setExpanded(block, expand);
      fireCodeExpanded(block);
    } else {
      try {
        fireCodeWillCollapse(block);
      } catch (CodeExpansionVetoException ex) {
        return;
      }

      model.readLock();
      try {
        // if the block being collapsed contains the caret, then put
        // the caret at the end of the block
        int caretPosition = getCaretPosition();
        if (blockContainsOffset(model, block, caretPosition)) {
          int blockEnd;
          synchronized (TEMP_OFFSETS) {
            model.getTextOffsets(block, TEMP_OFFSETS);
            blockEnd = TEMP_OFFSETS[1];
          }
          // The caret goes to the block end, which blockContainsOffset treats as outside the
          // block. So the caretUpdate this triggers, which calls expandEnclosingBlocks, does not
          // reopen the block being collapsed. A caret exactly at the block start or end is left
          // alone.
          editorPane.setCaretPosition(blockEnd);
        }
      } finally {
        model.readUnlock();
      }

      if (fade) {
        _fadeBlock(block);
      }

      model.setExpanded(block, expand);
      fireCodeCollapsed(block);
    }
    repaint();
  }

  /**
   * Causes a block to "fade in" or "fade out" when it is collapsed or
   * expanded.
   *
   * @param block The block to fade.
   */
  private void _fadeBlock(B block) {
    // Uses its own array, not TEMP_OFFSETS, because the array is passed on to the fader.
    int[] offsets = new int[2];
    getModel().getTextOffsets(block, offsets);
    FoldingFader.fadeBlock(model, block, offsets, editorPane);
  }

  /**
   * Expands any blocks surrounding the specified offset.
   *
   * @param position The position to get surrounding blocks for.
   *
   * @return Whether any blocks were expanded.
   */
  public boolean expandEnclosingBlocks(int position) {
    // iterate model expanding every block containing the given index, so
    // start at the outermost and work down to innermost
    CodeFoldingModel<B> model = getModel();
    if (model == null) {
      return false;
    }

    model.readLock();
    try {
      B root = model.getRoot();
      return expandEnclosingChild(model, root, position);
    } finally {
      model.readUnlock();
    }
  }

  /**
   * Adds a listener to the list that's notified immediately before code
   * folds are expanded or collapsed.
   *
   * @param listener The listener to add.
   */
  public void addCodeWillExpandListener(CodeWillExpandListener listener) {
    listenerList.add(CodeWillExpandListener.class, listener);
  }

  /**
   * Removes a listener from the list that's notified immediately before code
   * folds are expanded or collapsed.
   *
   * @param listener The listener to remove.
   */
  public void removeCodeWillExpandListener(CodeWillExpandListener listener) {
    listenerList.remove(CodeWillExpandListener.class, listener);
  }

  /**
   * Returns an array of all of the code-folds-will-toggle listeners.
   *
   * @return The listeners for this margin.
   */
  public CodeWillExpandListener[] getCodeWillExpandListeners() {
    return listenerList.getListeners(CodeWillExpandListener.class);
  }

  /**
   * Adds a code fold listener to receive notifications when folds are
   * expanded or collapsed.
   *
   * @param listener The listener to add.
   */
  public void addCodeExpansionListener(CodeExpansionListener listener) {
    listenerList.add(CodeExpansionListener.class, listener);
  }

  /**
   * Removes a code fold listener from the list of listeners being notified
   * when code folds are expanded or collapsed.
   *
   * @param listener The listener to remove.
   */
  public void removeCodeExpansionListener(CodeExpansionListener listener) {
    listenerList.remove(CodeExpansionListener.class, listener);
  }

  /**
   * Returns an array of all of the code-folds-toggled listeners.
   *
   * @return The listeners for this margin.
   */
  public CodeExpansionListener[] getCodeExpansionListeners() {
    return listenerList.getListeners(CodeExpansionListener.class);
  }

  /**
   * Attaches this margin to an editor pane.
   *
   * @param editorPane The editor pane to attach to.
   */
  protected void attach(BasicEditorPane editorPane) {
    // initialize the pane being attached to and create a code folding model
    this.editorPane = editorPane;
    // get an event handler for various events we care about
    eventHandler = new EventHandler(this);
    // model must be created after eventHandler is available, so the
    // eventHandler can listen to it
    CodeFoldingModel<B> model = createCodeFoldingModel(editorPane);
    // editorPane must be assigned before this call, because setModel publishes the model as the
    // pane's "code-folding-model" property.
    setModel(model);

    // register the hoverable on the margin itself
    HoverableRegistry.registerComponent(this, marginHoverable);
    // register handlers on the margin and on the editorpane
    addMouseListener(eventHandler);
    addMouseMotionListener(eventHandler);
    editorPane.addCaretListener(eventHandler);
    editorPane.addPropertyChangeListener(eventHandler);
    editorPane.addComponentListener(eventHandler);
    editorPane.addAncestorListener(eventHandler);

    editorPane.putProperty("code-folding-margin", this);

    // when the user double-clicks in the editorpane, it expands some code
    _mouseAutoExpandListener = new MouseAutoExpandListener();
    editorPane.addMouseListener(_mouseAutoExpandListener);

    // configure the margin to match the editorpane
    Color fg = (Color)editorPane.getProperty("right-margin-color");
    setForeground(fg);
    setBackground(editorPane.getBackground());
  }

  /**
   * Detaches from an editor pane that was attached to previously.
   *
   * @param editorPane The editor pane to detach from.
   */
  protected void detach(BasicEditorPane editorPane) {
    // must be called on the EDT (unless headless)
    assert GraphicsEnvironment.isHeadless() ||
      SwingUtilities.isEventDispatchThread();

    // editorPane is about to go away, so remove from it
    editorPane.putProperty("code-folding-margin", null);

    hideHover();
    HoverableRegistry.unregisterComponent(this, marginHoverable);
    // unregister all listeners
    removeMouseListener(eventHandler);
    removeMouseMotionListener(eventHandler);
    editorPane.removeCaretListener(eventHandler);
    editorPane.removePropertyChangeListener(eventHandler);
    editorPane.removeComponentListener(eventHandler);
    editorPane.removeMouseListener(_mouseAutoExpandListener);
    editorPane.removeAncestorListener(eventHandler);
    // Must run before editorPane is cleared, because setModel writes the pane property. It also
    // removes eventHandler from the old model.
    setModel(null);
    eventHandler = null;
    this.editorPane = null;
  }

  // hides the popup of a collapsed fold, if one is shown
  protected void hideHover() {
    if (hover != null) {
      hover.hideHover();
      hover = null;
    }
  }

  /**
   * Returns the code folding model for the editor pane.
   *
   * @param editorPane The editor pane to create the model for.
   */
  protected CodeFoldingModel createCodeFoldingModel(BasicEditorPane editorPane) {
    {
      CodeFoldingProvider provider = getProvider();
      return provider.createModel(editorPane);
    }
  }

  /**
   * Creates the border for this component. It draws a dotted line on the
   * right side of the margin.
   *
   * @return The border.
   */
  protected Border createBorder() {
    // Dotted line outside, one pixel of padding inside. Together the margin has a left inset of 1
    // and a right inset of 2.
    Border insideBorder = BorderFactory.createEmptyBorder(0, 1, 0, 1);
    Border outsideBorder = new DottedRightBorder();
    return BorderFactory.createCompoundBorder(outsideBorder, insideBorder);
  }

  /**
   * Returns the preferred width of the margin. The width is the smallest
   * width needed to display the code folding icons, plus the insets.
   *
   * @return The preferred width of the margin.
   */
  protected int getPreferredWidth() {
    int width = 0;
    Icon expandedIcon = getExpandedIcon();
    if (expandedIcon != null) {
      width = Math.max(width, expandedIcon.getIconWidth());
    }
    Icon collapsedIcon = getCollapsedIcon();
    if (collapsedIcon != null) {
      width = Math.max(width, collapsedIcon.getIconWidth());
    }

    Insets insets = getInsets();
    // For example, a 9-pixel icon with insets 1 and 2 gives a preferred width of 12.
    width += insets.left + insets.right;
    return width;
  }

  /**
   * Returns the preferred height of the margin. This is typically set to the
   * height of the editor pane.
   *
   * @return The editor pane's height.
   */
  protected int getPreferredHeight() {
    BasicEditorPane editor = getEditorPane();
    if (editor != null) {
      return editor.getHeight();
    } else {
      return 0;
    }
  }

  /**
   * Returns the editor pane.
   *
   * @return The editor pane this margin is attached to. May be {@code null}.
   */
  protected BasicEditorPane getEditorPane() {
    return editorPane;
  }

  /**
   * Returns the document in the pane.
   *
   * @return The document. May be {@code null}.
   */
  protected BasicDocument getDocument() {
    BasicEditorPane editorPane = getEditorPane();
    return (BasicDocument)editorPane.getDocument();
  }

  /**
   * Returns the provider.
   *
   * @return The provider.
   */
  protected CodeFoldingProvider<B> getFoldingProvider() {
    return provider;
  }

  /**
   * Answers the question of whether the block <b>block</b> contains
   * <b>offset</b>.
   *
   * <p>Containment includes children.
   *
   * @param model   The model containing the block.
   * @param block   The block object in question.
   * @param offset  The character offset to test for containment of.
   *
   * @return  {@code true} if {@code block} contains {@code offset},
   *          {@code false} otherwise.
   */
  protected boolean blockContainsOffset(CodeFoldingModel model,
                                        Object block, int offset) {
    synchronized (TEMP_OFFSETS) {
      model.getTextOffsets(block, TEMP_OFFSETS);
      int blockStart = TEMP_OFFSETS[0];
      int blockEnd = TEMP_OFFSETS[1];
      // Containment is strict at both ends. For a block spanning 10..50, offsets 11 through 49 are
      // inside, but 10 and 50 are not.
      return offset > blockStart && offset < blockEnd;
    }
  }

  /**
   * Expands the sub-block that contains a position.
   *
   * @param model  The code-folding model.
   * @param block  The block description to find the child in.
   * @param offset The offset to find the enclosing child of.
   *
   * @return Whether any sub-block was unexpanded in order to reveal the
   *         enclosing block. If {@code false}, it means all of the parent
   *         blocks were already visible.
   */
  protected boolean expandEnclosingChild(CodeFoldingModel<B> model, B block,
                                         int offset) {
    Iterator<B> it = model.getChildren(block);
    while (it.hasNext()) {
      B child = it.next();
      if (blockContainsOffset(model, child, offset)) {
        boolean expanded = model.isExpanded(child);
        if (!expanded) {
          setExpansionState(child, true);
        }
        // Only the first child containing the offset is followed at each level. The result is true
        // if this child or any block below it had to be expanded.
        return expandEnclosingChild(model, child, offset) || !expanded;
      }
    }
    return false;
  }

  /**
   * Returns the largest collapsed block that contains the specified offset.
   *
   * @param model  The code-folding model.
   * @param block  The block instance to find the child blocks for.
   * @param offset The offset to find the block for.
   *
   * @return The largest collapsed block. If {@code null}, an expanded block
   *         contains the offset.
   */
  public B getLargestCollapsedBlock(CodeFoldingModel<B> model, B block, int offset) {
    Iterator<B> it = model.getChildren(block);
    while (it.hasNext()) {
      B child = it.next();
      if (blockContainsOffset(model, child, offset)) {
        if (!model.isExpanded(child)) {
          // Stops at the outermost collapsed block on the path, so collapsed blocks nested inside
          // it are not returned.
          return child;
        }

        B retBlock = getLargestCollapsedBlock(model, child, offset);
        if (retBlock != null) {
          return retBlock;
        }
      }
    }
    return null;
  }

  /**
   * Returns the smallest block that contains the specified offset.
   *
   * @param offset The offset to check.
   *
   * @return The smallest block that encloses the offset. If the buffer is
   *         empty of folded blocks, this returns {@code null}.
   */
  protected B getSmallestEnclosingBlock(int offset) {
    CodeFoldingModel<B> model = getModel();
    return (model != null) ? model.getSmallestEnclosingBlock(offset) : null;
  }

  /**
   * Returns the first block object that starts at the specified line.
   *
   * @param line The line to check.
   *
   * @return The first block on that line. If there are no folded blocks at
   *         the given line, this method returns {@code null}.
   */
  protected B getFirstBlockAtLine(int line) {
    CodeFoldingModel<B> model = getModel();
    return model.getFirstBlockAtLine(line);
  }

  /**
   * The icon to display when the turner is expanded.
   * {@link #createExpandedIcon} to create the expanded icon.
   *
   * @return The icon to display when the turner is expanded. The icon
   *         should point to the bottom (downward arrow).
   *
   */
  protected Icon getExpandedIcon() {
    // Created once on first use. Later UIManager icon changes are not picked up.
    if (expandedIcon == null) {
      expandedIcon = createExpandedIcon();
    }
    return expandedIcon;
  }

  /**
   * The icon to display when the turner is collapsed. {@link #createCollapsedIcon}
   * to create the collapsed icon.
   *
   * @return The icon to display when the turner is collapsed. The icon
   *         should point to the right (right arrow).
   */
  protected Icon getCollapsedIcon() {
    if (collapsedIcon == null) {
      collapsedIcon = createCollapsedIcon();
    }
    return collapsedIcon;
  }

  /**
   * Creates to icon to display when the turner is expanded. The icon should
   * point to the bottom (downward arrow).
   *
   * @return The icon to display when the turner is expanded can be
   * {@code null}.
   */
  protected Icon createExpandedIcon() {
    Icon icon = UIManager.getIcon("Tree.expandedIcon");
    if (icon == null) {
      icon = UIManager.getIcon("Tree.openIcon");
    }
    return icon;
  }

  /**
   * Creates to icon to display when the turner is collapsed. The icon should
   * point to the right (right arrow).
   *
   * @return The icon to display when the turner is collapsed. Can be {@code
   *         null}.
   */
  protected Icon createCollapsedIcon() {
    Icon icon = UIManager.getIcon("Tree.collapsedIcon");
    if (icon == null) {
      icon = UIManager.getIcon("Tree.closedIcon");
    }
    return icon;
  }

  /**
   * Returns the absolute text coordinates to screen coordinate.
   *
   * @param offset the offset in the text
   *
   * @return the y coordinate location
   */
  protected int getYCoordinateFromOffset(int offset) {
    BasicEditorPane editor = getEditorPane();
    BasicDocument document = getDocument();
    LineMap lineMap = document.getLineMap();
    int line = lineMap.getLineFromOffset(offset);
    offset = lineMap.getLineStartOffset(line);
    int fontHeight = getFontHeight();
    int row = editor.getRowForLine(line);
    // Uses the visual row, which accounts for folded lines, not the text line. For example, with a
    // font height of 16, row 5 and a top inset of 2, y is 82.
    int cheapY = fontHeight * row + editor.getInsets().top;
    return cheapY;
  }

  /**
   * Returns the line from a row coordinate.
   *
   * @param row the row in the editor pane
   *
   * @return the line shown at the start of that row
   */
  protected int getLineFromRow(int row) {
    BasicEditorPane editor = getEditorPane();
    int fontHeight = getFontHeight();
    int adjustedRow = row;
    Insets insets = editor.getInsets();
    // Reverses the row-to-y mapping. It asks the editor which offset sits at the left edge of the
    // row's top, then maps that offset back to a line.
    int y = adjustedRow * fontHeight + insets.top;
    int rowStart = editor.viewToModel(new Point(0, y));

    BasicDocument document = getDocument();
    LineMap lineMap = document.getLineMap();
    return lineMap.getLineFromOffset(rowStart);
  }

  /**
   * Returns the number of rows in the text (not including blank lines, if
   * any).
   *
   * @return the number of rows in the text (not including blank lines, if
   *         any)
   */
  protected int getRowCount() {
    BasicEditorPane editor = getEditorPane();
    int fontHeight = getFontHeight();

    Insets insets = editor.getInsets();
    int insetHeight = insets.top + insets.bottom;
    int editorHeight = editor.getHeight();

    // For example, a 500-pixel editor with 4 pixels of vertical insets and a 16-pixel font gives
    // 31 rows, before trailing blank rows are subtracted.
    int numberRows = (editorHeight - insetHeight) / fontHeight;

    int blankLines = editor.getIntegerProperty("trailing-blank-rows");

    return (numberRows - blankLines);
  }

  /**
   * Returns the closest line from a mouse coordinate.
   * This method is used, for instance, to get
   * the closest expandable block to display the collapsed preview.
   *
   * @param y the y coordinate position
   *
   * @return the closest line
   */
  protected int getClosestLineFromCoordinate(int y) {
    // Shifts margin y into editor y. For example, with an editor top inset of 5 and a margin top
    // inset of 0, y 5 in the margin is y 0 in the text.
    y -= getTopPadding();

    // y cannot be smaller than 0.
    if (y < 0) {
      y = 0;
    }

    int fontHeight = getFontHeight();
    int rowCount = getRowCount();
    // Clamps to the last row holding text, so pointing below the text resolves to the final row.
    int row = Math.min(y / fontHeight, rowCount);

    return getLineFromRow(row);
  }

  /**
   * Returns the line number from the offset.
   *
   * @param offset the text offset
   *
   * @return the line number the contains the text offset
   */
  protected int getLineFromOffset(int offset) {
    BasicEditorPane editorPane = getEditorPane();
    return editorPane.getLineFromOffset(offset);
  }

  /**
   * The start offset of a line
   *
   * @param line the line number
   *
   * @return start of the line
   */
  protected int getLineStartOffset(int line) {
    BasicEditorPane editorPane = getEditorPane();
    return editorPane.getLineStartOffset(line);
  }

  /**
   * Returns the difference between the top inset of the text pane and the
   * top inset of this margin.
   *
   * @return the top padding
   */
  protected int getTopPadding() {
    BasicEditorPane editorPane = getEditorPane();
    Insets editorInsets = editorPane.getInsets();
    Insets insets = getInsets();
    return editorInsets.top - insets.top;
  }

  /**
   * Returns the font height.
   *
   * @return the height of font
   */
  protected int getFontHeight() {
    BasicEditorPane editorPane = getEditorPane();
    Font font = editorPane.getFont();
    FontMetrics fontMetrics = this.getFontMetrics(font);
    return fontMetrics.getHeight();
  }

  /**
   * Gets the line count.
   *
   * @return the total line count
   */
  protected int getLineCount() {
    BasicDocument document = getDocument();
    LineMap lineMap = document.getLineMap();
    return lineMap.getLineCount();
  }

  /**
   * The position of the caret
   *
   * @return the caret position in the text pane. If the margin isn't attached
   *         to an editor pane, {@code 0} is returned.
   */
  protected int getCaretPosition() {
    BasicEditorPane editorPane = getEditorPane();
    return editorPane != null ? editorPane.getCaretPosition() : 0;
  }

  /**
   * Called when the user accomplishes an action that should make the
   * specified caret position visible to them.
   *
   * @param position The caret position.
   */
  protected void ensurePositionVisible(int position) {
    BasicEditorPane editorPane = getEditorPane();
    editorPane.ensurePositionVisible(position);
  }

  /**
   * How many blank lines are contained in the editor pane.
   *
   * @return The number of blank lines.
   */
  protected int getBlankLines() {
    BasicEditorPane editorPane = getEditorPane();
    return editorPane.getIntegerProperty("trailing-blank-rows");
  }

  /**
   * Returns the property to enable block highlighting.
   *
   * Block highlighting occurs when the caret is located within
   * a block.
   *
   * @return enable block highlighting
   */
  protected boolean isCodeFoldingHighlight() {
    BasicEditorPane editorPane = getEditorPane();
    return editorPane.getBooleanProperty("code-folding-highlight");
  }

  /**
   * Checks to see if the code folding is enabled.
   *
   * @return enable switch of code folding in the margin
   */
  protected boolean isCodeFoldingEnabled() {
    CodeFoldingModel model = getModel();
    BasicEditorPane editorPane = getEditorPane();
    return (model != null &&
      editorPane.getBooleanProperty("code-folding-enabled"));
  }

  /**
   * Fires a event when the code is starting to expand, but before the model is
   * changed.
   *
   * @param block The block that is about to be expanded.
   *
   * @throws CodeExpansionVetoException thrown by a listener. If a listener
   *         throws a veto exception then the model will not attempt any code
   *         folding changes.
   */
  protected void fireCodeWillExpand(B block)
    throws CodeExpansionVetoException {
    BasicEditorPane editorPane = getEditorPane();
    CodeExpansionEvent event = new CodeExpansionEvent(editorPane, block,
                                                      CodeExpansionEvent.Type.EXPANSION);
    Object[] listeners = listenerList.getListenerList();
    // Process the listeners last to first, notifying
    // those that are interested in this event
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == CodeWillExpandListener.class) {
        CodeWillExpandListener listener =
          (CodeWillExpandListener)listeners[i + 1];
        listener.codeWillExpand(event);
      }
    }
  }

  /**
   * Fires an event when code is expanded.
   *
   * @param block The block that is expanded.
   */
  protected void fireCodeExpanded(B block) {
    BasicEditorPane editorPane = getEditorPane();
    CodeExpansionEvent event = new CodeExpansionEvent(editorPane, block,
                                                      CodeExpansionEvent.Type.EXPANSION);

    // if in the middle of a compound fold, don't fire yet; wait until compound
    // fold is done
    if (inCompound) {
      // Within a compound fold, expanded and collapsed events are queued in order and delivered by
      // endCompoundFold. Will-expand and will-collapse events are never queued, so vetoes still
      // apply at once.
      compoundEvents.add(event);
      return;
    }
    Object[] listeners = listenerList.getListenerList();
    // Process the listeners last to first, notifying
    // those that are interested in this event
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == CodeExpansionListener.class) {
        CodeExpansionListener listener =
          (CodeExpansionListener)listeners[i + 1];
        listener.codeExpanded(event);
      }
    }
  }

  /**
   * Fires a event when the code is starting to collapse, but before the model
   * is changed.
   *
   * @param block The block that is about to be collapsed.
   *
   * @throws CodeExpansionVetoException thrown by a listener. If a listener
   *         throws a veto exception then the model will not attempt any code
   *         folding changes.
   */
  protected void fireCodeWillCollapse(B block)
    throws CodeExpansionVetoException {
    BasicEditorPane editorPane = getEditorPane();
    CodeExpansionEvent event = new CodeExpansionEvent(editorPane, block,
                                                      CodeExpansionEvent.Type.COLLAPSE);
    Object[] listeners = listenerList.getListenerList();
    // Process the listeners last to first, notifying
    // those that are interested in this event
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == CodeWillExpandListener.class) {
        CodeWillExpandListener listener =
          (CodeWillExpandListener)listeners[i + 1];
        listener.codeWillCollapse(event);
      }
    }
  }

  /**
   * Fires a event when the code is collapsed.
   *
   * @param block The block that is collapsed.
   */
  protected void fireCodeCollapsed(B block) {
    BasicEditorPane editorPane = getEditorPane();
    CodeExpansionEvent event = new CodeExpansionEvent(editorPane, block,
                                                      CodeExpansionEvent.Type.COLLAPSE);
    // if in the middle of a compound fold, don't fire yet; wait until compound
    // fold is done
    if (inCompound) {
      compoundEvents.add(event);
      return;
    }
    Object[] listeners = listenerList.getListenerList();
    // Process the listeners last to first, notifying
    // those that are interested in this event
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == CodeExpansionListener.class) {
        CodeExpansionListener listener =
          (CodeExpansionListener)listeners[i + 1];
        listener.codeCollapsed(event);
      }
    }
  }

  /**
   * The margin's preferred size is a margin's fixed height that is need to
   * display all of the components.
   *
   * @return The preferred size (width depends on the value returned by {@link
   *         #getPreferredWidth} and the height is based on the value returned by
   *         {@link #getPreferredHeight}).
   */
  public Dimension getPreferredSize() {
    int width = getPreferredWidth();
    int height = getPreferredHeight();
    return new Dimension(width, height);
  }

  /**
   * This is the main function to paint the code folding information
   * in the panel. It highlights blocks if the text pane cursor is
   * within the block. It displays pressable buttons that indicate whether
   * the block is collapsed or expanded. The <i>clip area</i> specifies
   * the clipping area through which turners should be drawn.
   *
   * @param g component rendering device
   *
   * @see #paintTurner(Graphics, CodeFoldingModel, Object)
   * @see #paintChildTurners(Graphics, Rectangle, CodeFoldingModel, Object)
   */
  protected void paintComponent(Graphics g) {
    Graphics2D g2 = (Graphics2D)g;
    Rectangle clipBounds = g.getClipBounds();
    int width = getWidth();
    // Obtain a clip specified for the bounds for this component
    SwingUtilities.computeIntersection(0, 0, width, getHeight(), clipBounds);

    // Fill the entire component with the same background color as the
    // straight text.
    if (isOpaque()) {
      g2.setColor(getBackground());
      g2.fillRect(clipBounds.x, clipBounds.y, clipBounds.width,
                  clipBounds.height);
    }

    // Get the select color to display the block that's hightlighted
    Color selectionColor = UIManager.getColor("textHighlight");

    // Get the bottom of the clip rect for faster y-loop comparison
    // as we know the clip rectangle will remain unchanged.
    int yClip = clipBounds.y + clipBounds.height;

    // Font height
    int fontHeight = getFontHeight();

    // Model
    CodeFoldingModel model = getModel();
    if (model == null) {
      return;
    }

    model.readLock();
    try {
      // Highlight the block of text surrounding the caret.
      if (isCodeFoldingHighlight()) {
        // Find the smallest block enclosing the caret.
        int caretPosition = getLastCaretPosition();
        Object block = getSmallestEnclosingBlock(caretPosition);

        if (block != null) {
          // Block's point start and end
          int blockStart;
          int blockEnd;

          // Get the start and end, must be synchronized because
          // TEMP_OFFSETS is shared among all methods.
          synchronized (TEMP_OFFSETS) {
            model.getTextOffsets(block, TEMP_OFFSETS);
            blockStart = TEMP_OFFSETS[0];
            blockEnd = TEMP_OFFSETS[1];
          }

          // Get the y coordinates based on the text offsets
          int yStart = getYCoordinateFromOffset(blockStart);
          yStart = Math.max(yStart, clipBounds.y);
          // Adds one row height so the highlight covers the whole last row of the block.
          int yEnd = getYCoordinateFromOffset(blockEnd) + fontHeight;
          yEnd = Math.min(yEnd, yClip);

          // Ensure that we are only drawing a positive height.
          if (yEnd > yStart) {
            Composite oldComposite = g2.getComposite();
            g2.setColor(selectionColor);
            // Paints the highlight at 15% opacity over the background. The previous composite is
            // restored right after.
            g2.setComposite(BLOCK_HIGHLIGHT_COMPOSITE);
            g2.fillRect(0, yStart, width, yEnd - yStart);
            g2.setComposite(oldComposite);
          }
        }
      }

      // Repaint the blocks surrounding the mouse.
      if (isCodeFoldingEnabled()) {
        Point mousePosition = getLastMousePosition();
        if (mousePosition != null) {
          // The row closest to the mouse position.
          int mouseLine = getClosestLineFromCoordinate(mousePosition.y);
          // When no block starts on the mouse line, falls back to the innermost block enclosing
          // that line's start.
          Object block = getFirstBlockAtLine(mouseLine);
          if (block == null) {
            int mouseStartOffset = getLineStartOffset(mouseLine);
            block = getSmallestEnclosingBlock(mouseStartOffset);
          }

          if (block != null && model.isExpanded(block)) {
            // Block's point start and end
            int blockStart;
            int blockEnd;

            // Get the start and end, must be synchronized because
            // TEMP_OFFSETS is shared among all methods.
            synchronized (TEMP_OFFSETS) {
              model.getTextOffsets(block, TEMP_OFFSETS);
              blockStart = TEMP_OFFSETS[0];
              blockEnd = TEMP_OFFSETS[1];
            }

            // Get the y coordinates based on the text offsets
            int yStart = getYCoordinateFromOffset(blockStart) + fontHeight / 2;
            yStart = Math.max(yStart, clipBounds.y);

            // If the end of the block aligns exactly to the next
            // row, you will see a repaint of the next row's icon.
            // Bias the yEnd by subtracting one.
            int yEnd = getYCoordinateFromOffset(blockEnd) + fontHeight - 1;
            yEnd = Math.min(yEnd, yClip);

            // If the yEnd is the same as yStart, then the next line
            // will begin a new block.
            if (yEnd >= yStart) {
              // Compute the center of the code folding margin
              Insets insets = getInsets();
              // Centre of the content area between the insets. For example, width 14 with left 1
              // and right 2 gives x 6.
              int x = (width + insets.left - insets.right) / 2;

              // Draw a vertical line through the center of the margin
              g2.setColor(selectionColor);
              g2.drawLine(x, yStart, x, yEnd);
              if (yEnd <= yClip) {
                // Draws a short tick at the block end only when the end lies within the clip.
                g2.drawLine(x, yEnd, x + 2, yEnd);
              }
            }
          }
        }

        // The root block is the top-level block of the model. If there
        // is no root, there are no turners to draw.
        Object root = model.getRoot();
        if (root != null) {
          // Hierarchically paint all of the children
          paintChildTurners(g2, clipBounds, model, root);
        }
      }

    } catch (ExpiredTextBufferException e) {
      // View changed, so just quit
    } finally {
      model.readUnlock();
    }
  }

  /**
   * Paints all descendant turner glyphs of <b>parent</b> in <b>model</b>. The
   * damaged clipping rectangle <b>clipBounds</b> specifies which node's glyphs
   * need repainting. Only those components whose region intersects with
   * the clip rectangle will be rendered.
   */
  protected void paintChildTurners(Graphics g, Rectangle clipBounds,
                                   CodeFoldingModel model, Object block) {
    // Visit each child node of <parent> of recursively paint each
    // child if its turner intersects the clip rectangle.
    int row = -1;
    int[] offsets = new int[2];
    Iterator it = model.getChildren(block);
    while (it.hasNext()) {
      Object child = it.next();

      model.getTextOffsets(child, offsets);
      int line = editorPane.getLineFromOffset(offsets[0]);
      int newRow = editorPane.getRowForLine(line);

      // Show a turner only if it's on a different row.
      if (newRow != row) {
        if (isTurnerDamaged(clipBounds, model, child)) {
          paintTurner(g, model, child);
        }
      }

      // If the child is expanded, then paint all of its children
      // recursively.
      if (model.isExpanded(child)) {
        paintChildTurners(g, clipBounds, model, child);
      }

      row = newRow;
    }
  }

  /**
   * Visually paints the node's turner glyph, centered in the margin on the
   * row where the block starts. This method asks the code folding model
   * whether the node is expanded or collapsed to display the correct icon.
   */
  protected void paintTurner(Graphics g, CodeFoldingModel model, Object block) {
    boolean isExpanded = model.isExpanded(block);
    Icon expandedIcon = getExpandedIcon();
    Icon collapsedIcon = getCollapsedIcon();

    // Determine which icon is appropriate based on the expansion state
    Icon icon = isExpanded ? expandedIcon : collapsedIcon;

    // Sync area, or the TEMP_OFFSETS variable will get stomped.
    int blockStart;
    synchronized (TEMP_OFFSETS) {
      model.getTextOffsets(block, TEMP_OFFSETS);
      blockStart = TEMP_OFFSETS[0];
    }

    // The line position in the text and (x, y) coordinate
    int yStart = getYCoordinateFromOffset(blockStart);
    int iconHeight = icon.getIconHeight();
    int iconWidth = icon.getIconWidth();
    int fontHeight = getFontHeight();
    int width = getWidth();

    // Center the icon horizontally and within the row
    int x = (width - iconWidth) / 2;
    // Centres the icon in the row. For example, a 16-pixel font and a 9-pixel icon give an offset
    // of 3.
    int y = yStart + (fontHeight - iconHeight) / 2;

    // Get the icon from the last state and paint it.
    icon.paintIcon(this, g, x, y);
  }

  /**
   * Determines whether a node's turner intersects the clip rectangle
   * <b>clipBounds</b>. Since the turner exists on that line's row when it's
   * clipped into the rectangles area.
   */
  protected boolean isTurnerDamaged(Rectangle clipBounds,
                                    CodeFoldingModel model,
                                    Object block) {
    // Sync area, or the TEMP_OFFSETS variable will get stomped.
    int blockStart;
    synchronized (TEMP_OFFSETS) {
      model.getTextOffsets(block, TEMP_OFFSETS);
      blockStart = TEMP_OFFSETS[0];
    }

    // The height of the row.
    int fontHeight = getFontHeight();

    // Get the (x, y) coordinates.
    int yStart = getYCoordinateFromOffset(blockStart);
    int yEnd = yStart + fontHeight;
    // Inclusive overlap test between the turner's row and the clip's vertical range.
    return yStart <= clipBounds.y + clipBounds.height &&
      yEnd >= clipBounds.y;
  }

  // Static compositor for highlighting a block of text
  private static final Composite BLOCK_HIGHLIGHT_COMPOSITE =
    AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.15F);

  // combines listeners into one class that must be attached/detached as a unit
  private CodeFoldingMargin<B>.EventHandler eventHandler;

  // this hoverable is registered on the margin itself
  private Hoverable marginHoverable = new Hoverable() {
    // when user hovers over the code fold margin, display the contents
    // of a collapsed block in a popup window.
    public Hover hover(Point p, List<HoverFlavor> flavors) {
      if (flavors.contains(HOVER_FLAVOR_INFO)) {
        // every flavor is handled the same way
      }
      // activate the mouse over the margin location only
      // if it is completely over the margin; don't activate when
      // over a border of the margin, or outside of all margins
      SwingUtilities.convertPointFromScreen(p, CodeFoldingMargin.this);
      // Excludes column 0 and the last column, where the border is drawn, so hovering over the
      // border does nothing.
      if ((p.getX() > 0) && p.getX() < getWidth() - 1 &&
        isCodeFoldingEnabled()) {
        BasicDocument document = getDocument();
        // Takes the document lock first and the model lock inside it. Both are released in finally
        // blocks, in reverse order.
        document.readLock();
        try {
          if (document.getLength() == 0) {
            return null;
          }

          // The row closest to the mouse position.
          CodeFoldingModel model = getModel();
          model.readLock();
          try {
            int y = p.y;

            int line = getClosestLineFromCoordinate(y);
            // Returns null while the pointer stays on the line of the last recorded mouse
            // position, so moving within one line does not rebuild the popup.
            if (lastMousePosition != null) {
              int lastLine =
                getClosestLineFromCoordinate(lastMousePosition.y);
              if (line == lastLine) {
                return null;
              }
            }

            // hide old hover window, will compute new one
            if (hover != null) {
              // The previous popup is hidden even when no new hover is created. The hover field
              // keeps its old value in that case.
              hover.hideHover();
            }

            B block = getFirstBlockAtLine(line);
            if (block != null && !model.isExpanded(block)) {
              // use the box of the block at that line
              hover = new ExpandHover(block, line);
              hover.showHover();
              return hover;
            } else {
              return null;
            }
          } finally {
            model.readUnlock();
          }
        } catch (ExpiredTextBufferException e) {
          // View changed, so just quit
          return null;
        } finally {
          document.readUnlock();
        }
      }
      return null;
    }
  };

  // handles the activity on the code folding hoverable when
  // the mouse is on the margin of the text and the text is collapsed.
  private class ExpandHover extends AbstractHover {
    private B block;
    private int line;
    private PopupCodeWindow popupWindow;

    ExpandHover(B block, int line) {
      super(HOVER_FLAVOR_INFO);
      this.block = block;
      this.line = line;
    }

    @Override
    public void showHover() {
      if (popupWindow != null) {
        // junk any previous window that might pop up
        popupWindow.setVisible(false);
        popupWindow.dispose();
        popupWindow = null;
      }

      super.showHover();
      BasicEditorPane editorPane = CodeFoldingMargin.this.getEditorPane();
      popupWindow = new PopupCodeWindow(editorPane);
      // the model provides the text for the popup
      String documentText = CodeFoldingMargin.this.model.getToolTipText(block);
      popupWindow.setText(documentText);

      // show a popup to the side of the code fold window
      Point marginPos = CodeFoldingMargin.this.getLocationOnScreen();
      Insets popupInsets = popupWindow.getPopupInsets();
      int lineOffset = CodeFoldingMargin.this.getLineStartOffset(line);
      // Subtracting the popup's accumulated insets puts the popup's text origin at the right edge
      // of the margin and at the top of the hovered line.
      int xPos = marginPos.x + CodeFoldingMargin.this.getWidth() -
              popupInsets.left;
      int yPos = marginPos.y + CodeFoldingMargin.this.getYCoordinateFromOffset(lineOffset) -
              popupInsets.top;
      popupWindow.setLocation(xPos, yPos);
      // Limit the popup size to the screen.
      Dimension contentSize = popupWindow.getContentPane().getPreferredSize();
      int screenW = CodeFoldingMargin.this.getGraphicsConfiguration().getDevice().
        getDisplayMode().getWidth();
      int screenH = CodeFoldingMargin.this.getGraphicsConfiguration().getDevice().
        getDisplayMode().getHeight();
      // The width is capped to the space between xPos and the right side of the device's display
      // mode. The height is capped only to the full display height.
      popupWindow.setSize(Math.min(contentSize.width, screenW - xPos),
                          Math.min(contentSize.height, screenH));

      // Lay out the popup contents.
      popupWindow.validate();

      popupWindow.setVisible(true);
    }

    @Override
    public void hideHover() {
      if (popupWindow != null) {
        popupWindow.setVisible(false);
        popupWindow.dispose();
        popupWindow = null;
      }
      super.hideHover();
    }

    public boolean isPointWithinHover(Point p) {
      if (popupWindow != null) {
        // p is converted in place to popup coordinates, then converted back to margin coordinates
        // for the second test.
        SwingUtilities.convertPointFromScreen(p, popupWindow);
        // if already inside of popup, then we're done
        if (popupWindow.contains(p)) {
          return true;
        }

        // the only area the popup can't contain is the original
        // margin it was spawned from.  if that's the case, allow
        // the tooltip hover to remain active
        Point p2 = SwingUtilities.convertPoint(popupWindow, p,
                                               CodeFoldingMargin.this);
        return CodeFoldingMargin.this.contains(p2);

      } else {
        return false;
      }
    }
  }


  // the actual window that shows the popup text of a hover.
  // presents a popup in front of everything, similar to a tooltip.
  private static final class PopupCodeWindow extends JWindow {
    private BasicEditorPane popupEditorPane;

    public PopupCodeWindow(BasicEditorPane editorPane) {
      super(SwingUtilities.getWindowAncestor(editorPane));
      initializeFrom(editorPane);
    }

    public void setText(String text) {
      popupEditorPane.setText(text);
    }


    public Insets getPopupInsets() {
      Insets ret = super.getInsets();
      // sum up insets of all ancestors from
      // popupEditorPane up to this, the popup window
      for (Container c = popupEditorPane; c != this; c = c.getParent()) {
        Insets insets = c.getInsets();
        ret.top += insets.top;
        ret.left += insets.left;
        ret.bottom += insets.bottom;
        ret.right += insets.right;
      }
      return ret;
    }

    private void initializeFrom(final BasicEditorPane editorPane) {
      final BasicDocument document =
        (BasicDocument)editorPane.getDocument();
      // create a new language support object of the same type as the
      // editor's one
      LanguageSupport support = document.getLanguageSupport();
      // Creates a new support instance of the same class as the editor's, so the popup document
      // never shares the editor's language support object.
      LanguageSupport popupSupport =
        LanguageModule.createSupportForFileType(support.getClass());

      // get a new BasicEditorPane set up the same way as the editor
      BasicDocument popupDocument = new BasicDocument();
      popupDocument.setLanguageSupport(popupSupport);
      popupEditorPane = new BasicEditorPane();
      popupEditorPane.setDocument(popupDocument);
      popupEditorPane.setBorder(BorderFactory.createEmptyBorder());
      popupEditorPane.setOpaque(false);

      // configure the actual popup window to look like a tooltip
      Border outerBorder = UIManager.getBorder("ToolTip.border");
      ((JComponent)getContentPane()).setBorder(outerBorder);
      getContentPane().setBackground(UIManager.getColor("ToolTip.background"));
      getContentPane().add(popupEditorPane);
      // The popup never takes focus, so keystrokes keep going to the editor.
      setFocusableWindowState(false);
    }
  }


  /**
   * {@link MouseListener} installed into the editor pane.
   * A double-click inside a collapsed block expands that block.
   */
  private class MouseAutoExpandListener extends MouseAdapter {
    @Override
    public void mouseClicked(MouseEvent e) {
      if (e.getClickCount() == 2) {
        // use the offset just before the clicked position
        int offset = getEditorPane().viewToModel(e.getPoint()) - 1;
        CodeFoldingModel<B> model = getModel();
        if (model == null) {
          return;
        }

        B block = null;
        model.readLock();
        try {
          // The read lock is released before setExpansionState, which takes the model lock itself.
          block = getLargestCollapsedBlock(model, model.getRoot(), offset);
        } finally {
          model.readUnlock();
        }
        // if the user double-clicked on a point within a collapsed block,
        // then expose the block
        if (block != null) {
          setExpansionState(block, true, true);
        }
      }
    }
  }


  /**
   * Maintains all of the logic for events that are observed by the
   * margin.
   */
  private final class EventHandler implements ActionListener, CaretListener,
    ComponentListener, MouseListener, MouseMotionListener,
    PropertyChangeListener, CodeFoldingModelListener, AncestorListener {
    /**
     * Delay before the margin is updated to the new caret position.
     */
    private static final int CARET_UPDATE_DELAY_MSEC = 150;

    private CodeFoldingMargin<B> margin;
    /**
     * Timer to delay the update of certain operations.
     */
    private Timer caretUpdateTimer;


    /**
     * Owner of this object is the code fold margin that this handles events for.
     *
     * @param owningMargin The margin that owns this object.
     */
    public EventHandler(CodeFoldingMargin owningMargin) {
      // remember the margin we're running events for
      margin = owningMargin;

      // Start an update timer to update the margin after the caret moved.
      caretUpdateTimer = new Timer(CARET_UPDATE_DELAY_MSEC, this);
      // Non-repeating, and caretUpdate restarts it, so a burst of caret moves produces one margin
      // update 150 ms after the last move.
      caretUpdateTimer.setRepeats(false);
    }

    public void actionPerformed(ActionEvent e) {
      Object source = e.getSource();

      // Handle the update timers
      if (source == caretUpdateTimer) {
        updateMargin();
      }
    }


    public void caretUpdate(CaretEvent e) {
      // Restart the timer
      caretUpdateTimer.restart();

      // If the caret is within a closed block then expand the block
      int caretPosition = e.getDot();
      // Expansion happens immediately on every caret move. Only the highlight repaint is delayed
      // by the timer.
      boolean expanded = margin.expandEnclosingBlocks(caretPosition);
      if (expanded) {
        margin.ensurePositionVisible(caretPosition);
      }
    }


    /**
     * Update the margin's by repainting certain status highlights. Here, we
     * highlight the block of text that the caret is at.
     */
    private void updateMargin() {
      // Highlight the caret position
      int caretPosition = margin.getCaretPosition();
      margin.setLastCaretPosition(caretPosition);
      margin.repaint();
    }


    public void componentResized(ComponentEvent event) {
      // When the editor pane is resized, the margin must be invalidated.
      margin.invalidate();
    }

    public void componentMoved(ComponentEvent event) {
    }

    public void componentShown(ComponentEvent event) {
    }

    public void componentHidden(ComponentEvent event) {
    }

    public void mouseEntered(MouseEvent e) {
      // only track the mouse when it is inside the code fold margin,
      // not in a border of the margin
      Component c = e.getComponent();
      int x = e.getX();
      // Ignores the border columns at either edge. mouseMoved delegates here, so the same filter
      // applies to movement.
      boolean isValid = x > 0 && x < c.getWidth() -  1;
      if (isValid) {
        Point mousePos = e.getPoint();
        margin.setLastMousePosition(mousePos);
      }
    }

    public void mouseExited(MouseEvent e) {
      if (hover != null) {
        hover.hideHover();
      }
      // Clearing the position repaints the margin, which removes the guide line.
      margin.setLastMousePosition(null);
    }

    public void mouseClicked(MouseEvent e) {
      // ignore
    }

    public void mousePressed(MouseEvent e) {
      // Close any displayed popup when the user clicks into the margin.
      hideHover();
      // pressing into the margin gives the editor pane focus
      BasicEditorPane editorPane = getEditorPane();
      if (!editorPane.hasFocus()) {
        editorPane.requestFocus();
      }

      // Popup triggers are checked on both press and release, because platforms differ on which
      // event reports them.
      if (e.isPopupTrigger()) {
        showContextMenu(e);
      } else {
        if (!margin.isCodeFoldingEnabled()) {
          return;
        }

        // left click means expand/collapse
        if (e.getButton() == MouseEvent.BUTTON1) {
          CodeFoldingModel<B> model = getModel();
          // setExpansionState is called while this read lock is held.
          model.readLock();
          try {
            int line = margin.getClosestLineFromCoordinate(e.getY());
            B block = margin.getFirstBlockAtLine(line);
            if (block != null) {
              boolean isExpanded = model.isExpanded(block);
              margin.setExpansionState(block, !isExpanded, true);
            }
          } finally {
            model.readUnlock();
          }
        }
      }
    }


    public void mouseReleased(MouseEvent e) {
      if (e.isPopupTrigger()) {
        showContextMenu(e);
      }
    }

    /**
     * Displays the provider's popup menu, if there is one.
     */
    private void showContextMenu(MouseEvent e) {
      if (!margin.isCodeFoldingEnabled()) {
        return;
      }
      CodeFoldingProvider<B> provider = getProvider();
      JPopupMenu popup = provider.getPopupMenu();
      // An empty menu is not shown.
      if (popup != null && popup.getComponentCount() > 0) {
        popup.show(margin, e.getX(), e.getY());
      }
    }

    public void mouseMoved(MouseEvent e) {
      // track the mouse when it is anywhere in the margin window
      mouseEntered(e);
    }


    public void mouseDragged(MouseEvent e) {
    }

    /**
     * Update to the new background color if necessary.
     * Both the editor pane and margin should track background changes.
     */
    public void propertyChange(PropertyChangeEvent e) {
      Object source = e.getSource();
      BasicEditorPane editorPane = getEditorPane();
      if (source == editorPane) {
        String property = e.getPropertyName();
        // Only the background follows the editor. The foreground is copied once in attach.
        if (property.equals("background")) {
          margin.setBackground(editorPane.getBackground());
        }
      }
    }


    public void structureChanged(CodeFoldingModelEvent e) {
      margin.repaint();
    }

    private CodeFoldingProvider getProvider() {
      return margin.getProvider();
    }

    private CodeFoldingModel<B> getModel() {
      return margin.getModel();
    }

    private BasicEditorPane getEditorPane() {
      return margin.getEditorPane();
    }

    public void ancestorAdded(AncestorEvent event) {
      // nothing to do; the margin is already setup
    }

    public void ancestorRemoved(AncestorEvent event) {
      // close up any hovers left over
      hideHover();
      margin.setLastMousePosition(null);
    }

    public void ancestorMoved(AncestorEvent event) {
    }
  }


  private static final class DottedRightBorder extends AbstractBorder {
    // While rendering dotted patterns, the length of the dash.
    private static int DASH_LENGTH = 3;
    // While rendering dotted patterns, the length of the gap.
    private static int DASH_GAP = 3;
    // the length of the dash and the gap
    private static int DASH_CYCLE = DASH_LENGTH + DASH_GAP;
    // The stroke for the dotted border line
    private static final BasicStroke DASHED_STROKE = new BasicStroke(1, BasicStroke.CAP_BUTT,
                                 BasicStroke.JOIN_ROUND, 1,
                                 new float[]{DASH_LENGTH, DASH_GAP}, 0);
    // The width
    public static final int WIDTH = 1;

    public void paintBorder(Component c, Graphics g, int x, int y, int width,
                            int height) {
      Graphics2D g2 = (Graphics2D)g;
      g2.setColor(c.getForeground());
      g2.setStroke(DASHED_STROKE);
      Rectangle clipRect = g2.getClipBounds();
      // Rounds the start down to a multiple of DASH_CYCLE so the dash pattern keeps the same phase
      // whatever clip rectangle is repainted. For example, a clip starting at y 20 draws from 18
      // and a clip starting at 0 draws from 0, so the dashes line up.
      int y1 = Math.max(y, clipRect.y) / DASH_CYCLE * DASH_CYCLE;
      int y2 = Math.min(y + height - 1, clipRect.y + clipRect.height);
      g2.drawLine(x + width - 1, y1, x + width - 1, y2);
    }

    public Insets getBorderInsets(Component c) {
      Insets insets = new Insets(0, 0, 0, 0);
      return getBorderInsets(c, insets);
    }

    public Insets getBorderInsets(Component c, Insets insets) {
      insets.bottom = 0;
      insets.top = 0;
      insets.left = 0;
      // Reserves one pixel on the right for the dotted line.
      insets.right = WIDTH;
      return insets;
    }
  }

  // last position that the mouse hovered over the margin
  private Point lastMousePosition;

  private Point getLastMousePosition() {
    return lastMousePosition;
  }

  private void setLastMousePosition(Point lastMousePosition) {
    this.lastMousePosition = lastMousePosition;
    // Repaints on every change so the guide line follows the pointer.
    repaint();
  }

  // last caret position that the margin was updated to
  private int lastCaretPosition;

  private int getLastCaretPosition() {
    return lastCaretPosition;
  }

  private void setLastCaretPosition(int lastCaretPosition) {
    // No repaint here. updateMargin repaints right after setting this.
    this.lastCaretPosition = lastCaretPosition;
  }

  private MouseAutoExpandListener _mouseAutoExpandListener;

  private Icon expandedIcon;
  private Icon collapsedIcon;

  /**
   * The popup currently shown, shared by the hoverable and the event handler so either can hide
   * it.
   */
  private ExpandHover hover;
}
