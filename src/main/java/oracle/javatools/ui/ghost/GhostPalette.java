package oracle.javatools.ui.ghost;

import java.awt.AlphaComposite;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

/**
 * A small palette that floats over a window, above the component that owns it: a title, an
 * optional close button, and the components added to it (laid out with a BorderLayout). It is
 * painted half see-through, so the text under it still shows.
 * <p>
 * The palette lives in the layered pane of the owning component's window. Set its location (in
 * the coordinates of that window) before calling {@link #show(boolean, boolean)}; it hides with
 * {@link #hidePanel()}, the close button, or, when asked to, as soon as the focus goes to a
 * component that is neither in the palette nor the owning component. Hiding takes it out of the
 * window, which tells its ancestor listeners ({@code ancestorRemoved}).
 * <p>
 * Clicking a button of the palette leaves the focus where it was, and a button's mnemonic works
 * from anywhere in the window.
 */
public class GhostPalette extends JComponent {
    private static final int ARC = 10;
    private static final int PAD = 4;

    private final JLabel titleLabel = new JLabel();
    private final JButton closeButton = new JButton("\u00d7");
    private final JPanel header = new JPanel(new BorderLayout(PAD, 0));
    private final JPanel content = new JPanel(new BorderLayout());
    private final boolean built;

    private UIConstants.Look look = UIConstants.Look.LIGHT;
    private Component owningComponent;
    private boolean hideOnLoseFocus;
    private boolean temporaryHideAllowed;
    private boolean temporarilyHidden;
    private boolean showing;

    private final PropertyChangeListener focusWatcher = new PropertyChangeListener() {
        public void propertyChange(PropertyChangeEvent e) {
            Component c = (Component) e.getNewValue();
            // a null owner is only a passing state (the window lost the focus)
            if (c != null && !SwingUtilities.isDescendingFrom(c, GhostPalette.this) &&
                (owningComponent == null || !SwingUtilities.isDescendingFrom(c, owningComponent))) {
                hidePanel();
            }
        }
    };

    private final KeyEventDispatcher controlWatcher = new KeyEventDispatcher() {
        public boolean dispatchKeyEvent(KeyEvent e) {
            if (e.getKeyCode() == KeyEvent.VK_CONTROL) {
                boolean pressed = e.getID() == KeyEvent.KEY_PRESSED;
                if (pressed != temporarilyHidden) {
                    temporarilyHidden = pressed;
                    repaint();
                }
            }
            return false;
        }
    };

