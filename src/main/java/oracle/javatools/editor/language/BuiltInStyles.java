package oracle.javatools.editor.language;

/**
 * The styles that every {@link StyleRegistry} holds, looked up from a given registry.
 */
public final class BuiltInStyles {
  /**
   * Name of the style of plain text. The plain-text support renders all text in it, and the
   * editor takes its colours from it.
   */
  public static final String PLAIN_STYLE = "base-plain-style";

  /**
   * The plain text style of the registry.
   */
  public final BaseStyle plainStyle;

  public BuiltInStyles(StyleRegistry registry) {
    plainStyle = registry.lookupStyle(PLAIN_STYLE);
  }
}
