package oracle.javatools.dialogs;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The settings of the optional message dialogs, by dialog id: the answer
 * stored for a confirmation whose "skip" box was ticked, and whether an
 * optional information message is hidden.
 */
public class MessageDialogPersistence {

    private final Map<String, Boolean> m_confirmed = new HashMap<String, Boolean>();
    private final Set<String> m_hidden = new HashSet<String>();

    /**
     * @return the stored answer for <code>id</code>, or null if none is.
     */
    public synchronized Boolean getConfirmed(String id) {
        return m_confirmed.get(id);
    }

    public synchronized void setConfirmed(String id, boolean confirmed) {
        m_confirmed.put(id, Boolean.valueOf(confirmed));
    }

    public synchronized boolean isHidden(String id) {
        return m_hidden.contains(id);
    }

    public synchronized void setHidden(String id, boolean hidden) {
        if (hidden) {
            m_hidden.add(id);
        } else {
            m_hidden.remove(id);
        }
    }

    /**
     * Forgets all stored answers and hidden messages.
     */
    public synchronized void clearSettings() {
        m_confirmed.clear();
        m_hidden.clear();
    }
}
