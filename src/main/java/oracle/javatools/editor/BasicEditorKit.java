package oracle.javatools.editor;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.text.AbstractDocument;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.JTextComponent;
import javax.swing.text.TextAction;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;

import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.clipboard.ClipboardStack;
import oracle.javatools.editor.MultiSelectionSupport.MultiSelection;
import oracle.javatools.editor.keys.KeyRecorder;
import oracle.javatools.editor.language.BraceProvider;
import oracle.javatools.editor.language.LanguageSupport;
import oracle.javatools.editor.language.NumberRange;
import oracle.javatools.editor.language.SmartIndentProvider;
import oracle.javatools.editor.language.StyledFragment;
import oracle.javatools.editor.language.StyledFragmentsList;
import oracle.javatools.resource.BundleHelper;

/**
 * An EditorKit is a factory for editor ViewFactories and
 * holds a consistent set of commands that can be used within a text editor.
 * These commands can be bound to keys for execution or can be used in menu
 * selections, toolbar button pushes, etc.  This is a minimal implementation of
 * EditorKit, using BasicDocument as its model and BasicView as the
 * view
 *
 * @see BasicDocument
 * @see BasicView
 */
public class BasicEditorKit extends DefaultEditorKit implements ViewFactory {
  public BasicEditorKit() {
    super();

    initializeActionMap();
  }

  public String getContentType() {
    return "text/plain";
  }

  /**
   * The clone is a fresh kit, but it shares the static action map and actions of this one.
   */
  public Object clone() {
    return new BasicEditorKit();
  }

  /**
   * Creates a caret to be used with this editor kit
   * @return an appropriate caret for this editor kit
   */
  public Caret createCaret() {
    return new BasicCaret();
  }

  /**
   * Creates an empty BasicDocument
   * @return an empty BasicDocument
   */
  public Document createDefaultDocument() {
    return new BasicDocument();
  }

  /**
   * Fetches a factory suitable for producing views of any models
   * that are produced by this kit.
   *
   * @return the factory
   */
  public final ViewFactory getViewFactory() {
    // The kit is its own factory, so every element gets a BasicView from create.
    return this;
  }

  /**
   * Creates a view for the given element, using BasicView
   *
   * @param elem the element to create a view for
   * @return the view
   */
  public View create(Element elem) {
    return new BasicView(elem);
  }

  /**
   * Fetches the set of commands that can be used
   * on an editor pane that is this kit's editor.
   */
  public Action[] getActions() {
    // The array holds only the default key-typed action; see initializeActionMap.
    return augmentedActions;
  }

  // the actions provided by this EditorKit
  private static Action[] augmentedActions = null;
  private static ActionMap actionMap = null;
  
  // merge keys for the typing and deleting EditDescriptors
  private static final String MERGE_TYPED_INSERT = "merge-typed-insert";
  private static final String MERGE_TYPED_REPLACE = "merge-typed-replace";
  private static final String MERGE_DELETE_NEXT = "merge-delete-next";
  private static final String MERGE_DELETE_PREVIOUS = "merge-delete-previous";

  /**
   * initializes the action map, which contains a full set of actions
   */
  private void initializeActionMap() {
    // actionMap and augmentedActions are static, so they are filled once by the first kit
    // constructed. Every later instance, including clones, shares the same action objects.
    if (actionMap == null) {
      Action[] builtInActions = {
        new CutAction(),
        new CopyAction(),
        new PasteAction(),
        new ExtendedPasteAction(),
        new DuplicateAction(),
        new NOPAction("cancel"),
        new NOPAction("completion-insight"),
        new NOPAction("smart-completion-insight"),
        new NOPAction("tooltip-insight"),
        new BlockIndentOutdentAction("block-indent", true),
        new BlockIndentOutdentAction("block-outdent", false),
        new ConvertSelectionCaseAction("upcase-selection", true),
        new ConvertSelectionCaseAction("downcase-selection", false),
        new DefaultKeyTypedAction(),
        new DeleteLineAction(),
        new JoinLineAction(),
        new DeleteNextCharAction(),
        new DeletePrevCharAction(),
        new DeleteUntilEOLAction(),
        new DeleteNextWordAction("delete-next-word-start", DeleteNextWordAction.TO_START),
        new DeleteNextWordAction("delete-next-word-end", DeleteNextWordAction.TO_END),
        new DeleteNextWordAction("delete-next-word-break", DeleteNextWordAction.TO_BOTH),
        new DeletePreviousWordAction("delete-previous-word-start", DeletePreviousWordAction.TO_START),
        new DeletePreviousWordAction("delete-previous-word-end", DeletePreviousWordAction.TO_END),
        new DeletePreviousWordAction("delete-previous-word-break", DeletePreviousWordAction.TO_BOTH),
        new InsertBreakAction(),
        new InsertTabAction(),
        new OpenLineAction(),
        new NewLineAction(),
        new ReverseTabAction(),
        new SortSelectedLines(),
        new TabifyAction(),
        new ToggleCommentsAction(),
        new TransposeCharsAction(),
        new UntabifyAction(),
        new TrimWhitespaceAction(),
        new BeepAction(),
        new SetLocalTabSizeAction("set-local-tabsize-2", 2),
        new SetLocalTabSizeAction("set-local-tabsize-4", 4),
        new SetLocalTabSizeAction("set-local-tabsize-8", 8),
        new ReadOnlyAction(),
        new WritableAction(),
        new ToggleInsertModeAction(),
        new MacroRecorderAction("playback-macro", true),
        new MacroRecorderAction("toggle-macro-recording", false),   
        new GotoMatchingBraceAction("goto-matching-brace", false),
        new GotoMatchingBraceAction("selection-matching-brace", true),
        new NOPAction("show-matching-brace"), // no implementation yet
        new PageUpAction("page-up", false),
        new PageUpAction("selection-page-up", true),
        new PageDownAction("page-down", false),
        new PageDownAction("selection-page-down", true),
        new ForwardAction("caret-forward", false),
        new ForwardAction("selection-forward", true),
        new BackwardAction("caret-backward", false),
        new BackwardAction("selection-backward", true),
        new UpAction("caret-up", false),
        new UpAction("selection-up", true),
        new DownAction("caret-down", false),
        new DownAction("selection-down", true),
        new BeginWordAction("caret-begin-word", false),
        new BeginWordAction("selection-begin-word", true),
        new EndWordAction("caret-end-word", false),
        new EndWordAction("selection-end-word", true),
        new PreviousWordAction("caret-previous-word-start", PreviousWordAction.TO_START, false),
        new PreviousWordAction("caret-previous-word-end", PreviousWordAction.TO_END, false),
        new PreviousWordAction("caret-previous-word-break", PreviousWordAction.TO_BOTH, false),
        new PreviousWordAction("selection-previous-word-start", PreviousWordAction.TO_START, true),
        new PreviousWordAction("selection-previous-word-end", PreviousWordAction.TO_END, true),
        new PreviousWordAction("selection-previous-word-break", PreviousWordAction.TO_BOTH, true),
        new NextWordAction("caret-next-word-start", NextWordAction.TO_START, false),
        new NextWordAction("caret-next-word-end", NextWordAction.TO_END, false),
        new NextWordAction("caret-next-word-break", NextWordAction.TO_BOTH, false),
        new NextWordAction("selection-next-word-start", NextWordAction.TO_START, true),
        new NextWordAction("selection-next-word-end", NextWordAction.TO_END, true),
        new NextWordAction("selection-next-word-break", NextWordAction.TO_BOTH, true),
        new BeginLineAction("caret-begin-line", false),
        new BeginLineAction("selection-begin-line", true),
        new EndLineAction("caret-end-line", false),
        new EndLineAction("selection-end-line", true),
        new BeginAction("caret-begin", false),
        new BeginAction("selection-begin", true),
        new EndAction("caret-end", false),
        new EndAction("selection-end", true),
        new SelectWordAction(),
        new SelectLineAction(),
        new SelectAllAction(),
        new UnselectAction(),
        new RecenterLineAction(),
        new ScrollLineUpAction(),
        new ScrollLineDownAction(),
        new ScrollPageUpAction(),
        new ScrollPageDownAction(),
        new MoveUpAction(),
        new MoveDownAction(),
        new EmacsSetMarkAction(),
        new EmacsExchangePointMarkAction(),
        new EmacsBeginAction(),
        new EmacsEndAction(),
        new EmacsMarkBufferAction(),
        new EmacsKillWordAction(),
        new EmacsBackwardKillWordAction(),
        new EmacsKillLineAction(),
        new EmacsKillRegionAction("emacs-kill-region", false),
        new EmacsKillRegionAction("emacs-kill-ring-save", true),
        new EmacsAppendNextKillAction(),
        new EmacsYankAction("emacs-yank", true),
        new EmacsYankAction("emacs-yank-pop", false),
        new EmacsCapitalizeWordAction(),
        new EmacsDowncaseWordAction(),
        new EmacsUpcaseWordAction(),
        new EmacsCaseRegionAction("emacs-upcase-region", true),
        new EmacsCaseRegionAction("emacs-downcase-region", false),
        new EmacsDeleteHorizontalSpaceAction(),      
      };

      // Fetch the list of actions supported by the action list
      // and tweak them all to not override our list
      Action[] list = TextAction.augmentList(super.getActions(), builtInActions);

      // load the actionMap
      actionMap = new ActionMap();
      // list comes from TextAction.augmentList, where an action in builtInActions replaces a Swing
      // default with the same Action.NAME. Putting entries by name below leaves one action per
      // name.
      int listSize = list.length;
      for (int i = 0; i < listSize; i++) {
        Action action = list[i];
        String actionName = (String) action.getValue(Action.NAME);
        // ActionMap.put replaces any earlier action registered under the same name.
        actionMap.put(actionName, action);
      }

      // only the default key typed action is exposed through getActions()
      ArrayList list2 = new ArrayList();
      // getActions() exposes only the key-typed action. Every other action is reached by name
      // through findAction.
      list2.add(actionMap.get(DefaultEditorKit.defaultKeyTypedAction));
      list = new Action[list2.size()];
      int i = 0;
      int listCount = list.length;
  
      while (i < listCount)
      {
        list[i] = (Action)list2.get(i);
        i++;
      }
  
      augmentedActions = list;
    }
  }

  /**
   * Finds an action in the action map.
   *
   * @param actionKey the key to look for in the action map
   * @return the corresponding Action, or null if it was not found
   */
  public Action findAction(String actionKey) {
    // Returns null for an unknown name. actionMap is non-null once any BasicEditorPane kit has
    // been constructed.
    return actionMap.get(actionKey);
  }

  /**
   * The CutAction will cut selected text to the clipboard.
   */
  public static class CutAction extends BasicWriteAction {
    public CutAction() {
      super("cut-to-clipboard", MultiSelectionBehavior.IGNORE);
    }

