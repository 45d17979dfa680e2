package oracle.javatools.editor.folding;

/**
 * Thrown by a {@link CodeWillExpandListener} to stop a block from being expanded or
 * collapsed.
 */
public class CodeExpansionVetoException
  extends Exception {
}
