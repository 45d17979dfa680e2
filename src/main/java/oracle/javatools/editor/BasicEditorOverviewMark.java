/*
 * Marks a range of editor text with a colour, a priority and rendering hints, and reports that
 * range as overview rows. Non-stationary marks register two offset marks in the editor's text
 * buffer, so their offsets follow edits; stationary marks keep their constructor offsets fixed.
 * Rows come from mapping each offset to a line and then to a row. Non-stationary marks must be
 * disposed to release their buffer offset marks.
 */
package oracle.javatools.editor;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;

import oracle.ide.hover.Hover;
import oracle.javatools.buffer.OffsetMark;
import oracle.javatools.ui.overview.OverviewMark;
import oracle.javatools.ui.overview.OverviewMarkRenderingHints;
import oracle.javatools.util.Disposable;

/**
 * Overview mark for the editor pane.
 */
public class BasicEditorOverviewMark
    implements OverviewMark<Integer>, Disposable, OverviewMarkRenderingHints {
    /**
     * Constructor offsets; only stationary marks report them.
     */
    private final int originalStartOffset;
    private final int originalEndOffset;
    /**
     * Null for stationary marks; otherwise they move with text edits.
     */
    private final OffsetMark startOffset;
    private final OffsetMark endOffset;
    private final Color color;
    private final float priority;
    private final BasicEditorPane editor;
    private final boolean isStationary;
    /**
     * Read through isAutoRemove by BasicEditorOverview, which removes such marks once their start
     * and end offsets coincide.
     */
    private final boolean autoRemove;
    private final Map<OverviewMarkRenderingHints.Hint, Object> hints = new HashMap<OverviewMarkRenderingHints.Hint, Object>();


    /**
     * Non-stationary mark that follows edits in the text buffer.
     */
    public BasicEditorOverviewMark(BasicEditorPane editor,
                                   Integer startOffset, Integer endOffset,
                                   float priority, Color color) {
        this(editor, startOffset, endOffset, priority, color, false);
    }


    /**
     * @param isStationary If the mark is stationary, it will not attach to the text buffer.
     */
    public BasicEditorOverviewMark(BasicEditorPane editor,
                                   Integer startOffset, Integer endOffset,
                                   float priority, Color color,
                                   boolean isStationary) {
        this(editor, startOffset, endOffset, priority, color, isStationary,
             false);
    }


    /**
     * @param isStationary If the mark is stationary, it will not attach to the text buffer.
     * @param autoRemove remove if start offset and end offset become the same
     */
    public BasicEditorOverviewMark(BasicEditorPane editor,
                                   Integer startOffset, Integer endOffset,
                                   float priority, Color color,
                                   boolean isStationary, boolean autoRemove) {
        this.color = color;
        this.editor = editor;
        this.priority = priority;
        this.originalStartOffset = startOffset;
        this.originalEndOffset = endOffset;
        this.isStationary = isStationary;

        // Each non-stationary mark holds two buffer offset marks until dispose.
        if (!isStationary) {
            this.startOffset =
                    editor.getTextBuffer().addOffsetMark(startOffset.intValue());
            this.endOffset =
                    editor.getTextBuffer().addOffsetMark(endOffset.intValue());
        } else {
            this.startOffset = null;
            this.endOffset = null;
        }

        this.autoRemove = autoRemove;
    }


    /**
     * Converts an offset to a line and then to a row, so the reported row goes through the
     * editor's line-to-row mapping rather than the raw line.
     */
    private Integer getRow(int offset) {
        int line = editor.getLineFromOffset(offset);
        int row = editor.getRowForLine(line);
        return row;
    }


    public Integer getStart() {
        Integer location = getRow(getStartOffset());
        return location;
    }


    public Integer getEnd() {
        Integer location = getRow(getEndOffset());
        return location;
    }


    public Integer getStartOffset() {
        return (isStationary) ? originalStartOffset : startOffset.getOffset();
    }


    public Integer getEndOffset() {
        return (isStationary) ? originalEndOffset : endOffset.getOffset();
    }


    public Color getColor() {
        return color;
    }


    public float getPriority() {
        return priority;
    }


    public void dispose() {
        // Stationary marks hold no buffer offset marks, so this does nothing for them.
        if (!isStationary) {
            editor.getTextBuffer().removeOffsetMark(startOffset);
            editor.getTextBuffer().removeOffsetMark(endOffset);
        }
    }


    boolean isAutoRemove() {
        return autoRemove;
    }


    protected JComponent getTipComponent(Hover hover) {
        return null;
    }


    /**
     * Orders marks by priority and then by start offset; a priority-99 mark sorts before a
     * priority-100 mark at any offset. The argument is cast to this class. Marks with equal
     * priority and equal start compare as 0, even if their ends or colours differ.
     */
    public int compareTo(OverviewMark o) {
        BasicEditorOverviewMark mark = (BasicEditorOverviewMark)o;

        if (getPriority() > o.getPriority()) {
            return 1;
        } else if (getPriority() < o.getPriority()) {
            return -1;
        } else {
            if (getStartOffset().doubleValue() == mark.getStartOffset().doubleValue()) {
                return 0;
            } else if (getStartOffset().doubleValue() < mark.getStartOffset().doubleValue()) {
                return -1;
            } else {
                return 1;
            }
        }
    }


    /**
     * Returns null for a hint that was never put.
     */
    public Object getValue(OverviewMarkRenderingHints.Hint hint) {
        return hints.get(hint);
    }


    public void putValue(OverviewMarkRenderingHints.Hint hint, Object value) {
        hints.put(hint, value);
    }


}
