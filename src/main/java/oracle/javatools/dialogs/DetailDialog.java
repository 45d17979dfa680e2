/*
 * Builds a dialog whose content sits in a three-row grid panel: the caller's main content on top,
 * a row holding a details button bar and optional status label in the middle, and a collapsible
 * detail component at the bottom. The BUTTON_DETAILS bit of the button mask is removed before the
 * mask reaches JEWTDialog and instead decides whether the details toggle button is added. Toggling
 * swaps the button text between collapsed and expanded resource strings, or caller-supplied texts,
 * and repacks the dialog. Visibility changes requested before the dialog is showing are deferred
 * until the window opens.
 */
package oracle.javatools.dialogs;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.button.ButtonBar;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.share.nls.StringUtils;
import oracle.ide.util.Assert;
import oracle.ide.util.GraphicsUtils;
import oracle.javatools.resource.DialogsBundle;

/**
 * Detail dialog that has a detail section that can be shown/hidden.  When the
 * "Details" button is used, the detail content is collapsed by default.
 */
public class DetailDialog extends JEWTDialog {

    /**
     * Wrapper panel that super.setContent receives; holds the caller's content, the details
     * management row and the detail component.
     */
    private JPanel m_subPanel;
    private Component m_realContent;
    private Component m_detailContent;
    private ButtonBar m_detailButtonBar;
    private String m_detailsHiddenButtonText = null;
    /**
     * When null, the button text comes from the DD_DETAILS_* resource keys; otherwise these caller
     * strings are used on each toggle.
     */
    private String m_detailsShownButtonText = null;
    // CONSTRAINTS
    private int m_buttonAlignment = SwingConstants.RIGHT;
    /**
     * Row 0 has no vertical weight, so extra height goes to the detail row below, which has
     * weighty 1.0.
     */
    private static final GridBagConstraints TOP_CONSTRAINTS = new GridBagConstraints(0, 0, // position
            1, 1, // spans
            1.0, 0.0, // weight
            GridBagConstraints.FIRST_LINE_START, GridBagConstraints.BOTH, // anchor, fill
            new Insets(0, 0, 0, 0), // insets
            0, 0);    // pad
    /**
     * Row 1 fills only horizontally and carries a 5-pixel top inset.
     */
    private static final GridBagConstraints MIDDLE_CONSTRAINTS = new GridBagConstraints(0, 1, // position
            1, 1, // spans
            0.0, 0.0, // weight
            GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, // anchor, fill
            new Insets(5, 0, 0, 0), // insets
            0, 0);    // pad
    private static final GridBagConstraints BOTTOM_CONSTRAINTS = new GridBagConstraints(0, 2, // position
            1, 1, // spans
            1.0, 1.0, // weight
            GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, // anchor, fill
            new Insets(5, 0, 0, 0), // insets
            0, 0);    // pad
    private JButton m_detailsButton = new JButton();
    private JLabel m_detailsStatusLabel = null;
    private JPanel m_detailsManagementPanel;
    /**
     * Starts false so detail content is hidden until toggled; initializeButton sets it true when
     * no details button is requested.
     */
    private boolean m_detailsVisible = false;
    /**
     * Use to indicate that the "Details" button should be shown.
     */
    public static final int BUTTON_DETAILS = 0x0000000000010;

    /**
     * Utility function to lookup resources and set text and mnemonic on button.
     */
    private static void resButton(AbstractButton button, String resKey) {
        // Text with a mnemonic marker is looked up from DialogsBundle and then split into plain
        // text and mnemonic.
        String labelText = ResourceBundle.getBundle(DialogsBundle.class.getName()).getString(resKey);
        resButtonCustomText(button, labelText);
    }

    private static void resButtonCustomText(AbstractButton button, String buttonText) {
        button.setText(StringUtils.stripMnemonic(buttonText));
        button.setMnemonic(StringUtils.getMnemonicKeyCode(buttonText));
    }

    public DetailDialog(Dialog owner, String title, int buttonMask) {
        super(owner, title, adjustButtonMask(buttonMask));
        // m_detailButtonBar is created in dialogInit, so it already exists here; this applies the
        // alignment field's current value.
        m_detailButtonBar.setAlignment(m_buttonAlignment);
        resButton(m_detailsButton, "DD_DETAILS_COLLAPSED");

        // The unadjusted mask is passed so the BUTTON_DETAILS bit can still be seen.
        initializeButton(buttonMask);
    }

