/*
 * Overview mark that also carries optional text and an icon, which are shown together as a label
 * when the mark is hovered. Position, colour and priority behave as in the base mark.
 */
package oracle.javatools.editor;

import java.awt.Color;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import oracle.ide.hover.Hover;

public class BasicEditorOverviewLabelMark
        extends BasicEditorOverviewMark {
    private String text;
    private Icon icon;

    public BasicEditorOverviewLabelMark(BasicEditorPane editor,
                                        Integer startOffset, Integer endOffset,
                                        float priority, Color color,
                                        boolean isStationary) {
        super(editor, startOffset, endOffset, priority, color, isStationary);
    }

    public BasicEditorOverviewLabelMark(BasicEditorPane editor,
                                        Integer startOffset, Integer endOffset,
                                        float priority, Color color) {
        super(editor, startOffset, endOffset, priority, color);
    }

    protected JComponent getTipComponent(Hover hover) {
        // With neither text nor icon set, no tip component is produced; otherwise the label shows
        // whichever is set, with the icon leading the text.
        if ((icon == null) && (text == null)) {
            return null;
        }

        return new JLabel(text, icon, SwingConstants.LEADING);
    }

    /**
     * Read when the tip is built, so a change takes effect at the next hover.
     */
    public void setText(String text) {
        this.text = text;
    }


    public String getText() {
        return text;
    }


    public void setIcon(Icon icon) {
        this.icon = icon;
    }


    public Icon getIcon() {
        return icon;
    }
}
