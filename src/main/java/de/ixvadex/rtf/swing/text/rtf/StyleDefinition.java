/*
 * Collects one style-sheet entry during parsing: text becomes the name, and keywords set the kind,
 * number, base and next style. finish registers the entry in the parser's styles map under its
 * number. buildStyle later turns it into a Swing Style on the reader's document, building the base
 * style first so the new style inherits from it. It also tags the kind, next style, additive and
 * hidden flags as attributes and caches the result.
 */
package de.ixvadex.rtf.swing.text.rtf;

import javax.swing.text.Style;

final class StyleDefinition extends RtfDestination implements RtfHandler
{
    private boolean    additive          = false;
    private boolean    hidden            = false;
    private StyleSheetHandler parser;
    private boolean    sectionStyle      = false;
    public String      name              = null;
    public int         styleNumber       = 0;
    /**
     * The value 222 means no sbasedon or snext was seen, and buildStyle skips the lookup for it.
     */
    private int        basedOnNumber     = 222;
    private int        nextStyleNumber   = 222;
    // true: character style; false: paragraph or section style
    private boolean    characterStyle    = false;
    private Style      style;

    public StyleDefinition(StyleSheetHandler parser)
    {
        super(parser.reader);
        this.parser = parser;
    }

    @Override
    public final void appendText(String string)
    {
        // A name can arrive in several pieces, so each piece is appended to what has been gathered
        // so far.
        if (this.name != null)
        {
            this.name = new StringBuilder(String.valueOf(this.name)).append(string).toString();
        }
        else
        {
            this.name = string;
        }
    }

    @Override
    public final void finish()
    {
        // The name is cut at its first semicolon, so "Heading 1;" becomes "Heading 1". A semicolon
        // at index 0, or no semicolon, leaves the name whole.
        int idx = this.name == null ? 0 : this.name.indexOf((char)';');
        if (idx > 0)
            this.name = this.name.substring(0, idx);
        // buildStyle can find this entry by its number only after this registration.
        this.parser.styles.put(this.styleNumber, this);
        super.finish();
    }

    @Override
    public final boolean acceptKeyword(String keyword)
    {
        if (keyword.equals("additive"))
        {
            this.additive = true;
            return true;
        }
        if (keyword.equals("shidden"))
        {
            this.hidden = true;
            return true;
        }

        return (super.acceptKeyword(keyword));
    }

    @Override
    public final boolean acceptKeywordValue(String string, int n)
    {
        // Each of s, cs and ds sets the style number and chooses the paragraph, character or
        // section kind, and the last one seen wins.
        if (string.equals("s"))
        {
            this.characterStyle = false;
            this.sectionStyle = false;
            this.styleNumber = n;
        }
        else if (string.equals("cs"))
        {
            this.characterStyle = true;
            this.sectionStyle = false;
            this.styleNumber = n;
        }
        else if (string.equals("ds"))
        {
            this.characterStyle = false;
            this.sectionStyle = true;
            this.styleNumber = n;
        }
        else if (string.equals("sbasedon"))
        {
            this.basedOnNumber = n;
        }
        else if (string.equals("snext"))
        {
            this.nextStyleNumber = n;
        }
        else
        {
            return (super.acceptKeywordValue(string, n));
        }
        return true;
    }

    public final Style buildStyle()
    {
        // Repeat calls return the cached Style, so each entry adds at most one style to the
        // document.
        if (this.style != null)
            return this.style;
        Style style = null;
        Style style2 = null;
        StyleDefinition styleDefinition;
        // The base is built before addStyle so the parent already exists. A missing or
        // unregistered base number yields a style with no parent.
        if (this.basedOnNumber != 222 && (styleDefinition = (StyleDefinition)this.parser.styles.get(this.basedOnNumber)) != null)
            style = styleDefinition.buildStyle();
        // The cache is filled before the next style is resolved. A next style that points back
        // here, such as snext equal to its own number, therefore returns this style instead of
        // recursing without end.
        this.style = this.parser.reader.document.addStyle(this.name, style);
        if (characterStyle)
        {
        	this.style.addAttributes(characterAttributes());
        	this.style.addAttribute("style:type", "character");
        }
        else if (sectionStyle)
        {
        	this.style.addAttributes(sectionAttributes());
        	this.style.addAttribute("style:type", "section");
        }
        else
        {
        	this.style.addAttributes(paragraphAttributes());
        	this.style.addAttribute("style:type", "paragraph");
        }
        StyleDefinition styleDefinition2;
        if (this.nextStyleNumber != 222 && (styleDefinition2 = (StyleDefinition)this.parser.styles.get(this.nextStyleNumber)) != null)
            style2 = styleDefinition2.buildStyle();
        if (style2 != null)
            this.style.addAttribute("style:nextStyle", style2);
        // Both flags are stored as attributes even when false.
        this.style.addAttribute("style:additive", this.additive);
        this.style.addAttribute("style:hidden", this.hidden);
        return this.style;
    }
}
