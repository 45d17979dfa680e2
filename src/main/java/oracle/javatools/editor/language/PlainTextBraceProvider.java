package oracle.javatools.editor.language;

import oracle.javatools.buffer.ReadTextBuffer;

/**
 * Finds the braces <code>()</code>, <code>[]</code> and <code>{}</code> in plain text. Every
 * such character is a brace, wherever it stands. The token of a brace is the index of its
 * character in {@link #BRACES}: even tokens open, odd tokens close, and a token and the next
 * one form a pair.
 */
final class PlainTextBraceProvider
  implements ExtendedBraceProvider {
  static final String BRACES = "()[]{}";

  private final ReadTextBuffer textBuffer;

  PlainTextBraceProvider(ReadTextBuffer textBuffer) {
    this.textBuffer = textBuffer;
  }

  public int isPartOfBrace(int offset, NumberRange braceLocation) {
    textBuffer.readLock();
    try {
      if (offset < 0 || offset >= textBuffer.getLength()) {
        return -1;
      }
      int token = BRACES.indexOf(textBuffer.getChar(offset));
      if (token != -1) {
        braceLocation.start = offset;
        braceLocation.end = offset + 1;
      }
      return token;
    } finally {
      textBuffer.readUnlock();
    }
  }

  public int findMatchingBrace(int braceToken, NumberRange braceLocation,
                               NumberRange matchingLocation) {
    boolean forward = isOpenBraceType(braceToken);
    // Braces met on the way are kept on a stack of the tokens that must come next: nested pairs
    // are skipped, and the first brace that closes nothing on the stack ends the search.
    int[] expected = new int[16];
    int depth = 0;
    textBuffer.readLock();
    try {
      int length = textBuffer.getLength();
      int offset = forward ? braceLocation.end : braceLocation.start - 1;
      for (; offset >= 0 && offset < length; offset += forward ? 1 : -1) {
        int token = BRACES.indexOf(textBuffer.getChar(offset));
        if (token == -1) {
          continue;
        }
        if (isOpenBraceType(token) == forward) {
          // Another brace facing the same way: its partner must come first.
          if (depth == expected.length) {
            int[] larger = new int[depth * 2];
            System.arraycopy(expected, 0, larger, 0, depth);
            expected = larger;
          }
          expected[depth++] = partner(token);
        } else if (depth > 0) {
          if (token != expected[--depth]) {
            return MISMATCH;
          }
        } else {
          if (token != partner(braceToken)) {
            return MISMATCH;
          }
          matchingLocation.start = offset;
          matchingLocation.end = offset + 1;
          return forward ? MATCH_AFTER : MATCH_BEFORE;
        }
      }
      return MISMATCH;
    } finally {
      textBuffer.readUnlock();
    }
  }

  public int findClosestBrace(int offset, NumberRange braceLocation) {
    textBuffer.readLock();
    try {
      for (int i = Math.min(offset, textBuffer.getLength()) - 1; i >= 0; i--) {
        int token = BRACES.indexOf(textBuffer.getChar(i));
        if (token != -1) {
          braceLocation.start = i;
          braceLocation.end = i + 1;
          return token;
        }
      }
      return -1;
    } finally {
      textBuffer.readUnlock();
    }
  }

  public int getBraceType(int braceToken, NumberRange braceLocation) {
    // () is 1, [] 2 and {} 3.
    return braceToken / 2 + 1;
  }

  public boolean isOpenBraceType(int braceToken) {
    return braceToken >= 0 && braceToken % 2 == 0;
  }

  public boolean isCloseBraceType(int braceToken) {
    return braceToken >= 0 && braceToken % 2 == 1;
  }

  private static int partner(int braceToken) {
    return braceToken ^ 1;
  }
}
