package oracle.javatools.editor.insight;

/**
 * The items an insight offers at a given place in the editor.
 */
public interface InsightData
{
  /**
   * @return the items to show; an empty array or null when there are none
   */
  public Object[] getData();

  /**
   * @return how many of the items match the text typed so far
   */
  public int getMatchingDataCount();
}
