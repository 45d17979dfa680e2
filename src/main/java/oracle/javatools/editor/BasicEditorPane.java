package oracle.javatools.editor;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.Autoscroll;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputMethodEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.accessibility.AccessibleContext;
import javax.swing.Action;
import javax.swing.JEditorPane;
import javax.swing.JToolTip;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.plaf.TextUI;
import javax.swing.plaf.basic.BasicTextUI;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.Document;
import javax.swing.text.EditorKit;
import javax.swing.text.Highlighter;
import javax.swing.text.Keymap;
import javax.swing.text.View;
import javax.swing.undo.CompoundEdit;
import javax.swing.undo.UndoableEdit;

import oracle.javatools.buffer.ExpiredTextBufferException;
import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.OffsetMark;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.clipboard.ClipboardStack;
import oracle.javatools.editor.folding.CodeExpansionEvent;
import oracle.javatools.editor.folding.CodeExpansionListener;
import oracle.javatools.editor.folding.CodeFoldingMargin;
import oracle.javatools.editor.highlight.HighlightLayer;
import oracle.javatools.editor.highlight.HighlightRegistry;
import oracle.javatools.editor.keys.KeyHandlerFactory;
import oracle.javatools.editor.keys.MultiKeyHandler;
import oracle.javatools.editor.language.BuiltInStyles;
import oracle.javatools.editor.language.LanguageSupport;
import oracle.javatools.editor.language.StyleRegistry;
import oracle.javatools.editor.plugins.EditorPlugin;
import oracle.javatools.resource.BundleHelper;
import oracle.javatools.ui.Components;
import oracle.javatools.util.Log;
import oracle.javatools.util.WeightedList;

/**
 * BasicEditorPane is the core class in the syntax highlighting editor component.  Its basic
 * function is to allow text editing and display in a manner similar to a JEditorPane or
 * JTextArea, but with some key differences.
 */
public class BasicEditorPane extends JEditorPane implements ActionInvoker, Autoscroll, PropertyChangeListener
{

    /**
     * The default background color for disabled text areas.
     */
    private Color disabledBackgroundColor = UIManager.getColor("TextArea.disabledBackground");
    
    /**
     * volatile so a dispose on one thread is seen by checks on another, such as the finalizer
     * thread.
     */
    private volatile boolean disposed = false;

    /**
     * Clipboard used for cut, copy and paste; null when running headless.
     */
    private static Clipboard clipboard = GraphicsEnvironment.isHeadless() ? null : Toolkit.getDefaultToolkit().getSystemClipboard();
    
    /**
     * A utility method to provide a non-system default clipboard.
     * 
     * @param clip
     *            alternate clipboard
     */
    public static void setClipboard(Clipboard clip)
    {
        // The clipboard is static, so this changes it for every pane.
        clipboard = clip;
    }

    static Clipboard getClipboard()
    {
        return clipboard;
    }
    
    
    @Override
    public void setCaret(Caret c) {
        // Re-setting the same caret would make JTextComponent deinstall and reinstall it.
        if (c == getCaret())
            return;
        super.setCaret(c);
    }
    
    /**
     * Instantiates a new BasicEditorPane object.
     */
    public BasicEditorPane()
    {
        // establish colors and font before other init.
        updateColors();
        // Colors and font come from the style registry and font helper through getProperty, which
        // falls back to the document or global properties because nothing is stored locally yet.
        updateFont();

        // init members
        popupManager = null;
        tooltipProvider = null;
        feedbackManager = null;
        isProtected = false;
        isReadOnly = false;
        // Reads the superclass editable state, which is the starting value for the
        // requested-editable flag.
        isEditable = isEditable();
        beginEditCount = 0;  // nesting depth of edit begins
        beginNavigationCount = 0; // nesting depth on navigation begins.
        editInProgress = null;
        navInProgress = null;
        undoInProgress = false; // true during an undo or redo operation.
        undoHelper = new UndoHelper();
        addFocusListener(undoHelper); // clear merge mechanism on focus push away.
        
        layerList = new ArrayList<HighlightLayer>();

        typedListeners = new ArrayList<CharacterTypedListener>();
        preInvokers = new WeightedList<ActionPreInvoker>();
        if (postInvokers == null)
            postInvokers = new ArrayList<ActionPostInvoker>();

        // The document created by the superclass must be a BasicDocument, or this cast fails.
        BasicDocument document = (BasicDocument)getDocument();  
        document.addPropertyChangeListener(this);

        installKeyboardSupport();

        pluginList = new ArrayList();

        installBuiltInPlugins();

        multiSelectionSupport.install(this);
    }


    /**
     * Sets the languageSupport attribute.
     * 
     * @param fileName
     *            file name to determine language support.
     */
    public void setLanguageSupport(String fileName)
    {
        BasicDocument document = (BasicDocument)getDocument();
        document.setLanguageSupport(fileName);
    }

    /**
     * Gets the languageSupport.
     * 
     * @return the language support instance.
     */
    public LanguageSupport getLanguageSupport()
    {
        return ((BasicDocument)getDocument()).getLanguageSupport();
    }

    /**
     * Begin edit puts a TextBuffer into edit state and signals to begin recording an undo edit in
     * the editor. These methods are used modify the content of a text buffer in a single undo
     * transaction. Clients of this editor must use these methods when modifying the text buffer
     * directly to maintain undo/redo support.
     * 
     * @param editDescriptor
     *            Description of undo edit to follow.
     */
    public void beginEdit(EditDescriptor editDescriptor)
    {
        // increment count and only begin if outer-most pair.
        beginEditCount++;
        // Only the outermost begin puts the buffer into edit state and records the starting caret.
        // Nested begins only count, so any depth of begin/end pairs becomes one undo entry.
        if (beginEditCount == 1) {
            // A navigation session is still open while an edit starts. The count is only reported;
            // it is not reset.
            if (beginNavigationCount > 0)
                System.err.println("Navigation count: "+beginNavigationCount);
            // At depth one no session may exist. A leftover session means an earlier end never
            // ran.
            if (editInProgress != null)
                throw new IllegalStateException("Unexpected beginEdit()");
            BasicDocument document = (BasicDocument)getDocument();
            TextBuffer textBuffer = document.getTextBuffer();
            textBuffer.beginEdit();
            editInProgress = new DocumentEdit();
            editInProgress.recordCaretStart(this, editDescriptor);
        }
    }

    /**
     * Begin an edit that is formatting source produced as a result of another edit.
     * 
     * @param editDescriptor EditDescriptor.
     */
    public void beginFormatEdit(EditDescriptor editDescriptor)
    {
        // increment count and only begin if outer-most pair.
        beginEditCount++;
        if (beginEditCount == 1) {
            if (beginNavigationCount > 0)
                System.err.println("Navigation count: "+beginNavigationCount);
            if (editInProgress != null)
                throw new IllegalStateException("Unexpected beginEdit()");
            // Unlike beginEdit, the text buffer is not put into edit state. The undoable edit
            // comes from the caller through endFormatEdit. Close this session with endFormatEdit,
            // not endEdit, because endEdit calls textBuffer.endEdit without a matching
            // textBuffer.beginEdit.
            editInProgress = new DocumentEdit();
            editInProgress.recordCaretStart(this, editDescriptor);
        }
    }

    /**
     * End the edit session and signal and undo edit capturing and any subsequent edits.
     * 
     * @param mergeIntoPrevious
     *            Signal to attempt to merge with a previous edit and return an undo edit for that
     *            penultimate edit.
     * @param wrappedEdit
     *            The CompoundEdit that has wrapped by this edit.
     */
    public void endEdit(boolean mergeIntoPrevious, UndoableEdit wrappedEdit)
    {
        // Checked before decrementing, so the count never goes below zero.
        if (beginEditCount == 0) {
            throw new IllegalStateException("Unmatched endEdit");
        }
        // decrement count and only end if outer-most pair.
        beginEditCount--;
        if (beginEditCount == 0) {
            if (editInProgress == null)
                throw new IllegalStateException("Unexpected beginEdit()");
            DocumentEdit endingEdit = editInProgress;
            // Cleared before the edit is recorded. If recording throws, the count is zero and no
            // stale session remains, so the next beginEdit can start cleanly.
            editInProgress = null;
            if (mergeIntoPrevious)
                endingEdit.requestForceMerge();
            endingEdit.recordCaretEnd(this);
            BasicDocument document = (BasicDocument)getDocument();
            TextBuffer textBuffer = document.getTextBuffer();
            // The buffer returns the undoable edit collected since textBuffer.beginEdit. It is
            // attached to the session, which also holds the caret start and end.
            UndoableEdit edit = textBuffer.endEdit();
            endingEdit.recordEdit(edit);
            // fire edit wrapped by a CompoundEdit if one exists.
            if ( wrappedEdit != null ) {
                // CompoundEdit undoes in reverse order of addition, so wrappedEdit is undone
                // before the buffer edit and redone after it.
                CompoundEdit compoundEdit = new CompoundEdit();
                compoundEdit.addEdit( endingEdit );
                compoundEdit.addEdit( wrappedEdit );
                compoundEdit.end();
                undoHelper.fireUndoableEditEvent( document, compoundEdit );
            }
            else {
                undoHelper.fireUndoableEditEvent(document, endingEdit);
            }
        }
    }

    /**
     * End an edit session for a formatting edit.
     * 
     * @param mergeIntoPrevious true if edit is merged.
     * @param formattedEdit source formatting edit.
     */
    public void endFormatEdit(boolean mergeIntoPrevious, UndoableEdit formattedEdit)
    {
        if (beginEditCount == 0) {
            throw new IllegalStateException("Unmatched endEdit");
        }
        // decrement count and only end if outer-most pair.
        beginEditCount--;
        if (beginEditCount == 0) {
            if (editInProgress == null)
                throw new IllegalStateException("Unexpected beginEdit()");
            DocumentEdit endingEdit = editInProgress;
            editInProgress = null;
            if (mergeIntoPrevious)
                endingEdit.requestForceMerge();
            endingEdit.recordCaretEnd(this);
            BasicDocument document = (BasicDocument)getDocument();
            // With a null formattedEdit the session is closed and nothing is fired, so no undo
            // entry is created for it.
            if (formattedEdit != null) {
                endingEdit.recordEdit(formattedEdit);
                undoHelper.fireUndoableEditEvent(document, endingEdit);
            }
        }
    }

    /**
     * End an edit session.
     */
    public void endEdit()
    {
        endEdit(false);
    }

    /**
     * End an edit session.
     * 
     * @param mergeIntoPrevious
     *            true if edit is merged and combined into a single undo edit.
     */
    public void endEdit(boolean mergeIntoPrevious)
    {
        endEdit(mergeIntoPrevious, null);
    }

    /**
     * Begin an undoable navigation edit.
     */
    public void beginNavigation()
    {
        // Navigation is not tracked during undo/redo or inside an edit session. endNavigation
        // tests the same conditions, so begin and end must see the same state or the navigation
        // count stays unbalanced.
        if (isUndoInProgress() || (beginEditCount != 0)) {
            // no nav support during undo/redo or edit.
            return;
        }
        // The undo-navigation setting is read globally on every call. Toggling it between a begin
        // and its end leaves the navigation count unbalanced.
        if (isNavigationUndoable()) {
            // increment count and only begin if outer-most pair.
            beginNavigationCount++;
            // Only the outermost navigation records the start caret, so a nested select inside
            // selectAll yields one navigation entry.
            if (beginNavigationCount == 1) {
                if (navInProgress != null)
                    throw new IllegalStateException("Unexpected beginNavigation()");
                navInProgress = new NavigationEdit();
                navInProgress.recordCaretStart(this, navigateDescriptor);
            }
        }
        else {
            // undo navigation disabled so block ends and force new edit.
            undoHelper.clearNextMerge();
        }
    }

