package oracle.javatools.dialogs;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 * The content of the message dialogs: the icon of the message type beside
 * the message, with any added components below the message.
 */
public class MessagePanel extends JPanel {

    private final JLabel m_iconLabel = new JLabel();
    private final JPanel m_messageArea = new JPanel(new GridBagLayout());
    private Component m_message;
    private int m_rows = 0;

    public MessagePanel() {
        super(new BorderLayout(12, 0));
        m_iconLabel.setVerticalAlignment(SwingConstants.TOP);
        add(m_iconLabel, BorderLayout.WEST);
        add(m_messageArea, BorderLayout.CENTER);
    }

    /**
     * Sets the message: a Component is shown as it is, any other object as
     * its text.
     */
    public void setMessage(Object msg) {
        if (m_message != null) {
            m_messageArea.remove(m_message);
        }
        m_message = MessageUtil.createMessageComponent(msg);
        m_messageArea.add(m_message, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        m_messageArea.revalidate();
    }

    public void setMessageText(String message) {
        setMessage(message);
    }

    /**
     * Shows the icon of a BaseMessageDialog message type.
     */
    public void setMessageType(int type) {
        String key;
        switch (type) {
            case BaseMessageDialog.TYPE_APPLICATION_ERROR:
            case BaseMessageDialog.TYPE_ALERT:
                key = "OptionPane.errorIcon";
                break;
            case BaseMessageDialog.TYPE_INFORMATION:
                key = "OptionPane.informationIcon";
                break;
            default:
                key = "OptionPane.questionIcon";
                break;
        }
        Icon icon = UIManager.getIcon(key);
        m_iconLabel.setIcon(icon);
    }

    /**
     * Adds a component below the message and the components added before.
     */
    public void addMessageComponent(Component component) {
        m_rows++;
        m_messageArea.add(component, new GridBagConstraints(0, m_rows, 1, 1, 1.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
        m_messageArea.revalidate();
    }
}
