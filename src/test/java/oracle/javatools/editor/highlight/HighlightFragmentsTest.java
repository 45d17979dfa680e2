/*
 * Checks two things: that HighlightRegistry keeps or replaces styles and notifies listeners, and
 * that overlapping highlights in a HighlightFragmentsList are split into fragments. In each
 * fragment, every attribute comes from the highest-priority style that sets it. A third test gives
 * the list a registry and checks that an outdated style instance is swapped for the registry's
 * current style of the same name. The helpers build styles whose display name equals their name,
 * and compare each fragment as a "start-end background/foreground" string.
 */
package oracle.javatools.editor.highlight;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/**
 * Highlight styles in the registry and their merging into fragments.
 */
public class HighlightFragmentsTest {
  @Test
  public void registryKeepsOrReplacesStyles() {
    HighlightRegistry registry = new HighlightRegistry();
    // Final so the anonymous listener can append to it; it records property names in the order
    // they arrive.
    final List<String> events = new ArrayList<String>();
    registry.addPropertyChangeListener(new PropertyChangeListener() {
      public void propertyChange(PropertyChangeEvent event) {
        events.add(event.getPropertyName());
      }
    });

    HighlightStyle first = registry.createStyle("s", "S", 10, null, Color.yellow);
    assertSame(first, registry.lookupStyle("s"));
    // Without replace the registered style is kept; with it the new one takes its place.
    assertSame(first, registry.createStyle("s", "S", 20, null, Color.red));
    HighlightStyle second = registry.createStyle("s", "S", true, 20, null, Color.red);
    assertSame(second, registry.lookupStyle("s"));
    // Two events: the first creation and the replacing one; the call that kept the existing style
    // adds none.
    assertEquals(2, events.size());
    assertEquals("highlight-changed", events.get(0));
    assertNull(registry.lookupStyle("t"));
  }

  @Test
  public void higherPriorityWinsEachAttribute() {
    HighlightStyle low = style("low", 10, null, Color.yellow);
    HighlightStyle high = style("high", 20, Color.white, Color.blue);
    HighlightFragmentsList list = new HighlightFragmentsList();
    list.addHighlight(high, 5, 15);
    list.addHighlight(low, 0, 10);

    // Low covers 0-10 with a background only; high covers 5-15 with both colours. 0-5 has only
    // low, so its foreground is null. In 5-10 high's priority 20 beats 10 for both. 10-15 has only
    // high, and it stays a separate fragment even though it shows the same styles as 5-10.
    assertFragments(list, "0-5 low/null", "5-10 high/high", "10-15 high/high");

    // Only font styles are gathered now, and colour styles give no fragment.
    list.clear();
    list.setAttributeFontOnly();
    list.addHighlight(high, 0, 5);
    // High has NO_FONT_STYLE, so in font-only mode nothing of it is kept.
    assertEquals(0, list.size());
  }

  @Test
  public void registryVersionOfStyleIsUsed() {
    HighlightRegistry registry = new HighlightRegistry();
    HighlightStyle old = registry.createStyle("s", "S", 10, null, Color.yellow);
    HighlightStyle current = registry.createStyle("s", "S", true, 10, null, Color.red);
    HighlightFragmentsList list = new HighlightFragmentsList();
    // With a registry set, the list looks the added style up by its name "s", so it stores the
    // replacing instance rather than the one passed in.
    list.setHighlightRegistry(registry);
    list.addHighlight(old, 0, 3);
    assertSame(current, list.get(0).backgroundStyle);
  }

  /**
   * The two trailing nulls are passed through as they stand; the name doubles as the display name.
   */
  private static HighlightStyle style(String name, int priority, Color fg, Color bg) {
    return new HighlightStyle(name, name, priority, fg, bg, HighlightStyle.NO_FONT_STYLE, null,
                              null);
  }

  private static void assertFragments(HighlightFragmentsList list, String... expected) {
    assertEquals(expected.length, list.size());
    for (int i = 0; i < expected.length; i++) {
      HighlightFragment f = list.get(i);
      assertEquals(expected[i], f.startOffset + "-" + f.endOffset + " " +
                   name(f.backgroundStyle) + "/" + name(f.foregroundStyle));
    }
  }

  private static String name(HighlightStyle style) {
    // A missing attribute prints as "null", so "0-5 low/null" reads as background low, no
    // foreground.
    return (style == null) ? "null" : style.getName();
  }
}