    /**
     * End a navigation edit session and store undoable navigation edit.
     */
    public void endNavigation()
    {
        if (isUndoInProgress() || (beginEditCount != 0)) {
            // no nav support during undo/redo or edit.
            return;
        }
        if (isNavigationUndoable()) {
            // decrement count and only end if outer-most pair.
            beginNavigationCount--;
            if (beginNavigationCount == 0) {
                if (navInProgress == null)
                    throw new IllegalStateException("Unexpected endNavigation()");
                NavigationEdit endingEdit = navInProgress;
                navInProgress = null;
                endingEdit.recordCaretEnd(this);
                BasicDocument document = (BasicDocument)getDocument();
                undoHelper.fireUndoableEditEvent(document, endingEdit);
            }
        }
        else {
            // undo navigation disabled so block ends and force new edit.
            undoHelper.clearNextMerge();
        }
    }

    /**
     * Removes any selection by setting the caret to its current position, recorded as a
     * navigation.
     */
    public void unselect()
    {
        beginNavigation();
        try {
            int offset = getCaretPosition();
            // Setting the caret to its own position collapses the mark onto the dot, which drops
            // the selection.
            setCaretPosition(offset);
        }
        finally {
            endNavigation();
        }
    }

    /**
     * Set the caret position centered in the view.
     * 
     * @param position
     *            the position to navigate to.
     */
    public void setCaretPositionCenter(int position)
    {
        Document document = getDocument();
        if (document != null) {
            // ensure correct bounds.
            position = Math.min(position, document.getLength());
            position = Math.max(position, 0);
            ensureVisibleAndCentered(position);
            // Passed as a navigation, so view limits are removed and navigation listeners are
            // notified.
            setCaretPosition(position, true);
        }
    }

    /**
     * Move the carat position to position centered in the view.
     */
    public void moveCaretPositionCenter(int position)
    {
        Components.moveCaretPositionCenter(this, position);
    }

    /**
     * Ensure the caret location is visible in the view.
     */
    public void ensureCaretVisible()
    {
        int position = getCaretPosition();
        ensurePositionVisible(position);
    }

    /**
     * Ensure the position is visible in the viewport, centering it if it has to scroll.
     * 
     * @param position
     *            the position to show.
     */
    public void ensurePositionVisible(int position)
    {
        Document document = getDocument();
        if (document != null) {
            // ensure correct bounds.
            position = Math.min(position, document.getLength());
            position = Math.max(position, 0);
            ensureVisibleAndCentered(position);
        }
    }
   
    /**
     * Wrapper utility to determine if an offset is currently visible.
     * 
     * @param offset
     *            offset position
     * @return true if this offset is currently visible.
     */
    public boolean isOffsetVisible(int offset)
    {
        Rectangle visibleRect = getVisibleRect();
        try {
            Rectangle offsetRect = modelToView(offset);
            boolean visible = true;
            // check against visible bounds
            if ((offsetRect.x < visibleRect.x) || (offsetRect.y < visibleRect.y) ||
                (offsetRect.x + offsetRect.width > visibleRect.x + visibleRect.width) ||
                (offsetRect.y + offsetRect.height > visibleRect.y + visibleRect.height)) {
                return false;
            }
            // if visible X,Y range then check if folded.
            int line = this.getLineFromOffset(offset);
            // A position inside the visible bounds still counts as hidden when its line is folded
            // away.
            if (isLineCollapsed(line)) {
                return false;
            }
            return true;
        }
        catch (BadLocationException e) {
        }
        return false;
    }

    /**
     * Compute the offset at the top left corner of the viewport.
     * 
     * @return first visible offset.
     */
    public int getFirstVisibleOffset()
    {
        Rectangle visibleRect = getVisibleRect();
        int firstOffset = viewToModel(visibleRect.getLocation());
        return firstOffset;
    }

    /**
     * Compute the end offset of the line at the bottom of the viewport.
     * 
     * @return last visible offset.
     */
    public int getLastVisibleOffset()
    {
        Rectangle visibleRect = getVisibleRect();
        Point p = visibleRect.getLocation();
        p.y += visibleRect.height;
        // The point at the bottom edge of the viewport is mapped to a line, and that line's end
        // offset is returned, so a partly visible last line counts in full.
        int lastLineOffset = viewToModel(p);
        int line = getLineFromOffset(lastLineOffset);
        int lastOffset = getLineEndOffset(line);
        return lastOffset;
    }

    /**
     * Cleanup is done through dispose().
     */
    protected void finalize() throws Throwable
    {
        if (!disposed) {
        }
        super.finalize();
    }
    
    /**
     * Dispose of any resources or artifacts created by this BasicEditorPane and clears the weak
     * reference to itself.
     * Optional call and must be explicitly invoked by clients to ensure memory cleanup.
     */
    public void dispose() {
        // Repeated calls do nothing beyond setting the flag again.
        if (! disposed) {
            EmacsAction.removeMark(this);
            
            // Holders of getReference() see null from now on.
            reference.clear();
            // remove this as old focus listener
            if (undoHelper != null) {
                removeFocusListener(undoHelper);
                undoHelper = null;
            }
            
            // remove from parent
            Container parent = getParent();
            if (parent != null) {
                parent.remove(this);
            }
            // deinstall all plugins
            if (pluginList != null) {
                deinstallAllPlugins();
                pluginList = null;
            }
            if (tooltipProvider != null) {
                removeToolTipProvider(tooltipProvider);
            }
            
            // Offset marks live in the document's buffer and would stay there after the pane goes,
            // so they are removed explicitly.
            ((BasicDocument)getDocument()).removePropertyChangeListener(this);
            TextBuffer buffer = ((BasicDocument)getDocument()).getTextBuffer();
            if (limitStartOff != null) {
                buffer.removeOffsetMark(limitStartOff);
            }
            if (limitEndOff != null) {
                buffer.removeOffsetMark(limitEndOff);
            }
            // Detaches from the folding margin so fold events no longer reach this pane.
            codeExpansionL.listenTo(null);
            
            removeAllHighlights();
            layerList.clear();
        
            deinstallKeyboardSupport();
            if (properties != null) {
                properties = null;
            }
            Caret caret = getCaret();
            if (caret != null) {
                if (caret instanceof BasicCaret) {
                    ((BasicCaret)caret).deinstall(this);
                }
            }
            if (multiSelectionSupport != null) {
                multiSelectionSupport.deinstall();
            }
            multiSelectionSupport = null;
        }
        // After this, pluginList, properties, undoHelper and multiSelectionSupport may be null.
        // Methods that depend on them are not guarded, apart from the tooltip and plugin removal
        // paths.
        disposed = true;
    }

    /**
     * Are we disposed already or not.
     * 
     * @return true if disposed.
     */
    public boolean isDisposed() {
        return disposed;
    }
    
    /**
     * Determine if the pane is disabled or otherwise protected from accidental or improper edits.
     * 
     * @return true if this pane is protected against accidental or improper edits.
     */
    public boolean isProtected()
    {
        return isProtected;
    }

    /**
     * Set if this edit pane is protected against accidental or improper edits. Same as setEnabled,
     * but does not affect painting.
     * 
     * @param makeProtected
     *            new value of protected flag.
     */
    public void setProtected(boolean makeProtected)
    {
        isProtected = makeProtected;
        updateEditable();
    }

    /**
     * Reports whether cut/copy events should have line granularity. The cut-copy-line property
     * allows an action event granularity to work with/on a full line segment.
     * 
     * @return true this pane supports line granularity if an offset selection is not made.
     */
    protected boolean isCutCopyLineEnabled()
    {
        return getBooleanProperty("cut-copy-line");
    }

    /**
     * Can cut from pane. When an empty selection is made the caret can support cutting the current
     * line.
     * 
     * @return true if cut supported for pane.
     */
    public boolean canCut()
    {
        // Cut also needs copy to be possible, so with cut-copy-line on it is allowed even without
        // a selection.
        boolean canCut = canCopy() && isEditable() && isEnabled();
        return canCut;
    }

    /**
     * Can copy from pane. When an empty selection is made the caret can support copying the current
     * line.
     * 
     * @return true if copy supported for pane.
     */
    public boolean canCopy()
    {
        // With cut-copy-line on this is true even for an empty document.
        boolean canCopy = isCutCopyLineEnabled() || hasSelection();
        return canCopy;
    }

    /**
     * Can paste to pane. Pasting to pane, requires the clipboard contents are valid
     * 
     * @return true if paste supported for pane.
     */
    public boolean canPaste()
    {
        if (isEditable() && isValidClipboardContent())
            return true;
        return false;
    }