    public DetailDialog(Frame owner, String title, int buttonMask) {
        super(owner, title, adjustButtonMask(buttonMask));
        m_detailButtonBar.setAlignment(m_buttonAlignment);
        resButton(m_detailsButton, "DD_DETAILS_COLLAPSED");
        initializeButton(buttonMask);
    }

    @Override
    public void setContent(Component c) {
        // QUIRK: followed by simulation of JEWT behavior
        if (m_realContent != null) {
            // Only one main component is kept: the previous one is removed before the new one
            // takes row 0.
            m_subPanel.remove(m_realContent);
        }
        m_realContent = c;
        // QUIRK: as per JEWT behavior, the old editor content is replaced 
        //        by the new content.
        if (m_realContent != null) {
            // add it to the panel
            m_subPanel.add(m_realContent, TOP_CONSTRAINTS);
            // The content's help ID is copied to the wrapper panel, since the wrapper is what the
            // dialog shows.
            String helpTopicId = HelpUtils.getHelpID(m_realContent);
            if (helpTopicId != null) {
                setHelpTopicId(helpTopicId);
            }
            // re-layout the panel
            m_subPanel.invalidate();
            m_subPanel.validate();

            // now let super set the content
            super.setContent(m_subPanel);
        } else {
            // A null component clears the dialog content entirely rather than showing an empty
            // wrapper.
            super.setContent(null);
        }
    }

