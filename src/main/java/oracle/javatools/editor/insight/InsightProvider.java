package oracle.javatools.editor.insight;

import oracle.javatools.editor.BasicEditorPane;

/**
 * Supplies an insight with its data, computed from the editor's text at the
 * caret, and with the view that shows the data.
 */
public interface InsightProvider
{
  /**
   * Computes the data for the caret position of the editor. It is called
   * with the document read-locked.
   * @param editor the editor
   * @return the data, or null when there is nothing to offer
   */
  public InsightData getInsightData(BasicEditorPane editor);

  /**
   * Recomputes the data after the caret moved or the text changed while the
   * insight shows. It is called with the document read-locked.
   * @param editor the editor
   * @param data the data shown so far
   * @return the new data, or null (or empty data) to close the insight
   */
  public InsightData updateInsightData(BasicEditorPane editor, InsightData data);

  /**
   * @return the view that shows the data; asked once each time the insight
   *         opens
   */
  public InsightView getInsightView();
}
