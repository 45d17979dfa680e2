package oracle.javatools.ui;

import javax.swing.BorderFactory;
import javax.swing.JEditorPane;
import javax.swing.UIManager;

/**
 * A read-only HTML text pane that looks like a label: no border, no background of its own, and
 * the label font. Its editor kit is an HTMLEditorKit, so callers can add rules to its
 * stylesheet; the text wraps when the pane is given a width.
 */
public class RichHintLabel extends JEditorPane {
    public RichHintLabel() {
        super("text/html", "");
        setEditable(false);
        setOpaque(false);
        setBorder(BorderFactory.createEmptyBorder());
        // Lets the HTML text use the component's font and foreground instead of the HTML defaults.
        putClientProperty(HONOR_DISPLAY_PROPERTIES, Boolean.TRUE);
        setFont(UIManager.getFont("Label.font"));
    }
}
