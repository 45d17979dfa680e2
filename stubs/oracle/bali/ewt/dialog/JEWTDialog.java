// Stand-in for the outside oracle.bali.ewt.dialog.JEWTDialog, which can't be had here; used by
// BaseMessageDialog and DetailDialog.
package oracle.bali.ewt.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.UIManager;

import oracle.bali.share.nls.StringUtils;

/**
 * A modal dialog with a content component above a row of buttons: the custom
 * buttons, then OK, Cancel and Help as the button mask selects them.
 * {@link #runDialog()} shows the dialog and answers whether it was closed
 * without cancelling (OK or a custom button). Cancel, Escape and the window's
 * close box cancel it.
 */
public class JEWTDialog extends JDialog {

    public static final int BUTTON_OK = 1;
    public static final int BUTTON_CANCEL = 2;
    public static final int BUTTON_HELP = 4;

    private JButton m_okButton;
    private JButton m_cancelButton;
    private JButton m_helpButton;
    private JPanel m_buttonPanel;
    private JPanel m_contentPanel;
    private Component m_content;
    private int m_buttonMask;
    private boolean m_cancelled;

    public JEWTDialog(Frame owner, String title, int buttonMask) {
        super(owner, title, true);
        init(buttonMask);
    }

    public JEWTDialog(Dialog owner, String title, int buttonMask) {
        super(owner, title, true);
        init(buttonMask);
    }

    private void init(int buttonMask) {
        m_okButton = new JButton(UIManager.getString("OptionPane.okButtonText"));
        m_cancelButton = new JButton(UIManager.getString("OptionPane.cancelButtonText"));
        m_helpButton = new JButton("Help");
        m_helpButton.setMnemonic(KeyEvent.VK_H);
        m_okButton.setName("ok");
        m_cancelButton.setName("cancel");
        m_helpButton.setName("help");
        m_okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dismissDialog(false);
            }
        });
        m_cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dismissDialog(true);
            }
        });

        m_buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 0));
        m_buttonPanel.add(m_okButton);
        m_buttonPanel.add(m_cancelButton);
        m_buttonPanel.add(m_helpButton);
        m_buttonPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));

        m_contentPanel = new JPanel(new BorderLayout());
        m_contentPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(m_contentPanel, BorderLayout.CENTER);
        getContentPane().add(m_buttonPanel, BorderLayout.SOUTH);

        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                dismissDialog(true);
            }
        });
        getRootPane().registerKeyboardAction(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dismissDialog(true);
            }
        }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

        setButtonMask(buttonMask);
        getRootPane().setDefaultButton(m_okButton);
    }

    /**
     * Sets the component shown above the buttons, replacing the previous one.
     */
    public void setContent(Component content) {
        if (m_content != null) {
            m_contentPanel.remove(m_content);
        }
        m_content = content;
        if (content != null) {
            m_contentPanel.add(content, BorderLayout.CENTER);
        }
        m_contentPanel.revalidate();
        m_contentPanel.repaint();
    }

    public Component getContent() {
        return m_content;
    }

    /**
     * Selects the standard buttons shown: a sum of BUTTON_OK, BUTTON_CANCEL
     * and BUTTON_HELP.
     */
    public void setButtonMask(int buttonMask) {
        m_buttonMask = buttonMask;
        m_okButton.setVisible((buttonMask & BUTTON_OK) != 0);
        m_cancelButton.setVisible((buttonMask & BUTTON_CANCEL) != 0);
        m_helpButton.setVisible((buttonMask & BUTTON_HELP) != 0);
    }

    public int getButtonMask() {
        return m_buttonMask;
    }

    /**
     * Makes BUTTON_OK, BUTTON_CANCEL or BUTTON_HELP the default button.
     */
    public void setDefaultButton(int button) {
        JButton b = m_okButton;
        if (button == BUTTON_CANCEL) {
            b = m_cancelButton;
        } else if (button == BUTTON_HELP) {
            b = m_helpButton;
        }
        getRootPane().setDefaultButton(b);
    }

    /**
     * Sets the OK button's text; an '&amp;' in it marks the mnemonic.
     */
    public void setOKButtonText(String text) {
        setText(m_okButton, text);
    }

    public void setOKButtonMnemonic(int mnemonic) {
        m_okButton.setMnemonic(mnemonic);
    }

    public int getOKButtonMnemonic() {
        return m_okButton.getMnemonic();
    }

    /**
     * Sets the Cancel button's text; an '&amp;' in it marks the mnemonic.
     */
    public void setCancelButtonText(String text) {
        setText(m_cancelButton, text);
    }

    public void setCancelButtonMnemonic(int mnemonic) {
        m_cancelButton.setMnemonic(mnemonic);
    }

    public int getCancelButtonMnemonic() {
        return m_cancelButton.getMnemonic();
    }

    /**
     * Adds a button before the standard ones. It does not close the dialog by
     * itself.
     */
    public void addCustomButton(JButton button) {
        m_buttonPanel.add(button, m_buttonPanel.getComponentCount() - 3);
        m_buttonPanel.revalidate();
    }

    /**
     * Closes the dialog; {@link #runDialog()} then answers
     * <code>!cancelled</code>.
     */
    public void dismissDialog(boolean cancelled) {
        m_cancelled = cancelled;
        setVisible(false);
    }

    /**
     * Shows the dialog and waits until it is closed.
     * @return true if it was closed without cancelling.
     */
    public boolean runDialog() {
        m_cancelled = true;
        pack();
        setLocationRelativeTo(getOwner());
        setVisible(true);
        return !m_cancelled;
    }

    private static void setText(JButton button, String text) {
        button.setText(StringUtils.stripMnemonic(text));
        int mnemonic = StringUtils.getMnemonicKeyCode(text);
        if (mnemonic != 0) {
            button.setMnemonic(mnemonic);
        }
    }
}
