package oracle.javatools.editor;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collections;

import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.plaf.TextUI;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultCaret;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.text.Position;

import oracle.javatools.buffer.ExpiredTextBufferException;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferListener;
import oracle.javatools.editor.highlight.HighlightLayer;
import oracle.javatools.editor.highlight.HighlightRegistry;
import oracle.javatools.editor.highlight.HighlightStyle;
import oracle.javatools.editor.language.BaseStyle;
import oracle.javatools.editor.language.DocumentRenderer;
import oracle.javatools.editor.language.DocumentRenderer2;
import oracle.javatools.editor.language.StyleRegistry;
import oracle.javatools.editor.language.StyledFragment;
import oracle.javatools.editor.language.StyledFragmentsList;
import oracle.javatools.resource.BundleHelper;
import oracle.javatools.ui.ColorUtils2;

/**
 * Basic styled caret
 */
public class BasicCaret extends DefaultCaret implements PropertyChangeListener {
    /**
     * Default Constructor
     */
    public BasicCaret() {
        inInsertMode  = true;
        // -1 marks the font metrics as not yet measured.
        fontWidth     =-1;
        scroller      = new Scroller();
    }

    /**
     * Installs the caret on the specified component: registers the property and text buffer
     * listeners and installs the configured selection type.
     *
     * @param component The component which the caret is being installed on
     */
    @Override
    public void install(JTextComponent component) {
        super.install(component);

        BasicEditorPane editor = (BasicEditorPane)component;
        // Listen to global property changes
        editor.addPropertyChangeListener(this);

        // Attach listener
        BasicDocument document = (BasicDocument)editor.getDocument();

        if (document != null) {
            TextBuffer buffer = document.getTextBuffer();

            textBufferListener.attach(buffer);
        }

        // The property value is unboxed to pick the selection type, wrap or columns.
        int selType = (Integer)editor.getProperty(CARET_EDITOR_SELECTION_TYPE);

        switch (selType) {
        case CARET_EDITOR_SELECTION_WRAP:
            editorSelection = new EditorSelectionWrap();

            break;
        case CARET_EDITOR_SELECTION_COLUMNS:
            editorSelection = new EditorSelectionColumns();

            break;
        }

        editorSelection.install(editor);
    }

    /**
     * Removes the caret from the specified component, unregistering listeners and releasing
     * the selection highlight and the blink timer.
     *
     * @param component The component which the caret is being removed from
     */
    @Override
    public void deinstall(JTextComponent component) {
        BasicEditorPane editor = (BasicEditorPane)component;
        // Remove listener
        editor.removePropertyChangeListener(this);

        // Detach listener
        BasicDocument document = (BasicDocument)editor.getDocument();

        if (document != null) {
            TextBuffer buffer = document.getTextBuffer();
            textBufferListener.detach();
        }

        // Tear down our selector highlight
        if (selectionLayer != null) {
            // Cleared so a later install creates a fresh layer through getHighlightLayer.
            editor.destroyHighlightLayer(selectionLayer);
            selectionLayer = null;
        }

        if (editorSelection != null) {
            editorSelection.deinstall();
        }

        editorSelection = null;

        // Tear down our blinker
        if (blinker != null) {
            // The timer is stopped and released so it no longer fires for this caret.
            blinker.stop();
            blinker.removeActionListener(blinkHandler);
            blinker = null;
        }

        super.deinstall(component);
    }

    /**
     * Cause caret manager to ensure that the specified rectangle is kept in view.
     *
     * @param newRect the rectangle to scroll into view
     */
    @Override
    protected void adjustVisibility(Rectangle newRect) {
        // Make sure user hasn't clicked away onto another component
        if (getEditorPane().hasFocus()) {
            // Scrolling happens only while the editor has focus, so the view does not jump after
            // the user clicks into another component.
            scroller.adjustVisibility(newRect);
        }
    }

    /**
     * Returns the entire selection
     *
     * @return Selection that represents the current selection.
     */
    public Selection getSelection() {
        // A new Selection is built on every call.
        return new Selection(getDot(), getMark());
    }

    /**
     * Move the caret to a new position, and mark that point.  This is invoked by the mouse
     * clicks, but may also be invoked by subclasses for similar purposes.  Moving the caret like
     * this destroys the current selection and sets a new dot and mark.
     *
     * @param dot Offset in underlying model
     */
    @Override
    public void setDot(int dot) {
        // Restarting keeps the caret solid while it moves; only a running timer with a positive
        // delay is restarted.
        if ((blinker != null) && blinker.isRunning() && (blinker.getDelay() > 0)) {
            blinker.restart();
        }

        // Need to make sure that the caret is on.
        blinkOn = true;

        int oldDot  = getDot();
        int oldMark = getMark();

        // A validEnd of -1 means there is no upper limit; the dot is clamped into the valid range
        // before anything else uses it.
        int validStart = getEditorPane().getValidOffsetStart();
        int validEnd   = getEditorPane().getValidOffsetEnd();

        if (dot < validStart) {
            dot = validStart;
        }

        if ((validEnd != -1) && (dot > validEnd)) {
            dot = validEnd;
        }

        // A direct placement drops the remembered horizontal position used for vertical moves.
        setMagicCaretPosition(null);

        if (editorSelection != null) {
            try {
                // When the offset cannot be mapped, both points fall back to the origin.
                Rectangle caretRect = getEditorPane().modelToView(dot);

                if (caretRect != null) {
                    editorSelection.setMarkPoint(caretRect.getLocation());
                    editorSelection.setDotPoint(caretRect.getLocation());
                } else {
                    editorSelection.setMarkPoint(new Point(0,0));
                    editorSelection.setDotPoint(new Point(0,0));
                }
            } catch (BadLocationException ble) {
                editorSelection.setMarkPoint(new Point(0, 0));
                editorSelection.setDotPoint(new Point(0, 0));
            }
        }

        dot = editorSelection.determineSetDot(dot);

        super.setDot(dot);

        // Collapsing a selection without moving the dot still needs a change event.
        if ((oldDot == dot) && (oldDot != oldMark)) {
            fireStateChanged();
        }
    }

