package oracle.javatools.editor;

/**
 * A hook asked before the editor kit handles an action. A hook that handles the action returns
 * true and the kit's action is not run; the post invokers are still notified.
 */
public interface ActionHookInvoker
{
    /**
     * Offer the named action to this hook.
     * 
     * @param actionKey
     *            command name of the action.
     * @return true if the hook handled the action and the editor kit should not.
     */
    public boolean invokeAction(String actionKey);
}
