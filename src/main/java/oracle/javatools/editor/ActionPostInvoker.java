package oracle.javatools.editor;

/**
 * An invoker notified after an action has been handled, by a hook or by the editor kit.
 */
public interface ActionPostInvoker
{
    /**
     * Called once the named action has been handled.
     * 
     * @param actionKey
     *            command name of the action.
     */
    public void invokedAction(String actionKey);
}