    /**
     * Determines whether the contents of the clipboard is valid for the editor.
     * <p>
     * For large selections it may be computationally intensive to test for content and, if not
     * needed, can be disabled with the editor property "check-clipboard-for-paste".
     * 
     * @return true if the clipboard does not need to be checked or if it is and contains a String.
     * In all other cases returns false.
     */
    public boolean isValidClipboardContent()
    {
        EditorProperties properties = EditorProperties.getProperties();
        boolean expensiveCheck = properties.getBooleanProperty("check-clipboard-for-paste");
        if (!expensiveCheck)
            return true;

        // The clipboard is null when headless, so this line needs a clipboard to be set whenever
        // the check is enabled.
        Transferable clipContents = clipboard.getContents(this);
        if (clipContents != null) {
            // if clipboard contents support stringflavor then take their word for it
            if (clipContents.isDataFlavorSupported(DataFlavor.stringFlavor)) {
                return true;
            }
            // otherwise get the data for the flavor and see what we get
            try {
                // Reached only when the string flavor is not advertised. getTransferData then
                // normally throws UnsupportedFlavorException, which the catch turns into false.
                Object data = clipContents.getTransferData(DataFlavor.stringFlavor);
                String stringData = (String)data;
                if (stringData != null && stringData.length() > 0) {
                    return true;
                }               
                return false;
            }
            catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Determine if this pane has an active selection.
     * 
     * @return true if the pane has a selection, otherwise false
     */
    public boolean hasSelection()
    {
        return getSelectionStart() != getSelectionEnd();
    }

    /**
     * Get the font helper used by this pane.
     * 
     * @return FontHelper instance .
     */
    public FontHelper getFontHelper()
    {
        return (FontHelper)getProperty("font-helper");
    }

    /**
     * Set the base font and size for this editor.
     * 
     * @param fontFamily
     *            base font family
     * @param fontSize
     *            font size.
     */
    public void setBaseFont(String fontFamily, int fontSize)
    {
        FontHelper fontHelper = new FontHelper(fontFamily, fontSize);
        setFontHelper(fontHelper);
        updateFont();
        Font baseFont = fontHelper.getBaseFont();
        putProperty("editor-font", baseFont);
    }

    /**
     * Return the style registry for this pane.
     * 
     * @return the style registry or null.
     */
    public StyleRegistry getStyleRegistry()
    {
        return (StyleRegistry)getProperty("style-registry");
    }
    
    /**
     * set the StyleRegistry for this BasicEditorPane
     */
    public void setStyleRegistry(StyleRegistry registry) {
        putProperty("style-registry", registry);
    }


    /**
     * set the highlight registry for this editor pane
     * @param registry
     */
    public void setHighlightRegistry( HighlightRegistry registry )
    {
        putProperty( "highlight-registry", registry );
    }

    /**
     * return the HiglightRegistry
     * @return HighlightRegistry
     */
    public HighlightRegistry getHighlightRegistry(  )
    {
        return (HighlightRegistry) getProperty( "highlight-registry" );
    }
    
    /**
     * Goto line. Moves the insertion point to col on lineNumber. Selects and jumps to the position
     * centered in the view.
     * 
     * @param lineNumber
     *            line number to show
     * @param col
     *            column on line.
     * @param highlightLine
     *            true to highlight line.
     * @return false if the line number was out of bounds.
     */
    public boolean gotoLine(int lineNumber, int col, boolean highlightLine)
    {
        // bound check and use end of line when out of bounds.
        BasicDocument document = (BasicDocument)getDocument();
        LineMap lineMap = document.getLineMap();
        int numberLines = lineMap.getLineCount();
        boolean valid = true;
        // Callers pass 1-based line numbers. The line map is 0-based.
        --lineNumber;
        if ((lineNumber < 0) || (lineNumber >= numberLines)) {
            // Out-of-range lines are clamped and reported as invalid. Example: 12 lines,
            // lineNumber 20 becomes index 19, is clamped to 11, and false is returned.
            lineNumber = (lineNumber < 0) ? 0 : numberLines - 1;
            valid = false;
        }
        // line valid, set position and focus
        int lineStart = lineMap.getLineStartOffset(lineNumber);
        int lineEnd = lineMap.getLineEndOffset(lineNumber);
        // The column is clamped to the line end. Example: line start 40, line end 52, col 30 gives
        // 52, not 70.
        int caretOffset = Math.min(lineEnd, lineStart + col);
        if (highlightLine) {
            // The caret goes to the end, then the selection extends back to the start, so the
            // whole line is selected with the caret at its start.
            setCaretPositionCenter(lineEnd);
            moveCaretPositionCenter(lineStart);
            getCaret().setSelectionVisible(true);
        }
        else {
            setCaretPositionCenter(caretOffset);
        }
        requestFocus();
        return valid;
    }

    /**
     * Fonts are managed through the font helper; this call is ignored.
     */
    public void setFont(Font font)
    {
    }

    /**
     * Set the editable property.
     */
    public void setEditable(boolean editable)
    {
        isEditable = editable;
        updateEditable();
    }

    /**
     * the editor kit used to support highlighting, language styles etc. and the basic file
     * streamers.
     */
    protected EditorKit createDefaultEditorKit()
    {
        return new BasicEditorKit();
    }

    /**
     * The editor UI is determined by the editor used.
     */
    public void updateUI()
    {
        TextUI currentUI = this.getUI();
        if ((currentUI == null) || !(currentUI instanceof BasicEditorUI)) {
            setUI(BasicEditorUI.createUI(this));
            invalidate();
        }
    }

    /**
     * Get access to the text buffer for this pane.
     * 
     * @return The TextBuffer that holds the source for this document.
     */
    public TextBuffer getTextBuffer()
    {
        return ((BasicDocument)getDocument()).getTextBuffer();
    }

    /**
     * Set the document model for this pan.  The document model should
     * be non-null and of type BasicDocument.
     * 
     * @param doc The document to use for this pane.
     */
    public void setDocument(Document doc)
    {
        // anything passed in must be a BasicDocument
        assert (doc instanceof BasicDocument);
        // store state and reset any caret and selection.
        setCaretPosition(0);
        // The caret is reset before the switch so no offset from the old document is applied to
        // the new one.
        EmacsAction.removeMark(this);
        removeAllHighlights();
        Document old = getDocument();
        // Listeners move from the old to the new document only after the superclass has switched.
        super.setDocument(doc);
        // remove all notification from old document
        if (old != null) {
            BasicDocument oldDocument = (BasicDocument)old;
            oldDocument.removePropertyChangeListener(this);
        }
        // listen for notification on the new one and ensure editable flag is correct.
        if (doc != null) {
            BasicDocument newDocument = (BasicDocument)doc;
            newDocument.addPropertyChangeListener(this);
            TextBuffer textBuffer = newDocument.getTextBuffer();
            // Read-only state comes from the new document's buffer and feeds the editable flag.
            isReadOnly = textBuffer.isReadOnly();
            updateEditable();
        }
        // Try to reset scrolling to top when loading a document
        scrollRectToVisible(new Rectangle(0, 0, 0, 0));
        
    }

    /**
     * Retrieves the selected text from the text represented by this Document.
     * 
     * @return Returns the selected text contained in the document.
     */
    public String getSelectedText()
    {
        if (getCaret() instanceof BasicCaret) {
            return ((BasicCaret)getCaret()).getEditorSelection().getSelectedText();
        }
        return super.getSelectedText();
    }

    protected void setClipboardContents(String contentText) {
        // The current clipboard content is saved onto the clipboard stack before it is replaced.
        ClipboardStack.pushCurrentClipboard();
        StringSelection contents = new StringSelection(contentText);
        // The system clipboard throws IllegalStateException while another holder has it. Up to 5
        // tries are made with a 50 ms sleep after each, about 250 ms in the worst case. After that
        // the cut or copy silently leaves the clipboard unchanged.
        for (int i = 0; i < 5; i++) {
            try {
                clipboard.setContents(contents, null);
                return;
            }
            catch (IllegalStateException e) {
                // fall through and try again.
            }
            try {
                Thread.sleep(50);
            }
            catch (InterruptedException e) {
            }
        }
        // Too many internal error attempts.  
        // just ignore this operation, cut or copy was not successful.
    }
    
    /**
     * The "cut" operation removes the selected region in the text and transfers the contents to a
     * system clipboard. When cut-copy-line property is true, and no text is selected the current
     * line is cut. If a selected region exists, that is cut.
     */
    public void cut()
    {
        if (!isEditable() || !isEnabled()) {
            getToolkit().beep();
            return;
        
        }
        BasicDocument document = (BasicDocument)getDocument();
        beginEdit(cutDescriptor);
        try {
            int start = getSelectionStart();
            int end = getSelectionEnd();
            // With no selection and cut-copy-line on, the range spans the caret's line from its
            // start offset to its end offset.
            if ((start == end) && isCutCopyLineEnabled()) {
                int offset = getCaretPosition();
                int currentLine = getLineFromOffset(offset);
                start = getLineStartOffset(currentLine);
                end = getLineEndOffset(currentLine);
            }
            // An empty range, such as an empty line or no selection with cut-copy-line off, puts
            // nothing on the clipboard.
            if (start != end) {
                // copy/cut the selection
                String data = document.getText(start, end - start);
                setClipboardContents(data);
                document.remove(start, end - start);
            }
            // Add support for multi-select(s).
            for (MultiSelectionSupport.MultiSelection sel : getMultiSelectionSupport().getMultiSelections()) {
                // Multi-selection text is removed but not put on the clipboard. Only the primary
                // range is copied. All removals share one undo entry.
                start = sel.getStart();
                end = sel.getEnd();
                if ((start == end) && isCutCopyLineEnabled()) {
                    int offset = sel.getDot();
                    int currentLine = getLineFromOffset(offset);
                    start = getLineStartOffset(currentLine);
                    end = getLineEndOffset(currentLine);
                }
                if (start != end) {
                    document.remove(start, end - start);
                }
            }
        }
        catch (BadLocationException e) {
        }
        finally {
            endEdit();
        }       
    }

    /**
     * The "copy" operation copies the selected region in the text to the system clipboard. When
     * cut-copy-line property is true, and no text is selected the current line is copied and
     * selected.
     */
    public void copy()
    {
        BasicDocument document = (BasicDocument)getDocument();
        // The read lock keeps the selection offsets and text consistent while the text is read.
        document.readLock();
        try {
            int start = getSelectionStart();
            int end = getSelectionEnd();
            //determine if already had selection.
            boolean alreadyHasSelection = start != end;
            // if no seletion, copy entire line if copy-line-action is active.
            if ((start == end) && isCutCopyLineEnabled()) {
                int offset = getCaretPosition();
                LineMap lineMap = document.getLineMap();
                int currentLine = lineMap.getLineFromOffset(offset);
                start = lineMap.getLineStartOffset(currentLine);
                end = lineMap.getLineEndOffset(currentLine);
            }
            // don't do anything if in-valid range
            if (start != end) {
                String data = document.getText(start, end - start);
                setClipboardContents(data);
                // With no prior selection, the copied line is selected so the copy is visible and
                // the caret ends at the line start.
                if (!alreadyHasSelection) {
                    //set selection so operation can be logically undone.
                    setCaretPosition(end);
                    moveCaretPosition(start);
                }
            }
        }
        catch (BadLocationException e) {
        }
        finally {
            document.readUnlock();
        }
    }

    /**
     * The "paste" operation puts contents on the system clipboard into the selected or
     * caret position.
     */
    public void paste()
    {
        Toolkit toolkit = getToolkit();
        if (this.isEnabled())
            pasteFromClipboard(toolkit, clipboard);
        else
            toolkit.beep();
    }
    
    /**
     * Duplicate (copy and paste) the selection into the next character.
     */
    public void duplicateSelection() {
        BasicCaret caret = (BasicCaret)getCaret();
        caret.getEditorSelection().duplicate();        
    }    

    /**
     * Pull contents off the clipboard and replace the selection and any multi selections.
     * 
     * @param toolkit
     *            toolkit instance for error handling.
     * @param clipboard
     *            clipboard instance.
     */
    protected void pasteFromClipboard(Toolkit toolkit, Clipboard clipboard)
    {
        try {
            if ((clipboard != null) && this.isEnabled()) {
                Transferable transferable = clipboard.getContents(this);
                if (transferable != null) {
                    String stringData = null;
                    Object data = transferable.getTransferData(DataFlavor.stringFlavor);
                    stringData = (String)data;
                    // makeEditable may turn a read-only pane editable. Empty or non-string
                    // clipboard content pastes nothing.
                    if ((stringData != null) && (stringData.length() > 0) && makeEditable()) {
                        beginEdit(pasteDescriptor);
                        try {
                        // The superclass call skips this class's editable check and beep, and runs
                        // inside the paste edit session already opened.
                        super.replaceSelection(stringData);
                        List<Selection> sels = multiSelectionSupport.getSelections();
                        // Walks from last to first so an edit at one selection leaves the offsets
                        // of the selections before it unchanged, given the list runs in document
                        // order.
                        for (int i = sels.size() - 1; i >= 0; i--) {
                            Selection sel = sels.get(i);
                            int s = sel.getStart();
                            int e = sel.getEnd();
                            if (s != e) {
                                getDocument().remove(s, e - s);
                            }
                            if ((stringData != null) && (stringData.length() > 0)) {
                                getDocument().insertString(s, stringData, null);
                            }
                        }
                        }
                        finally {
                            endEdit();
                        }
                    }
                }
            }
        }
        catch (Exception e) {
            toolkit.beep();
        }
    }

    /**
     * Replace all contents. Text area subclass extracts the data and uses replace selection. This
     * is simpler and better handled at the buffer level.
     * 
     * @param text
     *            The new text for the document.
     */
    public void setText(String text)
    {
        // bail if we are not editable or enabled
        if (!isEditable() || !isEnabled())
            return;

        beginEdit(replaceDescriptor);
        try {
            Document document = getDocument();
            int docLength = document.getLength();
            if (docLength > 0) {
                // Remove and insert share one edit session, so replacing the whole text is a
                // single undo step. Unlike replaceSelection, a non-editable pane returns without a
                // beep.
                document.remove(0, docLength);
            }
            if ((text != null) && (text.length() > 0)) {
                document.insertString(0, text, null);
            }
        }
        catch (BadLocationException e) {
        }
        finally {
            endEdit();
        }
    }

    /**
     * Replace the selection with the parameter, merging the edit into the previous edit where
     * possible.
     * 
     * @param content
     *            New text to replace selection.
     */
    public void mergeReplaceSelection(String content)
    {
        // bail if we are not editable or enabled
        if (isEditable() && isEnabled()) {
            beginEdit(replaceDescriptor);
            super.replaceSelection(content);
            // true forces this replacement to merge into the previous undo entry.
            endEdit(true);
        }
        else {
            getToolkit().beep();
        }
    }

    /**
     * Replace the selection with the parameter.
     * 
     * @param content
     *            New text to replace selection.
     */
    public void replaceSelection(String content)
    {
        // bail if we are not editable or enabled
        if (isEditable() && isEnabled()) {
            beginEdit(replaceDescriptor);
            super.replaceSelection(content);
            endEdit();
        }
        else {
            getToolkit().beep();
        }
    }

    /**
     * Selects all the text in the JTextComponent's underlying document.
     */
    public void selectAll()
    {
        Document document = getDocument();
        if (document != null) {
            beginNavigation();
            try {
                if (getCaret() instanceof BasicCaret) {
                    BasicCaret bCarat = (BasicCaret)getCaret();
                    bCarat.getEditorSelection().selectAll();
                    bCarat.updateHighlight(); // refresh screen.
                }
                else {
                    super.selectAll();
                }
            }
            finally {
                endNavigation();
            }
        }
    }

    /**
     * Selects the text found between the specified start and end locations.
     * 
     * @param selectionStart
     *            the start position for the selection &gt;= 0
     * @param selectionEnd
     *            the end position for the selection &lt;= length()
     */
    public void select(int selectionStart, int selectionEnd)
    {
        beginNavigation();
        try {
            super.select(selectionStart, selectionEnd);
        }
        finally {
            endNavigation();
        }
    }

    /**
     * Highlighting is handled by highlight layers; no Swing highlighter is used.
     */
    public Highlighter getHighlighter()
    {
        return null;
    }

    /**
     * Highlighting is handled by highlight layers; this call is ignored.
     */
    public void setHighlighter(Highlighter h)
    {
    }

    /**
     * Gets the background color used when the pane is disabled.
     * 
     * @return background color used when the pane is disabled.
     */
    public Color getDisabledBackgroundColor()
    {
        return disabledBackgroundColor;
    }

    /**
     * Sets the background color used when the pane is disabled.
     * 
     * @param c
     *            the new value
     */
    public void setDisabledBackgroundColor(Color c)
    {
        Color old = disabledBackgroundColor;
        disabledBackgroundColor = c;
        firePropertyChange("disabledBackgroundColor", old, disabledBackgroundColor);

        if (!this.isEnabled()) {
            // no downstream event from Component class when setting fallback colors. Manually
            // request repaint
            repaint();
        }
    }

    /**
     * tooltip text is moved to tooltip controller.
     * 
     * @param text
     *            tooltip text
     */
    public void setToolTipText(String text)
    {
    }

    /**
     * tooltip text is moved to tooltip controller.
     * 
     * @return tooltip text
     */
    public String getToolTipText()
    {
        return null;
    }

    /**
     * Creates the editor specific tooltip.
     * 
     * @return Custom tooltip object.
     */
    public JToolTip createToolTip()
    {
        BasicEditorToolTip tip = new BasicEditorToolTip();
        tip.setComponent(this);
        return tip;
    }

    /**
     * Get the string to be used as tooltip, as supplied by the tooltip provider.
     * 
     * @param event
     *            the event that characterizes the position
     * @return the tooltip
     */
    public String getToolTipText(MouseEvent event)
    {
        if (tooltipProvider != null && ! disposed) {
            // find offset for this event
            Point point = new Point(event.getX(), event.getY());
            int offset = -1;
            try {
                // viewToModel can throw NullPointerException on a newly created editor. That case
                // yields no tooltip.
                offset = this.getUI().viewToModel(this, point);
            }
            catch (NullPointerException npe) {
                // NPE seen when editor has just been created, this avoids
                // exception and no tooltip output.
                return null;
            }
            // A negative offset means no model position and yields no tooltip.
            if (offset >= 0) {
                String tooltip = tooltipProvider.getToolTipText(this, event, offset);
                return tooltip;
            }
        }
        return null;
    }

    /**
     * Components that display logical rows or columns should compute the scroll increment that will
     * completely expose one new row or column, depending on the value of orientation.
     * <p>
     * Scrolling containers, like JScrollPane, will use this method each time the user requests a
     * unit scroll.
     * 
     * @param visibleRect
     *            view area visible within the viewport
     * @param orientation
     *            either SwingConstants.VERTICAL or SwingConstants.HORIZONTAL
     * @param direction
     *            less than zero to scroll up/left, greater than zero for down/right
     * @return "unit" increment for scrolling in the specified direction. This value should always
     * be positive.
     * @see JScrollBar#setUnitIncrement
     * @see javax.swing.SwingConstants.HORIZONTAL
     */
    public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction)
    {

        Font font = getFont();
        FontMetrics metrics = getFontMetrics(font);
        int scrollInterval;

        /*
         * Use width/height divided by some number instead of the font size.
         */
        int unitSize;
        switch (orientation) {
            case SwingConstants.HORIZONTAL:
                // A horizontal unit is about 1/16 of the view width, rounded down to whole
                // characters. Example: width 800 gives 50, 'm' width 8 gives 6 units, so 48 px.
                scrollInterval = visibleRect.width >> 4;
                /*
                 * Use the width of a single character as the column size.
                 */
                unitSize = metrics.charWidth('m');
                break;

            case SwingConstants.VERTICAL:
                // Example: height 600 >> 4 gives 37, line height 15 gives 2 lines, so 30 px.
                scrollInterval = visibleRect.height >> 4;
                unitSize = metrics.getHeight();

                break;

            default:
                throw new IllegalArgumentException("Invalid orientation: " + orientation);
        }
        // A zero-width font would divide by zero below, so a 1 px step is used.
        if (unitSize == 0)
            return 1;
        else {
            // At least one unit, so a very narrow view still scrolls one character or line.
            int scrollUnits = Math.max(1, scrollInterval / unitSize);
            return unitSize * scrollUnits;
        }
    }

    /**
     * Components that display logical rows or columns should compute the scroll increment that will
     * completely expose one block of rows or columns, depending on the value of orientation.
     * <p>
     * Scrolling containers, like JScrollPane, will use this method each time the user requests a
     * block scroll.
     * 
     * @param visibleRect
     *            view area visible within the viewport
     * @param orientation
     *            either SwingConstants.VERTICAL or SwingConstants.HORIZONTAL
     * @param direction
     *            less than zero to scroll up/left, greater than zero for down/right
     * @return "block" increment for scrolling in the specified direction; always positive
     * @see #getScrollableUnitIncrement
     * @see javax.swing.SwingConstants.HORIZONTAL
     * @see JScrollBar#setBlockIncrement
     */
    public int getScrollableBlockIncrement(Rectangle visibleRect, int orientation, int direction)
    {

        Font font = getFont();
        FontMetrics metrics = getFontMetrics(font);

        switch (orientation) {
            case SwingConstants.HORIZONTAL:

                int fontWidth = metrics.charWidth('m');
                if (fontWidth == 0) {
                    // Fallback width avoids division by zero below.
                    fontWidth = 16;
                }
                // Rounds down to whole columns. Example: width 805, 'm' width 8 gives 100 columns,
                // so 800 px.
                int visibleColumns = visibleRect.width / fontWidth;
                return fontWidth * visibleColumns;

            case SwingConstants.VERTICAL:

                int fontHeight = metrics.getHeight();
                int visibleRows = visibleRect.height / fontHeight;

                return fontHeight * visibleRows;
            default:
                throw new IllegalArgumentException("Invalid orientation: " + orientation);
        }
    }

    /**
     * Sets the caret position, clamped to the document bounds.
     */
    public void setCaretPosition(int position)
    {
        setCaretPosition(position, false);
    }
    
    public void setCaretPosition(int position, boolean isNavigation) {
        if (isNavigation) {
            // Navigation to a caret position lifts any restricted edit range before the caret
            // moves.
            removeViewLimits();
        }
        Document document = getDocument();
        if (document != null) {
            // ensure correct bounds.
            position = Math.min(position, document.getLength());
            position = Math.max(position, 0);
            super.setCaretPosition(position);
        }
        if (isNavigation) {
            // Listeners get the clamped position actually applied, not the requested one.
            fireNavigationEvent(getCaretPosition());
        }
    }

    private void removeViewLimits() {
        removeValidOffsetStart();
        removeValidOffsetEnd();
    }
    /**
     * Remove text, only allowed between the start and end offsets.
     */
    public void remove(int offs, int len) throws BadLocationException {
        // Edits are checked against the current mark offsets, which move with text changes. A mark
        // offset of -1 disables its check.
        if (limitStartOff != null) {
            int i = limitStartOff.getOffset();
            if (i > -1 && offs < i)
                throw new BadLocationException("Attempt to edit before view start offset", offs);
        }
        if (limitEndOff != null) {
            int i = limitEndOff.getOffset();
            // A remove may end exactly at the end mark. Example: limits 10..50, remove(45, 5)
            // passes, remove(45, 10) is rejected because 55 > 50.
            if (i > -1 && offs + len > i)
                throw new BadLocationException("Attempt to edit after view end offset", offs + len);
        }
        getDocument().remove(offs, len);
    }

    /**
     * Insert text, only allowed between the start and end offsets.
     */
    public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
        if (limitStartOff != null) {
            int i = limitStartOff.getOffset();
            if (i > -1 && offs < i)
                throw new BadLocationException("Attempt to edit before view start offset", offs);
        }
        if (limitEndOff != null) {
            int i = limitEndOff.getOffset();
            // An insert exactly at the end mark is allowed. Only offsets past it are rejected.
            if (i > -1 && offs > i)
                throw new BadLocationException("Attempt to edit after view end offset", offs);
        }
        getDocument().insertString(offs, str, a);
    }
    
