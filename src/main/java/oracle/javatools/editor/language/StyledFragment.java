package oracle.javatools.editor.language;

/**
 * A run of text, from <code>startOffset</code> up to (not including) <code>endOffset</code>,
 * rendered in the style registered under <code>styleName</code> in the {@link StyleRegistry}.
 */
public final class StyledFragment {
  public int startOffset;
  public int endOffset;
  public String styleName;
}
