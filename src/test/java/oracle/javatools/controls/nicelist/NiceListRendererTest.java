/*
 * Checks that a list drawn by a NiceListRenderer shows, for each item, its title, its description
 * (only when it has one), a check box and a link, and that the painted rows get the expected
 * backgrounds. The test builds the list and renderer on the event thread, shows them in a frame
 * and paints the list into an image. For each row it then asks the renderer for that row's
 * component, finds the child components by type, and samples the image for the row background and
 * for any ink in the description band.
 */
package oracle.javatools.controls.nicelist;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import oracle.javatools.controls.HyperlinkButton;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class NiceListRendererTest {
    /**
     * Each item is title, description, then "on" or "off" for the check box; the second item has
     * an empty description, so it covers the case where the description is hidden.
     */
    private static final String[][] ITEMS = {
        { "Spell checker", "Marks misspelt words as you type.", "on" },
        { "Line numbers", "", "off" },
        { "Code folding", "Collapses blocks to one line.", "off" } };

    @Test(timeout = 20000)
    public void listShowsItemsAndSelection() throws Exception {
        // Everything runs on the event thread; an assertion that fails here reaches the test
        // thread wrapped in the InvocationTargetException that invokeAndWait throws.
        SwingUtilities.invokeAndWait(() -> {
            JList<String[]> list = new JList<>(ITEMS);
            // The overrides read the array columns: title from 0, description from 1, the check
            // box is ticked only when column 2 is "on", and every item gets the link text
            // "Details".
            NiceListRenderer<String[]> renderer = new NiceListRenderer<String[]>() {
                protected String getTitle(String[] item) { return item[0]; }
                protected String getDescription(String[] item) { return item[1]; }
                protected boolean isItemSelected(String[] item) { return "on".equals(item[2]); }
                protected String getHyperLinkText(String[] item) { return "Details"; }
            };
            list.setCellRenderer(renderer);
            // Only the third row is selected, so only it should paint with the selection
            // background checked further down.
            list.setSelectedIndex(2);
            JFrame frame = new JFrame();
            try {
                frame.add(new JScrollPane(list));
                frame.setSize(420, 240);
                frame.setVisible(true);
                frame.validate();
                BufferedImage image = paint(list);
                image = paint(list); // the first paint fixes the cell width
                for (int i = 0; i < ITEMS.length; i++) {
                    String[] item = ITEMS[i];
                    // Reconfigures the shared renderer for row i before its children are
                    // inspected; isSelected is true only for i == 2 and cellHasFocus is always
                    // false.
                    renderer.getListCellRendererComponent(list, item, i, i == 2, false);
                    assertEquals(item[0], renderer.getText());
                    JEditorPane description = find(renderer, JEditorPane.class);
                    assertEquals(!item[1].isEmpty(), description.isVisible());
                    if (description.isVisible())
                        assertEquals(item[1], description.getText());
                    JCheckBox check = find(renderer, JCheckBox.class);
                    assertTrue(check.isVisible());
                    // List selection and the check box are separate: row 2 is selected but only
                    // row 0, whose state is "on", has a ticked box.
                    assertEquals(i == 0, check.isSelected());
                    HyperlinkButton link = find(renderer, HyperlinkButton.class);
                    assertTrue(link.isVisible());
                    assertEquals("Details", link.getText());

                    // the description line is drawn only for items that have one
                    Rectangle row = list.getCellBounds(i, i);
                    // The background is sampled at mid-width, two pixels below the top of the row.
                    int bg = image.getRGB(row.width / 2, row.y + 2);
                    boolean drawn = false;
                    // Scans x from 30 to 199 and from 24 pixels below the row top to 4 pixels
                    // above its bottom; any pixel that differs from the sampled background counts
                    // as drawn description text.
                    for (int x = 30; x < 200; x++)
                        for (int y = row.y + 24; y < row.y + row.height - 4; y++)
                            drawn |= image.getRGB(x, y) != bg;
                    assertEquals(!item[1].isEmpty(), drawn);
                    Color expected = i == 2 ? UIManager.getColor("List.selectionBackground") : Color.WHITE;
                    // Row 1 expects the light grey (250, 250, 250); row 2 expects the look and
                    // feel's selection background and row 0 plain white.
                    assertEquals(i == 1 ? new Color(250, 250, 250) : expected, new Color(bg));
                }
            } finally {
                frame.dispose();
            }
        });
    }

    private static BufferedImage paint(JList<?> list) {
        // The image takes the list's current size, so the frame must be shown and validated first;
        // TYPE_INT_RGB keeps getRGB values opaque, which lets them be compared with new Color(bg).
        BufferedImage image = new BufferedImage(list.getWidth(), list.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        list.paint(g);
        g.dispose();
        return image;
    }

    /**
     * Only the renderer's direct children are searched and the first match wins; if none matches
     * it fails with an AssertionError that names the type.
     */
    private static <C> C find(NiceListRenderer<?> renderer, Class<C> type) {
        for (Component c : renderer.getComponents())
            if (type.isInstance(c))
                return type.cast(c);
        throw new AssertionError(type.getSimpleName());
    }
}
