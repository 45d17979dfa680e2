package oracle.javatools.editor.find;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.text.BadLocationException;

import oracle.bali.ewt.olaf2.OracleLookAndFeel;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorOverview;
import oracle.javatools.editor.BasicEditorOverviewMark;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.EditorProperties;
import oracle.javatools.editor.FeedbackManager;
import oracle.javatools.editor.Utilities;
import oracle.javatools.editor.highlight.HighlightLayer;
import oracle.javatools.editor.highlight.HighlightRegistry;
import oracle.javatools.editor.highlight.HighlightStyle;
import oracle.javatools.ui.internal.UICUtils;

/**
 * The primary entry point for find highlights and operations.
 */
public final class Finder
{
    /**
     * When a highlighted find produces more matches than this, nothing is highlighted and a
     * feedback message is shown instead.
     */
    private static final int    HIGHLIGH_LIMIT              = 250;
    /**
     * The editor property that identifies the find result.
     */
    private static final String EDITOR_PROPERTY_FIND_RESULT = "find-result";                                  //$NON-NLS-1$

    /**
     * The highlight style name for find results
     */
    public static final String  HIGHLIGHT_FIND_RESULT       = "find-results-highlight";                       //$NON-NLS-1$

    /**
     * The property to store the highlight layer for finds
     */
    private static final String PROPERTY_FIND_HIGHLIGHT_LAYER  =
            "find-highlight-layer";                                                                           //$NON-NLS-1$

    private static final int DEFAULT_FIND_PRIORITY   = 0x4D;                                                    
    private static final Color  HIGHLIGHT_COLOR             = new Color(0xFF, 0xDC, 0xFF);

    /**
     * Identity key for the overview marks that find adds, so clearHighlights removes only these
     * marks and leaves other groups alone.
     */
    private static final Object FIND_OVERVIEW_GROUP  = new Object();

    /**
     * Looked up from the highlight registry on first use and then kept for the life of the class.
     */
    private static HighlightStyle  _findStyle;

    /**
     * Disposes the finds held by the editor's latest result; does nothing when the editor has no
     * result.
     */
    public static void dispose(final BasicEditorPane editor)
    {
        final FindResult result = (FindResult) editor.getProperty(EDITOR_PROPERTY_FIND_RESULT);
        if (result != null)
        {
            result.dispose();
        }
    }

    /**
     * Get the find highlight style
     * 
     * @return The find highlight style
     */
    public static HighlightStyle getFindStyle()
    {
        if (_findStyle == null)
        {
            final EditorProperties properties = EditorProperties.getProperties();
            final HighlightRegistry registry = properties.getHighlightRegistry();
            // Nothing else registers the style: it is made here unless the registry has it.
            _findStyle = registry.createStyle(HIGHLIGHT_FIND_RESULT, HIGHLIGHT_FIND_RESULT,
                DEFAULT_FIND_PRIORITY, null, HIGHLIGHT_COLOR);
        }
        return _findStyle;
    }

    /**
     * Highlight a list of finds in the editor
     * 
     * @param editor
     *          The editor
     * @param finds
     *          The finds
     */
    public static void highlight(final BasicEditorPane editor, List<Find> finds)
    {
        // One layer per editor, created on first use and stored as an editor property. This lets
        // hasHighlights and clearHighlights reach the same layer later.
        HighlightLayer highlightLayer =
                (HighlightLayer) editor.getProperty(PROPERTY_FIND_HIGHLIGHT_LAYER);
        if (highlightLayer == null)
        {
            // TODO - need to dispose this layer- put in the EditorPane dispose method
            highlightLayer = editor.createHighlightLayer();
            editor.putProperty(PROPERTY_FIND_HIGHLIGHT_LAYER, highlightLayer);
        }

        // The overview is optional. Marks are added only when the editor has an "overview"
        // property.
        BasicEditorOverview overview =
                (BasicEditorOverview) editor.getProperty("overview"); //$NON-NLS-1$

        for (final Find find : finds)
        {
            highlightLayer.addHighlight(getFindStyle(), find.getStartOffset(), find.getEndOffset());

            if (overview != null)
            {
                overview.addMark(new BasicEditorOverviewMark(editor,
                    find.getStartOffset(),
                    find.getEndOffset(),
                    DEFAULT_FIND_PRIORITY,
                    HIGHLIGHT_COLOR,
                    false,
                    true), FIND_OVERVIEW_GROUP);
            }

        }
    }

