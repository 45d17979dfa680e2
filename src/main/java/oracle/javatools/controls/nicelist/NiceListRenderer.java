/*
 * A Swing list cell renderer that draws each item as a panel holding a check box or radio button,
 * a bold title, an indicator icon, an optional image, one or two description lines and up to two
 * hyperlinks. Subclasses supply the content through the abstract and overridable hooks, which
 * getListCellRendererComponent calls on every render to refill the one shared set of child
 * components. The grid layout is built lazily on the first render on the event dispatch thread,
 * and is rebuilt after the toggle type changes. The hit-test methods re-render a row with the same
 * instance to find whether a mouse point falls on the toggle or a link. The accessible context
 * reads whichever value was rendered last.
 */
package oracle.javatools.controls.nicelist;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.SystemColor;
import java.util.function.Supplier;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleState;
import javax.accessibility.AccessibleStateSet;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JToggleButton;
import javax.swing.JViewport;
import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

import oracle.bali.ewt.graphics.ColorUtils;
import oracle.bali.ewt.imageCanvas.ImageCanvas;
import oracle.javatools.controls.HyperlinkButton;
import oracle.javatools.parser.java.v2.JavaParser;
import oracle.javatools.resource.ControlsBundle;
import oracle.javatools.ui.Colors;
import oracle.javatools.ui.RichHintLabel;
import oracle.javatools.ui.themes.LinearGradientPainter;
import oracle.javatools.ui.themes.Painter;
import oracle.javatools.ui.themes.Themes;
import oracle.javatools.util.ModelUtil;

/**
 * One instance is reused for every row, so its children hold the state of the last rendered row
 * and every per-row property must be set again on each call to getListCellRendererComponent.
 */
public abstract class NiceListRenderer<T> extends JPanel implements ListCellRenderer
{
   private Color _gradientLightColor;
   private Color _gradientDarkColor;
    /**
     * Null means the selected foreground is chosen on the first selected render, from the theme or
     * the look and feel.
     */
    private Color _selectedForegroundColor = null;
    private Color _unselectedForegroundColor = Color.BLACK;
    /**
     * This initializer runs while the gradient fields are still null, so createSelectionPainter
     * fills them from the theme or UIManager.
     */
    private Painter _selectedPainter = createSelectionPainter();
    /**
     * Not final because setRadioButtonStyle swaps in a different toggle type.
     */
    private JToggleButton _checkBox = new JCheckBox();
    private final JLabel _titleLabel = new JLabel();
    private JEditorPane _descriptionLabel;
    private JEditorPane _descriptionLabel2;
    /**
     * True on JDK 9 and later: the description panes are then plain JEditorPanes, so their
     * foreground is set directly and no paragraph class or stylesheet is used.
     */
    private boolean _useNonHTMLDescriptionLabels;
    private final JPanel _indicatorsPanel = new JPanel();
    private final JLabel _indicatorLabel = new JLabel();
    private final ImageCanvas _imageLabel = new MinImageCanvas();
    private final HyperlinkButton _hyperlink = new HyperlinkButton();
    private final HyperlinkButton _secondaryHyperlink = new HyperlinkButton();
    private boolean _selected;
    /**
     * Recorded on every render call, even off the event thread; the accessible context reads it
     * and passes it to the hooks, so before the first render they receive null.
     */
    private T _currentValueT;
    /**
     * Sentinel returned by the default getBackgroundColor; when a row gets it, alternating banding
     * colors are used instead.
     */
    private static final Color BACKGROUND_COLOR = new Color(251, 251, 251);
    private static final Color _BANDING_BG_COLOR = new Color(250, 250, 250);
    private StyleSheet _sNiceStyle;
    private boolean _twoLineDescription = false;
    private AccessibleContext _accessibleContext;
    private final Border _itemBorder = BorderFactory.createCompoundBorder(
        BorderFactory.createEmptyBorder(1, 1, 0, 1),
        BorderFactory.createMatteBorder(0, 0, 1, 0,
                                        new Color(200, 200, 200)));
   private final Border _selectedItemBorder = BorderFactory.createMatteBorder(1, 1, 1, 1, UIManager.getColor("Tree.selectionBorderColor"));
    /**
     * Makes layoutComponents add the children only once; setRadioButtonStyle clears it to force a
     * rebuild.
     */
    private boolean _layoutDone;

