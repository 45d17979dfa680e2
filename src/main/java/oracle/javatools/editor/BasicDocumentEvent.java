package oracle.javatools.editor;

import javax.swing.event.DocumentEvent;

/**
 * The document event of a <code>BasicDocument</code>: an insert or a removal, which also carries
 * the characters inserted or removed.
 */
public interface BasicDocumentEvent extends DocumentEvent
{
    /**
     * @return the characters inserted or removed by the change.
     */
    public char[] getData();
}
