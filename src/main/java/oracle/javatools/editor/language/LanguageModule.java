package oracle.javatools.editor.language;

/**
 * Creates the {@link LanguageSupport} of documents. The default module supports plain text,
 * and every new document gets its support. A file type that has no module of its own gets
 * the plain-text support too.
 */
public class LanguageModule {
  private static LanguageModule defaultModule;

  /**
   * Answers the module of plain text, creating it on the first call.
   */
  public static synchronized LanguageModule getDefaultModule() {
    if (defaultModule == null) {
      defaultModule = new LanguageModule();
    }
    return defaultModule;
  }

  /**
   * Creates the support of plain text.
   */
  public static LanguageSupport createDefaultSupport() {
    return getDefaultModule().createLanguageSupport();
  }

  /**
   * Creates the support for a file, by its name. No file type has a module of its own, so
   * this is the plain-text support.
   */
  public static LanguageSupport createSupportForFileType(String fileName) {
    return createDefaultSupport();
  }

  /**
   * Creates a new support of the given class, through its no-argument constructor. A class
   * that cannot be created so gives the plain-text support.
   */
  public static LanguageSupport createSupportForFileType(Class<? extends LanguageSupport> supportClass) {
    try {
      return supportClass.newInstance();
    } catch (InstantiationException e) {
      return createDefaultSupport();
    } catch (IllegalAccessException e) {
      return createDefaultSupport();
    }
  }

  /**
   * Creates a support of this module's language.
   */
  protected LanguageSupport createLanguageSupport() {
    return new PlainTextSupport();
  }
}
