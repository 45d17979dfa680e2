package oracle.javatools.dialogs;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.share.nls.StringUtils;
import oracle.javatools.util.TranslationControl;

public class BaseMessageDialog extends JEWTDialog {

    // These track which of the custom Yes/No buttons was clicked.
    private boolean m_yesClicked = false;
    private boolean m_noClicked = false;

    boolean isYesClicked() {
        return m_yesClicked;
    }

    boolean isNoClicked() {
        return m_noClicked;
    }

    JButton getYesButton() {
        return m_yesButton;
    }

    JButton getNoButton() {
        return m_noButton;
    }

    private JButton m_yesButton;
    private JButton m_noButton;

    public static final int TYPE_APPLICATION_ERROR = 1;
    public static final int TYPE_INFORMATION = 2;
    public static final int TYPE_ALERT = 3;
    public static final int TYPE_CONFIRMATION = 4;
    public static final int TYPE_CONFIRM_OR_CANCEL = 5;

    protected BaseMessageDialog(Frame owner, String title, int buttonMask) {
        super(owner, title, buttonMask);
        initContent();
    }

    protected BaseMessageDialog(Dialog owner, String title, int buttonMask) {
        super(owner, title, buttonMask);
        initContent();
    }

    public static BaseMessageDialog createMessageDialogImpl(Component parent, String title, int messageType) {
        BaseMessageDialog d = null;
        do {
            if (parent instanceof Dialog) {
                d = new BaseMessageDialog((Dialog) parent, title, 7);
                break;
            } else if (parent instanceof Frame) {
                d = new BaseMessageDialog((Frame) parent, title, 7);
                break;
            } else if (parent != null) {
                parent = SwingUtilities.getWindowAncestor(parent);
            }
        } while (parent != null);
        if (d == null) {
            d = new BaseMessageDialog((Frame) null, title, 7);
        }
        d.setMessageType(messageType);
        return d;
    }
    private MessagePanel m_content;

    /**
     * Initialize the client panel for the message dialogs.  This just
     * creates a simple panel and specifies that it should be used as the
     * dialog's content.
     */
    private void initContent() {
        m_content = new MessagePanel();
        setContent(m_content);
    }

    /**
     * Sets the message object to display.
     */
    public void setMessage(Object msg) {
        m_content.setMessage(msg);
    }

    /**
     * Convenience method for quickly setting the message text where only a
     * simple String is used.
     */
    public void setMessageText(String message) {
        m_content.setMessageText(message);
    }

    /**
     * Convenience method for quickly setting the message text where only a
     * simple MessageFormat style String is used and the parameters required
     * are passed in a separate list.
     *
     * @param message MessageFormat compatible text.  Parameters can be
     * specified using various formats.
     * @param substitute List of values to use when MessageFormat is applied to
     * the message text.
     */
    public void setMessageText(String message, Object[] substitute) {
        setMessageText(MessageFormat.format(message, substitute));
    }

    /**
     * The message type is used to set the button mask and the type of the
     * message panel.
     */
    public void setMessageType(int type) {
        ResourceBundle bundle = ResourceBundle.getBundle(
                "oracle.javatools.resource.DialogsBundle", TranslationControl.getClassFormatTranslationControl());
        switch (type) {
            case TYPE_APPLICATION_ERROR:
            case TYPE_INFORMATION:
            case TYPE_ALERT:
                setButtonMask(1);
                m_content.setMessageType(type);
                break;
            case TYPE_CONFIRMATION:
                setButtonMask(3);
                setOKButtonText(bundle.getString("MD_YES"));
                setOKButtonMnemonic(bundle.getString("MD_YES_MNEMONIC").charAt(0));
                setCancelButtonText(bundle.getString("MD_NO"));
                setCancelButtonMnemonic(bundle.getString("MD_NO_MNEMONIC").charAt(0));
                m_content.setMessageType(type);
                break;
            case TYPE_CONFIRM_OR_CANCEL:
                setButtonMask(2);
                // patch buttons to handle result
                m_yesButton = new JButton();
                String yesTranslatedText = bundle.getString("MD_YES");
                String yesMnemonic = bundle.getString("MD_YES_MNEMONIC");
                setMnemonicAndText(m_yesButton, yesTranslatedText, yesMnemonic != null ? (int) yesMnemonic.charAt(0) : -1);
                m_noButton = new JButton();
                String noTranslatedText = bundle.getString("MD_NO");
                String noMnemonic = bundle.getString("MD_NO_MNEMONIC");
                setMnemonicAndText(m_noButton, noTranslatedText, noMnemonic != null ? (int) noMnemonic.charAt(0) : -1);
                m_yesClicked = false;
                m_noClicked = false;
                ActionListener al = new ActionListener() {

                    public void actionPerformed(ActionEvent ae) {
                        m_yesClicked = ae.getSource() == m_yesButton;
                        m_noClicked = ae.getSource() == m_noButton;
                        // perform cleanup
                        m_yesButton.removeActionListener(this);
                        m_noButton.removeActionListener(this);
                        m_yesButton = null;
                        m_noButton = null;
                        // now trigger regular pathway used for all other buttons
                        dismissDialog(false);
                    }
                };
                m_yesButton.addActionListener(al);
                m_noButton.addActionListener(al);
                addCustomButton(m_yesButton);
                addCustomButton(m_noButton);
                m_content.setMessageType(TYPE_CONFIRMATION);
                break;
        }
    }

