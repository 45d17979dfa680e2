package oracle.javatools.editor.folding;

import java.util.List;

/**
 * A {@link CodeExpansionListener} that takes the expansions and collapses of a compound fold
 * (see {@link CodeFoldingMargin#beginCompoundFold()}) in one call, when the fold ends, rather
 * than one call for each.
 */
public interface CompoundCodeExpansionListener
  extends CodeExpansionListener {
  /**
   * Told about the changes of a compound fold, in the order they were made.
   */
  public void compoundCodeFolds(List<CodeExpansionEvent> events);
}
