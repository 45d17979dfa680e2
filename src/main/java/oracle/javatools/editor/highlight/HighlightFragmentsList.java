package oracle.javatools.editor.highlight;

import java.util.ArrayList;
import java.util.List;

/**
 * The highlights that {@link HighlightLayer}s render for a range of text, merged into
 * fragments: runs of text in offset order, without overlaps, each with the highlight styles
 * of highest priority over it (see {@link HighlightFragment}). Text that no highlight covers
 * has no fragment.
 * <p>
 * Filters limit what is gathered: only text colours, only font styles, or only the lines along
 * the text, of some types. A style is taken in the version that the highlight registry set on
 * the list holds under its name, when it holds one.
 * <p>
 * The sentinel styles are those of the line highlights on the last line of the text. They
 * stand for the area after the end of the text, which has no offset of its own.
 */
public final class HighlightFragmentsList {
  private static final int ALL_ATTRIBUTES = 0;
  private static final int TEXT_ATTRIBUTES = 1;
  private static final int FONT_ATTRIBUTES = 2;
  private static final int UNDERLINE_ATTRIBUTES = 3;

  private final List<HighlightFragment> fragments = new ArrayList<HighlightFragment>();
  private final List<HighlightFragment> spareFragments = new ArrayList<HighlightFragment>();
  private HighlightRegistry registry;
  private int attributeFilter = ALL_ATTRIBUTES;
  private int underlineTypeFilter;
  private HighlightStyle sentinelBackground;
  private HighlightStyle sentinelUnderline;

  /**
   * Sets the registry whose styles are used, or null to use the styles of the highlights as
   * they are.
   */
  public void setHighlightRegistry(HighlightRegistry registry) {
    this.registry = registry;
  }

  /**
   * Gathers only foreground and background colours.
   */
  public void setAttributeTextOnly() {
    attributeFilter = TEXT_ATTRIBUTES;
  }

  /**
   * Gathers only font styles.
   */
  public void setAttributeFontOnly() {
    attributeFilter = FONT_ATTRIBUTES;
  }

  /**
   * Gathers only the lines along the text.
   */
  public void setAttributeUnderlineOnly() {
    attributeFilter = UNDERLINE_ATTRIBUTES;
  }

  /**
   * Gathers all attributes again. The underline type filter stays.
   */
  public void clearAttributeFilter() {
    attributeFilter = ALL_ATTRIBUTES;
  }

  /**
   * Gathers only lines along the text of the given types, a combination of
   * {@link UnderlinePainter#UNDERLINE}, {@link UnderlinePainter#STRIKETHROUGH} and
   * {@link UnderlinePainter#OVERLINE}; 0 for all types.
   */
  public void setUnderlineTypeFilter(int underlineTypes) {
    underlineTypeFilter = underlineTypes;
  }

  /**
   * Clears the attribute and the underline type filters.
   */
  public void clearAllFilters() {
    attributeFilter = ALL_ATTRIBUTES;
    underlineTypeFilter = 0;
  }

  public int size() {
    return fragments.size();
  }

  public HighlightFragment get(int index) {
    return fragments.get(index);
  }

  /**
   * Empties the list, sentinel styles included. The filters and the registry stay.
   */
  public void clear() {
    for (HighlightFragment fragment : fragments) {
      fragment.clear();
      spareFragments.add(fragment);
    }
    fragments.clear();
    sentinelBackground = null;
    sentinelUnderline = null;
  }

  public HighlightStyle getSentinelBackground() {
    return sentinelBackground;
  }

  public HighlightStyle getSentinelUnderline() {
    return sentinelUnderline;
  }

