package oracle.javatools.editor;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.MissingResourceException;

import oracle.javatools.editor.highlight.HighlightRegistry;
import oracle.javatools.editor.keys.KeyHandlerFactory;
import oracle.javatools.editor.language.LanguageModule;
import oracle.javatools.editor.language.StyleRegistry;
import oracle.javatools.resource.BundleHelper;
import oracle.javatools.util.SwingUtils;

/**
 * EditorProperties is an application-wide class which manages property settings.
 * It is a facade for properties which relate to the appearance and behavior of
 * the editor. If properties change, then it notifies all listeners. To use the instance
 * of EditorProperties, use the static {@link #getProperties}.
 */
public final class EditorProperties
{
  // Hashmap of properties and their current values
  private HashMap properties ;
  
  /**
   * Registered property change listeners
   */
  private WeakPropertyChangeSupport changeSupport;

  /**
   * Name of the property which contains the {@link #getStyleRegistry Style Registry}
   * associated with the editor. This StyleRegistry contains styles available for
   * highlighting program language elements. For example, Java code could register
   * types of tokens such as keywords and operators, Javadoc code could register
   * types of tokens such as tags and names, etc.
   */
  public static final String PROPERTY_STYLE_REGISTRY = "style-registry";
  
  /**
   * Name of the property which contains the {@link #getHighlightRegistry Highlight Registry}
   * associated with the editor.
   * <p />
   * Syntax highlighters can register their state with the active HighlightRegistry. 
   */
  public static final String PROPERTY_HIGHLIGHT_REGISTRY = "highlight-registry";
  
   /**
   * Name of the property which will be fired if a style changed.
   */
  public static final String PROPERTY_STYLE_CHANGED = "style-changed";
  
  /**
   * The language module providing support for the language used in this 
   * document. The content of this property is a {@link LanguageModule}.
   */
  public static final String PROPERTY_LANGUAGE_SUPPORT = "language-support";
  
  /**
   * Whether anti-aliasing will be used for the editor. 
   */
  public static final String PROPERTY_EDITOR_ANTIALIASING = "editor-antialiasing";
  
  /**
   * Whether italic text will be anti-aliased
   * @deprecated
   */
  @Deprecated
  public static final String PROPERTY_EDITOR_ITALIC_ANTIALIASING = "editor-italic-antialiasing";
  
  /**
   * Whether anti-aliasing will be explicitly set in the editor. 
   * @deprecated
   */
  @Deprecated
  public static final String PROPERTY_EDITOR_ANTIALIASING_SET = "editor-antialiasing-set";
  
  /**
   * The width of the text editor. The width is specified in pixels
   */
  public static final String PROPERTY_EDITOR_WIDTH = "editor-width";
  
  /**
   * Property fired if a text range should be marked due to selection of identifier.
   * 
   */
  public static final String PROPERTY_HIGHLIGHT_TEXT = "highlight-text";
  
  /**
   * Property fired if highlighting changed.
   * 
   */
  public static final String PROPERTY_HIGHLIGHT_CHANGED = "highlight-changed";
  
  /**
   * FontHelper represents the currently used base font and provides access to 
   * all variations to address all available font attributes. 
   * <p />
   * The FontHelper is an object providing 
   * convenient access to convert a base font to a set of derived fonts (bold,
   * italic, etc).
   */
  public static final String PROPERTY_EDITOR_FONT_HELPER = "font-helper";
  
  /**
   * Font family for the font used in the editor.
   */
  public static final String PROPERTY_EDITOR_FONT_FAMILY = "editor-font-family";
  
  /**
   * Size for the font used in the editor.
   */
  public static final String PROPERTY_EDITOR_FONT_SIZE = "editor-font-size";
  
  /**
   * Name of the property which contains the base {@link Font} for the style which
   * is used to generate the styles. The content of this property is a {@link Font}.
   */
  public static final String PROPERTY_EDITOR_FONT = "editor-font";
  
  /**
   *  This property indicates the column number of the right margin.
   */
  public static final String PROPERTY_RIGHT_MARGIN_COLUMN = "right-margin-column";
  
  /**
   *  This property indicates whether the right margin column is used at wrapping.
   *  The value is <i>Boolean</i> type.
   */
  public static final String PROPERTY_RIGHT_MARGIN_COLUMN_AT_WRAP = "right-margin-column-at-wrap";
  
  
  /**
   *  This property indicates that the right margin is visible. The value
   *  is <i>Boolean</i> type.
   */
  public static final String PROPERTY_RIGHT_MARGIN_VISIBLE = "right-margin-visible";
  
  /**
   *  This property indicates the color of the right margin line.
   *  The valid value is a <i>Color</i>
   */
  public static final String PROPERTY_RIGHT_MARGIN_COLOR = "right-margin-color";
  
  /**
   * Property indicating the number of trailing empty rows for a document.
   */
  public static final String PROPERTY_TRAILING_BLANK_ROWS = "trailing-blank-rows";
  
  /**
   * Property indicating the number of trailing empty columns for a document.
   */
  public static final String PROPERTY_TRAILING_BLANK_COLUMNS = "trailing-blank-columns";
  
  /**
   * This property indicates if whitespace characters should be visibly marked.
   */
  public static final String PROPERTY_SHOW_WHITESPACE_CHARS = "show-whitespace-chars";
  
  /**
   *  This property indicates if brace matching is automatically enabled
   *  when new editors are opened.
   */
  public static final String PROPERTY_BRACE_MATCHING_AUTO = "brace-matching-auto";
   
  /**
   *  This property indicates if brace matching should include highlighting block braces.
   */
  public static final String PROPERTY_BRACE_MATCHING_ENCLOSING_BLOCKS = "brace-matching-enclosing-blocks";
  
  /**
   *  This property indicates if brace matching should include highlighting parenthesis.
   */
  public static final String PROPERTY_BRACE_MATCHING_ENCLOSING_PARENS = "brace-matching-enclosing-parens";
  
