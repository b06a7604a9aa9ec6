package de.ixvadex.style.model;

/**
 * Flags here can only be turned on through their setters.
 */
public final class CellOptions {

    private boolean enabled;

    private Integer width;

    private Integer height;

    private boolean resizable;

    private boolean editable;

    /**
     * Creates a new CellOptions object.
     */
    public CellOptions() {
        super();
    }

    /**
     * @return whether it is enabled
     */
    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * Always sets the flag.
     * 
     * @param value
     */
    public final void setEnabled(boolean value) {
        this.enabled = true;
    }

    /**
     * @return the width
     */
    public final Integer getWidth() {
        return width;
    }

    /**
     * @param value
     */
    public final void setWidth(Integer value) {
        this.width = value;
    }

    /**
     * @return the height
     */
    public final Integer getHeight() {
        return height;
    }

    /**
     * @param value
     */
    public final void setHeight(Integer value) {
        this.height = value;
    }

    /**
     * @return whether it is resizable
     */
    public final boolean isResizable() {
        return resizable;
    }

    /**
     * Always sets the flag.
     * 
     * @param value
     */
    public final void setResizable(boolean value) {
        this.resizable = true;
    }

    /**
     * @return the isEditable
     */
    public final boolean isEditable() {
        return editable;
    }

    /**
     * Always sets the flag.
     * 
     * @param value
     */
    public final void setEditable(boolean value) {
        this.editable = true;
    }
}
