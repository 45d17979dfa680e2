package oracle.javatools.editor;

import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.language.LanguageSupport;
import oracle.javatools.editor.language.WordLocator;
import oracle.javatools.util.Pair;

/**
 * A set of editor utilities.
 *
 */
public final class Utilities
{
  /**
   * Gets the column width of a range of text in a text buffer. Only supports
   * simple layout where characters may have the same width. However tab characters
   * can have variable width depending on their column location. Newline characters
   * are ignored so this method can only be used to determine text width for a single line
   * of text.
   * 
   * @param textBuffer the text
   * @param startOffset the offset to start counting the width from
   * @param endOffset the offset to stop counting the width
   * @param tabSize the size of each tab stop
   * @param startColumn the starting column for counting
   * @return the column width
   */
  public static int getTextWidth(TextBuffer textBuffer,
                                 int startOffset, int endOffset,
                                 int tabSize, int startColumn)
  {
    int bufferEnd = textBuffer.getLength();
    // Prevent requests past EOF.
    startOffset = Math.min(Math.max(0, startOffset), bufferEnd);
    // Negative offsets become 0. If endOffset ends up at or before startOffset, the loop is
    // skipped and the width is 0.
    endOffset = Math.min(Math.max(0, endOffset), bufferEnd);

    int currentOffset = startOffset;
    int currentColumn = startColumn;

    while (currentOffset < endOffset)
    {
      char c = textBuffer.getChar(currentOffset++);
      switch (c)
      {
        case '\t':
          // A tab jumps to the next tab stop, so its width depends on the current column. With
          // tabSize 4, a tab at column 5 moves to 8 and adds 3.
          currentColumn = getNextTabStop(tabSize, currentColumn);
          break;
        // Line breaks add no width. A range that crosses lines therefore gives the summed width of
        // its text, not a column on any one line.
        case '\n':
        case '\r':
          break;
        default:
          currentColumn++;
          break;
      }
    }

    // startColumn only shifts where tab stops fall; the result is the width alone. With tabSize 4,
    // "a\t" from column 2 ends at column 4, giving 2.
    return currentColumn - startColumn;
  }

  /**
   * Gets the column of the next tab stop. A tab stop is at each location that
   * is a multiple of the specified tab size. In the case of tab size 1, 2, 4, 8, and 16
   * the result is calculated using bit masking. Otherwise the mod operator is used to find
   * the next tabstop.
   * 
   * @param tabSize the size of each tab
   * @param column the current column
   * @return the next tab stop column
   */
  public static int getNextTabStop(int tabSize, int column)
  {
    // A tab size of zero would divide by zero in the mod branch. Negative sizes and negative
    // columns are rejected too.
    if( tabSize <= 0 || column < 0 )
    {
      throw new IllegalArgumentException("bad tab size or column");
    }
    switch (tabSize)
    {
      case 16:
      case 8:
      case 4:
      case 2:
        // For powers of two, masking off the low bits rounds down to a stop. With tabSize 8 and
        // column 13 this gives (13 & ~7) + 8 = 16. A column already on a stop still advances a
        // full tab, from 8 to 16.
        return (column & ~(tabSize - 1)) + tabSize;
      case 1:
        return column + 1;
      default:
        // Same rounding for any other size: tabSize 3, column 10 gives 10 - 1 + 3 = 12.
        int tabColumn = column - (column % tabSize) + tabSize;
        return tabColumn;
    }
  }

  /**
   * Gets the line that contains the supplied offset.
   * 
   * @param textBuffer the text
   * @param offset the offset
   * @return the line that contains the offset
   */
  public static int getLineFromOffset(TextBuffer textBuffer, int offset)
  {
    LineMap lineMap = textBuffer.getLineMap();
    int line = lineMap.getLineFromOffset(offset);
    return line;
  }

  /**
   * Gets the visual column of a character offset. Works by calculating the line that
   * contains the offset then calculates the column relative to the beginning of
   * the line.
   * 
   * @param textBuffer the text
   * @param offset the offset
   * @param tabSize the size of each tab
   * @return the visual column that contains the offset; if the offset is past EOF will
   * return the column of the last character on the last line.
   */
  public static int getColumnFromOffset(TextBuffer textBuffer, int offset,
                                        int tabSize)
  {
    LineMap lineMap = textBuffer.getLineMap();
    int line = lineMap.getLineFromOffset(offset);
    return getColumnFromOffset(textBuffer, line, offset, tabSize);
  }