  /**
   * The brace matching delay in milliseconds
   */
  public static final String PROPERTY_BRACE_MATCHING_DELAY = "brace-matching-delay";
  
  /**
   *  This property indicates whether to show row numbers in the editor.
   *  The value is a <i>Boolean</i>.
   */
  public static final String PROPERTY_SHOW_LINE_NUMBERS = "show-line-numbers";
  
  /**
   * Represents the color scheme used to paint the gutter.
   * The property is of type int, one of the GUTTER_COLORS_USE_* constants.
   */
  public static final String PROPERTY_GUTTER_COLOR_SOURCE = "gutter-color-source";
  
  /** regular Gutter colors based on LnF */
  public static final int GUTTER_COLORS_USE_LNF = 1;
  
  /** regular Gutter colors based on editor colors */
  public static final int GUTTER_COLORS_USE_EDITOR = 2;
  
  /** custom Gutter colors */
  public static final int GUTTER_COLORS_USE_CUSTOM = 3;
  
  /**
   * Represents the background color of the gutter if color source is custom.
   */
  public static final String PROPERTY_GUTTER_CUSTOM_BGCOLOR = "gutter-custom-bgcolor";
  
  /**
   * Represents the color of the glyphs and text of the gutter if color source is custom.
   */
  public static final String PROPERTY_GUTTER_CUSTOM_FGCOLOR = "gutter-custom-fgcolor";
  
  /**
   * Represents the color of the border of the gutter.
   */
  public static final String PROPERTY_GUTTER_DEFAULT_BORDERCOLOR = "gutter-default-bordercolor";
  
  /**
   * This property indicates if the spaces between different gutter areas (for bookmarks and line 
   * numbers) are in a shared column.
   */
  public static final String PROPERTY_GUTTER_SHARED_COLUMN = "gutter-shared-column";
  
  /**
   * Property to indicate if selection by dragging in the gutter is enabled.
   */
  public static final String PROPERTY_GUTTER_ENABLE_DRAGGING = "gutter-enable-selection";
  
  /**
   * The fold model for the editor. 
   * 
   */
  public static final String PROPERTY_CODE_FOLDING_MODEL = "code-folding-model";
  
  /**
   * The folding margin of the editor.
   * 
   */
  public static final String PROPERTY_CODE_FOLDING_MARGIN = "code-folding-margin";
  
  /**
  * This property indicates whether the Code Folding gutter is displayed.
  * The property value needs to be of type Boolean.
  */
  public static final String PROPERTY_CODE_FOLDING_MARGIN_VISIBLE = "code-folding-margin-visible";
  
  /**
  * This property indicates whether the Code Folding gutter alternatively highlights areas of folded code.
  * The property value needs to be of type Boolean.
  */
  public static final String PROPERTY_CODE_FOLDING_HIGHLIGHT = "code-folding-highlight";
  
  /**
  * This property indicates whether Code Folding is generally enabled or disabled.
  * The property value needs to be of type Boolean.
  */
  public static final String PROPERTY_CODE_FOLDING_ENABLED = "code-folding-enabled";
  
  /**
   * Default number of spaces to indent a program block. The value is type <i>int</i>.
   */
  public static final String PROPERTY_INDENT_SIZE = "indent-size";

  /**
   * The number of spaces needed to equate to one tab character. The value is a 
   * type <i>int</i>.
   */
  public static final String PROPERTY_TAB_SIZE = "tab-size";

  
  /**
   * Whether or not automatic indentation is used when typing Tabs and successive rows.
   * The value is a <i>Boolean</i>.
   */
  public static final String PROPERTY_USE_AUTO_INDENT = "use-auto-indent";
  
  /**
   * Whether or not automatic indenation is used which analyzes the scope context.
   * The value is a <i>Boolean</i>.
   */
  public static final String PROPERTY_USE_SMART_INDENT = "use-smart-indent";
  
  /**
   * Tab to insert a tab character or spaces? Value is <i>Boolean</i>.
   */
  public static final String PROPERTY_USE_TAB_CHARACTER = "use-tabs";
  
  /**
   *  Whether or not to use smart home behavior, moving caret to the first 
   *  non-whitespace character on the row. Value is a <i>Boolean</i>.
   */
  public static final String PROPERTY_USE_SMART_HOME = "use-smart-home";
  
  /**
   * Whether or not to use smart end behavior, moving caret to the last 
   * non-whitespace character on the row. Value is a <i>Boolean</i>.
   */
  public static final String PROPERTY_USE_SMART_END = "use-smart-end";
  
  /**
   * Whether or not the indent and unindent actions will be 
   * applied to the entire block if there is a selection in the editor. The value
   * is a <i>Boolean</i>.
   */
  public static final String PROPERTY_DO_BLOCK_INDENTS_ON_SELECTION = "do-block-indents-on-selection";
  
  /**
   *  Whether or not the next and previous word actions to 
   *  start and end at case boundaries.
   *  If property is set then next/previous word functionality will stop at upper case character.
   */
  public static final String PROPERTY_WORD_BOUNDARY_USE_CASE = "word-boundary-use-case";
  
  /**
   *  Whether or not the next and previous word actions to 
   *  start and end at line boundaries.
   *  If property is set then next/previous word functionality will stop at the line start
   */
  public static final String PROPERTY_WORD_BOUNDARY_USE_LINE_START = "word-boundary-use-line-start";
  
    /**
   *  Whether or not the next and previous word actions to 
   *  start and end at line boundaries.
   *  If property is set then next/previous word functionality will stop at the line end
   */
  public static final String PROPERTY_WORD_BOUNDARY_USE_LINE_END = "word-boundary-use-line-end";
  
  /**
   *  Whether or not to use jump scrolling instead of 
   *  smooth scrolling. Property is of type Boolean. Default value false.
   */
  public static final String PROPERTY_USE_JUMP_SCROLL = "use-jump-scroll";

