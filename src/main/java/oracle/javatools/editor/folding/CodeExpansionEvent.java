package oracle.javatools.editor.folding;

import java.util.EventObject;

/**
 * Tells that a block of code is expanded or collapsed, or is about to be.
 */
public class CodeExpansionEvent
  extends EventObject {
  /**
   * Whether a block is expanded or collapsed.
   */
  public enum Type {
    EXPANSION,
    COLLAPSE
  }

  private final Object block;
  private final Type type;

  /**
   * @param source the editor whose block changes
   * @param block the block
   * @param type whether the block is expanded or collapsed
   */
  public CodeExpansionEvent(Object source, Object block, Type type) {
    super(source);
    this.block = block;
    this.type = type;
  }

  public Object getBlock() {
    return block;
  }

  public Type getType() {
    return type;
  }
}