  /**
   * Gets the visual column of a character offset relative to the start of
   * a specified line.
   * 
   * @param textBuffer the text
   * @param line the line number
   * @param offset the offset
   * @param tabSize the tab size
   * @return the column
   */
  public static int getColumnFromOffset(TextBuffer textBuffer, int line,
                                        int offset, int tabSize)
  {
    LineMap lineMap = textBuffer.getLineMap();
    int lineStart = lineMap.getLineStartOffset(line);
    if (lineStart == offset)
    {
      return 0;
    }
    // An offset before lineStart gives 0, since getTextWidth then measures an empty range.
    return getTextWidth(textBuffer, lineStart, offset, tabSize, 0);
  }

  /**
   * Gets the character offset the nearest visual column of a line.
   * 
   * @param textBuffer the text
   * @param line the line number
   * @param column the visual line column
   * @param tabSize the tab size
   * @return the offset of the nearest visual column.
   */
  public static int getOffsetFromColumn(TextBuffer textBuffer, int line,
                                        int column, int tabSize)
  {
    LineMap lineMap = textBuffer.getLineMap();
    int lineStart = lineMap.getLineStartOffset(line);
    int lineEnd = lineMap.getLineEndOffset(line);

    if (column == 0)
    {
      return lineStart;
    }

    int currentOffset = lineStart;
    int currentColumn = 0;
    boolean done = false;
    // A column past the end of the text stops at the first '\n' or '\r' and returns its offset, so
    // the result stays on this line. Without a line break the scan ends at lineEnd.
    while (!done && currentOffset < lineEnd)
    {
      char c = textBuffer.getChar(currentOffset);
      switch (c)
      {
        case '\t':
          ++currentOffset;
          currentColumn = getNextTabStop(tabSize, currentColumn);
          break;
        case '\n':
        case '\r':
          return currentOffset;
        default:
          ++currentOffset;
          ++currentColumn;
          break;
      }
      if (currentColumn < column)
      {
        continue;
      }
      else if (currentColumn > column)
      {
        // Overshooting only happens on a tab, so a column inside a tab's span maps to the tab
        // itself. With tabSize 4 and line "\tx", column 2 gives the tab's offset, not the x.
        --currentOffset;
      }
      break;
    }

    // An exact hit lands after the character that reached the column: on "ab", column 1 gives
    // lineStart + 1.
    return currentOffset;
  }

  /**
   * Gets the offset of the first character on the current display row. The supplied
   * offset does not need to be on the first row.
   * 
   * @param document the text
   * @param offset the offset
   * @return the offset of the first character of the row.
   */
  public static int getRowStart(BasicDocument document, int offset)
  {
    // Clamped into 0..length so out-of-range offsets resolve to the first or last line.
    offset = Math.max(offset, 0);
    offset = Math.min(offset, document.getLength());
    LineMap lineMap = document.getLineMap();
    int currentLine = lineMap.getLineFromOffset(offset);
    int lineStart = lineMap.getLineStartOffset(currentLine);
    return lineStart;
  }

  /**
   * Gets the offset of the last character on the current display row. The supplied
   * offset does not need to be on the last row. Will return the text offset of the final
   * character on the row.
   * 
   * @param document the text
   * @param offset the offset
   * @return the end offset of the row
   */
  public static int getRowEnd(BasicDocument document, int offset)
  {
    offset = Math.max(offset, 0);
    offset = Math.min(offset, document.getLength());
    LineMap lineMap = document.getLineMap();
    int currentLine = lineMap.getLineFromOffset(offset);
    int lineEnd = lineMap.getLineEndOffset(currentLine);
    int lineCount = lineMap.getLineCount();
    // Only the last line has no newline after it, so every other line steps back one.
    if (lineCount - 1 != currentLine)
    {
      lineEnd = lineEnd - 1; // Don't include newline characters.
    }
    return lineEnd;
  }

  /**
   * Gets the WordLocator used to identify words in the specified document.
   * 
   * @param document the text
   * @return the word locator for the document
   * @see #getWordStart(BasicDocument,int) 
   */
  private static WordLocator getWordLocator(BasicDocument document)
  {
    // A document without language support throws NullPointerException here, and every word method
    // below goes through this.
    LanguageSupport support = document.getLanguageSupport();
    return support.getWordLocator();
  }

