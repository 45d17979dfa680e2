/*
 * Runs one prompted replace session over the occurrences that Finder reports for the editor. The
 * constructor orders the occurrences to start at the current one, and when wrap is on it appends
 * the earlier ones at the end. start then opens a ReplacePrompt for the first occurrence. Each
 * prompt answers through actionPerformed, which replaces, skips, replaces the rest or ends, and
 * then opens the next prompt, so events drive the session instead of a loop. The replaced and
 * skipped counters persist across prompts and feed both the prompt text and the closing status
 * message.
 */
package oracle.javatools.editor.find;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import javax.swing.text.BadLocationException;

import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.FeedbackManager;

/**
 * Replace commands are delegated here to replace in a prompted fashion
 * 
 * An instance of PromptedReplacer is created for each prompted session.
 */
public final class PromptedReplacer implements ActionListener
{
  private final BasicEditorPane editor;
  private final FindCriteria findCriteria;
  private final ReplaceCriteria replaceCriteria;
  /**
   * Occurrences in prompting order, fixed after construction; its size is the total shown in each
   * prompt.
   */
  private final List<Find> finds;
  private Find find;

  /**
   * Added to a find's offsets when its prompt selects it; it is reset to zero whenever the next
   * occurrence lies before the current one.
   */
  private int offsetAdjustment = 0;
  private int skipped = 0;
  private int replaced = 0;
  private int total = 0;

  public PromptedReplacer(BasicEditorPane editor, FindCriteria findCriteria,
    ReplaceCriteria replaceCriteria )
  {
    this.editor = editor;
    this.replaceCriteria = replaceCriteria;
    this.findCriteria = findCriteria;

    FindResult findResult = Finder.find(editor, findCriteria);
    List<Find> allFinds = (findResult==null)?null:findResult.getFinds();
    this.find = (findResult==null)?null:findResult.getFind();

    if (allFinds != null)
    {
      finds = new ArrayList<Find>(allFinds.size());

      // With no current occurrence and wrap on, the session covers every occurrence from the
      // first; otherwise finds stays empty and find stays null, so start reports not found.
      if (find == null)
      {
        if (findCriteria.isWrap() && allFinds.size() > 0)
        {
          finds.addAll(allFinds);
          find = finds.get(0);
        }
      }
      else
      {
        // Rotates the list to begin at the current occurrence; for example, all finds [a,b,c,d]
        // with current c give [c,d], or [c,d,a,b] with wrap.
        int index = allFinds.indexOf(find);

        for (int i = index; i < allFinds.size(); i++)
          finds.add(allFinds.get(i));

        if (findCriteria.isWrap())
        {
          for (int i = 0; i < index; i++)
            finds.add(allFinds.get(i));
        }
      }
    }
    else
    {
      finds = Collections.emptyList();
    }
  }

  /**
   * Returns PROMPTED as soon as the first prompt opens; the outcome of the session is later
   * reported through editor feedback, not through this result.
   */
  public ReplaceResult start()
  {
    if (find != null)
    {
      this.total = finds.size();
      prompt(this.find);
      return new ReplaceResult(ReplaceResult.State.PROMPTED);
    }
    else
    {
      Toolkit.getDefaultToolkit().beep();
      return new ReplaceResult(ReplaceResult.State.NOT_FOUND);
    }
  }

  /**
   * Each occurrence gets a fresh ReplacePrompt, and this object listens to it until its one answer
   * arrives.
   */
  private void prompt(Find currentFind)
  {
    ReplacePrompt prompt =
      new ReplacePrompt(this.editor, currentFind, offsetAdjustment);
    prompt.addActionListener(this);
    prompt.setFeedback(FindBundle.format("FEEDBACK_REPLACE_PROMPT", total,
      replaced, skipped));
  }