    /**
     * Change the position of the caret by moving the 'dot' but not affecting the 'mark'.  This
     * has the visual effect of extending/reducing the selection.
     *
     * @param dot New dot position in underlying model
     */
    @Override
    public void moveDot(int dot) {
        if ((blinker != null) && blinker.isRunning() && (blinker.getDelay() > 0)) {
            blinker.restart();
        }

        blinkOn = true;

        int validStart = getEditorPane().getValidOffsetStart();
        int validEnd   = getEditorPane().getValidOffsetEnd();

        if (dot < validStart) {
            dot = validStart;
        }

        if ((validEnd != -1) && (dot > validEnd)) {
            dot = validEnd;
        }

        setMagicCaretPosition(null);

        if (editorSelection != null) {
            try {
                Rectangle caretRect = getEditorPane().modelToView(dot);

                if (caretRect != null) {
                    editorSelection.setDotPoint(caretRect.getLocation());
                } else {
                    editorSelection.setDotPoint(new Point(0,0));
                }
            } catch (BadLocationException ble) {
                editorSelection.setDotPoint(new Point(0,0));
            }
        }

        BasicEditorPane editor = getEditorPane();
        // Captured before the selection type can move the mark, so the Emacs mark keeps the
        // original mark even when the visible selection's mark changes.
        int mark = getMark();
        Selection selection = editorSelection.determineMoveDot(dot, mark);

        // The selection type may place the mark somewhere else; super.setDot moves both ends there
        // first, so super.moveDot then extends from the new mark. Using the overriding setDot here
        // would clamp again and reset the selection points.
        if (selection.getMark() != mark) {
            super.setDot(selection.getMark());
        }

        super.moveDot(selection.getDot());

        EmacsAction.setMark(editor, mark);  // Don't kill mark!
    }

    /**
     * Updates the selection highlight before notifying listeners of the change.
     */
    @Override
    protected void fireStateChanged() {
        // The highlight is brought up to date before listeners are told, so they see the new
        // selection painted.
        updateHighlight();
        super.fireStateChanged();
    }

    /**
     * Updates the selection highlight
     */
    public void updateHighlight() {
        if (editorSelection != null) {
            editorSelection.updateSelectionHighlight(getHighlightLayer(), caretStyle);
        }
    }

    /**
     * Return the current action invoker
     *
     * @return Action invoker
     */
    public ActionInvoker getActionInvoker() {
        BasicEditorPane editor = getEditorPane();

        return editor.getActionInvoker();
    }

    /**
     * Move the caret to a new position in the document.  This method is invoked by the default
     * mouse-drag interaction code.  The dot is moved while the mark stays, so that a selection
     * may occur.
     *
     * @param event MouseEvent where the click occurred in the component
     */
    @Override
    protected void moveCaret(MouseEvent event) {
        if ((blinker != null) && blinker.isRunning() && (blinker.getDelay() > 0)) {
            blinker.restart();
        }

        // Need to make sure that the caret is on.
        blinkOn = true;

        int offset = getOffsetForMouseEvent(event);

        // A negative offset means the point maps to no position; the caret stays and only the
        // highlight is refreshed.
        if (offset >= 0)    // no change
          {
            BasicEditorPane editor = getEditorPane();

            // Caret moves from the mouse are bracketed as navigation on the editor.
            editor.beginNavigation();
            moveDot(offset);
            editor.endNavigation();

            int mark = getMark();

            // Set mark so that kill-next-word works properly when cursor
            // is moved into selection
            EmacsAction.setMark(editor, mark);
        }

        updateHighlight();
    }

    /**
     * Move the caret to a new position in the document.  The new location is indicated by the
     * MouseEvent.  This method is invoked by the default mouse interaction code.  The intent is
     * that the dot, and thus the caret position, be changed.
     *
     * @param event MouseEvent where the click occurred in the component
     */
    @Override
    protected void positionCaret(MouseEvent event) {
        int offset = getOffsetForMouseEvent(event);

        if (editorSelection != null) {
            // setDot below overwrites this point with the mapped caret location, so the raw mouse
            // point stays only when the offset is negative.
            editorSelection.setMarkPoint(event.getPoint());
        }

        if (offset >= 0) {
            BasicEditorPane editor = getEditorPane();

            editor.beginNavigation();
            setDot(offset);
            editor.endNavigation();
        }
    }

    /**
     * Adjust the caret position for a mouse event: with shift held the selection is extended
     * to the mouse location, otherwise the caret is moved there.  This routine does not do any
     * visibility (scrolling) work.
     *
     * @param event MouseEvent where the click occurred in the component
     */
    protected void adjustCaretPosition(MouseEvent event) {
        // Shift extends the selection only once a dot exists.
        if (((event.getModifiers() & InputEvent.SHIFT_MASK) != 0) && (getDot() != -1)) {
            moveCaret(event);
        } else {
            positionCaret(event);
        }
    }

    /**
     * Get the offset in the document corresponding to the specified mouse event. Since
     * viewToModel() in a TextUI implementation only considers a Point (without the bounds
     * associated with a view - e.g. if the view is a box that will, by convention given
     * ltr top-down layout, return the *closest* offset preceding the view), grab the location out
     * of the mouse event and compute the correct insertion offset if we are in 'insert' mode
     *
     * @return The corresponding offset in the document or -1 of it is unavailable
     *
     * @param event The MouseEvent which is used to retrieve the location
     */
    protected int getOffsetForMouseEvent(MouseEvent event) {
        Point               point   = new Point(event.getX(), event.getY());
        Position.Bias[]     biasRet = new Position.Bias[1];
        JTextComponent      component = getComponent();
        int                 offset = component.getUI().viewToModel(component, point, biasRet);

        if (biasRet[0] == null) {
            // Forward is assumed when the UI leaves the bias unset.
            biasRet[0] = Position.Bias.Forward;
        }

        if (offset >= 0) {
            boolean inInsert = getInsertMode();

            if (inInsert) {
                offset = adjustInsertOffset(offset, point, biasRet[0]);
            }
        }

        return offset;
    }

    /**
     * Reports whether a press falls inside the selection, or within 5 pixels of it. The range is
     * half open, so a press at the selection's end offset counts as outside.
     */
    protected boolean isPressInSelection(final MouseEvent event) {
        int dot = getDot();
        int mark = getMark();
        int start = Math.min(dot, mark);
        int end = Math.max(dot, mark);

        //magical threshold
        final int threshold = 5;

        BasicEditorPane editor = getEditorPane();
        Point clickPoint = event.getPoint();
        int clickOffset = editor.viewToModel(clickPoint);

        if (start <= clickOffset && clickOffset < end) {
            return true;
        }

        Point[] pointsToCheck = null;

        // A press before the selection probes points to the right and below, and a press at or
        // after the end probes to the left and above, each 5 pixels away, so a press just beside
        // selected text still counts.
        if (clickOffset < start) {
            pointsToCheck = new Point[] { new Point(clickPoint.x + threshold, clickPoint.y),
                                          new Point(clickPoint.x + threshold, clickPoint.y +
                                                    threshold),
                                          new Point(clickPoint.x, clickPoint.y + threshold),
                                          new Point(clickPoint.x - threshold, clickPoint.y +
                                                    threshold) };
        } else if (clickOffset >= end) {
            pointsToCheck = new Point[] { new Point(clickPoint.x - threshold, clickPoint.y),
                                          new Point(clickPoint.x - threshold, clickPoint.y -
                                                    threshold),
                                          new Point(clickPoint.x, clickPoint.y - threshold),
                                          new Point(clickPoint.x + threshold, clickPoint.y -
                                                    threshold) };
        }

        // With an empty selection start equals end, no probe can fall inside, and the result is
        // false.
        int numPoints = (pointsToCheck != null) ? pointsToCheck.length : 0;

        for (int i = 0; i < numPoints; i++) {
            int pointOffset = editor.viewToModel(pointsToCheck[i]);

            if (start <= pointOffset && pointOffset < end) {
                return true;
            }
        }

        return false;
    }

