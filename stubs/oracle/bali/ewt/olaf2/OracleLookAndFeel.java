/*
 * Stand-in for outside code that can't be had here: the look and feel of the outside toolkit.
 * This one is the Metal look and feel under another name.
 */
package oracle.bali.ewt.olaf2;

import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * Stand-in look and feel.
 */
public class OracleLookAndFeel extends MetalLookAndFeel
{
    public String getName()
    {
        return "Oracle";
    }

    public String getID()
    {
        return "Oracle";
    }

    public String getDescription()
    {
        return "Stand-in look and feel";
    }
}