  @Override
  public void actionPerformed(ActionEvent e)
  {
    // Removing the listener first means each prompt is answered only once.
    ReplacePrompt prompt = (ReplacePrompt)e.getSource();
    prompt.removeActionListener(this);

    // The answered occurrence comes from the prompt itself; the commands below are compared by
    // identity, which works because ReplacePrompt forwards the same constant strings it assigned.
    Find find = prompt.getFind();
    boolean replaceDone = false;

    // Answered Yes ..
    if (e.getActionCommand() == ReplacePrompt.CHOICE_YES)
    {
      // If the editor cannot be made editable, the session ends with a beep and no further prompt.
      if (!this.editor.makeEditable())
      {
        Toolkit.getDefaultToolkit().beep();
        Finder.clearHighlights(this.editor);
        return;
      }

      boolean replaceOK = false;
      // beginEdit is paired with endEdit in a finally block, so the edit bracket is closed even if
      // the replace throws.
      this.editor.beginEdit(Replacer.replaceDescriptor);

      try
      {
        replaceOK = replaceOccurence(this.editor, this.replaceCriteria, find,
          true) == ReplaceResult.State.DONE;
      }
      finally
      {
        this.editor.endEdit();
      }

      // A failed replace ends the session at this occurrence without prompting for the rest.
      if (!replaceOK)
      {
        Finder.clearHighlights(this.editor);
        return;
      }

      replaceDone = true;
      replaced++;

    }
    // else Replace all...
    else if (e.getActionCommand() == ReplacePrompt.CHOICE_ALL)
    {
      if (!this.editor.makeEditable())
      {
        Toolkit.getDefaultToolkit().beep();
        Finder.clearHighlights(this.editor);
        return;
      }

      this.editor.beginEdit(Replacer.replaceAllDescriptor);

      try
      {
        // Replace All runs from the answered occurrence to the end of the prompting order,
        // including wrapped occurrences, under one edit, and stops at the first occurrence that
        // fails.
        int index = finds.indexOf(find);
        ListIterator<Find> li = finds.listIterator(index);

        while (li.hasNext())
        {
          Find next = li.next();

          if (next.getStartOffset() < find.getStartOffset())
            this.offsetAdjustment = 0;

          ReplaceResult.State state =
            replaceOccurence(this.editor, this.replaceCriteria, next, false);

          if (state != ReplaceResult.State.DONE) 
          {
            break;
          }

          replaced++;
          // Tracks the last occurrence replaced, so the wrap check above compares against it.
          find = next;
        }
      }
      finally
      {
        this.editor.endEdit();
      }

      FeedbackManager feedbackManager = editor.getFeedbackManager();

      if (feedbackManager != null)
      {
        feedbackManager.showFeedback(editor,
          FindBundle.format("FEEDBACK_REPLACE_STATUS", replaced), 10000);
      }

      // Replace All always ends the session, whether or not every occurrence was replaced.
      Finder.clearHighlights(this.editor);
      return;
    }
    // else No ..
    else if (e.getActionCommand() == ReplacePrompt.CHOICE_NO)
    {
      replaceDone = false;
      this.skipped++;
    }
    else
    {
      // Any other command, which ReplacePrompt sends as cancel, ends the session; highlights are
      // cleared only when the criteria asked for them.
      if (this.findCriteria.isHighlight())
        Finder.clearHighlights(this.editor);

      return;
    }

    // The finds follow the text as it is edited, so a replacement in the
    // current occurence leaves the later finds where their text now is...
    int index = finds.indexOf(find);

    // If another occurrence follows, prompt for it; after the last one, show the replaced count
    // and clear the highlights.
    if (finds.size() > index + 1)
    {
      // Prompt for next option ...
      Find next = finds.get(index + 1);

      if (next.getStartOffset() < find.getStartOffset())
        this.offsetAdjustment = 0;

      prompt(next);
    }
    else
    {
      FeedbackManager feedbackManager = editor.getFeedbackManager();

      if (feedbackManager != null)
      {
        feedbackManager.showFeedback(editor,
          FindBundle.format("FEEDBACK_REPLACE_STATUS", replaced), 10000);
      }

      Finder.clearHighlights(this.editor);
    }
  }

  /**
   * Performs the replace and disposes the returned object at once; a BadLocationException, for
   * example when the document is out of sync with the find, maps to ERROR.
   */
  private ReplaceResult.State replaceOccurence(BasicEditorPane editor, 
    ReplaceCriteria criteria, Find find, boolean select)
  {
    try
    {
      Replacer.replace(editor, criteria, find, select).dispose();
      return ReplaceResult.State.DONE;
    }
    catch (BadLocationException e)
    {
      return ReplaceResult.State.ERROR;
    }
  }

}