    /**
     * Test if the editor has find highlights.
     * 
     * @param editor
     *          The editor
     * @return <code>true</code> if the editor has highlights.
     */
    public static boolean hasHighlights(BasicEditorPane editor)
    {
        final HighlightLayer highlightLayer =
                (HighlightLayer) editor.getProperty(PROPERTY_FIND_HIGHLIGHT_LAYER);
        if (highlightLayer != null)
        {
            return highlightLayer.hasHighlights();
        }
        return false;
    }

    /**
     * Clear highlights on the specified editor.
     * 
     * @param editor
     *          The editor
     */
    public static void clearHighlights(final BasicEditorPane editor)
    {
        final HighlightLayer highlightLayer =
                (HighlightLayer) editor.getProperty(PROPERTY_FIND_HIGHLIGHT_LAYER);
        if (highlightLayer != null)
        {
            highlightLayer.removeAllHighlights();
        }
        BasicEditorOverview overview =
                (BasicEditorOverview) editor.getProperty("overview"); //$NON-NLS-1$
        if (overview != null)
        {
            overview.removeMarks(FIND_OVERVIEW_GROUP);
        }
    }

    /**
     * Find for the specified criteria within the editor. Highlight any finds. The find is returned and set on the
     * editor as a property. <strong>The find result is potentially valid until the next find, clear, or explicit
     * document edit on the editor.</strong>
     * <p>
     * If the document is edited, the find result want reflect the updated text. To force a research on an edit, the
     * <code>id</code> should be stored: if this id does not match the current text, the results will be stale. If the
     * <code>id</code> is the same, then it can be assumed that the buffer is unchanged between the successive finds.
     * 
     * @param editor
     *          The editor to highlight
     * @param criteria
     *          The find criteria set
     * @return A find result of the find operation, or <code>null</code> if no find
     */
    public static FindResult find(final BasicEditorPane editor, final FindCriteria criteria)
    {
        // Old highlights and the previous result are removed before any early return, so a find
        // with no matches still leaves the editor clear.
        clearHighlights(editor);

        // Clear out the lifetime dependency
        FindResult previousResult = Finder.getLatestFindResult(editor);
        if (previousResult != null)
        {
            previousResult.dispose();
            // Clearing the property keeps the assert before the new result is stored true.
            editor.putProperty(EDITOR_PROPERTY_FIND_RESULT, null);
        }

        // A positive upper bound equal to the lower bound is an empty range, so the search is
        // skipped. With bounds 0 and 0, the search still runs unbounded.
        if (criteria.getUpperBound() > 0 &&
                criteria.getUpperBound() == criteria.getLowerBound())
        {
            return null; // Zero length !!
        }

        final List<Find> finds = findAll(editor, criteria);
        if (finds.isEmpty())
        {
            return null;
        }
        Find find = null;

        switch (criteria.getDirection())
        {
        case FORWARD:
            int pos = criteria.getLocation();
            if (pos < 0)
            {
                // With no explicit location, a forward search starts after the selection, so
                // repeating it moves past the current match.
                pos = Math.max(editor.getSelectionStart(), editor.getSelectionEnd());
            }
            for (final Find f : finds)
            {
                // Takes the first find that starts at or after pos or still extends past it. With
                // pos 10, a find [8,12) qualifies because 12 > 10.
                if (f.getStartOffset() >= pos || f.getEndOffset() > pos)
                {
                    find = f;
                    break;
                }
            }
            if (find == null && criteria.isWrap())
            {
                find = finds.get(0);
            }
            break;
        case BACKWARD:
            // A backward search starts from the selection start, so the selected match itself is
            // not found again.
            pos = criteria.getLocation();
            if (pos < 0)
                pos = Math.min(editor.getSelectionStart(), editor.getSelectionEnd());
            // Search on the selection start
            Find prevFind = null;
            // Keeps the last find that starts before pos; if the very first find starts at or
            // after pos, find stays null.
            for (final Find f : finds)
            {
                if (f.getStartOffset() >= pos)
                {
                    find = prevFind;
                    break;
                }
                prevFind = f;
            }
            final Find lastFind = finds.get(finds.size() - 1);
            // The last find is also chosen when it starts before pos. With pos 30 and finds
            // [2,5) and [20,25), the loop never breaks and [20,25) is taken without wrap.
            if ((find == null && criteria.isWrap()) || lastFind.getStartOffset() < pos)
            {
                find = lastFind;
            }
            break;
        }

        clearHighlights(editor);
        if (criteria.isHighlight())
        {
            // More than the limit only gives feedback; the result is still returned with all
            // finds.
            if (finds.size() > HIGHLIGH_LIMIT)
            {
                FeedbackManager fm = editor.getFeedbackManager();
                if (fm != null)
                {
                    fm.showFeedback(editor,
                        FindBundle.format("FEEDBACK_FIND_HIGHLIGHT_TOO_MANY", HIGHLIGH_LIMIT), 3000); //$NON-NLS-1$
                }
            }
            else
            {
                highlight(editor, finds);
            }
        }

        // The change id is read after the search, tying the result to the text that was searched.
        final FindResult result =
                new FindResult(finds, find, editor.getTextBuffer().getChangeId(), criteria);
        assert (editor.getProperty(EDITOR_PROPERTY_FIND_RESULT) == null);
        editor.putProperty(EDITOR_PROPERTY_FIND_RESULT, result);
        return result;

    }

