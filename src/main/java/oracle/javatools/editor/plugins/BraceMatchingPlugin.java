package oracle.javatools.editor.plugins;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

import oracle.javatools.buffer.ExpiredTextBufferException;
import oracle.javatools.buffer.ReadWriteLock;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.WriteLockRequestListener;
import oracle.javatools.editor.ActionHookInvoker;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.EditorProperties;
import oracle.javatools.editor.highlight.HighlightLayer;
import oracle.javatools.editor.highlight.HighlightRegistry;
import oracle.javatools.editor.highlight.HighlightStyle;
import oracle.javatools.editor.language.BraceProvider;
import oracle.javatools.editor.language.ExtendedBraceProvider;
import oracle.javatools.editor.language.LanguageSupport;
import oracle.javatools.editor.language.NumberRange;
import oracle.javatools.resource.BundleHelper;
import oracle.javatools.util.Executors;

/**
 * A BasicEditorPane plugin that handles editor brace-matching. It monitors
 * {@link #propertyChange(PropertyChangeEvent) property changes}, document
 * changes and the caret offset. Whenever a change occurs, any pending
 * brace-matching task for the editor is cancelled and a new one is scheduled
 * after a delay. Tasks run on a single background thread shared by all
 * instances of this plugin.
 * <p>
 * A task registers itself with the document's text buffer and stops as soon
 * as a write lock is requested or its thread is
 * {@link Thread#interrupt() interrupted}. It looks for matching braces around
 * the caret position and then, if enabled, for the enclosing blocks and
 * parens. The results are posted as highlights on the event dispatch thread,
 * unless the buffer has changed in the meantime.
 */