    public void actionPerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      makeEditable(editor);
      editor.cut();
    }
  }

  /**
   * The CopyAction will copy selected text to the clipboard.
   */
  public static class CopyAction extends BasicAction {
    public CopyAction() {
      super("copy-to-clipboard", MultiSelectionBehavior.IGNORE);
    }

    public void actionPerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      editor.copy();
    }
  }

  /**
   * The PasteAction will replace the selected text with the contents of the clipboard.
   * If no text is selected, the contents of the clipboard are inserted at the caret position.
   */
  public static class PasteAction extends BasicWriteAction {
    public PasteAction() {
      super("paste-from-clipboard", MultiSelectionBehavior.IGNORE);
    }

    public void actionPerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      editor.paste();
    }
  }

  public static class ExtendedPasteAction extends BasicWriteAction {
    public ExtendedPasteAction() {
      super("extended-paste-from-clipboard");
    }
    public void actionPerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      // "adjust" current clipboard
      if (ClipboardStack.adjustCurrentClipboard()) {
        // make the editor editable
        makeEditable(editor);

        // if we could adjust the clipboard, paste it in now
        editor.paste();
      }
    }
  }

  /**
   * The DuplicateAction will replace the selected text with a duplication of the selected text.
   */
  public static class DuplicateAction extends BasicWriteAction {
    public DuplicateAction() {
      super("duplicate-selection", MultiSelectionBehavior.IGNORE);
    }

    public void actionPerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      makeEditable(editor);
      editor.duplicateSelection();
    }
  }

  /** 
   * Maps an action name to a "no-op" action that does nothing.
   */
  public static class NOPAction extends BasicAction {
    public NOPAction(String actionName) {
      super(actionName);
    }

    public void actionPerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      // no op
    }
  }

  /** Maps the "block-indent" and "block-outdent" actions to a BlockIndentOutdent action.
   * This action indents or outdents by one indent step every line touched by the primary
   * selection (or the caret) and by the secondary selections, then reselects the affected lines.
   */
  public static class BlockIndentOutdentAction extends BasicWriteAction {
    private boolean doIndent;
    private static EditDescriptor indentDescriptor, outdentDescriptor;

    protected boolean shouldPerformBlockOperation(BasicEditorPane editor) {
      // block operation should be performed iff
      // 1) there is a non-empty selection; and
      // 2) the "do-block-indents-on-selection" property is set

      final int selectStart = editor.getSelectionStart();
      final int selectEnd = editor.getSelectionEnd();

      if (selectStart != selectEnd) {
        // The property must hold a Boolean, because an absent value would fail on unboxing.
        final boolean doBlockIndents = (Boolean)editor.getProperty("do-block-indents-on-selection");
        return doBlockIndents;
      }

      return false;
    }

    public BlockIndentOutdentAction(String actionName, boolean doIndent) {
      super(actionName, MultiSelectionBehavior.PERFORM);
      this.doIndent = doIndent;
      // The descriptors are static and built together by the first instance, so testing one of
      // them covers both.
      if (indentDescriptor == null) {
        BundleHelper resources = EditorProperties.getEditorBundle();
        String indentName = resources.getString("UNDO_BLOCK_INDENT");
        indentDescriptor = new EditDescriptor(indentName);
        String outdentName = resources.getString("UNDO_BLOCK_OUTDENT");
        outdentDescriptor = new EditDescriptor(outdentName);
      }
    }

    public void actionPerformMulti(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      // The lines are collected before any edit, while the selection offsets still refer to the
      // original text.
      SortedSet<Integer> linesToIndent = linesToIndent(editor, document);
      
      int indentSize = getIndentSizeProperty(editor);
      int tabSize = getTabSizeProperty(editor);
      boolean useTabs = getUseTabsProperty(editor);
      
      final int indentChange = doIndent ? indentSize : -indentSize;
      
      EditDescriptor editDescriptor = doIndent ? indentDescriptor : outdentDescriptor;
      
      editor.beginEdit(editDescriptor);
      
      try {
        Rectangle visibleRect = getVisibleRect(editor);
        // The caret line is read before the caret is moved to 0. createSelections uses it to
        // decide which block becomes the primary selection again.
        final int caretLine = editor.getLineFromOffset(editor.getCaretPosition());
        
        // move caret to start to avoid updating old selection
        editor.setCaretPosition(0);
        
        // indent / outdent individual lines
        for (Integer line : linesToIndent) {
            int lineStart = editor.getLineStartOffset(line);
            int lineEnd = editor.getLineEndOffset(line);
            
            // skip any leading indent
            int offset = skipLeadingIndent(editor.getTextBuffer(), lineStart, lineEnd);
            // -1 means the line holds only whitespace. Its whole content, up to but not including
            // the newline, is then treated as indent. The last line of the document has no
            // newline, so lineEnd is used there. Example: "   \n" starting at offset 10 has
            // lineEnd 14, so offset is 13 and three spaces are replaced.
            if (offset == -1)
              offset = lineEnd == editor.getTextBuffer().getLength() ? lineEnd : lineEnd - 1;
            
            // Determine the column where the text starts, then move it by one indent step
            int currentIndentSize = Utilities.getColumnFromOffset(editor.getTextBuffer(), line, offset, tabSize);
            // Example with indentSize 4 and text at column 6: indenting moves it to column 10 and
            // outdenting moves it to column 2. Text at column 2 outdents to 0, because negative
            // columns are clamped.
            int newIndentSize = Math.max(currentIndentSize + indentChange, 0);
            String newIndent = buildIndent(useTabs, tabSize, newIndentSize);
                
            try {
              // Replace old indent with the new one
              editor.remove(lineStart, offset - lineStart);
              editor.insertString(lineStart, newIndent, null);
            }
            catch(BadLocationException e) {
              // should never get here
            }
        }
        
        // restore selection
        createSelections(linesToIndent, editor, caretLine);
        
        // The view saved before the edit is restored, since the caret moves could otherwise scroll
        // it.
        if (visibleRect != null)
          editor.scrollRectToVisible(visibleRect);
      }
      finally {
        // The edit is closed in finally, even if an indent step throws.
        editor.endEdit();
      }
    }

    private SortedSet<Integer> linesToIndent(BasicEditorPane editor, BasicDocument document) {
      // A TreeSet removes lines touched by more than one selection and keeps the lines in
      // ascending order. Both the indent loop and the block merging in createSelections depend on
      // that order.
      SortedSet<Integer> linesToIndent = new TreeSet<Integer>();
      LineMap lineMap = document.getLineMap();
      
      // get primary selected lines
      int startOffset = editor.getSelectionStart();
      int endOffset = editor.getSelectionEnd();
      int firstLine = lineMap.getLineFromOffset(startOffset);
      int lastLine = lineMap.getLineFromOffset(endOffset);

      // chop the end line, if it is not partially selected
      if ((startOffset != endOffset) &&
          // End of selection is at start of line
          (endOffset == lineMap.getLineStartOffset(lastLine))) {
        // A selection that ends exactly at column 0 of a line does not include that line. Example:
        // lines 2 and 3 fully selected end at the start of line 4, so lines 2 to 3 are used. An
        // empty selection still yields the caret's line.
        --lastLine;
      }
      
      for (int i = firstLine; i <= lastLine; ++i) {
        linesToIndent.add(i);
      }
      
      // add in lines in the secondary selections
      for (MultiSelection sel : editor.getMultiSelectionSupport().getMultiSelections()) {
        startOffset = sel.getStart();
        endOffset = sel.getEnd();
        firstLine = lineMap.getLineFromOffset(startOffset);
        lastLine = lineMap.getLineFromOffset(endOffset);

        // chop the end line, if it is not partially selected
        if ((startOffset != endOffset) &&
            // End of selection is at start of line
            (endOffset == lineMap.getLineStartOffset(lastLine))) { 
          --lastLine;
        }
        
        for (int i = firstLine; i <= lastLine; ++i) {
          linesToIndent.add(i);
        }
      }
      
      return linesToIndent;
    }
    
    private void createSelections(SortedSet<Integer> linesToIndent, BasicEditorPane editor, int caretLine) {
      // remove old selections
      editor.clearMultiSelections();
      
      Iterator<Integer> it = linesToIndent.iterator();

      // nothing to select
      if (!it.hasNext()) {
       // An empty set leaves no selection at all.
       return; 
      }
      
      int start = it.next();
      int previous = start;
      boolean forwardSelection = editor.getSelectionEnd() == editor.getCaretPosition();
      
      List<Selection> sels = new LinkedList<Selection>();
      while (it.hasNext()) {
        final int line = it.next();
        // Consecutive line numbers are merged into one block. Example: {2, 3, 4, 7} gives the
        // blocks 2 to 4 and 7 to 7.
        if (line == previous + 1) {
          previous = line;
        } else {
          select(sels, editor, forwardSelection, caretLine, start, previous);
          start = line;
          previous = line;
        }
      }
      
      // The block still open when the loop ends is flushed here. A single line therefore still
      // produces one selection.
      select(sels, editor, forwardSelection, caretLine, start, previous);
      editor.addMultiSelections(sels);
    }
    
    private void select(List<Selection> sels, BasicEditorPane editor, boolean forwardSelection, int caretLine, int startLine, int endLine) {
      int blockStart = editor.getLineStartOffset(forwardSelection ? startLine : endLine);
      int blockEnd = editor.getLineEndOffset(forwardSelection ? endLine : startLine);
      
      // The + 1 also covers a caret at column 0 of the line after the block. That case arises when
      // a selection ended at a line start and that line was left out of the block.
      if (caretLine >= startLine && caretLine <= endLine + 1) {
        // set the primary selection
        editor.setCaretPosition(blockStart);
        editor.moveCaretPosition(blockEnd);
      } else {
        sels.add(new Selection(blockEnd, blockStart));
      }
    }
  }

  // computed once at class load
  private static boolean MAC_OS_X = System.getProperty("os.name").indexOf("Mac OS X") != -1;

  /** 
    *Maps the "upcase-selection" and "downcase-selection" actions to a ConvertSelectionCaseAction.
    * This action will upcase or downcase the selection.  If there is none, this action will do nothing.
    */
  public static class ConvertSelectionCaseAction extends BasicWriteAction {
    private boolean doUpcase;
    private static EditDescriptor upcaseDescriptor, downcaseDescriptor;

    public ConvertSelectionCaseAction(String actionName, boolean doUpcase) {
        super(actionName, MultiSelectionBehavior.PERFORM);
        this.doUpcase = doUpcase;
        if (upcaseDescriptor == null) {
          BundleHelper resources = EditorProperties.getEditorBundle();
          String upcaseName = resources.getString("UNDO_CONVERT_SELECTION_UPCASE");
          upcaseDescriptor = new EditDescriptor(upcaseName);
          String downcaseName = resources.getString("UNDO_CONVERT_SELECTION_DOWNCASE");
          downcaseDescriptor = new EditDescriptor(downcaseName);
        }
    }

    public void actionPerformedOnSelection(ActionEvent event, BasicEditorPane editor, 
                                           BasicDocument document, MultiSelection selection, 
                                           boolean isPrimarySelection) {
      TextBuffer textBuffer = document.getTextBuffer();
      int startOffset = selection.getStart();
      int endOffset = selection.getEnd();
      
      // Return early if there is no selection
      if (startOffset == endOffset) {
          // An empty selection is left alone, and no undo entry is made.
          return;
      }

      EditDescriptor editDescriptor = doUpcase ? upcaseDescriptor : downcaseDescriptor;
        
      editor.beginEdit(editDescriptor);
      
      try {
        // Replace the selected text with its converted form
        final int len = endOffset - startOffset;
        final String selectionText = textBuffer.getString(startOffset, len);
        // Both conversions use the default locale.
        final String replaceText = doUpcase ? selectionText.toUpperCase() : selectionText.toLowerCase();
        
        int caretPos = selection.getDot();
        // The direction is read before the edit, since the remove and insert move the dot.
        boolean caretAtStart = caretPos == startOffset;
        
        try {
            editor.remove(startOffset, len);
            editor.insertString(startOffset, replaceText, null);
        }
        catch(BadLocationException e) {
            // should never get here
        }
        
        // leave selection in same place
        if (caretAtStart) {
          // The selection is restored to the same offsets with its direction kept. When the caret
          // was at the start, the dot ends at startOffset.
          if (isPrimarySelection) {
            editor.setCaretPosition(endOffset);
            editor.moveCaretPosition(startOffset);
          } else {
            // For a secondary selection the anchor is set first and then extended, in the same way
            // as the primary selection.
            editor.getMultiSelectionSupport().adjustSelection(selection, endOffset, false);
            editor.getMultiSelectionSupport().adjustSelection(selection, startOffset, true);
          }
        } else {
          if (isPrimarySelection) {
            editor.setCaretPosition(startOffset);
            editor.moveCaretPosition(endOffset);
          } else {
            editor.getMultiSelectionSupport().adjustSelection(selection, startOffset, false);
            editor.getMultiSelectionSupport().adjustSelection(selection, endOffset, true);
          }
        }
      }
      finally {
        editor.endEdit(!isPrimarySelection);
      }
    }
  }

  /**
   * DefaultKeyTypedAction replaces DefaultEditorKit's version.
   * DefaultKeyTypedAction will insert typed characters into the editor.
   * On Mac OS X, alt-[key] combinations fire this action via keyTyped. To avoid inserting typed characters
   * that have modifiers other than shift down, the modifiers of the event are checked manually.
   * In addition, DefaultKeyTypedAction re-indents the current line through the smart indent provider
   * when a trigger character is typed.
   */
  public static class DefaultKeyTypedAction extends BasicWriteAction {
    private static EditDescriptor insertDescriptor, replaceDescriptor, smartDescriptor;
    
    public DefaultKeyTypedAction() {
        super("default-typed", MultiSelectionBehavior.PERFORM);
        // The descriptors are static and built by the first instance. Insert and replace carry the
        // merge keys declared at the top of the kit; the smart-indent descriptor has none.
        if (insertDescriptor == null) {
          BundleHelper resources = EditorProperties.getEditorBundle();
          String insertName = resources.getString("UNDO_TYPED_INSERT");
          insertDescriptor = new EditDescriptor(insertName, MERGE_TYPED_INSERT);
          String replaceName = resources.getString("UNDO_TYPED_REPLACE");
          replaceDescriptor = new EditDescriptor(replaceName, MERGE_TYPED_REPLACE);
          String smartName = resources.getString("UNDO_SMART_INDENT");
          smartDescriptor = new EditDescriptor(smartName);
        }
    }

    // Components other than BasicEditorPane get Swing's default key typed behaviour.
    public void actionPerformed(ActionEvent e) {
        // Components other than BasicEditorPane are passed to Swing's own key-typed action, held
        // once in originalKeyTypedAction.
        JTextComponent tmpTarget = getTextComponent(e);
        if (tmpTarget instanceof BasicEditorPane) {
          super.actionPerformed(e);
        } else {
          originalKeyTypedAction.actionPerformed(e);
        }
    }
    private static final TextAction originalKeyTypedAction = new DefaultEditorKit.DefaultKeyTypedAction();
    
    protected boolean actionSetup(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      String content = event.getActionCommand();
      int modifiers = event.getModifiers();

      // A null or empty action command is refused, so nothing is inserted.
      if (content != null) {
        // use a separate method to do all these checks
        if (content.length() == 0)
          return false;

        // distinguish between alt-[key] combinations on Mac and Windows/*nix
        if (MAC_OS_X) {
          // reject Ctrl and Meta combinations on Mac
          if ((modifiers & (InputEvent.CTRL_MASK | InputEvent.META_MASK)) != 0)
            return false;
        } else {
            // on Windows/*nix, accept only when Alt and Ctrl are either both down (AltGr) or both up
            if ((modifiers & InputEvent.ALT_MASK) != (modifiers & InputEvent.CTRL_MASK))
                return false;
        }

        // Shift alone passes this check. Off Mac OS X, ALT_MASK (8) and CTRL_MASK (2) are
        // different bits, so the two masked values are equal only when both are 0. Reaching here
        // off Mac therefore means neither Alt nor Ctrl is down. Only the first character is
        // tested: control characters below 0x20 and DEL (0x7F) are refused, so Enter, Tab and
        // Backspace key-typed events never insert text here.
        char c = content.charAt(0);
        if ((c < 0x20) || (c == 0x7F))
          return false;
        else
          return super.actionSetup(event, editor, document);
      }
      else
        return false;
    }

    public void actionPerformedOnSelection(ActionEvent event, BasicEditorPane editor, 
                                           BasicDocument document, MultiSelection selection, 
                                           boolean isPrimarySelection) {
      String content = event.getActionCommand();
      int insertOffset = selection.getStart();
      int dot = selection.getDot();
      int mark = selection.getMark();

      try {
        // A non-empty selection is replaced by the typed text. An empty one inserts the text, or
        // overwrites one character in replace mode.
        if (dot != mark) {
          editor.beginEdit(replaceDescriptor);
          // A read-only or disabled editor beeps, but the edit opened just above is still closed
          // below.
          if (!editor.isEditable() || !editor.isEnabled()) {
              editor.getToolkit().beep();
          } else if (editor.getDocument() != null) {
              try {
                  int replaceStart = Math.min(dot, mark);
                  int replaceEnd = Math.max(dot, mark);
                  // An AbstractDocument replaces in one call; other documents get a remove and
                  // then an insert.
                  if (editor.getDocument() instanceof AbstractDocument) {
                      ((AbstractDocument)editor.getDocument()).replace
                          (replaceStart, replaceEnd - replaceStart, content, null);
                  } else {
                      if (replaceStart != replaceEnd) {
                          editor.getDocument().remove(replaceStart, replaceEnd - replaceStart);
                      }
                      if (content != null && content.length() > 0) {
                          editor.getDocument().insertString(replaceStart, content, null);
                      }
                  }
                  // The selection's dot is moved to just after the inserted text. Example:
                  // replacing 5 to 9 with "x" leaves the dot at 6.
                  editor.getMultiSelectionSupport().adjustSelection(selection, replaceStart + content.length(), false);
              } catch (BadLocationException ble) {
                  // Should never happen.
              }
          }
          editor.endEdit(!isPrimarySelection);
        } else {
          boolean doReplace = false;

          // if the caret is at the very end of the document or the character after the caret is eol, fall to inserting
          // otherwise, replace the char after the caret
          boolean inReplaceMode = false;
          Caret caret = editor.getCaret();
          if (caret != null && caret instanceof BasicCaret) {
            BasicCaret basicCaret = (BasicCaret)caret;
            boolean inInsertMode = basicCaret.getInsertMode();
            inReplaceMode = !inInsertMode;
          }
          // Overwrite mode replaces the next character, except at the end of the document or
          // before a newline, so typing never swallows a line break. A caret that is not a
          // BasicCaret is always treated as insert mode.
          if (inReplaceMode && insertOffset < document.getLength()) {
            String token = document.getText(insertOffset, 1);            
            if (!token.equals("\n")) {
              doReplace = true;
            }
          }

        // Insert and replace carry different descriptors, each with its own merge key.
        EditDescriptor editDescriptor = doReplace ? replaceDescriptor : insertDescriptor;
        
        editor.beginEdit(editDescriptor);
        try {
          if (doReplace) {
            editor.remove(insertOffset, 1);
          }
          editor.insertString(insertOffset, content, null);
        }
        finally {
          editor.endEdit(!isPrimarySelection);
        }
      }
      } catch (BadLocationException ble) {
          // Unlike most actions here, a bad location while typing is rethrown rather than ignored.
          throw new IllegalStateException("Error while typing: "+ble);
      }
    
      // content is non-null and non-empty here, because actionSetup rejected anything else.
      char c = content.charAt(0);
      
      SmartIndentProvider smartProvider = getSmartIndentProvider(editor, document);
      
      // Re-indenting is triggered only by characters the language's smart indent provider names.
      // It is skipped when there is no provider.
      if (smartProvider != null && smartProvider.isAutoReindentTriggerChar(c)) {
        // Do not perform autoreindent if the caret is inside comments, strings or javadoc
        if (!caretInsideStyle("java-comment-style", document, insertOffset) &&
            !caretInsideStyle("java-string-style", document, insertOffset) &&
            !caretInsideStyle("javadoc-comment-style", document, insertOffset)) {
          TextBuffer textBuffer = document.getTextBuffer();
          LineMap lineMap = textBuffer.getLineMap();

          final int currentLine = lineMap.getLineFromOffset(insertOffset);
          final int lineStart = lineMap.getLineStartOffset(currentLine);
          final int lineEnd = lineMap.getLineEndOffset(currentLine);

          final int indentSize = getIndentSizeProperty(editor);
          final int tabSize = getTabSizeProperty(editor);
          final boolean useTabs = getUseTabsProperty(editor);

          // The line's target indent comes from the provider, given the editor's indent size.
          int indentToUse = smartProvider.getIndentForLine(currentLine, indentSize);
          int endLeading = skipLeadingIndent(textBuffer, lineStart, lineEnd);
          // A whitespace-only line has its whole content replaced, up to the newline, or up to
          // lineEnd on the last line, which has no newline.
          if (endLeading == -1) {
            final int lastLine = lineMap.getLineCount() - 1;
            endLeading = (currentLine == lastLine) ? lineEnd : lineEnd - 1;
          }

          // The re-indent runs under its own descriptor, separate from the typed character's
          // insert or replace edit.
          editor.beginEdit(smartDescriptor);
          try {
            // Replace old indent with the smart indent
            final String indent = buildIndent(useTabs, tabSize, indentToUse);
            editor.remove(lineStart, endLeading - lineStart);
            editor.insertString(lineStart, indent, null);
          } catch (BadLocationException e) {
            // should never get here
          } finally {
            editor.endEdit(!isPrimarySelection);
          }        
        }
      }

      // The listeners get the offset where the character was typed, read before any re-indent
      // shifted the line.
      editor.fireCharacterTypedEvent(insertOffset, c);
    }

    // Tells whether the caret is inside *javaStyle* or not
    private boolean caretInsideStyle(String javaStyle, BasicDocument document, int insertOffset) {
      final int currLine = document.getLineFromOffset(insertOffset);
      // Only the line holding insertOffset is rendered, so a style fragment is matched only on
      // that line.
      final StyledFragmentsList sfl = document.getDocumentRenderer().renderLines(currLine, currLine);
      for (int i = 0; i < sfl.size(); ++i) {
        final StyledFragment sf = sfl.get(i);
        // The bounds are strict. For a fragment from 10 to 20, offsets 10 and 20 count as outside
        // and 11 to 19 as inside.
        if (javaStyle.equals(sf.styleName) &&
            insertOffset > sf.startOffset && insertOffset < sf.endOffset) {
          // Found caret in *javaStyle*!
          return true;
        }
      }
      // Caret not found in *javaStyle*
      return false;
    }
  }

  /** 
   * Maps an action name to the "join-line" action.
   * This action will join the line that the caret (or regionStart if there is selection) is on with the next line.
   */
  public static class JoinLineAction extends BasicWriteAction {
    private static EditDescriptor editDescriptor;

    public JoinLineAction() {
      super("join-line");
      if (editDescriptor == null) {
        BundleHelper resources = EditorProperties.getEditorBundle();
        String editName = resources.getString("UNDO_JOIN_LINE");
        editDescriptor = new EditDescriptor(editName);
      }
    }

    public void actionPerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      makeEditable(editor);

      if (!isEditable(editor, true))
        return;

      // check to make sure we're not on the last line 
      final LineMap lineMap = document.getLineMap();
      final int firstLine = lineMap.getLineFromOffset(editor.getSelectionStart());
      final int lastLine = lineMap.getLineFromOffset(editor.getSelectionEnd());
      // Number of lines to delete is either single line, or range of lines if a selection spans multiple lines
      int lines = Math.max(0, lastLine - firstLine - 1);

      // A caret or selection that starts on the last line has no following line to join, so
      // nothing happens and no edit is opened.
      if (firstLine >= lineMap.getLineCount() - 1)
        return;

      editor.beginEdit(editDescriptor);
      try {
        // Newlines are removed from the highest line downward, so the line ends still to be used
        // keep their offsets. The loop runs lines + 1 times. Example: firstLine 2 and lastLine 5
        // give lines = 2, and the ends of lines 4, 3 and 2 are removed, joining lines 2 to 5. A
        // single-line caret gives lines = 0, so the line is joined with the next one.
        do {
          // remove the newline between this line and the next
          int lineEnd = lineMap.getLineEndOffset(firstLine + lines);
          // The line end includes the newline, so the character at lineEnd - 1 is the newline that
          // is removed.
          editor.remove(lineEnd - 1, 1);
        } while (--lines >= 0);
      }
      catch(BadLocationException e) {
          // should never get here
      }
      finally {
        editor.endEdit();
      }
    }
  }

  /**
   * Maps an action name to the "delete-line" action, which will delete the line the caret is on.
   */
  public static class DeleteLineAction extends BasicWriteAction {
    private static EditDescriptor editDescriptor;

    public DeleteLineAction() {
      super("delete-line");
      if (editDescriptor == null) {
        BundleHelper resources = EditorProperties.getEditorBundle();
        String editName = resources.getString("UNDO_DELETE_LINE");
        editDescriptor = new EditDescriptor(editName);
      }
    }

    public void actionPerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      makeEditable(editor);

      if (!isEditable(editor, true))
        return;

      final int offset = editor.getCaretPosition();
      // Setting the caret to its own offset clears any selection, so only the caret's line is
      // deleted.
      editor.setCaretPosition(offset);

      // remove the current line
      final LineMap lineMap = document.getLineMap();
      final int line = lineMap.getLineFromOffset(offset);
      final int lineStart = lineMap.getLineStartOffset(line);
      // The line end includes the newline, so the line below moves up into its place.
      final int lineEnd = lineMap.getLineEndOffset(line);
      
      // if the line is not empty, delete it
      if (lineStart != lineEnd) {
        editor.beginEdit(editDescriptor);
        try {
          editor.unselect();
          editor.remove(lineStart, lineEnd - lineStart);
        }
        catch(BadLocationException e) {
            // should never get here                
        }
        finally {
          editor.endEdit();
        }
      }
    }
  }

  /** 
   * Maps an action name to the "delete-next" action, which will delete the selected text or a character.
   */
  public static class DeleteNextCharAction extends BasicWriteAction {
    private static EditDescriptor editDescriptor;

    public DeleteNextCharAction() {
      super("delete-next", MultiSelectionBehavior.PERFORM);
      if (editDescriptor == null) {
        BundleHelper resources = EditorProperties.getEditorBundle();
        String editName = resources.getString("UNDO_DELETE_NEXT");
        editDescriptor = new EditDescriptor(editName, MERGE_DELETE_NEXT);
      }
    }

    public void actionPerformedOnSelection(ActionEvent event, BasicEditorPane editor, 
                                           BasicDocument document, MultiSelectionSupport.MultiSelection selection, 
                                           boolean isPrimarySelection) {
      int regionStart = selection.getStart();
      int regionEnd = selection.getEnd();
      // The beep comes only after the edit is closed, and only when nothing was deleted.
      boolean error = true;

      try {
        // delete the selection, or the character after the caret
        if (regionStart != regionEnd) {
          editor.beginEdit(editDescriptor);
          try {
            editor.remove(regionStart, regionEnd - regionStart);
          }
          finally {
            editor.endEdit(!isPrimarySelection);
          }
          error = false;
        } else {
          // At the end of the document there is nothing to delete, so the action beeps.
          if (regionStart < document.getLength()) {
            editor.beginEdit(editDescriptor);
            try {
              editor.remove(regionStart, 1);
            }
            finally {
              editor.endEdit(!isPrimarySelection);
            }
            error = false;
          }
        }
      }
      catch (BadLocationException ble) {
        // should never get here
      }

      if (error)
        beep(editor);
    }
  }

  /**
   * Maps an action name to the "delete-prev*" actions, which will delete a character before the caret.
   */
  public static class DeletePrevCharAction extends BasicWriteAction {
    private static EditDescriptor editDescriptor;

    public DeletePrevCharAction() {
      super("delete-previous", MultiSelectionBehavior.PERFORM);
      if (editDescriptor == null) {
        BundleHelper resources = EditorProperties.getEditorBundle();
        String editName = resources.getString("UNDO_DELETE_PREVIOUS");
        editDescriptor = new EditDescriptor(editName, MERGE_DELETE_PREVIOUS);
      }
    }

    public void actionPerformedOnSelection(ActionEvent event, BasicEditorPane editor, 
                                           BasicDocument document, MultiSelectionSupport.MultiSelection selection, 
                                           boolean isPrimarySelection) {
      boolean error = true;
      int selectionStart = selection.getStart();
      int selectionEnd = selection.getEnd();

      try {
        // delete the selection, or the character before the caret
        if (selectionStart != selectionEnd) {
          editor.beginEdit(editDescriptor);
          try {
            editor.remove(selectionStart, selectionEnd - selectionStart);
          }
          finally {
            editor.endEdit(!isPrimarySelection);
          }
          error = false;
        } else {
          // At offset 0 there is nothing before the caret, so the action beeps.
          if (selectionStart != 0) {
            TextBuffer textBuffer = document.getTextBuffer();
            LineMap lineMap = document.getLineMap();
            int currentOffset = selectionStart;

            final int line = lineMap.getLineFromOffset(currentOffset);
            final int indentSize = getIndentSizeProperty(editor);
            final int tabSize = getTabSizeProperty(editor);
            final boolean useTabs = getUseTabsProperty(editor);

            final int lineStart = lineMap.getLineStartOffset(line);
            final int lineEnd = lineMap.getLineEndOffset(line);
            final int endLeading = skipLeadingIndent(textBuffer, lineStart, lineEnd);

            editor.beginEdit(editDescriptor);
            try {
              // Plain backspace applies when the caret is past the first non-blank character, or
              // at column 0 of the line; at column 0 the removed character is the previous line's
              // newline, which joins the lines. Any other caret position is inside the leading
              // indent, or on a blank line, and the indent is snapped back instead.
              if ((endLeading != -1 && endLeading < currentOffset) || currentOffset == lineStart) {
                // past the leading indent, or at the beginning of the line: remove the previous character
                editor.remove(currentOffset - 1, 1);
                error = false;
              } else {
                // Compute the column where the text starts, then back off by one character to get the tab stop
                int currentColumn = Utilities.getColumnFromOffset(textBuffer, line, currentOffset, tabSize);
                // This snaps back to the previous multiple of indentSize below the caret column.
                // With indentSize 4: column 6 becomes 5 and then 4, column 4 becomes 3 and then 0,
                // and column 1 becomes 0. indentSize must be positive for the modulo.
                int previousIndent = currentColumn - 1;
                previousIndent -= (previousIndent % indentSize);

                String newIndent = buildIndent(useTabs, tabSize, previousIndent);

                // we're in the indent region
                // remove the text from lineStart up to currentOffset and re-insert as an average indent
                int amtToRemove = currentOffset - lineStart;
                // Everything from the line start to the caret is replaced by the shorter indent.
                // Text after the caret, including the rest of the indent, is left in place.
                editor.remove(lineStart, amtToRemove);
                editor.insertString(lineStart, newIndent, null);
                error = false;
              }
            }
            finally {
              editor.endEdit(!isPrimarySelection);
            }
          }
        }
      }
      catch(BadLocationException e) {
        // should never get here
      }

      if (error)
        beep(editor);
    }
  }

  /**
   * Action for "delete-until-eol".  Deletes the characters from the caret offset through the end of the row,
   * for each selection.
   */
  public static class DeleteUntilEOLAction extends BasicWriteAction {
    private static EditDescriptor editDescriptor;

    public DeleteUntilEOLAction() {
      super("delete-until-eol", MultiSelectionBehavior.PERFORM);
      if (editDescriptor == null) {
        BundleHelper resources = EditorProperties.getEditorBundle();
        String editName = resources.getString("UNDO_DELETE_UNTIL_EOL");
        editDescriptor = new EditDescriptor(editName);
      }
    }

    public void actionPerformedOnSelection(ActionEvent event, BasicEditorPane editor, 
                                           BasicDocument document, MultiSelection selection, 
                                           boolean isPrimarySelection) {
      final int begOffset = selection.getDot();
      final int endOffset = Utilities.getRowEnd(document, begOffset);

      // Nothing is deleted when the caret is already at the row end.
      if (endOffset > begOffset) {
        editor.beginEdit(editDescriptor);
        try {
          // The primary selection is cleared before the text is removed.
          editor.unselect();
          editor.remove(begOffset, endOffset - begOffset);
        }
        catch (BadLocationException e) {
          // should never get here
        }
        finally {
          editor.endEdit(!isPrimarySelection);
        }
      }
    }
  }

  /** 
   *  Maps an action name to the "delete-next-word-*" actions, which will delete a word after the caret.
   */
  public static class DeleteNextWordAction extends BasicWriteAction {
    private static EditDescriptor editDescriptor;
    public final static int TO_START = 1;
    public final static int TO_END = 2;
    public final static int TO_BOTH = 3;
    private int wordBehavior;

    public DeleteNextWordAction(String actionName, int wordBehavior) {
      super(actionName, MultiSelectionBehavior.PERFORM);
      this.wordBehavior = wordBehavior;
      if (editDescriptor == null) {
        BundleHelper resources = EditorProperties.getEditorBundle();
        String editName = resources.getString("UNDO_DELETE_NEXT_WORD");
        editDescriptor = new EditDescriptor(editName);
      }

      // The behaviour is checked once here, so the default case below is never reached for an
      // action built by this constructor.
      if (wordBehavior != TO_START && wordBehavior != TO_END && wordBehavior != TO_BOTH)
        throw new IllegalStateException("invalid word behavior: " + wordBehavior);
    }

    public void actionPerformedOnSelection(ActionEvent event, BasicEditorPane editor, 
                                           BasicDocument document, MultiSelection selection, 
                                           boolean isPrimarySelection) {
      final int offset = selection.getDot();

      int nextWord;
      switch (wordBehavior) {
      case TO_START:
        nextWord = Utilities.getNextWordStart(document, offset);
        break;
      case TO_END:
        nextWord = Utilities.getNextWordEnd(document, offset);
        break;
      case TO_BOTH:
        // TO_BOTH stops at whichever comes first, the next word start or the next word end.
        nextWord = Math.min(Utilities.getNextWordStart(document, offset), Utilities.getNextWordEnd(document, offset));
        break;
      default:
        throw new IllegalStateException("invalid word behavior: " + wordBehavior);
      }

      // At a boundary with nothing to delete, no edit is opened.
      if (offset != nextWord) {
        editor.beginEdit(editDescriptor);
        try {
          editor.unselect();
          editor.remove(offset, nextWord - offset);
        }
        catch (BadLocationException e) {
            // should never get here
        }
        finally {
          editor.endEdit(!isPrimarySelection);
        }
      }
    }
  }

  /** 
   * Maps an action name to the "delete-prev-word-*" actions, which will delete a word before the caret.
   */
  public static class DeletePreviousWordAction extends BasicWriteAction {
    private static EditDescriptor editDescriptor;
    public final static int TO_START = 1;
    public final static int TO_END = 2;
    public final static int TO_BOTH = 3;
    private int wordBehavior;

    public DeletePreviousWordAction(String actionName, int wordBehavior) {
      super(actionName, MultiSelectionBehavior.PERFORM);
      this.wordBehavior = wordBehavior;
      if (editDescriptor == null) {
        BundleHelper resources = EditorProperties.getEditorBundle();
        String editName = resources.getString("UNDO_DELETE_PREVIOUS_WORD");
        editDescriptor = new EditDescriptor(editName);
      }

      if (wordBehavior != TO_START && wordBehavior != TO_END && wordBehavior != TO_BOTH)
        throw new IllegalStateException("invalid word behavior: " + wordBehavior);
    }

    public void actionPerformedOnSelection(ActionEvent event, BasicEditorPane editor, 
                                           BasicDocument document, MultiSelection selection, 
                                           boolean isPrimarySelection) {
      final int offset = selection.getDot();

      int previousWord;
      switch (wordBehavior) {
      case TO_START:
        previousWord = Utilities.getPreviousWordStart(document, offset);
        break;
      case TO_END:
        previousWord = Utilities.getPreviousWordEnd(document, offset);
        break;
      case TO_BOTH:
        // TO_BOTH stops at the nearer of the previous word start and the previous word end.
        previousWord = Math.max(Utilities.getPreviousWordStart(document, offset), Utilities.getPreviousWordEnd(document, offset));
        break;
      default:
        throw new IllegalStateException("invalid word behavior: " + wordBehavior);
      }

      if (offset != previousWord) {
        editor.beginEdit(editDescriptor);
        try {
          editor.unselect();
          editor.remove(previousWord, offset - previousWord);
          // The caret is left where the deleted text began.
          if (isPrimarySelection) {
            editor.setCaretPosition(previousWord);
          }
        }
        catch (BadLocationException e) {
            // should never get here
        }
        finally {
          editor.endEdit(!isPrimarySelection);
        }
      }
    }
  }

  /**
   * Maps an action name to "insert-break" action, which is used when the enter key is hit.  It will insert a line break.
   */
  public static class InsertBreakAction extends BasicWriteAction {
    private static EditDescriptor newlineDescriptor;

    public InsertBreakAction() {
      super("insert-break", MultiSelectionBehavior.PERFORM);
      if (newlineDescriptor == null) {
        BundleHelper resources = EditorProperties.getEditorBundle();
        String editName = resources.getString("UNDO_INSERT_LINE");
        newlineDescriptor = new EditDescriptor(editName);
      }
    }

    public void actionPerformedOnSelection(ActionEvent event, BasicEditorPane editor, 
                                           BasicDocument document, MultiSelection selection, 
                                           boolean isPrimarySelection) {
      editor.beginEdit(newlineDescriptor);
      final int dot = selection.getDot();
      final int mark = selection.getMark();
      try {
        final int selStart = Math.min(dot, mark);
        final int selEnd = Math.max(dot, mark);
        // Only the primary caret is moved, and only when insertLineBreak reported a position.
        final int newCaret = insertLineBreak(editor, document, selStart, selEnd);
        if (isPrimarySelection && newCaret != -1) {
          editor.setCaretPosition(newCaret);
        }
      }
      catch (BadLocationException ble) {
        // should never get here
      }
      finally {
        editor.endEdit(!isPrimarySelection);
      }
    }

    /**
     * Primary-selection form, used by NewLineAction. It applies the returned caret position
     * itself.
     */
    static void insertLineBreak(BasicEditorPane editor, BasicDocument document) throws BadLocationException {
      final int newCaret = insertLineBreak(editor, document, editor.getSelectionStart(), editor.getSelectionEnd());
      if (newCaret != -1) {
        editor.setCaretPosition(newCaret);
      }
    }

    static int insertLineBreak(BasicEditorPane editor, BasicDocument document, int selectStart, int selectEnd) throws BadLocationException {
      final TextBuffer textBuffer = document.getTextBuffer();
      final LineMap lineMap = document.getLineMap();
      int newCaretPos = -1;

      // The line is read before the selection is removed. The removal starts at selectStart, so
      // the line holding selectStart does not change.
      final int oldLine = lineMap.getLineFromOffset(selectStart);
      final int tabSize = getTabSizeProperty(editor);
      final boolean useTabs = getUseTabsProperty(editor);
      final int indentSize = getIndentSizeProperty(editor);

      boolean skipIndent = false;

      if (selectStart != selectEnd) {
        editor.remove(selectStart, selectEnd - selectStart);
      }

      final int oldStart = lineMap.getLineStartOffset(oldLine);
      final int oldEnd = lineMap.getLineEndOffset(oldLine);
      final int endLeading = skipLeadingIndent(textBuffer, oldStart, oldEnd);
      // The caret is inside the leading indent, or the line is blank. Text after the caret moves
      // to the new line and keeps its column. Example: in "    foo" with the caret at column 2,
      // two columns of indent are inserted and a newline is put before them, giving "  " on the
      // old line and "    foo" on the new one. No further indenting is done in that case.
      if (endLeading == -1 || selectStart <= endLeading) {
        // the caret is within the leading indent (or the line is blank):
        // insert the newline followed by an indent up to the caret column
        int column = Utilities.getColumnFromOffset(textBuffer, oldLine, selectStart, tabSize);
        String indent = buildIndent(useTabs, tabSize, column);

        skipIndent = true;
        // Both inserts go straight to the document at selectStart, which is still valid after the
        // selection above was removed.
        document.insertString(selectStart, indent, null);
        // The newline goes in second at the same offset, so it lands before the indent that was
        // just inserted. Swapping these two inserts would leave the indent on the old line
        // instead.
        document.insertString(selectStart, "\n", null);
      } else {
        document.insertString(selectStart, "\n", null);
      }

      // When the indent was already written in the blank or leading-indent case, smart indent and
      // auto-indent are both skipped.
      if (!skipIndent) {
        final int oldLineStart = lineMap.getLineStartOffset(oldLine);
        final int oldLineEnd = lineMap.getLineEndOffset(oldLine);

        final int newLine = oldLine + 1;
        // newStart is read after the newline was inserted, so it is the first offset of the new
        // line.
        final int newStart = oldLineEnd;
        final int newEnd = lineMap.getLineEndOffset(newLine);
        
        final boolean doAutoIndent = getUseAutoIndentProperty(editor);
        final SmartIndentProvider smartProvider = getSmartIndentProvider(editor, document);
             
        if (smartProvider != null) {
          // The new line is re-indented before the old one. The old line's offsets, read before
          // any change, lie above that edit and so stay valid.
          final boolean indentOld = smartProvider.shouldAutoReindentOldLine();
          final boolean indentNew = smartProvider.shouldAutoIndentNewLine();
                    
          if (indentNew) {
            int indentToUse = smartProvider.getIndentForLine(newLine, indentSize);
            int newLeadingEnd = skipLeadingIndent(textBuffer, newStart, newEnd);
            if (newLeadingEnd == -1) {
              final int lastLine = lineMap.getLineCount() - 1;
              newLeadingEnd = (newLine == lastLine) ? newEnd : newEnd - 1;
            }
            final String indent = buildIndent(useTabs, tabSize, indentToUse);
            editor.remove(newStart, newLeadingEnd - newStart);
            // The new caret position is reported only if the change id moved, that is, only if the
            // insert changed the buffer. Otherwise -1 is returned and callers leave the caret
            // where it is.
            int changeIdBefore = textBuffer.getChangeId();
            editor.insertString(newStart, indent, null);
            int changeIdAfter = textBuffer.getChangeId();
            if (changeIdBefore != changeIdAfter) {
              newCaretPos = newStart + indent.length();
            }
          }

        if (indentOld) {
            int indentToUse = smartProvider.getIndentForLine(oldLine, indentSize);
            int oldLeadingEnd = skipLeadingIndent(textBuffer, oldLineStart, oldLineEnd);
            if (oldLeadingEnd == -1) {
              final int lastLine = lineMap.getLineCount() - 1;
              oldLeadingEnd = (newLine == lastLine) ? oldLineEnd : oldLineEnd - 1;
            }
            final String indent = buildIndent(useTabs, tabSize, indentToUse);
            editor.remove(oldLineStart, oldLeadingEnd - oldLineStart);
            editor.insertString(oldLineStart, indent, null);
          }
        }
        else if (doAutoIndent) {
          int leadingEnd = skipLeadingIndent(textBuffer, oldLineStart, oldLineEnd);
          if (leadingEnd == -1) {
            leadingEnd = oldLineEnd - 1;
          }
          // Auto-indent copies the column where the old line's text starts. For a blank old line,
          // leadingEnd points at its newline, so the blank line's full width is copied.
          int indentToUse = Utilities.getColumnFromOffset(textBuffer, leadingEnd, tabSize);
          String indent = buildIndent(useTabs, tabSize, indentToUse);
          leadingEnd = skipLeadingIndent(textBuffer, newStart, newEnd);
          if (leadingEnd == -1) {
            final int lastLine = lineMap.getLineCount() - 1;
            leadingEnd = (newLine == lastLine) ? newEnd : newEnd - 1;
          }
          editor.remove(newStart, leadingEnd - newStart);
          int changeIdBefore = textBuffer.getChangeId();
          editor.insertString(newStart, indent, null);
          int changeIdAfter = textBuffer.getChangeId();
          if (changeIdBefore != changeIdAfter) {
            newCaretPos = newStart + indent.length();
          }
        }
      }
      return newCaretPos;
    }
  }

  /** 
   * Maps an action name to the "insert-tab" action, which will insert a tab into the text
   */
  public static class InsertTabAction extends BlockIndentOutdentAction {
    private static EditDescriptor editDescriptor;

    public InsertTabAction() {
      super("insert-tab", true);
      if (editDescriptor == null) {
        BundleHelper resources = EditorProperties.getEditorBundle();
        String editName = resources.getString("UNDO_INSERT_TAB");
        editDescriptor = new EditDescriptor(editName);
      }
    }

    /**
     * A block indent runs only for a non-empty selection with "do-block-indents-on-selection" set.
     * Otherwise each selection is handled by actionPerformedOnSelection.
     */
    public void actionPerformMulti(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      if (shouldPerformBlockOperation(editor)) {
        super.actionPerformMulti(event, editor, document);
      } else {
        super.actionPerformMultiForSelections(event, editor, document);
      }
    }
    
    public void actionPerformedOnSelection(ActionEvent event, BasicEditorPane editor, 
                                           BasicDocument document, MultiSelection selection, 
                                           boolean isPrimarySelection) {
      final int indentSize = getIndentSizeProperty(editor);
      final int tabSize = getTabSizeProperty(editor);
      final boolean useTabs = getUseTabsProperty(editor);
      final TextBuffer textBuffer = document.getTextBuffer();
      final LineMap lineMap = document.getLineMap();
      
      int currentOffset = selection.getStart();
      final int selectStart = currentOffset;
      final int selectEnd = selection.getEnd();
      
      // Determine the character index of the start of the line
      final int line = lineMap.getLineFromOffset(currentOffset);
      final int lineStart = lineMap.getLineStartOffset(line);
      final int lineEnd = lineMap.getLineEndOffset(line);
      final int endLeading = skipLeadingIndent(textBuffer, lineStart, lineEnd);

      editor.beginEdit(editDescriptor);
      try {
        final int currentColumn = Utilities.getColumnFromOffset(textBuffer, line, currentOffset, tabSize);
        // The tab stop is spaced by indentSize, while columns are measured with tabSize.
        final int nextTabStop = Utilities.getNextTabStop(indentSize, currentColumn);

        // past the leading indent: insert a tab (or spaces) at the caret
        if (endLeading != -1 && endLeading < currentOffset) {
          // Spaces fill the gap to the next stop computed from indentSize. For example, a stop at
          // 8 with the caret at column 5 gives 3 spaces. With tabs, a single "\t" is inserted
          // whatever the gap.
          int numSpaces = nextTabStop - currentColumn;

          String tabToUse = useTabs ? "\t" : getSpaces(numSpaces);
          
          if (selectStart != selectEnd) {
            editor.remove(selectStart, selectEnd - selectStart);
          }
          editor.insertString(selectStart, tabToUse, null);
        } else {
          // The caret is in the leading indent or on a blank line. Everything from the line start
          // to the selection end is replaced by an indent that reaches the next stop, and text
          // after the selection end is kept.
          String indentToUse = buildIndent(useTabs, tabSize, nextTabStop);
          
          editor.remove(lineStart, selectEnd - lineStart);
          editor.insertString(lineStart, indentToUse, null);
        }
      }
      catch(BadLocationException e) {
        // should never get here
      }
      finally {
        editor.endEdit(!isPrimarySelection);
      }
    }
  }

  /** 
   *  Maps an action name to the "open-line" action.
   *  Removes any selection, inserts a line feed at the start of the (previous) selection
   *  and leaves the caret before the inserted line feed.
   */
  public static class OpenLineAction extends BasicWriteAction {
    private static EditDescriptor editDescriptor;

    public OpenLineAction() {
      super("open-line");
      if (editDescriptor == null) {
        BundleHelper resources = EditorProperties.getEditorBundle();
        String editName = resources.getString("UNDO_OPEN_LINE");
        editDescriptor = new EditDescriptor(editName);
      }
    }

    public void actionPerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      makeEditable(editor);

      if (!isEditable(editor, true))
        return;

      final int selectStart = editor.getSelectionStart();
      final int selectEnd = editor.getSelectionEnd();

      editor.beginEdit(editDescriptor);
      try {
        if (selectStart != selectEnd) {
          editor.remove(selectStart, selectEnd - selectStart);
        }
        editor.insertString(selectStart, "\n", null);
        // The caret goes back to selectStart, so it stays before the inserted newline.
        editor.setCaretPosition(selectStart);
      }
      catch(BadLocationException e) {
        // should never get here
      }
      finally {
        editor.endEdit();
      }
    }
  }

  /** 
   * Maps an action name to the "new-line" action.
   * Moves the caret to the end of the current line and inserts a line break there, with indentation.
   */
  public static class NewLineAction extends BasicWriteAction {
    private static EditDescriptor editDescriptor;

    public NewLineAction() {
      super("new-line");
      if (editDescriptor == null) {
        BundleHelper resources = EditorProperties.getEditorBundle();
        String editName = resources.getString("UNDO_NEW_LINE");
        editDescriptor = new EditDescriptor(editName);
      }
    }

    public void actionPerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      makeEditable(editor);

      if (!isEditable(editor, true))
        return;

      editor.beginEdit(editDescriptor);
      try {
        int line = editor.getLineFromOffset(editor.getCaretPosition());
        int lineEnd = editor.getLineEndOffset(line);

        // The last line has no newline, so the break goes at its end.
        editor.setCaretPosition(line == editor.getLineCount() - 1 ? lineEnd : lineEnd - 1);
        InsertBreakAction.insertLineBreak(editor, document);
      }
      catch(BadLocationException e) {
        // should never get here
      }
      finally {
        editor.endEdit();
      }
    }
  }

  /** 
   * Maps an action name to the "reverse-tab" action, which will reverse tab the text (outdent)
   */
  public static class ReverseTabAction extends BlockIndentOutdentAction {
    public ReverseTabAction() {
      super("reverse-tab", false);
    }

    public void actionPerformMulti(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      if (shouldPerformBlockOperation(editor)) {
        super.actionPerformMulti(event, editor, document);
      } else {
        super.actionPerformMultiForSelections(event, editor, document);
      }
    }
    
    public void actionPerformedOnSelection(ActionEvent event, BasicEditorPane editor, 
                                           BasicDocument document, MultiSelection selection, 
                                           boolean isPrimarySelection) {
      final int indentSize = getIndentSizeProperty(editor);
      final int tabSize = getTabSizeProperty(editor);
      final TextBuffer textBuffer = document.getTextBuffer();
      final LineMap lineMap = textBuffer.getLineMap();
      final int offset = selection.getDot();
      
      // Determine the column of the caret
      final int column = oracle.javatools.editor.Utilities.getColumnFromOffset(textBuffer, offset, tabSize);
      
      // back off one indent step to the previous tab stop
      int prevTabStop = column - indentSize - 1;
      // Only the caret moves here; no text is changed. A caret at column indentSize or less
      // goes to column 0.
      prevTabStop = prevTabStop >= 0 ? oracle.javatools.editor.Utilities.getNextTabStop(indentSize, prevTabStop) : 0;
      // Determine the line the caret is on
      final int line = lineMap.getLineFromOffset(offset);
      // The target column is turned back into an offset on the same line.
      final int prevOffset = oracle.javatools.editor.Utilities.getOffsetFromColumn(textBuffer, line, prevTabStop, tabSize);

      // No navigation is recorded when the caret is already at the target.
      if (offset != prevOffset) {
        // The move is a navigation, so no undo entry is made.
        editor.beginNavigation();
        try {
          if (isPrimarySelection) {
            editor.setCaretPosition(prevOffset);
          } else {
            editor.getMultiSelectionSupport().adjustSelection(selection, prevOffset, false);
          }
        }
        finally {
          editor.endNavigation();
        }
      }
    }
  }
  
  public static class SortSelectedLines extends BasicWriteAction {
    private static EditDescriptor editDescriptor;

    public SortSelectedLines() {
      // REJECT is passed, so this action does not run over several selections.
      super("sort-selected-lines", MultiSelectionBehavior.REJECT);
      if (editDescriptor == null) {
        BundleHelper resources = EditorProperties.getEditorBundle();
        String editName = resources.getString("UNDO_SORT_SELECTED_LINES");
        editDescriptor = new EditDescriptor(editName);
      }
    }
    
    public void actionPerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
        makeEditable(editor);

        if (!isEditable(editor, true))
          return;

        // if there is no selection to sort, do nop...
        if (!editor.hasSelection())
          return;

        editor.beginEdit(editDescriptor);
        try {
          LineMap lineMap = document.getLineMap();
          int selectStart = editor.getSelectionStart();
          int selectEnd = editor.getSelectionEnd();

          // break up selected lines into an array of strings
          int startLine = lineMap.getLineFromOffset(selectStart);
          int endLine = lineMap.getLineFromOffset(selectEnd);

          // chop the end line, if it is not partially selected
          if (selectEnd == lineMap.getLineStartOffset(endLine))
            --endLine;
          // The end line was dropped above when the selection ends at column 0 of it.
          List textList = new ArrayList();

          // Its necessary to pull out the last line and make sure it doesn't
          // contain a newline character, otherwise the last line in the file
          // cannot be sorted properly
          final int lastLine = (lineMap.getLineCount() - 1);

          // Each line is collected without its newline, then the list is sorted with
          // String.CASE_INSENSITIVE_ORDER. Collections.sort is stable, so lines equal apart from
          // case keep their order.
          for (int i = startLine; i <= endLine; i++) {
            int textStart = lineMap.getLineStartOffset(i);
            int textEnd = lineMap.getLineEndOffset(i);

            // For all lines except the last, get rid of the trailing new
            // line.
            if (i != lastLine) {
              // The last document line has no trailing newline, so nothing is trimmed from it.
              textEnd -= 1;
            }

            String lineText = document.getText(textStart, textEnd - textStart);
            textList.add(lineText);
          }

          // sort the list
          Collections.sort(textList, String.CASE_INSENSITIVE_ORDER);

          // put the lines back into the text
          int blockStart = lineMap.getLineStartOffset(startLine);
          int blockEnd = lineMap.getLineEndOffset(endLine);
          editor.remove(blockStart, blockEnd - blockStart);

          // collect into a String
          StringBuffer combinedText = new StringBuffer();
          int numLines = textList.size();
          for (int i = 0; i < numLines; ++i) {
              combinedText.append(textList.get(i).toString());
              // Every sorted line gets a '\n', including a line taken from the last document line.
              combinedText.append('\n');
          }

          // insert the new text
          editor.insertString(blockStart, combinedText.toString(), null);
          // The rewritten block is left selected, ending after its final newline.
          editor.select(blockStart, blockStart + combinedText.length());
        }
        catch(BadLocationException e) {
          // should never get here
        }
        finally {
          editor.endEdit();
        }
    }
  }

  /**
   * TrimWhitespaceAction removes all trailing whitespace from every line of the document
   */
  public static class TrimWhitespaceAction extends BasicWriteAction {
    private static EditDescriptor editDescriptor;

    public TrimWhitespaceAction() {
      super("trim-whitespace");
      if (editDescriptor == null) {
        BundleHelper resources = EditorProperties.getEditorBundle();
        String editName = resources.getString("UNDO_TRIM_WHITESPACE");
        editDescriptor = new EditDescriptor(editName);
      }
    }

    public void actionPerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      makeEditable(editor);

      if (!isEditable(editor, true))
        return;

      editor.beginEdit(editDescriptor);
      try {
        final TextBuffer textBuffer = document.getTextBuffer();
        boolean endOfLine = true;
        // The buffer is scanned from the end, so each removal only shifts text that was already
        // visited. endOfLine starts true, so whitespace at the end of the last line is trimmed
        // too. Example: "a \t\nb  " becomes "a\nb". Whitespace-only lines become empty.
        for (int i = textBuffer.getLength() - 1; i >= 0; --i) {
          final char c = textBuffer.getChar(i);
          if (c== '\n') {
            endOfLine = true;
          } else {
            if (Character.isWhitespace(c) && endOfLine) {
              try {
                editor.remove(i, 1);
              }
              catch(BadLocationException e) {
                // should never get here
              }
            } else {
              endOfLine = false;
            }
          }
        }
      }
      finally {
        editor.endEdit();
      }
    }
  }
  
  public static class ToggleCommentsAction extends BasicWriteAction {
      /**
       * A range of lines counts as commented if at least one line is non-blank and
       * every non-blank line starts, after leading whitespace, with the comment delimiter.
       */
    private static EditDescriptor editDescriptor;

    public ToggleCommentsAction() {
      super("toggle-java-comments");
      if (editDescriptor == null) {
        BundleHelper resources = EditorProperties.getEditorBundle();
        String editName = resources.getString("UNDO_TOGGLE_COMMENTS");
        editDescriptor = new EditDescriptor(editName);
      }
    }

    /**
     * The offset range includes the line's newline, which counts as whitespace.
     */
    private boolean isWhitespaceOnly(TextBuffer textBuffer, int startOffset, int endOffset) {
      int current = startOffset;
      while(current < endOffset) {
        final char c = textBuffer.getChar(current++);
        if (!Character.isWhitespace(c)) {
          return false;
        }
      }
      return true;
    }

    private int getCommentStart(TextBuffer textBuffer, String commentDelimiter, int lineStart, int lineEnd, boolean ignoreInitialWhitespace) {
        int commentLength = commentDelimiter.length();
        // Only start positions where the whole delimiter still fits inside the line are checked.
        // Example: "//" on a line spanning 0 to 10 gives 9, so starts 0 to 8 are tried.
        int lastOffsetToCheck = (lineEnd - commentLength + 1);              // check last full pattern

        int current = lineStart;

        if (ignoreInitialWhitespace) {
          // ignore initial whitespace
          while (current < lastOffsetToCheck) {
            char c = textBuffer.getChar(current);
            if (!Character.isWhitespace(c)) {
              break;
            }
            ++current;
          }
        }

        // A line that is all whitespace up to the limit has no comment start, and -1 is returned.
        boolean areOffsetsLeft = current < lastOffsetToCheck;
        if (areOffsetsLeft) {
          for (int i = 0; i < commentLength; ++i) {
            char c_tb = textBuffer.getChar(current + i);
            char c_cd = commentDelimiter.charAt(i);
            if (c_tb != c_cd) {
              return -1;
            }
          }
          return current;
        }
        return -1;
    }
    
    /**
     * The String form is used only on the uncomment path, where areLinesCommented has found the
     * delimiter on every non-blank line of the range.
     */
    private int getCommentStart(String line, String commentDelimiter, boolean ignoreInitialWhitespace) {
        int commentLength = commentDelimiter.length();
        int lastOffsetToCheck = (line.length());

        int current = 0;

        if (ignoreInitialWhitespace) {
          // ignore initial whitespace
          while (current < lastOffsetToCheck) {
            char c = line.charAt(current);
            if (!Character.isWhitespace(c)) {
              break;
            }
            ++current;
          }
        }

        boolean areOffsetsLeft = current < lastOffsetToCheck;
        if (areOffsetsLeft) {
          for (int i = 0; i < commentLength; ++i) {
            char c_tb = line.charAt(current + i);
            char c_cd = commentDelimiter.charAt(i);
            if (c_tb != c_cd) {
              return -1;
            }
          }
          return current;
        }
        return -1;
    }

    /**
     * The lines count as commented only if at least one is non-blank and every non-blank line
     * starts with the delimiter after leading whitespace.
     */
    private boolean areLinesCommented(TextBuffer textBuffer, String commentDelimiter, int startLine, int endLine) {
        LineMap lineMap = textBuffer.getLineMap();
        boolean hasAllBlankLines = true;
        
        boolean isCommented = true;
        for (int i = startLine; i <= endLine; i++) {
            int lineStart = lineMap.getLineStartOffset(i);
            int lineEnd = lineMap.getLineEndOffset(i);
            
            if (!isWhitespaceOnly(textBuffer, lineStart, lineEnd)) {
              hasAllBlankLines = false;
              if (getCommentStart(textBuffer, commentDelimiter, lineStart, lineEnd, true) == -1) {
                isCommented = false;
                break;
              }
            }
        }
        // A range of blank lines counts as uncommented, so toggling comments them.
        if (hasAllBlankLines) {
          return false;
        } else {
          return isCommented;
        }
    }

    public void actionPerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      makeEditable(editor);
      if (!isEditable(editor, true))
        return;
      LanguageSupport support = document.getLanguageSupport();
      
      // Early out if the current document style has no defined line comment start
      String commentDelimiter = (String)support.getProperty("line-comment-start");
      // Languages with no "line-comment-start" property are left untouched, and no edit is opened.
      if (commentDelimiter == null || commentDelimiter.length() == 0) {
        return;
      }
        
      editor.beginEdit(editDescriptor);
      try {
        TextBuffer textBuffer = document.getTextBuffer();
        LineMap lineMap = document.getLineMap();
        int selectStart = editor.getSelectionStart();
        int selectEnd = editor.getSelectionEnd();
        boolean hasSelection = (selectStart != selectEnd);
        final int startLine = lineMap.getLineFromOffset(selectStart);
        int endLine = lineMap.getLineFromOffset(selectEnd);
        // For a multi-line selection, a line that the selection only touches at column 0 is left
        // out.
        if (startLine != endLine && lineMap.getLineStartOffset(endLine) == selectEnd) {
          --endLine;
        }
        
        // The decision holds for the whole range. If any non-blank line lacks the delimiter, every
        // line, blank ones included, gets one at column 0 ahead of its indent.
        boolean doCommented = !areLinesCommented(textBuffer, commentDelimiter, startLine, endLine);
        
        try {
            int firstLineStart = lineMap.getLineStartOffset(startLine);
            int lastLineEnd = lineMap.getLineEndOffset(endLine);
            
            String commentString = document.getText(firstLineStart, lastLineEnd - firstLineStart);
            StringBuffer processedString = new StringBuffer(lastLineEnd - firstLineStart);
            
            for (int i = startLine; i <= endLine; i++) {
                int lineStart = lineMap.getLineStartOffset(i);
                int lineEnd = lineMap.getLineEndOffset(i);

                String line = document.getText(lineStart, lineEnd - lineStart);
                if (doCommented) {
                  processedString.append(commentDelimiter);
                  processedString.append(line);
                } else { 
                  // guaranteed that each line, if not blank, is commented
                  int commentStart = getCommentStart(line, commentDelimiter, true);
                  // Only the first delimiter after the leading whitespace is removed, and the
                  // indent before it is kept.
                  if (commentStart != -1) {
                    String before = line.substring(0, commentStart);
                    String after = line.substring(commentStart + commentDelimiter.length());
                    processedString.append(before);
                    processedString.append(after);
                  } else {
                    processedString.append(line);
                  }
                }
            }
            
            // remove the old selected text
            editor.remove(firstLineStart, commentString.length());
            // The whole range is replaced in one insert after the old text was removed.
            editor.insertString(firstLineStart, processedString.toString(), null);
            int lineCount = endLine - startLine + 1;
            if (doCommented) {
              // add commentDelimiter to every line in original selection
              editor.setSelectionStart(selectStart + commentDelimiter.length());
              // The start moves by one delimiter and the end by one per line. Example: "//" over 3
              // lines turns a selection of 5 to 40 into 7 to 46.
              editor.setSelectionEnd(selectEnd + commentDelimiter.length() * lineCount);
            } else {
              // remove one commentDelimiter to every line in original selection
              int lineStartOffset = editor.getLineStartOffset(editor.getLineFromOffset(selectStart));
              // The start is not moved back past its line start. Example: a start at column 1,
              // with "//", would land at column -1 and is clamped to column 0.
              int newOffset = Math.max(lineStartOffset, selectStart - commentDelimiter.length());
              editor.setSelectionStart(newOffset);
              editor.setSelectionEnd(selectEnd - commentDelimiter.length() * lineCount);
            }
        } catch (BadLocationException e) {
          // should never get here
        }
        if (!hasSelection) {
          // The same line numbers still hold, because toggling never adds or removes a newline.
          int lineEnd = lineMap.getLineEndOffset(endLine);

          EditorProperties properties = EditorProperties.getProperties();
          // The advance setting is read from the shared EditorProperties, not from the editor.
          boolean advanceCaret = properties.getBooleanProperty("toggle-comments-advance");
          if (advanceCaret) {
            // move the caret to the end of last line
            editor.setCaretPosition(lineEnd);
          }
        }
      }
      finally {
        editor.endEdit();
      }
    }
  }


  /** 
   * Converts static indent spaces with the equivalent tab stops
   */
  public static class TabifyAction extends BasicWriteAction {
    private static EditDescriptor editDescriptor;

    public TabifyAction() {
      super("tabify");
      if (editDescriptor == null) {
        BundleHelper resources = EditorProperties.getEditorBundle();
        String editName = resources.getString("UNDO_TABIFY");
        editDescriptor = new EditDescriptor(editName);
      }
    }

    public void actionPerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      editor.beginEdit(editDescriptor);
      try {
        final TextBuffer textBuffer = document.getTextBuffer();
        final LineMap lineMap = document.getLineMap();
        final int lineCount = lineMap.getLineCount();
        final int tabSize = getTabSizeProperty(editor);

        // tabify always indents with tabs
        final boolean useTabs = true;

        for (int i = 0; i < lineCount; ++i) {
          int lineStart = lineMap.getLineStartOffset(i);
          int lineEnd = lineMap.getLineEndOffset(i);
          
          int endLeading = skipLeadingIndent(textBuffer, lineStart, lineEnd);
          // Whitespace-only lines are skipped, so their whitespace is kept as it is.
          if (endLeading == -1)
            continue;
          // Compute current indent size in spaces
          int indentSize = oracle.javatools.editor.Utilities.getColumnFromOffset(textBuffer, i, endLeading, tabSize);

          String newIndent = buildIndent(useTabs, tabSize, indentSize);
          String currentIndent = textBuffer.getString(lineStart, endLeading - lineStart);
          // A line whose indent is already in tab form is not rewritten, so no empty edits are
          // recorded.
          if (!currentIndent.equals(newIndent)) {
            try {
              editor.remove(lineStart, endLeading - lineStart);
              editor.insertString(lineStart, newIndent, null);
            }
            catch(BadLocationException e) {
              // should never get here
            }
          }
        }        
      }
      finally {
        editor.endEdit();
      }
    }
  }
  
  public static class TransposeCharsAction extends BasicWriteAction {
    private static EditDescriptor editDescriptor;

    public TransposeCharsAction() {
      super("transpose-chars");
      if (editDescriptor == null) {
        BundleHelper resources = EditorProperties.getEditorBundle();
        String editName = resources.getString("UNDO_TRANSPOSE_CHARS");
        editDescriptor = new EditDescriptor(editName);
      }
    }

    public void actionPerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      makeEditable(editor);

      if (!isEditable(editor, true))
        return;

      final int offset = editor.getCaretPosition();

      // There is nothing to swap at either end of the buffer, so the action beeps instead.
      if (offset == 0 || offset == document.getLength()) { // at either end of the buffer there is nothing to swap
        beep(editor);
        return;
      }

      editor.beginEdit(editDescriptor);
      try {
        editor.unselect();
        String caretStr = document.getText(offset, 1);

        editor.remove(offset, 1);
        // This swaps the character at the caret with the one before it. Example: "ab|c" with
        // offset 2 becomes "acb".
        editor.insertString(offset - 1, caretStr, null);
      }
      catch(BadLocationException e) {
        // should never get here
      }
      finally {
        editor.endEdit();
      }
    }
  }
  
  public static class UntabifyAction extends BasicWriteAction {
    private static EditDescriptor editDescriptor;

    public UntabifyAction() {
      super("untabify");
      if (editDescriptor == null) {
        BundleHelper resources = EditorProperties.getEditorBundle();
        String editName = resources.getString("UNDO_UNTABIFY");
        editDescriptor = new EditDescriptor(editName);
      }
    }

    public void actionPerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      makeEditable(editor);
      if (!isEditable(editor, true))
        return;
      
      editor.beginEdit(editDescriptor);
      try {
        final TextBuffer textBuffer = document.getTextBuffer();
        final LineMap lineMap = document.getLineMap();
        final int length = textBuffer.getLength();
        final int tabSize = getTabSizeProperty(editor);

        // untabify always indents with spaces
        final boolean useTabs = false;

        // Tabs are replaced from the end of the buffer backward, so each replacement only shifts
        // offsets that were already handled. The line count never changes, so getLineFromOffset
        // stays valid.
        for (int i = length - 1; i >= 0; --i) {
          final char c = textBuffer.getChar(i);
          if (c == '\t') {
            int line = lineMap.getLineFromOffset(i);
            int column = oracle.javatools.editor.Utilities.getColumnFromOffset(textBuffer, line, i, tabSize);
            // The spaces reach the next multiple of tabSize. Example: tabSize 4 with a tab at
            // column 6 gives 2 spaces; a tab at column 8 gives 4.
            int spaces = tabSize - (column % tabSize);
            String spaceStr = buildIndent(false, tabSize, spaces);
            
            try {
              editor.remove(i, 1);
              editor.insertString(i, spaceStr, null);
            }
            catch(BadLocationException e) {
              // should never get here
            }
          }
        }
      }
      finally {
        editor.endEdit();
      }
    }
  }

  public static class BeepAction extends BasicAction {
    public BeepAction() {
      super("beep");
    }

    public void actionPerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      beep(editor);
    }
  }

  public static class SetLocalTabSizeAction extends BasicAction {
      private Integer tabSize;
    public SetLocalTabSizeAction(String actionName, int size) {
      super(actionName);
      tabSize = size;
    }

    public void actionPerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      // The tab size is stored per editor under "tab-size" as an Integer.
      editor.putProperty("tab-size", tabSize);
    }
  }
  
  public static class ReadOnlyAction extends BasicAction {
    public ReadOnlyAction() {
      super("set-read-only");
    }

    public void actionPerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      editor.setEditable(false);
    }
  }

  public static class WritableAction extends BasicAction {
    public WritableAction() {
      super("set-writable");
    }

    public void actionPerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      editor.setEditable(true);
    }
  }

  public static class ToggleInsertModeAction extends BasicAction {
    public ToggleInsertModeAction() {
      super("toggle-insert-mode");
    }

    public void actionPerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      Caret caret = editor.getCaret();
      if (caret != null && caret instanceof BasicCaret) {
        BasicCaret basicCaret = (BasicCaret)caret;
        basicCaret.toggleInsertMode();
      }
    }
  }

  public static class MacroRecorderAction extends BasicWriteAction {
    public MacroRecorderAction(String name, boolean doPlayback) {
      super(name);
      this.doPlayback = doPlayback;
    }
    private static KeyRecorder recorder = new KeyRecorder();  // shared by all editors
    private boolean doPlayback;

    protected boolean actionSetup(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      if (!super.actionSetup(event, editor, document))
        return false;

      // Both playback and toggling recording require an editable editor.
      if (!isEditable(editor, true))
        return false;

      return true;
    }

    public void actionPerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      if (doPlayback) {
        recorder.playbackRecording(editor);
      }
      else { // The action is called twice (once each to "start" and "stop" recording)
        recorder.toggleRecording(editor);
      }
    }
  }
  
  public static class GotoMatchingBraceAction extends BasicAction {
    private boolean performSelect;

    public GotoMatchingBraceAction(String actionName, boolean performSelect) {
      super(actionName);
      this.performSelect = performSelect;
      // The messages are static and loaded once, by the first instance.
      if (NOT_AVAILABLE == null) {
        BundleHelper resources = EditorProperties.getEditorBundle();
        NOT_AVAILABLE = resources.getString("BRACE_MATCHING_NOT_AVAILABLE");
        NONE_AT_CURSOR = resources.getString("BRACE_MATCHING_NONE_AT_CURSOR");
        MISMATCH = resources.getString("BRACE_MATCHING_MISMATCH");
      }
    }

    private static String NOT_AVAILABLE, NONE_AT_CURSOR, MISMATCH;

    public void actionPerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      final LanguageSupport languageSupport = document.getLanguageSupport();
      final BraceProvider braceProvider = languageSupport.getBraceProvider();
      if (braceProvider == null) {
        showMessage(editor, NOT_AVAILABLE);
        return;
      }
      final NumberRange braceLocation = new NumberRange(0, 0);
      final NumberRange matchingLocation = new NumberRange(0, 0);

      // Because the selection can change and we need to turn off selection
      // during a movement, we get the cursor location once.  This prevents
      // the problem of someone invoking the same action during the middle.
      final int caretOffset = editor.getCaretPosition();

        // move once back to check for a preceding brace
      boolean braceLocationLeft = true;
      int braceType = -1;
      // A brace just before the caret is preferred. At offset 0 there is no preceding character,
      // so that check is skipped.
      if (caretOffset > 0) {
        braceType = braceProvider.isPartOfBrace(caretOffset - 1, braceLocation);
        braceLocationLeft = true;
      }
      // -1 from isPartOfBrace means no brace, so the character after the caret is tried next.
      if (braceType == -1) {
        // if no preceding brace was found, try to find a matching brace right after the cursor
        braceType = braceProvider.isPartOfBrace(caretOffset, braceLocation);
        braceLocationLeft = false;
      }
      
      if (braceType == -1) {
        showMessage(editor, NONE_AT_CURSOR);
        return;
      }

      // update the editor to follow the matching brace
      final int matchResult = braceProvider.findMatchingBrace(braceType, braceLocation,
                                                              matchingLocation);

      // 3: the braces do not match
      if (matchResult != 3) {
        // The matching brace lies before the brace at the caret when it ends at or before that
        // brace's start.
        final boolean matchBefore = matchingLocation.end <= braceLocation.start;

        editor.beginNavigation();
        if (performSelect) {
          if (matchBefore) {
            if (braceLocationLeft) --matchingLocation.end;
            editor.moveCaretPositionCenter(braceLocation.start);
            editor.moveCaretPositionCenter(matchingLocation.end);
          } else {
            if (!braceLocationLeft) ++matchingLocation.start;
            editor.moveCaretPositionCenter(braceLocation.end);
            editor.moveCaretPositionCenter(matchingLocation.start);
          }
        } else {
          if (braceLocationLeft) --matchingLocation.end;
          editor.setCaretPositionCenter(matchingLocation.end);
        }
        editor.endNavigation();
      } else
        showMessage(editor, MISMATCH);
    }
  }