    /**
     * Prevent instancing.
     */
    private Finder()
    {

    }

    public static FindResult getLatestFindResult(BasicEditorPane editor)
    {
        return (FindResult) editor.getProperty(EDITOR_PROPERTY_FIND_RESULT);
    }

    /**
     * Find all offsets matching a term.
     * 
     * @param editor
     *          The editor.
     * @param criteria
     *          The match criteria.
     * @return A list of finds.
     */
    private static List<Find> findAll(final BasicEditorPane editor, final FindCriteria criteria)
    {
        assert (criteria != null);
        // Returns an immutable empty list for a missing or empty document or empty search text, so
        // callers must not add to it.
        if (editor == null || editor.getDocument() == null || editor.getDocument().getLength() == 0 ||
                criteria.getText() == null || criteria.getText().length() == 0)
            return Collections.emptyList();

        // Only a positive upper bound is checked. An upper bound equal to the lower bound throws
        // here, but Finder.find returns null for that case before calling this method.
        if (criteria.getUpperBound() > 0 &&
                criteria.getUpperBound() <= criteria.getLowerBound())
        {
            throw new IllegalStateException("End offset (" + criteria.getUpperBound() + //$NON-NLS-1$
                                            "), is less than start offset (" + criteria.getLowerBound() + ")"); //$NON-NLS-1$ //$NON-NLS-2$
        }

        List<Find> finds = null;

        BasicDocument document = (BasicDocument) editor.getDocument();
        // The read lock covers both the text snapshot and the matching. Trimming runs after unlock
        // and uses only the offsets already found.
        document.readLock();
        try
        {
            finds = findRegEx(editor, criteria);
        }
        finally
        {
            document.readUnlock();
        }

        finds = trim(editor, finds);

        return finds;
    }

    /**
     * A regular expression form of find
     * 
     * @param editor
     *          The editor
     * @param criteria
     *          The find criteria
     * @return regex find
     */
    private static List<Find> findRegEx(final BasicEditorPane editor,
                                        final FindCriteria criteria)
    {
        final List<Find> finds = new ArrayList<Find>();

        String text;

        Pattern pattern = null;
        try
        {
            // How criteria settings turn into a pattern is left to FindUtils. An invalid pattern
            // yields no finds instead of an error.
            pattern = FindUtils.getRegExPattern(criteria);
            text = ""; //$NON-NLS-1$
        }
        catch (PatternSyntaxException pse)
        {
            return Collections.emptyList();
        }

        try
        {
            final BasicDocument document = (BasicDocument) editor.getDocument();
            // The whole document is matched. Bounds are checked per match afterwards, so regex
            // anchors and lookarounds see text outside the bounds.
            text = document.getText(0, document.getLength());
        }
        catch (BadLocationException e)
        {
            throw new IllegalStateException("Bad document size", e); //$NON-NLS-1$
        }
        int startLocation = 0;

        int endLocation = text.length();

        Matcher matcher = pattern.matcher(text);

        boolean match = matcher.find(Math.max(0, startLocation));
        while (match)
        {
            final MatchResult result = matcher.toMatchResult();
            final int start = result.start();
            final int length = result.end() - result.start();

            if (start >= endLocation)
            {
                break;
            }

            // Test the validity : boundaries, whole word, etc.
            boolean isOK = true;

            if (criteria.isWholeWord())
            {
                if (!isWholeWordMatch(editor, start, length))
                {
                    isOK = false;
                }
            }
            // The lower bound filters on match start and the upper bound on match end. The lower
            // bound is skipped when negative and the upper bound when not positive.
            if (criteria.getLowerBound() >= 0 && start < criteria.getLowerBound())
            {
                isOK = false;
            }
            if (criteria.getUpperBound() > 0 && start + length > criteria.getUpperBound())
                isOK = false;

            if (isOK)
            {
                // matcher.end() equals start + length here.
                final Find find = new Find(editor.getTextBuffer(), start, matcher.end());
                finds.add(find);

                if (criteria.isRegEx())
                {
                    // Group 0 is the whole match. A group that did not take part gives a null
                    // value and offsets of -1, as java.util.regex defines.
                    for (int i = 0; i <= matcher.groupCount(); i++)
                    {
                        find.addGroup(matcher.group(i), matcher.start(i), matcher.end(i));
                    }
                }
            }

            // Resumes after the previous match. After an empty match, Matcher advances one
            // character, so the loop always ends.
            match = matcher.find();
        }

        return finds;
    }

