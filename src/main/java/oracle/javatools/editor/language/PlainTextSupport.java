package oracle.javatools.editor.language;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.BasicDocument;

/**
 * The support of plain text: all text in the plain style, the braces <code>()</code>,
 * <code>[]</code> and <code>{}</code>, the words of {@link WordLocator}, no smart indent and
 * no language properties.
 */
final class PlainTextSupport
  extends LanguageSupport {
  private DocumentRenderer renderer;
  private BraceProvider braceProvider;
  private WordLocator wordLocator;

  public void install(BasicDocument document) {
    super.install(document);
    TextBuffer textBuffer = document.getTextBuffer();
    renderer = new PlainTextRenderer(textBuffer);
    braceProvider = new PlainTextBraceProvider(textBuffer);
    wordLocator = new WordLocator(textBuffer);
  }

  public void deinstall() {
    renderer = null;
    braceProvider = null;
    wordLocator = null;
    super.deinstall();
  }

  public DocumentRenderer getDocumentRenderer() {
    return renderer;
  }

  public BraceProvider getBraceProvider() {
    return braceProvider;
  }

  public WordLocator getWordLocator() {
    return wordLocator;
  }
}
