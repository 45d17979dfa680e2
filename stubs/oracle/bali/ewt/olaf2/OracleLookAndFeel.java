// Stand-in for the outside oracle.bali.ewt.olaf2.OracleLookAndFeel, which can't be had here; used
// by Finder.
package oracle.bali.ewt.olaf2;

import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * The Metal look and feel.
 */
public class OracleLookAndFeel extends MetalLookAndFeel
{
}
