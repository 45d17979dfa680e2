// Stand-in for the outside oracle.bali.ewt.help.HelpUtils, which can't be had here; used by
// BaseMessageDialog and DetailDialog.
package oracle.bali.ewt.help;

import java.awt.Component;

import javax.swing.JComponent;

/**
 * Associates help topic ids with components. The help system that shows the
 * topics is outside code as well and is not part of this stand-in.
 */
public final class HelpUtils {

    private static final String HELP_ID = "oracle.bali.ewt.help.HelpID";

    private HelpUtils() {
    }

    public static void setHelpID(JComponent component, String id) {
        component.putClientProperty(HELP_ID, id);
    }

    public static String getHelpID(Component component) {
        if (component instanceof JComponent) {
            return (String) ((JComponent) component).getClientProperty(HELP_ID);
        }
        return null;
    }
}