/** Base class to navigate through the document
  *
  */
  public static abstract class NavigateAction extends BasicAction {
      private boolean performSelect;

    protected NavigateAction(String actionName, boolean performSelect) {
      super(actionName);
      this.performSelect = performSelect;
    }

    protected NavigateAction(String actionName, boolean performSelect, MultiSelectionBehavior multiSelectionSupport) {
        super(actionName, multiSelectionSupport);
        this.performSelect = performSelect;
      }

    protected final boolean doSelect() {
      return performSelect;
    }

    /**
     * Subclasses provide navigatePerformed or actionPerformedOnSelection. beginNavigation and
     * endNavigation are always paired through finally.
     */
    public final void actionPerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      editor.beginNavigation();
      try {
        navigatePerformed(event, editor, document);
      } finally {
        editor.endNavigation();
      }
    }
    
    @Override
    public void actionPerformMulti(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      // Multi-selection runs are bracketed the same way as single runs.
      editor.beginNavigation();
      try {
          super.actionPerformMulti(event, editor, document);
      } finally {
        editor.endNavigation();
      }
    }

    
    /**
     * Change the caret position and optionally clear selection. Derived actions that navigate should
     * implement this method to do the actual work of calculating the new caret location.
     *
     * @param event the ActionEvent that caused this action to be called
     * @param editor the editor on which to perform this action
     * @param document the document on which to perform this action
     */
    protected void navigatePerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      final Caret caret = editor.getCaret();
      // The primary caret is wrapped in a temporary MultiSelection, so the same per-selection code
      // serves both kinds of selection. It is disposed before the secondary selections are visited
      // with isPrimarySelection false.
      MultiSelection mSelection = new MultiSelection(editor.getTextBuffer(), caret.getDot(), caret.getMark());
      try {
          actionPerformedOnSelection(event, editor, document, mSelection, true);
        } finally {
            mSelection.dispose();
        }
        for (MultiSelection sel : editor.getMultiSelectionSupport().getMultiSelections()) {
            actionPerformedOnSelection(event, editor, document, sel, false);
      }          
    }
  }

  public static class PageUpAction extends NavigateAction {
    public PageUpAction(String actionName, boolean performSelect) {
      super(actionName, performSelect);
    }

    protected void navigatePerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      Rectangle visibleRect = getVisibleRect(editor);

      int fontHeight = getFontHeight(editor);

      // number of fully visible rows
      int visibleRows = visibleRect.height / fontHeight;

      // Only whole rows are scrolled. Example: a 410-pixel view with 16-pixel rows gives 25 rows,
      // or 400 pixels. The font height must be positive.
      int scrollHeight = visibleRows * fontHeight;

      // move viewable area up by that many rows, but not above the top
      visibleRect.y -= scrollHeight;
      visibleRect.y = Math.max(0, visibleRect.y);

      editor.scrollRectToVisible(visibleRect);

      // next, locate the magic caret in terms of geometry, up one page and if in bounds, put the new caret there
      try {
        int offset = editor.getCaretPosition();
        // The x position comes from the stored magic caret, so the column is kept across short
        // lines; the y position comes from the caret itself.
        Point magicPosition = getMagicCaretPosition(editor);
        Rectangle caretRect = editor.modelToView(offset);
        Point newCaretPosition = new Point(caretRect.x, caretRect.y);

        newCaretPosition.y -= scrollHeight;
        newCaretPosition.y = Math.max(0, newCaretPosition.y);
        newCaretPosition.x = magicPosition.x;

        int newOffset = editor.viewToModel(newCaretPosition);
        if (newOffset != offset) {
          if (doSelect())
            editor.moveCaretPosition(newOffset);
          else
            editor.setCaretPosition(newOffset);
        }

        // The magic position is saved even when the caret offset did not change.
        setMagicCaretPosition(editor, newCaretPosition);
      }
      catch (BadLocationException e) {
      }
    }
  }

  public static class PageDownAction extends NavigateAction {
    public PageDownAction(String actionName, boolean performSelect) {
      super(actionName, performSelect);
    }

    protected void navigatePerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      Rectangle visibleRect = getVisibleRect(editor);

      int fontHeight = getFontHeight(editor);

      // number of fully visible rows
      int visibleRows = visibleRect.height / fontHeight;

      int scrollHeight = visibleRows * fontHeight;

      // move viewable area down by that many rows
      visibleRect.y += scrollHeight;

      // crop off the bottom, if necessary
      int editorHeight = editor.getHeight();
      // The view is pulled back so it never runs past the bottom of the editor.
      if (visibleRect.y + visibleRect.height > editorHeight)
        visibleRect.y = editorHeight - visibleRect.height;

      editor.scrollRectToVisible(visibleRect);

      // next, locate the magic caret in terms of geometry, down one page
      // if in bounds, put the new caret there
      try {
        int offset = editor.getCaretPosition();
        Point magicPosition = getMagicCaretPosition(editor);
        Rectangle caretRect = editor.modelToView(offset);
        Point newCaretPosition = new Point(caretRect.x, caretRect.y);

        newCaretPosition.y += scrollHeight;

        // cap at the bottom of the editor
        newCaretPosition.y = Math.min(newCaretPosition.y, editor.getHeight());

        newCaretPosition.x = magicPosition.x;

        int newOffset = editor.viewToModel(newCaretPosition);
        if (newOffset != offset) {
          if (doSelect())
            editor.moveCaretPosition(newOffset);
          else
            editor.setCaretPosition(newOffset);
        }

        setMagicCaretPosition(editor, newCaretPosition);
      }
      catch (BadLocationException e) {
      }
    }
  }

  public static class ForwardAction extends NavigateAction {
    public ForwardAction(String actionName, boolean performSelect) {
      super(actionName, performSelect, MultiSelectionBehavior.PERFORM);
    }

    public void actionPerformedOnSelection(ActionEvent event, BasicEditorPane editor, 
                                           BasicDocument document, MultiSelection selection, 
                                           boolean isPrimarySelection) {
      int offset = selection.getDot();
      // The caret is clamped to the document end, and nothing moves when it is already there.
      int nextOffset = Math.min(offset + 1, document.getLength());
      if (nextOffset != offset) {
        if (isPrimarySelection) {
          if (doSelect())
            editor.moveCaretPosition(nextOffset);
          else
            editor.setCaretPosition(nextOffset);
        } else {
            editor.getMultiSelectionSupport().adjustSelection(selection, nextOffset, doSelect());
        }
      }
    }
  }

  public static class BackwardAction extends NavigateAction {
    public BackwardAction(String actionName, boolean performSelect) {
      super(actionName, performSelect, MultiSelectionBehavior.PERFORM);
    }

    public void actionPerformedOnSelection(ActionEvent event, BasicEditorPane editor, 
                                           BasicDocument document, MultiSelection selection, 
                                           boolean isPrimarySelection) {
      int offset = selection.getDot();
      // The caret is clamped to 0, and nothing moves at the start of the document.
      int nextOffset = Math.max(offset - 1, 0);
      if (nextOffset != offset) {
        if (isPrimarySelection) {
          if (doSelect()) {
            editor.moveCaretPosition(nextOffset);
          } else {
            editor.setCaretPosition(nextOffset);
          }
        } else {
            editor.getMultiSelectionSupport().adjustSelection(selection, nextOffset, doSelect());
        }
      }
    }
  }

  public static class UpAction extends NavigateAction {
    public UpAction(String actionName, boolean performSelect) {
      super(actionName, performSelect, MultiSelectionBehavior.PERFORM);
    }
    
    public void actionPerformedOnSelection(ActionEvent event, BasicEditorPane editor, 
                                           BasicDocument document, MultiSelection selection, 
                                           boolean isPrimarySelection) {
      try {
        int fontHeight = getFontHeight(editor);
        int offset = selection.getDot();
        // The primary caret uses the editor's magic position, while each secondary selection keeps
        // its own.
        Point magicPosition = getMagicCaretPosition(editor, isPrimarySelection ? null : selection);
        Rectangle caretRect = editor.modelToView(offset);
        Point newCaretPosition = new Point(caretRect.x, caretRect.y);

        // Moving up one row means moving by one font height, clamped at the top.
        newCaretPosition.y -= fontHeight;
        newCaretPosition.y = Math.max(0, newCaretPosition.y);
        newCaretPosition.x = magicPosition.x;

        int newOffset = editor.viewToModel(newCaretPosition);
        if (newOffset != offset) {
          if (isPrimarySelection) {
            if (doSelect()) {
              editor.moveCaretPosition(newOffset);
            } else {
              editor.setCaretPosition(newOffset);
            }
          } else {
              editor.getMultiSelectionSupport().adjustSelection(selection, newOffset, doSelect());
          }
        }

        setMagicCaretPosition(editor, newCaretPosition, isPrimarySelection ? null : selection);
      }
      catch (BadLocationException e) {
      }
    }
  }

  public static class DownAction extends NavigateAction {
    public DownAction(String actionName, boolean performSelect) {
      super(actionName, performSelect, MultiSelectionBehavior.PERFORM);
    }
      
    public void actionPerformedOnSelection(ActionEvent event, BasicEditorPane editor, 
                                           BasicDocument document, MultiSelection selection, 
                                           boolean isPrimarySelection) {
      try {
        int fontHeight = getFontHeight(editor);
        int offset = selection.getDot();
        Point magicPosition = getMagicCaretPosition(editor, isPrimarySelection ? null : selection);
        Rectangle caretRect = editor.modelToView(offset);
        Point newCaretPosition = new Point(caretRect.x, caretRect.y);

        newCaretPosition.y += fontHeight;

        // cap at the bottom of the editor
        newCaretPosition.y = Math.min(newCaretPosition.y, editor.getHeight());

        newCaretPosition.x = magicPosition.x;

        int newOffset = editor.viewToModel(newCaretPosition);
        if (newOffset != offset) {
          if (isPrimarySelection) {
            if (doSelect()) {
              editor.moveCaretPosition(newOffset);
            } else {
              editor.setCaretPosition(newOffset);
            }
          } else {
              editor.getMultiSelectionSupport().adjustSelection(selection, newOffset, doSelect());
          }
        }

        setMagicCaretPosition(editor, newCaretPosition, isPrimarySelection ? null : selection);
      }
      catch (BadLocationException e) {
      }
    }
  }

  public static class BeginWordAction extends NavigateAction {
    public BeginWordAction(String actionName, boolean performSelect) {
      super(actionName, performSelect, MultiSelectionBehavior.PERFORM);
    }

    public void actionPerformedOnSelection(ActionEvent event, BasicEditorPane editor, 
                                           BasicDocument document, MultiSelection selection, 
                                           boolean isPrimarySelection) {
      int offset = selection.getDot();
      int wordStart = Utilities.getWordStart(document, offset);
      if (isPrimarySelection) {
        if (doSelect())
          editor.moveCaretPosition(wordStart);
        else
          editor.setCaretPosition(wordStart);
      } else {
          editor.getMultiSelectionSupport().adjustSelection(selection, wordStart, doSelect());
      }
    }
  }

  public static class EndWordAction extends NavigateAction {
    public EndWordAction(String actionName, boolean performSelect) {
      super(actionName, performSelect, MultiSelectionBehavior.PERFORM);
    }

    public void actionPerformedOnSelection(ActionEvent event, BasicEditorPane editor, 
                                           BasicDocument document, MultiSelection selection, 
                                           boolean isPrimarySelection) {
      int offset = selection.getDot();
      int wordEnd = Utilities.getWordEnd(document, offset);
      if (isPrimarySelection) {
        if (doSelect()) {
          editor.moveCaretPosition(wordEnd);
        } else {
          editor.setCaretPosition(wordEnd);
        }
      } else {
          editor.getMultiSelectionSupport().adjustSelection(selection, wordEnd, doSelect());
      }
    }
  }

  public static class PreviousWordAction extends NavigateAction {
    public final static int TO_START = 1;
    public final static int TO_END = 2;
    public final static int TO_BOTH = 3;
    private int wordBehavior;

    public PreviousWordAction(String actionName, int wordBehavior, boolean performSelect) {
      super(actionName, performSelect, MultiSelectionBehavior.PERFORM);
      this.wordBehavior = wordBehavior;
      if (wordBehavior != TO_START && wordBehavior != TO_END && wordBehavior != TO_BOTH)
        throw new IllegalStateException("invalid word behavior: " + wordBehavior);
    }

    public void actionPerformedOnSelection(ActionEvent event, BasicEditorPane editor, 
                                           BasicDocument document, MultiSelection selection, 
                                           boolean isPrimarySelection) {
      int offset = selection.getDot();

      int previousWord;
      switch (wordBehavior) {
      case TO_START:
        previousWord = Utilities.getPreviousWordStart(document, offset);
        break;
      case TO_END:
        previousWord = Utilities.getPreviousWordEnd(document, offset);
        break;
      case TO_BOTH:
        previousWord = Math.max(Utilities.getPreviousWordStart(document, offset), Utilities.getPreviousWordEnd(document, offset));
        break;
      default:
        throw new IllegalStateException("invalid word behavior: " + wordBehavior);
      }

      if (isPrimarySelection) {
        if (doSelect())
          editor.moveCaretPosition(previousWord);
        else
          editor.setCaretPosition(previousWord);
      } else {
          editor.getMultiSelectionSupport().adjustSelection(selection, previousWord, doSelect());
      }
    }
  }

  public static class NextWordAction extends NavigateAction {
    public final static int TO_START = 1;
    public final static int TO_END = 2;
    public final static int TO_BOTH = 3;
    private int wordBehavior;

    public NextWordAction(String actionName, int wordBehavior, boolean performSelect) {
        super(actionName, performSelect, MultiSelectionBehavior.PERFORM);
        this.wordBehavior = wordBehavior;
        if (wordBehavior != TO_START && wordBehavior != TO_END && wordBehavior != TO_BOTH)
          throw new IllegalStateException("invalid word behavior: " + wordBehavior);
    }

    public void actionPerformedOnSelection(ActionEvent event, BasicEditorPane editor, 
                                           BasicDocument document, MultiSelection selection, 
                                           boolean isPrimarySelection) {
      int offset = selection.getDot();

      int nextWord;
      switch (wordBehavior) {
      case TO_START:
        nextWord = Utilities.getNextWordStart(document, offset);
        break;
      case TO_END:
        nextWord = Utilities.getNextWordEnd(document, offset);
        break;
      case TO_BOTH:
        nextWord = Math.min(Utilities.getNextWordStart(document, offset), Utilities.getNextWordEnd(document, offset));
        break;
      default:
        throw new IllegalStateException("invalid word behavior: " + wordBehavior);
      }

      if (isPrimarySelection) {
        if (doSelect())
          editor.moveCaretPosition(nextWord);
        else
          editor.setCaretPosition(nextWord);
      } else {
          editor.getMultiSelectionSupport().adjustSelection(selection, nextWord, doSelect());
      }
    }
  }

  /**
   * Maps an action name to the begin-line action, which is performed when the HOME key is hit.
   * If "Smart Home" property is set, if caret is on an indented line, HOME key moves caret to the start of the text on the line.
   * If "Smart Home" property is set, if caret is on an indented line, and is at the visual start of the text, second press of HOME moves caret to start of the line.
   */
  public static class BeginLineAction extends NavigateAction {
    public BeginLineAction(String actionName, boolean performSelect) {
      super(actionName, performSelect, MultiSelectionBehavior.PERFORM);
    }

    public void actionPerformedOnSelection(ActionEvent event, BasicEditorPane editor, 
                                           BasicDocument document, MultiSelection selection, 
                                           boolean isPrimarySelection) {
      // "use-smart-home" must hold a Boolean, because a missing value would fail on unboxing.
      Boolean useSmartBool = (Boolean)editor.getProperty("use-smart-home");            
      final boolean useSmartHome = useSmartBool.booleanValue();
      int offset = selection.getDot();
      final ReadTextBuffer textBuffer = document.getTextBuffer();

      try {
        // make sure we don't have a bogus offset
        offset = Math.max(0, offset);
        offset = Math.min(textBuffer.getLength(), offset);

        // find the start of the line that the caret is on
        Rectangle caretRect = editor.modelToView(offset);
        // The row start is found through the view at x = 0 of the caret's y position, so it is the
        // start of the displayed row.
        Point startPoint = new Point(0, caretRect.y);
        int rowStart = editor.viewToModel(startPoint);

        // the end of the row is at the right edge of the editor
        Point endPoint = new Point(editor.getWidth(), caretRect.y);
        int rowEnd = editor.viewToModel(endPoint);

        if (useSmartHome) {
          int checkOffset;
          for (checkOffset=rowStart; checkOffset < rowEnd; checkOffset++) {
            char ch = textBuffer.getChar(checkOffset);

            // stop at the first non-whitespace character or at a newline
            if (ch == '\n' || !Character.isWhitespace(ch)) {
              break;
            }
          }
          // A caret already at the first non-blank character goes to the row start instead, so
          // repeated presses alternate. Example: in "    foo" starting at 100, a caret at 107
          // moves to 104, and a caret at 104 moves to 100. On a blank row, the scan stops at the
          // newline.
          if (offset != checkOffset)
            rowStart = checkOffset;
        }

        if(isPrimarySelection) {          
          if (doSelect()) {
            editor.moveCaretPosition(rowStart);
          } else {
            editor.setCaretPosition(rowStart);
          }
        } else {
            editor.getMultiSelectionSupport().adjustSelection(selection, rowStart, doSelect());
        }
      }
      catch (BadLocationException e) {
      }
    }
  }

  public static class EndLineAction extends NavigateAction {
    public EndLineAction(String actionName, boolean performSelect) {
      super(actionName, performSelect, MultiSelectionBehavior.PERFORM);
    }

    public void actionPerformedOnSelection(ActionEvent event, BasicEditorPane editor, 
                                           BasicDocument document, MultiSelection selection, 
                                           boolean isPrimarySelection) {
      Boolean useSmartBool = (Boolean)editor.getProperty("use-smart-end");
      final boolean useSmartEnd = useSmartBool.booleanValue();
      int offset = selection.getDot();
      final ReadTextBuffer textBuffer = document.getTextBuffer();

      try {
        // make sure we don't have a bogus offset
        offset = Math.max(0, offset);
        offset = Math.min(textBuffer.getLength(), offset);

        // find the start of the line that the caret is on
        Rectangle caretRect = editor.modelToView(offset);
        Point startPoint = new Point(0, caretRect.y);
        int rowStart = editor.viewToModel(startPoint);

        // the end of the row is at the right edge of the editor
        Point endPoint = new Point(editor.getWidth(), caretRect.y);
        int rowEnd = editor.viewToModel(endPoint);
        
        if (useSmartEnd) {
          int checkOffset;
          // The scan walks back over trailing whitespace from the right edge of the row and stops
          // at a newline or the last non-blank character.
          for (checkOffset = rowEnd; checkOffset > rowStart; checkOffset--) {
            char ch = textBuffer.getChar(checkOffset-1);
            
            // stop at the last non-whitespace character or at a newline
            if (ch == '\n' || !Character.isWhitespace(ch)) {
              break;
            }
          }
          // As with smart home, a caret already at that spot goes to the full row end instead.
          if (offset != checkOffset)
            rowEnd = checkOffset;
        }

        if (isPrimarySelection) {
          if (doSelect()) {
            editor.moveCaretPosition(rowEnd);
          } else {
            editor.setCaretPosition(rowEnd);
          }
        } else {
            editor.getMultiSelectionSupport().adjustSelection(selection, rowEnd, doSelect());
        }
      }
      catch (BadLocationException e) {
      }
    }
  }

  public static class BeginAction extends NavigateAction {
    public BeginAction(String actionName, boolean performSelect) {
      super(actionName, performSelect, MultiSelectionBehavior.IGNORE);
    }

    protected void navigatePerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      // Jumping to the start of the document drops all secondary selections.
      editor.clearMultiSelections();
      if (doSelect())
        editor.moveCaretPosition(0);
      else
        editor.setCaretPosition(0);
    }
  }

  public static class EndAction extends NavigateAction {
    public EndAction(String actionName, boolean performSelect) {
      super(actionName, performSelect, MultiSelectionBehavior.IGNORE);
    }

    protected void navigatePerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      editor.clearMultiSelections();
      final int length = document.getLength();
      if (doSelect())
        editor.moveCaretPosition(length);
      else
        editor.setCaretPosition(length);
    }
  }

  public static class SelectWordAction extends BasicAction {
    public SelectWordAction() {
      super("select-word", MultiSelectionBehavior.PERFORM);
    }

    public void actionPerformedOnSelection(ActionEvent event, BasicEditorPane editor, 
                                           BasicDocument document, MultiSelection selection, 
                                           boolean isPrimarySelection) {
      int offset = selection.getDot();

      int wordStart = Utilities.getWordStart(document, offset);
      int wordEnd = Utilities.getWordEnd(document, offset);

      if (isPrimarySelection) {
        editor.setCaretPosition(wordStart);
        editor.moveCaretPosition(wordEnd);
      } else { 
        // The anchor is set first and then extended, so the dot ends at the word end.
        editor.getMultiSelectionSupport().adjustSelection(selection, wordStart, false);  
        editor.getMultiSelectionSupport().adjustSelection(selection, wordEnd, true);
      }
    }
  }

  /**
   * Maps an action name to the "select-line" action, which will select the current line, including the newline
   */
  public static class SelectLineAction extends BasicAction {
    public SelectLineAction() {
      super("select-line");
    }

    public void actionPerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      int offset = editor.getSelectionStart();

      try {
        // make sure we don't have a bogus offset
        offset = Math.max(0, offset);
        offset = Math.min(document.getLength(), offset);

        // find the start of the line that the caret is on
        Rectangle caretRect = editor.modelToView(offset);
        Point startPoint = new Point(0, caretRect.y);
        int rowStart = editor.viewToModel(startPoint);

        // the end of the line is the first character on the next line (with 0 x-offset)
        int fontHeight = getFontHeight(editor);

        // The row end is the offset at x = 0 one font height below, so the newline is included in
        // the selection.
        Point endPoint = new Point(0, caretRect.y + fontHeight);
        int rowEnd = editor.viewToModel(endPoint);

        editor.beginNavigation();
        try {
          editor.setCaretPosition(rowStart);
          editor.moveCaretPosition(rowEnd);
        }
        finally {
          editor.endNavigation();
        }
      }
      catch (BadLocationException e) {
      }
    }
  }

  public static class SelectAllAction extends BasicAction {
    public SelectAllAction() {
      super("select-all");
    }

    public void actionPerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      editor.selectAll();
    }
  }

  public static class UnselectAction extends BasicAction {
    public UnselectAction() {
      super("unselect");
    }

    public void actionPerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      editor.beginNavigation();
      try {
        editor.unselect();
      }
      finally {
        editor.endNavigation();
      }
    }
  }

  /** The RecenterLineAction is used to move the cursor line to the middle of the visibile area.
   */
  public static class RecenterLineAction extends BasicAction {
    public RecenterLineAction() {
      super("recenter-line");
    }

    public void actionPerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      try {
        int offset = editor.getCaretPosition();
        Rectangle offsetRect = editor.modelToView(offset);

        Rectangle visibleRect = getVisibleRect(editor);
        // The caret row is centred in the view. Example: a view height of 400, a row height of 16
        // and a caret y of 1000 give y = 1000 - 192 = 808, clamped at 0 and at the bottom.
        visibleRect.y = offsetRect.y - ((visibleRect.height - offsetRect.height) >> 1);
        visibleRect.y = Math.max(0, visibleRect.y);

        // crop off the bottom, if necessary
        int editorHeight = editor.getHeight();
        if (visibleRect.y + visibleRect.height > editorHeight)
          visibleRect.y = editorHeight - visibleRect.height;

        editor.scrollRectToVisible(visibleRect);
        // The second scroll keeps the caret visible if clamping moved the view away from it.
        editor.scrollRectToVisible(offsetRect);
      }
      catch (BadLocationException e) {
      }
    }
  }
  
  public static class ScrollLineUpAction extends BasicAction {
    public ScrollLineUpAction() {
      super("scroll-line-up");
    }

    public void actionPerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      int fontHeight = getFontHeight(editor);

      Rectangle oldVisibleRect = getVisibleRect(editor);
      Rectangle visibleRect = new Rectangle(oldVisibleRect);

      visibleRect.y -= fontHeight;
      visibleRect.y = Math.max(0, visibleRect.y);

      // nothing to do if the view cannot move
      if (oldVisibleRect.y == visibleRect.y)
        return;
      
      editor.scrollRectToVisible(visibleRect);
      try {
        int caretOffset = editor.getCaretPosition();

        // mark the caret's current location
        Rectangle caretRect = editor.modelToView(caretOffset);
        Rectangle caretInsets = caretRect;
        Caret caret = editor.getCaret();
        if (caret != null && caret instanceof BasicCaret) {
          BasicCaret basicCaret = (BasicCaret)caret;
          caretInsets = basicCaret.getCaretInsets(caretRect);
        }
      }
      catch (BadLocationException e) {
      }
    }
  }

  /**
   * Maps an action name to the scroll-line-down action, which will scroll the visible area down by one line
   */
  public static class ScrollLineDownAction extends BasicAction {
    public ScrollLineDownAction() {
      super("scroll-line-down");
    }

    public void actionPerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      int fontHeight = getFontHeight(editor);

      Rectangle oldVisibleRect = getVisibleRect(editor);
      Rectangle visibleRect = new Rectangle(oldVisibleRect);

      visibleRect.y += fontHeight;

      // crop off the bottom, if necessary
      int editorHeight = editor.getHeight();
      if (visibleRect.y + visibleRect.height > editorHeight)
        visibleRect.y = editorHeight - visibleRect.height;

      // nothing to do if the view cannot move
      if (oldVisibleRect.y == visibleRect.y)
        return;
      editor.scrollRectToVisible(visibleRect);
      try {
        int caretOffset = editor.getCaretPosition();

        // mark the caret's current location
        Rectangle caretRect = editor.modelToView(caretOffset);
        Rectangle caretInsets = caretRect;
        Caret caret = editor.getCaret();
        if (caret != null && caret instanceof BasicCaret) {
          BasicCaret basicCaret = (BasicCaret)caret;
          caretInsets = basicCaret.getCaretInsets(caretRect);
        }
      }
      catch (BadLocationException e) {
      }
    }
  }

  /**
   * MoveUpAction moves the selected lines (or the caret line) up by one line,
   * placing the line above them after them.
   */
  public static class MoveUpAction extends BasicWriteAction {
    private static EditDescriptor editDescriptor;
    public MoveUpAction() {
      super("move-up", MultiSelectionBehavior.REJECT);
      if (editDescriptor == null) {
        BundleHelper resources = EditorProperties.getEditorBundle();
        String editName = resources.getString("UNDO_MOVE_UP");
        editDescriptor = new EditDescriptor(editName);
      }
    }

    public void actionPerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      try {
        final int startOffset = Math.min(editor.getSelectionStart(), editor.getSelectionEnd());
        int endOffset = Math.max(editor.getSelectionStart(), editor.getSelectionEnd());
        final int startLine = editor.getLineFromOffset(startOffset);

        // The first line has no line above it to swap with, so the action beeps.
        if (startLine < 1) {
          beep(editor);
          return;
        }

        // get the index of the last line in the selection
        int endLine = editor.getLineFromOffset(endOffset);
        
        boolean fixSelection = false;

        // if there is a selection and it doesn't end with a full line, chop the last line off
        if (editor.getSelectionStart() != editor.getSelectionEnd() && editor.getLineStartOffset(endLine) == endOffset) {
          // A selection ending at column 0 leaves that line out. fixSelection then restores the
          // selection by hand afterwards.
          --endLine;
          fixSelection = true;
        }
        // grab the endOffset of the selection's last line
        endOffset = editor.getLineEndOffset(endLine);

        // get the startOffset and length of the line directly above the selection
        int prevStartOffset = editor.getLineStartOffset(startLine - 1);
        int prevLineLen = editor.getLineLength(startLine - 1);

        // get the text
        String text = editor.getText(prevStartOffset, prevLineLen);

        // if there is no newline before the insertion point, prepend one to the text
        String token = editor.getText(endOffset - 1, 1);
        // When the selection's last line is the final document line and has no newline, one is put
        // in front of the moved text. Example: moving "a\n" below a last line "b" inserts "\na\n".
        if (!token.equals("\n"))
          text = "\n" + text;

        editor.beginEdit(editDescriptor);
        try {
          // The text is inserted below before the line above is removed, so prevStartOffset, which
          // lies above, is still valid for the removal.
          editor.insertString(endOffset, text, null);
          editor.remove(prevStartOffset, prevLineLen);

          if (fixSelection) {
            Caret caret = editor.getCaret();
            if (caret.getDot() > caret.getMark()) {
              // Removing the line above shifts the selection up by prevLineLen, keeping its
              // direction. Example: with a length of 5, 20 to 30 becomes 15 to 25.
              caret.setDot(startOffset - prevLineLen);
              caret.moveDot(endOffset - prevLineLen);
            } else {
              caret.setDot(endOffset - prevLineLen);
              caret.moveDot(startOffset - prevLineLen);
            }
          }
          editor.ensureCaretVisible();
        }
        finally {
          editor.endEdit();
        }
      }
      catch(BadLocationException e) {
        // should never get here
      }
    }
  }

  /**
   * MoveDownAction moves the selected lines (or the caret line) down by one line,
   * placing the line below them before them.
   */
  public static class MoveDownAction extends BasicWriteAction {
    private static EditDescriptor editDescriptor;
    public MoveDownAction() {
      super("move-down", MultiSelectionBehavior.REJECT);
      if (editDescriptor == null) {
        BundleHelper resources = EditorProperties.getEditorBundle();
        String editName = resources.getString("UNDO_MOVE_DOWN");
        editDescriptor = new EditDescriptor(editName);
      }
    }

    public void actionPerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      try {
        int startOffset = Math.min(editor.getSelectionStart(), editor.getSelectionEnd());
        int endOffset = Math.max(editor.getSelectionStart(), editor.getSelectionEnd());
        int endLine = editor.getLineFromOffset(endOffset);

        // A line must exist after endLine. In a 10-line document, endLine 9 beeps and endLine 8
        // proceeds.
        if (endLine > editor.getLineCount() - 2) {
          beep(editor);
          return;
        }

        // get the offset to the start of the line with the regionStart of the selection
        startOffset = editor.getLineStartOffset(editor.getLineFromOffset(startOffset));

        // if there is a selection and it doesn't end with a full line, chop the last line off
        if (editor.getSelectionStart() != editor.getSelectionEnd() && editor.getLineStartOffset(endLine) == endOffset) { 
          --endLine;
        }

        // grab the endOffset of the selection's last line
        endOffset = editor.getLineEndOffset(endLine);

        // get the startOffset and length of the line directly below the selection
        int nextLineStart = endOffset;
        // The line below the selection starts exactly at the selection's end offset.
        int nextLineLength = editor.getLineLength(endLine + 1);
        
        // get the text
        String text = editor.getText(nextLineStart, nextLineLength);
        // The line below is removed before the insert above; startOffset lies before it, so the
        // removal does not move startOffset.
        editor.beginEdit(editDescriptor);
        try {
          // delete the next line
          editor.remove(nextLineStart, nextLineLength);

          // if no newline at end of text to insert, add a new line to end of text
          if (text.length() > 0) {
            // A line taken from the end of the document has no newline, so one is added to keep it
            // a separate line when it is inserted above.
            char lastChar = text.charAt(text.length()-1);
            if (lastChar != '\n')
              text += "\n";
          }

          // insert the line above the current selection
          editor.insertString(startOffset, text, null);
          editor.ensureCaretVisible();
        }
        finally {
          editor.endEdit();
        }
      }
      catch(BadLocationException e) {
        // should never get here
      }
    }
  }

  /** Action to scroll up one page.
    */
  public static class ScrollPageUpAction extends BasicAction {
    public ScrollPageUpAction() {
      super("scroll-page-up");
    }

    public void actionPerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      Rectangle visibleRect = getVisibleRect(editor);

      int fontHeight = getFontHeight(editor);

      // number of fully visible rows
      int visibleRows = visibleRect.height / fontHeight;

      int scrollHeight = visibleRows * fontHeight;

      // move viewable area up by that many rows, but not above the top
      visibleRect.y -= scrollHeight;
      visibleRect.y = Math.max(0, visibleRect.y);

      editor.scrollRectToVisible(visibleRect);
    }
  }

  /** Action to scroll down one page.
    */
  public static class ScrollPageDownAction extends BasicAction {
    public ScrollPageDownAction() {
      super("scroll-page-down");
    }

    public void actionPerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      Rectangle visibleRect = getVisibleRect(editor);

      int fontHeight = getFontHeight(editor);

      // number of fully visible rows
      int visibleRows = visibleRect.height / fontHeight;

      int scrollHeight = visibleRows * fontHeight;

      // move viewable area down by that many rows
      visibleRect.y += scrollHeight;

      // crop off the bottom, if necessary
      int editorHeight = editor.getHeight();
      if (visibleRect.y + visibleRect.height > editorHeight)
        visibleRect.y = editorHeight - visibleRect.height;

      editor.scrollRectToVisible(visibleRect);
    }
  }



  // ---------------------------------------------- EMACS Actions -------------------------------------------------------


  /** Defines action to set the marked selection to the caret location. */
  public static class EmacsSetMarkAction extends EmacsAction {
    public EmacsSetMarkAction() {
      super("emacs-set-mark");
    }

    public void actionPerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      int offset = editor.getCaretPosition();
      setMark(editor, offset);
      showMarkSetMessage(editor);
    }
  }

  /** Defines action to exchange the caret and the marked selection. */
  public static class EmacsExchangePointMarkAction extends EmacsAction {
    public EmacsExchangePointMarkAction() {
      super("emacs-exchange-point-mark");
    }

    public void actionPerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      int markOffset = getMark(editor);

      // getMark returns -1 when no mark has been set.
      if (markOffset == -1) {
        showMarkNotSetMessage(editor);
        beep(editor);
        return;
      }

      int offset = editor.getCaretPosition();
      // The old caret becomes the mark before the caret jumps to the previous mark.
      setMark(editor, offset);

      editor.beginNavigation();
      try {
        editor.setCaretPositionCenter(markOffset);
      }
      finally {
        editor.endNavigation();
      }
    }
  }

  /** Defines action to place the caret at the beginning of the buffer.  Also sets the marked selection at the previous location of the caret. */
  public static class EmacsBeginAction extends EmacsAction {
    public EmacsBeginAction() {
      super("emacs-caret-begin");
    }

    public void actionPerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      int offset = editor.getCaretPosition();
      setMark(editor, offset);
      showMarkSetMessage(editor);

      editor.beginNavigation();
      try {
        editor.setCaretPosition(0);
      }
      finally {
        editor.endNavigation();
      }
    }
  }

  /** Defines action to place the caret at the end of the buffer.  Also sets the marked selection at the previous location of the caret. */
  public static class EmacsEndAction extends EmacsAction {
    public EmacsEndAction() {
      super("emacs-caret-end");
    }

    public void actionPerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      int offset = editor.getCaretPosition();
      setMark(editor, offset);
      showMarkSetMessage(editor);

      final int length = document.getLength();

      editor.beginNavigation();
      try {
        editor.setCaretPosition(length);
      }
      finally {
        editor.endNavigation();
      }
    }
  }

  /** Defines action to set the marked selection to the entire buffer. */
  public static class EmacsMarkBufferAction extends EmacsAction {
    public EmacsMarkBufferAction() {
      super("emacs-mark-whole-buffer");
    }

    public void actionPerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      final int endOffset = document.getLength();
      // The mark goes to the end and the caret to 0, so the region is the whole buffer.
      setMark(editor, endOffset);
      showMarkSetMessage(editor);

      editor.beginNavigation();
      try {
        editor.setCaretPosition(0);
      }
      finally {
        editor.endNavigation();
      }
    }
  }

  /** Functionality that is common to Emacs kill operations.
    */
  public static abstract class EmacsKillTypeAction extends EmacsWriteAction {
    /**
     * One tracker is shared by every kill action and created by the first one constructed.
     */
    private static EmacsAction.Tracker tracker;
    public EmacsKillTypeAction(String actionName) {
      super(actionName);
      if (tracker == null)
        tracker = new EmacsAction.Tracker();
    }

    // Child classes implement this method to do their work.
    protected abstract boolean killPerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document, boolean lastActionWasKill);

    public final void actionPerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      // The check is made before the kill runs, since the kill moves the caret.
      boolean wasKill = wasLastActionKill(editor);

      boolean killWasPerformed = killPerformed(event, editor, document, wasKill);

      // Only a kill that was performed is tracked. A failed kill breaks the chain, so the next
      // kill starts a new ring entry.
      if (killWasPerformed)
        tracker.trackEditor(editor);
    }

    // tests to see if the last command object is an EmacsKillTypeAction AND that the command was executed on the same editor
    // with the caret where the previous kill left it.
    private final boolean wasLastActionKill(BasicEditorPane editor) {
      // An EmacsKillTypeAction counts as the last action only when the tracker also matches this
      // editor and the caret offset.
      BasicAction lastAction = getLastAction(editor);
      if (lastAction != null && lastAction instanceof EmacsKillTypeAction) {
        int offset = editor.getCaretPosition();
        if (tracker.matchesEditor(editor, offset)) {
          return true;
        }
      }
      return false;
    }
  }

  /** Kills the word that the caret is on and places the text in the EMACS kill ring.  Sequential calls append to the
    * same kill ring entry.
    */
  public static class EmacsKillWordAction extends EmacsKillTypeAction {
    private static EditDescriptor editDescriptor;

    public EmacsKillWordAction() {
      super("emacs-kill-word");
      if (editDescriptor == null) {
        BundleHelper resources = EditorProperties.getEditorBundle();
        String editName = resources.getString("UNDO_KILL_WORD");
        editDescriptor = new EditDescriptor(editName);
      }
    }

    protected boolean killPerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document, boolean lastActionWasKill) {
      final int offset = editor.getCaretPosition();
      if (offset == document.getLength()) // nothing to kill
        return false;

      final int killEnd = Utilities.getNextWordEnd(document, offset);

      try {
        // Always put text in the kill ring
        final int killLength = killEnd - offset;
        String killText = document.getText(offset, killLength);

        if (lastActionWasKill) {
          // Forward kills add to the end of the current entry; backward kills, below, add to its
          // front.
          appendKillRing(killText);
        } else {
          addKillRing(killText);
        }

        makeEditable(editor);
        if (!isEditable(editor, true)) {
          showReadOnlyMessage(editor);
          beep(editor);
          // position the caret at the end of where we would have removed the text
          editor.beginNavigation();
          try {
            editor.setCaretPosition(killEnd);
          }
          finally {
            editor.endNavigation();
          }
          // In a read-only editor the text is still put in the ring and the caret still moves past
          // it. Returning true lets the next kill extend the same entry.
          return true;
        }

        editor.beginEdit(editDescriptor);
        try {
          editor.unselect();
          editor.remove(offset, killLength);
        }
        finally {
          editor.endEdit();
        }
      }
      catch(BadLocationException e) {
        // should never get here
      }
      return true;
    }
  }

  /** Kills the word before the caret and places the text in the EMACS kill ring.  Sequential calls prepend to the
    * same kill ring entry.
    */
  public static class EmacsBackwardKillWordAction extends EmacsKillTypeAction {
    private static EditDescriptor editDescriptor;

    public EmacsBackwardKillWordAction() {
      super("emacs-backward-kill-word");
      if (editDescriptor == null) {
        BundleHelper resources = EditorProperties.getEditorBundle();
        String editName = resources.getString("UNDO_BACKWARD_KILL_WORD");
        editDescriptor = new EditDescriptor(editName);
      }
    }

    protected boolean killPerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document, boolean lastActionWasKill) {
      final int offset = editor.getCaretPosition();
      if (offset == 0) // nothing to kill
        return false;

      final int killStart = Utilities.getPreviousWordStart(document, offset);

      try {
        // Always put text in the kill ring
        final int killLength = offset - killStart;
        String killText = document.getText(killStart, killLength);

        if (lastActionWasKill) {
          prependKillRing(killText);
        } else {
          addKillRing(killText);
        }

        makeEditable(editor);
        if (!isEditable(editor, true)) {
          showReadOnlyMessage(editor);
          beep(editor);
          // position the caret at the start of where we would have removed the text
          editor.beginNavigation();
          try {
            // The caret moves to where the deletion would have started, so a repeated backward
            // kill continues from there.
            editor.setCaretPosition(killStart);
          }
          finally {
            editor.endNavigation();
          }
          return true;
        }

        editor.beginEdit(editDescriptor);
        try {
          editor.unselect();
          editor.remove(killStart, killLength);
        }
        finally {
          editor.endEdit();
        }
      }
      catch(BadLocationException e) {
        // should never get here
      }
      return true;
    }
  }

  /** Kills the text until the end of the line.  If the caret is on the EOL character or if the line is empty, then this action will delete
    * the newline.
    */
  public static class EmacsKillLineAction extends EmacsKillTypeAction {
    private static EditDescriptor editDescriptor;

    public EmacsKillLineAction() {
      super("emacs-kill-line");
      if (editDescriptor == null) {
        BundleHelper resources = EditorProperties.getEditorBundle();
        String editName = resources.getString("UNDO_KILL_LINE");
        editDescriptor = new EditDescriptor(editName);
      }
    }

    protected boolean killPerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document, boolean lastActionWasKill) {
      final int offset = editor.getCaretPosition();
      if (offset == document.getLength()) {  // nothing to kill
        showEndBufferMessage(editor);
        beep(editor);
        return false;
      }

      int killEnd = Utilities.getRowEnd(document, offset);
      // if caret is on eol char, or the line is empty, include the newline
      if (offset == killEnd) {
        // A caret at the row end takes the newline instead. offset is below the length here, so
        // killEnd stays within the document.
        ++killEnd;
      }

      try {
        // Always put text in the kill ring
        final int killLength = killEnd - offset;
        String killText = document.getText(offset, killLength);

        if (lastActionWasKill) {
          appendKillRing(killText);
        } else {
          addKillRing(killText);
        }

        makeEditable(editor);
        if (!isEditable(editor, true)) {
          showReadOnlyMessage(editor);
          beep(editor);
          // position the caret at the end of where we would have removed the text
          editor.beginNavigation();
          try {
            editor.setCaretPosition(killEnd);
          }
          finally {
            editor.endNavigation();
          }
          return true;
        }

        editor.beginEdit(editDescriptor);
        try {
          editor.unselect();
          editor.remove(offset, killLength);
        }
        finally {
          editor.endEdit();
        }
      }
      catch(BadLocationException e) {
        // should never get here
      }
      return true;
    }
  }

  /** Copies or cuts the text from the mark to the caret and places the string in the emacs kill ring. */
  public static class EmacsKillRegionAction extends EmacsKillTypeAction {
    private static EditDescriptor editDescriptor;
    private boolean doSave;

    public EmacsKillRegionAction(String actionName, boolean save) {
      super(actionName);
      doSave = save;
      if (editDescriptor == null) {
        BundleHelper resources = EditorProperties.getEditorBundle();
        String editName = resources.getString("UNDO_KILL_REGION");
        editDescriptor = new EditDescriptor(editName);
      }
    }

    protected boolean killPerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document, boolean lastActionWasKill) {
      final int markOffset = getMark(editor);
      
      if (markOffset == -1) {
        showMarkNotSetMessage(editor);
        beep(editor);
        return false;
      }
      
      final int offset = editor.getCaretPosition();

      // if nothing is marked, don't do anything
      if (markOffset == offset) // nothing to kill
        return false;

      try {
        int killStart = Math.min(markOffset, offset);
        int killEnd = Math.max(markOffset, offset);

        // Always put text in the kill ring
        final int killLength = killEnd - killStart;
        String killText = document.getText(killStart, killLength);

        if (lastActionWasKill) {
          appendKillRing(killText);
        } else {
          addKillRing(killText);
        }

        // if we're cutting the region
        if (!doSave) {
          makeEditable(editor);

          if (!isEditable(editor, true)) {
            showReadOnlyMessage(editor);
            beep(editor);
            return true;
          }

          editor.beginEdit(editDescriptor);
          try {
            editor.unselect();
            editor.remove(killStart, killLength);
          }
          finally {
            editor.endEdit();
          }
        }

      }
      catch(BadLocationException e) {
      }
      // Saving (copy) returns false, so it is not tracked and the next kill starts a new entry. A
      // cut returns true, even when refused in a read-only editor.
      return !doSave;
    }
  }

  /** Defines an Emacs action to append the next kill-type command to the previous kill-type action. */
  public static class EmacsAppendNextKillAction extends EmacsKillTypeAction {
    public EmacsAppendNextKillAction() {
      super("emacs-append-next-kill");
    }

    protected boolean killPerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document, boolean lastActionWasKill) {
      // there are no state changes on the document, but we've done something nontrivial
      showNextKillAppendMessage(editor);
      // Nothing in the document changes. Returning true marks this as a kill, so the next kill
      // appends to the current entry.
      return true;
    }
  }

  /** Action to paste the contents of the Emacs clipboard (if it exists).  If the action is repeated, text replaced at each invocation. */
  public static class EmacsYankAction extends EmacsWriteAction {
    private static EditDescriptor editDescriptor;
    private boolean doYank;

    private static EmacsAction.Tracker tracker;

    /**
     * @param actionName Emacs name of the yank action
     * @param yank Boolean set to 'true' if we do insert the yanked text, else we replace it.  This is mainly for yank vs yank-pop.
     */
    public EmacsYankAction(String actionName, boolean yank) {
      super(actionName);
      doYank = yank;
      if (editDescriptor == null) {
        BundleHelper resources = EditorProperties.getEditorBundle();
        String editName = resources.getString("UNDO_YANK");
        editDescriptor = new EditDescriptor(editName);
      }
      if (tracker == null)
        tracker = new EmacsAction.Tracker();
    }

    public void actionPerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      makeEditable(editor);

      if (!isEditable(editor, true)) {
        showReadOnlyMessage(editor);
        beep(editor);
        return;
      }

      final int offset = editor.getCaretPosition();
      
      if (doYank) {
        String yankText = yankKillRing();
  
        editor.beginEdit(editDescriptor);
        try {
          editor.unselect();
          document.insertString(offset, yankText, null);
        }
        catch(BadLocationException e) {
        }
        finally {
          editor.endEdit();
        }
        // The mark is placed at the start of the yanked text; yank-pop later replaces the text
        // from the mark to the caret.
        setMark(editor, offset);
        showMarkSetMessage(editor);
      }
      else {
        // Yank-pop works only right after a yank in the same editor with the caret unmoved;
        // otherwise it beeps and changes nothing.
        if (!wasLastActionYank(editor)) {
          showPreviousNotYankMessage(editor);
          beep(editor);
          return;
        }

        final int yankOffset = getMark(editor);
        // Yank-pop needs the mark at or before the caret, with the region from mark to caret
        // holding the previous yank. Anything else throws.
        if (yankOffset > offset || yankOffset == -1)
          throw new IllegalStateException("yank: "+yankOffset + " offset: "+offset);
        
        // replace the text
        String yankText = popKillRing();
        int length = offset-yankOffset;

        editor.beginEdit(editDescriptor);
        try {
          editor.remove(yankOffset, length);
          editor.insertString(yankOffset, yankText, null);
          // The mark is reset to the start of the new text, so another yank-pop replaces it in
          // turn.
          setMark(editor, yankOffset);
        }
        catch(BadLocationException e) {
        }
        finally {
          editor.endEdit();
        }
      }
      tracker.trackEditor(editor);
    }

    // tests to see if the last command object is an EmacsYankAction AND that the command was executed on the same editor
    // with the caret where the previous yank left it.
    private final boolean wasLastActionYank(BasicEditorPane editor) {
      BasicAction lastAction = getLastAction(editor);
      if (lastAction != null && lastAction instanceof EmacsYankAction) {
        int offset = editor.getCaretPosition();
        if (tracker.matchesEditor(editor, offset)) {
          return true;
        }
      }
      return false;
    }
  }

  /** Base class for case word operation (for Upcase, Downcase, Capitalize).  While all share a large number of common attributes,
    * each implements "performModification()" differently.
    */
  public static abstract class EmacsCaseWordAction extends EmacsWriteAction {
    public EmacsCaseWordAction(String actionName) {
      super(actionName);
    }

    public final void actionPerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      makeEditable(editor);
      if (!isEditable(editor, true))
        return;

      int offset = editor.getCaretPosition();

      // first go to the end of the next word
      int wordEnd = Utilities.getNextWordEnd(document, offset);

      // scan for the first alphanumeric character after the caret
      for ( ; offset < wordEnd; ++offset) {
        TextBuffer textBuffer = document.getTextBuffer();
        char c = textBuffer.getChar(offset);
        if (Character.isLetterOrDigit(c))
          break;
      }
      // Nothing happens when no letter or digit lies before the next word end.
      if (wordEnd <= offset)
        return;

      EditDescriptor editDescriptor = getEditDescriptor();

      // otherwise process the word
      editor.beginEdit(editDescriptor);
      try {
        editor.unselect();
        int wordLength = wordEnd - offset;
        String wordText = document.getText(offset, wordLength);
        String replaceText = performModification(wordText);

        editor.remove(offset, wordLength);
        editor.insertString(offset, replaceText, null);
        // The caret is left after the word, so repeated presses walk forward through the text.
        editor.setCaretPosition(wordEnd);
      }
      catch(BadLocationException e) {
      }
      finally {
        editor.endEdit();
      }
    }

    /** Does the actual character work */
    public abstract String performModification(String wordText);

    /** Gets the EditDescriptor */
    public abstract EditDescriptor getEditDescriptor();
  }

  /** Defines an emacs action to Uppercase a word */
  public final static class EmacsUpcaseWordAction extends EmacsCaseWordAction {
    private static EditDescriptor editDescriptor;

    public EmacsUpcaseWordAction() {
      super("emacs-upcase-word");
    }

    public String performModification(String wordText) {
      return wordText.toUpperCase();
    }

    public EditDescriptor getEditDescriptor() {
      if (editDescriptor == null) {
        BundleHelper resources = EditorProperties.getEditorBundle();
        String editName = resources.getString("UNDO_UPCASE_WORD");
        editDescriptor = new EditDescriptor(editName);
      }
      return editDescriptor;
    }
  }

  /** Defines an emacs action to Downcase a word */
  public final static class EmacsDowncaseWordAction extends EmacsCaseWordAction {
    private static EditDescriptor editDescriptor;

    public EmacsDowncaseWordAction() {
      super("emacs-downcase-word");
    }

    public String performModification(String wordText) {
      return wordText.toLowerCase();
    }

    public EditDescriptor getEditDescriptor() {
      if (editDescriptor == null) {
        BundleHelper resources = EditorProperties.getEditorBundle();
        String editName = resources.getString("UNDO_DOWNCASE_WORD");
        editDescriptor = new EditDescriptor(editName);
      }
      return editDescriptor;
    }
  }

  /** Defines an emacs action to Capitalize a word */
  public final static class EmacsCapitalizeWordAction extends EmacsCaseWordAction {
    private static EditDescriptor editDescriptor;

    public EmacsCapitalizeWordAction() {
      super("emacs-capitalize-word");
    }

    public String performModification(String wordText) {
      // capitialize the first character that is not a space
      int length = wordText.length();
      int wordStart;
      for (wordStart = 0; wordStart < length; ++wordStart) {
        char c = wordText.charAt(wordStart);
        if (!Character.isWhitespace(c))
          break;
      }

      String replaceText = wordText;
      if (wordStart < length) {
        String initialText = wordText.substring(0, wordStart);
        String capitalText = wordText.substring(wordStart, wordStart+1);
        String trailingText = wordText.substring(wordStart+1);
        // The first non-blank character is uppercased and the rest lowercased. Example: "  hELLO"
        // becomes "  Hello".
        replaceText = initialText + capitalText.toUpperCase() + trailingText.toLowerCase();
      }

      return replaceText;
    }

    public EditDescriptor getEditDescriptor() {
      if (editDescriptor == null) {
        BundleHelper resources = EditorProperties.getEditorBundle();
        String editName = resources.getString("UNDO_CAPITALIZE_WORD");
        editDescriptor = new EditDescriptor(editName);
      }
      return editDescriptor;
    }
  }

  /** Defines an emacs action to change the case of the text between the caret and mark */
  public final static class EmacsCaseRegionAction extends EmacsWriteAction {
    private boolean doUpcase;
    private static EditDescriptor upperDescriptor, lowerDescriptor;

    public EmacsCaseRegionAction(String actionName, boolean doUpcase) {
      super(actionName);
      this.doUpcase = doUpcase;
      if (upperDescriptor == null) {
        BundleHelper resources = EditorProperties.getEditorBundle();
        String upperName = resources.getString("UNDO_UPCASE_REGION");
        upperDescriptor = new EditDescriptor(upperName);
        String lowerName = resources.getString("UNDO_DOWNCASE_REGION");
        lowerDescriptor = new EditDescriptor(lowerName);
      }
    }

    public final void actionPerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      makeEditable(editor);
      if (!isEditable(editor, true))
        return;

      final int markOffset = getMark(editor);
      if (markOffset == -1) {
        showMarkNotSetMessage(editor);
        beep(editor);
        return;
      }
      final int currentOffset = editor.getCaretPosition();
      
      // check if caret & mark are on same location
      if (currentOffset == markOffset)
        return;
      EditDescriptor editDescriptor = doUpcase ? upperDescriptor : lowerDescriptor;
      
      // change case of each letter between mark and pt
      editor.beginEdit(editDescriptor);
      try {
        editor.unselect();
        final int regionStart = Math.min(currentOffset, markOffset);
        final int regionEnd = Math.max(currentOffset, markOffset);
        final int regionLength = regionEnd - regionStart;
        String regionText = document.getText(regionStart, regionLength);
        String replaceText = doUpcase ? regionText.toUpperCase() : regionText.toLowerCase();

        // Text already in the target case is not rewritten, so no empty edit is recorded.
        if (!regionText.equals(replaceText)) {
          editor.remove(regionStart, regionLength);
          editor.insertString(regionStart, replaceText, null);
        }
        // The caret and the mark are put back, so the same region can be acted on again.
        editor.setCaretPosition(currentOffset);
        setMark(editor, markOffset);
      }
      catch(BadLocationException e) {
      }
      finally {
        editor.endEdit();
      }
    }
  }

  /** Defines an emacs action to delete the sequential spaces and tabs that immediately precede the caret, and those that follow the caret.  The intent is to delete the space around the caret.
   */
  public final static class EmacsDeleteHorizontalSpaceAction extends EmacsWriteAction {
    private static EditDescriptor editDescriptor;

    public EmacsDeleteHorizontalSpaceAction() {
      super("emacs-delete-horizontal-space");
      if (editDescriptor == null) {
        BundleHelper resources = EditorProperties.getEditorBundle();
        String editName = resources.getString("UNDO_DELETE_HORIZONTAL_SPACE");
        editDescriptor = new EditDescriptor(editName);
      }
    }

    public final void actionPerformed(ActionEvent event, BasicEditorPane editor, BasicDocument document) {
      makeEditable(editor);
      if (!isEditable(editor, true))
        return;

      final int currentOffset = editor.getCaretPosition();
      int spaceStart,spaceEnd;
      final int bufferLength = document.getLength();

      spaceEnd = currentOffset;
      TextBuffer buffer = document.getTextBuffer();

      for ( ; spaceEnd < bufferLength; ++spaceEnd) {
        final char c = buffer.getChar(spaceEnd);
        if (c != ' ' && c != '\t')
          break;
      }

      spaceStart = currentOffset;
      // Only spaces and tabs are removed on both sides of the caret; a newline ends the run.
      // Example: "a  |\tb" becomes "a|b".
      for ( ; spaceStart > 0; --spaceStart) {
        final char c = buffer.getChar(spaceStart - 1);
        if (c != ' ' && c != '\t')
          break;
      }

      // Nothing is done when the caret has no space or tab on either side.
      if (spaceStart != spaceEnd) {
        editor.beginEdit(editDescriptor);
        try {
          editor.unselect();

          int lengthToRemove = spaceEnd - spaceStart;
          editor.remove(spaceStart, lengthToRemove);
        }
        catch(BadLocationException e) {
        }
        finally {
          editor.endEdit();
        }
      }
    }
  }
}