    private boolean isPointInPaddedRect(Point eventPoint, Rectangle bounds, int xPad, int yPad) {
        bounds.x     -= xPad;
        bounds.width += 2 * xPad;
        bounds.y     -= yPad;
        bounds.height += 2 * yPad;

        if (bounds.x < 0) {
            bounds.width += bounds.x;
            bounds.x      = 0;
        }

        if (bounds.y < 0) {
            bounds.height += bounds.y;
            bounds.y       = 0;
        }

        return bounds.contains(eventPoint);
    }

    /**
     * Although the caret fits between chars, the underlying model only computes an insertion
     * offset for ltr text; adjust the caret position if necessary
     */
    private int adjustInsertOffset(int offset, Point point, Position.Bias bias) {
        // A negative offset means the point could not be mapped and is passed through unchanged.
        if (offset < 0) {
            return offset;
        }

        JTextComponent component = getComponent();
        Document       document = component.getDocument();
        int            length = document.getLength();

        // XXX can offset ever be >= length ?
        if (offset < (length - 1)) {
            try {
                Rectangle currentRect = component.getUI().modelToView(component, offset, bias);
                Rectangle nextRect = component.getUI().modelToView(component, offset + 1, bias);

                // The view contains characters from left to right - if we aren't in the same
                // row, then we clicked into space *after* the line so just return the offset
                // we started with
                if (currentRect.y == nextRect.y) {
                    // If we are closer to the right side of the char, then insert to the right;
                    // otherwise insert to the left
                    int pointX        = (int)point.getX();
                    // Compares the click against both edges of the character cell. With the cell
                    // from x 40 to 48, a click at 45 is 5 from the left and 3 from the right, so
                    // the offset moves up by one.
                    int leftDistance  = pointX - currentRect.x;
                    int rightDistance = (nextRect.x) - pointX;

                    // If the distance from the left edge is greater than from the right, then
                    // we are closer to the right edge and so we increment what we return...
                    if (leftDistance > rightDistance) {
                        offset++;
                    }
                }
            } catch (BadLocationException ble) {
                System.out.println("Exception: " + ble.toString());
            }
        }

        return offset;
    }

    /**
     * Gets the focus event, and if the caret is enabled it will set the component to be visible
     * and selected
     *
     * @param event Focus event described in the Java Docs
     */
    @Override
    public void focusGained(FocusEvent event) {
        // The caret and selection show only while the component is enabled.
        if (getComponent().isEnabled()) {
            setVisible(true);
            setSelectionVisible(true);
        }
    }

    @Override
    protected synchronized void damage(Rectangle r) {
        // Does nothing while the caret has no component or it is hidden.
        if ((getComponent() == null) || !getComponent().isVisible()) {
            return;
        }

        updateMetrics();

        if (r != null) {
            // Give ourselves some extra width to allow for different caret shapes
            x = r.x - 4;
            y = r.y;

            updateCaretSize();
            repaint();
        }

        BasicEditorPane editor = getEditorPane();

        // Also repaint the additional carets of a multi-selection
        TextUI mapper           = editor.getUI();
        int    firstVisOffset   = editor.getFirstVisibleOffset();
        int    lastVisOffset    = editor.getLastVisibleOffset();

        // Extra carets are repainted with the primary caret's width and height, and only those
        // whose dot lies between the first and last visible offsets.
        for (Selection sel : editor.getMultiSelections()) {
            try {
                final int dot = sel.getDot();

                // only draw the caret on top of valid
                // offsets, as there's not always a caret, but
                // there may be a second valid selection
                if ((dot >= firstVisOffset) && (dot <= lastVisOffset) ) {
                    Rectangle caretRect = mapper.modelToView(editor, dot);
                    editor.repaint(caretRect.x, caretRect.y, width, height);
                }
            } catch (BadLocationException ble) {
                // Offset cannot be mapped; nothing to repaint
            }
        }
    }

    private void updateCaretSize() {
        // Covers two character widths plus 8 pixels, which includes the 4-pixel left shift applied
        // in damage; with an 'm' width of 7 this gives 22 pixels.
        width  = (fontWidth * 2) + 8;
        height = fontHeight;
    }

    @Override
    public void paint(Graphics g) {
        // In the off phase of a blink nothing is painted, not even the extra carets.
        if (!blinkOn) {
            return;
        }

        updateMetrics();

        if (!isVisible()) {
            return;
        }

        try {
            int caretDot  = getDot();

            paintCaret(g, caretDot);

            int firstVisOffset = getEditorPane().getFirstVisibleOffset();
            int lastVisOffset  = getEditorPane().getLastVisibleOffset();

            for (Selection sel : getEditorPane().getMultiSelections()) {
                final int dot = sel.getDot();

                // only draw the caret on top of valid
                // offsets, as there's not always a caret, but
                // there may be a second valid selection
                if ((dot >= firstVisOffset) && (dot <= lastVisOffset) ) {
                    paintCaret(g, sel.getDot());
                }
            }
        } catch (BadLocationException e) {
            // Offset cannot be mapped; nothing to paint
        }
    }

