package oracle.javatools.editor.find;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import javax.swing.text.BadLocationException;

import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.EditDescriptor;
import oracle.javatools.editor.TextRange;

/**
 * Replaces finds in an editor, works out the text that replaces a find, and
 * names the replace edits for undo.
 */
public final class Replacer
{
  /**
   * The undo descriptor of replacing one occurrence.
   */
  static final EditDescriptor replaceDescriptor =
    new EditDescriptor(FindBundle.get(FindBundle.FD_UNDO_REPLACE));

  /**
   * The undo descriptor of replacing all occurrences at once.
   */
  static final EditDescriptor replaceAllDescriptor =
    new EditDescriptor(FindBundle.get(FindBundle.FD_UNDO_REPLACE_ALL));

  private Replacer()
  {
  }

  /**
   * Replaces what the find criteria find, as the replace criteria say.
   * A prompted replace hands on to {@link PromptedReplacer}. A global
   * replace replaces every find outside the excludes, a single one the
   * current find; each is one undoable edit.
   *
   * @param editor the editor to replace in
   * @param findCriteria the find criteria
   * @param replaceCriteria the replace criteria
   * @return the result: done with the replacements, or not found
   */
  public static ReplaceResult replace(BasicEditorPane editor,
                                      FindCriteria findCriteria,
                                      ReplaceCriteria replaceCriteria)
  {
    if (replaceCriteria.getScope() == ReplaceCriteria.Scope.PROMPTED)
      return new PromptedReplacer(editor, findCriteria, replaceCriteria).start();

    FindResult findResult = Finder.find(editor, findCriteria);
    boolean global = replaceCriteria.getScope() == ReplaceCriteria.Scope.GLOBAL;

    if (findResult == null || (!global && findResult.getFind() == null))
      return new ReplaceResult(ReplaceResult.State.NOT_FOUND);

    List<Replacement> replacements = new ArrayList<Replacement>();
    editor.beginEdit(global ? replaceAllDescriptor : replaceDescriptor);

    try
    {
      if (global)
      {
        for (Find find : findResult.getFinds())
        {
          if (!isExcluded(find, replaceCriteria.getExcludes()))
            replacements.add(replace(editor, replaceCriteria, find, false));
        }

        Finder.clearHighlights(editor);
      }
      else
      {
        boolean advance = replaceCriteria.isAdvanceAfterReplace();
        Replacement replacement =
          replace(editor, replaceCriteria, findResult.getFind(), !advance);
        replacements.add(replacement);

        if (advance)
          editor.setCaretPosition(replacement.getReplacementRange().getEndOffset());
      }
    }
    catch (BadLocationException e)
    {
      return new ReplaceResult(ReplaceResult.State.ERROR);
    }
    finally
    {
      editor.endEdit();
    }

    return new ReplaceResult(findResult, replacements);
  }

  /**
   * Replaces one find, within an edit begun by the caller.
   *
   * @param editor the editor
   * @param criteria the replace criteria
   * @param find the find to replace
   * @param select whether to select the replacement
   * @return the replacement, its range over the new text
   */
  static Replacement replace(BasicEditorPane editor, ReplaceCriteria criteria,
                             Find find, boolean select)
    throws BadLocationException
  {
    int start = find.getStartOffset();
    int length = find.getEndOffset() - start;
    String foundText = editor.getText(start, length);
    String replaceText = getReplaceText(criteria, null, find, foundText);

    editor.remove(start, length);
    editor.insertString(start, replaceText, null);

    if (select)
      editor.select(start, start + replaceText.length());

    return new Replacement(Replacement.ReplaceType.REPLACE, find, foundText,
      replaceText, new TextRange(editor.getTextBuffer(), start,
                                 start + replaceText.length()));
  }

  /**
   * Whether a find lies in one of the excludes; an empty find counts where
   * it starts.
   */
  private static boolean isExcluded(Find find, Collection<TextRange> excludes)
  {
    for (TextRange exclude : excludes)
    {
      if (find.getStartOffset() < exclude.getEndOffset() &&
          (find.getEndOffset() > exclude.getStartOffset() ||
           find.getStartOffset() >= exclude.getStartOffset()))
        return true;
    }

    return false;
  }

  /**
   * Returns the text that replaces a find.<p>
   *
   * A find of a regular expression search holds its groups; then
   * <code>$n</code> in the replace text stands for the text of group n
   * (<code>$0</code> for the whole match, a group that did not take part
   * gives nothing), and a backslash takes the next character as it is
   * (<code>\$</code>, <code>\\</code>). With substitute special on,
   * <code>\n</code> and <code>\t</code> stand for a newline and a tab, in any
   * search. With preserve case on, a replacement of an all upper case, all
   * lower case or capitalized found text takes the same case.
   *
   * @param criteria the replace criteria
   * @param locale the locale for case changes; null for the default one
   * @param find the find to replace
   * @param foundText the text of the find
   * @return the replacement text
   */
  static String getReplaceText(ReplaceCriteria criteria, Locale locale,
                               Find find, String foundText)
  {
    String text = criteria.getReplaceText();
    int groupCount = find.getGroupCount();
    boolean special = criteria.isSubstituteReplace();

    if (groupCount > 0 || special)
    {
      StringBuilder sb = new StringBuilder(text.length());

      for (int i = 0; i < text.length(); i++)
      {
        char c = text.charAt(i);

        if (c == '\\' && i + 1 < text.length())
        {
          char next = text.charAt(++i);

          if (special && next == 'n')
            sb.append('\n');
          else if (special && next == 't')
            sb.append('\t');
          else
            sb.append(next);
        }
        else if (c == '$' && groupCount > 0 && i + 1 < text.length() &&
                 Character.isDigit(text.charAt(i + 1)) &&
                 Character.digit(text.charAt(i + 1), 10) < groupCount)
        {
          // the longest group number that names a group
          int group = Character.digit(text.charAt(++i), 10);

          while (i + 1 < text.length() && Character.isDigit(text.charAt(i + 1)))
          {
            int longer = group * 10 + Character.digit(text.charAt(i + 1), 10);

            if (longer >= groupCount)
              break;

            group = longer;
            i++;
          }

          String groupText = find.getGroup(group);

          if (groupText != null)
            sb.append(groupText);
        }
        else
        {
          sb.append(c);
        }
      }

      text = sb.toString();
    }

    if (criteria.isPreserveCase())
      text = matchCase(text, foundText, (locale == null) ? Locale.getDefault() : locale);

    return text;
  }

  /**
   * Gives the text the case of the found text, when that is all upper case,
   * all lower case or capitalized.
   */
  private static String matchCase(String text, String foundText, Locale locale)
  {
    boolean hasUpper = false;
    boolean hasLower = false;
    boolean restLower = true;

    for (int i = 0; i < foundText.length(); i++)
    {
      char c = foundText.charAt(i);

      if (Character.isUpperCase(c))
      {
        hasUpper = true;

        if (i > 0)
          restLower = false;
      }
      else if (Character.isLowerCase(c))
      {
        hasLower = true;
      }
    }

    if (hasUpper && !hasLower)
      return text.toUpperCase(locale);

    if (hasLower && !hasUpper)
      return text.toLowerCase(locale);

    if (hasUpper && restLower && foundText.length() > 0 &&
        Character.isUpperCase(foundText.charAt(0)) && text.length() > 0)
    {
      return text.substring(0, 1).toUpperCase(locale) +
        text.substring(1).toLowerCase(locale);
    }

    return text;
  }
}
