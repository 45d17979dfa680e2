/*
 * Shows a small dark palette beside one occurrence with Yes, No and All buttons, and turns the
 * user's answer into a single ActionEvent. The constructor selects the occurrence in the editor,
 * builds the palette and places it below the selection, then shows it on a later turn of the event
 * queue. A button click, or the palette leaving the component hierarchy, stops listening and sends
 * one event to every registered listener. That event's source is this prompt and its command is
 * one of the CHOICE constants.
 */
package oracle.javatools.editor.find;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.text.BadLocationException;

import oracle.bali.ewt.button.ButtonBar;
import oracle.bali.share.nls.StringUtils;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.ui.ghost.GhostPalette;
import oracle.javatools.ui.ghost.GhostPointingPalette;
import oracle.javatools.ui.ghost.UIConstants;

/**
 * This is the prompt shown for each occurrence during a prompted replace.
 */
final class ReplacePrompt
{
  private final GhostPalette gp;
  private final Find find;
  private final Listener listener = new Listener();

  private JButton btnAll;
  private JButton btnNo;
  private JButton btnYes;
  private JLabel feedbackLabel = new JLabel(FindBundle.format(
    "FEEDBACK_REPLACE_PROMPT", 100, 100, 100));

  /**
   * Copy-on-write lets a listener remove itself while an event is being fired, as PromptedReplacer
   * does, without disturbing the iteration.
   */
  private CopyOnWriteArrayList<ActionListener> actionListeners;

  /**
   * Listeners compare these commands by identity, so events must carry these exact String objects.
   */
  final static String CHOICE_YES = "YES";
  final static String CHOICE_NO = "NO";
  final static String CHOICE_ALL = "GLOBAL";
  final static String CHOICE_CANCEL = "CANCEL";

