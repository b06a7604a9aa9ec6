/*
 * Holds editor view settings such as the UI mode, raster, snapping, zoom and wizard visibility, as
 * one shared instance from SettingsHolder. loadProperties must run first to attach a Properties
 * object. After that, most setters write their changes back into it; before it, they only change
 * fields. The UI mode steers several getters, since render flags, padding and zoom mode each
 * answer differently for modes 46, 47 and 48. Mode 47 itself is never stored, and raster changes
 * made while in it are not stored either.
 */
package de.ixvadex.doc;

import java.awt.RenderingHints;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * settings which are changed by GUI and saved/loaded to the given properties
 *
 */
public final class UiSettings {
    private int padding = 20;
    private int snapMargin = 5;
    private int rasterSize = 5;
    private int angleSnapIn = 5;
    private int maxWidth = 300;
    private int maxHeight = 200;
    private int canvasZoom = 100;
    private int canvasZoomMode = 70;
    private int uiMode = 46;
    /**
     * Starts at 46, the initial mode, and loadProperties does not update it, so restoreUiMode
     * before any setUiMode switches to 46.
     */
    private int previousUiMode = this.uiMode;
    /**
     * Properties attached by loadProperties; while this is null, the setters only change fields
     * and persist nothing.
     */
    private Properties p;
    private boolean showRaster;
    private boolean showWizard = true;

    /**
     * The On map asks for antialiasing plus quality rendering and alpha interpolation; the Off map
     * differs only in turning antialiasing off.
     */
    private static final HashMap qualityHintsOn = new HashMap();
    private static final HashMap qualityHintsOff = new HashMap();

    static {
        qualityHintsOn.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        qualityHintsOn.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        qualityHintsOn.put(RenderingHints.KEY_ALPHA_INTERPOLATION, RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);

        qualityHintsOff.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
        qualityHintsOff.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        qualityHintsOff.put(RenderingHints.KEY_ALPHA_INTERPOLATION, RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);
    }


    UiSettings() {

    }

    /**
     * returns the default render flags
     *
     * @return
     */
    public static int getDefaultRenderFlags() {
        // The same value that getRenderFlags returns in mode 48.
        return 164096;
    }

    /**
     * Mode 46 and any unknown mode return 0x11d32, adding bit 8 when the raster is shown, so 73010
     * becomes 73018. Modes 47 and 48 return fixed values that ignore the raster setting.
     */
    public final int getRenderFlags() {
        int addFlags = 0;
        if (this.showRaster) {
            addFlags |= 8;
        }
        switch (this.uiMode) {
            case 46:
                return 0x11d32 | addFlags;
            case 47:
                return 71936;
            case 48:
                return 164096;
            default:
                return 0x11d32 | addFlags;
        }
    }

    public final int getRasterSize() {
        return this.rasterSize;
    }

    public final int getSnapMargin() {
        return this.snapMargin;
    }

    public final int getCanvasZoom() {
        return canvasZoom;
    }

    public final int getPadding() {
        // Padding applies only in mode 46; every other mode gets 0.
        return this.uiMode == 46 ? padding : 0;
    }

    public final boolean isMode46() {
        return this.uiMode == 46;
    }

    public final int getMaxHeight() {
        return this.maxHeight;
    }

    public final int getMaxWidth() {
        return this.maxWidth;
    }

    public final int getAngleSnapIn() {
        return angleSnapIn;
    }

    /**
     * Remembers the current mode for restoreUiMode, then switches. Mode 47 is not persisted and
     * resets the zoom mode to 70; any other mode is written under uiMode once properties are
     * attached.
     */
    public final void setUiMode(final int mode) {
        this.previousUiMode = this.uiMode;
        this.uiMode = mode;
        if (p != null && mode != 47) {
            p.setProperty("uiMode", String.valueOf(mode));
        }
        if (mode == 47) {
            this.canvasZoomMode = 70;
        }
    }