    /**
     * Trim any finds outside the editor's valid offset range
     * 
     * @param editor
     * @param finds
     * @return The trimmed finds. Note if valid initially, the returned list is the same elements as the supplied list
     */
    private static List<Find> trim(BasicEditorPane editor, List<Find> finds)
    {
        final int vStart = editor.getValidOffsetStart();
        final int vEnd = editor.getValidOffsetEnd();
        // The list is copied only when the editor limits its valid range; otherwise the same list
        // is returned.
        if (vStart > 0 || vEnd > -1)
        {
            List<Find> validFinds = new ArrayList<Find>();
            for (Find f : finds)
            {
                if (vStart > 0 && f.getStartOffset() < vStart ||
                        vEnd > 0 && f.getEndOffset() > vEnd)
                    continue;
                validFinds.add(f);
            }
            finds = validFinds;
        }
        return finds;
    }


    /**
     * Determine if a window covered by the specified editor and start offset is a complete word.
     * 
     * @param editor
     *          The editor to test
     * @param startOffset
     *          The start offset
     * @param length
     *          The length of the window
     * @return <code>true</code> if the window is a complete word
     */
    private static boolean isWholeWordMatch(final BasicEditorPane editor,
                                            final int startOffset,
                                            final int length)
    {
        // Need to make the boundary testing consistent with case insensitivity
        // But not use the current default desktop settings in the test
        final Boolean b = EditorProperties.getProperties().getBooleanProperty(
                "word-boundary-use-case"); //$NON-NLS-1$

        // The "word-boundary-use-case" property is changed for the duration of the test and
        // restored in finally, even if the word lookup throws.
        try
        {
            // Turn off the case sensitivity test
            EditorProperties.getProperties().putBooleanProperty("word-boundary-use-case", //$NON-NLS-1$
                Boolean.FALSE);
            final BasicDocument document = (BasicDocument) editor.getDocument();
            final int endOffset = startOffset + length;

            // The word locator gives the word of the character at an offset: the first and the
            // last character of the match.
            final int wordStart = Utilities.getWordStart(document, startOffset);
            final int wordEnd = Utilities.getWordEnd(document, endOffset - 1);
            // The match counts as a whole word only when the word bounds found around it coincide
            // exactly with both ends of the match.
            return wordStart == startOffset && wordEnd == endOffset;
        }
        finally
        {
            EditorProperties.getProperties().putBooleanProperty("word-boundary-use-case", //$NON-NLS-1$
                b);
        }
    }

    /**
     * Show an error dialog for not finding the supplied string.
     * 
     * @param editor
     * @param searchText
     */
    static void showErrorDialog(final BasicEditorPane editor, final String searchText)
    {
        // With no display, nothing is shown and the call returns quietly.
        if (GraphicsEnvironment.isHeadless())
        {
            return;
        }
        String notFoundText = FindBundle.format("FD_NOTFOUND", searchText); //$NON-NLS-1$
        String errorTitle = FindBundle.get("FD_RESULT_TITLE"); //$NON-NLS-1$
        // The last argument is the help topic id for the dialog.
        MessageDialog.information(editor,
            notFoundText,
            errorTitle,
            "f1_idedfindreplacenotfound_html"); //$NON-NLS-1$
    }