    private void initializeButton(int buttonMask) {
        // Each click flips the current visibility through setDetailVisible, so the deferral rule
        // applies to clicks too.
        if ((buttonMask & BUTTON_DETAILS) != 0) {
            m_detailButtonBar.add(m_detailsButton);
            m_detailsButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent ae) {
                    setDetailVisible(!m_detailsVisible);
                }
            });
            m_detailsButton.setName("details");
        } else {
            // Without a details button there is no way to expand, so detail content is shown
            // permanently.
            m_detailsVisible = true;
        }
    }

    public boolean hasVisibleDetails() {
        return m_detailContent != null && m_detailsVisible;
    }

    public void setDetailsStatusLabel(JLabel statusLabel) {
        if (m_detailsStatusLabel != null) {
            // A null argument removes the current label and adds nothing.
            m_detailsManagementPanel.remove(m_detailsStatusLabel);
        }
        if (statusLabel != null) {
            m_detailsStatusLabel = statusLabel;
            m_detailsManagementPanel.add(m_detailsStatusLabel);
        }
        m_detailsManagementPanel.repaint();
    }

    /**
     * The text is stored for later collapses; showByDefault also applies it to the button
     * immediately.
     */
    public void setButtonTextWhenDetailsHidden(String textWhenDetailsHidden, boolean showByDefault) {
        m_detailsHiddenButtonText = textWhenDetailsHidden;
        if (showByDefault) {
            resButtonCustomText(m_detailsButton, textWhenDetailsHidden);
        }
    }

    public void setButtonTextWhenDetailsShown(String textWhenDetailsShown, boolean showByDefault) {
        m_detailsShownButtonText = textWhenDetailsShown;
        if (showByDefault) {
            resButtonCustomText(m_detailsButton, textWhenDetailsShown);
        }
    }

    public void setDetailsButtonEnabled(boolean enabled) {
        m_detailsButton.setEnabled(enabled);
    }

    private static int adjustButtonMask(int originalMask) {
        // Clears the details bit, which JEWTDialog does not handle; for example 0x13 becomes 0x03,
        // and 0x03 is returned unchanged. Subtraction is only done when the bit is set, so it
        // cannot borrow from other bits.
        return ((originalMask & BUTTON_DETAILS) != 0) ? originalMask - BUTTON_DETAILS : originalMask;
    }

    /**
     * Utility method for creating a dialog. It is easy to pass in a
     * top level window and use it as the parent.  Assumption is that
     * the parent is a Frame or a Dialog.
     */
    public static DetailDialog createDetailDialog(Component owner, String title, int buttonMask) {
        DetailDialog d = null;

        // Walks up window ancestors until a Dialog or Frame is found; getWindowAncestor returning
        // null ends the loop.
        do {
            if (owner instanceof Dialog) {
                d = new DetailDialog((Dialog) owner, title, buttonMask);
                break;
            } else if (owner instanceof Frame) {
                d = new DetailDialog((Frame) owner, title, buttonMask);
                break;
            } else if (owner != null) {
                owner = SwingUtilities.getWindowAncestor(owner);
            }
        } while (owner != null);

        if (d == null) {
            // No Dialog or Frame ancestor was found, so the dialog gets a null Frame owner.
            d = new DetailDialog((Frame) null, title, buttonMask);
        }
        return d;
    }

    @Override
    protected void dialogInit() {
        super.dialogInit();
        // create our own subpanel on which we can do a flexible layout
        m_subPanel = new JPanel();
        m_subPanel.setLayout(new GridBagLayout());

        // The button bar and status label share a left-aligned flow row inside the middle grid
        // cell.
        m_detailsManagementPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        m_detailButtonBar = new ButtonBar();
        m_detailButtonBar.setAlignment(m_buttonAlignment);
        m_detailsManagementPanel.add(m_detailButtonBar);
        if (m_detailsStatusLabel != null) {
            m_detailsManagementPanel.add(m_detailsStatusLabel);
        }

        m_subPanel.add(m_detailsManagementPanel, MIDDLE_CONSTRAINTS);
    }

    public void setButtonAlignment(int buttonAlignment) {
        // Only LEFT, RIGHT and CENTER are accepted as alignments.
        Assert.check(buttonAlignment == SwingConstants.LEFT
                || buttonAlignment == SwingConstants.RIGHT
                || buttonAlignment == SwingConstants.CENTER);
        m_buttonAlignment = buttonAlignment;
        m_detailButtonBar.setAlignment(m_buttonAlignment);
        m_detailButtonBar.repaint();
    }

    public void setDetailContent(Component content) {
        if (m_detailContent != null) {
            m_subPanel.remove(m_detailContent);
        }
        // even if the inner is null, set it and continue
        m_detailContent = content;
        // A null argument only removes the old detail component; no relayout is requested in that
        // case.
        if (content != null) {
            // add the details
            m_subPanel.add(m_detailContent, BOTTOM_CONSTRAINTS);
            // New detail content adopts the current expanded or collapsed state.
            m_detailContent.setVisible(m_detailsVisible);
            // layout the contents
            m_subPanel.revalidate();
        }

    }

    /**
     * Sets the visibility for the details section of the dialog.
     */
    public void setDetailVisible(final boolean isVisible) {
        if (isShowing()) {
            _setDetailVisible(isVisible);
        } else {
            // A one-shot listener applies the change when the window first opens and then removes
            // itself; several calls before opening each add one, applied in order.
            addWindowListener(new WindowAdapter() {

                public void windowOpened(WindowEvent e) {
                    _setDetailVisible(isVisible);
                    removeWindowListener(this);
                }
            });
        }
    }

    private void _setDetailVisible(boolean isVisible) {
        // No-op when there is nothing to show or the state would not change, so the button text
        // and size are left alone.
        if (m_detailContent == null || m_detailsVisible == isVisible) {
            return;
        }
        m_detailsVisible = isVisible;
        m_detailContent.setVisible(isVisible);
        if (isVisible) {
            if (m_detailsShownButtonText == null) {
                resButton(m_detailsButton, "DD_DETAILS_EXPANDED");
            } else {
                resButtonCustomText(m_detailsButton, m_detailsShownButtonText);
            }
            // focus the subcomponents.
            GraphicsUtils.focusComponentOrChild(m_detailContent, true);
        } else {
            if (m_detailsHiddenButtonText == null) {
                resButton(m_detailsButton, "DD_DETAILS_COLLAPSED");
            } else {
                resButtonCustomText(m_detailsButton, m_detailsHiddenButtonText);
            }
        }
        // Repacks so the dialog grows or shrinks to fit the shown or hidden detail row.
        pack();
    }

    public void setHelpTopicId(String helpTopicId) {
        HelpUtils.setHelpID(m_subPanel, helpTopicId);
    }
}