  /**
   * Number of rows at the bottom and top of the view before caret is shifted out of view.
   * The value is an <i>int</i>.
   */
  public static final String PROPERTY_CARET_INSET_ROWS = "caret-inset-rows";
  
  /**
   * Number of columns at the left and right of the view before caret is shifted out of view.
   * The value is an <i>int</i>.
   */
  public static final String PROPERTY_CARET_INSET_COLUMNS = "caret-inset-columns";
  
  /**
   * This property is used to control the modifier key used to add carets to a document.
   * The value is a <i>String</i>.
   * The value names the modifier keys as {@link KeyEvent#getKeyText(int)} gives them.
   * The default value is <i>Control Shift</i>. 
   */
  public static final String PROPERTY_MULTI_CARET_KEY_MODIFIER = "caret-multi-caret-key-modifier";
  
  /**
   * Whether or not to enable auto-popup for
   * automatic completion menu. The value is a <i>Boolean</i>.
   */
  public static final String PROPERTY_COMPLETION_ENABLE_POPUP = "completion-enable-autopopup";
  
  /**
   * The completion delay between when trigger sequence is typed and when the
   * auto-popup appears. The delay is measured in milliseconds.  
   * The value is a <i>Integer</i>.
   */
  public static final String PROPERTY_COMPLETION_POPUP_DELAY = "completion-popup-delay";

  /**
   * Whether or not to enable auto-popup for
   * automatic parameter insight menu. The value is a <i>Boolean</i>.
   */
  public static final String PROPERTY_PARAMETER_ENABLE_POPUP = "parameter-enable-autopopup";
  
  /**
   * The parameter delay between when trigger sequence is typed and when the
   * auto-popup appears. The delay is measured in milliseconds.  
   * The value is a <i>Integer</i>.
   */
  public static final String PROPERTY_PARAMETER_POPUP_DELAY = "parameter-popup-delay";

  /**
   * Font family for the font used in lookup popups.
   */
  public static final String PROPERTY_INSIGHT_FONT_FAMILY = "insight-font-family";
  
  /**
   * Size for the font used in lookup popups.
   */
  public static final String PROPERTY_INSIGHT_FONT_SIZE = "insight-font-size";
  
  /**
   * Whether or not completions will automatically accept a single
   * matching entry during the partialComplete operation. Defaults to disabled.
   * The value is a <i>Boolean</i>.
   */
  public static final String PROPERTY_INSIGHT_PARTIAL_COMPLETE_SINGLE = "insight-partial-complete-single";

  /**
   * Whether or not completions will automatically accept a single
   * matching entry during the manual complete operation. Defaults to disabled.
   * The value is a <i>Boolean</i>.
   */
  public static final String PROPERTY_INSIGHT_MANUAL_COMPLETE_SINGLE = "insight-manual-complete-single";

  /**
   * Whether or not completions will automatically accept a single
   * matching entry during the automatic complete operation which is typing related. 
   * Defaults to disabled.
   * The value is a <i>Boolean</i>.
   */
  public static final String PROPERTY_INSIGHT_TYPED_COMPLETE_SINGLE = "insight-typed-complete-single";

  /**
   * Whether or not completions will automatically accept a single
   * matching entry during the automatic complete operation which is new data related. 
   * Defaults to disabled.
   * The value is a <i>Boolean</i>.
   */
  public static final String PROPERTY_INSIGHT_NEWDATA_COMPLETE_SINGLE = "insight-newdata-complete-single";
  
  /**
   * Whether or not an insight popup will filter matching entries.
   * The value is a <i>Boolean</i>.
   */
  public static final String PROPERTY_INSIGHT_FILTER_MATCHING = "insight-filter-matching";
  
  /**
   * The maximum width of the Insight Popup. The value is an <i>int</i>.
   */
  public static final String PROPERTY_INSIGHT_MAX_POPUP_WIDTH = "insight-max-popup-width";
  
  
  // ================================================================================
  // 
  //  Editor Performance Settings
  //
  // ================================================================================
  
  
  /**
   * This property indicates if validation should be performed on the {@link FragmentList}
   * to prevent recycling.
   */
  public static final String PROPERTY_CHECK_FRAGLIST_RECYCLING = "check-fraglist-recycling";
  
  /**
   * Indicates whether the editor should reuse a single suitable edit
   * if possible when making multiple edits.
   * The value is <i>true</i> or <i>false</i>.
   */
  public static final String PROPERTY_REUSE_UNDOABLE_EDIT = "reuse-undoable-edit";
  
  /**
   * Indicates whether the editor should reuse a single DocumentEvent
   * when making edits.
   * The value is <i>true</i> or <i>false</i>.
   * The default is false.
   * @deprecated
   */
  @Deprecated
  public static final String PROPERTY_REUSE_DOCUMENT_EVENT = "reuse-document-event";
  
  /**
   * Check if system clipboard contains String before calling pasteToTextComponent for pasting
   * the text into the component.
   */
  public static final String PROPERTY_CHECK_CLIPBOARD_FOR_PASTE = "check-clipboard-for-paste";
  
  /**
   * Consumes key release events, preventing actions from double-firing events.
   */
  public static final String PROPERTY_CONSUME_KEY_RELEASE = "consume-key-release";
  
  /**
   * Check if font metric columns are the same width if they have the same
   * foreground color.
   */
  public static final String PROPERTY_CHECK_SAME_WIDTH_FACES = "check-same-width-faces";

  // ================================================================================
  // 
  //  Editor Behavior
  //
  // ================================================================================
  
  /**
   * Indicates whether copy and cut commands when there is no selection should use 
   * the caret line.
   */
  public static final String PROPERTY_CUT_COPY_LINE = "cut-copy-line";
  
  /**
   * Use smart importing code by doing change imports while pasting code 
   */
  public static final String PROPERTY_IMPORTS_COPY_PASTE = "smart-copy-paste";
  
