package oracle.javatools.editor;

import javax.swing.JToolTip;

/**
 * The tooltip of an editor pane. Tips from a tooltip provider often span several lines; plain text
 * with line breaks is shown on as many lines.
 */
public class BasicEditorToolTip extends JToolTip
{
    public void setTipText(String tipText)
    {
        if (tipText != null && tipText.indexOf('\n') >= 0 &&
            !tipText.regionMatches(true, 0, "<html>", 0, 6)) {
            StringBuilder html = new StringBuilder("<html>");
            for (int i = 0; i < tipText.length(); i++) {
                char c = tipText.charAt(i);
                switch (c) {
                case '<':
                    html.append("&lt;");
                    break;
                case '>':
                    html.append("&gt;");
                    break;
                case '&':
                    html.append("&amp;");
                    break;
                case '\n':
                    html.append("<br>");
                    break;
                default:
                    html.append(c);
                }
            }
            tipText = html.toString();
        }
        super.setTipText(tipText);
    }
}
