// Stand-in for the outside oracle.ide.hover.HoverProperties, which can't be had here; used by
// LineGutterPlugin.
package oracle.ide.hover;

/**
 * A hover that takes properties from whoever shows it.
 */
public interface HoverProperties
{
    /**
     * The properties a hover takes.
     */
    public enum Property
    {
        /** The rectangle, in the source component, that the hover is about (a Rectangle). */
        RECTANGLE
    }

    /**
     * Sets a property of the hover.
     *
     * @param property the property
     * @param value its value
     */
    public void setProperty(Property property, Object value);
}
