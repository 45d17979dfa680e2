/*
 * A Swing panel whose children are placed by SplitPanelLayout under string constraints, with two
 * draggable splitter labels, left and center, that sit between the panes. Drags and double-clicks
 * on a splitter go to the layout, followed by a relayout and a tooltip refresh. Optional slave
 * panels mirror only the left splitter: its moves and drags are repeated on each slave. After a
 * reset, the slaves are lined up to this panel's left splitter x on a later event-queue turn. A
 * main method builds a demo filled with colored labels.
 */
package oracle.javatools.compare.view;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.Border;

import oracle.javatools.resource.CompareResource;

// Manages the split panes and the splitters between them.
public final class SplitPanel extends JPanel
{
    /**
     * Left splitter, added under "leftSplitTop"; it is the only splitter whose moves are repeated
     * on slave panels.
     */
    private final JComponent/* Splitter */ _leftSplitter;

    /**
     * Center splitter, added under "centerSplitTop"; its moves and drags stay local to this panel.
     */
    private final JComponent/* Splitter */ _centerSplitter;

    // Lays out the panes and the splitters.
    private final SplitPanelLayout _layout = new SplitPanelLayout();

    // Splitter dimensions.
    public static final int SPLITTER_WIDTH = 50;

    /**
     * Preferred height of each splitter label, so each one prefers 50 by 20 pixels.
     */
    private static final int SPLITTER_HEIGHT = 20;

    /**
     * Null until setSlavePanels is called; each loop over it checks for null first.
     */
    private Collection<SplitPanel> _slavePanels;

    public SplitPanel()
    {
        setLayout(_layout); // must be set before the splitters are added

        // Create the splitters.
        _leftSplitter = createSplitter();
        _centerSplitter = createSplitter();

        // left split top
        add(_leftSplitter, "leftSplitTop");
        // center split top
        add(_centerSplitter, "centerSplitTop");

        // The flag marks the center splitter, and the handler passes it on to the layout with
        // every drag.
        registerMouseHandler(_leftSplitter, false); 
        registerMouseHandler(_centerSplitter, true);

        // Initialize the correct tooltip.
        updateSplitterToolTips();
    }

    /**
     * removeAll also drops both splitters, so they are added back under the same constraints
     * before callers add new panes.
     */
    public final void removeAllExceptSplitters()
    {
        removeAll();
        add(_leftSplitter, "leftSplitTop");
        add(_centerSplitter, "centerSplitTop");
    }

