package oracle.javatools.editor;

/**
 * An invoker asked, by weight, before an action is processed. One returning true cancels any
 * further processing of the action.
 */
public interface ActionPreInvoker
{
    /**
     * Offer the named action to this invoker.
     * 
     * @param actionKey
     *            command name of the action.
     * @return true if the action was handled and further processing is suppressed.
     */
    public boolean invokeAction(String actionKey);
}
