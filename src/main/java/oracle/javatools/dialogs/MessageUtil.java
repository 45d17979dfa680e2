package oracle.javatools.dialogs;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.UIManager;

import oracle.javatools.util.TranslationControl;

/**
 * Builds the message components of the message dialogs.
 */
public final class MessageUtil {

    private MessageUtil() {
    }

    /**
     * Returns the message above the given check box, which is labelled to
     * skip the message next time.
     *
     * @param message a Component, or an object whose text is shown.
     * @param checkBox the "skip next time" box; the caller reads its state
     * once the dialog is closed.
     */
    public static Component createOptionalMessage(Object message, JCheckBox checkBox) {
        ResourceBundle bundle = ResourceBundle.getBundle(
                "oracle.javatools.resource.DialogsBundle", TranslationControl.getClassFormatTranslationControl());
        checkBox.setText(bundle.getString("MD_SKIP"));
        checkBox.setMnemonic(bundle.getString("MD_SKIP_MNEMONIC").charAt(0));
        checkBox.setName("skip");
        checkBox.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));

        JPanel panel = new JPanel(new BorderLayout());
        panel.add(createMessageComponent(message), BorderLayout.CENTER);
        panel.add(checkBox, BorderLayout.SOUTH);
        return panel;
    }

    /**
     * Returns the message itself if it is a Component, else a read-only text
     * of its <code>toString()</code>, one line for each line of the text.
     */
    static Component createMessageComponent(Object message) {
        if (message instanceof Component) {
            return (Component) message;
        }
        JTextArea text = new JTextArea(String.valueOf(message));
        text.setName("message");
        text.setEditable(false);
        text.setFocusable(false);
        text.setOpaque(false);
        text.setBorder(null);
        text.setFont(UIManager.getFont("Label.font"));
        text.setForeground(UIManager.getColor("Label.foreground"));
        return text;
    }
}
