package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * Commonly used icons in JT.
 */
public class CommonIcons_lv extends ListResourceBundle {

  /**
   * ListResourceBundle reads this array once, on the first lookup, and builds its key map from it.
   * A null key or value then throws NullPointerException. If a key appears twice, the later row
   * wins.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each key must equal one of the ID constants below. Values are classpath paths to images, not
   * translated text, so this table matches the other locale variants.
   */
  static final Object[][] contents = 
    {
      { "CHECKMARK_ICON", "/oracle/javatools/icons/images/checkmark.png"},
      { "ERROR_ICON", "/oracle/javatools/icons/images/error.png"},
      { "WARNING_ICON", "/oracle/javatools/icons/images/warning.png"},
      { "INFO_ICON", "/oracle/javatools/icons/images/info.png"},
      { "PROPERTY_ICON", "/oracle/javatools/icons/images/attribute.png"},
      { "XML_ICON", "/oracle/javatools/icons/images/xml.png"},
      { "MSG_FILTER_ICON", "/oracle/javatools/icons/images/msgfilter.png"},
    };

  /**
   * Icon ID for a checkmark
   */
  public static final String CHECKMARK_ICON = "CHECKMARK_ICON";

  /**
   * Icon ID for an error indicator
   */
  public static final String ERROR_ICON = "ERROR_ICON";

  /**
   * Icon ID for warning indicator
   */
  public static final String WARNING_ICON = "WARNING_ICON";

  /**
   * Icon ID for info indicator
   */
  public static final String INFO_ICON = "INFO_ICON";

  /**
   * Icon ID for a property
   */
  public static final String PROPERTY_ICON = "PROPERTY_ICON";

  /**
   * Icon ID for XML data
   */
  public static final String XML_ICON = "XML_ICON";

  /**
   * Icon ID for a message filter
   */
  public static final String MSG_FILTER_ICON = "MSG_FILTER_ICON";
}
