package oracle.javatools.editor.insight;

import oracle.javatools.editor.plugins.EditorPlugin;

/**
 * An insight is an editor plugin that pops up help next to the caret: a list
 * of completions for the text being typed, or a tooltip. Install it with
 * BasicEditorPane.installPlugin().
 */
public interface Insight extends EditorPlugin
{
  /**
   * Shows the insight at the caret, if there is anything to show there.
   */
  public void showInsight();

  /**
   * Hides the insight if it is showing.
   */
  public void hideInsight();

  /**
   * @return true if the insight popup is showing
   */
  public boolean isInsightVisible();
}