    /**
     * Moves the caret position to newPosition. This modifies the selection.
     */
    public void moveCaretPosition(int position)
    {
        Document document = getDocument();
        if (document != null) {
            // ensure correct bounds.
            position = Math.min(position, document.getLength());
            position = Math.max(position, 0);
            super.moveCaretPosition(position);
        }
    }

    /**
     * Components that wish to support drag-scrolling via Autoscroll should return insets
     * representing the area sensitive to autoscrolling.
     * 
     * @return a new Inset object specifying the area that is sensitive to autoscrolling. That is,
     * if the dragged object is over the specified inset then autoscrolling should occur
     */
    public Insets getAutoscrollInsets()
    {
        Rectangle visibleRect = new Rectangle();
        computeVisibleRect(visibleRect);
        int horizontal = getScrollableUnitIncrement(visibleRect, SwingConstants.HORIZONTAL, 1);
        int vertical = getScrollableUnitIncrement(visibleRect, SwingConstants.VERTICAL, 1);
        // Insets are measured from the component edges, so each band is the hidden part plus one
        // unit. Example: viewport y 300, vertical unit 30 gives a top inset of 330, a 30 px band
        // at the top of the visible area.
        int topInset = visibleRect.y + vertical;
        int leftInset = visibleRect.x + horizontal;
        int rightInset = getWidth() - visibleRect.width - visibleRect.x + horizontal;
        int bottomInset = getHeight() - visibleRect.height - visibleRect.y + vertical;
        Insets scrollInsets = new Insets(topInset, leftInset, bottomInset, rightInset);
        return scrollInsets;
    }

    /**
     * This method is periodically invoked by the autoscroll handler. It scrolls the component
     * one step in the direction of the cursor location.
     * 
     * @param location
     *            the current location of the cursor
     */
    public void autoscroll(Point location)
    {
        Rectangle visibleRect = new Rectangle();
        computeVisibleRect(visibleRect);
        int horizontal = getScrollableUnitIncrement(visibleRect, SwingConstants.HORIZONTAL, 1);
        int vertical = getScrollableUnitIncrement(visibleRect, SwingConstants.VERTICAL, 1);
        Insets scrollInsets = getAutoscrollInsets();
        // scroll horizontally
        if (location.x < scrollInsets.left) {
            visibleRect.x -= horizontal;
        }
        int rightX = getWidth() - scrollInsets.right;
        if (location.x > rightX) {
            visibleRect.x += horizontal;
        }
        // scroll vertically
        if (location.y < scrollInsets.top) {
            visibleRect.y -= vertical;
        }
        int bottomY = getHeight() - scrollInsets.bottom;
        if (location.y > bottomY) {
            visibleRect.y += vertical;
        }
        validateVisibleRect(visibleRect);
        scrollRectToVisible(visibleRect);
    }
    
    /**
     * Ensure rectangle values are valid.
     * 
     * @param visibleRect
     */
    protected void validateVisibleRect(Rectangle visibleRect) {
        // ensure values are within bounds
        visibleRect.x = Math.max(0, visibleRect.x);
        visibleRect.y = Math.max(0, visibleRect.y);
        
        int editorWidth = getWidth();
        if (visibleRect.x + visibleRect.width > editorWidth) {
            visibleRect.x = editorWidth - visibleRect.width;
        }
        int editorHeight = getHeight();
        if (visibleRect.y + visibleRect.height > editorHeight) {
            visibleRect.y = editorHeight - visibleRect.height;
        }
    }
    
