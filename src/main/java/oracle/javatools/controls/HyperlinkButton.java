package oracle.javatools.controls;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Insets;
import java.awt.font.TextAttribute;
import java.util.Collections;

import javax.swing.BorderFactory;
import javax.swing.JButton;

/**
 * A button drawn as a hyperlink: underlined blue text with no border and no button face, and a
 * hand cursor over it. It fires action events like any other button.
 */
public class HyperlinkButton extends JButton {
    private static final Color LINK_COLOR = new Color(0, 0, 204);

    public HyperlinkButton() {
        setBorder(BorderFactory.createEmptyBorder());
        setMargin(new Insets(0, 0, 0, 0));
        setBorderPainted(false);
        setContentAreaFilled(false);
        setFocusPainted(false);
        setOpaque(false);
        setForeground(LINK_COLOR);
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        setFont(getFont().deriveFont(Collections.singletonMap(TextAttribute.UNDERLINE,
                                                              TextAttribute.UNDERLINE_ON)));
    }
}
