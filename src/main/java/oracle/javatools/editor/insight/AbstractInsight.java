package oracle.javatools.editor.insight;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.BadLocationException;

import oracle.ide.util.Assert;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.ActionHookInvoker;
import oracle.javatools.editor.ActionPreInvoker;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.CharacterTypedListener;
import oracle.javatools.editor.FeedbackManager;
import oracle.javatools.ui.popup.PopupWindow;
import oracle.javatools.ui.popup.PopupWindowListener;
import oracle.javatools.ui.popup.PopupWindowManager;

/**
 *
 * AbstractInsight - An abstract base implementation of the Insight interface.
 *                   It assumes all Insights are completion or tooltip insights.
 */
@Deprecated
public abstract class AbstractInsight
  implements ActionHookInvoker, ActionListener, CaretListener, CharacterTypedListener,
             FocusListener, Insight, PopupWindowListener
{
  /**
   *  Completion insight type
   */
  public static final int COMPLETION_TYPE = 1;

  /**
   *  Tooltip insight type
   */
  public static final int TOOLTIP_TYPE = 2;

  //
  //  Abstract interface
  //

  /**
   * Create the insight provider to be used by this instance of the insight
   * @return the provider
   */
  protected abstract InsightProvider createInsightProvider();

  /**
   * Create a smart insight provider to be used by this instance of the insight.
   * Not abstract, no guaranteee that an implementation of this method exists
   * @return the smart provider
   */
  protected InsightProvider createSmartInsightProvider()
  {
    return null;
  }

  /**
   * Determine if typedChar is an insight trigger character
   * @param typedChar the character
   * @return true if typedChar is an insight trigger character, false otherwise
   */
  public abstract boolean isInsightTriggerChar(char typedChar);

  //
  //  Virtual API
  //

  /**
   * Determines if exact matching is supported for the given data.
   * Default is true.
   * @param data the current insight data
   * @return true if exact matching is supported, false otherwise
   */
  protected boolean isExactMatchSupported(InsightData data)
  {
    return true;
  }

  /**
   * Determines if partial complete should be performed if
   * there is only one match to the text typed so far.
   * Only applies to completion type insights. Default is false.
   * @param data the currently selected element of the currently
   *             visible view
   * @return true if complete should take place, false otherwise
   */
  protected boolean isAutomaticPartialComplete(InsightData data)
  {
    return false;
  }


  /**
   *  Returns true if a successful exact match has been made
   * @param data the currently selected element of
   *  currently visible view
   *  @return true if a successful match has been found
   **/
  protected boolean isExactMatch(InsightData data)
  {
    // Exactly one matching entry counts as an exact match. Zero or several do not.
    return insightData.getMatchingDataCount() == 1;
  }

  /**
   * Gets type of insight for this instance.
   * @return the insight type
   * @see #COMPLETION_TYPE
   * @see #TOOLTIP_TYPE
   */
  protected int getInsightType()
  {
    return COMPLETION_TYPE;
  }

  public final BasicEditorPane getEditorPane()
  {
    return editorPane;
  }

  public final BasicDocument getDocument()
  {
    return (BasicDocument)editorPane.getDocument();
  }

  /**
   * get the textbuffer corresponding to this insight
   * @return the textbuffer
   */

   public TextBuffer getTextBuffer()
   {
     BasicEditorPane editorPane = getEditorPane();
     BasicDocument document = (BasicDocument)editorPane.getDocument();
     TextBuffer textBuffer = document.getTextBuffer();
     return textBuffer;
   }

   /**
    *  Get the caret position
    *
    * @return the position of the caret
    */

    public int getCaretPosition()
    {
      BasicEditorPane editorPane = getEditorPane();
      int caretPosition = editorPane.getCaretPosition();
      return caretPosition;
    }


  /**
   * Sets the accessible name to use for popups created
   * from this insight. Users may wish to set a suitable
   * name based on the type of popup being displayed.
   * A name will not be given to popups with no accessible
   * name set.
   *
   * @param name the name to be used
   */

  public void setAccessibleName(String name)
  {
    // A null or empty name is ignored. The name is applied only to the popup shown now and is not
    // kept for later ones.
    if ((name != null) && (name.length() > 0))
    {
      if (insightWindow != null)
      {
        insightWindow.setAccessibleName(name);
      }
    }
  }


  /**
   * Returns true if using the insight provider created by
   * createSmartInsightProvider(). False if using the provider
   * created by createInsightProvider().
   * @return true if using providers from
   *         createSmartInsightProvider(),
   *         false if using providers from
   *         createInsightProvider()
   */
  protected boolean usingSmartInsightProvider()
  {
    return insightUseSmart;
  }


  //
  //  CharacterTypedListener interface implementation
  //

  public void characterTyped(BasicEditorPane editorPane, int offset, char typedChar)
  {
    if (!insightAutopopup)
    {
      return;
    }

    // Typing only affects a closed insight. Each trigger character restarts the countdown, and any
    // other character cancels a pending popup.
    if (insightState == State.INACTIVE)
    {
      if (isInsightTriggerChar(typedChar))
      {
        restartPopupTimer();
      }
      else
      {
        clearPopupTimer();
      }
    }
  }

  //
  //  ActionHookInvoker interface implementation
  //

  public boolean invokeAction(String actionKey)
  {
    boolean isCompletionType = (getInsightType() == COMPLETION_TYPE);
    int command = lookupCommand(actionKey);

    if (isCompletionType)
    {
      return invokeCompletionTypeAction(command);
    }
    else // TOOLTIP_TYPE
    {
      return invokeTooltipTypeAction(command);
    }
  }


  /**
    Handle actions for completion insight.
    This is only come from the editor, not the completion insight.
   **/

  protected boolean invokeCompletionTypeAction(int command)
  {

    boolean useSmart = false;

    if ((command == COMPLETION_INSIGHT_COMMAND) ||
        (command == COMPLETION_SMART_INSIGHT_COMMAND))
    {
      useSmart = (command == COMPLETION_SMART_INSIGHT_COMMAND);

      if (insightState == State.INACTIVE)
      {
        // The smart/plain mode is taken from the command only when opening. showInsight(false) may
        // complete a single match and hide at once, leaving insightData null so the check below
        // returns false.
        insightUseSmart = useSmart;
        showInsight(false);
        boolean canPerformComplete = checkCompleteSingleMatching("insight-manual-complete-single");
        if (canPerformComplete)
        {
          // An exact match turns the opening keystroke into a partial-complete request for the
          // ACTIVE branch below.
          command = PARTIAL_COMMAND;
        }
      }
      else if (insightState == State.ACTIVE)
      {
        // Pressing the other completion key while open switches providers and reloads the data.
        // The keystroke is consumed.
        if (useSmart != insightUseSmart)
        {
          insightUseSmart = useSmart;
          updateInsight();
          return true;
        }
      }
    }


    if (insightState == State.ACTIVE)
    {
      BasicEditorPane editor = getEditorPane();

      switch (command)
      {
        case PARTIAL_COMMAND:
          break;
        case COMPLETION_INSIGHT_COMMAND:
        case COMPLETION_SMART_INSIGHT_COMMAND:

          boolean canPerformComplete = checkCompleteSingleMatching("insight-manual-complete-single");
          if (canPerformComplete)
          {

            // In a read-only editor pane the keystroke is not consumed.
            if (!(editor.isEditable()))
            {
              return false;
            }
          }
          else
          {
            // Return false in order not to consume the keystroke
            return false;
          }
          break;
        default:
          // Once a NavigationHook has run, useNavigationHook stays true and navigation commands
          // are left to the hook. Returning false here keeps the same key from being handled
          // twice.
          if (!useNavigationHook)
          {
            return handleInsightCommands(editor, command);
          }
          return false;
      }

      // With the partial-complete-single setting on and exactly one match, Tab inserts the full
      // match. Otherwise partialComplete() decides whether the key is consumed.
      boolean canPerformComplete = checkCompleteSingleMatching("insight-partial-complete-single");
      if (canPerformComplete)
      {

        // In a read-only editor pane the keystroke is not consumed.
        if (!(editor.isEditable()))
        {
          return false;
        }
      }
      else
      {
        return insightView.partialComplete();
      }
      return handleCompleteCommand(editor);
    }
    else
    {
      return false;
    }
  }

  protected boolean invokeTooltipTypeAction(int command)
  {
    // A closed tooltip opens only on the tooltip-insight command. An open one consumes only
    // cancel, so all other keys still reach the editor.
    if (insightState == State.INACTIVE)
    {
      if (command == TOOLTIP_INSIGHT_COMMAND)
      {
        showInsight(false);
        return true;
      }

      return false;
    }

    switch (command)
    {
      case CANCEL_COMMAND:
        hideInsight();
        return true;

      default:
        break;
    }

    // Only cancel is consumed while a tooltip is open.
    return false;
  }

  //
  //  ActionListener interface implementation
  //

  public void actionPerformed(ActionEvent event)
  {
    Object sourceTimer = event.getSource();
    // One listener serves both timers, so the event source picks the action. The delay timer opens
    // the popup as auto-invoked, which skips completing a single match.
    if (sourceTimer == this.delayTimer)
    {
      showInsight();
    }
    else if (sourceTimer == this.matchingTimer)
    {
      boolean completePerformed = false;

      // dataChanged is cleared after the newdata attempt, so a later firing only tries the
      // typed-complete-single setting.
      if (this.dataChanged)
      {
        completePerformed = performCompleteSingleMatching("insight-newdata-complete-single");
        this.dataChanged = false;
      }

      if (! completePerformed)
      {
        performCompleteSingleMatching("insight-typed-complete-single");
      }
    }
  }

  //
  //  Insight interface implementation
  //

  public void install(BasicEditorPane editorPane)
  {
    // editorPane must be assigned and delayTimer created before the property checks, because they
    // read the editor's properties and set the timer's delay.
    editorPane.addCharacterTypedListener(this);
    editorPane.addActionHookInvoker(this);
    editorPane.addCaretListener(this);
    editorPane.addFocusListener(this);
    this.editorPane = editorPane;
    // Both timers fire once per restart. The 1000 ms delay is replaced right away by the delay
    // property.
    this.delayTimer = new Timer(1000, this);
    delayTimer.setRepeats(false);
    this.matchingTimer = new Timer(100, this);
    matchingTimer.setRepeats(false);
    checkAutopopupProperty();
    checkDelayProperty();
    setInsightProvider(createInsightProvider());
    if (getInsightType() == COMPLETION_TYPE)
    {
      this.smartInsightProvider = createSmartInsightProvider();
    }
  }

  public void deinstall(BasicEditorPane editorPane)
  {
    // hideInsight() runs first while editorPane and matchingTimer are still set, because it
    // removes the navigation hook from the pane and stops the timer.
    hideInsight();
    this.insightProvider = null;
    this.smartInsightProvider = null;
    this.delayTimer.stop();
    this.delayTimer = null;
    this.matchingTimer.stop();
    this.matchingTimer = null;
    editorPane.removeCharacterTypedListener(this);
    editorPane.removeActionHookInvoker(this);
    editorPane.removeCaretListener(this);
    editorPane.removeFocusListener(this);
    this.editorPane = null;
  }

  public final void propertyChange(PropertyChangeEvent event)
  {
    String propertyName = event.getPropertyName();
    String autopopupProperty = getAutopopupPropertyName();
    String delayProperty = getDelayPropertyName();

    if (propertyName.equals(autopopupProperty))
    {
      checkAutopopupProperty();
    }
    else if (propertyName.equals(delayProperty))
    {
      checkDelayProperty();
    }

    propertyChangeImpl(event);
  }

  /**
   * This method is invoked by propertyChange()
   * subclasses can override this method to provide handling for
   * property changes in addition to the autopopup and delay properties.
   * The default implementation of this method does nothing.
   * @param event the event
   */
  protected void propertyChangeImpl(PropertyChangeEvent event)
  {
  }

  public void restartPopupTimer()
  {
    if (insightAutopopup)
    {
      // restart() starts the full delay again, so quick repeated triggers push the popup back.
      this.delayTimer.restart();
    }
  }

  public void clearPopupTimer()
  {
    if (this.delayTimer != null)
    {
      this.delayTimer.stop();
    }
  }

  /**
   * Visibility follows the popup window, not the ACTIVE state.
   */
  public boolean isInsightVisible()
  {
    return this.insightWindow != null;
  }

  /**
   * The rectangle used by the popup manager for position the popup about.
   * The default is the rectangle containing the text cursor for the popup.
   * Override this method to change the position of the popup.
   * @return the rectangle to align against.
   */
  public Rectangle getShowRectangle()
  {
    Rectangle caretRect;
    int caretOffset = this.editorPane.getCaretPosition();
    try
    {
      caretRect = this.editorPane.getUI().modelToView(this.editorPane, caretOffset);
    }
    catch (BadLocationException re)
    {
      caretRect = null;
    }
    return caretRect;
  }

  public void showInsight()
  {
    showInsight(true);
  }

  public void showInsight(boolean wasAutoInvoked)
  {
    if (this.insightState == State.ACTIVE)
    {
      return; // already active
    }

    // This stops a pending auto-popup from firing again, whether the insight was opened by hand or
    // by the timer.
    clearPopupTimer();

    navigationHook = null;
    try
    {
      boolean isCompletionType = (getInsightType() == COMPLETION_TYPE);
      Rectangle caretRect = getShowRectangle();
      // If the caret offset cannot be mapped to the view, nothing is shown and the state stays
      // INACTIVE.
      if (caretRect == null)
      {
        return;
      }

      InsightProvider providerToUse = getInsightProvider();

      if (isCompletionType)
      {
        if (this.insightUseSmart &&
            (this.smartInsightProvider != null))
        {
          providerToUse = this.smartInsightProvider;
        }
      }

      // Make sure that whatever data is in the document won't change for the duration of this method call!
      BasicDocument document = (BasicDocument)(editorPane.getDocument());
      InsightData newData = null;
      // useDefaultReadLock() is called again when releasing. An override must return the same
      // value both times, or the lock and unlock calls will not pair.
      _acquireReadLockIfNeeded(document);
      try
      {
        newData = providerToUse.getInsightData(editorPane);
      }
      finally
      {
        // The lock is released in finally, so a provider that throws does not leave the document
        // read-locked.
        _releaseReadLockIfNeeded(document);
      }

      // If there is no data or the list is empty, the popup is not opened and the state stays
      // INACTIVE.
      if (newData == null)
      {
        return;
      }
      Object[] dataList = newData.getData();
      if (dataList == null ||
          dataList.length == 0)
      {
        return;
      }

      // State and data are set before the single-match check, because
      // checkCompleteSingleMatching() reads insightData. A successful completion calls
      // hideInsight(), which returns the state to INACTIVE, and no popup is shown.
      this.insightState = State.ACTIVE;
      this.insightData = newData;

      // The view always comes from the plain provider, even when the data came from the smart
      // provider.
      this.insightView = getInsightProvider().getInsightView();
      this.insightView.setData(this.insightData);

      boolean autocompletePerformed = false;

      if (!wasAutoInvoked)
      {
        // Complete a single match on manual invocation
        if (editorPane.isEditable())
        {
          autocompletePerformed = performCompleteSingleMatching("insight-manual-complete-single");
        }
      }

      if (!autocompletePerformed)
      {
        // The hook must be installed before createPopupContent(), because redirectActions() builds
        // the DoubleClicker from the current navigationHook field, which was reset to null above.
        installNavigationActionHook();

        this.displayComponent = createPopupContent(isCompletionType);
        this.insightWindow = PopupWindowManager.showPopup(this.editorPane,
                                                          this.displayComponent,
                                                          false,
                                                          caretRect,
                                                          getPreferredLocations(),
                                                          true);
        this.insightWindow.putClientProperty("popup-key-insight",
                                             Boolean.TRUE);
        this.insightWindow.addPopupWindowListener(new PopupWindowListener()
                                                  {
                                                    // The listener removes itself before hiding, because
                                                    // hideInsight() sets insightWindow to null.
                                                    public void popupClosed(PopupWindow popupWindow, int closeReason)
                                                    {
                                                      AbstractInsight.this.insightWindow.removePopupWindowListener(this);
                                                      hideInsight();
                                                    }

                                                    public void parentFocusGained(PopupWindow popupWindow)
                                                    {
                                                    }

                                                    public void parentFocusLost(PopupWindow popupWindow, boolean fromMouseEvent)
                                                    {
                                                    }
                                                  });

        this.insightView.setPopupWindow(this.insightWindow);
        if (isCompletionType)
        {
          this.insightView.selectDefault();

          if (!wasAutoInvoked)
          {
            if (isAutomaticPartialComplete(this.insightData))
            {
              this.insightView.partialComplete();
            }
          }
        }
      }
    }
    catch (Exception ex)
    {
      Assert.printStackTrace(ex);
      hideInsight();
    }
  }



  private JComponent createPopupContent(boolean isCompletionType)
  {
    JComponent insightComponent = this.insightView.getComponent();
    redirectActions(insightComponent);

    JPanel contentPanel = new JPanel(new BorderLayout());

    // Only completion lists are scrolled and bordered. Key bindings go on the inner view component
    // before it is wrapped.
    if (isCompletionType)
    {
      JScrollPane scrollPane = new JScrollPane(insightComponent);
      scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      scrollPane.setBorder(null);
      insightComponent = scrollPane;

      insightComponent.validate();
      
      contentPanel.setBorder( UIManager.getBorder("ToolTip.border") );      
    }

    contentPanel.add(insightComponent, BorderLayout.CENTER);
    JComponent statusComponent = createStatusComponent();
    if (statusComponent != null)
    {
      contentPanel.add(statusComponent, BorderLayout.SOUTH);
    }

    return contentPanel;
  }


  protected JComponent createStatusComponent()
  {
    return null;
  }

  protected void installNavigationActionHook()
  {
    boolean isCompletionType = (getInsightType() == COMPLETION_TYPE);
    if (isCompletionType)
    {
      navigationHook = new NavigationHook();
      // Registered and removed with the same priority value, 1.0.
      this.editorPane.addPreActionInvoker(navigationHook, 1.0);
    }
  }

  protected void deinstallNavigationActionHook()
  {
    boolean isCompletionType = (getInsightType() == COMPLETION_TYPE);
    if (isCompletionType)
    {
      if (navigationHook != null)
      {
        this.editorPane.removePreActionInvoker(navigationHook, 1.0);
        navigationHook = null;
      }
    }
  }



  public void hideInsight()
  {
    if (this.insightWindow != null)
    {
      PopupWindowManager.dismissPopup(this.insightWindow);
    }

    // The actions are unredirected before insightView is cleared, because unredirectActions()
    // needs the view's component.
    unredirectActions();
    deinstallNavigationActionHook();


    // Each step checks for null, so this can be called when nothing is shown. The smart flag is
    // reset, so the next opening takes its mode from the command again.
    this.insightWindow = null;
    this.insightData = null;
    this.insightUseSmart = false;
    this.insightView = null;
    this.insightState = State.INACTIVE;
    this.displayComponent = null;
    // Stopping the timer keeps a pending single-match completion from running after the insight is
    // hidden.
    if (this.matchingTimer != null)
    {
      this.matchingTimer.stop();
    }
  }

  /**
   * Whether or not the insight should try to acquire
   * a read lock on the document, prior to computing
   * the insight data.
   * @return true if the default read lock is to be
   *         attempted, false otherwise.
   */
  protected boolean useDefaultReadLock()
  {
    return true;
  }

  private void _acquireReadLockIfNeeded(BasicDocument document)
  {
    if (useDefaultReadLock())
    {
      document.readLock();
    }
  }

  private void _releaseReadLockIfNeeded(BasicDocument document)
  {
    if (useDefaultReadLock())
    {
      document.readUnlock();
    }
  }


  //
  //  FocusListener interface implementation
  //

  public void focusGained(FocusEvent event)
  {
  }

  public void focusLost(FocusEvent event)
  {
    // Only the pending popup timer is cleared; a visible popup stays open.
    clearPopupTimer();
  }

  //
  //  PopupWindowListener interface implementation
  //

  public void popupClosed(PopupWindow popupWindow, int closeReason)
  {
    // The window is cleared first so hideInsight() does not dismiss a popup that is already
    // closed.
    this.insightWindow = null;
    hideInsight();
  }

  public void parentFocusGained(PopupWindow popupWindow)
  {
  }

  public void parentFocusLost(PopupWindow popupWindow, boolean fromMouseEvent)
  {
    hideInsight();
  }

  //
  // CaretListener interface implementation
  //

  public void caretUpdate(CaretEvent event)
  {
    // When closed, any caret move cancels a pending auto-popup. When open, the list is refreshed
    // for the new caret position.
    if (this.insightState == State.INACTIVE)
    {
      clearPopupTimer();
    }
    else // isActive()
    {
      updateInsight();
    }
  }


  /**
   * Returns true if the users choice of text has been
   * inserted.
   * @return true if the text has been inserted, false otherwise.
   */
  protected final boolean wasCompletePerformed()
  {
    return completePerformed;
  }

  //
  //  Instance variables
  //
  protected enum State
  {
    INACTIVE, ACTIVE
  }

  private State insightState = State.INACTIVE;
  private Timer delayTimer = null;
  private Timer matchingTimer = null;
  private boolean dataChanged = false;
  private boolean inComplete = false;


  private PopupWindow insightWindow = null;
  private InsightProvider insightProvider = null;
  private InsightProvider smartInsightProvider = null;
  private boolean insightUseSmart = false;
  private InsightView insightView = null;
  private JComponent displayComponent = null;

  private InsightData insightData = null;
  private BasicEditorPane editorPane = null;
  private boolean insightAutopopup;
  private NavigationHook navigationHook;

  //
  //  Involked command enumeration
  //
  private static final int UP_COMMAND = 1;
  private static final int DOWN_COMMAND = 2;
  private static final int LEFT_COMMAND = 3;
  private static final int RIGHT_COMMAND = 4;
  private static final int PAGE_UP_COMMAND = 5;
  private static final int PAGE_DOWN_COMMAND = 6;
  private static final int BEGIN_COMMAND = 7;
  private static final int END_COMMAND = 8;
  private static final int COMPLETE_COMMAND = 9;
  private static final int PARTIAL_COMMAND = 10;
  private static final int CANCEL_COMMAND = 11;
  private static final int COMPLETION_INSIGHT_COMMAND = 12;
  private static final int TOOLTIP_INSIGHT_COMMAND = 13;
  private static final int COMPLETION_SMART_INSIGHT_COMMAND = 14;
  private static final int UNKNOWN_COMMAND = 0;

  private static HashMap commandMap = null;

  private boolean useNavigationHook = false;
  private DoubleClicker doubleClicker = null;
  private boolean completePerformed;


   /**
   * This class adds editorPane level handling of the
   * action keys. For example, the down and up arrow keys move the
   * insightView selection, and not the editor caret position.
   * While the insight is active, the command is handled by handleInsightCommands()
   * below; returning true indicates that the keystroke is used and should
   * not get the default action from the editor.
   */

  protected class NavigationHook implements ActionPreInvoker
  {
    public boolean invokeAction(String actionKey)
    {
      useNavigationHook = true;

      // When closed, the hook returns false, so the editor runs its default action.
      if (insightState == State.ACTIVE)
      {
        int command = lookupCommand(actionKey);

        BasicEditorPane editor = getEditorPane();

        return handleInsightCommands(editor, command);
      }
      else
      {
        return false;
      }
    }
  }

   /**
     Forwards double clicks with the first mouse button on the insight
     component to the given pre-invoker as the given command.
   */

  private static final class DoubleClicker extends MouseAdapter
  {

    @Override
    public void mouseClicked(MouseEvent event)
    {

      // Only pass double-clicks to the editor
      if(((event.getModifiers() & InputEvent.BUTTON1_MASK) != 0) &&
          (event.getClickCount() == 2))
      {
        preInvoker.invokeAction(commandName);
      }
    }

    private DoubleClicker (ActionPreInvoker invoker, String commandName)
    {
      preInvoker = invoker;
      this.commandName = commandName;
    }

    private ActionPreInvoker preInvoker;
    private String commandName;
  }



  public static final int FEEDBACK_MESSAGE_DELAY = 5000;


  /**
   * Set the feedback message, which is displayed in the editor feedback area.
   * No automatic hiding of the message should be assumed, although the
   * feedback area may initially hide the message.  The default implementation
   * of this method uses the following BasicEditorPane API:
   * 
   *     editorPane.getFeedbackManager().showFeedback(editorPane, feedbackMessage)
   *
   * @param feedbackMessage  the message to display in the editor feedback area
   * @see #showFeedback(String, int)
   */

  public void showFeedback( String feedbackMessage )
  {
    BasicEditorPane editorPane = getEditorPane();
    FeedbackManager feedbackManager = editorPane.getFeedbackManager();
    // Without a feedback manager, nothing is shown.
    if (feedbackManager != null)
      feedbackManager.showFeedback( editorPane, feedbackMessage );
  }


  /**
   * Set the feedback message, which is displayed in the editor feedback area.
   * This implementation calls BasicEditorPane.getFeedbackManager().showFeedback(editorPane, feedbackMessage, hideDelay).
   * @param feedbackMessage   the text content to display
   * @param hideDelay   the delay in milliseconds passed to the feedback manager
   * @see #showFeedback(String)
   */

  public void showFeedback( String feedbackMessage, int hideDelay )
  {
    BasicEditorPane editorPane = getEditorPane();
    FeedbackManager feedbackManager = editorPane.getFeedbackManager();
    if (feedbackManager != null)
      feedbackManager.showFeedback( editorPane, feedbackMessage, hideDelay );
  }


  /**
   * Clear the last feedback message set using showFeedback().
   * This implementation calls BasicEditorPane.getFeedbackManager().hideFeedback().
   * @see #showFeedback(String)
   * @see #showFeedback(String, int)
   */

  public void hideFeedback()
  {
    BasicEditorPane editorPane = getEditorPane();
    FeedbackManager feedbackManager = editorPane.getFeedbackManager();

    if (feedbackManager != null)
      feedbackManager.hideFeedback( editorPane );
  }

  protected final boolean isActive()
  {
    return insightState == State.ACTIVE;
  }



  /**
   * Returns true if this is a completion, this setting is on,
   *  and there is an exact match.
   * @param propertyName the complete single property name
   * @return whether the conditions are met
   */
  private boolean checkCompleteSingleMatching(String propertyName)
  {
    boolean isCompletionType = (getInsightType() == COMPLETION_TYPE);

    if (!isCompletionType)
    {
      return false;
    }

    BasicEditorPane editor = getEditorPane();

    // The property name picks which user setting allows the single-match completion. With no
    // current data the result is false.
    boolean checkSingleMatching = editor.getBooleanProperty(propertyName);
    if (checkSingleMatching)
    {
      if (this.insightData != null)
      {
        return isExactMatchSupported(this.insightData) &&
               isExactMatch(this.insightData);
      }
    }

    return false;
  }


  /**
   * This private method must be reentrant safe!
   * We can reach this code from caretUpdate() and various insightView notification methods
   * @param propertyName the complete single property name
   * @return true if the completion was performed
   */
  private boolean performCompleteSingleMatching(String propertyName)
  {
    // A read-only pane never completes, and in that case completePerformed keeps its previous
    // value.
    if (!( editorPane.isEditable() ))
    {
      return false;
    }

    // completePerformed is reset on every check, so wasCompletePerformed() reports only the latest
    // attempt.
    completePerformed = false;
    boolean canComplete = checkCompleteSingleMatching(propertyName);
    if (canComplete)
    {
      // inComplete stays true for the whole complete() call, so updateInsight() ignores the caret
      // events caused by the inserted text. hideInsight() only runs after the flag is cleared.
      this.inComplete = true;
      this.insightView.selectDefault();
      this.completePerformed = this.insightView.complete(this);
      this.inComplete = false;
      if (this.completePerformed)
      {
        hideInsight();
      }
      return this.completePerformed;
    }
    return false;
  }


  private String getAutopopupPropertyName()
  {
    int insightType = getInsightType();

    switch (insightType)
    {
      case COMPLETION_TYPE:
        return "completion-enable-autopopup";
      case TOOLTIP_TYPE:
        return "parameter-enable-autopopup";
    }

    throw new IllegalStateException("Unknown type: " + insightType);
  }

  private String getDelayPropertyName()
  {
    int insightType = getInsightType();

    switch (insightType)
    {
      case COMPLETION_TYPE:
        return "completion-popup-delay";
      case TOOLTIP_TYPE:
        return "parameter-popup-delay";
    }

    throw new IllegalStateException("Unknown type: " + insightType);
  }

  private void checkAutopopupProperty()
  {
    BasicEditorPane editor = getEditorPane();
    String propertyName = getAutopopupPropertyName();
    // The property must hold a Boolean. A missing value throws NullPointerException when it is
    // unboxed.
    Boolean autopopup = (Boolean)editor.getProperty(propertyName);
    this.insightAutopopup = autopopup;
  }

  private void checkDelayProperty()
  {
    BasicEditorPane editor = getEditorPane();
    String propertyName = getDelayPropertyName();
    // The property must hold an Integer. Because the timer does not repeat, the initial delay is
    // the value that takes effect on restart().
    Integer delay = (Integer)editor.getProperty(propertyName);
    int insightDelay = delay;
    this.delayTimer.setInitialDelay(insightDelay);
    this.delayTimer.setDelay(insightDelay);
  }


  /**
   * Use InsightProvider to update existing InsightData
   */
  protected void updateInsight()
  {
    // Skipped while a completion is being inserted (inComplete), because the inserted text moves
    // the caret and caretUpdate would otherwise recompute and replace the data during complete().
    if (this.insightState == State.ACTIVE && !this.inComplete)
    {
      boolean doHideInsight = true;
      boolean isCompletionType = (getInsightType() == COMPLETION_TYPE);

      InsightProvider providerToUse = getInsightProvider();

      if (isCompletionType)
      {
        if (this.insightUseSmart &&
            (this.smartInsightProvider != null))
        {
          providerToUse = this.smartInsightProvider;
        }
      }

      // Prevent the data in the document from changing during this call!
      BasicDocument document = (BasicDocument)(editorPane.getDocument());
      InsightData newData = null;
      _acquireReadLockIfNeeded(document);
      try
      {
        newData = providerToUse.updateInsightData(editorPane, this.insightData);
      }
      finally
      {
        _releaseReadLockIfNeeded(document);
      }

      // Data that is null or empty closes the insight.
      if (newData != null)
      {
        Object[] dataList = newData.getData();
        if (dataList != null &&
            dataList.length != 0)
        {

          // Stopping and restarting the 100 ms one-shot timer debounces typing. For example, keys
          // typed at 0, 60 and 120 ms make it fire once, at 220 ms.
          this.matchingTimer.stop();

          Class oldClass = this.insightData.getClass();
          Class newClass = newData.getClass();
          this.insightData = newData;
          this.insightView.setData(this.insightData);

          doHideInsight = false;

          // A change in the InsightData class counts as new data. The newdata-complete-single
          // setting is then checked first when the timer fires.
          if (!oldClass.equals(newClass))
          {
            if (checkCompleteSingleMatching("insight-newdata-complete-single"))
            {
              this.dataChanged = true;
              this.matchingTimer.restart();
            }
          }


          // Both settings can restart the timer, and a restart only moves the single firing later.
          if (checkCompleteSingleMatching("insight-typed-complete-single"))
          {
            // Restart the timer so we are delayed until the user stops typing (for 100ms)
            this.matchingTimer.restart();
          }


          this.displayComponent.validate();
          Rectangle caretRect = getShowRectangle();
          if (caretRect == null)
          {
            caretRect = new Rectangle();
          }

          // Only update the popup content while its window exists
          if (this.insightWindow != null && this.insightWindow.getWindow() != null)
          {
              this.insightWindow.updatePopupContent(this.displayComponent, false);
          }

          if (isCompletionType)
          {
            this.insightView.selectDefault();
          }
        }
      }

      if (doHideInsight)
      {
        hideInsight();
      }
    }
  }


  protected static final int[] COMPLETION_LOCATIONS = new int[]
  {
    8, 4
  };

  protected static final int[] TOOLTIP_LOCATIONS = new int[]
  {
    4, 8
  };


  /**
   * The arrays are shared statics. Completion and tooltip list the same two locations in opposite
   * order, and callers must not modify them.
   */
  protected int[] getPreferredLocations()
  {
    int type = getInsightType();
    switch (type)
    {
      case COMPLETION_TYPE:
        return COMPLETION_LOCATIONS;
      case TOOLTIP_TYPE:
        return TOOLTIP_LOCATIONS;
    }
    throw new IllegalStateException("unknown type: " + type);
  }


  private void redirectActions(JComponent component)
  {
    InputMap inputMap = component.getInputMap();
    ActionMap actionMap = component.getActionMap();
    // add the other keys
    boolean isCompletionType = (getInsightType() == COMPLETION_TYPE);

    // escape key
    KeyStroke escapeKey = KeyStroke.getKeyStroke("ESCAPE");
    String escapeName = "cancel";
    // Popup keys are routed back through invokeAction() under the editor's action names, so they
    // map to the same commands as the editor's own keystrokes.
    Action escapeAction = new ActionWrapper(this, escapeName);
    inputMap.put(escapeKey, escapeName);
    actionMap.put(escapeName, escapeAction);

    if (isCompletionType)
    {
      // enter key
      KeyStroke enterKey = KeyStroke.getKeyStroke("ENTER");
      String enterName = "insert-break";
      Action enterAction = new ActionWrapper(this, enterName);
      inputMap.put(enterKey, enterName);
      actionMap.put(enterName, enterAction);

      // tab key
      KeyStroke tabKey = KeyStroke.getKeyStroke("TAB");
      String tabName = "insert-tab";
      Action tabAction = new ActionWrapper(this, tabName);
      inputMap.put(tabKey, tabName);
      actionMap.put(tabName, tabAction);

      // The previous DoubleClicker is removed so a reused view component does not collect
      // listeners.
      if (this.doubleClicker != null)
      {
        component.removeMouseListener(this.doubleClicker);
      }

      // A double-click is sent to the hook as "insert-break", which maps to the complete command.
      this.doubleClicker = new DoubleClicker(navigationHook, "insert-break");
      component.addMouseListener(this.doubleClicker);
    }

  }

  private void unredirectActions()
  {
    if (this.insightView != null && this.doubleClicker != null)
    {
      JComponent component = this.insightView.getComponent();
      component.removeMouseListener(this.doubleClicker);
      this.doubleClicker = null;
    }

  }

  private static final class ActionWrapper
      extends AbstractAction
  {

    @Override
    public void actionPerformed(ActionEvent event)
    {
      String name = (String)getValue(Action.NAME);
      this.invoker.invokeAction(name);
    }

    private ActionWrapper(ActionHookInvoker invoker, String commandName)
    {
      super(commandName);
      this.invoker = invoker;
    }

    private ActionHookInvoker invoker;
  }

  protected static int lookupCommand(String actionKey)
  {
    Integer command = (Integer)commandMap.get(actionKey);
    // Unmapped action names give UNKNOWN_COMMAND (0), which no switch case handles.
    return (command == null) ? UNKNOWN_COMMAND : command.intValue();
  }


  static
  {
    // The map is filled during class initialization, so lookupCommand() never sees it as null.
    initializeCommandMap();
  }


  private static void initializeCommandMap()
  {
    if (commandMap == null)
    {
      commandMap = new HashMap(10);
      // Caret and selection variants of a key share one command. For example, both "caret-up" and
      // "selection-up" give UP_COMMAND.
      Integer up = Integer.valueOf(UP_COMMAND);
      commandMap.put("caret-up", up);
      commandMap.put("selection-up", up);
      Integer down = Integer.valueOf(DOWN_COMMAND);
      commandMap.put("caret-down", down);
      commandMap.put("selection-down", down);
      Integer left = Integer.valueOf(LEFT_COMMAND);
      commandMap.put("caret-backward", left);
      commandMap.put("selection-backward", left);
      Integer right = Integer.valueOf(RIGHT_COMMAND);
      commandMap.put("caret-forward", right);
      commandMap.put("selection-forward", right);
      Integer pageUp = Integer.valueOf(PAGE_UP_COMMAND);
      commandMap.put("page-up", pageUp);
      commandMap.put("selection-page-up", pageUp);
      Integer pageDown = Integer.valueOf(PAGE_DOWN_COMMAND);
      commandMap.put("page-down", pageDown);
      commandMap.put("selection-page-down", pageDown);
      Integer begin = Integer.valueOf(BEGIN_COMMAND);
      commandMap.put("caret-begin", begin);
      commandMap.put("selection-begin", begin);
      commandMap.put("caret-begin-line", begin);
      commandMap.put("selection-begin-line", begin);
      Integer end = Integer.valueOf(END_COMMAND);
      commandMap.put("caret-end", end);
      commandMap.put("selection-end", end);
      commandMap.put("caret-end-line", end);
      commandMap.put("selection-end-line", end);
      Integer complete = Integer.valueOf(COMPLETE_COMMAND);
      commandMap.put("insert-break", complete);
      Integer partial = Integer.valueOf(PARTIAL_COMMAND);
      commandMap.put("insert-tab", partial);
      Integer cancel = Integer.valueOf(CANCEL_COMMAND);
      commandMap.put("cancel", cancel);
      Integer completionInsight = Integer.valueOf(COMPLETION_INSIGHT_COMMAND);
      commandMap.put("completion-insight", completionInsight);
      Integer smartCompletionInsight = Integer.valueOf(COMPLETION_SMART_INSIGHT_COMMAND);
      commandMap.put("smart-completion-insight", smartCompletionInsight);
      Integer tooltipInsight = Integer.valueOf(TOOLTIP_INSIGHT_COMMAND);
      commandMap.put("tooltip-insight", tooltipInsight);
    }
  }


  private boolean handleInsightCommands(BasicEditorPane editor, int command)
  {
    switch (command)
    {
      case UP_COMMAND:
        return handleUpCommand(editor);
      case DOWN_COMMAND:
        return handleDownCommand(editor);
      case LEFT_COMMAND:
        return handleLeftCommand(editor);
      case RIGHT_COMMAND:
        return handleRightCommand(editor);
      case PAGE_UP_COMMAND:
        return handlePageUpCommand(editor);
      case PAGE_DOWN_COMMAND:
        return handlePageDownCommand(editor);
      case BEGIN_COMMAND:
        return handleHomeCommand(editor);
      case END_COMMAND:
        return handleEndCommand(editor);
      case COMPLETE_COMMAND:
        return handleCompleteCommand(editor);
      case CANCEL_COMMAND:
        return handleCancelCommand(editor);
      case COMPLETION_INSIGHT_COMMAND:
        return handleInsightCommand(editor);
      default:
        break;
    }

    return false;
  }

  protected boolean handleCompleteCommand(BasicEditorPane editor)
  {
    this.inComplete = true;
    boolean returnValue = false;

    try
    {
      // The view is kept in a local because complete() may call hideInsight(), which sets
      // insightView to null.
      InsightView pinnedInsightView = this.insightView;
      if (pinnedInsightView == null)
      {
        return returnValue; // avoid NPEs
      }

      // A read-only pane gets one chance to become editable. If that fails, it beeps and the key
      // is not consumed.
      if (editor.isEditable() || editor.makeEditable())
      {
        returnValue = pinnedInsightView.complete(this);
      }
      else
      {
        Toolkit.getDefaultToolkit().beep();
        returnValue = false;
      }
    }
    catch (Exception e)
    {
      Logger.getLogger("global").
        log(Level.SEVERE, "AbstractInsight - handle completion exception", e);
      hideInsight();
    }
    finally
    {
      this.inComplete = false;
      // Focus goes back to the editor whether or not the completion succeeded.
      editor.requestFocus();
    }

    return returnValue;
  }

  protected boolean handleUpCommand(BasicEditorPane editor)
  {
    return this.insightView.up();
  }

  protected boolean handleDownCommand(BasicEditorPane editor)
  {
    return this.insightView.down();
  }

  protected boolean handleLeftCommand(BasicEditorPane editor)
  {
    return this.insightView.left();
  }

  protected boolean handleRightCommand(BasicEditorPane editor)
  {
    return this.insightView.right();
  }

  protected boolean handlePageUpCommand(BasicEditorPane editor)
  {
    return this.insightView.pageUp();
  }

  protected boolean handlePageDownCommand(BasicEditorPane editor)
  {
    return this.insightView.pageDown();
  }

  protected boolean handleHomeCommand(BasicEditorPane editor)
  {
    return this.insightView.begin();
  }

  protected boolean handleEndCommand(BasicEditorPane editor)
  {
    return this.insightView.end();
  }

  protected boolean handleCancelCommand(BasicEditorPane editor)
  {
    hideInsight();
    editor.requestFocus();
    // Cancel always consumes the keystroke.
    return true;
  }

  protected boolean handleInsightCommand(BasicEditorPane editor)
  {
    return false;
  }

  public void setUseSmartInsight(boolean useSmartInsight)
  {
    // hideInsight() resets this flag, so the setting only lasts until the insight is next hidden.
    this.insightUseSmart = useSmartInsight;
  }

  public boolean isUseSmartInsight()
  {
    return this.insightUseSmart;
  }

  protected InsightProvider getInsightProvider()
  {
    return insightProvider;
  }

  protected void setInsightProvider(InsightProvider insightProvider)
  {
    this.insightProvider = insightProvider;
  }
}
