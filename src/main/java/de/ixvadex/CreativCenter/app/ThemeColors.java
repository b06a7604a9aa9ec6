/*
 * Theme color settings: every color is looked up by a "Colors." key in the theme's properties and
 * resolved to an SWT Color through a CachingResolver around ColorLookup. The constructor also
 * fills the gradient fields. It writes hover, pressed and disabled colors into the shared static
 * palette ButtonBase.colors, so building ThemeColors, as AppComponents does, sets button colors
 * for the whole program.
 */
package de.ixvadex.CreativCenter.app;

import de.ixvadex.basic.CachingResolver;
import de.ixvadex.basic.colorpicker.ButtonBase;
import de.ixvadex.basic.colorpicker.ButtonColors;
import de.ixvadex.doc.Config;
import de.ixvadex.runtime.Environment;

import java.util.Properties;

import org.eclipse.swt.graphics.Color;

public class ThemeColors extends Config {
    private CachingResolver colorCache;

    public Color[] gradientColors;

    public int[] gradientStops;

    public ThemeColors(Properties properties, Environment e) {
        super(properties, e);
        // This must be set before any lookupColor call below, since every one of them goes through
        // this resolver.
        colorCache = new CachingResolver(new ColorLookup(this));
        Color[] colors = { lookupColor("Colors.White"), lookupColor("Colors.White"),
                lookupColor("Colors.CIMiddle"), lookupColor("Colors.CIMiddle"),
                lookupColor("Colors.White"), };
        gradientColors = colors;

        // Four stops for five colors, one fewer than the number of colors.
        int[] percents = { 6, 50, 100, 100 };
        gradientStops = percents;
        {
            // ButtonBase.colors is a static field, so these assignments change the one palette
            // that every button reading it shares.
            ButtonColors buttonPalette = ButtonBase.colors;
            buttonPalette.hoverBackground = lookupColor("Colors.CIMiddle");
            buttonPalette.pressedBackground = lookupColor("Colors.CIMiddle");
            buttonPalette.hoverForeground = lookupColor("Colors.WidgetFG");
            buttonPalette.pressedForeground = lookupColor("Colors.WidgetFG");
            buttonPalette.disabledForeground = lookupColor("Colors.WidgetFGDisabled");
            buttonPalette.hoverBackgrounds = new Color[] { lookupColor("Colors.White"),
                    lookupColor("Colors.CILight"), };
            buttonPalette.pressedBackgrounds = new Color[] { lookupColor("Colors.CILight"),
                    lookupColor("Colors.CIDark") };
        }

    }

    private Color lookupColor(String key) {
        // The resolver was built around ColorLookup, whose convert returns an SWT Color; this cast
        // relies on that.
        return (Color) colorCache.resolve(key);
    }

    public final Color getBlack() {
        // Each getter resolves its key on every call; repeated keys go through the caching
        // resolver.
        return lookupColor("Colors.Black");
    }

    public final Color getEditorBG() {
        return lookupColor("Colors.EditorBG");
    }

    public final Color getTextEditorBG() {
        return lookupColor("Colors.TextEditorBG");
    }

    public final Color getQualityFGMedium() {
        return lookupColor("Colors.QualityFGMedium");
    }

    public final Color getCIMiddle() {
        return lookupColor("Colors.CIMiddle");
    }

    public final Color getCIDark() {
        return lookupColor("Colors.CIDark");
    }

    public final Color getQualityFGPoor() {
        return lookupColor("Colors.QualityFGPoor");
    }

    public final Color getQualityFGExcellent() {
        return lookupColor("Colors.QualityFGExcellent");
    }

    public final Color getWhite() {
        return lookupColor("Colors.White");
    }

    public final Color getWidgetBG() {
        return lookupColor("Colors.WidgetBG");
    }

    public final Color getWidgetBorder() {
        return lookupColor("Colors.WidgetBorder");
    }

    public final Color getToolbarBG() {
        return lookupColor("Colors.ToolbarBG");
    }

    public final Color getBodyBG() {
        return lookupColor("Colors.BodyBG");
    }

    public final Color getToolbarBorder() {
        return lookupColor("Colors.ToolbarBorder");
    }

    public final Color getWidgetBGError() {
        return lookupColor("Colors.WidgetBGError");
    }

    public final Color getWidgetBGRequired() {
        return lookupColor("Colors.WidgetBGRequired");
    }

}