public final class BraceMatchingPlugin implements ActionHookInvoker,
        CaretListener, DocumentListener, EditorPlugin {
    /** Default highlight priority for brace matches */
    public static final int DEFAULT_BRACE_PRIORITY = 80;

    /** Brace matching highlight, primary style */
    public static final String HIGHLIGHT_BRACE_MATCH1 = "brace-match1-highlight";

    /** Brace matching highlight, secondary style */
    public static final String HIGHLIGHT_BRACE_MATCH2 = "brace-match2-highlight";

    /** Style used for unmatched braces */
    public static final String HIGHLIGHT_BRACE_MISMATCH = "brace-mismatch-highlight";

    /** Brace matching highlight, for enclosing blocks ( &#123; &hellip; &#125; */
    public static final String HIGHLIGHT_ENCLOSING_BLOCK = "enclosing-block-highlight";

    /** Brace matching highlight, for enclosing parens */
    public static final String HIGHLIGHT_ENCLOSING_PARENS = "enclosing-parens-highlight";

    private static final HighlightStyle braceMatchStyle1;

    private static final HighlightStyle braceMatchStyle2;

    private static final HighlightStyle nonMatchingStyle;

    private static final HighlightStyle enclosingBlockStyle;

    private static final HighlightStyle enclosingParenStyle;

    /** A scheduled executor used by all instances of this plugin */
    private static ScheduledThreadPoolExecutor scheduler;

    static {
        EditorProperties properties = EditorProperties.getProperties();
        HighlightRegistry registry = properties.getHighlightRegistry();
        BundleHelper resources = EditorProperties.getEditorBundle();
        // Create the highlight styles our plugin uses and register them
        // with the registry.
        String name = resources.getString("BRACE_MATCH1_HIGHLIGHT");
        braceMatchStyle1 = registry.createStyle(HIGHLIGHT_BRACE_MATCH1, name,
                DEFAULT_BRACE_PRIORITY, Color.black, Color.yellow);
        name = resources.getString("BRACE_MATCH2_HIGHLIGHT");
        braceMatchStyle2 = registry.createStyle(HIGHLIGHT_BRACE_MATCH2, name,
                DEFAULT_BRACE_PRIORITY, Color.black, Color.orange);
        name = resources.getString("BRACE_MISMATCH_HIGHLIGHT");
        nonMatchingStyle = registry.createStyle(HIGHLIGHT_BRACE_MISMATCH, name,
                DEFAULT_BRACE_PRIORITY, Color.black, Color.red);
        name = resources.getString("BRACE_ENCLOSING_PARENS");
        // Priority 79, one below the 80 of the direct brace-match styles, so the registry can rank
        // enclosing highlights apart from the braces at the caret. The block style below uses the
        // same value.
        enclosingParenStyle = registry.createStyle(HIGHLIGHT_ENCLOSING_PARENS,
                name, DEFAULT_BRACE_PRIORITY - 1, Color.black, new Color(214,
                        214, 255));
        name = resources.getString("BRACE_ENCLOSING_BLOCK");
        enclosingBlockStyle = registry.createStyle(HIGHLIGHT_ENCLOSING_BLOCK,
                name, DEFAULT_BRACE_PRIORITY - 1, Color.black, new Color(239,
                        214, 255));
        // One thread serves every editor, so scans from all editors run one at a time. With
        // DiscardPolicy, a task rejected after shutdown is dropped silently instead of throwing
        // from a listener callback.
        scheduler = new ScheduledThreadPoolExecutor(1, Executors
                .namedThreadFactory("brace-matching"),
                new ThreadPoolExecutor.DiscardPolicy());
        // With core-thread timeout, the single thread exits after 10 idle seconds and is recreated
        // for the next task, so idle editors keep no thread alive.
        scheduler.setKeepAliveTime(10, TimeUnit.SECONDS);
        scheduler.allowCoreThreadTimeOut(true);

    }

    /**
     * Calling this method ensures that the class is properly initialized and
     * the brace matching highlight styles are registered.
     */
    public static void registerHighlights() {

    }

    /**
     * The most recently scheduled task; highlights from any other task are
     * discarded.
     */
    private volatile BraceMatchingTask braceMatchingTask;

    /**
     * Future for most recently queued match, used to cancel it when a new
     * match is scheduled.
     */
    private Future braceMatchingFuture;

    private HighlightLayer highlightLayer;

    private BasicEditorPane editor;

    /**
     * Indicates that we should do brace highlighting for this editor.
     */
    private boolean doHighlighting;

    private boolean doBlocks;

    private boolean doParens;

    /**
     * In milliseconds; 300 applies only until install reads the property.
     */
    private int delay = 300;

    /**
     * Shutdown the scheduler that underlies all brace matching plugin
     * instances. This should only be called when shutting down an application
     * that uses this class.
     */
    public static void shutdown() {
        Executors.shutdownNow(scheduler);
    }

    /** {@inheritDoc} */
    public void install(BasicEditorPane editor) {
        this.editor = editor;
        editor.addActionHookInvoker(this);
        editor.addCaretListener(this);
        Document document = editor.getDocument();
        document.addDocumentListener(this);
        doHighlighting = false;
        updateEnabled();
        // The delay is read before the first scan is scheduled, so that scan does not use the 300
        // ms default.
        updateTimerDelay();
        scheduleMatch();
    }

    /** {@inheritDoc} */
    public void deinstall(BasicEditorPane editor) {
        editor.removeCaretListener(this);
        editor.removeActionHookInvoker(this);
        Document document = editor.getDocument();
        if (document != null) {
            document.removeDocumentListener(this);
        }
        // cancel(true) interrupts a running scan, and purge drops the cancelled entry from the
        // queue. Clearing braceMatchingTask makes any HighlightTask already queued on the event
        // dispatch thread discard its results.
        if (braceMatchingFuture != null) {
            braceMatchingFuture.cancel(true);
            braceMatchingFuture = null;
            braceMatchingTask = null;
            scheduler.purge();
        }
        if (highlightLayer != null) {
            editor.destroyHighlightLayer(highlightLayer);
            highlightLayer = null;
        }
        // With editor null, a later scheduling call returns early and turns automatic matching
        // off.
        this.editor = null;
        doHighlighting = false;
    }

    /**
     * Simple convenience method to update the doHighlighting, doBlocks, and
     * doParens properties.
     */
    protected void updateEnabled() {
        doHighlighting = editor.getBooleanProperty("brace-matching-auto");
        doBlocks = editor
                .getBooleanProperty("brace-matching-enclosing-blocks");
        doParens = editor
                .getBooleanProperty("brace-matching-enclosing-parens");
    }

    /**
     * Simple convenience method to update the delay property.
     */
    protected void updateTimerDelay() {
        delay = editor.getIntegerProperty("brace-matching-delay");
    }

    /** {@inheritDoc} */
    public void propertyChange(PropertyChangeEvent event) {
        String propertyName = event.getPropertyName();
        boolean updateEnabled = false;
        // Check for property changes we care about.
        if (propertyName.equals("language-support")) {
            updateEnabled = true;
        } else if (propertyName.equals("brace-matching-auto")) {
            updateEnabled = true;
        } else if (propertyName.equals("brace-matching-enclosing-blocks")) {
            updateEnabled = true;
        } else if (propertyName.equals("brace-matching-enclosing-parens")) {
            updateEnabled = true;
        } else if (propertyName.equals("brace-matching-delay")) {
            // A new delay applies from the next scheduled scan; a pending one keeps its old delay.
            updateTimerDelay();
        } else if (propertyName.equals("document")) {
            Object oldValue = event.getOldValue();
            // The listener moves from the old document to the new one, so edits to a replaced
            // document no longer trigger scans.
            if (oldValue instanceof Document) {
                Document document = (Document) oldValue;
                document.removeDocumentListener(this);
            }
            Object newValue = event.getNewValue();
            if (newValue instanceof Document) {
                Document document = (Document) newValue;
                document.addDocumentListener(this);
            }
            updateEnabled = true;
        }
        // update any of the enabled flags and schedule a new scan or clear
        // the highlights.
        if (updateEnabled) {
            updateEnabled();
            if (doHighlighting) {
                scheduleMatch();
            } else {
                clearHighlighting();
            }
        }
    }

    /** {@inheritDoc} */
    public void caretUpdate(CaretEvent event) {
        scheduleMatch();
    }

    /** {@inheritDoc} */
    public void insertUpdate(DocumentEvent event) {
        scheduleMatch();
    }

    /** {@inheritDoc} */
    public void removeUpdate(DocumentEvent event) {
        scheduleMatch();
    }

    /** {@inheritDoc} */
    public void changedUpdate(DocumentEvent event) {
        scheduleMatch();
    }

    /** {@inheritDoc} */
    public boolean invokeAction(String actionKey) {
        // Starts a scan without the delay, even when automatic matching is disabled. Unlike
        // scheduleMatch, it does not cancel a pending scan first.
        if (actionKey.equals("show-matching-brace")) {
            scheduleBraceMatchingTask(true);
            return true;
        }
        return false;
    }

    /**
     * Cancel any scheduled or executing brace-scan and schedule a new one.
     */
    private void scheduleMatch() {
        // Same cancellation as in deinstall: the pending scan is replaced rather than queueing
        // another alongside it.
        if (doHighlighting) {
            if (braceMatchingFuture != null) {
                braceMatchingFuture.cancel(true);
                braceMatchingFuture = null;
                braceMatchingTask = null;
                scheduler.purge();
            }
            scheduleBraceMatchingTask(false);
        }
    }

    private void scheduleBraceMatchingTask(boolean manual) {
        // Old highlights go at once, so they disappear while the next scan waits out its delay.
        // This happens even when no scan is scheduled.
        clearHighlighting();
        // A manual request runs even when automatic matching is off.
        if (doHighlighting || manual) {
            // There is no editor to highlight in
            if (editor == null) {
                // Setting doHighlighting to false stops automatic scans until updateEnabled runs
                // again on a relevant property change. The same holds for the two returns below.
                doHighlighting = false;
                return;
            }
            Document document = editor.getDocument();
            // The document should be a basic document
            if (!(document instanceof BasicDocument)) {
                doHighlighting = false;
                return;
            }
            BasicDocument basicDocument = (BasicDocument) document;
            // And must have a language support
            LanguageSupport languageSupport = basicDocument
                    .getLanguageSupport();
            // and the language support must support braces.
            BraceProvider braceProvider = languageSupport.getBraceProvider();
            if (braceProvider == null) {
                doHighlighting = false;
                return;
            }
            // create the runnable
            int offset = editor.getCaretPosition();
            // The caret offset, doBlocks and doParens are taken now. A later caret move or flag
            // change reaches only tasks scheduled after it; caretUpdate schedules such a task.
            // getHighlightLayer creates the layer on first use.
            braceMatchingTask = new BraceMatchingTask(basicDocument, offset,
                    braceProvider, getHighlightLayer(), doBlocks, doParens);
            // A manual request is submitted at once. Automatic ones wait delay milliseconds, so
            // rapid typing or caret moves cancel them before they run.
            if (manual) {
                braceMatchingFuture = scheduler.submit(braceMatchingTask);
            } else {
                braceMatchingFuture = scheduler.schedule(braceMatchingTask,
                        delay, TimeUnit.MILLISECONDS);
            }
        }
    }

    private void clearHighlighting() {
        // When called from another thread, the call re-posts itself to the event dispatch thread
        // and returns, so the layer is only changed there.
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    clearHighlighting();
                }
            });
            return;
        }
        if (highlightLayer != null) {
            highlightLayer.removeAllHighlights();
        }
    }

    /**
     * Gets the highlight layer to use for the current brace match subtask. If
     * there is no {@link #highlightLayer} instance variable set then one will
     * be created. Otherwise, the existing variable is used.
     */
    private HighlightLayer getHighlightLayer() {
        if (highlightLayer == null) {
            highlightLayer = editor.createHighlightLayer();
        }
        return highlightLayer;
    }

    /**
     * An instance of Runnable that implements scanning for braces.
     */
    private final class BraceMatchingTask implements Runnable,
            WriteLockRequestListener {
        private final BasicDocument document;

        private final int offset;

        private final BraceProvider braceProvider;

        private final HighlightLayer highlightLayer;

        private final boolean doBlocks;

        private final boolean doParens;

        /** Calling thread running this task, used for cancellation */
        private volatile Thread callingThread;

        /**
         * Create a new task.
         * 
         * @param document
         *            the document to scan
         * @param caretOffset
         *            the offset of the caret (used to find the area that the
         *            user intended to match
         * @param braceProvider
         *            Object providing brace operations for the scan.
         * @param highlightLayer
         *            the layer to use with this task
         * @param doBlocks
         *            indicates enclosing blocks should be found
         * @param doParen
         *            indicates enclosing parens should be found
         */
        BraceMatchingTask(BasicDocument document, int caretOffset,
                BraceProvider braceProvider, HighlightLayer highlightLayer,
                boolean doBlocks, boolean doParen) {
            this.document = document;
            this.offset = caretOffset;
            this.braceProvider = braceProvider;
            this.highlightLayer = highlightLayer;
            this.doBlocks = doBlocks;
            this.doParens = doParen;
        }

        /**
         * Execute the task.
         * 
         * @see Runnable#run()
         */
        public void run() {
            // Must be set before the listener is registered on the next steps, since
            // writeRequested interrupts this field's thread.
            callingThread = Thread.currentThread();
            ArrayList<BraceResult> results = new ArrayList<BraceResult>();
            TextBuffer buffer = document.getTextBuffer();
            buffer.readLock();
            try {
                // The scan runs only when registration returns false. On a true return nothing is
                // posted, and the finally block still removes the listener and releases the read
                // lock.
                if (!buffer.addWriteLockRequestListener(this)) {
                    // Get the change-id under the read-lock then scan for
                    // braces in the results data structure
                    int changeId = buffer.getChangeId();
                    getBracesOnOffset(results);
                    // If this is an extended brace provider, and the user
                    // has requested that we find enclosing braces and we
                    // haven't been cancelled yet.
                    if (braceProvider instanceof ExtendedBraceProvider) {
                        if (!isCancelled() && doBlocks) {
                            // Blocks are searched before parens, each by its own backward walk
                            // from the caret, and both add to the same results list. The type
                            // argument is compared with the provider's getBraceType.
                            getEnclosingBraces(3,
                                    (ExtendedBraceProvider) braceProvider,
                                    enclosingBlockStyle, results);
                        }
                        if (!isCancelled() && doParens) {
                            getEnclosingBraces(1,
                                    (ExtendedBraceProvider) braceProvider,
                                    enclosingParenStyle, results);
                        }
                    }
                    // If we have not been cancelled, then schedule a
                    // highlight update task and exit.
                    if (!isCancelled()) {
                        // The list lives until the event dispatch thread runs the HighlightTask,
                        // so its spare capacity is dropped first.
                        results.trimToSize();
                        // changeId was read under the same read lock as the scan. That lets the
                        // HighlightTask tell whether the text still matches these offsets when it
                        // runs later on the event dispatch thread.
                        SwingUtilities.invokeLater(new HighlightTask(this,
                                results, document, changeId, highlightLayer));
                    }
                }
            } finally {
                // Runs even when registration returned true or the scan threw, so the task is
                // always deregistered.
                buffer.removeWriteLockRequestListener(this);
                buffer.readUnlock();
            }
        }

        /**
         * Implementation of WriteLockRequestListener. Simply calls interrupt
         * to notify this thread it should cancel as soon as possible.
         * 
         * @see WriteLockRequestListener#writeRequested(ReadWriteLock)
         */
        public void writeRequested(ReadWriteLock lock) {
            // The interrupt is what isCancelled polls. The scan checks it between steps, so it
            // stops at the next check rather than at once.
            callingThread.interrupt();
        }

        /**
         * Check if this task has been cancelled.
         * <p>
         * This method clears the interrupted state of the calling thread.
         */
        private boolean isCancelled() {
            // Thread.interrupted clears the flag, so one interrupt is reported by at most one
            // call; a later call returns false unless the thread is interrupted again.
            return Thread.interrupted();
        }

        /**
         * Find the braces on the given offset and the previous offset in
         * <code>document</code>
         * 
         * @param results
         *            a collection to add results to if any braces are found
         */
        private void getBracesOnOffset(Collection<BraceResult> results) {
            NumberRange braceLocation = new NumberRange(0, 0);
            NumberRange matchingLocation = new NumberRange(0, 0);
            HighlightStyle style = braceMatchStyle1;
            // -1 means nothing has been recorded yet, so the comparisons in the second check pass
            // when the left-hand check found no brace.
            int lastBraceStart = -1;
            int lastMatchingStart = -1;
            // Check for a brace just to the left of the caret:
            if (offset > 0) {
                // The offset > 0 guard keeps offset - 1 from going negative at the start of the
                // document.
                int braceToken = braceProvider.isPartOfBrace(offset - 1,
                        braceLocation);
                // If a braceToken is found, then we have a brace that is
                // immediately to the left of the caret. Next check to see if
                // we have a match for it.
                if (braceToken != -1) {
                    lastBraceStart = braceLocation.start;
                    // Only results 1 and 2 count as a found match. Any other value marks the brace
                    // with the mismatch style and no partner.
                    int matchResult = braceProvider.findMatchingBrace(
                            braceToken, braceLocation, matchingLocation);
                    // If a match is found, then add a BraceResult indicating
                    // the location and matching style 1. Otherwise, we should
                    // use a "not-match" style.
                    if (matchResult == 1
                            || matchResult == 2) {
                        // Once a pair is recorded, a second pair at the caret gets style 2. With
                        // "a)|(b", the ")" and its partner use style 1, and the "(" and its
                        // partner use style 2.
                        results.add(new BraceResult(style, braceLocation,
                                matchingLocation));
                        // The next found brace gets matched style 2.
                        style = braceMatchStyle2;
                        lastMatchingStart = matchingLocation.start;
                    } else {
                        results.add(new BraceResult(nonMatchingStyle,
                                braceLocation, null));
                    }
                }
            }
            // If we are cancelled then don't continue:
            if (isCancelled()) {
                return;
            }
            // Now, we try to find a brace that starts on the current offset,
            // as long as it wasn't highlighted above.
            if (offset < document.getLength()) {
                // The guard above keeps the probe inside the text; with the caret at the very end
                // there is no character to its right.
                int braceToken = braceProvider
                        .isPartOfBrace(offset, braceLocation);
                // Skips a brace already recorded by the left-hand check, either the same brace
                // spanning the caret or the partner just matched. With "(|)", the left "(" matches
                // the ")" at the caret, so ")" is not added a second time.
                if (braceToken != -1
                        && braceLocation.start != lastBraceStart
                        && braceLocation.start != lastMatchingStart) {
                    int matchResult = braceProvider.findMatchingBrace(
                            braceToken, braceLocation, matchingLocation);
                    // Just like above, this will add a highlight of either
                    // brace match or non-match.
                    if (matchResult == 1
                            || matchResult == 2) {
                        results.add(new BraceResult(style, braceLocation,
                                matchingLocation));
                    } else {
                        results.add(new BraceResult(nonMatchingStyle,
                                braceLocation, null));
                    }
                }
            }
        }

        /**
         * Find the enclosing type braces. This method walks backward &quot;up
         * the scope tree&quot; of a document until it finds the innermost
         * open brace of <code>braceType</code>, for which a
         * {@link BraceResult} is added to <code>results</code>.
         * 
         * @param braceType
         *            type of braces to find; -1 means all types
         * @param provider
         *            object providing brace operations
         * @param styleToUse
         *            highlight style to use if braces are found
         * @param results
         *            the collection to place brace results in
         */
        private void getEnclosingBraces(int braceType,
                ExtendedBraceProvider provider, HighlightStyle styleToUse,
                Collection<BraceResult> results) {
            NumberRange braceLocation = new NumberRange(0, 0);
            NumberRange matchingLocation = new NumberRange(0, 0);
            int checkOffset = offset;
            // The loop stops at the document start, on cancellation, or at one of the returns
            // below. Cancellation is checked before every probe.
            while (checkOffset > 0 && !isCancelled()) {
                int braceToken = provider.findClosestBrace(checkOffset,
                        braceLocation);
                // If there is no closest brace then return control to the
                // caller of this method:
                if (braceToken == -1) {
                    return;
                }
                // Otherwise we try to find a match for the inner-most brace
                int matchResult = provider.findMatchingBrace(braceToken,
                        braceLocation, matchingLocation);
                if (provider.isOpenBraceType(braceToken)) {
                    // If the user wants all brace types or their brace type
                    // matches the one we just found, then add a highlight
                    // result.
                    if (braceType == -1
                            || braceType == provider.getBraceType(braceToken,
                                    braceLocation)) {
                        // If a matching brace was found after the caret, add
                        // the enclosing pair; an unmatched open brace is
                        // marked as a mismatch. Either way the search ends.
                        if (matchResult == 1
                                || matchResult == 2) {
                            if (matchingLocation.start > offset) {
                                results.add(new BraceResult(styleToUse,
                                        braceLocation, matchingLocation));
                            }
                        } else {
                            results.add(new BraceResult(nonMatchingStyle,
                                    braceLocation, null));
                        }
                        return;
                    }
                    // An open brace of another type does not stop the search; the walk continues
                    // outward from its start.
                    checkOffset = braceLocation.start;
                } else if (provider.isCloseBraceType(braceToken)) {
                    // if the end brace we found has no matching open brace then
                    // bail
                    if (matchResult != 1
                            && matchResult != 2) {
                        // An unmatched close brace ends the walk. A matched one makes the walk
                        // jump to its open brace, so a nested pair is skipped whole. In "{ a(b) |
                        // }", searching for the block, ")" jumps to "(", and the next probe finds
                        // "{".
                        return;
                    }
                    // otherwise we can skip to the matching brace
                    checkOffset = matchingLocation.start;
                } else {
                    // Every brace token from the provider must be either open or close; anything
                    // else is treated as an error rather than skipped.
                    throw new IllegalStateException("Unrecognized brace type: "
                            + braceToken);
                }
            }
        }
    }

    private static final class BraceResult {
        /** Highlight style to use */
        private final HighlightStyle style;

        /** A brace to highlight */
        private final NumberRange braceLocation;

        /**
         * The matching brace, highlighted with the same style; null if there
         * is none.
         */
        private final NumberRange matchingLocation;

        BraceResult(HighlightStyle style, NumberRange braceLocation) {
            this(style, braceLocation, null);
        }

        BraceResult(HighlightStyle style, NumberRange braceLocation,
                NumberRange matchingLocation) {
            this.style = style;
            // New instances are stored because the scan reuses the same two NumberRange objects
            // for every probe, and later probes must not alter results already added.
            this.braceLocation = braceLocation == null ? null
                    : new NumberRange(braceLocation);
            this.matchingLocation = matchingLocation == null ? null
                    : new NumberRange(matchingLocation);
        }

        public HighlightStyle getHighlightStyle() {
            return style;
        }

        public NumberRange getBraceLocation() {
            return braceLocation;
        }

        public NumberRange getMatchingLocation() {
            return matchingLocation;
        }
    }

    /**
     * This task is responsible for doing the actual posting of highlights on
     * the event dispatch thread. It skips posting if a newer brace matching
     * task has been scheduled or the buffer has changed since the scan.
     */
    private final class HighlightTask implements Runnable {
        private final BraceMatchingTask braceTask;

        private final Collection<BraceResult> results;

        private final BasicDocument document;

        private final int changeId;

        private final HighlightLayer highlightLayer;

        HighlightTask(BraceMatchingTask braceTask,
                Collection<BraceResult> results, BasicDocument document,
                int changeId, HighlightLayer highlightLayer) {
            this.braceTask = braceTask;
            this.results = results;
            this.document = document;
            this.changeId = changeId;
            this.highlightLayer = highlightLayer;
        }

        public void run() {
            TextBuffer buffer = document.getTextBuffer();
            buffer.readLock();
            // Highlights are posted only if this task is still the plugin's latest one and the
            // buffer's change id equals the one read during the scan. Otherwise the offsets may be
            // stale and the results are dropped. The read lock keeps the change id steady while
            // the highlights are added.
            try {
                // Test (with no synchronization) to see if this event is still
                // relevant, if not then return before requesting highlights.
                if (braceMatchingTask == braceTask) {
                    // If the change id is the same as when brace matching
                    // began
                    if (buffer.getChangeId() == changeId) {
                        // Add the highlights
                        for (BraceResult result : results) {
                            highlightBraces(result);
                        }
                    }
                }
            } catch (ExpiredTextBufferException e) {
                // ignore -- the finally block still releases the read lock.
            } finally {
                buffer.readUnlock();
            }
        }

        /**
         * Perform the highlighting for one brace result.
         * 
         * @param result
         *            <code>BraceResult</code> to post highlights for
         */
        private void highlightBraces(BraceResult result) {
            NumberRange braceLocation;
            // Highlight on-the-offset braces:
            braceLocation = result.getBraceLocation();
            if (braceLocation != null) {
                // A brace and its partner share one style, so each pair is drawn in one color.
                highlightLayer.addHighlight(result.getHighlightStyle(),
                        braceLocation.start, braceLocation.end);
            }
            // Highlight matching braces:
            braceLocation = result.getMatchingLocation();
            if (braceLocation != null) {
                highlightLayer.addHighlight(result.getHighlightStyle(),
                        braceLocation.start, braceLocation.end);
            }
        }
    }
}