  /**
   * Merges a highlight of the text from <code>startOffset</code> up to
   * <code>endOffset</code> into the fragments.
   */
  void addHighlight(HighlightStyle style, int startOffset, int endOffset) {
    style = resolve(style);
    if (startOffset >= endOffset || !isGathered(style)) {
      return;
    }

    // Skip the fragments that end before the highlight.
    int index = 0;
    while (index < fragments.size() && fragments.get(index).endOffset <= startOffset) {
      index++;
    }

    int position = startOffset;
    while (position < endOffset) {
      HighlightFragment fragment = (index < fragments.size()) ? fragments.get(index) : null;
      if (fragment == null || fragment.startOffset >= endOffset) {
        // The rest of the highlight covers no fragment.
        applyStyle(insertFragment(index, position, endOffset), style);
        break;
      }
      if (fragment.startOffset > position) {
        // A gap before the next fragment.
        applyStyle(insertFragment(index, position, fragment.startOffset), style);
        position = fragment.startOffset;
        index++;
        continue;
      }
      if (fragment.startOffset < position) {
        // The fragment begins before the highlight: split off its head, which keeps its styles.
        splitFragment(index, position);
        index++;
        continue;
      }
      if (fragment.endOffset > endOffset) {
        // The fragment ends after the highlight: split off its tail.
        splitFragment(index, endOffset);
      }
      applyStyle(fragment, style);
      position = fragment.endOffset;
      index++;
    }
  }

  /**
   * Merges a highlight of the area after the end of the text into the sentinel styles.
   */
  void addSentinel(HighlightStyle style) {
    style = resolve(style);
    if (gathersBackground(style) && isHigher(style, sentinelBackground)) {
      sentinelBackground = style;
    }
    if (gathersUnderline(style) && isHigher(style, sentinelUnderline)) {
      sentinelUnderline = style;
    }
  }

  private HighlightStyle resolve(HighlightStyle style) {
    if (registry != null) {
      HighlightStyle registered = registry.lookupStyle(style.getName());
      if (registered != null) {
        return registered;
      }
    }
    return style;
  }

  private boolean isGathered(HighlightStyle style) {
    return gathersBackground(style) || gathersForeground(style) || gathersFont(style) ||
      gathersUnderline(style);
  }

  private boolean gathersBackground(HighlightStyle style) {
    return (attributeFilter == ALL_ATTRIBUTES || attributeFilter == TEXT_ATTRIBUTES) &&
      style.getUseBackgroundColor();
  }

  private boolean gathersForeground(HighlightStyle style) {
    return (attributeFilter == ALL_ATTRIBUTES || attributeFilter == TEXT_ATTRIBUTES) &&
      style.getUseForegroundColor();
  }

  private boolean gathersFont(HighlightStyle style) {
    return (attributeFilter == ALL_ATTRIBUTES || attributeFilter == FONT_ATTRIBUTES) &&
      style.getUseFontStyle();
  }

  private boolean gathersUnderline(HighlightStyle style) {
    return (attributeFilter == ALL_ATTRIBUTES || attributeFilter == UNDERLINE_ATTRIBUTES) &&
      style.getUseUnderline() &&
      (underlineTypeFilter == 0 ||
       (style.getUnderlinePainter().getType() & underlineTypeFilter) != 0);
  }

  /**
   * A style replaces another only with a strictly higher priority; of equal ones, the first
   * merged stays.
   */
  private static boolean isHigher(HighlightStyle style, HighlightStyle current) {
    return current == null || style.getPriority() > current.getPriority();
  }

  private void applyStyle(HighlightFragment fragment, HighlightStyle style) {
    if (gathersBackground(style) && isHigher(style, fragment.backgroundStyle)) {
      fragment.backgroundStyle = style;
    }
    if (gathersForeground(style) && isHigher(style, fragment.foregroundStyle)) {
      fragment.foregroundStyle = style;
    }
    if (gathersFont(style) && isHigher(style, fragment.fontStyle)) {
      fragment.fontStyle = style;
    }
    if (gathersUnderline(style) && isHigher(style, fragment.underlineStyle)) {
      fragment.underlineStyle = style;
    }
  }

  private HighlightFragment insertFragment(int index, int startOffset, int endOffset) {
    HighlightFragment fragment = spareFragments.isEmpty() ? new HighlightFragment() :
      spareFragments.remove(spareFragments.size() - 1);
    fragment.startOffset = startOffset;
    fragment.endOffset = endOffset;
    fragments.add(index, fragment);
    return fragment;
  }

  /**
   * Splits the fragment at the index in two at the offset; both parts keep its styles.
   */
  private void splitFragment(int index, int offset) {
    HighlightFragment head = fragments.get(index);
    HighlightFragment tail = insertFragment(index + 1, offset, head.endOffset);
    int tailEnd = tail.endOffset;
    tail.set(head);
    tail.startOffset = offset;
    tail.endOffset = tailEnd;
    head.endOffset = offset;
  }
}