    /**
     * Fetches the named property.  If not set locally the property look-up chain
     * continues to the document, or to the editor properties singleton when there is no document.
     * 
     * @param key
     *            the property name.
     * @return the property object.
     */
    public final synchronized Object getProperty(String key)
    {
        // First look in our own properties
        Object value = null;
        // properties is created lazily and set to null on dispose, so a null map means nothing is
        // stored locally.
        if (properties != null) {
            value = properties.get(key);
        }
        if (value == null) {
            // Nope, not found in ourselves, try the document
            Document document = getDocument();
            if (document != null) {
                // Once a document exists, a key it lacks yields null. The global properties are
                // consulted only when there is no document at all.
                value = document.getProperty(key);
            }
            else {
                // No document either, look in the global properties
                value = EditorProperties.getProperties().getProperty(key);
            }
        }
        return value;
    }

    /**
     * Stores an object locally in the view pane, replacing any previous value for the key.
     * 
     * @param key
     *            The property key.
     * @param value
     *            The property value.
     */
    public final synchronized void putProperty(String key, Object value)
    {
        // the hash map is not instantiated until needed.
        if (properties == null) {
            // A key stored with a null value still counts as unset for getProperty, which treats
            // null as "not found".
            properties = new HashMap(5);
        }
        if (key.equals("code-folding-margin")) {
            CodeFoldingMargin codeFoldingMargin = (CodeFoldingMargin)value;
            // Switches the code-expansion listener to the new margin, so fold changes re-anchor
            // the view limits.
            codeExpansionL.listenTo(codeFoldingMargin);
        }
        // PropertyChangeSupport does not fire when old and new values are equal and non-null.
        Object oldValue = properties.put(key, value);
        firePropertyChange(key, oldValue, value);
    }

    /**
     * Retrieve a property associated with the provided key as a boolean. If the property is not
     * found this will return false.
     * 
     * @param key
     *            the property key
     * @return true if the value and key exist and the value is boolean and true. Otherwise false.
     */
    public synchronized boolean getBooleanProperty(String key)
    {
        // A non-Boolean value under this key throws ClassCastException rather than returning
        // false.
        Boolean boolValue = (Boolean)getProperty(key);
        if (boolValue == null)
            return false;
        return boolValue.booleanValue();
    }

    /**
     * Set a property associated with the provided key as a boolean. Retrieval can use
     * getBooleanProperty.
     * 
     * @param key
     *            base key name.
     * @param value
     *            value to put in boolean format at this key.
     */
    public synchronized void putBooleanProperty(String key, boolean value)
    {
        Boolean boolValue = value ? Boolean.TRUE : Boolean.FALSE;
        putProperty(key, boolValue);
    }

    /**
     * Retrieve a property associated with the provided key as an integer. The property must be
     * set.
     * 
     * @param key
     *            the property key
     * @return the integer value.
     */
    public synchronized int getIntegerProperty(String key)
    {
        Integer intValue = (Integer)getProperty(key);
        // An unset key throws NullPointerException here, and a non-Integer value throws
        // ClassCastException.
        return intValue.intValue();
    }

    /**
     * Set a property associated with the provided key as an integer. Retrieval can use
     * getIntegerProperty.
     * 
     * @param key
     *            base key name.
     * @param value
     *            Set the value of the property to this integer value.
     */
    public synchronized void putIntegerProperty(String key, int value)
    {
        Integer intValue = value;
        putProperty(key, intValue);
    }

