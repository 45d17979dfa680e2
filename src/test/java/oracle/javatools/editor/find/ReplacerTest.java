package oracle.javatools.editor.find;

import java.util.ArrayList;
import java.util.List;

import oracle.javatools.editor.BasicEditorPane;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * The replacement text of finds: regex groups, escapes, special characters
 * and preserved case.
 */
public class ReplacerTest
{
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
    assertEquals("[$1\n\t]", replace("x", "x", false, "$1\\n\\t", true, false).toString());
    assertEquals("[NEW, New, new, nEw]",
      replace("OLD Old old oLd", "old", false, "nEw", false, true).toString());
  }
}