  /**
   * Indicates whether the pasted text should be automatically indented after pasting.
   */
  public static final String PROPERTY_AUTOINDENT_COPY_PASTE = "autoindent-copy-paste";
  
  /**
   * Indicates whether the pasted text should be automatically reformatted after pasting.
   */
  public static final String PROPERTY_AUTOREFORMAT_COPY_PASTE = "autoreformat-copy-paste";
  
  /**
   * Indicates whether the pasted text range should be automatically string escaped 
   * after pasting.
   * <p />
   * The value is a <i>Boolean</i>.
   */
  public static final String PROPERTY_ESCAPESTRING_PASTE = "escape-string-paste";
  
  /**
   * Indicates whether the caret should advance after toggling comments.
   */
  public static final String PROPERTY_TOGGLE_COMMENTS_ADVANCE = "toggle-comments-advance";
  
  /**
   * This property determines the color used to paint the caret in all Carets of the editor
   */
  public static final String PROPERTY_CARET_COLOR = "caret-color";
  
  /**
   * This property determines the shape of the caret when the editor is in insert mode
   */
  public static final String PROPERTY_CARET_SHAPE_INSERT = "caret-shape-insert";
  
  /**
   * This property determines the shape of the caret when the editor is in overwrite mode
   */
  public static final String PROPERTY_CARET_SHAPE_OVERWRITE = "caret-shape-overwrite";
  
  /**
   * Whether or not the caret should blink.
   * The value is a <i>Boolean</i>.
   */
  public static final String PROPERTY_CARET_ENABLE_BLINK = "caret-enable-blink";
  
  /**
   * Blink rate for caret. Value is an <i>Integer</i>
   */
  public static final String PROPERTY_CARET_BLINK_RATE = "caret-blink-rate";
    
  /**
   * Whether or not the caret should use XOR painting.
   * The value is a <i>Boolean</i>.
   */
  public static final String PROPERTY_CARET_XOR_PAINTING = "caret-xor-painting";
  
  /**
   * Whether or not the caret moves with right click.
   * The value is a <i>Boolean</i>.
   */
  public static final String PROPERTY_CARET_RIGHT_CLICK_SELECTION = "caret-right-click-selection";
  
  /**
   * This property determines the behavior of the caret when selection changes.
   * The value is of <i>Integer</i> type.
   */
  public static final String PROPERTY_CARET_EDITOR_SELECTION_TYPE = "caret-editor-selection-type";
  
  
  /**
   * This property determines if typed edits will be merged
   * into bigger edits.
   * The value is a <i>Boolean</i>.
   */
  public static final String PROPERTY_MERGE_TYPED_INSERT = "merge-typed-insert";
  
  /**
   * This property determines if replacements by typed text will be merged
   * into bigger edits.
   * The value is a <i>Boolean</i>.
   */
  public static final String PROPERTY_MERGE_TYPED_REPLACE = "merge-typed-replace";

  /**
   * This property determines if delete next edits will be merged
   * into bigger edits.
   * The value is a <i>Boolean</i>.
   */
  public static final String PROPERTY_MERGE_DELETE_NEXT = "merge-delete-next";
  
  /**
   * This property determines if delete previous edits will be merged
   * into bigger edits.
   * The value is a <i>Boolean</i>.
   */
  public static final String PROPERTY_MERGE_DELETE_PREVIOUS = "merge-delete-previous";
  
  /**
   * Number of edits merged before creating a new undoable edit. The default value is 10.
   */
  public static final String PROPERTY_EDIT_MERGE_COUNT = "edit-merge-count";
  
  /**
   * Whether navigation marks are merged.
   * The value is a <i>Boolean</i>.
   */
  public static final String PROPERTY_MERGE_NAVIGATION = "merge-navigation";
  
  /**
   * Whether navigation marks are recorded for undo.
   * The value is a <i>Boolean</i>.
   */
  public static final String PROPERTY_UNDO_NAVIGATION = "undo-navigation";
  
  
  /**
   * Number of navigations merged before creating a new undoable navigation edit.
   * The default value is 20.
   */
  public static final String PROPERTY_NAVIGATION_MERGE_COUNT = "navigation-merge-count";
  
  /**
   * Name of the property which contains the registered key handlers. 
   */
  public static final String PROPERTY_KEY_HANDLERS = "key-handlers";
  
  /**
   * Name of the property which contains the name of the selected key handler. 
   * The content of this property is a {@link String}.
   */
  public static final String PROPERTY_SELECTED_HANDLER = "selected-handler";
  
  /**
   * This property sets the delay in milliseconds of key playback. 
   * The default value is 10 msec.
   */
  public static final String PROPERTY_MACRO_PLAYBACK_DELAY = "macro-playback-delay";

  /**
   * Start offset of the valid text range of a limited view; -1 if not set.
   * @deprecated
   */
  @Deprecated
  public static final String PROPERTY_VALID_OFFSET_START = "valid-offset-start";

  /**
   * End offset of the valid text range of a limited view; -1 if not set.
   * @deprecated
   */
  @Deprecated
  public static final String PROPERTY_VALID_OFFSET_END = "valid-offset-end";
  
  /**
   * Indicates if the text view is limited to an area of the document.
   * The value is a <i>Boolean</i>.
   */
  public static final String PROPERTY_VIEW_LIMITED = "view-limited";

 /**
  * Determines the behavior of a middle mouse button click.
  * <p/>
  * The value is of type {@link oracle.javatools.editor.BasicCaret.MiddleButtonBehavior}
  */
  public static final String PROPERTY_MIDDLE_BUTTON_BEHAVIOR = "middle-button-behavior";
  
  /**
   * A property to get a component showing a complete overview on the editor.
   */
  public static final String PROPERTY_OVERVIEW = "overview";
  
