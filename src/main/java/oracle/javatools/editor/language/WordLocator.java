package oracle.javatools.editor.language;

import oracle.javatools.buffer.ReadTextBuffer;

/**
 * Finds the words of a text, for the word navigation, selection and deletion actions. A word
 * is a run of identifier characters (letters, digits and <code>_</code>), or a run of other
 * characters that are neither identifier characters nor white space. White space, line ends
 * included, separates words.
 */
public class WordLocator {
  private static final int SPACE = 0;
  private static final int IDENTIFIER = 1;
  private static final int SYMBOL = 2;
  private static final int LINE_END = 3;

  private final ReadTextBuffer textBuffer;

  public WordLocator(ReadTextBuffer textBuffer) {
    this.textBuffer = textBuffer;
  }

  /**
   * Answers the start of the word at the offset. The word at an offset is the run of characters
   * of the same kind as the character there; at the end of the text or of a line, it is the run
   * before the offset. An empty line has no word: its start and end are the offset.
   */
  public int getWordStart(int offset) {
    textBuffer.readLock();
    try {
      int probe = probe(offset);
      if (probe < 0) {
        return Math.max(0, Math.min(offset, textBuffer.getLength()));
      }
      int kind = kindAt(probe);
      int start = probe;
      while (start > 0 && kindAt(start - 1) == kind) {
        start--;
      }
      return start;
    } finally {
      textBuffer.readUnlock();
    }
  }

  /**
   * Answers the end of the word at the offset, just past its last character.
   *
   * @see #getWordStart(int)
   */
  public int getWordEnd(int offset) {
    textBuffer.readLock();
    try {
      int probe = probe(offset);
      if (probe < 0) {
        return Math.max(0, Math.min(offset, textBuffer.getLength()));
      }
      int kind = kindAt(probe);
      int end = probe + 1;
      int length = textBuffer.getLength();
      while (end < length && kindAt(end) == kind) {
        end++;
      }
      return end;
    } finally {
      textBuffer.readUnlock();
    }
  }

  /**
   * Answers the start of the first word after the offset: the rest of the word at the offset
   * and the white space after it are skipped. Answers the length of the text if no word
   * follows.
   */
  public int getNextWordStart(int offset) {
    textBuffer.readLock();
    try {
      int length = textBuffer.getLength();
      int position = Math.max(0, offset);
      if (position < length && !isSpace(kindAt(position))) {
        position = skipForward(position, kindAt(position), length);
      }
      while (position < length && isSpace(kindAt(position))) {
        position++;
      }
      return Math.min(position, length);
    } finally {
      textBuffer.readUnlock();
    }
  }

  /**
   * Answers the end of the first word that ends after the offset: the white space at the
   * offset is skipped, then the word. Answers the length of the text if no word follows.
   */
  public int getNextWordEnd(int offset) {
    textBuffer.readLock();
    try {
      int length = textBuffer.getLength();
      int position = Math.max(0, offset);
      while (position < length && isSpace(kindAt(position))) {
        position++;
      }
      if (position < length) {
        position = skipForward(position, kindAt(position), length);
      }
      return Math.min(position, length);
    } finally {
      textBuffer.readUnlock();
    }
  }

  /**
   * Answers the start of the first word that starts before the offset: the white space before
   * the offset is skipped, then the word. Answers 0 if no word precedes.
   */
  public int getPreviousWordStart(int offset) {
    textBuffer.readLock();
    try {
      int position = Math.min(offset, textBuffer.getLength());
      while (position > 0 && isSpace(kindAt(position - 1))) {
        position--;
      }
      if (position > 0) {
        position = skipBackward(position, kindAt(position - 1));
      }
      return Math.max(position, 0);
    } finally {
      textBuffer.readUnlock();
    }
  }

  /**
   * Answers the end of the last word that ends before the offset: the word before the offset
   * and the white space before it are skipped. Answers 0 if no word precedes.
   */
  public int getPreviousWordEnd(int offset) {
    textBuffer.readLock();
    try {
      int position = Math.min(offset, textBuffer.getLength());
      if (position > 0 && !isSpace(kindAt(position - 1))) {
        position = skipBackward(position, kindAt(position - 1));
      }
      while (position > 0 && isSpace(kindAt(position - 1))) {
        position--;
      }
      return Math.max(position, 0);
    } finally {
      textBuffer.readUnlock();
    }
  }

  /**
   * Answers the offset of the character whose word is the word at the offset, or -1 if there
   * is no word there.
   */
  private int probe(int offset) {
    int length = textBuffer.getLength();
    if (offset >= 0 && offset < length && kindAt(offset) != LINE_END) {
      return offset;
    }
    // At a line end or the end of the text, the word is the one that ends there.
    if (offset > 0 && offset <= length && kindAt(offset - 1) != LINE_END) {
      return offset - 1;
    }
    return -1;
  }

  private int skipForward(int position, int kind, int length) {
    while (position < length && kindAt(position) == kind) {
      position++;
    }
    return position;
  }

  private int skipBackward(int position, int kind) {
    while (position > 0 && kindAt(position - 1) == kind) {
      position--;
    }
    return position;
  }

  private static boolean isSpace(int kind) {
    return kind == SPACE || kind == LINE_END;
  }

  private int kindAt(int offset) {
    char c = textBuffer.getChar(offset);
    if (c == '\n' || c == '\r') {
      return LINE_END;
    }
    if (Character.isLetterOrDigit(c) || c == '_') {
      return IDENTIFIER;
    }
    if (Character.isWhitespace(c) || Character.isSpaceChar(c)) {
      return SPACE;
    }
    return SYMBOL;
  }
}
