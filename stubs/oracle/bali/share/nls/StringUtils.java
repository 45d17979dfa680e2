// Stand-in for the outside oracle.bali.share.nls.StringUtils, which can't be had here; used by
// BaseMessageDialog, DetailDialog, MessageDialog and ReplacePrompt.
package oracle.bali.share.nls;

import java.awt.event.KeyEvent;

/**
 * Reads the mnemonic markers of translated texts: an '&amp;' marks the
 * character after it as the mnemonic, and "&amp;&amp;" stands for a plain
 * '&amp;'.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Returns the text without its mnemonic marker.
     */
    public static String stripMnemonic(String text) {
        if (text == null || text.indexOf('&') < 0) {
            return text;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '&' && i + 1 < text.length()) {
                i++;
                c = text.charAt(i);
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Returns the key code of the character marked as the mnemonic, or 0 if
     * the text has no marker.
     */
    public static int getMnemonicKeyCode(String text) {
        if (text == null) {
            return 0;
        }
        for (int i = 0; i + 1 < text.length(); i++) {
            if (text.charAt(i) == '&') {
                char c = text.charAt(i + 1);
                if (c != '&') {
                    return KeyEvent.getExtendedKeyCodeForChar(c);
                }
                i++;
            }
        }
        return 0;
    }
}