   public NiceListRenderer()
   {
      // Both branches create two description panes; on JDK 9 or later they come from one supplier
      // that makes them uneditable, transparent and borderless.
      if (JavaParser.getJdkVersion().isGreaterThanOrEqualTo9())
      {
         _useNonHTMLDescriptionLabels = true;

         Supplier<JEditorPane> getDescriptionLabel = () ->
         {
            JEditorPane pane = new JEditorPane();

            pane.setEditable(false);
            pane.setOpaque(false);
            pane.setBorder(BorderFactory.createEmptyBorder());

            return pane;
         };

         _descriptionLabel = getDescriptionLabel.get();
         _descriptionLabel2 = getDescriptionLabel.get();
      }
      else
      {
         _descriptionLabel = new RichHintLabel();
         _descriptionLabel2 = new RichHintLabel();
      }
   }

    /**
     * Builds three grid rows: row 0 has the toggle, the title, the indicator panel and the image;
     * row 1 has the description and the hyperlink; row 2 has the second description and the
     * secondary hyperlink. It is called on every render but does its work only while _layoutDone
     * is false.
     */
    private void layoutComponents()
    {
        if (!_layoutDone) {
          _layoutDone = true;
            setLayout( new GridBagLayout() );
            GridBagConstraints gbc = new GridBagConstraints();

            // checkbox
            gbc.gridx = 0;
            gbc.gridy = 0;
            gbc.gridwidth = 1;
            gbc.gridheight = 1;
            gbc.anchor = GridBagConstraints.WEST;
            gbc.insets = new Insets(5, 5, 5, 0);
            add(_checkBox, gbc);

            // title
            gbc.gridx++;
            gbc.weightx = 1;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.insets = new Insets(5, 5, 5, 0);
            add(_titleLabel, gbc);

            // indicator
            gbc.gridx++;
            gbc.weightx = 0;
            gbc.anchor = GridBagConstraints.EAST;
            gbc.fill = GridBagConstraints.NONE;
            gbc.insets = new Insets(5, 5, 5, 5);
            add(_indicatorsPanel, gbc);
            _indicatorsPanel.setOpaque(false);

            // image
            gbc.gridx++;
            // A gridheight of 0 is GridBagConstraints.REMAINDER, so the image cell spans all the
            // remaining rows in its column.
            gbc.gridheight = 0;
            gbc.anchor = GridBagConstraints.NORTHEAST;
            gbc.insets = new Insets(5, 5, 5, 5);
            this.add(_imageLabel, gbc);

            // description label
            gbc.gridy++;
            // Column 1 places the description under the title and leaves the toggle column empty
            // in this row.
            gbc.gridx = 1;
            gbc.gridheight = 1;
            gbc.anchor = GridBagConstraints.NORTHWEST;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.weightx = 1;
            gbc.insets = new Insets(0, 5, 2, 5);
            add(_descriptionLabel, gbc);

            // hyperlink
            gbc.gridx++;
            gbc.anchor = GridBagConstraints.NORTHEAST;
            gbc.fill = GridBagConstraints.NONE;
            gbc.weightx = 0;
            gbc.insets = new Insets(0, 5, 2, 0);
            add(_hyperlink, gbc);

            // description label #2
            gbc.gridy++;
            gbc.gridx = 1;
            gbc.anchor = GridBagConstraints.NORTHWEST;
            gbc.fill = GridBagConstraints.BOTH;
            gbc.weightx = 1;
            // Only this row takes extra vertical space, so a taller cell grows the second
            // description.
            gbc.weighty = 1;
            gbc.insets = new Insets(0, 5, 2, 5);
            add(_descriptionLabel2, gbc);
             // Applies any two-line setting made before the layout existed.
             _descriptionLabel2.setVisible(_twoLineDescription);

            // secondary hyperlink
            gbc.gridx++;
            gbc.anchor = GridBagConstraints.NORTHEAST;
            gbc.fill = GridBagConstraints.NONE;
            gbc.weightx = 0;
            gbc.insets = new Insets(0, 5, 2, 5);
            add(_secondaryHyperlink, gbc);


            _titleLabel.setFont(_titleLabel.getFont().deriveFont(Font.BOLD));
            _checkBox.setOpaque(false);
            _checkBox.setMargin(new Insets(0, 0, 0, 0));
            setBorder(_itemBorder);
            setOpaque(false);
            updateUI();

            _indicatorsPanel.setLayout(new BoxLayout(_indicatorsPanel, BoxLayout.X_AXIS));
            _indicatorsPanel.add(_indicatorLabel);

            // Only the HTML-based labels get the stylesheet that defines the niceselected and
            // nicedisabled paragraph classes used while rendering.
            if (!_useNonHTMLDescriptionLabels)
            {
               StyleSheet styles = ((HTMLEditorKit)_descriptionLabel.getEditorKit()).getStyleSheet();
               styles.addStyleSheet(_sGetNiceStyles());

               styles = ((HTMLEditorKit)_descriptionLabel2.getEditorKit()).getStyleSheet();
               styles.addStyleSheet(_sGetNiceStyles());
            }
        }
    }

