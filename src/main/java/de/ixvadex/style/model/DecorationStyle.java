package de.ixvadex.style.model;

import java.awt.Color;

/**
 * Text decoration read by renderers.
 */
public interface DecorationStyle {

    /**
     * Whether the text is bold.
     */
    public boolean isBold();

    /**
     * Whether the text is italic.
     */
    public boolean isItalic();

    /**
     * The text color.
     */
    public Color getColor();
}