    /**
     * A simple UI and test class for any changes in the find.
     */
    private static class FinderTester
    {
        /**
         * A manual test window that calls findAll directly. It bypasses Finder.find, so direction,
         * wrap and the stored result are not involved.
         */
        private JTextField           tf;
        private JLabel               feedback           = new JLabel();
        private BasicEditorPane      editor_;

        private HighlightLayer       highlightLayer;
        private HighlightStyle       highlightStyle;

        private JCheckBox            caseCheck         = new JCheckBox("Match Case");
        private JCheckBox            wordCheck         = new JCheckBox("Whole Word");
        private JCheckBox            startCheck        = new JCheckBox("Start at Caret");
        private JCheckBox            markCheck         = new JCheckBox("End at Mark");
        private JCheckBox            regExCheck        = new JCheckBox("RegEx");

        public FinderTester()
        {
            startCheck.setSelected(false);

            try
            {
                UIManager.setLookAndFeel(new OracleLookAndFeel());
            }
            catch (UnsupportedLookAndFeelException e1)
            {
                // Keep the current look and feel
            }
            editor_ = new oracle.javatools.editor.BasicEditorPane();
            highlightLayer = editor_.createHighlightLayer();
            highlightStyle =
                    editor_.getHighlightRegistry().createStyle("HIGHLOIGHT",
                        "hi",
                        1000,
                        null,
                        Color.YELLOW);

            final StringBuilder sb = new StringBuilder();
            int i = 0;
            for (Locale l : Locale.getAvailableLocales())
            {
                sb.append(l.getDisplayCountry());
                sb.append(" ");
                // The check runs before the increment, so a newline follows the 1st, 6th, 11th and
                // later country names.
                if (i++ % 5 == 0)
                    sb.append("\n");
            }
            editor_.setText(sb.toString());

            final JPanel findPanel = new JPanel(new FlowLayout());
            findPanel.setOpaque(false);
            tf = new JTextField(14);
            tf.setHorizontalAlignment(JTextField.LEFT);

            final String ENTER = "enter";
            tf.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,
                0),
                ENTER);
            // Enter in the search field runs a find with the current checkbox settings.
            tf.getActionMap().put(ENTER, new AbstractAction()
            {
                public void actionPerformed(ActionEvent e)
                {
                    find();
                }
            });
            findPanel.add(tf);
            findPanel.add(feedback);

            final Box controlPanel = new Box(BoxLayout.Y_AXIS);
            controlPanel.add(caseCheck);
            controlPanel.add(wordCheck);
            controlPanel.add(startCheck);
            controlPanel.add(markCheck);
            controlPanel.add(regExCheck);

            final JPanel testPanel = new JPanel(new BorderLayout(2, 2));
            testPanel.add(findPanel, BorderLayout.NORTH);
            testPanel.add(controlPanel, BorderLayout.WEST);
            testPanel.add(new JScrollPane(editor_));

            UICUtils.runComponent(testPanel);
        }

        private void find()
        {
            final FindCriteria criteria = new FindCriteria(tf.getText());

            criteria.setMatchCase(caseCheck.isSelected());
            criteria.setWholeWord(wordCheck.isSelected());
            criteria.setRegEx(regExCheck.isSelected());

            if (startCheck.isSelected())
            {
                criteria.setLowerBound(editor_.getCaretPosition());
            }
            if (markCheck.isSelected())
            {
                // If both bound boxes are checked and the mark is at or before the caret, findAll
                // throws IllegalStateException. An example is a caret at 40 with a mark at 12.
                criteria.setUpperBound(editor_.getCaret().getMark());
            }
            final List<Find> finds = findAll(editor_, criteria);

            highlightLayer.removeAllHighlights();
            // Highlights are added inside a block update, and endBlockUpdate is in finally so the
            // layer is never left mid-update.
            highlightLayer.beginBlockUpdate();
            try
            {
                feedback.setText("" + finds.size());
                for (final Find find : finds)
                {
                    highlightLayer.addHighlight(highlightStyle,
                        find.getStartOffset(),
                        find.getEndOffset());
                }
            }
            finally
            {
                highlightLayer.endBlockUpdate();
            }
        }

    }

    /**
     * Launches the manual test window.
     */
    public static void main(String[] args)
    {
        new FinderTester();
    }
}
