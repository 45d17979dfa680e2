package oracle.javatools.editor.language;

import oracle.javatools.editor.BasicEditorPane;

/**
 * Computes the indentation of lines for a language, for the editor's smart indent: when a new
 * line is started and when a character that ends a construct is typed.
 */
public interface SmartIndentProvider {
  /**
   * Answers whether smart indent is on in the editor.
   */
  public boolean isSmartIndentEnabled(BasicEditorPane editor);

  /**
   * Answers the indent, in columns, that the line should have.
   *
   * @param line the line to indent
   * @param indentSize the number of columns of one indent level
   */
  public int getIndentForLine(int line, int indentSize);

  /**
   * Answers whether typing the character re-indents its line.
   */
  public boolean isAutoReindentTriggerChar(char c);

  /**
   * Answers whether the line that a new line is split from is re-indented.
   */
  public boolean shouldAutoReindentOldLine();

  /**
   * Answers whether a new line is indented.
   */
  public boolean shouldAutoIndentNewLine();
}
