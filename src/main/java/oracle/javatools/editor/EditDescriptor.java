package oracle.javatools.editor;

/**
 * Describes an undoable edit of the editor: the name shown for it in the undo and redo menus,
 * and the merge key that decides whether consecutive edits of the same kind (for example typed
 * characters) are merged into a single undo step.
 *
 * @see BasicEditorPane#beginEdit(EditDescriptor)
 */
public final class EditDescriptor {
  private final String editName;
  private final String mergeKey;

  /**
   * Creates a descriptor for an edit that is never merged with another one.
   *
   * @param editName the presentation name of the edit
   */
  public EditDescriptor(String editName) {
    this(editName, null);
  }

  /**
   * Creates a descriptor for an edit that can be merged with edits that carry the same merge
   * key.
   *
   * @param editName the presentation name of the edit
   * @param mergeKey the merge key, or null if the edit is never merged
   */
  public EditDescriptor(String editName, String mergeKey) {
    this.editName = editName;
    this.mergeKey = mergeKey;
  }

  /**
   * @return the presentation name of the edit
   */
  public String getEditName() {
    return editName;
  }

  /**
   * Tells whether an edit of this kind may take in the edit described by the other descriptor.
   * This holds only when both carry the same merge key.
   *
   * @param other the descriptor of the following edit
   * @return true if the two edits may be merged
   */
  public boolean canMergeWith(EditDescriptor other) {
    return (mergeKey != null) && (other != null) && mergeKey.equals(other.mergeKey);
  }
}
