package oracle.javatools.editor.print;

/**
 * The settings for printing an editor document: the font, and whether to
 * print the file header, line numbers and font styles, and to wrap long
 * lines (marking each wrapped line with a symbol at the right edge).
 */
public class PrintOptions implements Cloneable
{
    private String fontFamily = "Monospaced";
    private int fontSize = 10;
    private boolean printFileHeader = true;
    private boolean printLineNumbers = false;
    private boolean printFontStyles = true;
    private boolean wrapLongLines = false;
    private String wrapSymbol = "\u00bb";

    /**
     * Creates print options with the default settings: a 10 point
     * monospaced font, the file header and font styles printed, no line
     * numbers, and long lines clipped.
     */
    public PrintOptions()
    {
    }

    public String getFontFamily()
    {
        return fontFamily;
    }

    public void setFontFamily(String fontFamily)
    {
        this.fontFamily = fontFamily;
    }

    public int getFontSize()
    {
        return fontSize;
    }

    public void setFontSize(int fontSize)
    {
        this.fontSize = fontSize;
    }

    /**
     * @return whether each page starts with the file name and page number
     */
    public boolean getPrintFileHeader()
    {
        return printFileHeader;
    }

    public void setPrintFileHeader(boolean printFileHeader)
    {
        this.printFileHeader = printFileHeader;
    }

    public boolean getPrintLineNumbers()
    {
        return printLineNumbers;
    }

    public void setPrintLineNumbers(boolean printLineNumbers)
    {
        this.printLineNumbers = printLineNumbers;
    }

    /**
     * @return whether bold and italic styles of the text are printed
     */
    public boolean getPrintFontStyles()
    {
        return printFontStyles;
    }

    public void setPrintFontStyles(boolean printFontStyles)
    {
        this.printFontStyles = printFontStyles;
    }

    /**
     * @return whether lines too long for the page go on in the next printed
     *         line (true) or are cut off at the right edge (false)
     */
    public boolean getWrapLongLines()
    {
        return wrapLongLines;
    }

    public void setWrapLongLines(boolean wrapLongLines)
    {
        this.wrapLongLines = wrapLongLines;
    }

    /**
     * @return the text printed at the right edge of a wrapped line; blank
     *         for none
     */
    public String getWrapSymbol()
    {
        return wrapSymbol;
    }

    public void setWrapSymbol(String wrapSymbol)
    {
        this.wrapSymbol = wrapSymbol;
    }

    @Override
    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new InternalError(e.toString());
        }
    }
}
