package oracle.javatools.editor;

import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.UIManager;
import javax.swing.text.BadLocationException;

import oracle.javatools.ui.overview.Overview;

/**
 * Tips and clicks of the overview of an editor pane. The tip of a mark is the mark's own tip
 * component when it has one; otherwise the tip shows the number and text of the line at the row
 * under the mouse. A click moves the caret to the highest mark clicked, or to the row clicked.
 */
final class BasicEditorOverviewTipProvider
    implements Overview.InfoTipProvider<Integer, BasicEditorOverviewMark>
{
    /**
     * Lines longer than this are cut in the tip.
     */
    private static final int MAX_TIP_LENGTH = 80;

    private final BasicEditorPane editor;

    BasicEditorOverviewTipProvider(BasicEditorPane editor)
    {
        this.editor = editor;
    }

    public JComponent getInfoTip(Overview<Integer, BasicEditorOverviewMark> overview,
                                 double location, List<BasicEditorOverviewMark> marks)
    {
        for (BasicEditorOverviewMark mark : marks) {
            JComponent tip = mark.getTipComponent(null);
            if (tip != null)
                return tip;
        }
        int line = getLine(location);
        if (line < 0)
            return null;
        String text;
        try {
            int start = editor.getLineStartOffset(line);
            int end = editor.getLineEndOffset(line);
            text = editor.getDocument().getText(start, end - start);
        }
        catch (BadLocationException e) {
            return null;
        }
        text = text.replace('\t', ' ').replace("\n", "").replace("\r", "").trim();
        if (text.length() > MAX_TIP_LENGTH)
            text = text.substring(0, MAX_TIP_LENGTH) + "...";
        JLabel tip = new JLabel((line + 1) + ": " + text);
        tip.setFont(editor.getFont());
        tip.setOpaque(true);
        tip.setBackground(UIManager.getColor("ToolTip.background"));
        tip.setForeground(UIManager.getColor("ToolTip.foreground"));
        tip.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(tip.getForeground()),
                                                         BorderFactory.createEmptyBorder(1, 3, 1, 3)));
        return tip;
    }

    public void locationClicked(Overview<Integer, BasicEditorOverviewMark> overview,
                                double location, List<BasicEditorOverviewMark> marks)
    {
        int offset;
        if (!marks.isEmpty()) {
            offset = marks.get(0).getStartOffset().intValue();
        }
        else {
            int line = getLine(location);
            if (line < 0)
                return;
            offset = editor.getLineStartOffset(line);
        }
        offset = Math.max(0, Math.min(offset, editor.getDocument().getLength()));
        editor.setCaretPositionCenter(offset);
        editor.requestFocus();
    }

    /**
     * @return the line shown at the row of the location, or -1 if there is none.
     */
    private int getLine(double location)
    {
        int row = (int)Math.floor(location);
        if (row < 0)
            return -1;
        // getLineFromRow counts rows and lines from 1.
        int line = editor.getLineFromRow(row + 1) - 1;
        if (line < 0 || line >= editor.getLineCount())
            return -1;
        return line;
    }
}
