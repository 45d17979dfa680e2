package oracle.javatools.editor;

import java.util.EventListener;

/**
 * Listener notified when a character has been typed into an editor pane.
 */
public interface CharacterTypedListener extends EventListener
{
    /**
     * Called after a character was typed.
     * 
     * @param editorPane
     *            the pane the character was typed into.
     * @param offset
     *            offset of the typed character.
     * @param typedChar
     *            the typed character.
     */
    public void characterTyped(BasicEditorPane editorPane, int offset, char typedChar);
}