    private void paintCaret(final Graphics g, final int caretDot)
      throws BadLocationException {
        BasicEditorPane        editor = getEditorPane();
        TextUI        mapper = editor.getUI();

        Rectangle        caretRect = mapper.modelToView(editor, caretDot);
        FontMetrics      metricsToUse = null;
        Font             fontToUse = null;
        Color            backgroundToUse = null;
        FontHelper       fontHelper = editor.getFontHelper();
        BasicDocument    document = (BasicDocument)editor.getDocument();
        DocumentRenderer renderer = document.getDocumentRenderer();
        StyledFragmentsList fragmentsList;

        // Render just around the caret when the renderer supports offsets,
        // otherwise render the whole line
        if (renderer instanceof DocumentRenderer2) {
            // Only the characters on either side of the caret are rendered, clamped to the
            // document: a caret at 0 renders 0 to 1, and at the end of a document of length L it
            // renders L-1 to L.
            int startOffset = Math.max(0, caretDot - 1);
            int endOffset   = Math.min(document.getLength(), caretDot + 1);

            fragmentsList = ((DocumentRenderer2)renderer).renderOffets(startOffset, endOffset);
        } else {
            int line  = editor.getLineFromOffset(caretDot);

            fragmentsList = renderer.renderLines(line, line);
        }

        int numFragments = fragmentsList.size();

        for (int i = 0; i < numFragments; ++i) {
            StyledFragment fragment = fragmentsList.get(i);

            // The first fragment with start <= caretDot < end decides the style; a caret exactly
            // on a fragment's end offset takes the style of the next fragment.
            if (fragment.startOffset > caretDot) {
                continue;
            }

            if (caretDot < fragment.endOffset) {
                StyleRegistry registry = editor.getStyleRegistry();
                BaseStyle     style = registry.lookupStyle(fragment.styleName);
                int           fontStyle = style.getFontStyle();

                fontToUse = fontHelper.getFont(fontStyle);
                metricsToUse = fontHelper.getFontMetrics(fontStyle, editor);
                backgroundToUse = style.getBackgroundColor();

                break;
            }
        }

        // No fragment covers the caret, for example at the end of the document, so style 0 fonts
        // are used.
        if ((metricsToUse == null) || (fontToUse == null)) {
            fontToUse    = fontHelper.getFont(0);
            metricsToUse = fontHelper.getFontMetrics(0, editor);
        }

        if (backgroundToUse == null) {
            backgroundToUse = editor.getBackground();
        }

        // The list goes back to the renderer for reuse and is not touched after this.
        fragmentsList.clear();
        renderer.recycleFragmentsList(fragmentsList);

        TextBuffer   buffer = document.getTextBuffer();
        // Past the end of the buffer a newline stands in for the character under the caret.
        char         c = caretDot < buffer.getLength() ? buffer.getChar(caretDot) : '\n';
        int          charWidth = metricsToUse.charWidth(c);

        // A zero-width character would give an invisible box or underline, so the 'm' width is
        // used.
        if (charWidth==0) {
            charWidth = fontWidth;
        }

        int fontAscent      = metricsToUse.getAscent();
        int fontDescent     = metricsToUse.getDescent();
        // The bottom pixel row of the text line: top plus ascent plus descent, minus one.
        int underlinePos    = caretRect.y + fontAscent + fontDescent - 1;

        Color caretColor = (Color)editor.getProperty(CARET_COLOR);

        if (caretColor == null) {
            caretColor = editor.getCaretColor();
        }

        // If caret color and the editor background color are too close together it makes the caret hard to see
        // so slightly darken the caret color
        if (ColorUtils2.colorDistance(backgroundToUse, caretColor) < 25000) {
            // Darkens by lowering brightness by 50 and wraps below zero by adding 100, so a
            // brightness of 30 becomes -20 and then 80.
            double[] hsb = ColorUtils2.colorToHSB(caretColor);

            hsb[2] -= 50;

            if (hsb[2] < 0) {
                hsb[2] = 100 + hsb[2];
            }

            caretColor = ColorUtils2.hsbToColor(hsb[0], hsb[1], hsb[2]);
        }

        g.setColor(caretColor);

        boolean useXOR = editor.getBooleanProperty(CARET_XOR_PAINTING);

        // XOR painting is undone after the shape is drawn so later painting on this Graphics is
        // normal.
        if (useXOR) {
            g.setXORMode(backgroundToUse);
        }

        boolean useInsertCaret = getInsertMode();
        String  caretProperty = useInsertCaret ? CARET_SHAPE_INSERT : CARET_SHAPE_OVERWRITE;
        int     caretShape = editor.getIntegerProperty(caretProperty);

        switch (caretShape) {
        case CARET_VERTICAL_BAR:
            g.drawLine(caretRect.x,
                       caretRect.y,
                       caretRect.x,
                       caretRect.y + fontHeight - 1);
            break;
        case CARET_DOUBLE_VERTICAL_BAR:
            g.fillRect(caretRect.x, caretRect.y, 2, fontHeight);
            break;
        case CARET_TRIPLE_VERTICAL_BAR:
            g.fillRect(caretRect.x, caretRect.y, 3, fontHeight);
            break;
        case CARET_QUAD_VERTICAL_BAR:
            g.fillRect(caretRect.x, caretRect.y, 4, fontHeight);
            break;

        case CARET_UNDER_BAR:
            g.drawLine(caretRect.x,
                       underlinePos,
                       caretRect.x + charWidth,
                       underlinePos);
            break;
        case CARET_DOUBLE_UNDER_BAR:
            g.fillRect(caretRect.x, underlinePos - 1, charWidth, 2);
            break;
        case CARET_TRIPLE_UNDER_BAR:
            g.fillRect(caretRect.x, underlinePos - 2, charWidth, 3);
            break;
        case CARET_QUAD_UNDER_BAR:
            g.fillRect(caretRect.x, underlinePos - 3, charWidth, 4);
            break;

        case CARET_OUTLINE_BOX:
            g.drawRect(caretRect.x, caretRect.y, charWidth, fontHeight - 1);
            break;
            case CARET_SOLID_BOX: {
            g.fillRect(caretRect.x, caretRect.y, charWidth, fontHeight);

                // The character is drawn again in the background color so it stays readable under
                // the solid box. XOR painting already inverts it, and whitespace has nothing to
                // draw.
                if (!useXOR &&
                    !Character.isWhitespace(c)) {
                    boolean useAA = editor.getBooleanProperty("editor-antialiasing");

                    g.setColor(backgroundToUse);
                g.setFont(fontToUse);

                Object oldAAValue = null;

                // The previous antialiasing hint is saved and put back so this Graphics is
                // unchanged for other painters.
                if (useAA) {
                    Graphics2D graphics2d = (Graphics2D)g;

                    oldAAValue = graphics2d.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING);
                    graphics2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                                                RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
                }

                g.drawString("" + c, caretRect.x, caretRect.y + fontAscent);

                if (useAA) {
                    ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, oldAAValue);
                }
            }

            break;
        }
        }

        if (useXOR) {
            g.setPaintMode();
        }
    }

    /**
     * Determine whether inserts are allowed at the current Caret location
     *
     * @return Boolean value of inInsertMode
     */
    public boolean getInsertMode() {
        return inInsertMode;
    }

    /**
     * Set the new insert mode
     *
     * @param insertMode Boolean value of inInsertMode
     */
    public void setInsertMode(final boolean insertMode) {
        // Resize, repaint and notify only when the mode actually changes.
        boolean doRepaint = (insertMode != inInsertMode);

        inInsertMode = insertMode;

        if (doRepaint) {
            updateCaretSize();
            repaint();
            fireStateChanged();
        }
    }

    /**
     * Toggle the insert mode (from insert to overwrite or vice versa)
     */
    public void toggleInsertMode() {
        setInsertMode(!inInsertMode);
    }

    /**
     * Get the current EditorSelection
     *
     * @return Current EditorSelection
     */
    public EditorSelection getEditorSelection() {
        return editorSelection;
    }

    /**
     * Set the new selection type
     *
     * @param newEditorSelection EditorSelection that is to be set
     */
    public void setEditorSelection(final EditorSelection newEditorSelection) {
        if (newEditorSelection == null) {
            throw new IllegalArgumentException("null editorSelection");
        }

        // A selection type that cannot handle this editor is ignored without error.
        if (!newEditorSelection.canSupportEditor(getEditorPane())) {
            return;
        }

        if (editorSelection == null) {
            editorSelection = newEditorSelection;
            getEditorSelection().install(getEditorPane());
        } else {
            // The old selection's highlights are cleared before it is removed, so none are left on
            // the layer.
            editorSelection.clearSelectionHighlights(getHighlightLayer());
            editorSelection.deinstall();
            editorSelection = newEditorSelection;
            getEditorSelection().install(getEditorPane());
        }

        // Recomputes the dot and mark points for the new selection type and collapses the
        // selection at the dot.
        setDot(getDot());
    }

    /**
     * Update the editor pane for the new font metrics
     */
    private void updateMetrics() {
        // fontWidth -1 marks the metrics as stale. Without a font it stays -1, so the next call
        // tries again and fontHeight keeps its previous value.
        if (fontWidth == -1) {
            JTextComponent component = getComponent();
            Font           font = component.getFont();

            if (font != null) {
                FontMetrics metrics = component.getFontMetrics(font);

                // The width of 'm' serves as the nominal column width.
                fontWidth  = metrics.charWidth('m');
                fontHeight = metrics.getHeight();
            }
        }
    }

    /**
     * A single middle click pastes the system selection at the click location when the
     * middle button behavior is the default one.
     *
     * @param event the mouse event
     */
    @Override
    public void mouseClicked(final MouseEvent event) {
        try {
            // Only a single middle click pastes, and only when the property is the DEFAULT
            // constant. The caret moves to the click first, and nothing happens where the toolkit
            // has no system selection.
            if (SwingUtilities.isMiddleMouseButton(event) && (event.getClickCount() == 1)) {
                BasicEditorPane editor = getEditorPane();

                if ((editor != null) &&
                    (editor.getProperty("middle-button-behavior") == MiddleButtonBehavior.DEFAULT)) {
                    Toolkit   toolkit   = editor.getToolkit();
                    Clipboard clipboard = toolkit.getSystemSelection();

                    if (clipboard != null) {
                        adjustCaretPosition(event);
                        editor.pasteFromClipboard(toolkit, clipboard);
                    }
                }
            }
        } catch (ExpiredTextBufferException ete) {}
    }

    protected int lastClickCount  = 0;
    protected int lastClickOffset = 0;

    @Override
    public void mouseDragged(final MouseEvent event) {
        if (SwingUtilities.isLeftMouseButton(event)) {
            int offset = getOffsetForMouseEvent(event);

            editorSelection.mouseDragged(event.getPoint(), offset);
        }
    }

    @Override
    public void mousePressed(final MouseEvent event) {
        try {
            boolean addNewCursor = isAddCaretEvent(event);
            MultiSelectionSupport multiSelectionSupport = getEditorPane().getMultiSelectionSupport();

            // Any press without the add-caret modifiers, right clicks included, drops the extra
            // carets.
            if (!addNewCursor) {
                multiSelectionSupport.clear();
            }

            if (SwingUtilities.isLeftMouseButton(event)) {
                // Cycles the click count through 1, 2, 3 so repeated clicks wrap around: a fourth
                // rapid click counts as 1, a fifth as 2 and a sixth as 3.
                lastClickCount = ((event.getClickCount() - 1) % 3) + 1;

                if (lastClickCount == 1) {
                    if (addNewCursor) {
                        lastClickOffset = getOffsetForMouseEvent(event);
                        // A new zero-length selection at the click; the primary caret stays where
                        // it was.
                        multiSelectionSupport.select(Collections.singleton(new Selection(lastClickOffset, lastClickOffset)));
                    } else {
                        adjustCaretPosition(event);
                        lastClickOffset = getDot();
                    }

                    JTextComponent component = getComponent();

                    // Clearing the menu path closes any open menu before focus moves to the
                    // editor.
                    if ((component != null) &&!component.hasFocus() && component.isEnabled()) {
                        MenuSelectionManager.defaultManager().clearSelectedPath();
                        component.requestFocus();
                    }
                } else if (lastClickCount == 2) {
                    // The shared property is forced off only while the word bounds are found;
                    // finally puts the earlier value back even if the lookup throws.
                    Boolean b = EditorProperties.getProperties().getBooleanProperty("word-boundary-use-case");

                    try {
                        EditorProperties.getProperties().putBooleanProperty("word-boundary-use-case", false);

                        int offset = getOffsetForMouseEvent(event);
                        BasicEditorPane editor = getEditorPane();

                        // XXX do the right one here based on editor element props
                        BasicDocument document = (BasicDocument)editor.getDocument();
                        int wordStart = Utilities.getWordStart(document, offset);
                        int wordEnd = Utilities.getWordEnd(document, offset);

                        if (!addNewCursor) {
                            editor.setCaretPosition(wordStart);
                            editor.moveCaretPosition(wordEnd);
                        } else {
                            // The Selection takes dot first, so this leaves the dot at the word
                            // end and the mark at the word start, the same as the two caret calls
                            // above.
                            editor.getMultiSelectionSupport().select(new Selection(wordEnd, wordStart));
                        }
                    } finally {
                        EditorProperties.getProperties().putBooleanProperty("word-boundary-use-case", b);
                    }
                } else if ((lastClickCount == 3) && !addNewCursor) {
                    getActionInvoker().invokeAction("select-line");
                }
            }

            if (SwingUtilities.isRightMouseButton(event)) {
                BasicEditorPane editor = getEditorPane();
                int dot = getDot();
                int mark = getMark();

                // A right click moves the caret when there is no selection, or when right-click
                // selection is on and the press is outside the selection; otherwise the selection
                // is kept.
                if (dot == mark) {
                    positionCaret(event);
                } else if (editor.getBooleanProperty("caret-right-click-selection") &&!isPressInSelection(event)) {
                    positionCaret(event);
                }

                if ((editor != null) && editor.isEnabled()) {
                    editor.requestFocus();
                }
            }

            checkIsPopupTrigger(event);
        } catch (ExpiredTextBufferException ete) {}
    }

        /**
         * True only when the held modifiers exactly match the configured set and at least one
         * modifier is down. The configured value is matched against the key names from
         * KeyEvent.getKeyText, so a plain click never adds a caret.
         */
        private static boolean isAddCaretEvent(final MouseEvent event) {
      EditorProperties editorProperties = EditorProperties.getProperties();
      String modifiers = (String) editorProperties.getProperty("caret-multi-caret-key-modifier");
      boolean isCtrlNeeded = modifiers.contains(KeyEvent.getKeyText(KeyEvent.VK_CONTROL));
      boolean isAltNeeded = modifiers.contains(KeyEvent.getKeyText(KeyEvent.VK_ALT));
      boolean isMetaNeeded = modifiers.contains(KeyEvent.getKeyText(KeyEvent.VK_META));
      boolean isShiftNeeded = modifiers.contains(KeyEvent.getKeyText(KeyEvent.VK_SHIFT));

      if ((event.isControlDown() &&!isCtrlNeeded) || (!event.isControlDown() && isCtrlNeeded)) {
          return false;
      }

      if ((event.isShiftDown() &&!isShiftNeeded) || (!event.isShiftDown() && isShiftNeeded)) {
          return false;
      }

      if ((event.isAltDown() &&!isAltNeeded) || (!event.isAltDown() && isAltNeeded)) {
          return false;
      }

      if ((event.isMetaDown() &&!isMetaNeeded) || (!event.isMetaDown() && isMetaNeeded)) {
          return false;
      }

      // Catches the case where the configured set names no known modifier and none is held, since
      // every earlier check passes then.
      if (!event.isMetaDown() && !event.isControlDown() && !event.isShiftDown() && !event.isAltDown()) {
          return false;
      }

      return true;
    }

    @Override
    public void mouseReleased(final MouseEvent event) {
        super.mouseReleased(event);
        // Popup triggers are checked on both press and release because platforms raise them on
        // different events.
        checkIsPopupTrigger(event);

        if (SwingUtilities.isLeftMouseButton(event)) {
            // Cleared on release so the next press starts a new count.
            lastClickCount = 0;
        }
    }

    private void checkIsPopupTrigger(MouseEvent event) {
        if (event.isPopupTrigger()) {
            BasicEditorPane editor = getEditorPane();
            PopupManager        popupManager = editor.getPopupManager();

            if (popupManager != null) {
                popupManager.showPopup(editor, event);
            }
        }
    }

    /**
     * The layer is created on first use and kept until deinstall.
     */
    private HighlightLayer getHighlightLayer() {
        if (selectionLayer == null) {
            BasicEditorPane editor = getEditorPane();

            selectionLayer = editor.createHighlightLayer();
        }

        return selectionLayer;
    }

    private BasicEditorPane getEditorPane() {
        return (BasicEditorPane)getComponent();
    }

    int getLastClickCount() {
        return lastClickCount;
    }

    int getLastClickOffset() {
        return lastClickOffset;
    }

    int getFontHeight() {
        return fontHeight;
    }

    private TextBufferL textBufferListener = new TextBufferL();

    /** Whether the caret is in insert (rather than overwrite) mode **/
    private boolean inInsertMode;

    // Cached font metrics used to size and render the caret
    private int fontHeight;
    private int fontWidth;
    private boolean blinkOn = true;

    private Scroller       scroller;

    /**
     * Highlight layer used to paint the selection
     */
    private HighlightLayer selectionLayer;

    /** The selection type in use: flowing (wrap) or columns. */
    private EditorSelection editorSelection;

    public static final String HIGHLIGHT_SELECTION_NAME = "highlight-selection";

    private static HighlightStyle caretStyle;

    /**
     * A single selection highlight style, created when the class loads and shared by every caret.
     */
    static
      {
        EditorProperties properties = EditorProperties.getProperties();
        HighlightRegistry registry   = properties.getHighlightRegistry();
        BundleHelper      resources  = EditorProperties.getEditorBundle();
        String            name       = resources.getString("ACTIVE_SELECTION_HIGHLIGHT");

        caretStyle = registry.createStyle(HIGHLIGHT_SELECTION_NAME, name, 100, Color.white,
                                        Color.blue);
      }

    /**
     * Caret shape for inserting - paints caret as a thin vertical line
     */
    public static final int CARET_VERTICAL_BAR = 1;

    /**
     * Caret shape for inserting - paints caret as a solid vertical rectangle
     */
    public static final int CARET_DOUBLE_VERTICAL_BAR = 2;

    /**
     * Caret shape for inserting - paints caret as a solid vertical rectangle (3 pixels wide)
     */
    public static final int CARET_TRIPLE_VERTICAL_BAR = 7;

    /**
     * Caret shape for inserting - paints caret as a solid vertical rectangle (4 pixels wide)
     */
    public static final int CARET_QUAD_VERTICAL_BAR = 8;

    /**
     * Caret shape for inserting - paints caret as a thin horizontal line
     */
    public static final int CARET_UNDER_BAR = 3;

    /**
     * Caret shape for inserting - paints caret as a thicker horizontal line (2 pixels)
     */
    public static final int CARET_DOUBLE_UNDER_BAR = 4;

    /**
     * Caret shape for inserting - paints caret as a thicker horizontal line (3 pixels)
     */
    public static final int CARET_TRIPLE_UNDER_BAR = 9;

    /**
     * Caret shape for inserting - paints caret as a thicker horizontal line (4 pixels)
     */
    public static final int CARET_QUAD_UNDER_BAR = 10;

    /**
     * Caret shape for overwriting - paints caret as the outline of the character cell
     */
    public static final int CARET_OUTLINE_BOX = 5;

    /**
     * Caret shape - paints caret as a solid box over the character cell
     */
    public static final int CARET_SOLID_BOX = 6;

    /**
     * Property used to determine which caret shape to use when inserting
     */
    public static final String CARET_SHAPE_INSERT = "caret-shape-insert";

    /**
     * Property used to determine which caret shape to use when overwriting
     */
    public static final String CARET_SHAPE_OVERWRITE = "caret-shape-overwrite";

    /**
     * Property used to decide whether to enable blinking of the caret. The rate of blinking is
     * controlled by value stored in <code>CARET_BLINK_RATE</code>.
     */
    public static final String CARET_ENABLE_BLINK = "caret-enable-blink";

    /**
     * Property used to decide, how often it blinks in milliseconds. The blinking rate is only
     * used if the property <code>CARET_ENABLE_BLINK</code> is set to <code>true</code>.
     */
    public static final String CARET_BLINK_RATE = "caret-blink-rate";

    /**
     * Set this to the AWT color object to use for the caret. If this property is not set the
     * default cursor color for the Swing object is used.
     */
    public static final String CARET_COLOR = "caret-color";

    /**
     * Set this to <code>true</code> in order to use XOR painting to paint the caret. By default
     * the caret is painted normally. XOR painting ensures that the caret is always visible
     * whatever color is around it.
     */
    public static final String CARET_XOR_PAINTING = "caret-xor-painting";

    /**
     * Controls selection of the text using the right mouse button.
     */
    public static final String CARET_RIGHT_CLICK_SELECTION = "caret-right-click-selection";

    /**
     * The selection type used by the caret (EditorSelection type). Can be one of
     * CARET_EDITOR_SELECTION_WRAP, CARET_EDITOR_SELECTION_COLUMNS.
     */
    public static final String CARET_EDITOR_SELECTION_TYPE = "caret-editor-selection-type";

    /**
     * The selection type that is constraint on the caret movement behaviour, such that it is
     * similar to the way the selection behaves when the text is word wrapped.
     */
    public static final int CARET_EDITOR_SELECTION_WRAP = 20;

    /**
     * The selection type that is based on the displayed line. The selection will remain when the
     * caret is moved up or down through the text.
     */
    public static final int CARET_EDITOR_SELECTION_COLUMNS = 21;

    /**
    * Specifies in what way the middle mouse button should act.
    */
   public enum MiddleButtonBehavior {
     /**
      * A middle click pastes the system selection at the clicked location.
      */
     DEFAULT,

     /**
      * The middle mouse button is used for scrolling.
      */
     SCROLLS
   };

    /**
     * Saves the caret and visible area before the buffer signals temporarily wrong line numbers,
     * and restores them afterwards.
     */
    private class TextBufferL implements TextBufferListener {
        private TextBuffer textBuffer;

        /**
         * The caret offset saved when a regional validation occurred.
         */
        private int   savedDot;

        /**
         * The visible rectangle saved when a regional validation occurred.
         */
        private Rectangle savedRect;

        /**
         * Detaches first so at most one buffer is listened to; detach does nothing when nothing is
         * attached.
         */
        private void attach(TextBuffer textBuffer) {
            detach();
            this.textBuffer = textBuffer;
            textBuffer.addTextBufferListener(this);
        }

        private void detach() {
            if (textBuffer != null) {
                textBuffer.removeTextBufferListener(this);
                textBuffer = null;
            }
        }

        public void insertUpdate(final TextBuffer buffer, final int offset, final int count,
                                 final char[] insertedData) {
            // not observed.
        }

        public void removeUpdate(final TextBuffer buffer, final int offset, final int count,
                                 final char[] removedData) {
            // not observed.
        }

        public void attributeUpdate(final TextBuffer buffer, final int attribute) {
            final BasicEditorPane editor = getEditorPane();

            switch (attribute) {
            case 3:

                // The text buffer is about to be changed in a way that leaves offset->line
                // and line->offset numbers temporarily wrong.  Save the caret position and
                // the visible area so they can be restored afterwards.

                if (SwingUtilities.isEventDispatchThread()) {
                    storeViewLocation(editor);
                } else {
                    SwingUtilities.invokeLater(new Runnable() {
                                    public void run() {
                                        storeViewLocation(editor);
                                    }
                                });
                }

                break;

            case 4:

                // The text has been repaired; restore the saved view.
                if (SwingUtilities.isEventDispatchThread()) {
                    restoreViewLocation(editor);
                } else {
                    SwingUtilities.invokeLater(new Runnable() {
                                    public void run() {
                                        restoreViewLocation(editor);
                                    }
                                });
                }

                break;
            }
        }

        /**
         * Scrolls back to the saved area, then puts the caret at the saved offset.
         */
        private void restoreViewLocation(final BasicEditorPane editor) {
            // Restore the view to the previous state.
            // This restores the caret's position.
            // It also back scrolls as necessary to keep the caret position on the screen.
            if (savedRect != null) {
                editor.scrollRectToVisible(savedRect);
            }

            // Cleared so a second restore without a new store does not scroll again; savedDot is
            // kept.
            savedRect = null;

            final BasicDocument document = (BasicDocument)editor.getDocument();
            final int           length   = document.getLength();

            // The text may have shrunk in the meantime; a saved dot of 120 in a 100-character
            // document becomes 100. setDot then also clamps to the valid range.
            savedDot = Math.min(savedDot, length);
            BasicCaret.this.setDot(savedDot);
        }

        private void storeViewLocation(final BasicEditorPane editor) {
            // Save the position of the view.
            // This saves the caret's position.
            // It also preserves the visible rectangle on the screen.
            savedDot = getDot();

            try {
                // On any failure savedRect stays null and the restore skips scrolling.
                savedRect = new Rectangle();
                editor.computeVisibleRect(savedRect);
            } catch (Exception e) {
                savedRect = null;
            }
        }
    }

    private ActionListener blinkHandler = new BlinkHandler();
    private Timer          blinker;

    /**
     * Toggles the blink phase and repaints the primary caret and every visible extra caret.
     */
    private class BlinkHandler implements ActionListener {
        public void actionPerformed(final ActionEvent e) {
            // Each tick flips the phase; repainting in the off phase erases the caret.
            blinkOn = !blinkOn;
            repaint();

            BasicEditorPane editor = getEditorPane();

            if (editor != null) {
                TextUI mapper        = editor.getUI();

                // The text buffer may have expired while the timer was pending
                try {
                    int firstVisOffset   = editor.getFirstVisibleOffset();
                    int lastVisOffset    = editor.getLastVisibleOffset();

                    for (Selection sel : editor.getMultiSelections()) {
                        try {
                            final int dot = sel.getDot();

                            // only draw the caret on top of valid
                            // offsets, as there's not always a caret, but
                            // there may be a second valid selection
                            if ((dot >= firstVisOffset) && (dot <= lastVisOffset) ) {
                                Rectangle caretRect = mapper.modelToView(editor, dot);

                                editor.repaint(caretRect.x, caretRect.y, width, height);
                            }
                        } catch (BadLocationException ble) {
                            // Offset cannot be mapped; nothing to repaint
                        }
                    }
                } catch (ExpiredTextBufferException etbe) {}
            }
        }
    }

    /**
     * Sets the delay between blinks.  A value of 0 disables the blinking.
     *
     * @param msTime the new timing value (in milliseconds)
     */
    @Override
    public void setBlinkRate(int msTime) {
        // A rate of 0 stops and drops the timer; otherwise the timer is created on first use and
        // restarted only while the caret is visible.
        if (msTime!=0) {
            if (blinker==null) {
                blinker = new Timer(msTime, blinkHandler);
            }

            blinker.setDelay(msTime);

            if (isVisible()) {
                blinker.restart();
            }
        } else {
            if (blinker!=null) {
                blinker.stop();
                blinker.removeActionListener(blinkHandler);
                blinker = null;
            }
        }

        // The caret is forced on so a rate change never leaves it in the off phase.
        blinkOn = true;
        repaint();
    }

    /**
     * Gets the rate the caret is blinking.
     *
     * @return the delay in milliseconds.  If this is 0 the caret does not blink.
     */
    @Override
    public int getBlinkRate() {
        return (blinker==null) ?0 :blinker.getDelay();
    }

    /**
     * Sets the visibility of the <code>Caret</code> and starts or stops the blinker
     * accordingly.
     *
     * @param visible true if the caret should be rendered
     */
    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);

        if (blinker != null) {
            // The timer runs only while the caret is visible and has a positive rate.
            if (visible && (getBlinkRate() > 0)) {
                blinker.start();
            } else {
                blinker.stop();
            }
        }
    }

    /**
     * When the property for the caret changes, then redisplay this object
     *
     * @param evt PropertyChangeEvent that holds the name of the property that was changed
     */
    public void propertyChange(final PropertyChangeEvent evt) {
        String propertyName = evt.getPropertyName();

        if (propertyName.equals("editor-font")) {
            // Kill the cached font metrics
            fontWidth = -1;
            updateMetrics();
            repaint();
        } else if (propertyName.equals(CARET_ENABLE_BLINK) || propertyName.equals(CARET_BLINK_RATE)) {
            BasicEditorPane editor  = getEditorPane();
            boolean         isBlink = editor.getBooleanProperty(CARET_ENABLE_BLINK);
            // Blinking turned off maps to a rate of 0, which stops the timer.
            int             timing  = isBlink ? editor.getIntegerProperty(CARET_BLINK_RATE) : 0;

            setBlinkRate(timing);
        } else if (propertyName.equals(CARET_SHAPE_INSERT) || propertyName.equals(CARET_SHAPE_OVERWRITE) ||
                       propertyName.equals(CARET_COLOR)) {
            repaint();
        } else if (propertyName.equals("document")) {
            // A document swap moves the buffer listener from the old buffer to the new one.
            Object oldDoc = evt.getOldValue();

            if (oldDoc instanceof BasicDocument) {
                textBufferListener.detach();
            }

            Object newDoc = evt.getNewValue();

            if (newDoc instanceof BasicDocument) {
                TextBuffer textBuffer = ((BasicDocument)newDoc).getTextBuffer();

                textBufferListener.attach(textBuffer);
            }
        }
    }

    /**
     * return the visible area adjusted by scroll insets
     *
     * @param rect the caret rectangle
     *
     * @return the rectangle widened by the row and column insets, clipped to the editor
     */
    protected Rectangle getCaretInsets(Rectangle rect) {
        // Jump scrolling uses the caret rectangle as is; the row and column insets are 0 in that
        // mode as well.
        if (useJumpScrolling()) {
            return rect;
        }

        updateMetrics();

        Rectangle newRect     = new Rectangle(rect);

        // Estimate how many pixels we have available for the row/column
        final int widthPerColumn = (fontWidth > 0) ? fontWidth : 10;
        final int heightPerRow   = (fontHeight > 0) ? fontHeight : 15;

        // Margins scale by the cell size, with 10 by 15 pixels assumed before metrics are known.
        // With 3 column insets and an 'm' width of 8, marginX is 24 and the rectangle grows by 48
        // pixels.
        final int marginX = widthPerColumn * getColumnInsets();
        final int marginY = heightPerRow * getRowInsets();

        newRect.x      -= marginX;
        newRect.y      -= marginY;
        newRect.width  += (marginX * 2);
        newRect.height += (marginY * 2);

        BasicEditorPane editor = getEditorPane();
        int             height = editor.getHeight();
        int             width  = editor.getWidth();

        // Make sure the resulting shape doesn't go out of scope
        newRect.x      = Math.max(newRect.x, 0);
        newRect.y      = Math.max(newRect.y, 0);
        // Width and height are cut so the rectangle ends at the editor's right and bottom edges.
        newRect.width  = Math.min(newRect.width, width - newRect.x);
        newRect.height = Math.min(newRect.height, height - newRect.y);

        return newRect;
    }

    private boolean useJumpScrolling() {
        BasicEditorPane editor = getEditorPane();

        return editor.getBooleanProperty("use-jump-scroll");
    }

    /**
     * How many lines away from the edge do we scroll?
     */
    private int getRowInsets() {
        if (useJumpScrolling()) {
            return 0;
        }

        BasicEditorPane editor = getEditorPane();

        return editor.getIntegerProperty("caret-inset-rows");
    }

    /**
     * How many columns away from the edge do we scroll?
     */
    private int getColumnInsets() {
        if (useJumpScrolling()) {
            return 0;
        }

        BasicEditorPane editor = getEditorPane();

        return editor.getIntegerProperty("caret-inset-columns");
    }

    /**
     * Collapses scroll requests made off the event thread: only the newest rectangle is kept and
     * at most one invokeLater is pending. On the event thread the scroll runs at once.
     */
    private class Scroller implements Runnable {
        private Rectangle rect        = null;
        private boolean   isScheduled = false;

        private void adjustVisibility(Rectangle newRect) {
            synchronized (this) {
                rect = newRect;

                if (!isScheduled) {
                    if (SwingUtilities.isEventDispatchThread()) {
                        run();
                    } else {
                        isScheduled = true;
                        SwingUtilities.invokeLater(this);
                    }
                }
            }
        }

        public void run() {
            synchronized (this) {
                // Cleared first so a request arriving after this point schedules another run.
                isScheduled = false;

                BasicEditorPane editor = getEditorPane();

                if (editor != null) {
                    if (useJumpScrolling()) {
                        // Jump scrolling centres the caret rather than scrolling just far enough.
                        editor.ensureVisibleAndCentered(rect);
                    } else {
                        Rectangle insetRect = getCaretInsets(rect);

                        editor.scrollRectToVisible(insetRect);
                    }
                }
            }
        }
    }
}