  /**
   * Property to disable/enable the stepping margin mechanism for auto indentation.
   */
  public static final String PROPERTY_STEPPING_MARGIN_ENABLED = "stepping-margin-enabled";


  
  /**
   * Cached BundleHelper instance for looking up names of properties, key handling actions, etc.
   */
  private static BundleHelper editorBundle;
  
  /**
   * Private constructor for a singleton of the properties manager
   */
  private EditorProperties()
  {
    // Keys are free-form strings and values are untyped. The value type for each key is set only
    // by which put method writes it and which get method reads it. More than ten defaults are
    // installed, so the map grows during installPropertyDefaults.
    this.properties = new HashMap(10);
    // Must exist before installPropertyDefaults runs, because every put there fires through it.
    changeSupport = new WeakPropertyChangeSupport(this);
  }
  
  /**
   * Accessor for the single global instance of the EditorProperties
   * @return existing global instance
   */
  public static EditorProperties getProperties()
  {
    // Never null for callers outside class initialization, because the JVM completes the static
    // block before any other thread can use the class.
    return singleton;
  }
  
  /**
   * Install default behavior rules as properties
   */
  private void installPropertyDefaults()
  {
    // indent size
    putIntegerProperty( PROPERTY_INDENT_SIZE, 2 );
    // tab size
    putIntegerProperty( PROPERTY_TAB_SIZE, 8 );
    // auto indent
    putBooleanProperty( PROPERTY_USE_AUTO_INDENT, true );
    // use smart indent
    putBooleanProperty( PROPERTY_USE_SMART_INDENT, true );
    // use tab characters instead of spaces
    putBooleanProperty( PROPERTY_USE_TAB_CHARACTER, false );
    // support of smart home behavior
    putBooleanProperty( PROPERTY_USE_SMART_HOME, false );
    // support of smart end behavior
    putBooleanProperty( PROPERTY_USE_SMART_END, false );
    // indent/unindent actions will be applied to entire block if there is a selection
    putBooleanProperty( PROPERTY_DO_BLOCK_INDENTS_ON_SELECTION, true );
    // do next and previous word actions to start/end at line start
    putBooleanProperty( PROPERTY_WORD_BOUNDARY_USE_LINE_START, false );
    // do next and previous word actions to start/end at line end
    putBooleanProperty( PROPERTY_WORD_BOUNDARY_USE_LINE_END, false );
    // do next and previous word actions to start/end at hump boundaries
    // if true then case boundaries are used
    putBooleanProperty( PROPERTY_WORD_BOUNDARY_USE_CASE, false );
    // use jump scrolling instead of smooth scrolling
    // if true then jump scrolling is done
    putBooleanProperty( PROPERTY_USE_JUMP_SCROLL, false );
    // number of rows the caret can be from the top or bottom before
    // beginning to scroll the text.
    putIntegerProperty( PROPERTY_CARET_INSET_ROWS, 1 );  
    // number of columns from the left or right
    putIntegerProperty( PROPERTY_CARET_INSET_COLUMNS, 4 );
    // default modifier key used to add carets to a document
    putProperty( PROPERTY_MULTI_CARET_KEY_MODIFIER, KeyEvent.getKeyText(KeyEvent.VK_CONTROL) + " " + KeyEvent.getKeyText(KeyEvent.VK_SHIFT) );
    // enable completion auto popup
    putBooleanProperty( PROPERTY_COMPLETION_ENABLE_POPUP, true );
    // default completion popup delay
    putIntegerProperty( PROPERTY_COMPLETION_POPUP_DELAY, 300 );
    // enable parameter auto popup
    putBooleanProperty( PROPERTY_PARAMETER_ENABLE_POPUP, true );
    // default parameter popup delay
    putIntegerProperty( PROPERTY_PARAMETER_POPUP_DELAY, 300 );
    // the font used in popups
    putProperty(PROPERTY_INSIGHT_FONT_FAMILY, Font.DIALOG);
    // the font size used in popups
    putIntegerProperty(PROPERTY_INSIGHT_FONT_SIZE, 12);
    // never do partialComplete on a single matching entry
    putBooleanProperty( PROPERTY_INSIGHT_PARTIAL_COMPLETE_SINGLE, false );
    // never do manualComplete on a single matching entry
    putBooleanProperty( PROPERTY_INSIGHT_MANUAL_COMPLETE_SINGLE, false );
    // never do typedComplete on a single matching entry
    putBooleanProperty( PROPERTY_INSIGHT_TYPED_COMPLETE_SINGLE, false );
    // never do newDataComplete on a single matching entry
    putBooleanProperty( PROPERTY_INSIGHT_NEWDATA_COMPLETE_SINGLE, false );
    // never filter a new completion on popup
    putBooleanProperty( PROPERTY_INSIGHT_FILTER_MATCHING, false );
    // maximum width of the Insight Popup
    putIntegerProperty(PROPERTY_INSIGHT_MAX_POPUP_WIDTH, 620);
    // merge typed edit data into a single UndoableEdit
    putBooleanProperty(PROPERTY_MERGE_TYPED_INSERT, true);
    // merge typed replacement text by selection data into a single UndoableEdit
    putBooleanProperty(PROPERTY_MERGE_TYPED_REPLACE, true);
    // merge delete next data into a single UndoableEdit
    putBooleanProperty(PROPERTY_MERGE_DELETE_NEXT, true);
    // merge delete previous into a single UndoableEdit
    putBooleanProperty(PROPERTY_MERGE_DELETE_PREVIOUS, true);
    // merge navigation marks by default
    putBooleanProperty(PROPERTY_MERGE_NAVIGATION, true);
    // undo navigation by default
    putBooleanProperty(PROPERTY_UNDO_NAVIGATION, true);
    // merge a max of 10 edits into one fragment if true
    putIntegerProperty(PROPERTY_EDIT_MERGE_COUNT, 10);      
    // merge a max of 20 navigations into one fragment if true
    putIntegerProperty(PROPERTY_NAVIGATION_MERGE_COUNT, 20);      
    // use previous created undoable edit if possible
    putBooleanProperty(PROPERTY_REUSE_UNDOABLE_EDIT, true);
    // use previous created DocumentEvent for fragment changes if possible
    putBooleanProperty(PROPERTY_REUSE_DOCUMENT_EVENT, false);
    // FragmentList checks clipboard for paste
    putBooleanProperty(PROPERTY_CHECK_CLIPBOARD_FOR_PASTE, false);
    // do the cut/copy actions without selection on the current row on true
    putBooleanProperty(PROPERTY_CUT_COPY_LINE, false);
    // do not consume key releases by default
    putBooleanProperty( PROPERTY_CONSUME_KEY_RELEASE, false );
    // check if same width faces for drawing several glyphs of the same color
    putBooleanProperty( PROPERTY_CHECK_SAME_WIDTH_FACES, true );
    // do not advance caret after commenting
    putBooleanProperty( PROPERTY_TOGGLE_COMMENTS_ADVANCE, false );
    // check if FragmentList is recycling its own data struct
    putBooleanProperty( PROPERTY_CHECK_FRAGLIST_RECYCLING, false );
    // set default base font family and size
    setBaseFont(Font.DIALOG_INPUT, 12);
    // show folding margin
    putBooleanProperty( PROPERTY_CODE_FOLDING_MARGIN_VISIBLE, true );
    // highlight folding margin
    putBooleanProperty( PROPERTY_CODE_FOLDING_HIGHLIGHT, true );
    // folding is off
    putBooleanProperty( PROPERTY_CODE_FOLDING_ENABLED, false );
    // enable antialiasing on text editors if text antialiasing is used
    final boolean useEditorAA = SwingUtils.useTextAntialiasing();
    // Captured once, during class initialization, from the platform's text antialiasing setting.
    // Later changes to that setting are not tracked unless this key is put again.
    putBooleanProperty( PROPERTY_EDITOR_ANTIALIASING, useEditorAA );
    // default to 500 pixels editor width
    putIntegerProperty( PROPERTY_EDITOR_WIDTH, 500 );
    // set the position of the right margin
    putIntegerProperty( PROPERTY_RIGHT_MARGIN_COLUMN, 120 );
    // Wrapping uses the right margin column of 120 put just above. The margin is also drawn, in
    // light gray.
    putBooleanProperty( PROPERTY_RIGHT_MARGIN_COLUMN_AT_WRAP, true );
    putBooleanProperty( PROPERTY_RIGHT_MARGIN_VISIBLE, true );
    putProperty( PROPERTY_RIGHT_MARGIN_COLOR, Color.lightGray );
    // trailing blank rows. 0= no blank trailing rows/columns
    putIntegerProperty( PROPERTY_TRAILING_BLANK_ROWS, 0 );
    // trailing blank columns. 0= no blank trailing rows/columns
    putIntegerProperty( PROPERTY_TRAILING_BLANK_COLUMNS, 0 );
    // auto enable brace matching on new editors
    putBooleanProperty( PROPERTY_BRACE_MATCHING_AUTO, true );
    // default to not matching enclosing blocks
    putBooleanProperty( PROPERTY_BRACE_MATCHING_ENCLOSING_BLOCKS, false );
    // default to not matching enclosing parens
    putBooleanProperty( PROPERTY_BRACE_MATCHING_ENCLOSING_PARENS, false );
    // default to 300 msec
    putIntegerProperty( PROPERTY_BRACE_MATCHING_DELAY , 300  );
    // show line numbers
    putBooleanProperty( PROPERTY_SHOW_LINE_NUMBERS, true );
    // color source for gutter
    putIntegerProperty( PROPERTY_GUTTER_COLOR_SOURCE, GUTTER_COLORS_USE_LNF );
    // color for the background of the gutter if custom
    putProperty( PROPERTY_GUTTER_CUSTOM_BGCOLOR, Color.lightGray );
    // color for the foreground of the gutter if custom
    putProperty( PROPERTY_GUTTER_CUSTOM_FGCOLOR, Color.darkGray );
    // The Gutter should have a shared column for both areas (bookmarks and line numbers)
    putBooleanProperty( PROPERTY_GUTTER_SHARED_COLUMN, false );
    // Selection by dragging in the gutter is on by default. The stored key string is
    // "gutter-enable-selection".
    putBooleanProperty( PROPERTY_GUTTER_ENABLE_DRAGGING, true );
    //color of the caret
    putProperty(PROPERTY_CARET_COLOR, Color.black);
    // shape when in insert mode
    putIntegerProperty( PROPERTY_CARET_SHAPE_INSERT, 2 );
    // shape when in overwrite mode
    putIntegerProperty( PROPERTY_CARET_SHAPE_OVERWRITE, 6 );
    // blink the caret by default
    putBooleanProperty( PROPERTY_CARET_ENABLE_BLINK, true );
    // default blink rate for the caret
    putIntegerProperty( PROPERTY_CARET_BLINK_RATE, 500 );
    // hide whitespace characters
    // if any whitespace character is visible can be set by the user
    putBooleanProperty( PROPERTY_SHOW_WHITESPACE_CHARS, false );
    // xor caret painting for some platforms
    boolean useXORPainting = true;
    // by default all but MAC platform are using xor painting
    String osName = System.getProperty( "os.name" );
    // Case-sensitive substring match on the os.name system property. Any name containing "Mac"
    // turns XOR painting off.
    if ( osName.indexOf( "Mac" ) != -1 )
      useXORPainting = false;
    // Decided once, during class initialization. Later changes to os.name have no effect unless
    // this key is put again.
    putBooleanProperty( PROPERTY_CARET_XOR_PAINTING, useXORPainting );
    // enable selection via right mouse click in editor
    putBooleanProperty( PROPERTY_CARET_RIGHT_CLICK_SELECTION, true);
    // default moving type of caret if selection changed
    putIntegerProperty( PROPERTY_CARET_EDITOR_SELECTION_TYPE, 20);
    // delay between keys during macro playback, in milliseconds
    putIntegerProperty( PROPERTY_MACRO_PLAYBACK_DELAY, 10 );

    
    // create the style resource
    setStyleRegistry( new StyleRegistry() );
    
    //create the highlighter registry
    setHighlightRegistry(new HighlightRegistry());
    
    // Perform any additional lazy loading of default properties
    LanguageModule.getDefaultModule();
    // Must run before the available handlers are read and stored on the next step. Otherwise the
    // stored map would not include handlers that are set up by initialization.
    KeyHandlerFactory.initialize();
    
    // update the map of handler names
    putProperty( PROPERTY_KEY_HANDLERS, KeyHandlerFactory.getAvailableHandlers() );
    // Stores the name as given. Nothing here checks that "Default" appears in the handler map
    // stored just above.
    setHandlerName( "Default" );
    // indicate whether valid offsets should be used
    putBooleanProperty( PROPERTY_VIEW_LIMITED, false );
    // as long there is no starting offset in the EditorInput the property must be invalid
    putIntegerProperty( PROPERTY_VALID_OFFSET_START, -1 );
    // as long there is no ending offset in the EditorInput the property must be invalid
    putIntegerProperty( PROPERTY_VALID_OFFSET_END, -1 );
    // indicate middle button click behaviour
    putProperty( PROPERTY_MIDDLE_BUTTON_BEHAVIOR, BasicCaret.MiddleButtonBehavior.DEFAULT );
            
    // use no stepping margin by default
    putBooleanProperty( PROPERTY_STEPPING_MARGIN_ENABLED, false);

  }

  
  // ================================================================================
  // 
  //  Methods for retrieving and setting property values
  //
  // ================================================================================
  