  /**
   * Gets the offset of the first character of the word at the specified
   * offset, as determined by the document's word locator.
   *
   * @param document the text
   * @param offset the offset
   * @return the start offset of the word
   */
  public static int getWordStart(BasicDocument document, int offset)
  {
    WordLocator locator = getWordLocator(document);
    return locator.getWordStart(offset);
  }

  /**
   * Gets the offset of the end of the word.
   * 
   * @param document the text
   * @param offset the offset
   * @return the end offset of the word at the offset
   * @see #getWordStart(BasicDocument,int) 
   */
  public static int getWordEnd(BasicDocument document, int offset)
  {
    WordLocator locator = getWordLocator(document);
    return locator.getWordEnd(offset);
  }

  /**
   * Gets the offset of the next word after the supplied offset.
   * @param document the text
   * @param offset the offset
   * @return The text offest of the first character of the next word
   */
  public static int getNextWordStart(BasicDocument document, int offset)
  {
    WordLocator locator = getWordLocator(document);
    int wordStart = locator.getNextWordStart(offset);
    return wordStart;
  }

  /**
   * Gets the next word end.
   * @param document the text
   * @param offset the offset
   * @return the next word end
   */
  public static int getNextWordEnd(BasicDocument document, int offset)
  {
    WordLocator locator = getWordLocator(document);
    int wordEnd = locator.getNextWordEnd(offset);
    return wordEnd;
  }

  /**
   * Gets the previous word start.
   * @param document the text
   * @param offset the offset
   * @return the previous word start
   */
  public static int getPreviousWordStart(BasicDocument document, int offset)
  {
    WordLocator locator = getWordLocator(document);
    int wordStart = locator.getPreviousWordStart(offset);
    return wordStart;
  }

  /**
   * Gets the previous word end.
   * @param document the text
   * @param offset the offset
   * @return the previous word end
   */
  public static int getPreviousWordEnd(BasicDocument document, int offset)
  {
    WordLocator locator = getWordLocator(document);
    int wordEnd = locator.getPreviousWordEnd(offset);
    return wordEnd;
  }

  /**
   * Checks a bitfield for a provided bit.
   * 
   * @param bitfield a bitfield
   * @param bit a constant
   * @return true if <em>bit</em> is set in <em>bitfield</em>
   */
  public static boolean testBit(int bitfield, int bit)
  {
    // With a mask of several bits, this is true when any one of them is set.
    return (bitfield & bit) != 0;
  }

  /**
   * This method sets a bit in the specified bitfield.
   * 
   * @param bitfield bitfield to modify
   * @param bit bit to set
   * @return new bitfield
   */
  public static int setBit(int bitfield, int bit)
  {
    return bitfield | bit;
  }

  /**
   * This method clears a bit in the specified bitfield.
   * 
   * @param bitfield bitfield to modify
   * @param bit bit to clear
   * @return new bitfield
   */
  public static int clearBit(int bitfield, int bit)
  {
    return bitfield & ~bit;
  }
  
  /**
   * Removes the leading whitespace shared by all non-empty lines, taking the
   * first line with leading whitespace as reference, and strips trailing whitespace.
   *
   * @param origString the text
   * @return the trimmed text
   */
  public static String trimCommonWhitespace(String origString)
  {
    // Returning the delimiters makes each "\n" its own token. Blank lines then show up as bare
    // "\n" tokens, and every line break can be copied back unchanged.
    StringTokenizer st = new StringTokenizer(origString, "\n", true);
    String commonWhitespace = "";
    int firstLine = 0;
    // Finds the reference prefix: the leading whitespace of the first line that has any. Lines
    // before it with no leading whitespace are passed over and later copied untouched. firstLine
    // counts tokens consumed, newline tokens included.
    while (commonWhitespace.length() == 0)
    {
      if (!st.hasMoreTokens())
      {
        // No line starts with whitespace, so the text comes back as is, trailing whitespace
        // included.
        return origString;
      }
      String line = st.nextToken();
      firstLine++;
      if (line.equals("\n"))
      {
        continue;
      }
      for (int i = 0; i < line.length(); i++)
      {
        char c = line.charAt(i);
        if (!Character.isWhitespace(c))
          break;

        commonWhitespace += c;
      }
    }

    if (commonWhitespace.length() == 0)
    {
      return origString;
    }

    // Every later non-empty line shrinks the prefix to what it shares with it. A line without
    // leading whitespace shrinks it to nothing. A line shorter than the prefix that matches all of
    // it leaves the prefix unchanged.
    while (st.hasMoreTokens())
    {
      String line = st.nextToken();
      if (line.equals("\n"))
      {
        continue;
      }
      int len = Math.min(line.length(), commonWhitespace.length());
      for (int i = 0; i < len; i++)
      {
        char cl = line.charAt(i);
        char cs = commonWhitespace.charAt(i);
        if (cl != cs)
        {
          commonWhitespace = line.substring(0, i);
          break;
        }
      }
    }

    StringBuffer sb = new StringBuffer();
    st = new StringTokenizer(origString, "\n", true);
    // Copies the tokens before the reference line verbatim; the reference line and everything
    // after it are trimmed.
    for (int i = 0; i < firstLine - 1; i++)
    {
      sb.append(st.nextToken());
    }
    while (st.hasMoreTokens())
    {
      String line = st.nextToken();
      if (line.equals("\n"))
      {
        sb.append("\n");
        continue;
      }
      // Example: "  a\n    b" has prefix "  " and becomes "a\n  b".
      if (line.length() >= commonWhitespace.length())
      {
        sb.append(line.substring(commonWhitespace.length()));
      }
      else
      {
        sb.append(line);
      }
    }
    // Trailing whitespace is stripped only at the end of the whole text, and that includes
    // trailing newlines.
    while (sb.length() > 0 &&
           Character.isWhitespace(sb.charAt(sb.length() - 1)))
    {
      sb.deleteCharAt(sb.length() - 1);
    }
    return sb.toString();
  }

