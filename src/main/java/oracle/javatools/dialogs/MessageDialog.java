package oracle.javatools.dialogs;

import java.awt.Component;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;

import oracle.bali.share.nls.StringUtils;
import oracle.javatools.util.SwingUtils;
import oracle.javatools.util.TranslationControl;

public final class MessageDialog {
    public static final int CONFIRM_CANCEL = -1;
    public static final int CONFIRM_NO = 0;
    public static final int CONFIRM_YES = 1;
    private static MessageDialogPersistence _persistence = null;
    private MessageDialog() {

    }
    
    /**
     * Set the persistence to be used by the MessageDialog.  Any preferences or 
     * settings made during this dialog life time will be saved in this.
     * When not calling this method a new MessageDialogPersistence instance
     * is created on first use.
     * 
     * @param persistence to be used by the MessageDialog.
     */
    public static void setPersistence(oracle.javatools.dialogs.MessageDialogPersistence persistence) {
        _persistence = persistence;
    }
    
    /**
     * This re-enables all message dialogs that have been turned off via the "do not show me again"
     * option.
     */
    public static void resetSkippedMessages() {
        getPersistence().clearSettings();
    }
    
    public static MessageDialogPersistence getPersistence() {
        if (_persistence==null) {
            _persistence = new MessageDialogPersistence();
        }
        return _persistence;
    }
    
    private static String getDefaultTitle(int type) {
        ResourceBundle bundle = ResourceBundle.getBundle(
                "oracle.javatools.resource.DialogsBundle",
                TranslationControl.getClassFormatTranslationControl());        
        switch (type) {
            case BaseMessageDialog.TYPE_APPLICATION_ERROR:
                return bundle.getString("MD_DEFAULT_CRITICAL");
            case BaseMessageDialog.TYPE_INFORMATION:
                return bundle.getString("MD_DEFAULT_INFORMATION");
            case BaseMessageDialog.TYPE_ALERT:
                return bundle.getString("MD_DEFAULT_ERROR");
            case BaseMessageDialog.TYPE_CONFIRMATION:
                return bundle.getString("MD_DEFAULT_CONFIRM");
            default:
                return "";
        }
    }
    
    private static boolean runDialog(Component parent, Object message,
            String title, String helptopic, int type, int defButton,
            String okText, String cancelText) {
        BaseMessageDialog bmd = BaseMessageDialog.createMessageDialogImpl(parent==null?SwingUtils.getMainWindow():parent,
                title==null?getDefaultTitle(type):title, type);
        
        bmd.setMessage(message);
        
        if (helptopic != null) {
            bmd.setHelpTopic(helptopic);
            // only show button if have a topic
            bmd.setButtonMask(bmd.getButtonMask() + 4);
        }
        
        bmd.setDefaultButton(defButton);
        
        if (okText!=null) {
            int mnemonic = StringUtils.getMnemonicKeyCode(okText);
            if (mnemonic==0) {
                bmd.setOKButtonText(okText);
            } else {
                bmd.setOKButtonText(StringUtils.stripMnemonic(okText));
                bmd.setOKButtonMnemonic(mnemonic);
            }
        }
        
        if (cancelText!=null) {
            int mnemonic = StringUtils.getMnemonicKeyCode(cancelText);
            if (mnemonic==0) {
                bmd.setCancelButtonText(cancelText);
            } else {
                bmd.setCancelButtonText(StringUtils.stripMnemonic(cancelText));
                bmd.setCancelButtonMnemonic(mnemonic);
            }
        }
        
        return bmd.runDialog();
    }
    private static boolean runDialog(Component parent, Object message,
            String title, String helptopic, int type, int defButton) {
        return runDialog(parent,message,title,helptopic,type,defButton,null,null);
    }
    public static void error(Component parent, Object message, String title, String helpTopic) {
        runDialog(parent, message, title, helpTopic, BaseMessageDialog.TYPE_ALERT, 1);
    }
    
    /**
     * Display a confirmation dialog if the given key is not found in the persisted
     * settings that were loaded for default settings or set during dialog life time
     * on this dialog's <code>Persistence</code> instance.
     * @see #getPersistence
     * @see #setPersistence(MessageDialogPersistence)
     * 
     * @param id         the dialog's identifier for loading persisted settings
     * @param parent     the parent window for display
     * @param message    send any object to display
     * @param title      the title of the dialog
     * @param helptopic  the ID to associate with help.
     * @return the stored answer if one was saved for <code>id</code>,
     * otherwise the user's answer in the dialog.
     */
    public static boolean optionalConfirm(String id, Component parent, Object message, String title, String helptopic) {
        Boolean confirmed = getPersistence().getConfirmed(id);
        if (confirmed != null) { // answer already stored
            return confirmed.booleanValue();
        }
        JCheckBox optionalCheckBox = new javax.swing.JCheckBox();
        Component component = MessageUtil.createOptionalMessage(message, optionalCheckBox);
        boolean response = confirm(parent, component, title, helptopic, false);
        if (optionalCheckBox.isSelected()) {
            getPersistence().setConfirmed(id, response);
        }
        return response;
    }
    
    
    /**
     * Display a confirmOrCancel dialog if the given key is not found in the persisted
     * settings that were loaded for default settings or set during dialog life time
     * on this dialog's <code>Persistence</code> instance.
     * @see #getPersistence
     * @see #setPersistence(MessageDialogPersistence)
     * 
     * @param id         the dialog's identifier for loading persisted settings
     * @param parent     the parent window for display
     * @param message    send any object to display
     * @param title      the title of the dialog
     * @param helptopic  the ID to associate with help.
     * @return the stored answer if one was saved for <code>id</code>,
     * otherwise the user's answer in the dialog.
     */
    public static int optionalConfirmOrCancel(String id, Component parent, Object message, String title, String helptopic) {
        Boolean confirmed = getPersistence().getConfirmed(id);
        if (confirmed != null) { // answer already stored
            return confirmed.booleanValue()?CONFIRM_YES:CONFIRM_NO;
        }
        JCheckBox optionalCheckBox = new javax.swing.JCheckBox();
        Component component = MessageUtil.createOptionalMessage(message, optionalCheckBox);
        int response = confirmOrCancel(parent, component, title, helptopic, false);
        if (response!=CONFIRM_CANCEL) {
            if (optionalCheckBox.isSelected()) {
                getPersistence().setConfirmed(id, response==CONFIRM_YES);
            }
        }
        return response;
    }
    