  /**
   * Get a property value
   * @param key name of the property
   */
  public synchronized Object getProperty( String key )
  {
    // Returns null for a key that was never put or was put with a null value. The two cases cannot
    // be told apart here.
    return properties.get(key);
  }
  
  /**
   * Put a property value into the properties map. This fires an event
   * to provide change notification.
   * @param key name of the property
   * @param value the property value
   */
  public synchronized void putProperty( String key, Object value )
  {
    // Listeners run inside this call while the calling thread holds this object's monitor. They
    // may call back into this object on the same thread because the lock is reentrant, but other
    // threads wait until every listener returns. On the first put of a key, oldValue is null.
    Object oldValue = properties.put( key, value );
    firePropertyChange( key, oldValue, value );
  }
  
  /**
   * Get a boolean property value
   * @param key name of the property
   * @return value of the property
   */
  public synchronized boolean getBooleanProperty( String key )
  {
    // Throws NullPointerException when the key has no value, and ClassCastException when the
    // stored value is not a Boolean. Only keys written through putBooleanProperty, or given a
    // Boolean by putProperty, are safe to read here.
    Boolean boolValue = (Boolean)getProperty(key);
    return boolValue.booleanValue();
  }
  
  /**
   * Put a boolean property value into the properties map. This fires an event
   * to provide change notification.
   * @param key name of the property
   * @param value the property value
   */
  public synchronized void putBooleanProperty( String key, boolean value )
  {
    // Stores the two shared Boolean instances instead of allocating a new one per put.
    Boolean boolValue = value ? Boolean.TRUE : Boolean.FALSE;
    putProperty( key, boolValue);
  }