    private JComponent createSplitter()
    {
        // Each splitter is a JLabel showing an icon loaded from the classpath through
        // CompareResource's class.
        JComponent splitter = new JLabel(new ImageIcon(CompareResource.class.getResource("/oracle/javatools/icons/images/splitter.gif")));
        splitter.setPreferredSize(new Dimension(SPLITTER_WIDTH, SPLITTER_HEIGHT));
        splitter.setCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));
        // The one-pixel lines on the left and right edges only, drawn in the look and feel's
        // controlShadow color, frame the splitter.
        Border splitterBorder = BorderFactory.createMatteBorder(0, 1, 0, 1, UIManager.getColor("controlShadow"));
        splitter.setBorder(splitterBorder);
        return splitter;
    }


    @SuppressWarnings("unused")
    private ImageIcon getIcon(String name)
    {
        return new ImageIcon(CompareResource.class.getResource(name));
    }

    private static ResourceBundle getBundle()
    {
        return CompareResource.getBundle();
    }

    private void registerMouseHandler(Component splitter, boolean isCenter)
    {
        // One handler object is registered as both mouse and motion listener, so clicks and drags
        // on a splitter reach the same instance.
        SplitterMouseHandler handler = new SplitterMouseHandler(splitter, isCenter);
        splitter.addMouseListener(handler);
        splitter.addMouseMotionListener(handler);
    }

    // Shows on both splitters whether the panes are split evenly or off center.
    private void updateSplitterToolTips()
    {
        String tooltip = null;
        // Both splitters share one text, picked from whether the layout currently reports an even
        // split.
        if (_layout.isEven())
        {
            tooltip = getBundle().getString("WEDGE_SPLITTER_CENTERED_TOOLTIP");
        }
        else
        {
            tooltip = getBundle().getString("WEDGE_SPLITTER_OFFCENTER_TOOLTIP");
        }
        _leftSplitter.setToolTipText(tooltip);
        _centerSplitter.setToolTipText(tooltip);
    }

    public void setThreePaneMode(boolean threePaneMode)
    {
        _layout.setThreePaneMode(threePaneMode);
    }

    public boolean isThreePaneMode()
    {
        return _layout.isThreePaneMode();
    }

    public void moveSplitter(Component splitter, int location,
                             boolean center)
    {
        moveSplitter(splitter, location, center, null);
    }

    public void moveSplitter(Component splitter,
                             int location,
                             boolean center,
                             Component parent)
    {
        _moveSplitter(splitter, location, center, parent);
        // Slaves are driven through _moveSplitter, not moveSplitter, so a slave does not pass the
        // move on to its own slaves.
        if (_slavePanels != null && splitter==_leftSplitter)
        {
            for (SplitPanel slave : _slavePanels)
            {
                slave._moveSplitter(_leftSplitter, location, center, parent);
            }
        }
    }
        
    /**
     * Common step for a programmatic move: update the layout, queue a relayout, then refresh
     * tooltips, since the move can change whether the split is even.
     */
    private void _moveSplitter(Component splitter,
                             int location,
                             boolean center,
                             Component parent)
    {
        _layout.moveSplitter(splitter, location, center, parent);
        revalidate();
        updateSplitterToolTips();
    }

    public final void setSlavePanels(Collection<SplitPanel> slavePanels)
    {
        // Copies the given collection, so later changes by the caller do not affect it; a null
        // argument throws NullPointerException from the ArrayList constructor.
        _slavePanels = new ArrayList<SplitPanel>(slavePanels);
    }

    public final Collection<SplitPanel> getSlavePanels()
    {
        // Read-only view, or null if no slaves were ever set.
        return _slavePanels != null ? Collections.unmodifiableCollection(_slavePanels) : null;
    }
    
    private final void _mouseDragged(Component splitter, Point splitCenter, boolean center)
    {
        // Passes the raw event point on; the layout works out the new splitter position from it.
        _layout.moveSplitter(splitter, splitCenter, center);
        revalidate();
        updateSplitterToolTips();
    }
    
    private final void moveSplitterToExactX(Component splitter, int x, boolean center)
    {
        // Places the splitter at an absolute x, unlike the point-based drag path.
        _layout.moveSplitterToExactX(splitter, x, center);
        revalidate();
        updateSplitterToolTips();        
    }

    private final void resetSplitters()
    {
        // validate lays the panel out at once, whereas revalidate only queues a relayout.
        _layout.resetSplitters();
        invalidate();
        validate();
        updateSplitterToolTips();
        // see if there's a slave and let's peg it when resetting
        correctSlaveSplitters();
    }
    
   public final void correctSlaveSplitters()
   {
       // Deferred to a later event-queue turn, so that pending layout work finishes before the
       // slaves read the left splitter's x.
       EventQueue.invokeLater(new Runnable()
       {
           @Override
           public final void run()
           {
               _correctSlaveSplitters();
           }
       });
   }

    private final void _correctSlaveSplitters()
    {
        // line the slaves' left splitters up with this one
        if (_slavePanels != null && _leftSplitter != null)
        {
            for (SplitPanel slave : _slavePanels)
            {
                // Each slave gets this panel's left splitter x as an exact pixel position, with
                // the center flag false.
                slave.moveSplitterToExactX(_leftSplitter, _leftSplitter.getLocation().x, false);
            }
        }
    }

    private class SplitterMouseHandler extends MouseAdapter
        implements MouseMotionListener
    {
        private final Component _splitter;
        private final boolean _isCenter;
        
        public SplitterMouseHandler(Component splitterComponent, boolean center)
        {
            _splitter = splitterComponent;
            _isCenter = center;
        }

        @Override
        public void mouseClicked(MouseEvent me)
        {
            // Only a double-click with the first button resets, and it resets both splitters
            // whichever one was clicked.
            if (me.getClickCount() == 2 && me.getButton() ==  MouseEvent.BUTTON1)
            {
                resetSplitters();
            }
        }
        
        @Override
        public void mouseDragged(MouseEvent e)
        {
            _mouseDragged(_splitter, e.getPoint(), _isCenter);
            // keep the slaves' left splitters lined up
            if (_slavePanels != null && !_isCenter)
            {
                for (SplitPanel slave : _slavePanels)
                {
                    // Each slave gets the same event point together with this panel's left
                    // splitter, so the slaves follow the drag.
                    slave._mouseDragged(_leftSplitter, e.getPoint(), _isCenter);
                }
            }
        }
        
        @Override
        public void mouseMoved(MouseEvent me)
        {
            // Nothing to do.
        }
        
    }
    
    public static void main(String[] args)
    {
        // Demo: fills each constraint region with a colored label named after it and shows the
        // panel in two-pane mode.
        final SplitPanel p = new SplitPanel();

        addLabel(p, "leftOverview", Color.MAGENTA);
        addLabel(p, "leftGutter", Color.RED);
        addLabel(p, "leftTitle", Color.GREEN);
        addLabel(p, "leftEditor", Color.BLUE);
        addLabel(p, "leftSplit", Color.MAGENTA);
        addLabel(p, "centerTitle", Color.YELLOW);
        addLabel(p, "centerEditor", Color.GRAY);
        addLabel(p, "centerSplit", Color.PINK);
        addLabel(p, "rightTitle", Color.RED);
        addLabel(p, "rightEditor", Color.GREEN);
        addLabel(p, "rightGutter", Color.BLUE);
        addLabel(p, "rightScrollbar", Color.CYAN);
        addLabel(p, "rightOverview", Color.MAGENTA);
        p.setThreePaneMode(false);
        JFrame f = new JFrame();
        f.setContentPane(p);
        f.pack();
        
        f.setVisible(true);
    }
    
    private static void addLabel(Container c, String constraint, Color color)
    {
        JLabel l = new JLabel();
        l.setOpaque(true);
        l.setBackground(color);
        l.setText(constraint);
        // The constraint string also serves as the label text, so each region shows its own name.
        c.add(l, constraint);
    }
    
}
