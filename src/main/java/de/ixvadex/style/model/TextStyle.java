package de.ixvadex.style.model;

/**
 * Font and color settings of a text, given as strings.
 */
public interface TextStyle {

    /**
     * @return the fontDef
     */
    public String getFontDef();

    /**
     * @param fontDef
     *            the fontDefinition to set
     */
    public void setFontDef(String fontDef);

    /**
     * @param value
     */
    public void setForeground(String value);

    /**
     * @param value
     */
    public void setBackground(String value);
}
