package oracle.javatools.editor.folding;

import javax.swing.JPopupMenu;

import oracle.javatools.editor.BasicEditorPane;

/**
 * Makes the folding models of a kind of block for a {@link CodeFoldingMargin}. Whoever
 * creates a margin hands it the provider of its blocks.
 *
 * @param <B> the type of the blocks
 */
public interface CodeFoldingProvider<B> {
  /**
   * Creates the folding model of the text of the editor.
   */
  public CodeFoldingModel<B> createModel(BasicEditorPane editorPane);

  /**
   * Answers the menu to show on the margin, or null for none.
   */
  public JPopupMenu getPopupMenu();
}
