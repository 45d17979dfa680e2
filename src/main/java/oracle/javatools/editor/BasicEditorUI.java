package oracle.javatools.editor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.plaf.basic.BasicTextUI;
import javax.swing.text.Caret;
import javax.swing.text.EditorKit;
import javax.swing.text.JTextComponent;

/**
 * The user interface of a <code>BasicEditorPane</code>. Views come from the pane's editor kit,
 * and the pane's caret from the kit too. The UI also holds the painters registered on the pane
 * (see <code>BasicEditorPainter</code>), kept in priority order for the view to call.
 */
public class BasicEditorUI extends BasicTextUI
{
    /**
     * Creates the UI for an editor pane.
     * 
     * @param editorPane
     *            the pane.
     * @return a new UI.
     */
    public static BasicEditorUI createUI(BasicEditorPane editorPane)
    {
        return new BasicEditorUI();
    }

    /**
     * The UI defaults come from the editor pane ones.
     */
    protected String getPropertyPrefix()
    {
        return "EditorPane";
    }

    /**
     * The editor kit of the pane, rather than the plain default kit.
     */
    public EditorKit getEditorKit(JTextComponent tc)
    {
        return ((JEditorPane)tc).getEditorKit();
    }

    /**
     * The caret that the pane's editor kit makes.
     */
    protected Caret createCaret()
    {
        JTextComponent component = getComponent();
        EditorKit kit = (component != null) ? getEditorKit(component) : null;
        Caret caret = (kit != null) ? kit.createCaret() : null;
        return (caret != null) ? caret : new BasicCaret();
    }

    /**
     * Add a painter, after the painters of lower or equal priority.
     * 
     * @param painter
     *            the painter to add.
     */
    public synchronized void addPainter(BasicEditorPainter painter)
    {
        List<BasicEditorPainter> list = new ArrayList<BasicEditorPainter>(painters);
        int index = 0;
        while (index < list.size() && list.get(index).getPriority() <= painter.getPriority())
            index++;
        list.add(index, painter);
        painters = Collections.unmodifiableList(list);
        repaintComponent();
    }

    /**
     * Remove a painter.
     * 
     * @param painter
     *            the painter to remove.
     */
    public synchronized void removePainter(BasicEditorPainter painter)
    {
        List<BasicEditorPainter> list = new ArrayList<BasicEditorPainter>(painters);
        if (list.remove(painter)) {
            painters = Collections.unmodifiableList(list);
            repaintComponent();
        }
    }

    /**
     * The registered painters in ascending priority. The list is a snapshot: painters added or
     * removed later do not change it.
     * 
     * @return the painters.
     */
    public List<BasicEditorPainter> getPainters()
    {
        return painters;
    }

    private void repaintComponent()
    {
        JTextComponent component = getComponent();
        if (component != null)
            component.repaint();
    }

    private volatile List<BasicEditorPainter> painters = Collections.emptyList();
}
