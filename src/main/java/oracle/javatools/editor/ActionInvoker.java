package oracle.javatools.editor;

/**
 * Something that runs editor actions by name. The key handlers and the caret go through an
 * invoker rather than the editor kit, so that hooks installed on the pane see every action.
 */
public interface ActionInvoker
{
    /**
     * Invoke the named action.
     * 
     * @param actionKey
     *            command name of the action to execute.
     */
    public void invokeAction(String actionKey);
}