    /**
     * Does nothing when the style is unchanged. Otherwise the toggle is replaced, and if the
     * layout was already built, every child is removed so that the next render rebuilds the grid
     * with the new toggle and reapplies its opacity and margin.
     */
    public final void setRadioButtonStyle(boolean radioButtonStyle) {
       if(isRadioButtonStyle() != radioButtonStyle) {
          _checkBox = radioButtonStyle ? new JRadioButton() : new JCheckBox();
          if ( _layoutDone ) {
              _layoutDone = false;
             removeAll();
          }
       }
    }

    /**
     * Gradient colors are computed only when none are set, so colors given to setGradientColor are
     * kept. Without a theme, both ends are the list selection background, which gives a flat fill.
     */
    private Painter createSelectionPainter()
    {
       if ( _gradientLightColor == null )
       {
          if(Themes.isThemed()) {
             _gradientLightColor = Colors.GRADIENT_SELECTION_LIGHT;
             _gradientDarkColor = Colors.GRADIENT_SELECTION_DARK;
          } else {
             _gradientLightColor = UIManager.getColor("List.selectionBackground");
             _gradientDarkColor = _gradientLightColor;
          }
       }

        return new LinearGradientPainter(_gradientLightColor, _gradientDarkColor, 1);
    }

    public final boolean isRadioButtonStyle() {
       return _checkBox instanceof JRadioButton;
    }

   /**
    * Both colors are required; the painter is rebuilt at once so the next selected paint uses
    * them.
    */
   public final void setGradientColor(Color light, Color dark)
   {
      if ( light == null )
         throw new NullPointerException("light is null");
      if ( dark == null )
         throw new NullPointerException("dark is null");

      _gradientLightColor = light;
      _gradientDarkColor = dark;
        _selectedPainter = createSelectionPainter();
    }

    public final void setSelectedForeground(Color color) {
        if (color == null)
            throw new NullPointerException("color must not be null");
        _selectedForegroundColor = color;
    }

    public final void setUnselectedForeground(Color color) {
        if (color == null)
            throw new NullPointerException("color must not be null");
        _unselectedForegroundColor = color;
    }

    /**
     * Rendering still hides the second line for items that have no second description, whatever
     * this flag says.
     */
    public final void setTwoLineDescription(boolean twoLine) {
        _twoLineDescription = twoLine;
        _descriptionLabel2.setVisible(twoLine);
        invalidate();
       validate();
   }

    /**
     * Each hit test returns the index of the row whose component contains the mouse point, or -1.
     */
    final int testCheckBoxHit(JList list, Point mousePoint) {
        return getRendererRow(list, mousePoint, _checkBox);
    }

    final int testHyperLinkHit(JList list, Point mousePoint) {
        return getRendererRow(list, mousePoint, _hyperlink);
    }
    final int testSecondaryHyperLinkHit(JList list, Point mousePoint) {
        return getRendererRow(list, mousePoint, _secondaryHyperlink);
    }

    /**
     * Converts the point to row-relative coordinates, re-renders that row unselected so the
     * children hold its content, then tests the child bounds. For example, a point at (12, 130) on
     * a row whose origin is (0, 120) is tested as (12, 10).
     */
    private int getRendererRow(JList list, Point mousePoint, Component c) {
        int row = list.locationToIndex(mousePoint);
        if (row >= 0) {
            Point rowOrigin = list.indexToLocation(row);
            Point rendererPoint = new Point(mousePoint.x - rowOrigin.x, mousePoint.y - rowOrigin.y);
            getListCellRendererComponent(list, list.getModel().getElementAt(row), row, false, true);
            if (c.getBounds().contains(rendererPoint)) {
                return row;
            }
        }
        return -1;
    }

