// Stand-in for the outside oracle.ide.hover.HoverFlavor, which can't be had here; used by
// CodeFoldingMargin and LineGutterPlugin.
package oracle.ide.hover;

import java.util.HashMap;
import java.util.Map;

/**
 * The kind of a hover, such as "info". One instance per name.
 */
public final class HoverFlavor
{
    private static final Map<String, HoverFlavor> FLAVORS = new HashMap<String, HoverFlavor>();

    private HoverFlavor()
    {
    }

    public static synchronized HoverFlavor getFlavor(String name)
    {
        HoverFlavor flavor = FLAVORS.get(name);
        if (flavor == null)
        {
            flavor = new HoverFlavor();
            FLAVORS.put(name, flavor);
        }
        return flavor;
    }
}
