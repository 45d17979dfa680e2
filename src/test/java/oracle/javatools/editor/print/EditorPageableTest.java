/*
 * Builds a 25-line document whose last line is 400 "x" characters. It sizes a page to hold a
 * header plus ten lines of 10-point monospaced text, then checks EditorPageable's page count with
 * and without wrapping and line numbers. It prints the last page into a white image and uses ink
 * to look at pixel regions: the header, the wrap symbols, and the blank line-number gutter on
 * continuation lines. The expected geometry is recomputed here from the same font metrics.
 */
package oracle.javatools.editor.print;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;

import javax.swing.JPanel;

import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.FontHelper;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Pagination of a document and printing its pages into an image.
 */
public class EditorPageableTest
{
  /**
   * Origin and width of the imageable area, in pixels.
   */
  private static final int X = 10, Y = 10, W = 300;

  /**
   * True when any pixel in the half-open box x0..x1 by y0..y1 is not white.
   */
  private static boolean ink(BufferedImage image, int x0, int y0, int x1, int y1)
  {
    for (int x = x0; x < x1; x++)
      for (int y = y0; y < y1; y++)
        if (image.getRGB(x, y) != Color.white.getRGB())
          return true;
    return false;
  }

  @Test(timeout = 20000)
  public void paginatesWrapsAndPrintsPages() throws Exception
  {
    StringBuilder text = new StringBuilder();
    for (int i = 1; i < 25; i++)
      text.append("line ").append(i).append('\n');
    // A run of 400 NUL characters turned into 400 'x'.
    String longLine = new String(new char[400]).replace('\0', 'x');
    text.append(longLine);
    BasicDocument document = (BasicDocument)new BasicEditorPane().getDocument();
    document.insertString(0, text.toString(), null);

    FontHelper fonts = new FontHelper("Monospaced", 10);
    FontMetrics fm = fonts.getFontMetrics(fonts.getBaseFont(), new JPanel());
    int fh = fm.getHeight();
    // ten lines of text below the header
    int h = 10 * fh + fh + 20;
    Paper paper = new Paper();
    paper.setSize(X + W + 10, Y + h + 10);
    paper.setImageableArea(X, Y, W, h);
    PageFormat format = new PageFormat();
    format.setPaper(paper);

    PrintOptions options = new PrintOptions();
    EditorPageable pageable = new EditorPageable("/src/Sample.txt", document, options, format);
    // 25 lines, the long one clipped: 10 + 10 + 5
    assertEquals(3, pageable.getNumberOfPages());

    options.setWrapLongLines(true);
    options.setPrintLineNumbers(true);
    pageable.setPrintOptions(options);
    int digit = 0;
    for (char c = '0'; c <= '9'; c++)
      digit = Math.max(digit, fm.charWidth(c));
    // Subtracts a gutter of two widest digits plus 20, enough for numbers up to 25, and the wrap
    // symbol's width plus 10 at the right.
    int textWidth = W - (2 * digit + 20) - (fm.stringWidth(options.getWrapSymbol()) + 10);
    int perLine = textWidth / fm.charWidth('x');
    // 24 short lines plus the ceiling of 400 / perLine pieces. If perLine were 40, that would be
    // 24 + 10 = 34 lines.
    int printed = 24 + (longLine.length() + perLine - 1) / perLine;
    // Ceiling division by ten lines per page; 34 lines would give 4 pages.
    assertEquals((printed + 9) / 10, pageable.getNumberOfPages());

    int last = pageable.getNumberOfPages() - 1;
    BufferedImage image = new BufferedImage(X + W + 10, Y + h + 10, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    g.setColor(Color.white);
    g.fillRect(0, 0, image.getWidth(), image.getHeight());
    assertEquals(Printable.PAGE_EXISTS, pageable.getPrintable(last).print(g, format, last));
    // One past the last page index reports NO_SUCH_PAGE.
    assertEquals(Printable.NO_SUCH_PAGE, pageable.print(g, format, last + 1));
    g.dispose();
    int top = Y + fh + 20;
    // header: the file name on the left, the page number on the right
    assertTrue(ink(image, X, Y, X + 30, Y + fh));
    assertTrue(ink(image, X + W - 20, Y, X + W, Y + fh));
    // wrapped continuation lines: no line number, the wrap symbol at the right edge, except
    // after the last piece
    assertFalse(ink(image, X, top, X + 2 * digit, top + fh));
    assertTrue(ink(image, X + W - 10, top, X + W, top + fh));
    // The lines on the last page; with 34 printed and three full pages, 4.
    int lines = printed - 10 * last;
    assertFalse(ink(image, X + W - 10, top + (lines - 1) * fh, X + W, top + lines * fh));
    // The final piece still shows text just right of the gutter, but no wrap symbol after it.
    assertTrue(ink(image, X + 2 * digit + 20, top + (lines - 1) * fh, X + 2 * digit + 30, top + lines * fh));
  }
}