   /**
    * Both branches fill the whole panel before super paints; the panel is non-opaque, so super
    * does not clear that fill.
    */
   @Override
    public final void paintComponent(Graphics g)
   {
        if (_selected)
            _selectedPainter.paint(g, 0, 0, getWidth(), getHeight());
        else {
            g.setColor(getBackground());
            g.fillRect(0, 0, getWidth(), getHeight());
        }
        super.paintComponent(g);
    }

    @SuppressWarnings("unchecked")
    public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
                                                        boolean cellHasFocus)
    {
        // The cast is unchecked, so a value of the wrong type fails only when a hook uses it.
        _currentValueT = (T) value;
        // Outside the event dispatch thread only the current value is recorded.
        if (! SwingUtilities.isEventDispatchThread())
            return this;

        layoutComponents();

        // A disabled list never shows a selection.
        _selected = list.isEnabled() && isSelected;
        // The full outline border marks the selected row that has focus; other rows get the bottom
        // separator line.
        setBorder(_selected && cellHasFocus ? _selectedItemBorder : _itemBorder);

        Color fg;
        if(list.isEnabled()) {
            if (_selected) {
                // Cached after the first selected render; with a theme it is always black.
                if (_selectedForegroundColor == null) {
                   _selectedForegroundColor =
                        (Themes.isThemed() ? Color.BLACK : UIManager.getColor("List.selectionForeground"));
                }
                fg = _selectedForegroundColor;
            } else {
                fg = _unselectedForegroundColor;
            }
        } else {
            fg = UIManager.getColor("textInactiveText");
        }
        _titleLabel.setForeground(fg);
        // The plain panes have no stylesheet, so they take the color directly; the HTML labels get
        // it from the paragraph class below.
        if (_useNonHTMLDescriptionLabels)
        {
           _descriptionLabel.setForeground(fg);
           _descriptionLabel2.setForeground(fg);
        }

        T valueT = (T) value;
        _titleLabel.setText(getTitle(valueT));

        // Selected is checked before disabled, but _selected is false whenever the list is
        // disabled, so the two classes never compete.
        String para = "<p>";

        if (_useNonHTMLDescriptionLabels)
        {
           para = "";
        }
        else if (_selected)
         para = "<p class=niceselected>";
        else if ( ! list.isEnabled() )
         para = "<p class=nicedisabled>";

        // A null or empty description hides its label, so that row of the grid collapses.
        String description = getDescription(valueT);
        if (description != null && description.length() != 0) {
            _descriptionLabel.setText(para  + description);
            _descriptionLabel.setVisible(true);
        } else {
            _descriptionLabel.setVisible(false);
        }

        String seconDaryDes = getSecondDescription(valueT);
        if (seconDaryDes != null && seconDaryDes.length() != 0) {
            _descriptionLabel2.setText(para + seconDaryDes);
            // The text is set, but it is shown only in two-line mode.
            _descriptionLabel2.setVisible(_twoLineDescription);
        }
        else {
            _descriptionLabel2.setVisible(false);
        }

        // The toggle is updated even when isCheckable hides it.
        _checkBox.setSelected(isItemSelected(valueT));
        _checkBox.setEnabled(list.isEnabled());
        _checkBox.setVisible(isCheckable(valueT));

        String link = getHyperLinkText(valueT);
        if (link != null && link.length() > 0) {
            _hyperlink.setVisible(true);
            _hyperlink.setText(link);
        } else {
            _hyperlink.setVisible(false);
        }
        String secondaryLink = getSecondaryHyperLinkText(valueT);
        if (secondaryLink != null && secondaryLink.length() > 0) {
            _secondaryHyperlink.setVisible(true);
            _secondaryHyperlink.setText(secondaryLink);
        } else {
            _secondaryHyperlink.setVisible(false);
        }

        Icon indicator = getIndicator(valueT);
        _indicatorLabel.setIcon(indicator);

        Image image = getImage(valueT);
        _imageLabel.setVisible(image != null);
        _imageLabel.setImage(image);

        // For example, when the hook returns the sentinel, index 4 gets white and index 5 gets the
        // (250, 250, 250) banding color.
        if(list.isEnabled()) {
            Color bgcolor = getBackgroundColor(valueT);
            if(BACKGROUND_COLOR.equals(bgcolor)) {
                bgcolor = index % 2 == 0 ? SystemColor.WHITE : _BANDING_BG_COLOR;
            }
            setBackground(bgcolor);
        } else {
            setBackground(UIManager.getColor("control"));
        }

        // reset label sizes; they are calculated again below when a width is known.
       _descriptionLabel.setSize(0, 0);
        _descriptionLabel2.setSize(0, 0);
        // Clears any fixed preferred size from the previous row so that getPreferredSize below is
        // computed from the layout.
        setPreferredSize(null);

        // The available width is the viewport extent minus its insets inside a scroll pane,
        // otherwise the list width minus its insets; zero or less skips all sizing.
        Component parent = list.getParent();
        int preferredWidth;
        if (parent != null && parent instanceof JViewport) {
            preferredWidth = ((JViewport)parent).getExtentSize().width;
            Insets inset = ((JViewport)parent).getInsets();
            preferredWidth -= (inset.left + inset.right);

        } else {
            preferredWidth = list.getWidth();
            Insets inset = list.getInsets();
            preferredWidth -= (inset.left + inset.right);
        }
        if (preferredWidth > 0) {
            int minWidth = _calculateMinimumWidth();
            // For example, with a panel preferred width of 600 that includes a 450-wide
            // description, an available width of 400 gives 250; since 250 is under 450, both
            // labels are set 250 wide and take their preferred heights.
            int descWidth = _calculateDescriptionWidth(preferredWidth);
            int originalDescWidth = Math.max(_descriptionLabel.getPreferredSize().width, _descriptionLabel2.getPreferredSize().width);
            if (descWidth < originalDescWidth) {
                // Floors the width at 100 because the subtraction can go negative on narrow lists.
                descWidth = Math.max(descWidth, 100); //to avoid negative width
                _descriptionLabel.setSize(descWidth, _descriptionLabel.getPreferredSize().height);
                _descriptionLabel2.setSize(descWidth, _descriptionLabel2.getPreferredSize().height);
            }
            setPreferredSize(new Dimension(preferredWidth, getPreferredSize().height));
          // The cell is never narrower than the minimum width, which is 250 in the example above,
          // and setFixedCellWidth is called only on a change, so unchanged rows fire no list
          // update.
          preferredWidth = Math.max(preferredWidth, minWidth);
          if ( list.getFixedCellWidth() != preferredWidth)
                list.setFixedCellWidth(preferredWidth);
        }

        return this;
    }

    /**
     * The default returns the sentinel, which turns on banding.
     */
    protected Color getBackgroundColor(T listItem)
    {
        return BACKGROUND_COLOR;
    }

    public final String getText() {
        return _titleLabel.getText();
    }

    /**
     * Called on every render and by the accessible context, so it must accept the last value
     * shown, which is null before any render.
     */
    protected abstract String getTitle(T listItem);


    protected abstract String getDescription(T listItem);

    /**
     * Null or empty keeps the second line hidden.
     */
    protected String getSecondDescription(T listItem) {
        return null;
   }

    /**
     * Drives both the toggle state and the accessible CHECKED state.
     */
    protected abstract boolean isItemSelected(T listItem);

    /**
     * An empty or null result hides the hyperlink; the secondary link follows the same rule.
     */
    protected String getHyperLinkText(T listItem)
    {
        return "";
    }
    protected String getSecondaryHyperLinkText(T listItem)
    {
        return "";
    }

    /**
     * Null leaves the indicator label without an icon.
     */
    protected  Icon getIndicator(T listItem) { return null; }

    /**
     * Null hides the image canvas.
     */
    protected Image getImage(T listItem) {
        return null;
    }   

    /**
     * False hides the toggle and leaves the check box wording out of the accessible name.
     */
    protected boolean isCheckable(T listItem)
    {
        return true;
    }

    /**
     * Built once per renderer, so the look-and-feel colors are captured at the first layout.
     */
    private StyleSheet _sGetNiceStyles()
    {
        // create a stylesheet
        if (_sNiceStyle == null)
        {
            _sNiceStyle = new StyleSheet();

            String s;
            s = "p.niceselected { color: " + ColorUtils.colorToHTML(Themes.isThemed() ? Color.BLACK :UIManager.getColor("List.selectionForeground")) + ";}";
            _sNiceStyle.addRule(s);
           s = "p.nicedisabled { color: " + ColorUtils.colorToHTML(UIManager.getColor("textInactiveText")) + ";}";
            _sNiceStyle.addRule(s);
        }
        return _sNiceStyle;
    }

    /**
     * Reports its preferred size as its minimum size, so GridBagLayout does not shrink the image
     * when space is short.
     */
    private class MinImageCanvas extends ImageCanvas
    {
        public Dimension getMinimumSize()
        {
            return getPreferredSize();
        }
    }

    /**
     * Created lazily and kept for the renderer's lifetime.
     */
    public AccessibleContext getAccessibleContext()
    {
        if (_accessibleContext == null)
        {
            _accessibleContext = new AccessibleNiceListRenderer();
        }
        return _accessibleContext;
    }

    private class AccessibleNiceListRenderer
        extends JComponent.AccessibleJComponent
    {
        private AccessibleNiceListRenderer()
        {
            super();
        }

        /**
         * Joins the title and both descriptions with spaces, taking only those that
         * ModelUtil.hasLength accepts, then appends the check box role text and the localized
         * checked or unchecked word for checkable items.
         */
        public String getAccessibleName()
        {
            StringBuffer sb = new StringBuffer();
            String str;
            str = getTitle(_currentValueT);
            if (ModelUtil.hasLength(str))
                sb.append(str);
            str = getDescription(_currentValueT);
            if (ModelUtil.hasLength(str)) {
                sb.append(" ");
                sb.append(str);
            }
            str = getSecondDescription(_currentValueT);
            if (ModelUtil.hasLength(str)) {
                sb.append(" ");
                sb.append(str);
            }

           if(isCheckable(_currentValueT)) {
              boolean ischecked = isItemSelected(_currentValueT);
              sb.append(" ");
              sb.append(AccessibleRole.CHECK_BOX.toDisplayString());
              sb.append(" ");
              sb.append(ischecked ? ControlsBundle.get("CHECKED_STATE") : ControlsBundle.get("UNCHECKED_STATE"));
           }

           return sb.toString();
        }

        /**
         * The role is always check box, even for items that isCheckable rejects.
         */
        public AccessibleRole getAccessibleRole()
        {
            return AccessibleRole.CHECK_BOX;
        }


        /**
         * FOCUSED is added when the panel owns focus, and CHECKED is added or removed to follow
         * isItemSelected for the last rendered value.
         */
        public AccessibleStateSet getAccessibleStateSet()
        {
            AccessibleStateSet states = super.getAccessibleStateSet();
            if (isFocusOwner())
            {
                states.add(AccessibleState.FOCUSED);
            }
            if (isItemSelected(_currentValueT))
            {
                if (!states.contains(AccessibleState.CHECKED))
                    states.add(AccessibleState.CHECKED);
            }
            else
            {
                if (states.contains(AccessibleState.CHECKED))
                    states.remove(AccessibleState.CHECKED);
            }
            return states;
        }
    }


    /**
     * Returns the given width minus everything in the panel except the wider description label.
     * With preferred 600, description 450 and width 400, the result is 400 - 150 = 250; it can be
     * negative.
     */
    private int _calculateDescriptionWidth(int width)
    {
        // difference between preferredSize and descrptionLabels

        int remainingWidth = getPreferredSize().width;

        remainingWidth -= Math.max(_descriptionLabel.getPreferredSize().width,
                                   _descriptionLabel2.getPreferredSize().width);
        width -= remainingWidth;

        return width;
    }

    /**
     * With preferred 600 and a widest description of 450, this gives 600 - 450 + 100 = 250; a
     * description under 100 wide keeps its own width.
     */
    private int _calculateMinimumWidth()
    {
        // preferred width with the description labels limited to 100 pixels

       int width = getPreferredSize().width;

      int remainingWidth = Math.max(_descriptionLabel.getPreferredSize().width,
                                 _descriptionLabel2.getPreferredSize().width);

       return (width - remainingWidth + Math.min(100, remainingWidth)) ;
    }
}
