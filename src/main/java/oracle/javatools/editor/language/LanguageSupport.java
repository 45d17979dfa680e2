package oracle.javatools.editor.language;

import oracle.javatools.editor.BasicDocument;

/**
 * The services of a language for one document: its rendering, brace matching, word
 * boundaries, smart indent and language properties. A document installs a new support when
 * its language is set, and deinstalls the old one.
 */
public abstract class LanguageSupport {
  /**
   * Installs this support in the document. A support is installed in one document at a time.
   */
  public void install(BasicDocument document) {
  }

  /**
   * Deinstalls this support from its document.
   */
  public void deinstall() {
  }

  /**
   * Answers the renderer of the document.
   */
  public abstract DocumentRenderer getDocumentRenderer();

  /**
   * Answers the word locator of the document.
   */
  public abstract WordLocator getWordLocator();

  /**
   * Answers the brace provider of the document, or null if the language has no braces.
   */
  public BraceProvider getBraceProvider() {
    return null;
  }

  /**
   * Answers the smart indent provider of the document, or null if the language has none.
   */
  public SmartIndentProvider getSmartIndentProvider() {
    return null;
  }

  /**
   * Answers the value of a language property, such as "line-comment-start", or null if the
   * language does not set it. Documents fall back to the editor properties then.
   */
  public Object getProperty(String key) {
    return null;
  }
}
