package oracle.javatools.editor;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;

/**
 * Derives the styled variants (plain, bold, italic, bold italic) of an editor base font, and keeps
 * them so that painting does not create fonts over and over. The style numbers are those of
 * <code>java.awt.Font</code>.
 */
public final class FontHelper
{
    /**
     * Creates a helper for the given base font.
     * 
     * @param familyName
     *            the font family
     * @param fontSize
     *            the point size
     */
    public FontHelper(String familyName, int fontSize)
    {
        setBaseFont(familyName, fontSize);
    }

    /**
     * Changes the base font; the derived fonts are made again on demand.
     * 
     * @param familyName
     *            the font family
     * @param fontSize
     *            the point size
     */
    public synchronized void setBaseFont(String familyName, int fontSize)
    {
        baseFont = new Font(familyName, Font.PLAIN, fontSize);
        fonts = new Font[4];
        fonts[Font.PLAIN] = baseFont;
    }

    /**
     * @return the plain base font.
     */
    public synchronized Font getBaseFont()
    {
        return baseFont;
    }

    /**
     * Get the base font in the given style.
     * 
     * @param fontStyle
     *            a combination of <code>Font.BOLD</code> and <code>Font.ITALIC</code>, or
     *            <code>Font.PLAIN</code>
     * @return the styled font.
     */
    public synchronized Font getFont(int fontStyle)
    {
        int style = fontStyle & (Font.BOLD | Font.ITALIC);
        Font font = fonts[style];
        if (font == null) {
            font = baseFont.deriveFont(style);
            fonts[style] = font;
        }
        return font;
    }

    /**
     * Get the metrics of the base font in the given style.
     * 
     * @param fontStyle
     *            the font style
     * @param component
     *            the component that paints with the font
     * @return the font metrics.
     */
    public FontMetrics getFontMetrics(int fontStyle, Component component)
    {
        return getFontMetrics(getFont(fontStyle), component);
    }

    /**
     * Get the metrics of a font as painted by a component.
     * 
     * @param font
     *            the font
     * @param component
     *            the component that paints with the font
     * @return the font metrics.
     */
    public FontMetrics getFontMetrics(Font font, Component component)
    {
        return component.getFontMetrics(font);
    }

    private Font baseFont;
    private Font[] fonts;
}
