// Stand-in for the outside oracle.bali.ewt.button.ButtonBar, which can't be had here; used by
// DetailDialog and ReplacePrompt.
package oracle.bali.ewt.button;

import java.awt.FlowLayout;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * A row of buttons, aligned left, right or centered.
 */
public class ButtonBar extends JPanel {

    public ButtonBar() {
        super(new FlowLayout(FlowLayout.CENTER, 5, 0));
    }

    /**
     * Aligns the buttons in the bar.
     * @param alignment SwingConstants.LEFT, RIGHT or CENTER.
     */
    public void setAlignment(int alignment) {
        int align = FlowLayout.CENTER;
        if (alignment == SwingConstants.LEFT) {
            align = FlowLayout.LEFT;
        } else if (alignment == SwingConstants.RIGHT) {
            align = FlowLayout.RIGHT;
        }
        ((FlowLayout) getLayout()).setAlignment(align);
        revalidate();
    }
}