  public ReplacePrompt(BasicEditorPane editor, Find find,
                       int offsetAdjustment)
  {
    this.feedbackLabel.setFont(feedbackLabel.getFont().deriveFont(9.0F));
    this.feedbackLabel.setHorizontalAlignment(SwingConstants.TRAILING);
    this.feedbackLabel.setBorder(BorderFactory.createEmptyBorder(2, 0, 0, 0));
    this.actionListeners = new CopyOnWriteArrayList<ActionListener>();

    this.find = find;

    // offsetAdjustment shifts both ends of the selection by the same amount.
    editor.select(find.getStartOffset() + offsetAdjustment,
                  find.getEndOffset() + offsetAdjustment);
    editor.ensureCaretVisible();

    // Each bundle label carries a mnemonic marker, which is stripped from the shown text and
    // turned into the button's mnemonic key.
    String text = FindBundle.get("FD_BUTTON_YES");
    this.btnYes = new JButton(StringUtils.stripMnemonic(text));
    btnYes.setActionCommand(CHOICE_YES);
    btnYes.setMnemonic(StringUtils.getMnemonicKeyCode(text));

    text = FindBundle.get("FD_BUTTON_NO");
    this.btnNo = new JButton(StringUtils.stripMnemonic(text));
    btnNo.setActionCommand(CHOICE_NO);
    btnNo.setMnemonic(StringUtils.getMnemonicKeyCode(text));

    text = FindBundle.get("FD_BUTTON_GLOBAL");
    this.btnAll = new JButton(StringUtils.stripMnemonic(text));
    btnAll.setActionCommand(CHOICE_ALL);
    btnAll.setMnemonic(StringUtils.getMnemonicKeyCode(text));
    btnAll.setMargin(new Insets(0, 2, 0, 2));


    ButtonBar bb = new ButtonBar();
    bb.add(btnYes);
    bb.add(btnNo);
    bb.add(btnAll);
    bb.putClientProperty(UIConstants.VETO_HIERARCHY_CONVERSION, true);

    gp = new GhostPointingPalette();
    gp.setTitle(FindBundle.get("FD_REPLACE_DIALOG_TITLE"));

    gp.add(bb, BorderLayout.CENTER);
    gp.add(this.feedbackLabel, BorderLayout.SOUTH);
    gp.setCloseVisible(true);
    gp.setResizable(false);
    gp.setLook(UIConstants.Look.DARK);
    gp.setOwningComponent(editor);
    gp.allowTemporaryHide();

    // Register listeners

    btnYes.addActionListener(listener);
    btnNo.addActionListener(listener);
    btnAll.addActionListener(listener);

    gp.addAncestorListener(listener);

    try
    {
      int s = editor.getSelectionStart();
      int e = editor.getSelectionEnd();
      Rectangle sRectangle = editor.modelToView(s);
      // Measures the last selected character, or the start when the selection is empty; for
      // example, selection 10 to 15 measures offsets 10 and 14, and the union spans both.
      Rectangle eRectangle = editor.modelToView(Math.max(s, e - 1));
      sRectangle.add(eRectangle);
      Window w = SwingUtilities.windowForComponent(editor);
      // The union is converted to window coordinates for placement, while the pointer uses the
      // editor-relative rectangle.
      Rectangle r = SwingUtilities.convertRectangle(editor, sRectangle, w);
      ((GhostPointingPalette)gp).setPointing(editor, sRectangle);
      gp.pack();
      // Centers the palette under the selection: r.x 100, width 40 and palette width 200 give x =
      // 100 + 20 - 100 = 20.
      int x = r.x + (r.width/2) - (gp.getWidth()/2);
      int y = r.y + r.height + 15 /* some space between highlight and popup */;
      gp.setLocation(x,y);
      gp.setHideOnLoseFocus(true);

      // Showing is deferred, so when this runs on the event thread, the caller can register its
      // listener and set the feedback first.
      SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          gp.show(false,false);
        }
      });
    }
    catch( BadLocationException e )
    {
      // If a position cannot be mapped, only the message is logged, and the palette is neither
      // placed nor shown.
      Logger.getLogger("global").log(Level.SEVERE, e.getLocalizedMessage());
    }



  }

  Find getFind()
  {
    return this.find;
  }

  void addActionListener(ActionListener listener)
  {
    this.actionListeners.add(listener);
  }

  void removeActionListener(ActionListener listener)
  {
    this.actionListeners.remove(listener);
  }

  /**
   * Repacks so the palette resizes to fit the new text.
   */
  void setFeedback(String text)
  {
    this.feedbackLabel.setText(text);
    this.gp.pack();
  }


  /**
   * Turns the palette's button and hierarchy events into this prompt's single outgoing event.
   */
  private class Listener implements ActionListener, AncestorListener
  {
    public void actionPerformed(ActionEvent e)
    {
      // Listening stops before the palette is hidden, so any ancestor removal caused by hiding
      // does not also send a cancel.
      stopListening();
      gp.hidePanel();

      ActionEvent actionEvent = new ActionEvent(ReplacePrompt.this,
        ActionEvent.ACTION_PERFORMED, e.getActionCommand());

      fireActionPerformed(actionEvent);
    }

    private void fireActionPerformed(ActionEvent actionEvent)
    {
      for (ActionListener l: actionListeners)
        l.actionPerformed(actionEvent);
    }

    private void stopListening()
    {
      gp.removeAncestorListener(this);
      btnAll.removeActionListener(this);
      btnNo.removeActionListener(this);
      btnYes.removeActionListener(this);
    }

    public void ancestorAdded(AncestorEvent event)
    {
    }

    /**
     * A removal that comes before any button choice reaches listeners as a cancel.
     */
    public void ancestorRemoved(AncestorEvent event)
    {
      stopListening();

      ActionEvent actionEvent = new ActionEvent(ReplacePrompt.this,
        ActionEvent.ACTION_PERFORMED, CHOICE_CANCEL);

      fireActionPerformed(actionEvent);
    }

    public void ancestorMoved(AncestorEvent event)
    {
    }
  }
}