    public final void restoreUiMode() {
        // Works as a swap, because setUiMode records the current mode as the previous one: from
        // 46, setUiMode(47) and then restoreUiMode returns to 46, and a second restore goes back
        // to 47.
        setUiMode(previousUiMode);
    }

    public final int getUiMode() {
        return uiMode;
    }

    /**
     * Attaches p and reads each known key; a non-numeric integer value throws
     * NumberFormatException. Missing raster size, angle snap, zoom mode, zoom and wizard keys are
     * written back with the current field values, while missing uiMode and uiShowRaster keys are
     * left absent.
     */
    public final void loadProperties(Properties p) {
        this.p = p;
        Object mode;
        if ((mode = p.get("uiMode")) != null) {
            this.uiMode = Integer.parseInt((String) mode);
        }
        String s;
        if ((s = p.getProperty("uiShowRaster")) != null) {
            this.showRaster = Boolean.parseBoolean(s);
        }
        if ((s = p.getProperty("uiRasterSize")) != null) {
            this.rasterSize = Integer.parseInt(s);
        }
        else {
            p.setProperty("uiRasterSize", String.valueOf(this.rasterSize));
        }
        if ((s = p.getProperty("uiAngleSnapIn")) != null) {
            this.angleSnapIn = Integer.parseInt(s);
        }
        else {
            p.setProperty("uiAngleSnapIn", String.valueOf(this.angleSnapIn));
        }
        if ((s = p.getProperty("uiCZM")) != null) {
            this.canvasZoomMode = Integer.parseInt(s);
        }
        else {
            p.setProperty("uiCZM", String.valueOf(this.canvasZoomMode));
        }
        if ((s = p.getProperty("uiCZ")) != null) {
            this.canvasZoom = Integer.parseInt(s);
        }
        else {
            p.setProperty("uiCZ", String.valueOf(this.canvasZoom));
        }
        if ((s = p.getProperty("uiShowWizard")) != null) {
            this.showWizard = Boolean.parseBoolean(s);
        }
        else {
            p.setProperty("uiShowWizard", String.valueOf(this.showWizard));
        }
    }

    public final void setShowRaster(final boolean showRaster) {
        this.showRaster = showRaster;
        // Raster changes made while in mode 47 change the field but are not stored.
        if (p != null && this.uiMode != 47) {
            this.p.setProperty("uiShowRaster", String.valueOf(showRaster));
        }
    }

    public final boolean isShowRaster() {
        return showRaster;
    }

    public final boolean isShowWizard() {
        return showWizard;
    }

    public final void setShowWizard(boolean showWizard) {
        this.showWizard = showWizard;
        if (p != null) {
            this.p.setProperty("uiShowWizard", String.valueOf(this.showWizard));
        }
    }

    public final void setCanvasZoomMode(final int canvasZoomMode) {
        this.canvasZoomMode = canvasZoomMode;
        if (p != null) {
            this.p.setProperty("uiCZM", String.valueOf(this.canvasZoomMode));
        }
    }

    public final int getCanvasZoomMode() {
        // The stored zoom mode is reported only in mode 47; every other mode reports 70.
        return (this.uiMode == 47) ? canvasZoomMode : 70;
    }

    public final void setCanvasZoom(final int canvasZoom) {
        // Setting an explicit zoom also switches the zoom mode to 72, and both values are stored
        // together.
        this.canvasZoomMode = 72;
        this.canvasZoom = canvasZoom;
        if (p != null) {
            this.p.setProperty("uiCZM", String.valueOf(this.canvasZoomMode));
            this.p.setProperty("uiCZ", String.valueOf(this.canvasZoom));
        }
    }

    public final static Map getQualityHintsOn()	{
        // Returns the shared static map itself, so changes made by a caller affect every later
        // caller.
        return qualityHintsOn;
    }

    public static UiSettings getInstance() {
        return SettingsHolder.instance;
    }
}