    /**
     * Invoked when a property of the document has been modified. Handled on the event dispatch
     * thread and forwarded to listeners of this pane.
     */
    public void propertyChange(final PropertyChangeEvent event)
    {
        // Document property changes may arrive on any thread. They are re-posted so all handling
        // below runs on the event dispatch thread.
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        BasicEditorPane.this.propertyChange(event);
                    }
                    
                });
            return;
        }
        String propertyName = event.getPropertyName();
        // for each property change, remove set locally.
        synchronized (this) {
            // A local value for the changed key is dropped so getProperty falls through to the
            // document's new value.
            if (properties != null) {
                properties.remove(propertyName);
            }
        }
        try {
            if (propertyName.equals("selected-handler")) {
                deinstallKeyboardSupport();
                installKeyboardSupport();
            }
            else if (propertyName.equals("read-only-mode")) {
                Boolean readOnlyMode = (Boolean)event.getNewValue();
                isReadOnly = readOnlyMode.booleanValue();
                updateEditable();
            }
            else if (propertyName.equals("editor-font")) {
                // A null local font helper makes getProperty fall through to the document or
                // global helper, so the font follows the new editor font.
                setFontHelper(null);
                updateFont();
            }
            else if (propertyName.equals("code-folding-margin")) {
                CodeFoldingMargin codeFoldingMargin = (CodeFoldingMargin)event.getNewValue();
                codeExpansionL.listenTo(codeFoldingMargin);
            }
            else if (propertyName.equals("show-whitespace-chars")) {
                // force repaint.
                this.repaint();
            }
            // Document property changes are re-fired as this pane's own changes. This is how
            // plugins, which listen on the pane, learn of them.
            firePropertyChange(event.getPropertyName(), event.getOldValue(), event.getNewValue());
        } catch (ExpiredTextBufferException e) {
            // Simply return, since, we're shutting down.
            return;
        }
    }

    //**************** routines to expose the line map ************************
    /**
     * Get number of lines that currently exist.
     * 
     * @return total number of lines.
     */
    public int getLineCount()
    {
        BasicDocument document = (BasicDocument)getDocument();
        return document.getLineCount();
    }

    /**
     * Get the line number from an offset.
     * 
     * @param offset
     *            the offset value, some position in the linemap including the head or tail.
     * @return the 0 relative line number.
     */
    public int getLineFromOffset(int offset)
    {
        BasicDocument document = (BasicDocument)getDocument();
        return document.getLineFromOffset(offset);
    }

    /**
     * Gets the lineStartOffset from a lineNumber.  Bounds issues are handled by base methods.
     * @param line document relative line number
     * @return the line start offset, 0 based for line 0.
     */
    public int getLineStartOffset(int line)
    {
        BasicDocument document = (BasicDocument)getDocument();
        return document.getLineStartOffset(line);
    }

    /**
     * Get the line termination offset for a given line number.
     * 
     * @param line
     *            number in linemap
     * @return line offset for this line.
     */
    public int getLineEndOffset(int line)
    {
        BasicDocument document = (BasicDocument)getDocument();
        return document.getLineEndOffset(line);
    }

    /**
     * Get the length of a specific line.
     * @param line line number.
     * @return the line length.
     */
    public int getLineLength(int line)
    {
        return getLineEndOffset(line) - getLineStartOffset(line);
    }
    
    /**
     * Utility method to convert a 1 based row number to the related 1 based line number,
     * respecting collapsed rows.
     * 
     * @param row
     *            Row view number within the visible window
     * @return the line number for this row.
     */
    public int getLineFromRow(int row)
    {
        Document doc = getDocument();
        try {
            if (doc instanceof AbstractDocument) {
                ( (AbstractDocument) doc ).readLock();
            }
            BasicView basicView = getBasicView();
            if (basicView != null) {
                // the display row starts at 0, while line numbers 
                // start at 1,  - adjustment added here for this.
                int line = basicView.getLineForRow( row-1 );
                // View rows are 0-based and lines are returned 1-based. Example: row 5 maps to
                // view row 4; if that shows line index 12, 13 is returned.
                return line+ 1; 
            }
        }
        finally {
            if (doc instanceof AbstractDocument) {
                ( (AbstractDocument) doc ).readUnlock();
            }
        }
        // No basic view, compute the line from the row position.
        row--;
        Insets insets = getInsets();
        Font f = getFont();
        int lineHeight = getFontMetrics(f).getHeight();
        // Without a BasicView, rows are assumed to be one font height each. Example: row 3, height
        // 15, top inset 2 gives y = 32.
        int y = row * lineHeight + insets.top;
        int rowStart = viewToModel(new Point(0, y));
        int line = getLineFromOffset(rowStart);
        return line+1;
    }

    /**
     * Utility method to get the BasicView instance if present.
     * 
     * @return the basic view objet or null.
     */
    private BasicView getBasicView()
    {
        if (getUI() instanceof BasicTextUI) {
            BasicTextUI textUI = (BasicTextUI)getUI();
            View view = textUI.getRootView(this);
            for (int i = 0; i < view.getViewCount(); i++) {
                View innerView = view.getView(0);
                if (innerView instanceof BasicView) {
                    return (BasicView)innerView;
                }
            }
        }
        return null;
    }

    /**
     * Check if a specified line number is currently collapsed, as reported by the BasicView
     * instance if one can be found.
     * 
     * @param line
     *            line number to test.
     * @return true if the line is collapsed.
     */
    public boolean isLineCollapsed(int line)
    {
        BasicView basicView = getBasicView();
        if (basicView != null) {
            return basicView.isLineCollapsed(line);
        }
        return false;
    }

    /**
     * Return the row of interest from the line number. This can be different when code
     * folding is present.
     * 
     * @param line
     *            line number to test.
     * @return the row number for the line, or -1 if there is no BasicView.
     */
    public int getRowForLine(int line)
    {
        Document doc = getDocument();
        try {
            if (doc instanceof AbstractDocument) {
                ( (AbstractDocument) doc ).readLock();
            }
            BasicView basicView = getBasicView();
            if (basicView == null) {
                return -1;
            }
            int row = basicView.getRowForLine(line);
            return row;
        }
        finally {
            if (doc instanceof AbstractDocument) {
                ( (AbstractDocument) doc ).readUnlock();
            }
        }
    }

    /**
     * Action invokers called before, instead of, and after the editor kit actions.
     */
    private WeightedList<ActionPreInvoker> preInvokers;
    private ArrayList<ActionHookInvoker> hookInvokers;
    private ArrayList<ActionPostInvoker> postInvokers;

    /**
     * Add a pre action invoker with the given weight.
     * 
     * @param invoker
     *            invoker to add.
     * @param weight
     *            ordering weight.
     */
    public void addPreActionInvoker(ActionPreInvoker invoker, double weight)
    {
        synchronized (preInvokers) {
            preInvokers.addFirst(invoker, weight);
        }
    }

    /**
     * Remove a pre action invoker.
     * 
     * @param invoker
     *            invoker to remove.
     * @param weight
     *            ordering weight.
     */
    public void removePreActionInvoker(ActionPreInvoker invoker, double weight)
    {
        synchronized (preInvokers) {
            preInvokers.remove(invoker, weight);
        }
    }

    /**
     * Notify any interested action pre-event invokers.
     * 
     * @return true if an invoker handled the action and further processing is suppressed.
     */
    public boolean preInvokeAction(String actionKey)
    {
        // loop over listeners. If any return true the event is canceled.
        if (!preInvokers.isEmpty()) {

            synchronized (preInvokers) {
                int count = preInvokers.size();
                for (int i = 0; i < count; i++) {
                    ActionPreInvoker invoker = preInvokers.get(i);
                    if (invoker.invokeAction(actionKey)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Lazily created list of hook invokers.
     * 
     * @return the hook invoker list.
     */
    private synchronized ArrayList<ActionHookInvoker> getActionHookInvokers()
    {
        if (hookInvokers == null) {
            hookInvokers = new ArrayList<ActionHookInvoker>();
        }
        return hookInvokers;
    }

    /**
     * Add an action hook invoker. Hook invokers get the first chance to handle an action; one
     * returning true handles it instead of the editor kit.
     * 
     * @param invoker
     *            invoker to add.
     */
    public void addActionHookInvoker(ActionHookInvoker invoker)
    {
        ArrayList<ActionHookInvoker> hInvokers = getActionHookInvokers();
        synchronized (hInvokers) {
            hInvokers.add(0, invoker);
        }
    }

    /**
     * Remove an action hook invoker.
     * 
     * @param invoker
     *            invoker to remove.
     */
    public void removeActionHookInvoker(ActionHookInvoker invoker)
    {
        ArrayList<ActionHookInvoker> hInvokers = getActionHookInvokers();
        synchronized (hInvokers) {
            int hookIndex = hInvokers.indexOf(invoker);
            if (hookIndex != -1) {
                hInvokers.remove(hookIndex);
            }
        }
    }

    /**
     * Add an action post invoker, notified after an action has been handled.
     * 
     * @param invoker
     *            invoker to add.
     */
    public void addActionPostInvoker(ActionPostInvoker invoker)
    {
        // A caret's selection may add one while the superclass constructor installs the caret.
        if (postInvokers == null)
            postInvokers = new ArrayList<ActionPostInvoker>();
        synchronized (postInvokers) {
            postInvokers.add(invoker);
        }
    }

    /**
     * Remove an action post invoker.
     * 
     * @param invoker
     *            invoker to remove.
     */
    public void removeActionPostInvoker(ActionPostInvoker invoker)
    {
        synchronized (postInvokers) {
            int postIndex = postInvokers.indexOf(invoker);
            if (postIndex != -1) {
                postInvokers.remove(postIndex);
            }
        }
    }

    /**
     * Return the general invoker for use by the keyboard handlers.
     * 
     * @return the invoker object.
     */
    public ActionInvoker getActionInvoker()
    {
        return this;
    }

    /**
     * Invoke the named action. Hook invokers get the first chance to handle it; otherwise the
     * action is looked up in the BasicEditorKit and performed if enabled. Post invokers are
     * notified once the action has been handled.
     * 
     * @param actionKey
     *            command name to execute.
     */
    public void invokeAction(String actionKey)
    {
        // First give the customized handlers a chance to process the key value. 
        // If none can be found then use the default kit event mechanism to 
        // process the event.
        ArrayList<ActionHookInvoker> hInvokers = getActionHookInvokers();
        if (hInvokers.size() > 0) {
            synchronized (hInvokers) {
                // Hooks are inserted at index 0 and walked from the end, so the earliest
                // registered hook is asked first. The first one returning true ends processing.
                // The lock is held while hooks run.
                int listSize = hInvokers.size();
                // loop over listeners. The first action to return true is the
                // owner of this event.
                for (int i = listSize - 1; i >= 0; i--) {
                    ActionHookInvoker invoker = hInvokers.get(i);
                    if (invoker.invokeAction(actionKey)) {
                        notifyPostInvokers(actionKey);
                        return;
                    }
                }
            }
        }
        // Use the action map to find the action for the action key.
        BasicEditorKit kit = (BasicEditorKit)getEditorKit();
        // An action missing from the kit, or a disabled one, is silently skipped and post invokers
        // are not notified.
        Action action = kit.findAction(actionKey);
        if (action != null) {
            // Disabled actions should not be invoked
            if (action.isEnabled()) {
                ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, actionKey, 0);
                action.actionPerformed(event);
                // Fire any post processing events after letting the 
                // kit do its work.
                notifyPostInvokers(actionKey);
            }
        }
    }

    /**
     * Notify any interested action post-event invokers.
     */
    private void notifyPostInvokers(String actionKey)
    {
        if (postInvokers.size() > 0) {
            synchronized (postInvokers) {
                // Post invokers are appended and walked from the end, so the most recently added
                // runs first. Every one is called; none can stop the others.
                int listSize = postInvokers.size();
                // loop over post processing listeners. These will always be called
                // and never return a flag to exit.
                for (int i = listSize - 1; i >= 0; i--) {
                    ActionPostInvoker invoker = postInvokers.get(i);
                    invoker.invokedAction(actionKey);
                }
            }
        }
    }

    /**
     * Manage plug ins that provide editor specific behavior.
     */
    private ArrayList pluginList;

    /**
     * Installs the plugin on the editor pane. The plugin is a flexible way of installing editor
     * specific behavior that will receive property change notifications.
     * 
     * @param plugin
     *            plugin instance to install.
     */
    public void installPlugin(EditorPlugin plugin)
    {
        if (plugin != null) {
            // The plugin is installed before it is registered as a listener, so property changes
            // fired during its install are not delivered to it.
            plugin.install(this);
            pluginList.add(plugin);
            addPropertyChangeListener(plugin);
        }
    }

    /**
     * Deinstall an installed plugin.
     * 
     * @param plugin
     *            installed plugin.
     */
    public void deinstallPlugin(EditorPlugin plugin)
    {
        if (plugin != null && ! disposed) {
            int index = pluginList.indexOf(plugin);
            if (index != -1) {
                // clean up listeners.
                removePropertyChangeListener(plugin);
                pluginList.remove(index);
                plugin.deinstall(this);
            }
        }
    }

    /**
     * Install a collection of default plugins. Subclasses can override to install their own.
     */
    protected void installBuiltInPlugins()
    {
    }

    /**
     * Loops over the plugin list and deinstalls every plugin.
     */
    protected void deinstallAllPlugins()
    {
        // snapshot the current list, so a remove in plugins list works.
        EditorPlugin[] plugins = (EditorPlugin[])pluginList.toArray(new EditorPlugin[pluginList.size()]);
        // The list is cleared before any deinstall. A deinstallPlugin call made by a plugin during
        // its own deinstall finds nothing and does nothing.
        pluginList.clear();
        int count = plugins.length;
        for (int i = 0; i < count; i++) {
            EditorPlugin plugin = plugins[i];
            // copy is the source for this remove.
            removePropertyChangeListener(plugin);
            try {
                plugin.deinstall(this);
            } catch (ExpiredTextBufferException e) {
                // An expired buffer is expected when disposal follows buffer teardown. It is only
                // traced, and the remaining plugins are still deinstalled.
                LOG.trace("handled expiration in BasicEditorPane: {0}", e);
                // Nothing more should be done in this case.
            } catch (RuntimeException re) {
                // Log the plugin exception but continue.
                Logger.getLogger("global").log(Level.SEVERE, "Plugin exception during deinstall: " +
                                                               plugin.getClass().getName(), re);
            }
        }
    }

    private static final Log LOG = new Log("expiration");
    private java.util.HashMap properties;
    private MultiKeyHandler handler;
    private final List<HighlightLayer> layerList;
    private PopupManager popupManager;
    private ToolTipProvider tooltipProvider;
    private FeedbackManager feedbackManager;
    private final ArrayList<CharacterTypedListener> typedListeners;

    /**
     * Factory method to allow highlight operations to be grouped. When a layer is constructed it
     * will get a reference to this editor.
     * 
     * @return new layer object ready for use.
     */
    public HighlightLayer createHighlightLayer()
    {
        HighlightLayer layer = new HighlightLayer(this);
        synchronized (layerList) {
            layerList.add(layer);
        }
        return layer;
    }

    /**
     * Remove the passed in layer from the list.  The layer and any highlight
     * references will be cleared.
     * 
     * @param layer The layer to remove.
     */
    public void destroyHighlightLayer(HighlightLayer layer)
    {
        synchronized (layerList) {
            int layerIndex = layerList.indexOf(layer);
            if (layerIndex != -1) {
                layerList.remove(layerIndex);
                layer.removeAllHighlights();
            }
        }
    }

    /**
     * Remove all highlights in every layer.  This occurs when
     * re-binding or disposing.
     */
    private void removeAllHighlights()
    {
        // layerList is final but can still be null if this runs before field initializers, such as
        // from an override invoked during the superclass constructor.
        if (layerList != null) {
            synchronized (layerList) {
                int listSize = layerList != null ? layerList.size() : 0;
                // loop through all layers and remove all entries.
                for (int i = 0; i < listSize; i++) {
                    HighlightLayer layer = layerList.get(i);
                    layer.removeAllHighlights();
                }
            }
        }
    }

    /**
     * Access to the collection of highlighted layers to be painted. Used by the UI.
     * 
     * @return an iterator of highligted layers.
     */
    protected Iterator<HighlightLayer> getHighlightLayers()
    {
        if (layerList != null) {
            return layerList.iterator();
        }
        return null;
    }

    /**
     * Set the popup manager for this editor.
     * 
     * @param manager
     *            new popup manager instance.
     */
    public void addPopupManager(PopupManager manager)
    {
        popupManager = manager;
    }

    /**
     * Clear the popup manager.
     * 
     * @param manager
     *            existing popup manager instance.
     */
    public void removePopupManager(PopupManager manager)
    {
        popupManager = null;
    }

    /**
     * Get the popup manager currently active for this editor
     * 
     * @return current popup manager or null if there is none
     */
    public PopupManager getPopupManager()
    {
        return popupManager;
    }

    /**
     * Set the tooltip provider and register this pane with the tooltip manager.
     * 
     * @param provider
     *            new tooltip provider
     */
    public void addToolTipProvider(ToolTipProvider provider)
    {
        this.tooltipProvider = provider;
        if (tooltipProvider != null)
        {
            ToolTipManager toolTipManager = ToolTipManager.sharedInstance();
            toolTipManager.registerComponent(this);
        }
    }

    /**
     * Clear the tooltip provider and unregister this pane from the tooltip manager.
     * 
     * @param provider
     *            the provider to remove
     */
    public void removeToolTipProvider(ToolTipProvider provider)
    {
        if (tooltipProvider != null)
        {
            ToolTipManager toolTipManager = ToolTipManager.sharedInstance();
            toolTipManager.unregisterComponent(this);
        }
        this.tooltipProvider = null;
    }

    /**
     * Accessor method. Return the current tooltip provider / manager or null if none is installed.
     * 
     * @return Tooltip'er instance
     */
    public ToolTipProvider getToolTipProvider()
    {
        return tooltipProvider;
    }

    /**
     * Set the feedback manager for this editor.
     * 
     * @param manager
     *            the manager object to install.
     */
    public void addFeedbackManager(FeedbackManager manager)
    {
        feedbackManager = manager;
    }

    /**
     * Clear the feedback manager.
     * 
     * @param manager
     *            existing feedback manager instance.
     */
    public void removeFeedbackManager(FeedbackManager manager)
    {
        feedbackManager = null;
    }

    /**
     * Access the feedback manager form the pane.
     * 
     * @return feedback manager instance or null.
     */
    public FeedbackManager getFeedbackManager()
    {
        return feedbackManager;
    }

    /**
     * Add a listener notified when a character is typed.
     * 
     * @param listener
     *            listener to add.
     */
    public void addCharacterTypedListener(CharacterTypedListener listener)
    {
        synchronized (typedListeners) {
            typedListeners.add(listener);
        }
    }

    /**
     * Remove a character typed listener.
     * 
     * @param listener
     *            listener to remove.
     */
    public void removeCharacterTypedListener(CharacterTypedListener listener)
    {
        synchronized (typedListeners) {
            int typedIndex = typedListeners.indexOf(listener);
            if (typedIndex != -1) {
                typedListeners.remove(typedIndex);
            }
        }
    }

    /**
     * Notify the character typed listeners, most recently added first.
     * 
     * @param offset
     *            offset of the typed character.
     * @param charTyped
     *            the typed character.
     */
    protected void fireCharacterTypedEvent(int offset, char charTyped)
    {
        // now fire-out the listener with the covered item.
        if (typedListeners.size() > 0) {
            synchronized (typedListeners) {
                int listSize = typedListeners.size();
                // Walked from the end, so the most recently added listener is notified first. The
                // list lock is held while listeners run.
                for (int i = listSize - 1; i >= 0; i--) {
                    CharacterTypedListener listener = typedListeners.get(i);
                    listener.characterTyped(this, offset, charTyped);
                }
            }
        }
    }

    /**
     * Made public so that property changes can be fired on behalf of this pane.
     * 
     * @param propertyName
     *            the property name
     * @param oldValue
     *            the old value
     * @param newValue
     *            the new value
     */
    public void firePropertyChange(String propertyName, Object oldValue, Object newValue)
    {
        super.firePropertyChange(propertyName, oldValue, newValue);
    }

    /**
     * Add a navigation listener.
     */
    public void addNavigationListener(NavigationListener navigationListener)
    {
        if (!navigationListeners.contains(navigationListener)) {
            navigationListeners.add(navigationListener);
        }
    }

    /**
     * Remove a navigation listener from the collection.
     */
    public void removeNavigationListener(NavigationListener navigationListener)
    {
        navigationListeners.remove(navigationListener);
    }

    /**
     * Notify the navigation listeners that the caret was navigated to the given offset.
     */
    protected void fireNavigationEvent(int offset)
    {
        if (navigationListeners != null) {
            for (NavigationListener l : navigationListeners)
                l.navigated(this, offset);
        }
    }

    /**
     * The collection of navigation listeners.
     */
    private final List<NavigationListener> navigationListeners = new ArrayList<NavigationListener>();

    /**
     * Set valid offsets for edit operations. Edits before the start offset or after
     * the end offset are rejected.
     * 
     * @param startOffset
     *            valid edit start
     * @param endOffset
     *            valid edit end
     */
    public void setValidOffsetBounds(int startOffset, int endOffset)
    {
        // Both bounds are set or both are cleared with -1. A half-open range is rejected.
        if (startOffset == -1 && endOffset != -1 || startOffset != -1 && endOffset == -1)
            throw new IllegalArgumentException("Both arguments must be -1, or neither.");
        boolean oldValue = getValidOffsetStart() != -1;
        boolean newValue = startOffset != -1;
        setValidOffsetStart(startOffset);
        setValidOffsetEnd(endOffset);
        if (oldValue != newValue) {
            // "view-limited" is written to the global editor properties, which all panes share. It
            // is fired only when the limited state flips, not when the bounds move.
            EditorProperties.getProperties().putBooleanProperty("view-limited",
                                                                newValue);
            firePropertyChange("view-limited", oldValue, newValue);
        }
    }

    /**
     * Get the current valid range start, or -1 if not set
     * 
     * @return start offset for range.
     */
    public int getValidOffsetStart()
    {
        return limitStartOff != null ? limitStartOff.getOffset() : -1;
    }

    /**
     * Get the valid range end offset or -1 if not set.
     * 
     * @return end offset for range.
     */
    public int getValidOffsetEnd()
    {
        return limitEndOff != null ? limitEndOff.getOffset() : -1;
    }

    /**
     * moves the start of valid offset range as text is deleted or inserted.
     */
    private void setValidOffsetStart(int startOffset)
    {
        TextBuffer buf = ((BasicDocument)getDocument()).getTextBuffer();
        // -1 removes the mark. Otherwise an existing mark is moved rather than a second mark being
        // added to the buffer.
        if (startOffset == -1)
            removeValidOffsetStart();
        else if (limitStartOff == null)
            limitStartOff = buf.addOffsetMark(startOffset, false);
        else
            limitStartOff.setOffset(startOffset);
    }
    
    /**
     * remove mark from buffer
     */
    private void removeValidOffsetStart()
    {
        TextBuffer buf = ((BasicDocument)getDocument()).getTextBuffer();
        if (limitStartOff != null)
            buf.removeOffsetMark(limitStartOff);
        limitStartOff = null;
    }
    
    /**
     * moves the end of valid the offset range as text is deleted or inserted.
     */
    private void setValidOffsetEnd(int endOffset)
    {
        TextBuffer buf = ((BasicDocument)getDocument()).getTextBuffer();
        if (endOffset == -1)
            removeValidOffsetEnd();
        else if (limitEndOff == null)
            limitEndOff = buf.addOffsetMark(endOffset);
        else
            limitEndOff.setOffset(endOffset);
    }
    
    /**
     * remove mark from buffer
     */
    private void removeValidOffsetEnd()
    {
        TextBuffer buf = ((BasicDocument)getDocument()).getTextBuffer();
        if (limitEndOff != null)
            buf.removeOffsetMark(limitEndOff);
        
        limitEndOff = null;
    }
    
    /**
     * add a collection of selections
     * @param selections
     */
    public void addMultiSelections(Collection<Selection> selections) {
        if (multiSelectionSupport != null) {
            multiSelectionSupport.select(selections);
        }
    }
    
    /**
     * add a single multi selection
     * @param selection
     */
    public void addMultiSelection(Selection selection) {
        if (multiSelectionSupport != null) {
            multiSelectionSupport.select(selection);
        }
    }
    
    /**
     * get the list of current multiselections
     * @return list of mutli selections
     */
    public List<Selection> getMultiSelections() {
        if (multiSelectionSupport == null) 
            return Collections.emptyList();

        return multiSelectionSupport.getSelections();
    }
    
    /**
     * clear all multi selections, keeps main selection.
     */
    public void clearMultiSelections() {
        if (multiSelectionSupport != null) {
            multiSelectionSupport.clear();
        }
    }
    
    /**
     * Set the currently held multi selections, replacing all previous selections
     * @param selections to hold
     */
    public void setMultiSelections(Collection<Selection> selections) {
        if (multiSelectionSupport != null) {
            multiSelectionSupport.clear();
            multiSelectionSupport.select(selections);
        }
    }
    
    /**
     * Get the multi selection support manager
     * @return current selection support
     */
    MultiSelectionSupport getMultiSelectionSupport() {
        return multiSelectionSupport;
    }
    
    /**
     * add a listener to multi selections added or removed
     * @param listener
     */
    public void addMultiSelectionListener(MultiSelectionListener listener) {
        if (multiSelectionSupport != null) {
            multiSelectionSupport.addMultiSelectionListener(listener);
        }
    }

    /**
     * remove a listener to multiselection changes
     * @param listener
     */
    public void removeMultiSelectionListener(MultiSelectionListener listener) {
        if (multiSelectionSupport != null) {
            multiSelectionSupport.removeMultiSelectionListener(listener);
        }
    }

//---------------------------------------[ Member Data ]-------------------------------------
    
    /**
     * True when the pane is protected against edits.
     */
    private boolean isProtected;
    /**
     * The editable state requested through setEditable.
     */
    private boolean isEditable;
    /**
     * True when the source is read-only and should not be altered under any circumstances.
     */
    private boolean isReadOnly;
    /**
     * offset marks used to restrict editing to a subsection.
     */
    private OffsetMark limitStartOff;
    /**
     * Offset marker for the end of the restricted subsection.
     */
    private OffsetMark limitEndOff;
    private MultiSelectionSupport multiSelectionSupport = new MultiSelectionSupport();
    private CodeExpansionL codeExpansionL = new CodeExpansionL();
    
    /**
     * A code expansion listener we use to trap code expansion/collapse events.
     */
    private class CodeExpansionL implements CodeExpansionListener {
        private CodeFoldingMargin margin;
        
        /**
         * Attach ourselves as listeners to the given code folding margin.  If
         * margin is null, simply unlisten to the current one.
         * 
         * @param margin New margin to listen to, or null to unlisten to old one.
         */
        public void listenTo(CodeFoldingMargin margin) {
            // The old margin is always detached first. Passing the same margin again removes and
            // re-adds it, so there is never a duplicate listener. Null only detaches.
            if (this.margin != null)
                this.margin.removeCodeExpansionListener(this);
            if (margin != null)
                margin.addCodeExpansionListener(this);
            this.margin = margin;
        }
        
        public void codeExpanded(CodeExpansionEvent event) {
            updateLimitedView();
        }
        
        public void codeCollapsed(CodeExpansionEvent event) {
            updateLimitedView();
        }
        
        /**
         * On any fold change the marks are removed and recreated at their current offsets. An
         * unset mark (-1) stays unset. This path skips the both-or-neither check and does not
         * touch "view-limited".
         */
        private void updateLimitedView() {
             // Get the current offsets.  Preserve these, in case a limited view has been set.
            int start = limitStartOff == null ? -1 : limitStartOff.getOffset();
            int end = limitEndOff == null ? -1 : limitEndOff.getOffset();
            // Clear the offset marks.
            BasicEditorPane.this.removeViewLimits();
            // Now reset the offset marks.
            BasicEditorPane.this.setValidOffsetStart(start);
            BasicEditorPane.this.setValidOffsetEnd(end);
        }
    }

    /**
     * Updates the editable state based on the "isEditable", "protected" and read-only flags.
     */
    private void updateEditable()
    {
        // All three flags must allow editing. Example: editable requested, not protected, but
        // read-only gives false.
        boolean editable = !isProtected && isEditable && !isReadOnly;
        super.setEditable(editable);
    }

    /**
     * Set the font helper for this editor to use.
     * 
     * @param helper font helper
     */
    private void setFontHelper(FontHelper helper)
    {
        putProperty("font-helper", helper);
    }

    /**
     * Update the font from the base font of the font helper.
     */
    private void updateFont()
    {
        FontHelper fontHelper = getFontHelper();
        // A font helper must be found locally, on the document, or globally. Otherwise this throws
        // NullPointerException.
        super.setFont(fontHelper.getBaseFont());
    }

    /**
     * Resets the display colors from the plain style of the current style registry.
     */
    protected void updateColors()
    {
        StyleRegistry registry = getStyleRegistry();
        BuiltInStyles builtInStyles = new BuiltInStyles(registry);
        setBackground(builtInStyles.plainStyle.getBackgroundColor());
        setForeground(builtInStyles.plainStyle.getForegroundColor());
        // update disabled color too.
        if (disabledBackgroundColor == null)
            disabledBackgroundColor = getBackground();
        // The disabled color is taken from the new background only when the look and feel gave
        // none.
        super.setOpaque(true);
    }

    /**
     * Embedded editors or others (testing) can force the default key bindings off and perfrom their
     * own initialization.
     * 
     * @return true when the default key handling is not disabled.
     */
    protected boolean useDefaultKeyHandling()
    {
        return true;
    }

    /**
     * Install keyboard handler if the default key handling is used.
     */
    protected void installKeyboardSupport()
    {
        if (useDefaultKeyHandling()) {
            EditorProperties globalProperties = EditorProperties.getProperties();
            String handlerName = globalProperties.getHandlerName();
            // The handler name is read from the global properties each time, so a
            // "selected-handler" change reinstalls with the new name.
            handler = KeyHandlerFactory.createHandler(handlerName);
            handler.install(this, getActionInvoker());
        }
    }

    /**
     * Deinstall the keyboard handler.
     */
    protected void deinstallKeyboardSupport()
    {
        if (useDefaultKeyHandling()) {
            if (handler != null) {
                handler.deinstall();
                handler = null;
            }
        }
    }

    /**
     * Center the position in this view.
     * 
     * @param location
     *            offset to center in view
     */
    protected void ensureVisibleAndCentered(int location)
    {
        // Easy case, first just check to see whether we need to center.
        boolean shouldForce = false;
        try {
            // If the pane is not showing or the position cannot be mapped yet,
            // force centering later.
            if (!isShowing()) {
                // Before the pane is showing, positions cannot be mapped to the view. Centering is
                // deferred and forced so it happens once layout is done.
                shouldForce = true; // know to update on center check as well.
            }
            else {
                Rectangle positionRect = modelToView(location);
                if (positionRect == null) {
                    shouldForce = true; // know to update on center check as well.
                }
            }
        }
        catch (BadLocationException e) {
            // offset is invalid.
            return;
        }
        if (!shouldForce) {
            try {
                Rectangle positionRect = modelToView(location);
                if (positionRect == null) {
                    shouldForce = true; // know to update on center check as well.
                }
                else {
                    // Not forced on this path, so scrolling happens only when the position is
                    // outside the visible area.
                    ensureVisibleAndCentered(positionRect, shouldForce);
                }
            }
            catch (BadLocationException e) {
                // nothing to do for now.
            }
        }
        if (shouldForce) {
            // final param
            final boolean passForce = shouldForce;
            // The task reads location when it runs, so location must not be reassigned in this
            // method.
            Runnable centerTask = new Runnable() {

                public void run()
                {
                    try {
                        Rectangle positionRect = modelToView(location);
                        ensureVisibleAndCentered(positionRect, passForce);
                    }
                    catch (BadLocationException e) {
                        // nothing to do for now
                    }
                }
            };
            // run after pending layout has been processed.
            SwingUtilities.invokeLater(centerTask);
        }
    }

    /**
     * Ensure the position is visible and centered in the view window. When this is not already the
     * current behavior this will scroll.
     */
    protected void ensureVisibleAndCentered(Rectangle positionRect)
    {
        ensureVisibleAndCentered(positionRect, false);
    }

    /**
     * Ensure the position is visible and centered in the view window. When this is not already the
     * current behavior this will scroll.
     * 
     * @param positionRect
     * @param force
     *            true to center vertically even if already visible
     */
    protected void ensureVisibleAndCentered(Rectangle positionRect, boolean force)
    {
        if (positionRect == null)
            return;
        Rectangle visibleRect = new Rectangle();
        computeVisibleRect(visibleRect);
        boolean doScroll = false;
        // first focus on y axis
        int visibleYstart = visibleRect.y;
        int visibleYend = visibleYstart + visibleRect.height;
        int positionYstart = positionRect.y;
        int positionYend = positionYstart + positionRect.height;
        if (force || (positionYstart < visibleYstart) || (positionYend > visibleYend)) {
            // scroll to center
            doScroll = true;
            // Places the position rectangle mid-viewport. Example: viewport height 600, line
            // height 15, position y 1000 gives 1000 - (585 >> 1) = 708. The result is then clamped
            // to 0 and to editor height minus viewport height.
            visibleRect.y = positionYstart - ((visibleRect.height - positionRect.height) >> 1);
            visibleRect.y = Math.max(0, visibleRect.y);
            int editorHeight = getHeight();
            if (visibleRect.y + visibleRect.height > editorHeight) {
                visibleRect.y = editorHeight - visibleRect.height;
            }
        }
        // now for x axis
        int visibleXstart = visibleRect.x;
        int visibleXend = visibleXstart + visibleRect.width;
        int positionXstart = positionRect.x;
        int positionXend = positionXstart + positionRect.width;
        // force affects only the vertical axis. Horizontal scrolling happens only when the
        // position is outside the visible width.
        if ((positionXstart < visibleXstart) || (positionXend > visibleXend)) {
            // scroll to center
            doScroll = true;
            visibleRect.x = positionXstart - ((visibleRect.width - positionRect.width) >> 1);
            visibleRect.x = Math.max(0, visibleRect.x);
            int editorWidth = getWidth();
            if (visibleRect.x + visibleRect.width > editorWidth) {
                visibleRect.x = editorWidth - visibleRect.width;
            }
        }
        // if either axis was out of range
        if (doScroll) {
            scrollRectToVisible(visibleRect);
        }
    }

    /**
     * Register a painter for independent painting of the content buffer.
     * 
     * @param painter Painter instance to customize display.
     */
    public void registerPainter(BasicEditorPainter painter)
    {
        ((BasicEditorUI)getUI()).addPainter(painter);
    }

    /**
     * UnRegister a painter for independent painting of the content buffer.
     * 
     * @param painter Painter instance to customize display.
     */
    public void unregisterPainter(BasicEditorPainter painter)
    {
        ((BasicEditorUI)getUI()).removePainter(painter);
    }

    /**
     * Checks if the view is editable and if it is not will attempt to make it so, unless it is
     * protected or disabled.
     * 
     * @return true if the view is already editable or was made editable.
     */
    public boolean makeEditable()
    {
        if (isEditable()) {
            return true;
        }
        if (isProtected() || !isEnabled()) {
            return false;
        }
        // The first veto is a signal, not a refusal. A listener vetoes
        // "consumerVetoForMakeEditable" to say it handles the request. With no such listener this
        // returns false and nothing changes.
        try {
            // if no consumer vetoes, the view is not made editable.
            fireVetoableChange("consumerVetoForMakeEditable", null, null);
            return false;
        }
        catch (PropertyVetoException e1) {
            try {
                this.fireVetoableChange("isEditable", Boolean.FALSE, Boolean.TRUE);
                // Now, check that the read only mode is true and switch this
                // if possible.
                BasicDocument document = (BasicDocument)getDocument();
                if (document.getTextBuffer().isReadOnly()) {
                    // Clearing read-only on the buffer and firing "read-only-mode" is what resets
                    // isReadOnly in propertyChange. Off the event dispatch thread that reset is
                    // deferred, so the check after setEditable can still see the pane as not
                    // editable.
                    document.getTextBuffer().setReadOnly(false);
                    document.firePropertyChange("read-only-mode", Boolean.TRUE,
                                                Boolean.FALSE);
                }
                this.setEditable(true);
                // setEditable only sets one of three flags. Editable also requires not protected
                // and not read-only.
                if (!isEditable()) {
                    // we were allowed to set, but failed.
                    return false;
                }
            }
            catch (PropertyVetoException e2) {
                // we are unable to make the view editable.
                return false;
            }
        }
        return true;
    }

    /**
     * Input method text changes are grouped into a merged edit.
     * 
     * @param e updated event info.
     */
    protected void processInputMethodEvent(InputMethodEvent e)
    {
        try {
            boolean im = false;
            if (e.getID() == InputMethodEvent.INPUT_METHOD_TEXT_CHANGED) {
                // Only text-changed input method events open a session. Each is merged into the
                // previous entry, so composed text undoes as one step.
                beginEdit(new EditDescriptor("", "merge-typed-insert"));
                im = true;
            }
            super.processInputMethodEvent(e);
            if (im) {
                endEdit(true);
            }
        } catch (ExpiredTextBufferException e1) {
            // Ignore, just return.
            return;
        }
    }

    //---------------------------------------[ Undo Support ]-------------------------------------
    
    
    /**
     * The numbers of nested edits over possbile sequence of updates to be applied.
     */
    private int beginEditCount;
    /**
     * The numbers of nested navigations over possbile sequence of navigations requested.
     */
    private int beginNavigationCount;
    /**
     * The active edit session.
     */
    private DocumentEdit editInProgress;
    /**
     * The active navigation edit session.
     */
    private NavigationEdit navInProgress;
    /**
     * True if we are in the process of an undo or redo operation.
     */
    private boolean undoInProgress;
    /**
     * Used to respond to focus pushAway from view and flush the merge property
     */
    private UndoHelper undoHelper;
        
    /**
     * Is an undo or redo operation in progress?
     * 
     * @return true if an undo or redo is in progress.
     */
    public boolean isUndoInProgress()
    {
        return undoInProgress;
    }

    /**
     * Sets whether an undo or redo operation is in progress.
     * 
     * @param inUndo
     *            sets whether an undo is in progress.
     */
    void setUndoInProgress(boolean inUndo)
    {
        undoInProgress = inUndo;
    }

    /**
     * Test to see if we support navigation undo.
     * 
     * @return true is this frament allows navigation tracking.
     */
    private boolean isNavigationUndoable()
    {
        // check to enable/disable navigation tracking.
        EditorProperties properties = EditorProperties.getProperties();
        Object value = properties.getProperty(UNDO_NAVIGATION);
        // Any non-null value other than Boolean.FALSE enables navigation undo.
        if (value == null || value.equals(Boolean.FALSE)) {
            return false;
        }
        return true;
    }

    /**
     * Exclusive property used to disable or enable undoable navigation edits.
     */
    private static final String UNDO_NAVIGATION = "undo-navigation";
    
    /**
     * Weak reference to this pane, cleared on dispose.
     */
    private WeakReference<BasicEditorPane> reference = new WeakReference<BasicEditorPane>(this);
    
    /**
     * The reference is cleared on dispose, so holders can tell a disposed pane by a null get().
     */
    Reference getReference() {
        return reference;
    }

    static final EditDescriptor cutDescriptor;
    static final EditDescriptor pasteDescriptor;
    static final EditDescriptor replaceDescriptor;
    static final EditDescriptor duplicateDescriptor;
    static final EditDescriptor deletePrevDescriptor;
    private static final EditDescriptor navigateDescriptor;
    private static final String MERGE_NAVIGATION = "merge-navigation";
    static final String EDIT_MERGE_COUNT = "edit-merge-count";
    static final String NAVIGATION_MERGE_COUNT = "navigation-merge-count";

    static {
        // Install the default key typed action on the shared default keymap.
        Keymap defaultMap = getKeymap("default");
        // Runs once at class load. The "default" keymap is shared by every JTextComponent that
        // uses it.
        defaultMap.setDefaultAction(new BasicEditorKit.DefaultKeyTypedAction());
        // undo descriptor names come from the editor resource bundle.
        BundleHelper resources = EditorProperties.getEditorBundle();
        cutDescriptor = new EditDescriptor(resources.getString("UNDO_CUT"));
        pasteDescriptor = new EditDescriptor(resources.getString("UNDO_PASTE"));
        replaceDescriptor = new EditDescriptor(resources.getString("UNDO_REPLACE"));
        duplicateDescriptor = new EditDescriptor(resources.getString("UNDO_DUPLICATE"));
        deletePrevDescriptor = new EditDescriptor(resources.getString("UNDO_DELETE_PREVIOUS"));
        navigateDescriptor = new EditDescriptor(resources.getString("UNDO_NAVIGATION"), "merge-navigation");
    }

    @Override
    public AccessibleContext getAccessibleContext() {
        // Replaces any context created earlier, such as by the superclass, with this pane's own
        // type. The exact class is compared, so a subclass context is also replaced.
        if (accessibleContext == null || accessibleContext.getClass() != AccessibleBasicEditorPane.class) {
            accessibleContext = new AccessibleBasicEditorPane();
        }
        return accessibleContext;
    }
    
    /**
     * Private internal helper class for handling undo boundaries.
     */
    private static final class UndoHelper implements FocusListener
    {
        /**
         * Used to merge subsequent and adjacent edits.
         */
        UndoableEdit lastEdit = null;

        /**
         * Clear any mergable edit to ensure next edit does not merge with this.
         */
        private synchronized void clearNextMerge()
        {
            lastEdit = null;
        }

        /**
         * Fire the event to the listener ensure it end the current edit sequence.
         * 
         * @param document bound defument.
         * @param edit edit that was applied.
         */
        private synchronized void fireUndoableEditEvent(BasicDocument document, UndoableEdit edit)
        {
            // ensure we can undo this edit.
            if ((edit == null) || !edit.canUndo()) {
                // A null or non-undoable edit drops the current merge target, so it is never
                // absorbed into an earlier edit. It is still fired below and becomes the new merge
                // target.
                clearNextMerge();
            }
            // can we merge
            if (lastEdit != null) {
                // true if edit was absorbed
                boolean merged = lastEdit.addEdit(edit);
                // throw this one away
                if (!merged)
                    lastEdit = null;
            }
            // fire out next edit.  either the old or the new.
            if (lastEdit == null) {
                // Only an edit that was not absorbed is fired. An absorbed edit reaches the undo
                // stack through the earlier edit that was already fired. Whatever is fired here
                // becomes the merge target for the next call.
                lastEdit = edit;
                document.fireUndoableEditEvent(edit);
            }
        }

        /**
         *  This focus listener is used to clear a previous edit sequence setting.
         */
        public void focusGained(FocusEvent event)
        {
        }

        public void focusLost(FocusEvent e)
        {
            // Losing focus ends merging, so the next edit starts a new undo entry.
            clearNextMerge();
        }
    }
    
    private class AccessibleBasicEditorPane extends JEditorPane.AccessibleJEditorPane {
        private AccessibleBasicEditorPane() {
            super();
        }
        
        public int getCharCount() {
            int count = 0;
            // Reports 0 characters when the text buffer has expired.
            try { count = super.getCharCount(); }
            catch (ExpiredTextBufferException e) {}
            return count;
        }
    }
}
