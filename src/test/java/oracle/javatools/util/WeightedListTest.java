/*
 * Checks that WeightedList keeps items sorted by weight and removes an item only at a matching
 * weight.
 */
package oracle.javatools.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class WeightedListTest {
  /** Lowest weight first; addFirst goes before items of the same weight; remove needs both. */
  @Test
  public void ordersByWeightAndRemovesByItemAndWeight() {
    WeightedList<String> list = new WeightedList<String>();
    list.addFirst("b", 2.0);
    list.addFirst("a", 1.0);
    list.addFirst("c", 3.0);
    list.addFirst("b2", 2.0);
    // Final order: a at 1.0, then b2 before b at 2.0, then the second a before c at 3.0, so one
    // item may appear twice.
    list.addFirst("a", 3.0);
    assertEquals(Arrays.asList("a", "b2", "b", "a", "c"), list);

    assertFalse(list.remove("b", 1.0));
    assertTrue(list.remove("a", 3.0));
    assertEquals(Arrays.asList("a", "b2", "b", "c"), list);
  }
}
