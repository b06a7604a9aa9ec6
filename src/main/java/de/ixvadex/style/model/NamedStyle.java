package de.ixvadex.style.model;

/**
 * This is the data of a named Style.<br>
 * An instance of a TextStyle has a name.
 * 
 */
public interface NamedStyle extends TextStyle {

    /**
     * The name of the Style.
     */
    public String getStyleName();
}
