// Stand-in for the outside oracle.bali.ewt.text.MultiLineToolTip, which can't be had here; used by
// FileOverviewMargin.
package oracle.bali.ewt.text;

import java.util.Collections;
import java.util.List;

import javax.swing.JToolTip;

/**
 * A tooltip showing each line of its text on a line of its own; long lines are wrapped by its
 * text wrapper, if it has one.
 */
public class MultiLineToolTip extends JToolTip {
    /**
     * Breaks one line of tooltip text into the lines shown.
     */
    public interface TextWrapper {
        List<String> wrap(String line);
    }

    private TextWrapper wrapper;

    /**
     * Sets the wrapper of long lines; null shows each line unwrapped.
     */
    public void setTextWrapper(TextWrapper wrapper) {
        this.wrapper = wrapper;
    }

    /**
     * Shows the text's lines, split at its newlines, as lines of HTML.
     */
    @Override
    public void setTipText(String text) {
        if (text == null || text.startsWith("<html>")) {
            super.setTipText(text);
            return;
        }
        StringBuilder html = new StringBuilder("<html>");
        String sep = "";
        for (String line : text.split("\n", -1)) {
            List<String> shown = wrapper == null ? Collections.singletonList(line)
                                                 : wrapper.wrap(line);
            for (String part : shown) {
                html.append(sep).append(part.replace("&", "&amp;").replace("<", "&lt;")
                                            .replace(">", "&gt;").replace(" ", "&nbsp;"));
                sep = "<br>";
            }
        }
        super.setTipText(html.toString());
    }
}
