/*
 * Supplies key-to-text pairs for the editor through the standard ListResourceBundle mechanism. The
 * bundle machinery calls getContents, which hands back the one static contents table, and answers
 * getString lookups from the pairs in that table. The class keeps no state of its own, and
 * getContents is its only method. Keys are grouped by the feature that reads them: undo edit names
 * first, then brace matching, highlight style names, overview margin tooltips and Emacs messages.
 */
package oracle.javatools.editor.resource;

import java.util.ListResourceBundle;

/**
 * English texts of the editor: the names of undoable edits, of highlight styles, and the
 * messages of brace matching and of the file overview margin. Loaded through
 * <code>EditorProperties.getEditorBundle()</code>.
 */
public class EditorBundle extends ListResourceBundle {
  /**
   * Hands back the shared static table rather than a copy. ListResourceBundle reads it when the
   * bundle first needs its pairs and serves later lookups from its own cache, so rows changed
   * after that first lookup are not seen.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Each row is a key followed by its text. Keys must be distinct, because a repeated key keeps
   * only the later text, and a null key or text makes the first lookup throw NullPointerException.
   * Callers match these key strings exactly and case-sensitively, so renaming a key means changing
   * every caller. A key absent here makes getString throw MissingResourceException unless a parent
   * bundle holds it.
   */
  static final Object[][] contents = {
    // Names of undoable edits, shown as "Undo <name>" and "Redo <name>".
    {"UNDO_BACKWARD_KILL_WORD", "Kill Previous Word"},
    {"UNDO_BLOCK_INDENT", "Indent Block"},
    {"UNDO_BLOCK_OUTDENT", "Unindent Block"},
    {"UNDO_CAPITALIZE_WORD", "Capitalize Word"},
    {"UNDO_CONVERT_SELECTION_DOWNCASE", "Convert Selection to Lowercase"},
    {"UNDO_CONVERT_SELECTION_UPCASE", "Convert Selection to Uppercase"},
    {"UNDO_CUT", "Cut"},
    {"UNDO_DELETE_HORIZONTAL_SPACE", "Delete Horizontal Space"},
    {"UNDO_DELETE_LINE", "Delete Line"},
    {"UNDO_DELETE_NEXT", "Delete"},
    {"UNDO_DELETE_NEXT_WORD", "Delete Next Word"},
    {"UNDO_DELETE_PREVIOUS", "Delete Previous Character"},
    {"UNDO_DELETE_PREVIOUS_WORD", "Delete Previous Word"},
    {"UNDO_DELETE_UNTIL_EOL", "Delete to End of Line"},
    {"UNDO_DOWNCASE_REGION", "Lowercase Region"},
    {"UNDO_DOWNCASE_WORD", "Lowercase Word"},
    {"UNDO_DUPLICATE", "Duplicate Selection"},
    {"UNDO_INSERT_LINE", "Insert Line Break"},
    {"UNDO_INSERT_TAB", "Insert Tab"},
    {"UNDO_JOIN_LINE", "Join Lines"},
    {"UNDO_KILL_LINE", "Kill Line"},
    {"UNDO_KILL_REGION", "Kill Region"},
    {"UNDO_KILL_WORD", "Kill Word"},
    {"UNDO_MOVE_DOWN", "Move Down"},
    {"UNDO_MOVE_UP", "Move Up"},
    {"UNDO_NAVIGATION", "Navigation"},
    {"UNDO_NEW_LINE", "New Line"},
    {"UNDO_OPEN_LINE", "Open Line"},
    {"UNDO_PASTE", "Paste"},
    {"UNDO_REPLACE", "Replace"},
    {"UNDO_SMART_INDENT", "Indent"},
    {"UNDO_SORT_SELECTED_LINES", "Sort Lines"},
    {"UNDO_TABIFY", "Tabify"},
    {"UNDO_TOGGLE_COMMENTS", "Toggle Line Comments"},
    {"UNDO_TRANSPOSE_CHARS", "Transpose Characters"},
    {"UNDO_TRIM_WHITESPACE", "Trim Trailing Whitespace"},
    {"UNDO_TYPED_INSERT", "Typing"},
    {"UNDO_TYPED_REPLACE", "Overwrite"},
    {"UNDO_UNTABIFY", "Untabify"},
    {"UNDO_UPCASE_REGION", "Uppercase Region"},
    {"UNDO_UPCASE_WORD", "Uppercase Word"},
    {"UNDO_YANK", "Yank"},

    // Brace matching: highlight style names and the messages of the go-to-brace actions.
    {"BRACE_MATCH1_HIGHLIGHT", "Matching Brace"},
    {"BRACE_MATCH2_HIGHLIGHT", "Matching Brace (Alternate)"},
    {"BRACE_MISMATCH_HIGHLIGHT", "Mismatched Brace"},
    {"BRACE_ENCLOSING_PARENS", "Enclosing Parentheses"},
    {"BRACE_ENCLOSING_BLOCK", "Enclosing Block"},
    {"BRACE_MATCHING_NOT_AVAILABLE", "Brace matching is not available for this file type."},
    {"BRACE_MATCHING_NONE_AT_CURSOR", "There is no brace at the cursor."},
    {"BRACE_MATCHING_MISMATCH", "The brace at the cursor has no matching brace."},

    // Other highlight style names.
    {"GUARDED_HIGHLIGHT", "Read-Only Region"},
    {"ACTIVE_SELECTION_HIGHLIGHT", "Selected Text"},

    // File overview margin tooltips.
    {"FILE_OVERVIEW_MARGIN_ANALYSIS_COMPLETED", "Analysis completed."},
    {"FILE_OVERVIEW_MARGIN_NO_ANALYSIS_PERFORMED", "No analysis has been performed."},
    {"FILE_OVERVIEW_MARGIN_SUMMARY_ERRORS", "There are errors in this file."},
    {"FILE_OVERVIEW_MARGIN_SUMMARY_WARNINGS", "There are warnings in this file."},
    {"FILE_OVERVIEW_MARGIN_SUMMARY_GOOD", "No problems found."},
    {"FILE_OVERVIEW_MARGIN_PEEK_TOOLTIP", "Rest the mouse here, or hold Ctrl, to peek at the code."},

    // Messages of the Emacs actions.
    {"EMACS_MARK_SET", "Mark set"},
    {"EMACS_MARK_NOT_SET", "The mark is not set now"},
    {"EMACS_READ_ONLY", "Buffer is read-only"},
    {"EMACS_END_OF_BUFFER", "End of buffer"},
    {"EMACS_APPEND_NEXT_KILL", "If the next command is a kill, it will append"},
    {"EMACS_PREVIOUS_NOT_YANK", "Previous command was not a yank"},
  };
}
