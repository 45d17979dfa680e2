package oracle.javatools.editor;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.TextAction;

import oracle.javatools.buffer.GuardedException;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.MultiSelectionSupport.MultiSelection;
import oracle.javatools.editor.language.LanguageSupport;
import oracle.javatools.editor.language.SmartIndentProvider;

/**
 * This is the class which the action map of the editor uses for
 * handling actions.  The action can get access to the editor kit, the
 * document, and the editor pane.
 * 
 */
public abstract class BasicAction
  extends TextAction
{
  protected enum MultiSelectionBehavior 
  {
    /**
     * Standard behavior - perform the action
     * 
     */
    PERFORM,
    
    /**
     * Ignore the fact that there are multi-selections. The action will be performed
     * but multi-sections are ignored.
     * 
     */
    IGNORE,
    
    /**
     * Reject the action - disabling the action.
     * 
     */
    REJECT
  }
  
  /**
   * Creates an action with the given name that ignores multi-selections.
   */
  public BasicAction(String s) 
  {
    // Single-argument actions see only the caret selection, even when extra selections exist.
    this(s, MultiSelectionBehavior.IGNORE);
  }
  
  public BasicAction(String s, MultiSelectionBehavior multiSelectionBehavior)
  {
    super(s);
    this.multiSelectionBehavior = multiSelectionBehavior;
  }
  
  /**
   * Actually performs the action.  Subclasses should override
   * this method to get their actions done.
   */
  public void actionPerformed(ActionEvent e, BasicEditorPane pane, BasicDocument doc)
  {
    Caret caret = pane.getCaret();
    // This wrapper is built for this call only and is disposed afterwards, whatever the action
    // does.
    MultiSelection mSelection = new MultiSelection(pane.getTextBuffer(), caret.getDot(), caret.getMark());
    try
    {
      actionPerformedOnSelection(e, pane, doc, mSelection, true);
    }
    finally
    {
      mSelection.dispose();
    }
  }

  /**
   * Perform the command action.
   */
  public void actionPerformed(ActionEvent evt)
  {
    BasicEditorPane pane = (BasicEditorPane) getTextComponent(evt);
    if (pane != null)
    {
      BasicDocument doc = (BasicDocument) pane.getDocument();

      // Every action holds only the read lock by default. Subclasses that change the document
      // override lock and unlock.
      lock(doc);
      try
      {
        if (actionSetup(evt, pane, doc))
        {
          // Only PERFORM actions visit the extra selections. IGNORE and REJECT both act on the
          // caret selection alone; REJECT has already bailed out in actionSetup if extras exist.
          if (multiSelectionBehavior == MultiSelectionBehavior.PERFORM)
            actionPerformMulti(evt, pane, doc);
          else
            actionPerformed(evt, pane, doc);
        }
        // This runs whether or not setup allowed the action, but only if nothing threw before it.
        actionTakedown(evt, pane, doc);
      }
      catch (GuardedException ge)
      {
        // Guarded-region violations go back to the caller so the editor can react to them. Because
        // this skips both actionTakedown and setLastAction, the last action is not updated.
        throw ge;
      }
      catch (RuntimeException re)
      {
        // Any other runtime failure is logged and swallowed so one broken action cannot break
        // event dispatch. The lock is still released, and setLastAction still runs.
        System.out.println("Warning, runtime exception caught: " + re);
        re.printStackTrace();
      }
      finally
      {
        unlock(doc);
      }

      // This is recorded even when actionSetup refused the action, so getLastAction reports the
      // attempt, not only successful runs.
      setLastAction(pane, this);
    }
  }
  
  /**
   *  provide a multi selection way for the action to be performed. the default is to call actionPerformMultiForSelections
   * @param actionEvent
   * @param pane
   * @param doc
   */
  public void actionPerformMulti(ActionEvent actionEvent, BasicEditorPane pane, BasicDocument doc)
  {
    actionPerformMultiForSelections(actionEvent, pane, doc);
  }
  
  /*
   * Perform the action for every multi-selection
   */
  protected void actionPerformMultiForSelections(ActionEvent actionEvent, 
                                  BasicEditorPane pane, 
                                  BasicDocument doc)
  {
    // Adjusting stays set for the whole pass, primary selection included, and is cleared in the
    // finally even if an action throws.
    pane.getMultiSelectionSupport().setIsAdjusting(true);
    try 
    {
      // first do the primary multi selection
      Caret caret = pane.getCaret();
      MultiSelection mSelection = new MultiSelection(pane.getTextBuffer(), caret.getDot(), caret.getMark());
      try
      {
        actionPerformedOnSelection(actionEvent, pane, doc, mSelection, true);
      }
      finally
      {
        mSelection.dispose();
      }

      // And now do all the mult-selections
      for (MultiSelection sel : pane.getMultiSelectionSupport().getMultiSelections())
      {
        actionPerformedOnSelection(actionEvent, pane, doc, sel, false);
      }
    }
    finally
    {
      pane.getMultiSelectionSupport().setIsAdjusting(false);
    }
  }
  
  /**
   * Action performed on a particular selection. If the selection is isPrimarySelection, then use the
   *  Caret and Selection of the actual TextComponent (pane), otherwise use the selection object.
   * 
   * The default implementation does nothing.
   * @param actionEvent
   * @param pane
   * @param doc
   * @param selection
   * @param isPrimarySelection
   */
  public void actionPerformedOnSelection(ActionEvent actionEvent, 
                                  BasicEditorPane pane, 
                                  BasicDocument doc, 
                                  MultiSelection selection,
                                  boolean isPrimarySelection)
  {    
  }

  /**
   * Setup the action. This is called immediately 
   * prior to performing the action.
   * 
   * This default implementation will return
   * <b>false</b> (and beep) if the action rejects
   * multi-selections and the pane has any.
   * The action is only performed if this returns <b>true</b>.
   */
  protected boolean actionSetup(ActionEvent e,
                             BasicEditorPane pane,
                             BasicDocument doc)
  {    
    // REJECT refuses with a beep if any extra selection exists. The primary caret selection alone
    // never triggers this.
    if ( multiSelectionBehavior == MultiSelectionBehavior.REJECT)
    {
      // if this action rejects multiselections, then reject it here
      if ( !pane.getMultiSelections().isEmpty())
      {
        beep(pane);
        return false;
      }
    }
    return true;
  }
  
  /**
   * Called immediately after the action performed
   * If overriding, call the super call.
   */
  protected void actionTakedown(ActionEvent e,
                                BasicEditorPane pane,
                                BasicDocument doc)
  {
  }
  
  /**
   * Lock the document. This is done just prior
   * to actionPerformed. The document will unlock
   * just after the actionPerformed.
   */
  protected void lock(BasicDocument doc)
  {
    doc.readLock();
  }

  /**
   * Unlock the document. This is done just after the
   * actionPerformed.
   */
  protected void unlock(BasicDocument doc)
  {
    doc.readUnlock();
  }
  
  /**
   * Get name of this action.
   *
   * @return  the action name
   */
  protected final String getName() 
  {
    // The constructors pass the name to TextAction, which stores it as NAME, so it is normally
    // set.
    return getValue(Action.NAME).toString();
  }

  /**
   * Fetches the last command executed in the editor pane.
   * This can be used to modify the behavior of the
   * action.
   *
   * @return  The last action that was executed against the
   *   pane
   */
  public final BasicAction getLastAction(BasicEditorPane pane)
  {
    Object nm = pane.getProperty(LAST_ACTION);
    // The cast fails if something other than a BasicAction is stored under LAST_ACTION.
    return (nm == null) ? null : (BasicAction) nm;
  }

  /**
   * Remember the last action that was executed against
   * the editor pane.
   *
   * @param pane The pane that is being edited against
   */
  private void setLastAction(BasicEditorPane pane, BasicAction action)
  {
    pane.putProperty(LAST_ACTION, action);
  }


  /**
   * Get the magic position from the caret. If there is no
   * magic position, getMagicCaretPosition() returns null from the
   * caret. In that case, compute a magic position (based on
   * the dot).
   */
  public static Point getMagicCaretPosition(BasicEditorPane pane) throws BadLocationException
  {
    Caret caret = pane.getCaret();
    int offset  = caret.getDot();
    Point pt    = caret.getMagicCaretPosition();
    
    // With no stored magic position, the top-left corner of the dot's view rectangle is used.
    // Nothing is stored back on the caret.
    if (pt == null)
    {
      Rectangle r = pane.modelToView(offset);
      pt = new Point(r.x, r.y);
    }
    
    return pt;
  }
  
  /**
   * Get the magic position from the selection, or from the caret
   * if no selection is given. If there is no magic position,
   * compute one (based on the dot).
   */
  protected static Point getMagicCaretPosition(BasicEditorPane pane, MultiSelection selection) throws BadLocationException
  {
    if ( selection == null )
    {
      return getMagicCaretPosition(pane);
    }
    else
    {
      int offset  = selection.getDot();
      Point pt    = selection.getMagicPosition();
      
      // Same fallback as for the caret. The computed point is not saved on the selection.
      if (pt == null)
      {
        Rectangle r = pane.modelToView(offset);
        pt = new Point(r.x, r.y);
      }
      
      return pt;
    }
  }

  /**
   * Set the magic position on the caret.
   */
  public static void setMagicCaretPosition(BasicEditorPane pane, Point pt)
  {
    Caret caret = pane.getCaret();

    caret.setMagicCaretPosition(pt);
  }
  
  /**
   * Set the magic position on the selection, or on the caret
   * if no selection is given.
   */
  protected static void setMagicCaretPosition(BasicEditorPane pane, Point pt, MultiSelection selection)
  {
    if ( selection == null )
    {
      setMagicCaretPosition(pane, pt);
    }
    else
    {
      selection.setMagicPosition(pt);
    }
  }

  /**
   * Test if the pane is editable. This returns
   * <b>true</b> if the pane is editable.
   * 
   * If the pane isn't editable, then a beep is 
   * play if <i>beepIfNotEdit</i> is <b>true</b>.
   */
  public static boolean isEditable(BasicEditorPane pane, boolean beepIfNotEdit)
  {
    if (pane.isEditable() && pane.isEnabled())
      return true;

    if (beepIfNotEdit)
      beep(pane);

    return false;
  }


  /**
   * Play the beep sound.
   *
   */
  public static void beep(BasicEditorPane pane)
  {
    pane.getToolkit().beep();
  }


  /**
   * Get the font height of the editor pane.
   */
  public static int getFontHeight(BasicEditorPane pane)
  {
    Font font = pane.getFont();
    FontMetrics fm = pane.getFontMetrics(font);
    int height = fm.getHeight();
    return height;
  }


  /**
   * Get the visible rect for the pane.
   */
  public static Rectangle getVisibleRect(BasicEditorPane pane)
  {
    Rectangle r = new Rectangle();
    
    pane.computeVisibleRect(r);
    
    return r;
  }


  /**
   * Show a message to the user via the feedback queue.
   *
   */
  public static void showMessage(BasicEditorPane pane, String msg)
  {
    FeedbackManager fbm = pane.getFeedbackManager();

    // The message is silently dropped if the pane has no feedback manager.
    if (fbm != null)
      fbm.showFeedback(pane, msg, MESSAGE_DELAY);
  }


  /**
   * Get the indent size.
   */
  public static int getIndentSizeProperty(BasicEditorPane pane)
  {
    // This property must be present and an Integer. A missing value throws NullPointerException on
    // unboxing. The same holds for the other property getters below.
    Integer iInt = (Integer) pane.getProperty("indent-size");
    int i = iInt.intValue();
    return i;
  }


  /**
   * Get the tab size.
   */
  public static int getTabSizeProperty(BasicEditorPane pane)
  {
    Integer tInt = (Integer) pane.getProperty("tab-size");
    int t = tInt.intValue();
    return t;
  }



  /**
   * Get the 'Use Auto Indent' property.
   */
  public static boolean getUseAutoIndentProperty(BasicEditorPane pane)
  {
    Boolean bBool = (Boolean) pane.getProperty("use-auto-indent");
    boolean b = bBool.booleanValue();
    return b;
  }
  
  public static SmartIndentProvider getSmartIndentProvider(BasicEditorPane pane, BasicDocument doc)
  {
    // The result is null when the document has no language support, the language has no provider,
    // or smart indent is off for this pane.
    SmartIndentProvider result = null;
    LanguageSupport languageSupport = doc.getLanguageSupport();
    if ( languageSupport != null )
    {
      result = languageSupport.getSmartIndentProvider();
      if ( result != null )
      {
        if ( ! result.isSmartIndentEnabled(pane))
        {
          result = null;
        }
      }
    }
    return result;

  }


  /**
   * Get whether tabs should be used for indenting.
   */
  public static boolean getUseTabsProperty(BasicEditorPane pane)
  {
    Boolean tInt = (Boolean) pane.getProperty("use-tabs");
    boolean t = tInt.booleanValue();
    return t;
  }


  /**
   * Build tab string given the properties
   *
   * @param useTabs    whether a tab character is used
   * @param tabSize    number of spaces used otherwise
   * @return tab string
   */
  public static String getTab(boolean useTabs, int tabSize)
  {
    // With tabs, the result is a single tab character whatever tabSize is.
    return useTabs ? "\t" : getSpaces(tabSize);
  }


  /**
   * Build an indent string given the properties and the
   * number of columns required.
   *
   * @param useTabs    whether tabs are used for indenting
   * @param tabSize    number of columns per tab
   * @param numCols    number of columns to indent
   * @return           string of the length in columns
   */
  public static String buildIndent(boolean useTabs, int tabSize, int numCols)
  {
    // Zero or negative widths give an empty indent, even without tabs.
    if (numCols <= 0)
      return "";

    if (!useTabs)
      return getSpaces(numCols);

    // Example: tabSize 4, numCols 10 gives 2 tabs and 2 spaces. tabSize must be positive when
    // useTabs is true, or this divides by zero.
    int numTabs = numCols / tabSize;
    int numSpaces = numCols % tabSize;
    String s = getTabs(numTabs) + getSpaces(numSpaces);

    return s;
  }
  
  public static int skipLeadingIndent(TextBuffer textBuffer, int lineStart, int lineEnd)
  {
    // This scans the half-open range [lineStart, lineEnd).
    for(int i = lineStart; i < lineEnd; i++)
    {
      char c = textBuffer.getChar(i);
      if (!Character.isWhitespace(c))
        return i;
    }

    // The line is empty or all whitespace.
    return -1;
  }

  /**
   * Get a string of <i>n</i> spaces.
   *
   * @param n  number of spaces to get
   */
  public static String getSpaces(int n)
  {
    // LAST_ACTION serves only as a shared class-wide lock here, so cache growth in getSpaces and
    // getTabs is serialized.
    synchronized(LAST_ACTION)
    {
      // The cache doubles until it is long enough and never shrinks. For example, n = 40 grows 16
      // to 32 to 64 characters. A negative n makes substring throw.
      while (spacesCache.length() < n)
        spacesCache += spacesCache;
    }

    return spacesCache.substring(0, n);
  }


  /**
   * Get a string of <i>n</i> tabs.
   *
   * @param n  number of tabs to get
   */
  public static String getTabs(int n)
  {
    synchronized(LAST_ACTION)
    {
      while (tabsCache.length() < n)
        tabsCache += tabsCache;
    }

    return tabsCache.substring(0, n);
  }

  /**
   * Ask the pane to make itself editable.
   */
  static boolean makeEditable(BasicEditorPane pane)
  {
    return pane.makeEditable();
  }


  /**
   * This is a property key on the pane and also the lock object for the string caches.
   */
  private static final String LAST_ACTION = "*last-action-executed*";
  
  protected final MultiSelectionBehavior multiSelectionBehavior;

  private static final int MESSAGE_DELAY = 3000; // in ms

  /**
   * The initial length is 16. It only ever grows by doubling.
   */
  private static String spacesCache =
  "                ";
  private static String tabsCache =
  "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t";
}