    public GhostPalette() {
        setLayout(new BorderLayout());
        setOpaque(false);
        // Tab moves through the palette's own components first
        setFocusTraversalPolicyProvider(true);
        setBorder(BorderFactory.createEmptyBorder(PAD, PAD + 2, PAD + 2, PAD + 2));
        titleLabel.setFont(titleLabel.getFont().deriveFont(java.awt.Font.BOLD));
        closeButton.setFocusable(false);
        closeButton.setBorderPainted(false);
        closeButton.setContentAreaFilled(false);
        closeButton.setMargin(new Insets(0, 2, 0, 2));
        closeButton.setVisible(false);
        closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                hidePanel();
            }
        });
        header.setOpaque(false);
        header.add(titleLabel, BorderLayout.CENTER);
        header.add(closeButton, BorderLayout.EAST);
        content.setOpaque(false);
        add(header, BorderLayout.NORTH);
        add(content, BorderLayout.CENTER);
        built = true;
    }

    /**
     * Components added to the palette go into its content area, below the title.
     */
    @Override
    protected void addImpl(Component comp, Object constraints, int index) {
        if (built) {
            content.add(comp, constraints, index);
        } else {
            super.addImpl(comp, constraints, index);
        }
    }

    public void setTitle(String title) {
        titleLabel.setText(title);
    }

    /**
     * Shows or hides the button that closes the palette.
     */
    public void setCloseVisible(boolean visible) {
        closeButton.setVisible(visible);
    }

    /**
     * Whether the user may resize the palette. The palette has no resize grip, so this changes
     * nothing.
     */
    public void setResizable(boolean resizable) {
    }

    /**
     * Sets the colour scheme; it applies to the palette's components, except those marked with
     * {@link UIConstants#VETO_HIERARCHY_CONVERSION}, when the palette is packed or shown.
     */
    public void setLook(UIConstants.Look look) {
        this.look = look;
        repaint();
    }

    /**
     * Sets the component the palette belongs to: it shows in that component's window, and the
     * focus may stay in that component without the palette hiding.
     */
    public void setOwningComponent(Component owningComponent) {
        this.owningComponent = owningComponent;
    }

    /**
     * Lets the user hide the palette for a moment to see the text under it: while the Control key
     * is held down, the palette is painted almost fully see-through.
     */
    public void allowTemporaryHide() {
        this.temporaryHideAllowed = true;
    }

    /**
     * Whether the palette hides when the focus goes to a component that is neither in the palette
     * nor the owning component.
     */
    public void setHideOnLoseFocus(boolean hideOnLoseFocus) {
        this.hideOnLoseFocus = hideOnLoseFocus;
    }

    /**
     * Sizes the palette to its preferred size, after applying its look to its components.
     */
    public void pack() {
        convertHierarchy(content);
        setSize(getPreferredSize());
        validate();
    }

    /**
     * Shows the palette in the window of the owning component, at its location.
     *
     * @param focus whether the first focusable component of the palette gets the focus
     * @param center whether the palette is centered over the owning component rather than put
     *        at its location
     */
    public void show(boolean focus, boolean center) {
        if (showing || owningComponent == null) {
            return;
        }
        JRootPane rootPane = SwingUtilities.getRootPane(owningComponent);
        if (rootPane == null) {
            return;
        }
        JLayeredPane layeredPane = rootPane.getLayeredPane();
        pack();
        Point p;
        if (center) {
            Rectangle r = SwingUtilities.convertRectangle(owningComponent.getParent(),
                                                          owningComponent.getBounds(), layeredPane);
            p = new Point(r.x + (r.width - getWidth()) / 2, r.y + (r.height - getHeight()) / 2);
        } else {
            Window window = SwingUtilities.getWindowAncestor(owningComponent);
            p = SwingUtilities.convertPoint(window, getLocation(), layeredPane);
        }
        // keep the palette inside the window
        p.x = Math.max(0, Math.min(p.x, layeredPane.getWidth() - getWidth()));
        p.y = Math.max(0, Math.min(p.y, layeredPane.getHeight() - getHeight()));
        setLocation(p);
        layeredPane.add(this, JLayeredPane.POPUP_LAYER);
        layeredPane.moveToFront(this);
        showing = true;
        validate();
        repaint();

        KeyboardFocusManager kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        if (hideOnLoseFocus) {
            kfm.addPropertyChangeListener("permanentFocusOwner", focusWatcher);
        }
        if (temporaryHideAllowed) {
            kfm.addKeyEventDispatcher(controlWatcher);
        }
        if (focus) {
            Component first = getFocusTraversalPolicy().getFirstComponent(this);
            if (first != null) {
                first.requestFocusInWindow();
            }
        }
    }

    /**
     * Hides the palette, taking it out of its window.
     */
    public void hidePanel() {
        if (!showing) {
            return;
        }
        showing = false;
        temporarilyHidden = false;
        KeyboardFocusManager kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        kfm.removePropertyChangeListener("permanentFocusOwner", focusWatcher);
        kfm.removeKeyEventDispatcher(controlWatcher);
        Container parent = getParent();
        if (parent != null) {
            Rectangle bounds = getBounds();
            parent.remove(this);
            parent.repaint(bounds.x, bounds.y, bounds.width, bounds.height);
        }
    }

    /**
     * @return the part of the palette that its background is painted in; subclasses reserve room
     *         around it
     */
    protected Rectangle getBodyBounds() {
        return new Rectangle(0, 0, getWidth(), getHeight());
    }

    /**
     * @return the background colour of the palette's look, half see-through
     */
    protected Color getBodyColor() {
        return look == UIConstants.Look.DARK ? new Color(48, 48, 48, 225)
                                             : new Color(255, 255, 225, 235);
    }

    @Override
    public void paint(Graphics g) {
        if (temporarilyHidden) {
            Graphics2D g2 = (Graphics2D) g.create();
            g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.15f));
            super.paint(g2);
            g2.dispose();
        } else {
            super.paint(g);
        }
    }

    @Override
    protected void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        Rectangle body = getBodyBounds();
        g2.setColor(getBodyColor());
        g2.fillRoundRect(body.x, body.y, body.width - 1, body.height - 1, ARC, ARC);
        g2.setColor(look == UIConstants.Look.DARK ? Color.black : Color.gray);
        g2.drawRoundRect(body.x, body.y, body.width - 1, body.height - 1, ARC, ARC);
        g2.dispose();
    }

    private Color getTextColor() {
        return look == UIConstants.Look.DARK ? new Color(240, 240, 240) : Color.black;
    }

    /**
     * Applies the look to the title and to each component of the content area, and keeps buttons
     * from taking the focus when clicked.
     */
    private void convertHierarchy(Container container) {
        titleLabel.setForeground(getTextColor());
        closeButton.setForeground(getTextColor());
        convert(container, true);
    }

    private void convert(Component c, boolean recolour) {
        if (c instanceof JComponent &&
            Boolean.TRUE.equals(((JComponent) c).getClientProperty(UIConstants.VETO_HIERARCHY_CONVERSION))) {
            recolour = false;
        }
        if (recolour) {
            c.setForeground(getTextColor());
            if (c instanceof JComponent && !(c instanceof AbstractButton)) {
                ((JComponent) c).setOpaque(false);
            }
        }
        if (c instanceof AbstractButton) {
            ((AbstractButton) c).setRequestFocusEnabled(false);
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                convert(child, recolour);
            }
        }
    }
}
