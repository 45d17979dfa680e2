package oracle.javatools.editor.highlight;

/**
 * A run of text, from <code>startOffset</code> up to (not including) <code>endOffset</code>,
 * with the highlight styles that decide its look: for each of background, foreground, font
 * style and line along the text, the style of highest priority among the highlights over the
 * run that set it, or null if none does.
 */
public final class HighlightFragment {
  public int startOffset;
  public int endOffset;
  public HighlightStyle backgroundStyle;
  public HighlightStyle foregroundStyle;
  public HighlightStyle fontStyle;
  public HighlightStyle underlineStyle;

  void set(HighlightFragment fragment) {
    startOffset = fragment.startOffset;
    endOffset = fragment.endOffset;
    backgroundStyle = fragment.backgroundStyle;
    foregroundStyle = fragment.foregroundStyle;
    fontStyle = fragment.fontStyle;
    underlineStyle = fragment.underlineStyle;
  }

  void clear() {
    backgroundStyle = null;
    foregroundStyle = null;
    fontStyle = null;
    underlineStyle = null;
  }
}