  /**
   * Get an integer property value
   * @param key name of the property
   * @return value of the property
   */
  public synchronized int getIntegerProperty(String key) {
    // Throws NullPointerException for a key with no value, and ClassCastException if the value is
    // not an Integer. setBaseFont stores the font size as an Integer, so that key reads correctly
    // here.
    Integer intValue = (Integer) getProperty(key);
    return intValue.intValue();
  }

  /**
   * Put an integer property value into the properties map. This fires an event
   * to provide change notification.
   * @param key name of the property
   * @param value the property value
   */
  public synchronized void putIntegerProperty(String key, int value) {
    // Integer.valueOf reuses cached instances for small values such as most defaults here. The key
    // type stays Integer either way.
    Integer intValue = Integer.valueOf(value);
    putProperty(key, intValue);
  }

  /**
   * Returns the current Style Registry for the editor. The registry holds all possible
   * styles and faces used to render text in the editor. To change the rendering of
   * the editor, the Styles registered with the registry must be updated. The registry
   * can also be replaced to alter the entire set of styles and faces.
   * @return a StyleRegistry for the current Editor windows
   * @see StyleRegistry
   */
  public StyleRegistry getStyleRegistry()
  {
    // Returns whatever registry was last put. It is non-null after the defaults, unless a caller
    // has put null since.
    return (StyleRegistry)getProperty( PROPERTY_STYLE_REGISTRY );
  }
  
  /**
   * Set the Style Registry used by new Editor instances to render text in the editor. 
   * The StyleRegistry holds all possible styles and faces used to render text in the registry. 
   * @param registry the new registry to be used by editors.
   */
  public void setStyleRegistry( StyleRegistry registry )
  {
    // Fires PROPERTY_STYLE_REGISTRY with the previous registry as the old value, so listeners can
    // detach from the old one.
    putProperty( PROPERTY_STYLE_REGISTRY, registry );
  }
  
  
  /**
   * Returns the current Highlight Registry for the editor. The registry holds all possible
   * highlighting styles and faces used to render text in the editor. To change the rendering of
   * the editor, the Highlighters registered with the registry must be updated. The registry
   * can also be replaced to alter the entire set of highlighters.
   * @return a HighlightRegistry for the current Editor windows
   * @see HighlightRegistry
   */
  public HighlightRegistry getHighlightRegistry()
  {
    // Set during installPropertyDefaults. It is null only if a caller has since put null.
    return (HighlightRegistry)getProperty( PROPERTY_HIGHLIGHT_REGISTRY );
  }
  
