/*
 * Stand-in for outside code that can't be had here: the hover framework of the outside IDE.
 */
package oracle.ide.hover;

import java.util.HashMap;
import java.util.Map;

/**
 * The kind of a hover, such as "info". One instance per name.
 */
public final class HoverFlavor
{
    private static final Map<String, HoverFlavor> FLAVORS = new HashMap<String, HoverFlavor>();

    private final String name;

    private HoverFlavor(String name)
    {
        this.name = name;
    }

    public static synchronized HoverFlavor getFlavor(String name)
    {
        HoverFlavor flavor = FLAVORS.get(name);
        if (flavor == null)
        {
            flavor = new HoverFlavor(name);
            FLAVORS.put(name, flavor);
        }
        return flavor;
    }

    public String getName()
    {
        return name;
    }

    public String toString()
    {
        return name;
    }
}
