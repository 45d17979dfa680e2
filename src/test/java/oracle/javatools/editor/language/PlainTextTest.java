package oracle.javatools.editor.language;

import javax.swing.event.DocumentEvent;
import javax.swing.text.Document;
import javax.swing.text.Element;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * The plain-text services: renderer, braces and words.
 */
public class PlainTextTest {
  private static TextBuffer buffer(String text) {
    TextBuffer buffer = TextBufferFactory.createTextBuffer();
    buffer.insert(0, text.toCharArray());
    return buffer;
  }

  @Test(timeout = 10000)
  public void rendererFragments() {
    TextBuffer buffer = buffer("ab\ncd\nef");
    PlainTextRenderer renderer = new PlainTextRenderer(buffer);

    // Lines 1 and 2 are one plain fragment from the start of line 1 to the end of the text.
    StyledFragmentsList list = renderer.renderLines(1, 2);
    assertEquals(1, list.size());
    assertEquals(3, list.get(0).startOffset);
    assertEquals(8, list.get(0).endOffset);
    assertEquals(BuiltInStyles.PLAIN_STYLE, list.get(0).styleName);

    // A recycled list is reused; an empty range still gets its fragment.
    renderer.recycleFragmentsList(list);
    assertSame(list, renderer.renderOffets(4, 4));
    assertEquals(1, list.size());
    assertEquals(4, list.get(0).endOffset);

    // An insert damages the lines from its start to its end, a removal only its own line.
    NumberRange lines = new NumberRange(0, 0);
    renderer.calculateDamage(event(1, 3, DocumentEvent.EventType.INSERT), lines);
    assertEquals(0, lines.start);
    assertEquals(1, lines.end);
    renderer.calculateDamage(event(4, 3, DocumentEvent.EventType.REMOVE), lines);
    assertEquals(1, lines.start);
    assertEquals(1, lines.end);
  }

  @Test(timeout = 10000)
  public void bracePairsAndMismatch() {
    //                                     0123456789012345
    PlainTextBraceProvider braces = new PlainTextBraceProvider(buffer("f(a[1], {b}) ](]"));
    NumberRange brace = new NumberRange(0, 0);
    NumberRange match = new NumberRange(0, 0);

    // '(' at 1 pairs with ')' at 11 over the nested [] and {} pairs, in both directions.
    int open = braces.isPartOfBrace(1, brace);
    assertEquals(BraceProvider.MATCH_AFTER, braces.findMatchingBrace(open, brace, match));
    assertEquals(11, match.start);
    int close = braces.isPartOfBrace(11, brace);
    assertEquals(BraceProvider.MATCH_BEFORE, braces.findMatchingBrace(close, brace, match));
    assertEquals(1, match.start);
    assertEquals(-1, braces.isPartOfBrace(2, brace));

    // ']' at 13 has no '[' before it that is free; '(' at 14 is closed by a ']'.
    assertEquals(BraceProvider.MISMATCH,
                 braces.findMatchingBrace(braces.isPartOfBrace(13, brace), brace, match));
    assertEquals(BraceProvider.MISMATCH,
                 braces.findMatchingBrace(braces.isPartOfBrace(14, brace), brace, match));

    // The closest brace before 10 is the '{' at 8, a block brace.
    int token = braces.findClosestBrace(10, brace);
    assertEquals(8, brace.start);
    assertEquals(3, braces.getBraceType(token, brace));
    assertEquals(-1, braces.findClosestBrace(1, brace));
  }

  @Test(timeout = 10000)
  public void wordBoundaries() {
    //                                      0123456789012345678
    WordLocator words = new WordLocator(buffer("foo_1  bar.baz\nqux"));
    assertEquals(0, words.getWordStart(2));
    assertEquals(5, words.getWordEnd(2));
    // At a line end the word is the one before; a symbol run is a word of its own.
    assertEquals(11, words.getWordStart(14));
    assertEquals(10, words.getWordStart(10));
    assertEquals(11, words.getWordEnd(10));

    assertEquals(7, words.getNextWordStart(0));
    assertEquals(15, words.getNextWordStart(11));
    assertEquals(10, words.getNextWordEnd(5));
    assertEquals(0, words.getPreviousWordStart(7));
    assertEquals(11, words.getPreviousWordStart(15));
    assertEquals(5, words.getPreviousWordEnd(10));
    // Past the last and before the first word the ends of the text are answered.
    assertEquals(18, words.getNextWordStart(16));
    assertEquals(0, words.getPreviousWordEnd(3));
    // An empty line has no word.
    assertEquals(2, new WordLocator(buffer("a\n\nb")).getWordEnd(2));
  }

  private static DocumentEvent event(final int offset, final int length,
                                     final DocumentEvent.EventType type) {
    return new DocumentEvent() {
      public int getOffset() {
        return offset;
      }

      public int getLength() {
        return length;
      }

      public Document getDocument() {
        return null;
      }

      public DocumentEvent.EventType getType() {
        return type;
      }

      public DocumentEvent.ElementChange getChange(Element element) {
        return null;
      }
    };
  }
}