    /**
     * Sets the dialog's default button.  This is the button that you want
     * the user to be biased towards.
     */
    void setDefaultButton(JButton button) {
        // remove current
        JButton b = getRootPane().getDefaultButton();
        if (b != null) {
            b.setDefaultCapable(false);
        }
        // set new
        getRootPane().setDefaultButton(button);
        if (button != null) {
            button.setDefaultCapable(true);
        }
    }

    public void setHelpTopic(String id) {
        HelpUtils.setHelpID(m_content, id);
    }

    /**
     * This allows the user to add extra components which will appear as part
     * of the standard message layout.  For instance, lists of names or other
     * stuff can appear here.
     */
    public void addMessageComponent(Component component) {
        m_content.addMessageComponent(component);
    }

    protected boolean runActualDialog() {
        char c = (char) getOKButtonMnemonic();
        getContent().addKeyListener(new SimpleKeyListener(c) {

            public void doAction(KeyEvent ke) {
                // dismiss without cancel.
                dismissDialog(false);
            }
        });
        c = (char) getCancelButtonMnemonic();
        getContent().addKeyListener(new SimpleKeyListener(c) {

            public void doAction(KeyEvent ke) {
                // dismiss with cancel.
                dismissDialog(true);
            }
        });

        // Get the result
        boolean result = super.runDialog();
        // Now do the disposal later on the event thread
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                dispose();
            }
        });

        return result;
    }

    @Override
    public boolean runDialog() {
        return doInvoke(new JEWTDialogInvoker() {

            public boolean doIt() {
                return runActualDialog();
            }
        });
    }

    private boolean doInvoke(JEWTDialogInvoker invoker) {
        if (EventQueue.isDispatchThread()) {
            // invoker.run() will call runActualDialog() where 
            // the modal event pump is launched
            invoker.run();
        } else {
            try {
                EventQueue.invokeAndWait(invoker);
            } catch (Exception e) {
                // ignore
            }
        }
        return invoker.getResponse();
    }

    private abstract class JEWTDialogInvoker implements java.lang.Runnable {

        private boolean m_response;

        public void run() {
            m_response = doIt();
        }

        public boolean getResponse() {
            return m_response;
        }

        public abstract boolean doIt();
    }

    private abstract class SimpleKeyListener extends KeyAdapter {

        private char m_key;

        SimpleKeyListener(char key) {
            m_key = key;
        }

        public void keyPressed(KeyEvent event) {
            if (Character.toUpperCase(m_key) == Character.toUpperCase(event.getKeyChar())) {
                doAction(event);
            }
        }

        public abstract void doAction(KeyEvent event);
    }

    /**
     * Sets a translated String as the button's text, setting the mnemonic
     * according to the following rule:
     * <ul>
     * <li>If the String contains a '&amp;' marker, the mnemonic is interpreted
     * from the String using
     * {@link oracle.bali.share.nls.StringUtils#getMnemonicKeyCode(String)}.</li>
     * <li>Otherwise <code>defaultMnemonic</code> is used, unless it is
     * negative.</li>
     * <li>Nothing is set if translatedText is <code>null</code>.</li>
     * </ul>
     * The text of the button is set by stripping out any mnemonic markers that
     * may be present.
     * @param button The button on which to set text and mnemonic.
     * @param translatedText The translated text for the button.  Note that this
     * must not be the EWT resource key.  The actual translated String should
     * be obtained from the resource bundle and passed in.
     * @param defaultMnemonic The mnemonic to default to, if not specified in
     * <code>translatedText</code>.
     */
    private void setMnemonicAndText(JButton button, String translatedText, int defaultMnemonic) {
        if (translatedText == null) {
            return;
        }
        // first remove mnemonic markers
        button.setText(StringUtils.stripMnemonic(translatedText));
        // check if mnemonic markers are present in String
        if (translatedText != null && translatedText.contains("&")) {
            button.setMnemonic(StringUtils.getMnemonicKeyCode(translatedText));
        } else if (defaultMnemonic >= 0) {
            button.setMnemonic(defaultMnemonic);
        }
    }
}
