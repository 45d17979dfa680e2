package oracle.javatools.editor.language;

import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.Utilities;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/**
 * The plain-text support that a new document gets, through the document.
 */
public class PlainTextSupportTest {
  @Test(timeout = 20000)
  public void newDocumentRendersPlainText() throws Exception {
    BasicDocument document = new BasicDocument();
    document.insertString(0, "a(b)\nc", null);

    StyledFragmentsList list = document.getDocumentRenderer().renderLines(0, 1);
    assertEquals(1, list.size());
    assertEquals(6, list.get(0).endOffset);
    assertEquals(BuiltInStyles.PLAIN_STYLE, list.get(0).styleName);

    LanguageSupport support = document.getLanguageSupport();
    NumberRange brace = new NumberRange(0, 0);
    NumberRange match = new NumberRange(0, 0);
    int token = support.getBraceProvider().isPartOfBrace(1, brace);
    assertEquals(BraceProvider.MATCH_AFTER,
                 support.getBraceProvider().findMatchingBrace(token, brace, match));
    assertEquals(3, match.start);
    assertEquals(3, Utilities.getWordEnd(document, 2));
    assertNull(support.getSmartIndentProvider());

    // A new support of the same class, as the folding margin's popup asks for.
    LanguageSupport copy = LanguageModule.createSupportForFileType(support.getClass());
    assertSame(support.getClass(), copy.getClass());
  }
}