  /**
   * Set the Highlight Registry used by new Editor instances to render text in the editor. 
   * The HighlightRegistry holds all possible styles and faces used to render text in the registry. 
   * @param registry the new registry to be used by editors.
   */
  public void setHighlightRegistry( HighlightRegistry registry )
  {
    // Fires PROPERTY_HIGHLIGHT_REGISTRY with the previous registry as the old value.
    putProperty( PROPERTY_HIGHLIGHT_REGISTRY, registry );
  }

  /**
   *  Get the editor localization bundle
   *  @return the bundle associated with this editor
   *  @throws IllegalStateException if the bundle cannot be loaded
   */
  public static BundleHelper getEditorBundle() 
  {
    // The null check is not synchronized. The static block below loads the bundle during class
    // initialization, so after that this branch is reached only if loading happened earlier,
    // inside installPropertyDefaults.
    if (editorBundle == null) {
      try {
        // Loaded only once per class. Every later call returns this same BundleHelper.
        editorBundle = new BundleHelper( "oracle.javatools.editor.resource.EditorBundle" );
      } catch (MissingResourceException e) {
        // Turns the unchecked MissingResourceException into an IllegalStateException that keeps
        // only its message. Raised during class initialization, it makes EditorProperties
        // unusable.
        throw new IllegalStateException("Exception loading resource file: "+e.getMessage());
      }
    }
    return editorBundle;
  } 
  
  /**
   * Returns the shared helper that derives bold, italic and other variants from the base font. It
   * is null only before the first setBaseFont call.
   */
  public FontHelper getFontHelper()
  {
    return (FontHelper)getProperty( PROPERTY_EDITOR_FONT_HELPER );
  }
  
  
  /**
   * Private, so the helper can only be replaced through setBaseFont's first-call branch.
   */
  private void setFontHelper( FontHelper helper )
  {
    putProperty( PROPERTY_EDITOR_FONT_HELPER, helper );
  }
  
  /**
   * Returns the last Font published by setBaseFont, which is the helper's base font at that
   * moment.
   */
  public Font getBaseFont()
  {
    return (Font)getProperty( PROPERTY_EDITOR_FONT );
  }
  
  /**
   * Builds the editor font from a family name and a point size and publishes family, size and the
   * derived Font. The method is not synchronized as a whole. Each put is atomic, but another
   * thread can observe the new family with the old size or the old font between the puts.
   */
  public void setBaseFont( String familyName, int fontSize )
  {
    putProperty( PROPERTY_EDITOR_FONT_FAMILY, familyName);
    // The int is autoboxed to an Integer, which lets getIntegerProperty(PROPERTY_EDITOR_FONT_SIZE)
    // read it back. Family and size fire before the helper and the base font are updated, so a
    // listener on these two keys still sees the previous PROPERTY_EDITOR_FONT.
    putProperty( PROPERTY_EDITOR_FONT_SIZE, fontSize);
    
    // During the defaults this is null, because setBaseFont is the first writer of
    // PROPERTY_EDITOR_FONT_HELPER.
    FontHelper helper = getFontHelper();
    // Only the first call, made from installPropertyDefaults, creates and stores the helper. Later
    // calls change that same helper in place, so PROPERTY_EDITOR_FONT_HELPER fires once and never
    // again. Listeners that need font changes must watch PROPERTY_EDITOR_FONT.
    if (helper == null) {
      helper = new FontHelper( familyName, fontSize );
      setFontHelper( helper );
    } else {
      helper.setBaseFont( familyName, fontSize );
    }
    
    // The published font is the one the helper derives, not a Font built here from familyName and
    // fontSize.
    Font baseFont = helper.getBaseFont();
      putProperty( PROPERTY_EDITOR_FONT, baseFont );

  }
  
  /**
   * Records the name of the selected key handler. It fires PROPERTY_SELECTED_HANDLER even when the
   * name equals the current one, unless the change support filters equal values.
   */
  public void setHandlerName( String handlerName )
  {
    putProperty( PROPERTY_SELECTED_HANDLER, handlerName );
  }
  
  /**
   * Returns null if no handler name has been stored. The defaults set it to "Default".
   */
  public String getHandlerName()
  {
    return (String)getProperty( PROPERTY_SELECTED_HANDLER );
  }
  

  // ================================================================================
  // 
  //  Methods for property change listeners
  //
  // ================================================================================

   public synchronized void addPropertyChangeListener(PropertyChangeListener listener) 
  {
    // Uses the same monitor as putProperty, so registering waits until any put that is firing on
    // another thread has finished.
    changeSupport.addPropertyChangeListener(listener);
  }

  /**
   * Synchronized like add, so removal cannot interleave with a put that holds the monitor on
   * another thread.
   */
  public synchronized void removePropertyChangeListener(PropertyChangeListener listener) 
  {
    changeSupport.removePropertyChangeListener(listener);
  }

  /**
   * Fires without touching the map, so it can announce a change for a key that is never stored. It
   * is not synchronized. Called from putProperty, it runs under the monitor; called directly, it
   * does not.
   */
  public void firePropertyChange( String propertyName, Object oldValue, Object newValue ) 
  {
    changeSupport.firePropertyChange(propertyName, oldValue, newValue);
  }
 
  // ================================================================================
  // 
  //  Singleton instance of the EditorProperties manager
  //
  // ================================================================================

  private static EditorProperties singleton = new EditorProperties();
  
  static {
    // The singleton field initializer runs before this block, so getProperties() already returns
    // this instance here. Code reached from installPropertyDefaults on this thread that calls
    // getProperties() gets the object with only the defaults put so far. Other threads block until
    // class initialization ends, so they only ever see the full set of defaults.
    singleton.installPropertyDefaults();
    // load the editor resource bundle
    getEditorBundle();
  }
}
