/*
 * Tests how replacements are made. The `replace` helper finds every match on a new pane and asks
 * Replacer.getReplaceText for the text of each, which covers regex groups, escapes, special
 * characters and preserved case. The second test runs Replacer.replace on a pane, with one line
 * excluded and an UndoManager attached, then replaces again with single scope and once more with a
 * pattern that finds nothing.
 */
package oracle.javatools.editor.find;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.undo.UndoManager;

import oracle.javatools.buffer.LineMap;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.TextRange;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * The replacement text of finds: regex groups, escapes, special characters
 * and preserved case; replacing all finds but the excluded, or the current
 * one.
 */
public class ReplacerTest
{
  /**
   * Returns one replacement string per find, in find order; it passes each find's matched text and
   * null for the second argument.
   */
  private static List<String> replace(String text, String find, boolean regEx,
                                      String replace, boolean special, boolean preserveCase)
  {
    BasicEditorPane editor = new BasicEditorPane();
    editor.setText(text);
    FindCriteria fc = new FindCriteria(find);
    fc.setRegEx(regEx);
    ReplaceCriteria rc = new ReplaceCriteria();
    rc.setReplaceText(replace);
    rc.setSubstituteSpecial(special);
    rc.setPreserveCase(preserveCase);
    List<String> result = new ArrayList<String>();
    for (Find f : Finder.find(editor, fc).getFinds())
      result.add(Replacer.getReplaceText(rc, null, f,
        text.substring(f.getStartOffset(), f.getEndOffset())));
    return result;
  }

  @Test
  public void groupsEscapesAndCase()
  {
    // $12 with two groups is group 1 and a '2'; \$ is a dollar; $3 names no group
    assertEquals("[ba a2 $0 $3, ed d2 $0 $3]",
      replace("ab-de", "(\\w)(\\w)", true, "$2$1 $12 \\$0 $3", false, false).toString());
    // without a regex, $1 and backslashes are plain text unless special characters are on
    assertEquals("[$1\\n]", replace("x", "x", false, "$1\\n", false, false).toString());
    // With special characters on, \n and \t become a newline and a tab, but $1 stays literal
    // because this is not a regex search.
    assertEquals("[$1\n\t]", replace("x", "x", false, "$1\\n\\t", true, false).toString());
    // All caps gives "NEW" and a capital first letter gives "New"; the mixed-case "oLd" gets the
    // replacement as typed.
    assertEquals("[NEW, New, new, nEw]",
      replace("OLD Old old oLd", "old", false, "nEw", false, true).toString());
  }

  @Test
  public void replaceAllButExcludedThenCurrent() throws Exception
  {
    BasicEditorPane editor = new BasicEditorPane();
    editor.setText("cat and dog\nthe cat sat\na cat, a cat");
    UndoManager undo = new UndoManager();
    editor.getDocument().addUndoableEditListener(undo);
    FindCriteria fc = new FindCriteria("(c)at");
    fc.setRegEx(true);
    ReplaceCriteria rc = new ReplaceCriteria();
    rc.setReplaceText("$1ow");
    LineMap lines = editor.getTextBuffer().getLineMap();
    rc.setExcludes(Collections.singleton(new TextRange(editor.getTextBuffer(),
      lines.getLineStartOffset(1), lines.getLineEndOffset(1))));

    ReplaceResult result = Replacer.replace(editor, fc, rc);
    assertEquals("cow and dog\nthe cat sat\na cow, a cow", editor.getText());
    List<String> replaced = new ArrayList<String>();
    for (Replacement r : result.getReplacements())
      replaced.add(r.getReplacementRange().getStartOffset() + "-"
                   + r.getReplacementRange().getEndOffset());
    assertEquals("[0-3, 26-29, 33-36]", replaced.toString());
    // All the replacements form one undo step named "Replace All".
    assertEquals("Undo Replace All", undo.getUndoPresentationName());
    undo.undo();
    assertEquals("cat and dog\nthe cat sat\na cat, a cat", editor.getText());

    // With single scope, only the first find from the caret is replaced, and the caret ends after
    // the replacement, at 3.
    rc.setScope(ReplaceCriteria.Scope.SINGLE);
    editor.setCaretPosition(0);
    FindCriteria again = new FindCriteria("(c)at");
    again.setRegEx(true);
    assertEquals(1, Replacer.replace(editor, again, rc).getReplacements().size());
    assertEquals("cow and dog\nthe cat sat\na cat, a cat", editor.getText());
    assertEquals(3, editor.getCaretPosition());
    assertEquals(ReplaceResult.State.NOT_FOUND,
      Replacer.replace(editor, new FindCriteria("zebra"), rc).getState());
  }
}