    public static boolean confirm(Component parent, Object message,
            String title, String helptopic) {
        return confirm(parent, message, title, helptopic, false);
    }
    
    /**
     * Non-destructive confirmation dialogs will default to the "Yes" button and
     * destructive ones will default to the "No" button.
     */
    public static boolean confirm(Component parent, Object message,
            String title, String helptopic, boolean isDestructive) {
        return confirm(parent, message, title, helptopic, isDestructive, null, null);
    }
    
    public static boolean confirm(Component parent, Object message, String title, String helptopic, boolean isDestructive, String yesText, String noText) {
        return runDialog(parent, message, title, helptopic, BaseMessageDialog.TYPE_CONFIRMATION,
                isDestructive ? 2 : 1, yesText, noText);
    }
    
    /**
     * @return {@link #CONFIRM_YES} if "Yes" is selected by the user;  {@link #CONFIRM_NO}
     * if "No" is selected; {@link #CONFIRM_CANCEL} if the Cancel button or Close buttons
     * are clicked.
     */
    public static int confirmOrCancel(Component parent, Object message, String title) {
        return confirmOrCancel(parent, message, title, null);
    }
    
    /**
     * @return {@link #CONFIRM_YES} if "Yes" is selected by the user;  {@link #CONFIRM_NO}
     * if "No" is selected; {@link #CONFIRM_CANCEL} if the Cancel button or Close buttons
     * are clicked.
     */
    public static int confirmOrCancel(Component parent, Object message, String title, String helptopic) {
        return confirmOrCancel(parent, message, title, helptopic, false);
    }
    
    /**
     * @return {@link #CONFIRM_YES} if "Yes" is selected by the user;  {@link #CONFIRM_NO}
     * if "No" is selected; {@link #CONFIRM_CANCEL} if the Cancel button or Close buttons
     * are clicked.
     */
    public static int confirmOrCancel(Component parent, Object message, String title, String helptopic, boolean isDestructive) {
        BaseMessageDialog bmd = BaseMessageDialog.createMessageDialogImpl(parent==null?SwingUtils.getMainWindow():parent,
                title==null?getDefaultTitle(BaseMessageDialog.TYPE_CONFIRMATION):title, 
                BaseMessageDialog.TYPE_CONFIRM_OR_CANCEL);
        
        bmd.setMessage(message);
        
        if (helptopic != null) {
            bmd.setHelpTopic(helptopic);
            // only show button if have a topic
            bmd.setButtonMask(bmd.getButtonMask() + 4);
        }
        
        bmd.setDefaultButton(isDestructive ? bmd.getNoButton() : bmd.getYesButton());
        
        boolean ok = bmd.runDialog();
        if (ok) {
            return bmd.isYesClicked() ? CONFIRM_YES : CONFIRM_NO;
        }
        return CONFIRM_CANCEL;
    }

    
    /**
     * Display an information dialog if the given key is not found in the persisted
     * settings that were loaded for default settings or set during dialog life time
     * on this dialog's <code>Persistence</code> instance.
     * @see #getPersistence
     * @see #setPersistence(MessageDialogPersistence)
     * 
     * @param id         the dialog's identifier for loading persisted settings
     * @param parent     the parent window for display
     * @param message    send any object to display
     * @param title      the title of the dialog
     * @param helptopic  the ID to associate with help.
     */
    public static void optionalInformation(String id, Component parent, Object message, String title, String helptopic) {
        if (getPersistence().isHidden(id) == false) {
            JCheckBox optionalCheckBox = new javax.swing.JCheckBox();
            Component component = MessageUtil.createOptionalMessage(message, optionalCheckBox);
            runDialog(parent, component, title, helptopic, BaseMessageDialog.TYPE_INFORMATION, 1);
            if (optionalCheckBox.isSelected()) {
                getPersistence().setHidden(id, true);
            }            
        }
    }    
    
    public static void information(Component parent, Object message, String title, String helptopic) {
        runDialog(parent, message, title, helptopic, BaseMessageDialog.TYPE_INFORMATION, 1);
    }
    public static void critical(Component parent, Object message, String title, String helptopic) {
        runDialog(parent, message, title, helptopic, BaseMessageDialog.TYPE_APPLICATION_ERROR, 1);
    }
}