  /**
   * Returns the current word for the caret position.
   * Uses the current selection of the supplied editor.
   * If no current selection, looks for valid identifier characters surrounding 
   * the caret offset.
   * @param editor the editor pane
   * @return word or null if cannot be determined
   */
  public static String getCurrentWord(BasicEditorPane editor)
  {
    return getCurrentWordAndOffset(editor).first;
  }

  /**
   * Returns the current word and current word start
   * Uses the current selection of the supplied editor.
   * If no current selection, looks for valid identifier characters surrounding 
   * the caret offset.
   * @param editor the editor pane
   * @return the word (or null if cannot be determined) and its start offset
   */
  public static Pair<String,Integer> getCurrentWordAndOffset( BasicEditorPane editor )
  {
    String s = null;
    int start = editor.getSelectionStart();
    int end = editor.getSelectionEnd();
    try {
      if (start == end) {
        int nLine = editor.getLineFromOffset(start);
        int nLineStart = editor.getLineStartOffset(nLine);
        int nLineEnd = editor.getLineEndOffset(nLine);
        int nLineLength = nLineEnd - nLineStart;

        if (nLineStart < nLineEnd) {
          Document doc = editor.getDocument();
          // Get the text from the line where we are doing the highlight.
          String line = doc.getText(nLineStart, nLineEnd - nLineStart);

          // From here, start and end are indices into line rather than document offsets.
          end = start - nLineStart;
          // Example: for line "a.bc d" with the caret at index 3, the scan goes back to 2 and
          // forward to 4, giving "bc".
          for( start = end; start > 0; start-- )
          {
            char c = line.charAt(start-1);
            if( !Character.isJavaIdentifierPart( c ) &&
                !Character.isJavaIdentifierStart( c ) )
            {
              break;
            }
          }
          for( ; end < nLineLength; end++ )
          {
            char c = line.charAt(end);
            if( !Character.isJavaIdentifierPart( c ) &&
                !Character.isJavaIdentifierStart( c ) )
            {
              break;
            }
          }
          // If the caret is not touching an identifier character, start equals end and the word
          // stays null.
          if( start != end ) {
            s = line.substring(start, end);
          }
        }
        start += nLineStart;
      } else {
        int nLineStart = editor.getLineFromOffset(start);
        int nLineEnd = editor.getLineFromOffset(end);
        // A selection spanning lines yields no word. A single-line selection is returned as is,
        // whatever it contains.
        if (nLineStart == nLineEnd) {
          Document doc = editor.getDocument();
          s = doc.getText(start, end - start);
        }
      }
    } catch (BadLocationException e) {
      // Failures are logged rather than thrown, and the caller gets a null word.
      Logger.getLogger("global").log(Level.SEVERE, e.getLocalizedMessage());
    }
    catch (NullPointerException npEx)
    {
        Logger.getLogger("global").log(Level.SEVERE, npEx.getLocalizedMessage());
    }

    return new Pair<String,Integer>(s, start);
  }

}
